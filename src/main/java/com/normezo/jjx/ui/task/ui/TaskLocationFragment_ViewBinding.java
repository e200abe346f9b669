/*
 * Assigns the task location fragment's map view field from the layout's mapView and clears it on
 * unbind, which may run only once.
 */
package com.normezo.jjx.ui.task.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.normezo.jjx.R;

public class TaskLocationFragment_ViewBinding implements Unbinder {
    private TaskLocationFragment target;

    @UiThread
    public TaskLocationFragment_ViewBinding(TaskLocationFragment target, View source) {
        this.target = target;

        // Throws if the layout has no mapView of type MapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskLocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind fail at the check above.
        this.target = null;

        target.mMapView = null;
    }
}
