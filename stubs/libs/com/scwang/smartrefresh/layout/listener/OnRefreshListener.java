// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): called when the user pulls down.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
