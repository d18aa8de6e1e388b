/*
 * Maps one health plan's detail reply into a single data object. It carries family and protocol
 * text, motion and diet notes, the latest drug and cure records, test statistics and a reminder
 * list. drug and cure share RecordBean, so both arrive with the same four fields, while test uses
 * TestBean and remind is a list of RemindBean. Each nested object stays null when its key is
 * absent from the reply, so callers check it before reading its fields.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 健康计划详情: 家庭信息、最近的用药/理疗记录、检测统计与提醒
 */
public class HealthPlanDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String picture;
        private String family_name;
        private String family_address;
        /**
         * protocol is a plain String; this model does nothing to parse it.
         */
        private String protocol;
        private String motion_content;
        private String diet_content;
        /**
         * drug and cure use one type, so any change to RecordBean changes both sections at once.
         */
        private RecordBean drug;
        private RecordBean cure;
        private TestBean test;
        /**
         * A list rather than a single entry; it stays null, not empty, when the key is missing.
         */
        private List<RemindBean> remind;

        public String getPicture() {
            return picture;
        }

        public String getFamily_name() {
            return family_name;
        }

        public String getFamily_address() {
            return family_address;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getMotion_content() {
            return motion_content;
        }

        public String getDiet_content() {
            return diet_content;
        }

        public RecordBean getDrug() {
            return drug;
        }

        public RecordBean getCure() {
            return cure;
        }

        public TestBean getTest() {
            return test;
        }

        public List<RemindBean> getRemind() {
            return remind;
        }

        /**
         * 用药或理疗的最近一条记录
         */
        public static class RecordBean {
            /**
             * All four fields are Strings, including the edit time, so any date arithmetic needs
             * parsing first.
             */
            private String edittime;
            private String data;
            private String dataone;
            private String address;

            public String getEdittime() {
                return edittime;
            }

            public String getData() {
                return data;
            }

            public String getDataone() {
                return dataone;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * 检测统计: 最近一次的数值,以及偏低/偏高/正常的次数
         */
        public static class TestBean {
            /**
             * Each of the three measures has its latest reading as a String followed by four int
             * fields; blood has two String readings, blood_ss and blood_sz, while sugar and fat
             * have one each.
             */
            private String edittime;
            private String blood_ss;
            private String blood_sz;
            /**
             * The int fields read 0 when absent, so a missing statistic cannot be told apart from
             * a real zero.
             */
            private int blood_sum;
            private int blood_min;
            private int blood_max;
            private int blood_avg;
            private String sugar;
            private int sugar_sum;
            private int sugar_min;
            private int sugar_max;
            private int sugar_avg;
            private String fat;
            private int fat_sum;
            private int fat_min;
            private int fat_max;
            private int fat_avg;

            public String getEdittime() {
                return edittime;
            }

            public String getBlood_ss() {
                return blood_ss;
            }

            public String getBlood_sz() {
                return blood_sz;
            }

            public int getBlood_sum() {
                return blood_sum;
            }

            public int getBlood_min() {
                return blood_min;
            }

            public int getBlood_max() {
                return blood_max;
            }

            public int getBlood_avg() {
                return blood_avg;
            }

            public String getSugar() {
                return sugar;
            }

            public int getSugar_sum() {
                return sugar_sum;
            }

            public int getSugar_min() {
                return sugar_min;
            }

            public int getSugar_max() {
                return sugar_max;
            }

            public int getSugar_avg() {
                return sugar_avg;
            }

            public String getFat() {
                return fat;
            }

            public int getFat_sum() {
                return fat_sum;
            }

            public int getFat_min() {
                return fat_min;
            }

            public int getFat_max() {
                return fat_max;
            }

            public int getFat_avg() {
                return fat_avg;
            }
        }

        /**
         * Holds the same plantype, type and time keys as RemindListModel's entries but without
         * their id or status, so these reminders cannot be matched by id from this model alone.
         */
        public static class RemindBean {
            private int plantype;
            private String type;
            private String time;

            public int getPlantype() {
                return plantype;
            }

            public String getType() {
                return type;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
