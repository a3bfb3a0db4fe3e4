package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of /api/user/findCollects: {success, result: {content: [MyCollectActivityList]}}.
 */
public class MyCollectActivityBean {
    private MyCollectActivityResult result;

    public MyCollectActivityResult getResult() {
        return result;
    }
}
