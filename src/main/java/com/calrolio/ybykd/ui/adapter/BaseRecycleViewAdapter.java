/*
 * Keeps the item list for the adapters here in the untyped datas field and reports its size as the
 * item count; subclasses only inflate and bind rows. setDatas stores the given list object itself,
 * so refreshDatas empties that same list in place.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类,数据放在 datas 中
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List datas = new ArrayList();

    public List getDatas() {
        return datas;
    }

    public void setDatas(List datas) {
        this.datas = datas;
    }

    /** 清空数据(刷新时在新数据到达后调用) */
    public void refreshDatas() {
        datas.clear();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
