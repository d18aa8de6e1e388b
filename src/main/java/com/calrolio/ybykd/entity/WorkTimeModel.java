/*
 * Maps a doctor's work schedule as one data object with two week strings and a start and an end
 * time.
 */
package com.calrolio.ybykd.entity;

/**
 * 医生出诊时间
 */
public class WorkTimeModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String work_week;
        private String work_week_zh;
        /**
         * Start and end are Strings; nothing here parses or compares them.
         */
        private String work_day_start;
        private String work_day_end;

        public String getWork_week() {
            return work_week;
        }

        public String getWork_week_zh() {
            return work_week_zh;
        }

        public String getWork_day_start() {
            return work_day_start;
        }

        public String getWork_day_end() {
            return work_day_end;
        }
    }
}
