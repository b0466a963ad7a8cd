/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.j365.finance.event;

public class UpdateConfig {
}
