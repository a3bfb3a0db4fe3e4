/*
 * Request and response types for the bind-face action. Request carries token, pic and
 * appCustomerId and supplies its URI path and version "v1", while Response adds nothing to its
 * base.
 */
package com.chinaums.face.sdk.action;

import com.chinaums.opensdk.net.base.NormalActVerRequest;
import com.chinaums.opensdk.net.base.NormalBaseResponse;

public class BindFaceAction {
    public static class Request extends NormalActVerRequest {
        public String token;

        public String pic;

        public String appCustomerId;


        @Override
        public String getActionUri() {
            return "face-recognition/bind-face";
        }

        @Override
        public String getActionVersion() {
            return "v1";
        }


    }

    public static class Response extends NormalBaseResponse {


    }
}
