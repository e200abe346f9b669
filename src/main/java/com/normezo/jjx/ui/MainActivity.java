/*
 * Hosts MainFragment as the root fragment, placed in fl_container of the activity_main layout,
 * through the three methods it overrides from BaseActivity.
 */
package com.normezo.jjx.ui;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseActivity;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseActivity {
    @Override
    protected SupportFragment getRootFragment() {
        return MainFragment.newInstance();
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fl_container;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }
}
