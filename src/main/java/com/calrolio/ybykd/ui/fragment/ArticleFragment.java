/*
 * Supplies its base fragment with the tab value "1" and an ArticlefragmentAdapter built from the
 * fragment's context; all other behavior comes from BaseHealthFragment.
 */
package com.calrolio.ybykd.ui.fragment;

import com.calrolio.ybykd.base.BaseHealthFragment;
import com.calrolio.ybykd.ui.adapter.ArticlefragmentAdapter;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;

public class ArticleFragment extends BaseHealthFragment {

    @Override
    protected String setTab() {
        return "1";
    }

    @Override
    public BaseRecycleViewAdapter setAdapter() {
        return new ArticlefragmentAdapter(context);
    }
}
