// Stand-in for the UMS face SDK's RegistAction: the app registration request (signed timestamp and
// nonce) and its reply.
package com.chinaums.face.sdk.action;

import com.chinaums.opensdk.net.base.NormalActVerRequest;
import com.chinaums.opensdk.net.base.NormalBaseResponse;

public class RegistAction {

    public static class Request extends NormalActVerRequest {
        public String timestamp;

        public String nonce;

        public String signature;

        @Override
        public String getActionUri() {
            return "face-recognition/regist";
        }

        @Override
        public String getActionVersion() {
            return "v1";
        }
    }

    public static class Response extends NormalBaseResponse {
    }
}
