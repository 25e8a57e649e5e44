/*
 * Jackson binding for the automatic-replies settings of a Graph mailbox. Unknown JSON properties
 * are skipped when reading, and null fields are left out when writing, so an object with only some
 * fields set serializes to just those.
 */
package com.dorrotec.sim3g.email.integration.outlook.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Respostas automáticas da caixa de correio do Graph.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class AutomaticRepliesSettingJSON {

	@JsonProperty("status")
	private String status;

	@JsonProperty("externalAudience")
	private String externalAudience;

	@JsonProperty("internalReplyMessage")
	private String internalReplyMessage;

	@JsonProperty("externalReplyMessage")
	private String externalReplyMessage;

	/**
	 * The start and end are nested date-plus-time-zone objects rather than plain strings.
	 */
	@JsonProperty("scheduledStartDateTime")
	private DateTimeTimeZoneJSON scheduledStartDateTime;

	@JsonProperty("scheduledEndDateTime")
	private DateTimeTimeZoneJSON scheduledEndDateTime;
}
