/* Part of the backend stand-in: the paths of health information. Seeded tables: "cms" (type 1
 * article, 2 video; subject_id, name, picture, description, content (html), video, edittime,
 * visitor), "cms_subject" (name, picture, edittime) and "cms_comment" (content_id, realname,
 * picture, content, addtime); "cms_like" holds who liked what. doctauth/cms lists by "tab":
 * 1 articles, 2 videos, 3 subjects, 12 rows from the offset "sline"; lists are newest first. */
package com.calrolio.ybykd.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HealthInfoApi {
    private static final Comparator<Row> NEWEST = Comparator.comparing((Row c) -> c.s("edittime")).reversed();

    private HealthInfoApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("api/v1/doctauth/cms", r -> {
            String tab = r.str("tab");
            List<Row> all;
            if ("3".equals(tab)) {
                all = new ArrayList<>(s.all("cms_subject"));
            } else if ("1".equals(tab) || "2".equals(tab)) {
                all = s.where("cms", "type", tab);
            } else {
                throw new Backend.Fail("参数错误tab");
            }
            all.sort(NEWEST);
            List<Row> list = new ArrayList<>();
            for (Row c : ClinicApi.page(r, all, 12)) list.add(item(s, c));
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/cmslis", r -> {
            s.need("cms_subject", r.str("category_id"), "专题不存在");
            List<Row> all = s.where("cms", "subject_id", r.str("category_id"));
            all.sort(NEWEST);
            List<Row> list = new ArrayList<>();
            for (Row c : all) list.add(item(s, c));
            return new Row().with("list", list);
        });
        b.on("api/v1/doct/cmscon", r -> {
            Row c = s.need("cms", r.str("content_id"), "资讯不存在");
            c.put("visitor", c.i("visitor") + 1);
            return item(s, c).with("content", c.get("content"));
        });
        b.on("api/v1/doct/cmscon_comment", r -> {
            s.need("cms", r.str("content_id"), "资讯不存在");
            List<Row> list = new ArrayList<>();
            for (Row m : s.where("cms_comment", "content_id", r.str("content_id"))) {
                list.add(0, m.pick("id", "realname", "picture", "content", "addtime"));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/cms_like", r -> {
            Row u = r.user();
            Row c = s.need("cms", r.str("content_id"), "资讯不存在");
            if (!s.where("cms_like", l -> l.i("content_id") == c.id() && l.i("user_id") == u.id()).isEmpty()) {
                throw new Backend.Fail("您已经点过赞了");
            }
            s.insert("cms_like", new Row().with("content_id", c.id()).with("user_id", u.id()));
            return null;
        });
        b.on("api/v1/doctauth/cms_commentadd", r -> {
            Row u = r.user();
            Row c = s.need("cms", r.str("content_id"), "资讯不存在");
            s.insert("cms_comment", new Row().with("content_id", c.id()).with("user_id", u.id())
                    .with("realname", u.get("realname")).with("picture", u.get("picture"))
                    .with("content", r.str("content")).with("addtime", ClinicApi.now()));
            return null;
        });
    }

    /** One row of a list: counts computed from the comment and like tables, visitor as text. */
    private static Row item(Store s, Row c) {
        return c.pick("id", "name", "picture", "description", "edittime", "video")
                .with("total_comment", s.where("cms_comment", "content_id", c.id()).size())
                .with("total_like", s.where("cms_like", "content_id", c.id()).size())
                .with("visitor", String.valueOf(c.i("visitor")));
    }
}
