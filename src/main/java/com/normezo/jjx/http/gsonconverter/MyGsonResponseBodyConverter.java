/*
 * Converts a response body to the target type with the Gson adapter, first checking its JSON for a
 * server message to show as a toast.
 */
package com.normezo.jjx.http.gsonconverter;

import android.os.Handler;
import android.os.Looper;

import okhttp3.ResponseBody;

import com.normezo.jjx.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import retrofit2.Converter;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONException;
import org.json.JSONObject;

final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // The body is read once into a string because it is parsed twice, first by JSONObject and
        // then by Gson.
        String response = value.string();
        try {
            verify(response);
            return adapter.read(gson.newJsonReader(new StringReader(response)));
        } finally {
            value.close();
        }
    }

    private void verify(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // A missing "show" field or JSON that is not an object throws JSONException, which is
            // caught below: no toast appears, but conversion goes on.
            if (0 != object.getInt("show")) { //弹出吐司
                // Posting to the main looper lets the toast be shown from whatever thread runs the
                // conversion; a message equal to the success text is not shown.
                mHandler.post(() -> {
                    try {
                        if (!"处理成功".equals(object.getString("msg"))) {
                            ToastUtils.showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
