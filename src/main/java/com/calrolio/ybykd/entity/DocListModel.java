/*
 * Gson model of a clinic's doctors: data.list holds only each doctor's int id and real name.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 门诊的医生列表
 */
public class DocListModel extends BaseModel {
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
             * id is an int, unlike the String ids in FamilyDocAgreementListModel.
             */
            private int id;
            private String realname;

            public int getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }
        }
    }
}
