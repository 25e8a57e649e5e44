package com.dorrotec.sim3g.email.integration.outlook.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Página de eventos do Graph: os eventos em value e o link da próxima página, quando houver.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventListJSON {

	@JsonProperty("value")
	private List<EventJSON> value;

	@JsonProperty("@odata.nextLink")
	private String nextLink;
}
