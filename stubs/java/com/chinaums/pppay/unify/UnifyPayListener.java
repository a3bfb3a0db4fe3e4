// Stand-in for the UMS unify pay plugin's UnifyPayListener: the payment outcome ("0000" = paid).
package com.chinaums.pppay.unify;

public interface UnifyPayListener {

    void onResult(String resultCode, String resultInfo);
}
