/*
 * Binds the three action TextViews of an UploadPicDialog to their layout ids and clears them on
 * unbind. A missing id or wrong view type makes the constructor throw.
 */
package com.normezo.jjx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class UploadPicDialog_ViewBinding implements Unbinder {
  private UploadPicDialog target;

  @UiThread
  public UploadPicDialog_ViewBinding(UploadPicDialog target) {
    // Looks the views up in the dialog window's decor view, so the dialog content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPicDialog_ViewBinding(UploadPicDialog target, View source) {
    this.target = target;

    target.mTvTakeapic = Utils.findRequiredViewAsType(source, R.id.tv_takeapic, "field 'mTvTakeapic'", TextView.class);
    target.mTvPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_photo_album, "field 'mTvPhotoAlbum'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPicDialog target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTakeapic = null;
    target.mTvPhotoAlbum = null;
    target.mTvCancel = null;
  }
}
