// Stands in for AMap search's Inputtips: places whose name or address holds the typed text, answered from the stand-in place table.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        // Without the city limit the city is ignored, while AMap's service still ranks that city's
        // places first.
        for (String[] row : Places.filter(null, query.cityLimit ? query.city : null)) {
            if ((row[Places.NAME] + row[Places.ADDRESS]).contains(query.keyword)) {
                tips.add(new Tip(row[Places.NAME], row[Places.ADDRESS], Places.district(row), Places.point(row)));
            }
        }
        Places.answer(() -> {
            if (listener != null) listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
