/*
 * Gson model of comments on an expert: data.list holds the commenter's real name and picture, the
 * text, the add time and an int star score.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 专家评价列表(doct/expert_comment)
 */
public class DocCommentModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the JSON has no list key, so callers check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String realname;
            private String picture;
            private String content;
            private String addtime;
            /**
             * total_star is an int per comment, while the expert's average appears as a String in
             * DocDetailsModel.total_star_avg.
             */
            private int total_star;

            public String getRealname() {
                return realname;
            }

            public String getPicture() {
                return picture;
            }

            public String getContent() {
                return content;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getTotal_star() {
                return total_star;
            }
        }
    }
}
