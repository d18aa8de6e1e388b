// Stand-in for AMap navigation (com.amap.api.navi): a location reported during navigation.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
