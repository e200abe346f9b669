package com.normezo.jjx.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.ParameterizedType;

public class GenericUtils {
    /**
     * Instantiates the index-th type argument of the object's direct generic superclass through
     * its no-arg constructor. Returns null on cast or instantiation failure. An out-of-range index
     * throws.
     */
    public static <T> T createGenericInstance(Object object, int index) {
        try {
            ParameterizedType parameterizedType = (ParameterizedType) object.getClass().getGenericSuperclass();
            Class clazz = (Class) parameterizedType.getActualTypeArguments()[index];
            return (T) clazz.newInstance();
        } catch (InstantiationException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (ClassCastException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }
}
