package com.dorrotec.sim3g.email.integration.outlook.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Organizador ou participante de um evento do Graph, identificado pelo nome e endereço de e-mail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class RecipientJSON {

	@JsonProperty("emailAddress")
	private EmailAddressJSON emailAddress;

	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	public static class EmailAddressJSON {

		@JsonProperty("name")
		private String name;

		@JsonProperty("address")
		private String address;
	}
}
