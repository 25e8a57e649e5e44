package com.dorrotec.sim3g.email.integration.outlook.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Local de um evento do Graph; também lê o idioma da caixa de correio, que traz locale e
 * displayName.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class LocationJSON {

	@JsonProperty("displayName")
	private String displayName;

	@JsonProperty("locale")
	private String locale;
}
