/* Part of the backend stand-in: the paths of experts and system messages. Experts (table "expert")
 * and system messages (table "message") are seeded; doctors' comments on an expert are rows of
 * "expert_comment"; a message a user has opened is a row of "message_read". */
package com.calrolio.ybykd.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ExpertApi {
    private ExpertApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("api/v1/doctauth/expert", r -> {
            String online = r.opt("is_online", "2");
            String search = r.opt("search", "");
            List<Row> all = s.where("expert", e -> ("2".equals(online) || online.equals(e.s("is_online")))
                    && e.s("realname").contains(search));
            Comparator<Row> byStar = Comparator.comparingDouble(e -> avg(s, e, "total_star"));
            all.sort("2".equals(r.opt("is_comment", "1")) ? byStar : byStar.reversed());
            List<Row> list = new ArrayList<>();
            for (Row e : ClinicApi.page(r, all, 12)) {
                list.add(e.pick("id", "clinic_id", "realname", "picture", "education", "is_online")
                        .with("total_star_avg", text(avg(s, e, "total_star"))));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doct/expertcon", r -> {
            Row e = s.need("expert", r.str("expert_id"), "专家不存在");
            return e.pick("nickname", "realname", "picture", "education", "description")
                    .with("total_star_avg", text(avg(s, e, "total_star")))
                    .with("total_level_avg", text(avg(s, e, "total_level")))
                    .with("total_smile_avg", text(avg(s, e, "total_smile")));
        });
        b.on("api/v1/doct/expert_comment", r -> {
            Row e = s.need("expert", r.str("expert_id"), "专家不存在");
            List<Row> list = new ArrayList<>();
            for (Row c : s.where("expert_comment", "expert_id", e.id())) {
                Row u = s.get("user", c.i("user_id"));
                list.add(0, c.pick("content", "addtime", "total_star")
                        .with("realname", u == null ? "" : u.s("realname"))
                        .with("picture", u == null ? "" : u.s("picture")));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/expert_comment", r -> {
            Row u = r.user();
            Row e = s.need("expert", r.str("expert_id"), "专家不存在");
            Row c = new Row().with("expert_id", e.id()).with("user_id", u.id());
            for (String k : new String[]{"total_star", "total_level", "total_smile"}) {
                int n = r.num(k);
                if (n < 1 || n > 5) throw new Backend.Fail("请为专家评分");
                c.put(k, n);
            }
            s.insert("expert_comment", c.with("content", r.opt("content", "")).with("addtime", ClinicApi.now()));
            return null;
        });
        b.on("api/v1/doctauth/message", r -> {
            Row u = r.user();
            List<Row> all = new ArrayList<>(s.all("message"));
            all.sort((x, y) -> y.s("edittime").compareTo(x.s("edittime")));
            List<Row> list = new ArrayList<>();
            for (Row m : ClinicApi.page(r, all, 12)) {
                list.add(m.pick("id", "description", "content", "picture", "edittime")
                        .with("log_status", read(s, u, m.id()) ? 1 : 0));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/messagered", r -> {
            Row u = r.user();
            Row m = s.need("message", r.str("message_id"), "消息不存在");
            if (!read(s, u, m.id())) s.insert("message_read", new Row().with("user_id", u.id()).with("message_id", m.id()));
            return null;
        });
        b.on("api/v1/doctauth/unmessage", r -> {
            Row u = r.user();
            int n = 0;
            for (Row m : s.all("message")) if (!read(s, u, m.id())) n++;
            return new Row().with("count", n);
        });
    }

    /** The expert's average of one score over the comments, 0 without any. */
    private static double avg(Store s, Row e, String key) {
        List<Row> cs = s.where("expert_comment", "expert_id", e.id());
        double sum = 0;
        for (Row c : cs) sum += c.i(key);
        return cs.isEmpty() ? 0 : sum / cs.size();
    }

    private static String text(double v) {
        return String.format("%.1f", v);
    }

    private static boolean read(Store s, Row u, int messageId) {
        return !s.where("message_read", m -> m.i("user_id") == u.id() && m.i("message_id") == messageId).isEmpty();
    }
}
