package com.normezo.jjx.http.gsonconverter;

import b.ad;
import b.af;

import com.google.b.c.a_2;
import com.google.b.f;
import com.google.b.x;

import d.e;
import d.n;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class MyGsonConverterFactory extends e.a_2 {

    public static MyGsonConverterFactory create() {
        // Each call builds a new default instance, so two factories made this way share nothing.
        return create(new f());
    }

    public static MyGsonConverterFactory create(f gson) {
        return new MyGsonConverterFactory(gson);
    }

    private final f gson;

    private MyGsonConverterFactory(f gson) {
        // Fails at construction on null rather than later, at the first request or response
        // conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override public e<af, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                           n retrofit) {
        // Both directions look up the adapter from the declared type alone, so request and
        // response use the same mapping.
        x<?> adapter = gson.a(a_2.b(type));
        return new MyGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public e<?, ad> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                            Annotation[] methodAnnotations, n retrofit) {
        x<?> adapter = gson.a(a_2.b(type));
        return new MyGsonRequestBodyConverter<>(gson, adapter);
    }
}
