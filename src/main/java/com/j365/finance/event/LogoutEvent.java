/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.j365.finance.event;

public class LogoutEvent {
}
