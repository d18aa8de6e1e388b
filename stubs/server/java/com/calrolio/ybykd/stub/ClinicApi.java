/* Part of the backend stand-in: the paths of clinic management (memos, medicine stock, goods
 * categories, the platform catalogue). Tables: "memo" (user_id, content, addtime); "category" (a
 * clinic's goods categories: clinic_id, name, picture); "product" (a clinic's stock: clinic_id,
 * category_id, category [{id,name}], name, total, price, picture, description, content_id = the
 * catalogue item it came from); seeded "catalogue_category" (name, picture, recommend 1/0) and
 * "catalogue" (category_id, name, picture, price, description); "catalogue_price" (a clinic's own
 * price of a catalogue item); "cart" (rows of ShopApi with user_id, goodsid, price: cartedit sets
 * the price there as well). Lists page by the row offset "sline". */
package com.calrolio.ybykd.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class ClinicApi {
    private ClinicApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("api/v1/doctauth/memolis", r -> {
            List<Row> list = new ArrayList<>();
            for (Row m : s.where("memo", "user_id", r.user().id())) list.add(0, m.pick("id", "content", "addtime"));
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/memoadd", r -> {
            Row u = r.user();
            String content = r.str("content");
            if (r.form.containsKey("id")) {
                memo(s, u, r.str("id")).put("content", content);
            } else {
                s.insert("memo", new Row().with("user_id", u.id()).with("content", content).with("addtime", now()));
            }
            return null;
        });
        b.on("api/v1/doctauth/memodel", r -> {
            s.delete("memo", memo(s, r.user(), r.str("id")).id());
            return null;
        });

        b.on("api/v1/doctauth/productlis", r -> {
            String clinic = r.user().s("clinic_id");
            String search = r.opt("search", "");
            List<Row> all = s.where("product", p -> clinic.equals(p.s("clinic_id")) && p.s("name").contains(search));
            all.sort(Comparator.comparingInt((Row p) -> p.i("category_id")).thenComparingInt(Row::id));
            List<Row> list = new ArrayList<>();
            for (Row p : page(r, all, 12)) {
                list.add(p.pick("id", "category_id", "category", "name", "total", "price", "picture", "description"));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/categorylis", r -> {
            List<Row> list = new ArrayList<>();
            for (Row c : s.where("category", "clinic_id", r.user().s("clinic_id"))) list.add(c.pick("id", "name", "picture"));
            return list;
        });
        b.on("api/v1/doctauth/categoryadd", r -> {
            String clinic = r.user().s("clinic_id");
            String name = r.str("name");
            if (!s.where("category", c -> clinic.equals(c.s("clinic_id")) && name.equals(c.s("name"))).isEmpty()) {
                throw new Backend.Fail("分类已存在");
            }
            s.insert("category", new Row().with("clinic_id", clinic).with("name", name)
                    .with("pids", r.opt("pids", "0")).with("ico", r.opt("ico", "")).with("picture", r.str("picture")));
            return null;
        });
        b.on("api/v1/doctauth/productadd", r -> {
            String clinic = r.user().s("clinic_id");
            Row c = s.need("category", r.str("category_id"), "分类不存在");
            if (!clinic.equals(c.s("clinic_id"))) throw new Backend.Fail("分类不存在");
            s.insert("product", new Row().with("clinic_id", clinic).with("category_id", c.id())
                    .with("category", Collections.singletonList(c.pick("id", "name"))).with("name", r.str("name"))
                    .with("total", r.num("total")).with("price", price(r)).with("picture", r.str("picture"))
                    .with("description", r.opt("content", "")));
            return null;
        });

        b.on("api/v1/doctauth/proincat_ss", r -> categories(s, r, true));
        b.on("api/v1/doctauth/proincat_s", r -> categories(s, r, false));
        b.on("api/v1/doctauth/proincon_s", r -> {
            String clinic = r.user().s("clinic_id");
            String category = r.str("category_id");
            String search = r.opt("search", "");
            List<Row> list = new ArrayList<>();
            for (Row g : page(r, s.where("catalogue", g -> category.equals(g.s("category_id"))
                    && g.s("name").contains(search)), 12)) {
                list.add(g.pick("id", "name", "picture", "description").with("price", clinicPrice(s, clinic, g)));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/cartedit", r -> {
            Row u = r.user();
            String clinic = u.s("clinic_id");
            String goods = r.str("goodsid");
            double price = price(r);
            boolean found = false;
            for (Row p : s.where("product", "id", goods)) {
                if (clinic.equals(p.s("clinic_id"))) {
                    p.put("price", price);
                    found = true;
                }
            }
            if (s.first("catalogue", "id", goods) != null) {
                Row own = s.where("catalogue_price", p -> clinic.equals(p.s("clinic_id")) && goods.equals(p.s("goodsid")))
                        .stream().findFirst().orElseGet(() -> s.insert("catalogue_price",
                                new Row().with("clinic_id", clinic).with("goodsid", goods)));
                own.put("price", price);
                found = true;
            }
            for (Row c : s.where("cart", c -> goods.equals(c.s("goodsid")) && u.s("id").equals(c.s("user_id")))) {
                c.put("price", price);
                found = true;
            }
            if (!found) throw new Backend.Fail("商品不存在");
            return null;
        });
        b.on("api/v1/doctauth/privateadd", r -> {
            String clinic = r.user().s("clinic_id");
            r.str("category_id");
            List<Row> goods = new ArrayList<>();
            for (String id : r.str("content_id").split(",")) goods.add(s.need("catalogue", id, "药品不存在"));
            for (Row g : goods) {
                if (!s.where("product", p -> clinic.equals(p.s("clinic_id")) && g.s("id").equals(p.s("content_id"))).isEmpty()) {
                    continue;
                }
                Row c = s.get("catalogue_category", g.i("category_id"));
                s.insert("product", new Row().with("clinic_id", clinic).with("category_id", g.i("category_id"))
                        .with("category", Collections.singletonList(c.pick("id", "name"))).with("name", g.get("name"))
                        .with("total", 0).with("price", clinicPrice(s, clinic, g)).with("picture", g.get("picture"))
                        .with("description", g.get("description")).with("content_id", g.id()));
            }
            return null;
        });
    }

    private static Row memo(Store s, Row u, String id) {
        Row m = s.need("memo", id, "备忘录不存在");
        if (m.i("user_id") != u.id()) throw new Backend.Fail("备忘录不存在");
        return m;
    }

    private static Row categories(Store s, Backend.Req r, boolean recommendOnly) {
        String search = r.opt("search", "");
        List<Row> all = s.where("catalogue_category", c -> (!recommendOnly || c.i("recommend") == 1)
                && c.s("name").contains(search));
        List<Row> list = new ArrayList<>();
        for (Row c : page(r, all, Integer.parseInt(r.opt("limit", "24")))) list.add(c.pick("id", "name", "picture"));
        return new Row().with("list", list);
    }

    /** The clinic's own price of a catalogue item, else the catalogue's. */
    static Object clinicPrice(Store s, String clinic, Row goods) {
        for (Row p : s.where("catalogue_price", "goodsid", goods.id())) {
            if (clinic.equals(p.s("clinic_id"))) return p.get("price");
        }
        return goods.get("price");
    }

    private static double price(Backend.Req r) {
        try {
            return Double.parseDouble(r.str("price").trim());
        } catch (NumberFormatException e) {
            throw new Backend.Fail("参数错误price");
        }
    }

    /** The rows from offset "sline", at most size of them. */
    static List<Row> page(Backend.Req r, List<Row> all, int size) {
        int from = Math.min(all.size(), Math.max(0, Integer.parseInt(r.opt("sline", "0"))));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
