/*
 * An empty class with no fields or methods; whatever it signals comes from its type alone.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

public class RefreshEvent {
}
