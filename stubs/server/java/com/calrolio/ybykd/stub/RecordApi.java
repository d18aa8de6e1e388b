/* Part of the backend stand-in: the paths of medical records. Records are rows of table "medical"
 * kept per clinic; user_id is the patient, empty for one made from the clinic's list; jz_time/ky_time
 * come in as seconds and go out as yyyy-MM-dd. Lists are 12 rows from the offset "sline", newest first. */
package com.calrolio.ybykd.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

final class RecordApi {
    private static final String[] FIELDS = {"clinic_name", "doctor_name", "name", "age", "sex", "jz_time",
            "ky_time", "content"};
    private static final String[] ALBUMS = {"bl_album", "cf_album", "bg_album"};

    private RecordApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("api/v1/doctauth/medical", r -> {
            Row u = r.user();
            String patient = r.opt("user_id", null);
            List<Row> all = s.where("medical", m -> Objects.equals(m.s("clinic_id"), u.s("clinic_id"))
                    && (patient == null || patient.equals(m.s("user_id"))));
            all.sort((x, y) -> y.id() - x.id());
            List<Row> list = new ArrayList<>();
            for (Row m : ClinicApi.page(r, all, 12)) {
                Row out = m.pick("id", "user_id", "name", "clinic_name", "doctor_name", "age", "content",
                        "bl_album", "cf_album", "bg_album");
                out.put("sex", m.i("sex"));
                for (String k : new String[]{"jz_time", "ky_time", "addtime"}) out.put(k, day(m.s(k)));
                list.add(out);
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/medicaladd", r -> {
            Row u = r.user();
            String patient = r.opt("user_id", ""); // empty for a record made from the clinic's list
            if (!patient.isEmpty()) patient = String.valueOf(s.need("patient", patient, "患者不存在").id());
            Row m = new Row().with("clinic_id", u.get("clinic_id")).with("doctor_id", u.id())
                    .with("user_id", patient)
                    .with("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            fill(r, m);
            s.insert("medical", m);
            return null;
        });
        b.on("api/v1/userauth/medicaledit", r -> {
            fill(r, record(s, r));
            return null;
        });
        b.on("api/v1/userauth/medicaldel", r -> {
            s.delete("medical", record(s, r).id());
            return null;
        });
    }

    private static void fill(Backend.Req r, Row m) {
        for (String k : FIELDS) m.put(k, r.str(k));
        day(m.s("jz_time"));
        day(m.s("ky_time"));
        for (String k : ALBUMS) m.put(k, r.opt(k, ""));
    }

    /** The record named by medical_id, if it belongs to the caller's clinic. */
    private static Row record(Store s, Backend.Req r) {
        Row u = r.user();
        Row m = s.need("medical", r.str("medical_id"), "病历不存在");
        if (!Objects.equals(m.s("clinic_id"), u.s("clinic_id"))) throw new Backend.Fail("病历不存在");
        return m;
    }

    /** Seconds since the epoch as yyyy-MM-dd. */
    private static String day(String seconds) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            throw new Backend.Fail("时间格式错误");
        }
    }
}
