// Stands in for the desugar runtime's ThrowableExtension, which the build tool puts in for Throwable calls.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
