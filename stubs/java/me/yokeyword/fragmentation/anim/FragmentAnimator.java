// Stands in for Fragmentation 1.3's FragmentAnimator: the animator an activity names for its stack.
package me.yokeyword.fragmentation.anim;

/**
 * Names how stack changes would move. This stand-in draws no transition, so every start and pop is
 * complete as soon as its transaction runs.
 */
public class FragmentAnimator {
}
