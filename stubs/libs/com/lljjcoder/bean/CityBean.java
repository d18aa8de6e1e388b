// Stand-in for the lljjcoder city picker's CityBean: the name of the picked city.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
