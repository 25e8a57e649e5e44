/*
 * Builds the OAuth sign-in URL and exchanges authorization codes or refresh tokens for tokens at
 * the tenant's token endpoint. Each public method first calls loadConfig, which fills the shared
 * static app id, secret and redirect URL from the parameter service and BASE_URL. That shared
 * state keeps the redirect_uri in the token request equal to the one sent in the login URL. Code
 * exchange uses a JAX-RS client, while token refresh goes through the Retrofit TokenService.
 * Results come back as TokenJSON parsed by Jackson.
 */
package com.dorrotec.sim3g.email.integration.outlook.auth;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.email.integration.outlook.json.TokenJSON;
import com.dorrotec.sim3g.email.integration.outlook.service.IEmailIntegrationService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

import java.io.IOException;
import java.util.Calendar;
import java.util.UUID;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class AuthHelper {

    // Constant values for the authorization and resource URLs
    private static final String authority = "login.microsoftonline.com";
    private static final String scheme = "https";
    private static final String authorizeUrl = "//login.microsoftonline.com/common/oauth2/v2.0/authorize";

    // The scopes required by the app
    private static String[] scopes = {
        "openid",
        "offline_access",
        "profile",
        "User.Read",
        "Mail.Read",
        "Calendars.ReadWrite",
        "Contacts.Read",
        "MailboxSettings.Read"
    };

    /**
     * Static state shared by all callers and overwritten by every loadConfig call, so it reflects
     * the most recent BASE_URL.
     */
    private static String appId = null;
    private static String appPassword = null;
    private static String redirectUrl = null;

    /**
     * Joins the scope array with single spaces; trim drops the trailing space, giving "openid
     * offline_access profile ... MailboxSettings.Read".
     */
    private static String getScopes() {
        StringBuilder sb = new StringBuilder();
        for (String scope: scopes) {
            sb.append(scope + " ");
        }
        return sb.toString().trim();
    }

    private static void loadConfig(String BASE_URL) {
        IGetParam param = ServiceManager.get(IGetParam.class);
		try {
			appId = param.getString("sim3gm.agenda.integracao.outlook.identificador", "YOUR_APP_ID");
			appPassword = param.getString("sim3gm.agenda.integracao.outlook.senha", "YOUR_APP_SECRET");
		} catch (WSException e) {
			Log.getLogger().error(e.getMessage(), e);
		}

        redirectUrl = BASE_URL + "/ID_/email/integration.index.ws";
    }

    /**
     * response_type "code id_token" with response_mode form_post makes the provider POST the code
     * and ID token back to redirectUrl. The state and nonce UUIDs go in as their string form, so
     * the caller must keep them to check the reply.
     */
    public static String getLoginUrl(String BASE_URL, UUID state, UUID nonce) {
        loadConfig(BASE_URL);

        // Build the authorization URL
        UriBuilder builder = UriBuilder
        .fromPath(authorizeUrl)
        .scheme(scheme)
        .queryParam("client_id", appId)
        .queryParam("redirect_uri", redirectUrl)
        .queryParam("response_type", "code id_token")
        .queryParam("scope", getScopes())
        .queryParam("state", state)
        .queryParam("nonce", nonce)
        .queryParam("response_mode", "form_post");

        return builder.toTemplate();
    }

    /**
     * Any status other than 200 raises OutlookAuthException without reading the body; on 200 the
     * whole body is mapped into TokenJSON.
     */
    public static TokenJSON getTokenFromAuthCode(
            String BASE_URL,
            String authCode,
            String tenantId) throws Exception {

        loadConfig(BASE_URL);

        Response response = getTokken(tenantId, appId, appPassword, "authorization_code", authCode);

        if (response.getStatus() != 200) {
        	throw new OutlookAuthException("Outlook integration : erro of the authentication in get token");
        }

        String responseAsString = response.readEntity(String.class);
        ObjectMapper mapper = new ObjectMapper();
        TokenJSON tokenJson = mapper.readValue(responseAsString, TokenJSON.class);

        return tokenJson;
    }

    /**
     * Sends the code as a form-encoded POST to the tenant-specific token URL. redirect_uri is
     * taken from the static field, so loadConfig must have run with the same BASE_URL that built
     * the login URL.
     */
    private static Response getTokken(String tenantId, String clientId, String clientSecret, String grantType, String code) {

    	Form form = new Form();
    	form.param("client_id", clientId);
    	form.param("grant_type", grantType);
    	form.param("code", code);
    	form.param("redirect_uri", redirectUrl);
    	form.param("client_secret", clientSecret);

        final String REST_URI = "https://login.microsoftonline.com/" + tenantId + "/oauth2/v2.0/token";

        IEmailIntegrationService service = ServiceManager.get(IEmailIntegrationService.class);

    	Client client = ClientBuilder.newClient();
        Response response = client.target(REST_URI)
        		.request()
        		.accept("application/x-www-form-urlencoded")
        		.post(Entity.form(form));

        return response;
    }

    /**
     * Returns the given tokens untouched while the current time is not after their expiration, so
     * an exactly equal time still counts as valid. Otherwise it asks for new tokens with the
     * refresh_token grant and returns the parsed body. A network IOException comes back as a
     * TokenJSON carrying only the error fields, not as an exception. tokens must be non-null and
     * have an expiration time.
     */
    public static TokenJSON ensureTokens(
            String BASE_URL,
            TokenJSON tokens,
            String tenantId) {

        loadConfig(BASE_URL);

        // Are tokens still valid?
        Calendar now = Calendar.getInstance();
        if (!now.getTime().after(tokens.getExpirationTime())) {
            // Still valid, return them as-is
            return tokens;
        }
        else {
            // Expired, refresh the tokens
            // Create a logging interceptor to log request and responses
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BASIC logs each request and response line but not the headers or bodies.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // Create and configure the Retrofit object
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://login.microsoftonline.com")
                    .client(client)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .build();

            // Generate the token service
            TokenService tokenService = retrofit.create(TokenService.class);

            try {
                // TokenService paths start with the tenant, so the base URL is only the login
                // host.
                return tokenService.getAccessTokenFromRefreshToken(tenantId, appId, appPassword, "refresh_token",
                    tokens.getRefreshToken(), redirectUrl).execute().body();
            }
            catch (IOException e) {
                TokenJSON error = new TokenJSON();
                error.setError("IOException");
                error.setErrorDescription(e.getMessage());
                return error;
            }
        }

    }

}
