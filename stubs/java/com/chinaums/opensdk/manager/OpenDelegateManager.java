// Stand-in for the UMS open SDK's OpenDelegateManager: the process delegate through which a UMS host
// app names itself and hands over its session. No UMS host app is present here, so the client has
// no name and there is no session.
package com.chinaums.opensdk.manager;

import com.chinaums.opensdk.net.action.model.ExternalSession;

public final class OpenDelegateManager {

    private static final ProcessDelegate PROCESS_DELEGATE = new ProcessDelegate();

    private OpenDelegateManager() {
    }

    public static ProcessDelegate getProcessDelegate() {
        return PROCESS_DELEGATE;
    }

    public static class ProcessDelegate {

        private final Client client = new Client();

        public Client getClient() {
            return client;
        }

        /** Null: no host app has handed over a session. */
        public ExternalSession getExternalSessionBean() {
            return null;
        }
    }

    public static class Client {

        /** Null: no host app is registered. */
        public String getAppName() {
            return null;
        }
    }
}
