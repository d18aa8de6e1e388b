// Stand-in for jzxiang pickerview: what the time picker dialog asks for.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
