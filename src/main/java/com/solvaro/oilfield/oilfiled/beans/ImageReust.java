/*
 * Gson target for the image list of one batch. result keeps the server's order and stays null when
 * the key is absent.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;

/**
 * Reply of /api/article/findAllByBatchId: {success, result: [{articlePath}]}.
 */
public class ImageReust {
    private boolean success;
    private ArrayList<ReustImageObj> result;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<ReustImageObj> getResult() {
        return result;
    }
}
