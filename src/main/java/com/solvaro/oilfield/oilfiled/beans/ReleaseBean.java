package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of fleamarket/save (IRetrofitServer.save). No caller reads its fields.
 */
public class ReleaseBean {
}
