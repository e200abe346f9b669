// Stands in for Fragmentation 1.3's DefaultHorizontalAnimator: screens come and go sideways.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
