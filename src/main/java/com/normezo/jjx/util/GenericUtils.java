/*
 * Uses reflection to build an instance of the type argument at position index in the object's
 * generic superclass. Returns null when the superclass is not parameterized, the argument is not a
 * plain class, or construction fails.
 */
package com.normezo.jjx.util;


import java.lang.reflect.ParameterizedType;

public class GenericUtils {
    public static <T> T createGenericInstance(Object object, int index) {
        try {
            // Works only when a subclass fixes the arguments, e.g. class A extends B<C>, where
            // index 0 yields a new C from its no-argument constructor.
            ParameterizedType parameterizedType = (ParameterizedType) object.getClass().getGenericSuperclass();
            Class clazz = (Class) parameterizedType.getActualTypeArguments()[index];
            return (T) clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }
}
