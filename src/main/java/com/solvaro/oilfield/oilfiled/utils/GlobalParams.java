/*
 * Holds a city code in one static field shared across the process.
 */
package com.solvaro.oilfield.oilfiled.utils;

public class GlobalParams {
	public static String citycode;
}
