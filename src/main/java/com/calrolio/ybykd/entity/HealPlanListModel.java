/*
 * Maps the plan list reply as data, then data.list, then entries with an id, a title and an add
 * time.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 健康计划列表
 */
public class HealPlanListModel extends BaseModel {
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
            /**
             * Unlike most ids in these models this one is a String, so compare it as text, not as
             * a number.
             */
            private String id;
            private String title;
            private String addtime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
