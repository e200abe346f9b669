// Stands in for Fragmentation 1.3's ISupportFragment: the type of a fragment that can be put on a stack.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
