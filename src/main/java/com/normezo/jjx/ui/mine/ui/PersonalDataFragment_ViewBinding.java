/*
 * Binds PersonalDataFragment's views from the inflated layout and forwards clicks from six of them
 * to onViewClicked. The constructor finds each required id and casts it to the field's type. Each
 * clickable view is kept in its own field so that unbind can detach its listener later. unbind
 * clears the fragment's fields and the listeners, and a second call throws.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

/**
 * A ButterKnife Unbinder for this fragment's bound views.
 */
public class PersonalDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; a null value marks the bindings as cleared.
   */
  private PersonalDataFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewChildBack;

  private View viewSave;

  private View viewHeadPortrait;

  private View viewUpdateFace;

  private View viewUserCardZm;

  private View viewUserCardFm;

  /**
   * findRequiredView throws if an id is missing from the layout, and its message names the field
   * and method given in the description string.
   */
  @UiThread
  public PersonalDataFragment_ViewBinding(final PersonalDataFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    viewChildBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on save reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
    target.mIvHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    viewHeadPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_face, "field 'mTvUpdateFace' and method 'onViewClicked'");
    target.mTvUpdateFace = Utils.castView(view, R.id.tv_update_face, "field 'mTvUpdateFace'", TextView.class);
    viewUpdateFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four text fields have no click handler, so they are found and cast in one step and no
    // view is kept for them.
    target.mEtNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'mEtNick'", EditText.class);
    target.mEtTrueName = Utils.findRequiredViewAsType(source, R.id.et_truename, "field 'mEtTrueName'", EditText.class);
    target.mEtUserCard = Utils.findRequiredViewAsType(source, R.id.et_usercard, "field 'mEtUserCard'", EditText.class);
    target.mEtUserJobNum = Utils.findRequiredViewAsType(source, R.id.et_user_job_num, "field 'mEtUserJobNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_usercard_zm, "field 'mIvUserCardZm' and method 'onViewClicked'");
    target.mIvUserCardZm = Utils.castView(view, R.id.iv_usercard_zm, "field 'mIvUserCardZm'", ImageView.class);
    viewUserCardZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_usercard_fm, "field 'mIvUserCardFm' and method 'onViewClicked'");
    target.mIvUserCardFm = Utils.castView(view, R.id.iv_usercard_fm, "field 'mIvUserCardFm'", ImageView.class);
    viewUserCardFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every bound field and then removes the six click listeners, so the views no longer hold
   * a reference to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalDataFragment target = this.target;
    // A second unbind, or one after the bindings are cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChildBack = null;
    target.mTvSave = null;
    target.mIvHeadPortrait = null;
    target.mTvUpdateFace = null;
    target.mEtNick = null;
    target.mEtTrueName = null;
    target.mEtUserCard = null;
    target.mEtUserJobNum = null;
    target.mIvUserCardZm = null;
    target.mIvUserCardFm = null;

    viewChildBack.setOnClickListener(null);
    viewChildBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewHeadPortrait.setOnClickListener(null);
    viewHeadPortrait = null;
    viewUpdateFace.setOnClickListener(null);
    viewUpdateFace = null;
    viewUserCardZm.setOnClickListener(null);
    viewUserCardZm = null;
    viewUserCardFm.setOnClickListener(null);
    viewUserCardFm = null;
  }
}
