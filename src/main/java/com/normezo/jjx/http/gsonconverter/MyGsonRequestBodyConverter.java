package com.normezo.jjx.http.gsonconverter;

import b.ad;
import b.x;

import c.c_2;

import com.google.b.d.d_2;
import com.google.b.f;

import d.e;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

final class MyGsonRequestBodyConverter<T> implements e<T, ad> {
    /**
     * This charset must match UTF_8 used by the writer below, or the declared charset and the body
     * bytes would disagree.
     */
    private static final x MEDIA_TYPE = x.a("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final f gson;
    private final com.google.b.x<T> adapter;

    MyGsonRequestBodyConverter(f gson, com.google.b.x<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public ad convert(T value) throws IOException {
        c_2 buffer = new c_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.d(), UTF_8);
        d_2 jsonWriter = gson.a(writer);
        adapter.a(jsonWriter, value);
        // Keep this close ahead of the read below: OutputStreamWriter holds encoded text until
        // flushed, so reading first could miss output.
        jsonWriter.close();
        return ad.a(MEDIA_TYPE, buffer.s());
    }
}
