/*
 * Contract for the registered email integration service. The token and flag setters drive the
 * session state, and getMsgSyncronized turns those flags into a message for the user. The
 * remaining methods read the user and list, create, update or delete calendar events. updateEvent
 * is the only method that declares an exception (NotFoundException). The others report failure
 * through their return value.
 */
package com.dorrotec.sim3g.email.integration.outlook.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.email.integration.outlook.json.EventJSON;
import com.dorrotec.sim3g.email.integration.outlook.json.EventListJSON;
import com.dorrotec.sim3g.email.integration.outlook.json.TokenAuthorizeJSON;
import com.dorrotec.sim3g.email.integration.outlook.json.TokenJSON;
import com.dorrotec.sim3g.email.integration.outlook.json.UserEmailJSON;

import java.util.Date;

import javassist.NotFoundException;

public interface IEmailIntegrationService extends IService {
	void setTokenJSON(TokenJSON tokenJSON);
	
	void setToken(TokenAuthorizeJSON tokenAuthorizeJSON);

	String getPageRedirect();

	void setPageRedirect(String pageRedirect);

	boolean isLogged();

	void setLogged(boolean active);

	void setEmailEquals(boolean emailEquals);

	void setSyncronized(boolean syncronized);

	UserEmailJSON getUser();

	String getMsgSyncronized();

	/**
	 * Lists events modified at or after the given date, or after the current time when it is null.
	 */
	EventListJSON getEvents(Date dateStartEvent);
	
	/**
	 * Takes a raw OData filter expression, which is query-encoded before it is sent.
	 */
	EventListJSON getEvents(String filter);

	EventJSON createEvent(EventJSON eventJSON);

	EventJSON updateEvent(EventJSON eventJson) throws NotFoundException;

	boolean deleteEvent(String idEvent);

}
