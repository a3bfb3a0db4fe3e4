// Stand-in for the UMS open SDK's ExternalSession: the signed session a UMS host app hands over.
package com.chinaums.opensdk.net.action.model;

public class ExternalSession {

    public String signature;
}
