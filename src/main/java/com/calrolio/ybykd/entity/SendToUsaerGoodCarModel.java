/*
 * Maps the cart reply where data is directly a list of items, each with id, name, picture, float
 * price and a quantity.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 购物车列表(doctauth/cartlist)
 */
public class SendToUsaerGoodCarModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 商品 id */
        private int id;
        private String name;
        private String picture;
        private float price;
        /** 数量 */
        private int total;
        /** 本地状态: 是否选中 */
        public boolean isSelect;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public float getPrice() {
            return price;
        }

        public int getTotal() {
            return total;
        }

        /**
         * The only setter, so quantity is the one server field edited in place; isSelect is public
         * and not transient, so it would also be serialized.
         */
        public void setTotal(int total) {
            this.total = total;
        }
    }
}
