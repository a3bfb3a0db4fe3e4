/*
 * Pairs an array of Flies with an int batch id; the array starts null and the id starts at 0.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

/**
 * Default serialization writes the array's elements, so each non-null Flies stored here must
 * itself be Serializable.
 */
public class SecondHandHouseBathId implements Serializable {

    private Flies[] files;
    private int fileBatchId;

    public Flies[] getFiles() {
        return files;
    }

    public void setFiles(Flies[] files) {
        this.files = files;
    }

    public int getFileBatchId() {
        return fileBatchId;
    }

    public void setFileBatchId(int fileBatchId) {
        this.fileBatchId = fileBatchId;
    }
}
