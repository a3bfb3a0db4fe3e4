// Stand-in for the UMS open SDK's OpenEnv. No UMS backend environment is configured here.
package com.chinaums.opensdk.cons;

public final class OpenEnv {

    private OpenEnv() {
    }

    /** Null: no UMS backend environment is configured. */
    public static String getBackendEnvironment() {
        return null;
    }
}
