/*
 * Connects CreateWorkerTaskFragment to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it. It then gives the submit, more and role labels
 * debouncing click listeners that forward to onViewClicked. The three clickable views are kept so
 * that unbind can remove their listeners. unbind clears all eleven view fields of the fragment and
 * works only once, because it nulls target first and throws on a repeat.
 */
package com.normezo.jjx.ui.publish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class CreateWorkerTaskFragment_ViewBinding implements Unbinder {
  private CreateWorkerTaskFragment target;

  /**
   * Kept only so that unbind can detach the listener that is set on this view below.
   */
  private View viewSubmitTask;

  private View viewMore;

  private View viewRole;

  @UiThread
  public CreateWorkerTaskFragment_ViewBinding(final CreateWorkerTaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // is not the expected class, so a layout missing any of these ids fails at bind time.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtTaskName = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'mEtTaskName'", EditText.class);
    target.mEtTaskPrice = Utils.findRequiredViewAsType(source, R.id.et_task_price, "field 'mEtTaskPrice'", EditText.class);
    target.mEtTaskInfo = Utils.findRequiredViewAsType(source, R.id.et_task_info, "field 'mEtTaskInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_task, "field 'mTvSubmitTask' and method 'onViewClicked'");
    target.mTvSubmitTask = Utils.castView(view, R.id.tv_submit_task, "field 'mTvSubmitTask'", TextView.class);
    viewSubmitTask = view;
    // DebouncingOnClickListener drops a click that comes right after an earlier one, so a fast
    // double tap on submit does not reach createTask twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mEtTaskSinglePrice = Utils.findRequiredViewAsType(source, R.id.et_task_single_price, "field 'mEtTaskSinglePrice'", EditText.class);
    target.mEtTaskNum = Utils.findRequiredViewAsType(source, R.id.et_task_num, "field 'mEtTaskNum'", EditText.class);
    target.mEtTaskUnit = Utils.findRequiredViewAsType(source, R.id.et_task_unit, "field 'mEtTaskUnit'", EditText.class);
    // The role label both fills mTvRole and, through onViewClicked, starts the role lookup.
    view = Utils.findRequiredView(source, R.id.tv_role, "field 'mTvRole' and method 'onViewClicked'");
    target.mTvRole = Utils.castView(view, R.id.tv_role, "field 'mTvRole'", TextView.class);
    viewRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateWorkerTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mEtTaskName = null;
    target.mEtTaskPrice = null;
    target.mEtTaskInfo = null;
    target.mTvSubmitTask = null;
    target.mTvMore = null;
    target.mRvRecommend = null;
    target.mEtTaskSinglePrice = null;
    target.mEtTaskNum = null;
    target.mEtTaskUnit = null;
    target.mTvRole = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the unbound fragment.
    viewSubmitTask.setOnClickListener(null);
    viewSubmitTask = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewRole.setOnClickListener(null);
    viewRole = null;
  }
}
