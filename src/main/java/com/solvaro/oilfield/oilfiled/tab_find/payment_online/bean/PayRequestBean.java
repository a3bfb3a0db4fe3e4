/*
 * Declares an empty class with no fields or methods.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

public class PayRequestBean {
}
