/*
 * Maps one article's detail, where data is a single object rather than a list, holding title,
 * picture, summary, body, edit time, video address and comment count.
 */
package com.calrolio.ybykd.entity;

/**
 * 健康资讯内容(doct/cmscon)
 */
public class HealthContentModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String picture;
        private String description;
        /** 正文(html) */
        private String content;
        private String edittime;
        /**
         * video is a String and stays null when the reply lacks the key.
         */
        private String video;
        /**
         * total_comment is an int, so a missing count reads as 0 rather than null.
         */
        private int total_comment;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getDescription() {
            return description;
        }

        public String getContent() {
            return content;
        }

        public String getEdittime() {
            return edittime;
        }

        public String getVideo() {
            return video;
        }

        public int getTotal_comment() {
            return total_comment;
        }
    }
}
