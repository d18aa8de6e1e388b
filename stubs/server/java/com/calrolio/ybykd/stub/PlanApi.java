/* Part of the backend stand-in: the paths of health plans and reminders. Plans (table "health") are
 * made for a signed family-doctor agreement (table "family_doctor", status "2", see DoctorApi);
 * their records of medicine (plantype 1), tests (2) and physiotherapy (3) are rows of
 * "health_record", their reminders rows of "health_remind". A test record holds systolic/diastolic
 * pressure in data/dataone, blood sugar in datatow and blood fat in datathree. */
package com.calrolio.ybykd.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

final class PlanApi {
    private static final String[] PLAN_FIELDS = {"drug_address", "test_address", "cure_address",
            "motion_content", "diet_content", "cure_content"};
    private static final String[] RECORD_FIELDS = {"address", "data", "dataone", "datatow", "datathree"};

    private PlanApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("api/v1/doctauth/healthlist", r -> {
            Row u = r.user();
            String patient = r.opt("user_id", null);
            List<Row> all = s.where("family_doctor", a -> "2".equals(a.s("status")) && DoctorApi.visible(a, u)
                    && (patient == null || patient.equals(a.s("user_to_id"))));
            all.sort((x, y) -> y.id() - x.id());
            int number = 0;
            List<Row> rows = new ArrayList<>();
            for (Row a : all) {
                Row p = s.get("patient", a.i("user_to_id"));
                int plans = s.where("health", h -> String.valueOf(a.id()).equals(h.s("family_doctor_id")) // as health_list
                        && Objects.equals(h.s("clinic_id"), u.s("clinic_id"))).size();
                if (plans == 0) number++;
                rows.add(new Row().with("id", a.s("id")).with("user_id", a.s("user_to_id"))
                        .with("clinic_id", u.s("clinic_id"))
                        .with("realname", p == null ? a.s("family_name") : p.s("realname"))
                        .with("picture", p == null ? "" : p.s("picture"))
                        .with("phone", p == null ? a.s("family_phone") : p.s("phone"))
                        .with("addtime", a.s("signtime")).with("health_num", plans));
            }
            return new Row().with("total", all.size()).with("number", number).with("list", ClinicApi.page(r, rows, 12));
        });
        b.on("api/v1/doctauth/healthcreate", r -> {
            Row u = r.user();
            String title = r.str("title");
            Row a = s.need("family_doctor", r.str("family_doctor_id"), "签约不存在");
            if (!"2".equals(a.s("status")) || !DoctorApi.visible(a, u)) throw new Backend.Fail("签约不存在");
            Row plan = new Row().with("family_doctor_id", a.id()).with("clinic_id", u.s("clinic_id"))
                    .with("user_id", a.s("user_to_id")).with("doctor_id", u.id()).with("title", title)
                    .with("addtime", ClinicApi.now());
            for (String k : PLAN_FIELDS) plan.put(k, r.opt(k, ""));
            return new Row().with("id", s.insert("health", plan).id());
        });
        b.on("api/v1/doctauth/health_list", r -> {
            Row u = r.user();
            String agreement = r.str("family_doctor_id");
            List<Row> all = s.where("health", h -> agreement.equals(h.s("family_doctor_id"))
                    && Objects.equals(h.s("clinic_id"), u.s("clinic_id")));
            all.sort((x, y) -> y.id() - x.id());
            List<Row> list = new ArrayList<>();
            for (Row h : ClinicApi.page(r, all, 12)) list.add(h.pick("title", "addtime").with("id", h.s("id")));
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/health_detail", r -> {
            Row plan = plan(s, r.user(), r.str("health_id"));
            Row a = s.get("family_doctor", plan.i("family_doctor_id"));
            Row p = s.get("patient", plan.i("user_id"));
            if (a.get("protocol") == null) a.put("protocol", b.upload(DoctorApi.protocolPicture(s, a)));
            List<Row> remind = new ArrayList<>(); // all of them: the screen cuts a long list itself
            for (Row m : reminds(s, plan)) remind.add(m.pick("plantype", "type", "time"));
            return new Row().with("picture", p == null ? "" : p.s("picture"))
                    .with("family_name", p == null ? a.s("family_name") : p.s("realname"))
                    .with("family_address", a.s("family_address")).with("protocol", a.s("protocol"))
                    .with("motion_content", plan.s("motion_content")).with("diet_content", plan.s("diet_content"))
                    .with("drug", latest(s, plan, "1", "", plan.s("drug_address")))
                    .with("cure", latest(s, plan, "3", plan.s("cure_content"), plan.s("cure_address")))
                    .with("test", tests(s, plan)).with("remind", remind);
        });
        b.on("api/v1/doctauth/health_typelist", r -> {
            List<Row> list = records(s, plan(s, r.user(), r.str("health_id")), r.str("type"));
            list.sort((x, y) -> y.id() - x.id());
            return new Row().with("list", ClinicApi.page(r, list, 12));
        });
        b.on("api/v1/doctauth/health_fareadd", r -> {
            Row plan = plan(s, r.user(), r.str("health_id"));
            Row rec = new Row().with("health_id", plan.id()).with("plantype", r.str("plantype"))
                    .with("user_id", r.opt("user_id", "")).with("edittime", ClinicApi.now());
            for (String k : RECORD_FIELDS) rec.put(k, r.opt(k, ""));
            for (int i = 1; "2".equals(rec.s("plantype")) && i < RECORD_FIELDS.length; i++) {
                if (!rec.s(RECORD_FIELDS[i]).matches("|\\d+(\\.\\d+)?")) throw new Backend.Fail("检测数据格式错误");
            }
            s.insert("health_record", rec);
            return null;
        });
        b.on("api/v1/doctauth/health_remindlist", r -> {
            List<Row> list = new ArrayList<>();
            for (Row m : reminds(s, plan(s, r.user(), r.str("health_id")))) list.add(m.pick("id", "plantype", "type", "time", "status"));
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/health_remindadd", r -> {
            Row plan = plan(s, r.user(), r.str("health_id"));
            s.insert("health_remind", remind(r, new Row().with("health_id", plan.id())));
            return null;
        });
        b.on("api/v1/doctauth/health_remindedit", r -> {
            Row u = r.user();
            Row m = s.need("health_remind", r.str("remind_id"), "提醒不存在");
            plan(s, u, m.s("health_id"));
            remind(r, m);
            return null;
        });
    }

    /** The plan with that id, if it belongs to the caller's clinic. */
    private static Row plan(Store s, Row u, String id) {
        Row plan = s.need("health", id, "健康计划不存在");
        if (!Objects.equals(plan.s("clinic_id"), u.s("clinic_id"))) throw new Backend.Fail("健康计划不存在");
        return plan;
    }

    private static Row remind(Backend.Req r, Row m) {
        int plantype = r.num("plantype");
        if (plantype < 1 || plantype > 5) throw new Backend.Fail("参数错误plantype");
        try {
            Long.parseLong(r.str("times"));
            Integer.parseInt(r.str("type"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail("提醒时间格式错误");
        }
        return m.with("plantype", plantype).with("type", r.str("type")).with("time", r.str("times"))
                .with("mode", r.opt("mode", "0")).with("style", r.opt("style", "0"))
                .with("status", "0".equals(r.opt("status", "1")) ? 0 : 1);
    }

    /** A plan's reminders ordered by plantype, so each kind forms one run. */
    private static List<Row> reminds(Store s, Row plan) {
        List<Row> list = s.where("health_remind", "health_id", plan.id());
        list.sort((x, y) -> x.i("plantype") != y.i("plantype") ? x.i("plantype") - y.i("plantype") : x.id() - y.id());
        return list;
    }

    private static List<Row> records(Store s, Row plan, String plantype) {
        return s.where("health_record", m -> plan.s("id").equals(m.s("health_id")) && plantype.equals(m.s("plantype")));
    }

    /** The newest record of that kind, or the plan's own content and place when there is none. */
    private static Row latest(Store s, Row plan, String plantype, String content, String address) {
        List<Row> list = records(s, plan, plantype);
        if (list.isEmpty()) {
            return new Row().with("edittime", "暂无记录").with("data", content).with("dataone", "")
                    .with("address", address);
        }
        return list.get(list.size() - 1).pick("edittime", "data", "dataone", "address");
    }

    /** The latest test values and how many readings were low, high or normal. */
    private static Row tests(Store s, Row plan) {
        Row t = new Row().with("edittime", "").with("blood_ss", "").with("blood_sz", "").with("sugar", "").with("fat", "");
        String[] counts = {"blood_sum", "blood_min", "blood_max", "blood_avg", "sugar_sum", "sugar_min",
                "sugar_max", "sugar_avg", "fat_sum", "fat_min", "fat_max", "fat_avg"};
        for (String k : counts) t.put(k, 0);
        for (Row m : records(s, plan, "2")) {
            t.put("edittime", m.s("edittime"));
            if (!m.s("data").isEmpty() && !m.s("dataone").isEmpty()) {
                double ss = Double.parseDouble(m.s("data"));
                double sz = Double.parseDouble(m.s("dataone"));
                t.with("blood_ss", m.s("data")).with("blood_sz", m.s("dataone"));
                count(t, "blood_sum");
                count(t, ss < 90 || sz < 60 ? "blood_min" : ss >= 140 || sz >= 90 ? "blood_max" : "blood_avg");
            }
            if (!m.s("datatow").isEmpty()) {
                double v = Double.parseDouble(m.s("datatow"));
                t.put("sugar", m.s("datatow"));
                count(t, "sugar_sum");
                count(t, v < 3.9 ? "sugar_min" : v > 6.1 ? "sugar_max" : "sugar_avg");
            }
            if (!m.s("datathree").isEmpty()) {
                double v = Double.parseDouble(m.s("datathree"));
                t.put("fat", m.s("datathree"));
                count(t, "fat_sum");
                count(t, v < 2.8 ? "fat_min" : v > 5.2 ? "fat_max" : "fat_avg");
            }
        }
        return t;
    }

    private static void count(Row t, String key) {
        t.put(key, t.i(key) + 1);
    }
}
