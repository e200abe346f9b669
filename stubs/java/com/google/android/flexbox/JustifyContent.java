// Stand-in for flexbox 1.0's JustifyContent: the value used for how items sit along a line.
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;
}
