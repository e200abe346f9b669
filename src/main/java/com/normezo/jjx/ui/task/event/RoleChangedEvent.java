/*
 * Has no data, so receivers react only to its arrival.
 */
package com.normezo.jjx.ui.task.event;

public class RoleChangedEvent {
    //师傅角色已修改
}
