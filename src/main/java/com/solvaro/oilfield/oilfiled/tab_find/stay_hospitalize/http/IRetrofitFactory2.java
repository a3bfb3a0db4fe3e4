/*
 * Lazily builds a second Retrofit client and IRetrofitServer proxy for the portal host, with the
 * same double-checked locking. Its static state is separate from IRetrofitFactory, so the two
 * clients coexist, each exposing the same interface against a different base.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IRetrofitFactory2 {

    public static Retrofit retrofit;
    private static IRetrofitServer iServer;

    public static final String PREFIX = "/api/";
    /**
     * Fixed at class initialization from the portal2.url property. With PREFIX appended, paths
     * such as house/houseCj resolve under /api/ on that host.
     */
    public static final String BASE_URL = System.getProperty("portal2.url", "https://www.portal.example");

    public static IRetrofitServer getInstance() {

        if (retrofit == null) {
            synchronized (IRetrofitFactory2.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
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
