/* Part of the backend stand-in: the paths of doctors and family-doctor agreements. Doctors are rows
 * of table "user" with type "2" and the admin's clinic_id. Applications are rows of table
 * "family_doctor" (seeded from the patient app): status "1" to sign, "2" signed, "9" ended,
 * "3" refused; user_id is the assigned doctor ("" until the clinic assigns one); a row without
 * clinic_id is seen by every clinic until one assigns a doctor to it. */
package com.calrolio.ybykd.stub;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.imageio.ImageIO;

final class DoctorApi {
    private static final String[] DOCTOR_FIELDS = {"name", "realname", "phone", "identity", "picture",
            "identity_pic_a", "identity_pic_b", "practitioners", "pharmacist", "physician"};

    private DoctorApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("api/v1/doctauth/doctor", r -> {
            List<Row> list = new ArrayList<>();
            for (Row d : doctors(s, r.user())) list.add(d.pick("id", "realname"));
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/doctorcon", r -> doctor(s, r.user(), r.str("doctor_id")).pick("name", "realname",
                "phone", "identity", "picture", "identity_pic_a", "practitioners", "pharmacist", "physician"));
        b.on("api/v1/doctauth/doctoradd", r -> {
            Row admin = r.user();
            if (s.first("user", "phone", r.str("phone")) != null) throw new Backend.Fail("该手机号已注册");
            Row d = new Row().with("type", "2").with("clinic_id", admin.get("clinic_id"))
                    .with("password", r.str("password"));
            for (String k : DOCTOR_FIELDS) d.put(k, r.str(k));
            return new Row().with("id", s.insert("user", d).id());
        });
        b.on("api/v1/doctauth/doctoredit", r -> {
            Row d = doctor(s, r.user(), r.str("doctor_id"));
            Row other = s.first("user", "phone", r.str("phone"));
            if (other != null && other != d) throw new Backend.Fail("该手机号已注册");
            for (String k : DOCTOR_FIELDS) d.put(k, r.str(k));
            d.put("password", r.opt("password", d.s("password")));
            return null;
        });
        b.on("api/v1/doctauth/status5", r -> null);
        b.on("api/v1/doctauth/family_doctor", r -> {
            Row u = r.user();
            String status = r.str("status");
            List<Row> all = s.where("family_doctor", a -> status.equals(a.s("status")) && visible(a, u));
            all.sort((x, y) -> y.id() - x.id());
            List<Row> list = new ArrayList<>();
            for (Row a : ClinicApi.page(r, all, 12)) {
                Row doc = assigned(s, a);
                list.add(a.pick("id", "user_id", "family_name", "family_phone", "addtime")
                        .with("doctor_name", doc != null ? doc.s("realname") : a.s("doctor_name")));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/family_doctordetail", r -> {
            Row u = r.user();
            Row a = apply(s, u, r.str("id"));
            Row c = s.get("clinic", u.i("clinic_id"));
            Row p = s.get("patient", a.i("user_to_id"));
            return a.pick("family_name", "family_phone", "family_address", "family_atten", "family_content",
                    "dztime", "enclosure", "user_to_id")
                    .with("clinic_name", c == null ? "" : c.s("name"))
                    .with("clinic_address", c == null ? "" : c.s("address"))
                    .with("clinic_phone", c == null ? "" : c.s("tel"))
                    .with("username", p == null ? "" : p.s("realname"))
                    .with("phone", p == null ? "" : p.s("phone"))
                    .with("address", p == null ? "" : p.s("address"));
        });
        b.on("api/v1/doctauth/family_doctoredit", r -> {
            Row u = r.user();
            Row a = apply(s, u, r.str("id"));
            if (!"1".equals(a.s("status")) || assigned(s, a) != null) throw new Backend.Fail("该申请已分配医生");
            Row d = doctor(s, u, r.str("family_doctor_id"));
            a.put("clinic_confirm", r.str("clinic_confirm"));
            a.put("user_id", String.valueOf(d.id()));
            a.put("clinic_id", u.get("clinic_id"));
            a.put("status", r.opt("status", a.s("status")));
            return null;
        });
        b.on("api/v1/doctauth/family_doctorupdate", r -> {
            Row u = r.user();
            Row a = apply(s, u, r.str("id"));
            if (!String.valueOf(u.id()).equals(a.s("user_id"))) throw new Backend.Fail("只有签约医生可以签字");
            if (!"1".equals(a.s("status"))) throw new Backend.Fail("该申请已处理");
            a.put("doctor_confirm", r.str("doctor_confirm"));
            a.put("status", r.str("status"));
            a.put("signtime", ClinicApi.now());
            return null;
        });
        b.on("api/v1/base/protocol", r -> {
            Row a = s.need("family_doctor", r.str("id"), "申请不存在");
            if (!"2".equals(a.s("status"))) throw new Backend.Fail("协议尚未签署");
            return b.upload(protocolPicture(s, a));
        });
    }

    /** The clinic's doctors, oldest first. */
    private static List<Row> doctors(Store s, Row u) {
        return s.where("user", d -> "2".equals(d.s("type")) && Objects.equals(d.s("clinic_id"), u.s("clinic_id")));
    }

    private static Row doctor(Store s, Row u, String id) {
        Row d = s.need("user", id, "医生不存在");
        if (!doctors(s, u).contains(d)) throw new Backend.Fail("医生不存在");
        return d;
    }

    /** The doctor assigned to the application, or null. */
    private static Row assigned(Store s, Row a) {
        String id = a.s("user_id");
        return id == null || id.isEmpty() ? null : s.get("user", Integer.parseInt(id));
    }

    /** Whether the clinic of u sees the application (PlanApi's plans are made for them too). */
    static boolean visible(Row a, Row u) {
        return a.get("clinic_id") == null || Objects.equals(a.s("clinic_id"), u.s("clinic_id"));
    }

    private static Row apply(Store s, Row u, String id) {
        Row a = s.need("family_doctor", id, "申请不存在");
        if (!visible(a, u)) throw new Backend.Fail("申请不存在");
        return a;
    }

    /** The agreement as a JPEG page: the parties, the term and the signing date. */
    static byte[] protocolPicture(Store s, Row a) throws Exception {
        Row c = s.get("clinic", a.i("clinic_id"));
        Row d = assigned(s, a);
        Row p = s.get("patient", a.i("user_to_id"));
        String[] lines = {"家庭医生签约协议 No." + a.id(),
                "甲方: " + (c == null ? "" : c.s("name")) + "  " + (c == null ? "" : c.s("tel")),
                "家庭医生: " + (d == null ? "" : d.s("realname")),
                "乙方: " + (p == null ? "" : p.s("realname")) + "  " + (p == null ? "" : p.s("phone")),
                "签约人: " + a.s("family_name") + " (" + a.s("family_atten") + ")  " + a.s("family_phone"),
                "签约时长: " + a.s("dztime"), "签约日期: " + a.s("signtime")};
        BufferedImage img = new BufferedImage(560, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 560, 400);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.DIALOG, Font.PLAIN, 18));
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 30, 50 + i * 45);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }
}
