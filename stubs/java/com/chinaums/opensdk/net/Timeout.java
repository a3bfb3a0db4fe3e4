// Stand-in for the UMS open SDK's Timeout: how long a request to UMS may take.
package com.chinaums.opensdk.net;

public enum Timeout {
    NORMAL
}
