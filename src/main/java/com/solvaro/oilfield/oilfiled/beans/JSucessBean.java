/*
 * Serializable wrapper around a single JBean result that is null until set.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

public class JSucessBean implements Serializable {

    JBean result;

    public JBean getResult() {
        return result;
    }

    public void setResult(JBean result) {
        this.result = result;
    }
}
