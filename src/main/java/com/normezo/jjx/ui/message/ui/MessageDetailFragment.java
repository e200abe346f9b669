/*
 * Shows one message. The id given to newInstance travels through the fragment arguments into msgId
 * during initView. Once the enter animation ends, the presenter gets the activity and is asked to
 * load that id. The presenter answers through showDetail, which posts ReadMsgEvent and fills in
 * the avatar, nickname and text. For type 2 messages it also appends a colored link whose tap
 * opens a task or order detail screen, chosen by the message status.
 */
package com.normezo.jjx.ui.message.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.message.bean.MsgDetailBean;
import com.normezo.jjx.ui.message.event.ReadMsgEvent;
import com.normezo.jjx.ui.message.presenter.MsgDetailPresenterImpl;
import com.normezo.jjx.ui.message.view.MsgDetailContract;
import com.normezo.jjx.ui.mine.ui.MyTaskDetailFragment;
import com.normezo.jjx.ui.mine.ui.OrderDetailFragment;
import com.normezo.jjx.ui.task.ui.TaskDetailFragment;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.util.ResourceUtils;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class MessageDetailFragment extends BaseFragment<MsgDetailPresenterImpl>
        implements MsgDetailContract.MsgDetailView {

    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Copied from the "msgId" argument in initView and sent to loadDetail once the enter animation
     * ends.
     */
    private int msgId;

    /**
     * Stores the id under the "msgId" key that initView reads back, so getArguments only holds it
     * when the fragment is created here.
     */
    public static MessageDetailFragment newInstance(int msgId) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("msgId", msgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_detail;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("消息详情");
        msgId = getArguments().getInt("msgId");
    }

    @Override
    protected void initData() {
    }

    /**
     * Loading waits for the end of the enter transition; the presenter is handed the host activity
     * through setContext before loadDetail runs with the id read in initView.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        mPresenter.setContext(_mActivity);
        mPresenter.loadDetail(msgId);
    }

    @Override
    public void showDetail(MsgDetailBean bean) {
        // Tell the message list that this message has been opened
        EventBusActivityScope.getDefault(_mActivity).post(new ReadMsgEvent());
        GlideUtils.displayUrlRounded(bean.getUser_face(), mIvHeadPortrait, 4);
        mTvNick.setText(bean.getUser_nick());
        // Type 1 is plain text and type 2 adds the link below; any other type leaves the content
        // view unchanged.
        if (1 == bean.getMsg_type())
            mTvContent.setText(bean.getMsg_text());
        else if (2 == bean.getMsg_type()) {

            // Example: text "abc" becomes "abc 查看详情>>" (10 chars); the span runs from index 4
            // (length 3 plus the space) to 10, so it covers only the link label and not the space.
            String fullStr = bean.getMsg_text() + " 查看详情>>";
            SpannableStringBuilder spanStr = new SpannableStringBuilder(fullStr);
            // Highlight the trailing "view details" link
            spanStr.setSpan(new ClickableSpan() {
                // The span's onClick is empty, so it only recolors the label; taps are handled by
                // the TextView click listener set below.
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ResourceUtils.getColor(R.color.color_FF7919));
                }
            }, bean.getMsg_text().length() + 1, fullStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod lets the TextView pass touches on to the clickable span.
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            mTvContent.setText(spanStr);

            // Open the task or order the message refers to
            mTvContent.setOnClickListener(v -> {
                // The target screen depends only on msg_status and always receives detail_id; a
                // status outside the listed cases, such as 1, makes the tap do nothing.
                switch (bean.getMsg_status()) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 9:
                        start(MyTaskDetailFragment.newInstance(bean.getDetail_id()));
                        break;
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                        start(OrderDetailFragment.newInstance(bean.getDetail_id()));
                        break;
                    case 6:
                        start(TaskDetailFragment.newInstance(bean.getDetail_id()));
                }
            });
        }
    }
}
