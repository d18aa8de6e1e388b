/*
 * Maps comments on one article as data, then data.list, then entries naming the commenter, their
 * picture, the text and the add time.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 健康资讯的评论(doct/cmscon_comment)
 */
public class HealthContentEvaluateModel extends BaseModel {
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
             * Entries carry no id of their own, so a comment can only be told apart by its fields
             * or its position in the list.
             */
            private String realname;
            private String picture;
            private String content;
            private String addtime;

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
        }
    }
}
