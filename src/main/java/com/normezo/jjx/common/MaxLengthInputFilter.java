package com.normezo.jjx.common;

import android.text.InputFilter;

/**
 * Keeps a field's text to at most the given number of characters.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {

    public MaxLengthInputFilter(int max) {
        super(max);
    }
}
