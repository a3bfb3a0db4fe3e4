/*
 * Lazily builds one Retrofit client and its IRetrofitServer proxy for the hotel host. It uses
 * double-checked locking on the class, so concurrent first callers create the client only once,
 * and every later call returns the same proxy.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IRetrofitFactory {

    public static Retrofit retrofit;
    private static IRetrofitServer iServer;

    public static final String PREFIX = "/slgjeh/";
    /**
     * Read once when the class initializes, so setting the hotel.url property later has no effect.
     * Appending PREFIX gives a base that ends in a slash, which Retrofit requires, and relative
     * paths such as user/sendAppVersion resolve under /slgjeh/.
     */
    public static final String BASE_URL = System.getProperty("hotel.url", "http://203.0.113.10");

    public static IRetrofitServer getInstance(){

        if (retrofit == null){
            synchronized (IRetrofitFactory.class){
                if (retrofit == null){
                    retrofit =  new Retrofit.Builder()
                            .baseUrl(BASE_URL + PREFIX)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    iServer = retrofit.create(IRetrofitServer.class);
                }
            }
        }

        return iServer;
    }

}
