/*
 * Declares the Retrofit call that posts a JSON body to fetch ad settings and returns the reply as
 * an untyped JsonElement.
 */
package com.sc.englishtomalayalamhindidictionary.customutil;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AdsApi {

    @POST("Application/getAdsSettings")
    @Headers("Content-Type: application/json")
    Call<JsonElement> fetchAdsSettings(@Body RequestBody param);


}
