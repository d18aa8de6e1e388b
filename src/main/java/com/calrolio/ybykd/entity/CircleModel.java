/*
 * Gson model of the circle feed: data.list holds posts, each with author info in user_info and its
 * comments in bbs_comment. Unlike the read-only models, posts and comments have setters, so a row
 * can be changed in place without reloading, for example its like count or a comment built
 * locally.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 圈子列表
 */
public class CircleModel extends BaseModel {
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
            private String content;
            /**
             * album is a single String per post rather than a list.
             */
            private String album;
            private String addtime;
            /**
             * setLike_num lets a like or unlike show on the row without loading the page again.
             */
            private int like_num;
            /**
             * isAd is an int rather than a boolean and has a setter, so a row's value can be
             * changed locally after parsing.
             */
            private int isAd;
            private UserInfoBean user_info;
            /**
             * Null when the JSON has no bbs_comment key. getBbs_comment returns this same list
             * object, so adding to it changes the post's comments.
             */
            private List<BbsCommentBean> bbs_comment;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAlbum() {
                return album;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public int getIsAd() {
                return isAd;
            }

            public void setIsAd(int isAd) {
                this.isAd = isAd;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            public List<BbsCommentBean> getBbs_comment() {
                return bbs_comment;
            }

            /**
             * Author of the post, with only a real name and a picture.
             */
            public static class UserInfoBean {
                private String realname;
                private String picture;

                public String getRealname() {
                    return realname;
                }

                public String getPicture() {
                    return picture;
                }
            }

            /**
             * With its no-arg constructor and setters, a comment can be built locally, which is
             * the kind of item CircleContract.View.update2AddComment receives.
             */
            public static class BbsCommentBean {
                private int id;
                private int user_id;
                private String realname;
                private String content;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
