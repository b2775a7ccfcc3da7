/*
 * Builds a Retrofit client for AdsApi with a Gson converter; each call to createService makes a
 * new client.
 */
package com.sc.englishtomalayalamhindidictionary.customutil;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Retrofit resolves the relative paths in AdsApi against this value and requires it to end
     * with "/".
     */
    public static String baseUrl = "https://203.0.113.10:3004/";

    public static AdsApi createService(){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);


        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(logging).build())
                .build();
        return retrofit.create(AdsApi.class);
    }
}
