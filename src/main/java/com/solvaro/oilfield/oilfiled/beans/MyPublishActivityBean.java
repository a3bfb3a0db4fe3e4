package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of /api/user/findPublish: {success, result: {content: [MyPublishActivityBeanList]}}.
 */
public class MyPublishActivityBean {
    private MyPublishActivityResulr result;

    public MyPublishActivityResulr getResult() {
        return result;
    }
}
