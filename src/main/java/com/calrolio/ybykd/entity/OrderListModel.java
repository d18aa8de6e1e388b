/*
 * Maps the order list as data, then data.list, then entries with id, add time, goods, price,
 * receiver and address.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 订单列表(doctauth/orderinlis)
 */
public class OrderListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String addtime;
            /**
             * goods is one String, not a list of items; this model does not parse it.
             */
            private String goods;
            /**
             * price is a float, read as sent; any rounding for display happens outside this model.
             */
            private float price;
            private String receiver;
            private String address;

            public int getId() {
                return id;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getGoods() {
                return goods;
            }

            public float getPrice() {
                return price;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
