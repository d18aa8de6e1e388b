/* Part of the backend stand-in: the paths of circles (posts, likes, comments, requests to delete a
 * comment, reminders) and of evaluations (the user's own evaluations of experts; patients'
 * evaluations of the doctor, seeded, with requests to delete them). Lists are paged by "sline", the
 * offset of the first row, 12 rows a page. Posts' "type" is the circle: "1" doctors and patients,
 * "2" doctors. Evaluation status: 1 shown, 2 deletion requested, 3 request refused, 4 deleted. */
package com.calrolio.ybykd.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class CircleApi {
    private CircleApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("api/v1/doct/bbs_info", r -> {
            String tab = r.str("tab");
            List<Row> list = new ArrayList<>();
            for (Row p : page(r, s.where("bbs_info", "type", tab))) {
                Row author = s.get("user", p.i("user_id"));
                List<Row> comments = new ArrayList<>();
                for (Row c : s.where("bbs_comment", "bbs_info_id", p.id())) {
                    comments.add(c.pick("id", "user_id", "content")
                            .with("realname", s.get("user", c.i("user_id")).get("realname")));
                }
                list.add(p.pick("id", "content", "album", "addtime")
                        .with("like_num", s.where("bbs_like", "bbs_info_id", p.id()).size())
                        .with("user_info", author.pick("realname", "picture"))
                        .with("bbs_comment", comments));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/bbs_like", r -> {
            Row u = r.user();
            Row post = s.need("bbs_info", r.str("bbs_info_id"), "帖子不存在");
            for (Row l : s.where("bbs_like", "bbs_info_id", post.id())) {
                if (l.i("user_id") == u.id()) throw new Backend.Fail("已经赞过了");
            }
            s.insert("bbs_like", new Row().with("bbs_info_id", post.id()).with("user_id", u.id()));
            remind(s, post, u);
            return new Row().with("like_num", s.where("bbs_like", "bbs_info_id", post.id()).size());
        });
        b.on("api/v1/doctauth/bbs_commentadd", r -> {
            Row u = r.user();
            Row post = s.need("bbs_info", r.str("bbs_info_id"), "帖子不存在");
            s.insert("bbs_comment", new Row().with("bbs_info_id", post.id()).with("user_id", u.id())
                    .with("content", r.str("content")).with("addtime", ClinicApi.now()).with("status", 1));
            remind(s, post, u);
            return null;
        });
        b.on("api/v1/doctauth/bbs_comment_delapply", r -> {
            Row u = r.user();
            Row c = s.need("bbs_comment", r.str("bbs_comment_id"), "评论不存在");
            if (c.i("status") != 1) throw new Backend.Fail("已提交过申请");
            c.with("status", 2).with("deltext", r.str("deltext")).put("delapply_user_id", u.id());
            return null;
        });
        b.on("api/v1/doctauth/bbs_infoadd", r -> {
            Row u = r.user();
            String time = ClinicApi.now();
            return s.insert("bbs_info", new Row().with("user_id", u.id()).with("type", r.str("type"))
                    .with("content", r.str("content")).with("album", r.opt("album", ""))
                    .with("addtime", time).with("edittime", time)).pick("id");
        });
        b.on("api/v1/doctauth/bbs_infome", r -> {
            Row u = r.user();
            String tab = r.str("tab");
            List<Row> list = new ArrayList<>();
            for (Row p : page(r, s.where("bbs_info", x -> x.i("user_id") == u.id() && tab.equals(x.s("type"))))) {
                list.add(p.pick("id", "content", "album", "edittime"));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/bbs_info_del", r -> {
            Row u = r.user();
            Row post = s.need("bbs_info", r.str("bbs_info_id"), "帖子不存在");
            if (post.i("user_id") != u.id()) throw new Backend.Fail("只能删除自己的帖子");
            s.delete("bbs_info", post.id());
            for (String t : new String[]{"bbs_like", "bbs_comment", "bbs_remind"}) {
                s.all(t).removeIf(x -> x.i("bbs_info_id") == post.id());
            }
            return null;
        });
        b.on("api/v1/doctauth/bbs_remind", r ->
                new Row().with("count", s.where("bbs_remind", "user_id", r.user().id()).size()));
        b.on("api/v1/doctauth/bbs_reminddel", r -> {
            Row u = r.user();
            s.all("bbs_remind").removeIf(x -> x.i("user_id") == u.id());
            return null;
        });

        // The user's own evaluations of experts (written by doctauth/expert_comment).
        b.on("api/v1/doctauth/user_comment", r -> {
            Row u = r.user();
            List<Row> list = new ArrayList<>();
            for (Row c : page(r, s.where("expert_comment", "user_id", u.id()))) {
                Row expert = s.get("expert", c.i("expert_id"));
                list.add(c.pick("id", "total_star").with("nickname", expert.get("nickname"))
                        .with("picture", expert.get("picture"))
                        .with("clinic_name", s.get("clinic", expert.i("clinic_id")).get("name")));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/user_commentdel", r -> {
            Row u = r.user();
            List<Row> doomed = new ArrayList<>();
            for (String id : r.str("user_comment_id").split(",")) {
                Row c = s.need("expert_comment", id, "评价不存在");
                if (c.i("user_id") != u.id()) throw new Backend.Fail("只能删除自己的评价");
                doomed.add(c);
            }
            for (Row c : doomed) s.delete("expert_comment", c.id());
            return null;
        });

        // Patients' evaluations of the doctor: seeded rows without doctor_id are on every account.
        b.on("api/v1/doctauth/doctor_comment", r -> {
            Row u = r.user();
            List<Row> list = new ArrayList<>();
            for (Row c : page(r, s.where("doctor_comment", c -> mine(c, u)))) {
                list.add(c.pick("id", "addtime", "total_level", "total_smile", "total_star", "desc", "content",
                        "status", "deltext", "delnotext").with("doctor_nickname", u.get("realname")));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/doctor_comment_delapply", r -> {
            Row u = r.user();
            Row c = s.need("doctor_comment", r.str("user_comment_id"), "评价不存在");
            if (!mine(c, u)) throw new Backend.Fail("评价不存在");
            if (c.i("status") != 1) throw new Backend.Fail("该评价已申诉");
            c.with("status", 2).put("deltext", r.str("deltext"));
            return null;
        });
    }

    private static boolean mine(Row comment, Row user) {
        return comment.get("doctor_id") == null || comment.i("doctor_id") == user.id();
    }

    /** Newest first, 12 rows from the offset "sline". */
    private static List<Row> page(Backend.Req r, List<Row> rows) {
        Collections.reverse(rows);
        return ClinicApi.page(r, rows, 12);
    }

    /** Tells the post's author that someone else liked or commented on it. */
    private static void remind(Store s, Row post, Row from) {
        if (post.i("user_id") != from.id()) {
            s.insert("bbs_remind", new Row().with("user_id", post.i("user_id")).with("bbs_info_id", post.id())
                    .with("from_user_id", from.id()));
        }
    }
}
