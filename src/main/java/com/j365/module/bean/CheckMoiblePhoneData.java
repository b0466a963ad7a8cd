/*
 * Reply envelope whose data is left untyped as Object.
 */
package com.j365.module.bean;

public class CheckMoiblePhoneData extends Bean<Object> {
}
