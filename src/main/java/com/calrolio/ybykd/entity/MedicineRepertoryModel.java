/*
 * Maps clinic medicine stock as data, then data.list, then entries with a category id, a category
 * list, name, stock total, picture and description.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 门诊药品库存(doctauth/productlis)
 */
public class MedicineRepertoryModel extends BaseModel {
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
             * category_id is a single int stored beside a list of categories; the two are read
             * separately and nothing here keeps them consistent.
             */
            private int category_id;
            /** 所属分类,取第一个的名称 */
            private List<CategoryBean> category;
            private String name;
            private int total;
            private String picture;
            private String description;

            public int getCategory_id() {
                return category_id;
            }

            /**
             * Returns the list itself, so reading the first name needs a check that the list is
             * non-null and non-empty, or get(0) throws.
             */
            public List<CategoryBean> getCategory() {
                return category;
            }

            public String getName() {
                return name;
            }

            public int getTotal() {
                return total;
            }

            public String getPicture() {
                return picture;
            }

            public String getDescription() {
                return description;
            }

            public static class CategoryBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
