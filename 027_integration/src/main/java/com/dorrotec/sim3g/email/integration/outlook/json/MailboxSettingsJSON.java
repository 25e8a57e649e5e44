/*
 * Jackson holder for the mailbox settings response that getUser attaches to the user. It keeps the
 * time zone string, the language object and the automatic reply settings. Unknown properties are
 * ignored on read, and null fields are omitted on write.
 */
package com.dorrotec.sim3g.email.integration.outlook.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class MailboxSettingsJSON {

	/**
	 * Deserialized into LocationJSON, so only the properties that type declares are kept.
	 */
	private LocationJSON language;
	/**
	 * Kept as the raw zone name string returned by the service; no conversion is done here.
	 */
	private String timeZone;
	private AutomaticRepliesSettingJSON automaticRepliesSetting;
	
	public String getTimeZone() {
		return timeZone;
	}
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
	public LocationJSON getLanguage() {
		return language;
	}
	public void setLanguage(LocationJSON language) {
		this.language = language;
	}
	public AutomaticRepliesSettingJSON getAutomaticRepliesSetting() {
		return automaticRepliesSetting;
	}
	public void setAutomaticRepliesSetting(AutomaticRepliesSettingJSON automaticRepliesSetting) {
		this.automaticRepliesSetting = automaticRepliesSetting;
	}
	
	
}
