// Stand-in for the UMS unify pay plugin's UnifyPayRequest: the channel ("01" WeChat, "02" Alipay)
// and the channel's pay data from the payment order.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    public String payChannel;
    public String payData;

    public UnifyPayRequest() {
    }
}
