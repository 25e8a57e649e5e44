/*
 * Retrofit contract for a form-encoded POST to image/get that sends listIds and type and returns a
 * String for each Long key.
 */
package com.dorrotec.sim3g.android.impl.service;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IImageReceiveService {
    @FormUrlEncoded
    @POST("image/get")
    Call<Map<Long, String>> getImages(@Field("listIds") List<Long> listIds, @Field("type") String type);
}
