// Stand-in for the UMS open SDK's EnvDataBean: the environment data sent with a UMS request.
package com.chinaums.opensdk.net.action.model;

public class EnvDataBean {

    public String appName;
    public String backendEnvironment;
    public ExternalSession externalSession;
}
