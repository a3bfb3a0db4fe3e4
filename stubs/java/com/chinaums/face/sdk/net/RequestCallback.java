// Stand-in for the UMS face SDK's request callback: the outcome of a request to the UMS service
// ("0000" = success, with the reply).
package com.chinaums.face.sdk.net;

import com.chinaums.opensdk.net.base.NormalBaseResponse;

public interface RequestCallback {

    void onResult(String respCode, String respInfo, NormalBaseResponse response);
}
