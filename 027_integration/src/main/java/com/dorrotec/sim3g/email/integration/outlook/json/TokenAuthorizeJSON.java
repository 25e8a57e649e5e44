package com.dorrotec.sim3g.email.integration.outlook.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Dados devolvidos pelo login da Microsoft na página de retorno (response_mode form_post): o código
 * de autorização, o id_token, o state e a sessão.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenAuthorizeJSON {

	@JsonProperty("code")
	private String code;

	@JsonProperty("id_token")
	private String idToken;

	@JsonProperty("state")
	private String state;

	@JsonProperty("session_state")
	private String sessionState;
}
