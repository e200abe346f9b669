// Stand-in for flexbox 1.0's AlignItems: the value used for how items sit across a line.
package com.google.android.flexbox;

public final class AlignItems {
    public static final int STRETCH = 4;
}
