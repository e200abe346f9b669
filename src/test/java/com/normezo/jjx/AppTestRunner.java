package com.normezo.jjx;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Robolectric's runner that also ends the test's screens, so that nothing of theirs runs into the next test. */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
            loader.loadClass(TestSupport.class.getName()).getMethod("endScreens").invoke(null);
            // The app tells Glide its tag id once, as a process starts; the next test starts the app again.
            Field tagId = loader.loadClass("com.bumptech.glide.request.target.ViewTarget").getDeclaredField("tagId");
            tagId.setAccessible(true);
            tagId.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
