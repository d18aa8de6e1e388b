/* Part of the backend stand-in: the paths of prescribing, buying, orders and addresses. Goods are a
 * clinic's stock (table "product" of ClinicApi) or items of the seeded platform catalogue
 * ("catalogue"), told apart by id. Tables: "cart" (user_id, goodsid, number, price; ClinicApi's
 * cartedit sets the price too); "order_out" (medicines a doctor sends to a patient: user_id,
 * patient_id, goods, price, addtime); "order_in" (a clinic's purchase from the platform: user_id,
 * goods, price, receiver, tel, address, addtime in seconds); "address" (user_id, receiver, tel,
 * province, city, area, content, default 1/0). Prescribing tabs ("type"): 3 the clinic's stock,
 * 1 the recommended catalogue categories, 2 the whole catalogue. */
package com.calrolio.ybykd.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopApi {
    private static final String[] ADDRESS_FIELDS = {"receiver", "tel", "province", "city", "area", "content"};

    private ShopApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("api/v1/doctauth/proincatlist", r -> categories(s, r.user(), r.str("type"), r));
        b.on("api/v1/doctauth/procat", r -> categories(s, r.user(), "3", r));
        b.on("api/v1/doctauth/proincatdetail", r -> {
            Row u = r.user();
            String category = r.opt("category_id", "");
            String search = r.opt("search", "");
            String clinic = u.s("clinic_id");
            List<Row> all;
            if ("3".equals(r.str("type"))) {
                all = s.where("product", p -> clinic.equals(p.s("clinic_id")) && p.s("name").contains(search)
                        && (category.isEmpty() || category.equals(p.s("category_id"))));
            } else {
                List<String> shown = new ArrayList<>();
                for (Row c : categoryRows(s, u, r.str("type"))) shown.add(c.s("id"));
                all = s.where("catalogue", g -> g.s("name").contains(search)
                        && (category.isEmpty() ? shown.contains(g.s("category_id")) : category.equals(g.s("category_id"))));
            }
            List<Row> list = new ArrayList<>();
            for (Row g : ClinicApi.page(r, all, 12)) list.add(goods(s, u, g.s("id")).pick("id", "name", "picture", "price"));
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/cartadd", r -> {
            Row u = r.user();
            Row g = goods(s, u, r.str("goodsid"));
            int number = r.num("number");
            if (number < 1) throw new Backend.Fail("数量错误");
            Row c = cartRow(s, u, g.s("id"));
            if (c == null) {
                s.insert("cart", new Row().with("user_id", u.id()).with("goodsid", g.id()).with("number", number)
                        .with("price", g.get("price")));
            } else {
                c.put("number", c.i("number") + number);
            }
            return null;
        });
        b.on("api/v1/doctauth/cartlist", r -> {
            Row u = r.user();
            List<Row> list = new ArrayList<>();
            for (Row c : ClinicApi.page(r, s.where("cart", "user_id", u.id()), 12)) {
                list.add(goods(s, u, c.s("goodsid")).pick("id", "name", "picture")
                        .with("price", c.get("price")).with("total", c.i("number")));
            }
            return list;
        });
        b.on("api/v1/doctauth/orderout", r -> {
            Row u = r.user();
            Row patient = s.need("patient", r.str("user_id"), "用户不存在");
            List<Row> goods = orderGoods(s, u, r.str("goods"), false);
            for (Row g : goods) {
                Row c = cartRow(s, u, g.s("content_id"));
                if (c != null) s.delete("cart", c.id());
            }
            Row o = s.insert("order_out", new Row().with("user_id", u.id()).with("patient_id", patient.id())
                    .with("goods", goods).with("price", total(goods)).with("addtime", ClinicApi.now()));
            return new Row().with("id", o.id());
        });

        b.on("api/v1/doctauth/proincat", r -> categories(s, r.user(), "2", r));
        b.on("api/v1/doctauth/proincon", r -> {
            String category = r.str("category_id");
            String search = r.opt("search", "");
            List<Row> list = new ArrayList<>();
            for (Row g : ClinicApi.page(r, s.where("catalogue", g -> category.equals(g.s("category_id"))
                    && g.s("name").contains(search)), 12)) {
                list.add(g.pick("id", "name", "picture", "price"));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/orderin", r -> {
            Row u = r.user();
            Row a = address(s, u, r.opt("address_id", "0"), "请选择收货地址");
            List<Row> goods = orderGoods(s, u, r.str("goods"), true);
            Row o = s.insert("order_in", new Row().with("user_id", u.id()).with("goods", goods)
                    .with("price", total(goods)).with("receiver", a.get("receiver")).with("tel", a.get("tel"))
                    .with("address", a.s("province") + a.s("city") + a.s("area") + a.s("content"))
                    .with("addtime", System.currentTimeMillis() / 1000));
            return new Row().with("id", o.id());
        });
        b.on("api/v1/doctauth/orderinlis", r -> {
            Row u = r.user();
            long from = Long.parseLong(r.str("t_start"));
            // the end is a picked day: the whole of that day counts
            long to = Long.parseLong(r.str("t_end")) + 86399;
            List<Row> all = s.where("order_in", o -> o.i("user_id") == u.id()
                    && ((Number) o.get("addtime")).longValue() >= from && ((Number) o.get("addtime")).longValue() <= to);
            all.sort((x, y) -> y.id() - x.id());
            List<Row> list = new ArrayList<>();
            for (Row o : ClinicApi.page(r, all, 12)) list.add(orderSummary(o));
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/orderincon", r -> {
            Row u = r.user();
            Row o = s.need("order_in", r.str("order_id"), "订单不存在");
            if (o.i("user_id") != u.id()) throw new Backend.Fail("订单不存在");
            return orderSummary(o).with("list", o.get("goods"));
        });

        b.on("api/v1/doctauth/address", r -> {
            Row u = r.user();
            List<Row> list = new ArrayList<>();
            for (Row a : ClinicApi.page(r, s.where("address", "user_id", u.id()), 12)) {
                list.add(a.pick("id", "receiver", "tel", "province", "city", "area", "content", "default"));
            }
            return new Row().with("list", list);
        });
        b.on("api/v1/doctauth/addressadd", r -> {
            Row u = r.user();
            Row a = new Row().with("user_id", u.id());
            fill(s, u, a, r);
            s.insert("address", a);
            return null;
        });
        b.on("api/v1/doctauth/addressedit", r -> {
            Row u = r.user();
            fill(s, u, address(s, u, r.str("address_id"), "地址不存在"), r);
            return null;
        });
        b.on("api/v1/doctauth/addressdel", r -> {
            Row u = r.user();
            s.delete("address", address(s, u, r.str("address_id"), "地址不存在").id());
            return null;
        });
    }

    /** The categories of a prescribing tab, as the list of a MedicineSubjectModel. */
    private static Row categories(Store s, Row u, String type, Backend.Req r) {
        String search = r.opt("search", "");
        List<Row> all = new ArrayList<>();
        for (Row c : categoryRows(s, u, type)) if (c.s("name").contains(search)) all.add(c);
        List<Row> list = new ArrayList<>();
        for (Row c : ClinicApi.page(r, all, 12)) list.add(c.pick("id", "name", "picture"));
        return new Row().with("list", list);
    }

    /** Tab 3: the categories of the clinic's stock; 1: the recommended catalogue ones; 2: all of them. */
    private static List<Row> categoryRows(Store s, Row u, String type) {
        if ("3".equals(type)) {
            Map<String, Row> seen = new LinkedHashMap<>();
            for (Row p : s.where("product", "clinic_id", u.s("clinic_id"))) {
                Row c = p.get("content_id") == null ? s.get("category", p.i("category_id"))
                        : s.get("catalogue_category", p.i("category_id"));
                if (c != null) seen.putIfAbsent(p.s("category_id"), c.pick("id", "name", "picture"));
            }
            return new ArrayList<>(seen.values());
        }
        return s.where("catalogue_category", c -> !"1".equals(type) || c.i("recommend") == 1);
    }

    /** A goods row (id, name, picture, price at this clinic): the clinic's own product, else a catalogue item. */
    private static Row goods(Store s, Row u, String id) {
        String clinic = u.s("clinic_id");
        for (Row p : s.where("product", "id", id)) {
            if (clinic.equals(p.s("clinic_id"))) return p.pick("id", "name", "picture", "price");
        }
        Row g = s.need("catalogue", id, "商品不存在");
        return g.pick("id", "name", "picture").with("price", ClinicApi.clinicPrice(s, clinic, g));
    }

    private static Row cartRow(Store s, Row u, String goodsId) {
        return s.first("cart", c -> c.i("user_id") == u.id() && goodsId.equals(c.s("goodsid")));
    }

    /** The goods of an order, from the app's JSON [{"number":2,"content_id":5001}, ...]. */
    private static List<Row> orderGoods(Store s, Row u, String json, boolean catalogueOnly) {
        List<Row> goods = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            String id = e.getAsJsonObject().get("content_id").getAsString();
            int number = e.getAsJsonObject().get("number").getAsInt();
            if (number < 1) throw new Backend.Fail("数量错误");
            Row g = catalogueOnly ? s.need("catalogue", id, "商品不存在").pick("id", "name", "price") : goods(s, u, id);
            goods.add(new Row().with("content_id", g.id()).with("name", g.get("name"))
                    .with("price", g.get("price")).with("number", number));
        }
        if (goods.isEmpty()) throw new Backend.Fail("请选择商品");
        return goods;
    }

    private static double total(List<Row> goods) {
        double sum = 0;
        for (Row g : goods) sum += ((Number) g.get("price")).doubleValue() * g.i("number");
        return Math.round(sum * 100) / 100.0;
    }

    private static Row orderSummary(Row o) {
        StringBuilder names = new StringBuilder();
        for (Object g : (List<?>) o.get("goods")) {
            Row r = (Row) g;
            names.append(names.length() == 0 ? "" : ", ").append(r.s("name")).append("×").append(r.i("number"));
        }
        return o.pick("id", "price", "receiver", "address").with("goods", names.toString())
                .with("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(new Date(((Number) o.get("addtime")).longValue() * 1000)));
    }

    private static Row address(Store s, Row u, String id, String message) {
        Row a = s.need("address", id, message);
        if (a.i("user_id") != u.id()) throw new Backend.Fail(message);
        return a;
    }

    /** Sets the fields of an address; a default address takes the flag from the user's others. */
    private static void fill(Store s, Row u, Row a, Backend.Req r) {
        for (String k : ADDRESS_FIELDS) a.put(k, r.str(k));
        int isDefault = "1".equals(r.opt("default", "0")) ? 1 : 0;
        if (isDefault == 1) for (Row other : s.where("address", "user_id", u.id())) other.put("default", 0);
        a.put("default", isDefault);
    }
}
