/*
 * Maps the reminder list as data, then data.list, then entries with id, plan type, repeat type,
 * time and a status read into statusX.
 */
package com.calrolio.ybykd.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提醒列表: type 为 0 每天、1-7 星期几、8 单次;time 为当天的秒数(单次时为毫秒时间戳)
 */
public class RemindListModel extends BaseModel {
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
            private int plantype;
            private String type;
            /**
             * type and time are Strings, so callers parse them; for a daily reminder a time of
             * "30600" is 30600 seconds into the day, that is 08:30.
             */
            private String time;
            /**
             * The annotation ties the JSON key status to statusX; without it Gson would look for a
             * key named statusX and leave the field at 0.
             */
            @SerializedName("status")
            private int statusX;

            public int getId() {
                return id;
            }

            public int getPlantype() {
                return plantype;
            }

            public String getType() {
                return type;
            }

            public String getTime() {
                return time;
            }

            public int getStatusX() {
                return statusX;
            }
        }
    }
}
