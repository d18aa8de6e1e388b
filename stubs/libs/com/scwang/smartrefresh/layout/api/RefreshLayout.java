// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the type the refresh callbacks receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
