/*
 * Part of the backend stand-in: the paths of chat, friends, groups and appointments (api/v1
 * doctauth/friends..., base/read, base/group..., doctauth/subscribe...), and the IM provider's group
 * API (group/*.json, answered as {"code":200,...}).
 * Patients are table "patient" (seeded); appointments are table "subscribe" (seeded in
 * 80-appointments.json), visible to every account like the patients.
 */
package com.calrolio.ybykd.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ChatApi {
    private ChatApi() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // Friends: tab 1 = the patients, tab 2 = the platform's experts (every account sees them
        // all, as with patients). friendsadd keeps a row of table "friend"; no list reads it.
        b.on("api/v1/doctauth/friends", r -> {
            List<Row> all = new ArrayList<>();
            for (Row p : s.all("2".equals(r.opt("tab", "1")) ? "expert" : "patient")) {
                all.add(p.pick("id", "realname", "picture"));
            }
            return new Row().with("list", ClinicApi.page(r, all, 12));
        });
        b.on("api/v1/doctauth/friendsadd", r -> {
            Row u = r.user();
            String id = r.str("friend_id");
            if (person(s, id) == null) throw new Backend.Fail("用户不存在");
            if (!s.where("friend", f -> u.id() == f.i("user_id") && id.equals(f.s("friend_id"))).isEmpty()) {
                throw new Backend.Fail("已经是好友");
            }
            s.insert("friend", new Row().with("user_id", u.id()).with("friend_id", id));
            return null;
        });

        // IM users' names and pictures, one entry per requested id in order (null if unknown).
        b.on("api/v1/base/read", r -> {
            List<Row> out = new ArrayList<>();
            for (String id : r.str("user_id").split(",")) {
                Row p = person(s, id);
                out.add(p == null ? null : p.pick("id", "realname", "picture", "group_ids"));
            }
            return new Row().with("list", out);
        });

        // The app server's record of who belongs to which group (group id = clinic id).
        b.on("api/v1/base/group", r -> new Row().with("list", s.where("group_user", "user_id", r.str("user_id"))));
        b.on("api/v1/base/groupadd", r -> {
            String user = r.str("user_id");
            String group = r.str("group_id");
            if (member(s, "group_user", group, user) == null) {
                s.insert("group_user", new Row().with("group_id", group).with("user_id", user));
            }
            return null;
        });
        b.on("api/v1/base/groupdel", r -> {
            Row m = member(s, "group_user", r.str("group_id"), r.str("user_id"));
            if (m == null) throw new Backend.Fail("该用户不在群组中");
            s.delete("group_user", m.id());
            return null;
        });

        b.on("api/v1/doctauth/chatadd", r -> {
            Row m = new Row().with("user_id", r.user().id());
            for (Map.Entry<String, String> e : r.form.entrySet()) {
                if (!e.getKey().equals("sign") && !e.getKey().equals("time")
                        && !e.getKey().equals("access_user_token")) {
                    m.put(e.getKey(), e.getValue());
                }
            }
            s.insert("chat", m);
            return null;
        });
        b.on("api/v1/doctauth/is_online", r -> {
            Row u = r.user();
            return new Row().with("is_online", u.get("is_online") == null ? "1" : u.s("is_online"));
        });
        b.on("api/v1/doctauth/is_onlineedit", r -> {
            r.user().put("is_online", r.str("is_online"));
            return null;
        });

        // Appointments made (addtime, seconds) between t_start and t_end, newest first; deleted
        // ones (status 6) are left out. The end is a picked day: the whole of that day counts (as
        // with orders). sline is a row offset, 12 rows a page.
        b.on("api/v1/doctauth/subscribe", r -> {
            long from = Long.parseLong(r.str("t_start"));
            long to = Long.parseLong(r.str("t_end")) + 86399;
            List<Row> rows = s.where("subscribe", a -> a.i("status") != 6
                    && a.i("addtime") >= from && a.i("addtime") <= to);
            rows.sort((x, y) -> x.i("addtime") != y.i("addtime") ? y.i("addtime") - x.i("addtime") : y.id() - x.id());
            List<Row> out = new ArrayList<>();
            for (Row a : rows) {
                Row p = s.get("patient", a.i("patient_id"));
                out.add(a.pick("id", "time", "status", "content", "memo")
                        .with("name", p.get("realname"))
                        .with("sex", "2".equals(p.s("sex")) ? 0 : 1)
                        .with("age", p.get("age")));
            }
            return new Row().with("list", ClinicApi.page(r, out, 12));
        });
        b.on("api/v1/doctauth/subscribe_status_edit", r -> {
            Row a = s.need("subscribe", r.str("subscribe_id"), "预约不存在");
            int status = r.num("status");
            if (status < 1 || status > 8) throw new Backend.Fail("状态错误");
            if ((status == 2 || status == 3) && a.i("status") != 1) throw new Backend.Fail("该预约已处理");
            a.put("status", status);
            return null;
        });
        // Unread reminders: appointments made since this account last cleared them.
        b.on("api/v1/doctauth/subscribe_remind", r -> {
            Row u = r.user();
            return new Row().with("count", s.where("subscribe", a -> a.i("addtime") > u.i("subscribe_read")).size());
        });
        b.on("api/v1/doctauth/subscribe_reminddel", r -> {
            r.user().put("subscribe_read", (int) (System.currentTimeMillis() / 1000));
            return null;
        });

        // The IM provider's group API: groups "im_group", members "im_group_user", muted "im_gag".
        im(b, "group/create.json", r -> {
            String group = r.str("groupId");
            if (s.first("im_group", "group_id", group) == null) {
                s.insert("im_group", new Row().with("group_id", group).with("name", r.opt("groupName", "")));
            }
            return join(s, group, r.str("userId"));
        });
        im(b, "group/join.json", r -> join(s, r.str("groupId"), r.str("userId")));
        im(b, "group/quit.json", r -> {
            Row m = member(s, "im_group_user", r.str("groupId"), r.str("userId"));
            if (m != null) s.delete("im_group_user", m.id());
            return code(200);
        });
        im(b, "group/dismiss.json", r -> {
            String group = r.str("groupId");
            s.all("im_group").removeIf(g -> group.equals(g.s("group_id")));
            s.all("im_group_user").removeIf(m -> group.equals(m.s("group_id")));
            s.all("im_gag").removeIf(m -> group.equals(m.s("group_id")));
            return code(200);
        });
        im(b, "group/user/query.json", r -> {
            List<Row> users = new ArrayList<>();
            for (Row m : s.where("im_group_user", "group_id", r.str("groupId"))) users.add(new Row().with("id", m.s("user_id")));
            return code(200).with("users", users);
        });
        im(b, "group/user/gag/add.json", r -> {
            String group = r.str("groupId");
            String user = r.str("userId");
            if (member(s, "im_gag", group, user) == null) {
                s.insert("im_gag", new Row().with("group_id", group).with("user_id", user)
                        .with("minute", r.opt("minute", "0")));
            }
            return code(200);
        });
        im(b, "group/user/gag/rollback.json", r -> {
            Row m = member(s, "im_gag", r.str("groupId"), r.str("userId"));
            if (m != null) s.delete("im_gag", m.id());
            return code(200);
        });
        im(b, "group/user/gag/list.json", r -> {
            List<Row> users = new ArrayList<>();
            for (Row m : s.where("im_gag", "group_id", r.str("groupId"))) {
                users.add(new Row().with("time", m.s("minute")).with("userId", m.s("user_id")));
            }
            return code(200).with("users", users);
        });
    }

    /** An IM path: answered without the envelope; a missing field gets code 1002. */
    private static void im(Backend b, String path, Backend.Handler h) {
        b.on(path, r -> {
            try {
                return new Backend.Raw(h.handle(r));
            } catch (Backend.Fail f) {
                return new Backend.Raw(code(1002).with("errorMessage", f.getMessage()));
            }
        });
    }

    private static Row code(int code) {
        return new Row().with("code", code);
    }

    private static Row join(Store s, String group, String users) {
        for (String user : users.split(",")) {
            if (member(s, "im_group_user", group, user) == null) {
                s.insert("im_group_user", new Row().with("group_id", group).with("user_id", user));
            }
        }
        return code(200);
    }

    private static Row member(Store s, String table, String group, String user) {
        return s.first(table, m -> group.equals(m.s("group_id")) && user.equals(m.s("user_id")));
    }

    /**
     * An IM user by id: a patient (group_ids 2), an expert (5), or an account of a clinic
     * (admin 6, doctor 4); null if none.
     */
    private static Row person(Store s, String id) {
        int n;
        try {
            n = Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        Row p = s.get("patient", n);
        if (p != null) return p.pick("id", "realname", "picture").with("group_ids", 2);
        p = s.get("expert", n);
        if (p != null) return p.pick("id", "realname", "picture").with("group_ids", 5);
        p = s.get("user", n);
        if (p != null) return p.pick("id", "realname", "picture").with("group_ids", "1".equals(p.s("type")) ? 6 : 4);
        return null;
    }
}
