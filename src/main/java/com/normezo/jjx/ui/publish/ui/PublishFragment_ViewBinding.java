/*
 * Connects PublishFragment's annotated fields to the views of its inflated layout and routes taps
 * on six of them to PublishFragment.onViewClicked. Each view is looked up by id in the source view
 * and cast to its field's type. The six clickable views are also kept in fields of their own so
 * that unbind can detach their listeners. unbind clears everything and may run once per binding.
 */
package com.normezo.jjx.ui.publish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private PublishFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View tvAddRoomView;

  private View tvSelectRoomView;

  private View tvCreateTaskView;

  private View tvActionView;

  private View tvPassTaskView;

  private View tvPublishTaskView;

  /**
   * Runs on the main thread, and source must hold every listed id. A missing id or a view of the
   * wrong type throws IllegalStateException, and the quoted field text is used in that message.
   */
  @UiThread
  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    this.target = target;

    View view;
    // Views that take a click are first found as plain View and then cast, so the same reference
    // can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_room, "field 'mTvAddRoom' and method 'onViewClicked'");
    target.mTvAddRoom = Utils.castView(view, R.id.tv_add_room, "field 'mTvAddRoom'", TextView.class);
    tvAddRoomView = view;
    // The debouncing listener drops a second tap that arrives before the main thread has
    // re-enabled clicks after the first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_room, "field 'mTvSelectRoom' and method 'onViewClicked'");
    target.mTvSelectRoom = Utils.castView(view, R.id.tv_select_room, "field 'mTvSelectRoom'", TextView.class);
    tvSelectRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWorkDay = Utils.findRequiredViewAsType(source, R.id.tv_work_day, "field 'mTvWorkDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_task, "field 'mTvCreateTask' and method 'onViewClicked'");
    target.mTvCreateTask = Utils.castView(view, R.id.tv_create_task, "field 'mTvCreateTask'", TextView.class);
    tvCreateTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTaskNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_name_desc, "field 'mTvTaskNameDesc'", TextView.class);
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mTvTaskInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_info_desc, "field 'mTvTaskInfoDesc'", TextView.class);
    target.mTvTaskInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_info, "field 'mTvTaskInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onViewClicked'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass_task, "field 'mTvPassTask' and method 'onViewClicked'");
    target.mTvPassTask = Utils.castView(view, R.id.tv_pass_task, "field 'mTvPassTask'", TextView.class);
    tvPassTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_task, "field 'mTvPublishTask' and method 'onViewClicked'");
    target.mTvPublishTask = Utils.castView(view, R.id.tv_publish_task, "field 'mTvPublishTask'", TextView.class);
    tvPublishTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvWorker = Utils.findRequiredViewAsType(source, R.id.rv_worker, "field 'mRvWorker'", RecyclerView.class);
    target.mLlRecommendWorker = Utils.findRequiredViewAsType(source, R.id.ll_recommend_worker, "field 'mLlRecommendWorker'", LinearLayout.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  /**
   * Clears the fragment's view fields, then the listeners on the six clickable views. Afterwards
   * the fragment holds no view, and the views no longer call back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddRoom = null;
    target.mTvAddress = null;
    target.mTvSelectRoom = null;
    target.mTvWorkDay = null;
    target.mTvCreateTask = null;
    target.mTvTaskNameDesc = null;
    target.mTvTaskName = null;
    target.mTvTaskInfoDesc = null;
    target.mTvTaskInfo = null;
    target.mTvAction = null;
    target.mTvPassTask = null;
    target.mTvPublishTask = null;
    target.mRvWorker = null;
    target.mLlRecommendWorker = null;
    target.mSrlContent = null;

    // Each listener is removed before its reference is dropped, so a tap on a view that is still
    // attached no longer reaches onViewClicked.
    tvAddRoomView.setOnClickListener(null);
    tvAddRoomView = null;
    tvSelectRoomView.setOnClickListener(null);
    tvSelectRoomView = null;
    tvCreateTaskView.setOnClickListener(null);
    tvCreateTaskView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvPassTaskView.setOnClickListener(null);
    tvPassTaskView = null;
    tvPublishTaskView.setOnClickListener(null);
    tvPublishTaskView = null;
  }
}
