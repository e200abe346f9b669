/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.normezo.jjx.ui.task.placeholder;

public class TaskPlaceholderA {
}
