// Stand-in for flexbox 1.0's FlexDirection: the value used for the main axis.
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;
}
