/*
 * Part of the backend stand-in: the paths of chat, friends, groups and appointments (api/v1
 * doctauth/friends..., base/read, base/group..., doctauth/subscribe...), and the IM provider's group
 * API (group/*.json, answered as {"code":200,...}).
 * Patients are table "patient" (seeded); appointments are table "subscribe" (seeded in
 * 80-appointments.json), visible to every account like the patients.
 */
package com.calrolio.ybykd.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatApi {
    private static final int PAGE = 12;

    private ChatApi() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // Friends: tab 1 = the patients, tab 2 = the platform's experts (every account sees them
        // all, as with patients). friendsadd keeps a row of table "friend"; no list reads it.
        b.on("api/v1/doctauth/friends", r -> {
            r.user();
            List<Row> all = new ArrayList<>();
            for (Row p : s.all("2".equals(r.opt("tab", "1")) ? "expert" : "patient")) {
                all.add(p.pick("id", "realname", "picture"));
            }
            return list(offset(r, all));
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
            return list(out);
        });

        // The app server's record of who belongs to which group (group id = clinic id).
        b.on("api/v1/base/group", r -> list(s.where("group_user", "user_id", r.str("user_id"))));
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
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_online", u.get("is_online") == null ? "1" : u.s("is_online"));
            return d;
        });
        b.on("api/v1/doctauth/is_onlineedit", r -> {
            r.user().put("is_online", r.str("is_online"));
            return null;
        });

        // Appointments made (addtime, seconds) between t_start and t_end, newest first; deleted
        // ones (status 6) are left out. The end is a picked day: the whole of that day counts (as
        // with orders). sline is a row offset, 12 rows a page.
        b.on("api/v1/doctauth/subscribe", r -> {
            r.user();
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
            return list(offset(r, out));
        });
        b.on("api/v1/doctauth/subscribe_status_edit", r -> {
            r.user();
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
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", s.where("subscribe", a -> a.i("addtime") > u.i("subscribe_read")).size());
            return d;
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
            List<Map<String, Object>> users = new ArrayList<>();
            for (Row m : s.where("im_group_user", "group_id", r.str("groupId"))) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("id", m.s("user_id"));
                users.add(one);
            }
            Map<String, Object> out = code(200);
            out.put("users", users);
            return out;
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
            List<Map<String, Object>> users = new ArrayList<>();
            for (Row m : s.where("im_gag", "group_id", r.str("groupId"))) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("time", m.s("minute"));
                one.put("userId", m.s("user_id"));
                users.add(one);
            }
            Map<String, Object> out = code(200);
            out.put("users", users);
            return out;
        });
    }

    /** An IM path: answered without the envelope; a missing field gets code 1002. */
    private static void im(Backend b, String path, Backend.Handler h) {
        b.on(path, r -> {
            try {
                return new Backend.Raw(h.handle(r));
            } catch (Backend.Fail f) {
                Map<String, Object> out = code(1002);
                out.put("errorMessage", f.getMessage());
                return new Backend.Raw(out);
            }
        });
    }

    private static Map<String, Object> code(int code) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        return out;
    }

    private static Map<String, Object> join(Store s, String group, String users) {
        for (String user : users.split(",")) {
            if (member(s, "im_group_user", group, user) == null) {
                s.insert("im_group_user", new Row().with("group_id", group).with("user_id", user));
            }
        }
        return code(200);
    }

    private static Row member(Store s, String table, String group, String user) {
        List<Row> rows = s.where(table, m -> group.equals(m.s("group_id")) && user.equals(m.s("user_id")));
        return rows.isEmpty() ? null : rows.get(0);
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

    /** The page of rows starting at the row offset "sline". */
    private static <T> List<T> offset(Backend.Req r, List<T> all) {
        int from = Math.min(all.size(), Math.max(0, Integer.parseInt(r.opt("sline", "0"))));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private static Map<String, Object> list(Object rows) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", rows);
        return d;
    }
}
