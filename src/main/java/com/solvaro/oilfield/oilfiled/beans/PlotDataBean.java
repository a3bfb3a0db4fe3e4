/*
 * An empty class with no fields or methods.
 */
package com.solvaro.oilfield.oilfiled.beans;

public class PlotDataBean {
}
