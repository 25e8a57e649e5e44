package com.dorrotec.sim3g.email.integration.outlook.json;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Calendar;
import java.util.Date;

/**
 * Resposta do endpoint de token (v2.0) da Microsoft. O instante de expiração é calculado ao ler
 * expires_in, a partir da hora local da leitura.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenJSON {

	@JsonProperty("token_type")
	private String tokenType;

	@JsonProperty("scope")
	private String scope;

	@JsonProperty("expires_in")
	private int expiresIn;

	@JsonProperty("access_token")
	private String accessToken;

	@JsonProperty("refresh_token")
	private String refreshToken;

	@JsonProperty("id_token")
	private String idToken;

	@JsonProperty("error")
	private String error;

	@JsonProperty("error_description")
	private String errorDescription;

	@JsonIgnore
	private Date expirationTime;

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	@JsonProperty("expires_in")
	public void setExpiresIn(int expiresIn) {
		this.expiresIn = expiresIn;
		Calendar now = Calendar.getInstance();
		now.add(Calendar.SECOND, expiresIn);
		this.expirationTime = now.getTime();
	}

	/**
	 * Null when the response had no expires_in, as in the error built by AuthHelper.
	 */
	public Date getExpirationTime() {
		return expirationTime;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
}
