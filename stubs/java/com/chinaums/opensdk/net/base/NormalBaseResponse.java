// Stand-in for the UMS open SDK's NormalBaseResponse, the base of the UMS action replies. No UMS
// server can be reached here, so no reply is ever made.
package com.chinaums.opensdk.net.base;

public class NormalBaseResponse {
}
