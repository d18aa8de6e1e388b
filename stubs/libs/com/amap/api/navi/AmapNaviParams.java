// Stand-in for AMap navigation (com.amap.api.navi): the route request (its start point is not used).
package com.amap.api.navi;

public class AmapNaviParams {
    public AmapNaviParams(Object start) {
    }
}
