/*
 * Hosts the message detail screen: reads the "msgId" int extra from the launching intent (0 when
 * it is absent) and builds MessageDetailFragment with it as the root fragment inside fl_container
 * of activity_message_detail.
 */
package com.normezo.jjx.ui.message.ui;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseActivity;

import me.yokeyword.fragmentation.SupportFragment;

public class MessageDetailActivity extends BaseActivity {

    private int msgId;

    @Override
    protected SupportFragment getRootFragment() {
        msgId = getIntent().getIntExtra("msgId", 0);
        return MessageDetailFragment.newInstance(msgId);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fl_container;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_detail;
    }
}
