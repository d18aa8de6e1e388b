/* Part of the backend stand-in: the paths of settings (password, profile, clinic information,
 * working time). work_week is a list of day numbers, 1 Monday to 7 Sunday, e.g. "1,3,5". */
package com.calrolio.ybykd.stub;

final class SettingsApi {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private SettingsApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("api/v1/doctauth/passedit", r -> {
            Row u = r.user();
            if (!r.str("old_pass").equals(u.s("password"))) throw new Backend.Fail("旧密码错误");
            u.put("password", r.str("new_pass"));
            return null;
        });
        b.on("api/v1/doctauth/useredit", r -> {
            Row u = r.user();
            for (String k : new String[]{"nickname", "realname", "picture", "sex", "education", "job", "description"}) {
                if (r.form.containsKey(k)) u.put(k, r.form.get(k));
            }
            return null;
        });
        b.on("api/v1/doctauth/clinicinfo", r -> s.need("clinic", r.user().s("clinic_id"), "诊所不存在"));
        b.on("api/v1/doctauth/clinicedit", r -> {
            Row c = s.need("clinic", r.user().s("clinic_id"), "诊所不存在");
            for (String k : new String[]{"tel", "workday", "description"}) c.put(k, r.str(k));
            return null;
        });
        b.on("api/v1/doctauth/worktime", r -> {
            Row u = r.user();
            StringBuilder zh = new StringBuilder();
            String week = u.s("work_week");
            for (String d : week == null ? new String[0] : week.split(",")) {
                if (!d.isEmpty()) zh.append(zh.length() == 0 ? "" : ",").append(WEEK[Integer.parseInt(d.trim()) - 1]);
            }
            return u.pick("work_week", "work_day_start", "work_day_end")
                    .with("work_week_zh", zh.length() == 0 ? "未知" : zh.toString());
        });
        b.on("api/v1/doctauth/worktimeedit", r -> {
            Row u = r.user();
            for (String k : new String[]{"work_week", "work_day_start", "work_day_end"}) u.put(k, r.str(k));
            return null;
        });
    }
}
