// Stand-in for flexbox 1.0's FlexWrap: the value used for whether items wrap onto new lines.
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int WRAP = 1;
}
