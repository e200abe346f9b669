/*
 * Declares a class with no members, so it holds no state.
 */
package com.normezo.jjx.ui.task.placeholder;

public class TaskPlaceholderB {

}
