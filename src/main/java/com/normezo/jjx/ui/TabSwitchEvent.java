/*
 * Carries the index of the tab to switch to, one of MainFragment's TAB_ constants.
 */
package com.normezo.jjx.ui;

public class TabSwitchEvent {
    private int tabIndex;

    public TabSwitchEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
