/*
 * Part of the backend stand-in: server time, log in, the IM token, the user's own details, uploads,
 * and the site data that nothing in the app reads yet (clinics, ads, hotline, latest version).
 */
package com.calrolio.ybykd.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Backend b) {
        b.on("api/time", r -> System.currentTimeMillis() / 1000);
        b.on("api/v1/base/login", r -> {
            String phone = r.str("phone");
            String password = r.str("password");
            Row u = b.store.first("user", "phone", phone);
            if (u == null || !password.equals(u.s("password"))) throw new Backend.Fail("手机号或密码错误");
            u.put("token", UUID.randomUUID().toString());
            return new Row().with("token", u.get("token")).with("user_id", u.id());
        });
        b.on("api/v1/ry/getaccesstoken", r -> {
            Row u = b.store.need("user", r.str("user_id"), "用户不存在");
            return "im-token-" + u.id();
        });
        b.on("api/v1/doctauth/read", r -> {
            Row u = r.user();
            Row clinic = b.store.get("clinic", u.i("clinic_id"));
            return u.pick("id", "clinic_id", "realname", "nickname", "picture", "phone", "type")
                    .with("clinic_name", clinic == null ? "" : clinic.get("name"));
        });
        b.on("api/v1/base/fileput", r -> {
            r.str("sign");
            if (r.files.isEmpty()) throw new Backend.Fail("没有上传文件");
            List<String> urls = new ArrayList<>();
            for (byte[] f : r.files) urls.add(b.upload(f));
            return String.join(",", urls);
        });
        b.on("api/v1/doctauth/index", r -> ClinicApi.page(r, b.store.all("clinic"), 12));
        b.on("api/v1/base/block", r -> b.store.all("block"));
        b.on("api/v1/doctauth/site", r -> b.store.all("site").get(0));
        b.on("api/v1/base/version", r -> b.store.all("version").get(0));
    }
}
