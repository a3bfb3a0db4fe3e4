// Stand-in for the UMS open SDK's NormalActVerRequest: a request to one UMS action at one version.
package com.chinaums.opensdk.net.base;

public abstract class NormalActVerRequest {

    public abstract String getActionUri();

    public abstract String getActionVersion();
}
