package com.cyrovex.adelesingle.server;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Builds the Retrofit services on Request.BASE_URL, read at each call, so a changed base URL is
 * used by the next service made.
 */
public class ServiceGenerator {

    public static <S> S createServiceHeader(Class<S> serviceClass) {
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(Request.BASE_URL)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("Accept", Request.valueHeader);
                    }
                })
                .build();
        return adapter.create(serviceClass);
    }
}
