/* Part of the backend stand-in: the paths of registration and password recovery (areas, name and
 * phone checks, new clinic, SMS code, register, new password). The SMS code it "sends" is logged
 * and kept in table "sms" (phone, type, code): type 1 register, type 2 password. */
package com.calrolio.ybykd.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

final class RegisterApi {
    private static final Random RANDOM = new Random();

    private RegisterApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("api/v1/base/area", r -> {
            String pid = r.str("pid");
            List<Row> out = new ArrayList<>();
            for (Row a : s.where("area", "pid", pid)) out.add(a.pick("id", "name"));
            return out;
        });
        b.on("api/v1/base/namevalidate", r -> {
            String name = r.str("name");
            if (s.first("clinic", "name", name) != null || s.first("user", "name", name) != null) {
                throw new Backend.Fail("该名称已存在");
            }
            return null;
        });
        b.on("api/v1/base/phonevalidate", r -> {
            if (s.first("user", "phone", r.str("phone")) != null) throw new Backend.Fail("该手机号已注册");
            return null;
        });
        b.on("api/v1/doct/clinicadd", r -> {
            Row c = new Row();
            for (String k : new String[]{"name", "tel", "province", "city", "area", "address"}) c.put(k, r.str(k));
            if (s.first("clinic", "name", c.s("name")) != null) throw new Backend.Fail("该诊所已存在");
            for (String k : new String[]{"coords", "album", "picture", "business_pic", "license_pic",
                    "identity_pic_a", "identity_pic_b", "purchase_pic", "description"}) {
                c.put(k, r.opt(k, ""));
            }
            return new Row().with("id", s.insert("clinic", c).id());
        });
        b.on("api/v1/base/identify", r -> {
            String phone = r.str("phone");
            String type = r.str("type");
            boolean known = s.first("user", "phone", phone) != null;
            if ("1".equals(type) && known) throw new Backend.Fail("该手机号已注册");
            if ("2".equals(type) && !known) throw new Backend.Fail("该手机号未注册");
            s.all("sms").removeIf(m -> phone.equals(m.s("phone")) && type.equals(m.s("type")));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.insert("sms", new Row().with("phone", phone).with("type", type).with("code", code));
            System.out.println("短信验证码 " + phone + ": " + code);
            return null;
        });
        b.on("api/v1/base/register", r -> {
            String phone = r.str("phone");
            useCode(s, phone, "1", r.str("code"));
            if (s.first("user", "phone", phone) != null) throw new Backend.Fail("该手机号已注册");
            s.need("clinic", r.str("clinic_id"), "诊所不存在");
            Row u = new Row().with("phone", phone).with("password", r.str("password"))
                    .with("token", UUID.randomUUID().toString()).with("type", "1").with("nickname", "");
            for (String k : new String[]{"clinic_id", "name", "realname"}) u.put(k, r.str(k));
            for (String k : new String[]{"identity", "picture", "identity_pic_a", "identity_pic_b",
                    "practitioners", "physician", "pharmacist"}) {
                u.put(k, r.opt(k, ""));
            }
            s.insert("user", u);
            return new Row().with("user_id", u.id()).with("token", u.s("token"));
        });
        b.on("api/v1/base/password", r -> {
            String phone = r.str("phone");
            useCode(s, phone, "2", r.str("code"));
            Row u = s.first("user", "phone", phone);
            if (u == null) throw new Backend.Fail("该手机号未注册");
            u.put("password", r.str("password"));
            return null;
        });
    }

    /** Checks the code last sent to the phone for that purpose, and uses it up. */
    private static void useCode(Store s, String phone, String type, String code) {
        boolean ok = s.all("sms").removeIf(m -> phone.equals(m.s("phone")) && type.equals(m.s("type"))
                && code.equals(m.s("code")));
        if (!ok) throw new Backend.Fail("验证码错误");
    }
}
