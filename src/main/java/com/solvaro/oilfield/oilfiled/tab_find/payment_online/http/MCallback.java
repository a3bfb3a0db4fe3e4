/*
 * Base Retrofit callback for PayBaseBean<String> replies that subclasses extend. The default
 * onResponse reads the status code only when a body arrived, discards it and swallows any
 * exception, while onFailure does nothing.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.http;

import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayBaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MCallback<T> implements Callback<PayBaseBean<String>> {
    @Override
    public void onResponse(Call<PayBaseBean<String>> call, Response<PayBaseBean<String>> response) {
        try {
            if (response.body() != null) {
                response.code();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<PayBaseBean<String>> call, Throwable t) {
    }
}
