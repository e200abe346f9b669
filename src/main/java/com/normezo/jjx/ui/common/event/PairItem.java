/*
 * Mutable pair of an int index and a String label, both public fields.
 */
package com.normezo.jjx.ui.common.event;

public class PairItem {

    public int index;
    public String label;

    public PairItem(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
