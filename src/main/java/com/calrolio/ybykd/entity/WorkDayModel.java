/*
 * Turns one list of day flags into two comma-joined forms through a shared join.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 出诊日: 七个标记依次为周一到周日,
 * 例如周一、周三选中时 getWeekString() 为 "周一,周三",getWeekNum() 为 "1,3"
 */
public class WorkDayModel {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private List<Boolean> workdays;

    public WorkDayModel(List<Boolean> workdays) {
        this.workdays = workdays;
    }

    public String getWeekString() {
        return join(true);
    }

    public String getWeekNum() {
        return join(false);
    }

    /**
     * Index i yields WEEK[i] or i + 1, and a comma is added only when sb is non-empty. Flags
     * false,true,false,false,true,false,false give "周二,周五" or "2,5".
     */
    private String join(boolean zh) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < workdays.size(); i++) {
            if (workdays.get(i)) {
                sb.append(sb.length() == 0 ? "" : ",").append(zh ? WEEK[i] : String.valueOf(i + 1));
            }
        }
        return sb.toString();
    }
}
