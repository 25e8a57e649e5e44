/*
 * Jackson binding for a Graph user. Unknown properties are ignored when reading, and null fields
 * are omitted when writing. mailboxSettings stays null, and so absent from output, unless the JSON
 * carried it or setMailboxSettings assigned it.
 */
package com.dorrotec.sim3g.email.integration.outlook.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Usuário do Graph (/me), com as configurações da caixa de correio lidas à parte.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class UserEmailJSON {

	@JsonProperty("id")
	private String id;

	@JsonProperty("displayName")
	private String displayName;

	@JsonProperty("mail")
	private String mail;

	@JsonProperty("userPrincipalName")
	private String userPrincipalName;

	@JsonProperty("mailboxSettings")
	private MailboxSettingsJSON mailboxSettings;

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getUserPrincipalName() {
		return userPrincipalName;
	}

	public void setMailboxSettings(MailboxSettingsJSON mailboxSettings) {
		this.mailboxSettings = mailboxSettings;
	}
}
