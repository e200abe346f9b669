// Stand-in for SmartRefreshLayout 1.0.5's SpinnerStyle: how a header or footer moves; Translate moves it with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
