/*
 * Gson model of the signing-application list: data.list holds one row per application with its id,
 * assigned doctor, the person signed for and the add time.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 家庭医生签约申请列表: user_id 为分配的医生, 未分配时为空
 */
public class ApplySignListModel extends BaseModel {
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
            /**
             * This is a String, so the empty value of an unassigned application parses as is; test
             * it for empty or null before treating the row as having a doctor.
             */
            private String user_id;
            private String family_name;
            private String family_phone;
            private String doctor_name;
            private String addtime;

            public int getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getFamily_name() {
                return family_name;
            }

            public String getFamily_phone() {
                return family_phone;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
