/*
 * Declares an empty class with no fields or methods.
 */
package com.solvaro.oilfield.oilfiled.utils;

public class MyLocationListener {
}
