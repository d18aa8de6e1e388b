/*
 * Gson model of one expert's detail page: data is a single object with names, picture, education,
 * description and three average ratings.
 */
package com.calrolio.ybykd.entity;

/**
 * 专家详情(doct/expertcon)
 */
public class DocDetailsModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * nickname and realname are both kept, and nothing here chooses one of them for display.
         */
        private String nickname;
        private String realname;
        private String picture;
        private String education;
        private String description;
        /**
         * The averages arrive as Strings, so a value such as "4.5" must be parsed before any
         * arithmetic, and a null or non-numeric value must be handled.
         */
        private String total_star_avg;
        private String total_level_avg;
        private String total_smile_avg;

        public String getNickname() {
            return nickname;
        }

        public String getRealname() {
            return realname;
        }

        public String getPicture() {
            return picture;
        }

        public String getEducation() {
            return education;
        }

        public String getDescription() {
            return description;
        }

        public String getTotal_star_avg() {
            return total_star_avg;
        }

        public String getTotal_level_avg() {
            return total_level_avg;
        }

        public String getTotal_smile_avg() {
            return total_smile_avg;
        }
    }
}
