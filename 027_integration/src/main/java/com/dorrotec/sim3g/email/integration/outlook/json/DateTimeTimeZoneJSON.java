package com.dorrotec.sim3g.email.integration.outlook.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Data e hora do Graph, como texto ISO 8601 com o fuso horário à parte.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class DateTimeTimeZoneJSON {

	@JsonProperty("dateTime")
	private String dateTime;

	@JsonProperty("timeZone")
	private String timeZone;
}
