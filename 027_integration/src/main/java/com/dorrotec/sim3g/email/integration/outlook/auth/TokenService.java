/*
 * Retrofit interface for the tenant's OAuth token endpoint. Each method sends a form-encoded POST
 * to /{tenantid}/oauth2/v2.0/token, with the tenant in the path and the client credentials, grant
 * type, code or refresh token, and redirect URI as form fields. The result is decoded into
 * TokenJSON by the Jackson converter that AuthHelper installs.
 */
package com.dorrotec.sim3g.email.integration.outlook.auth;

import com.dorrotec.sim3g.email.integration.outlook.json.TokenJSON;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TokenService {
    @FormUrlEncoded
    @POST("/{tenantid}/oauth2/v2.0/token")
    Call<TokenJSON> getAccessTokenFromAuthCode(
        @Path("tenantid") String tenant,
        @Field("client_id") String clientId,
        @Field("client_secret") String clientSecret,
        @Field("grant_type") String grantType,
        @Field("code") String code,
        @Field("redirect_uri") String redirectUri
    );

    /**
     * AuthHelper.ensureTokens calls this variant with grant type "refresh_token" when the stored
     * tokens have expired.
     */
    @FormUrlEncoded
    @POST("/{tenantid}/oauth2/v2.0/token")
    Call<TokenJSON> getAccessTokenFromRefreshToken(
        @Path("tenantid") String tenant,
        @Field("client_id") String clientId,
        @Field("client_secret") String clientSecret,
        @Field("grant_type") String grantType,
        @Field("refresh_token") String refreshToken,
        @Field("redirect_uri") String redirectUri
    );
}
