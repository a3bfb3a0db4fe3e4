/*
 * Lazily builds a single Retrofit client for the payment endpoints and hands out one shared
 * IRetrofitServer proxy made from it.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IRetrofitFactory {
    public static Retrofit retrofit;
    private static IRetrofitServer iServer;
    /**
     * Read once, when the class loads, from the payment.url system property, with the built-in
     * address as fallback.
     */
    public static final String BASE_URL=System.getProperty("payment.url", "https://www.payment-service.example");
    public static final String PREFIX="/api/wuye/";
    /**
     * The class lock is taken only while the client is unset, so only the first caller builds it.
     * Relative endpoint paths resolve under BASE_URL + PREFIX, and PREFIX ends in the slash that
     * Retrofit needs.
     */
    public static IRetrofitServer getInstance() {
        if (null == retrofit) {
            synchronized (IRetrofitFactory.class) {
                if (null == retrofit) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(BASE_URL+PREFIX)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    iServer = retrofit.create(IRetrofitServer.class);
                }
            }
        }
        return iServer;
    }

}
