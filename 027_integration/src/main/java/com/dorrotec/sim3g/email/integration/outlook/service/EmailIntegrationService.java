/*
 * Holds one session's Graph tokens and status flags, and runs user and calendar event calls
 * against the Graph API. Each call builds a new EmailIntegration from the current tokenJSON, so
 * setTokenJSON must be called first. Most failures are logged, set logged to false, and come back
 * as null or false instead of exceptions. The exception is a 404 on update, which is rethrown. The
 * flags set by the setters and cleared by failures feed getMsgSyncronized, which picks the message
 * to show the user.
 */
package com.dorrotec.sim3g.email.integration.outlook.service;

import com.dorrotec.sim3g.email.integration.outlook.json.EventJSON;
import com.dorrotec.sim3g.email.integration.outlook.json.EventListJSON;
import com.dorrotec.sim3g.email.integration.outlook.json.MailboxSettingsJSON;
import com.dorrotec.sim3g.email.integration.outlook.json.TokenAuthorizeJSON;
import com.dorrotec.sim3g.email.integration.outlook.json.TokenJSON;
import com.dorrotec.sim3g.email.integration.outlook.json.UserEmailJSON;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.logging.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javassist.NotFoundException;

import org.glassfish.jersey.uri.UriComponent;

public class EmailIntegrationService implements IEmailIntegrationService {
	
	/**
	 * Stored by setToken but not read anywhere in this class.
	 */
	private TokenAuthorizeJSON tokenAuthorizeJSON;
	private TokenJSON tokenJSON;
	private String pageRedirect;
	private boolean logged;
	private boolean emailEquals;
	private boolean syncronized;

	@Override
	public void setTokenJSON(TokenJSON tokenJSON) {
		this.tokenJSON = tokenJSON;
	}

	@Override
	public void setToken(TokenAuthorizeJSON tokenAuthorizeJSON) {
		// Storing an authorization token is what marks the session as logged in.
		this.tokenAuthorizeJSON = tokenAuthorizeJSON;
		
		this.logged = true;
	}
	
	@Override
	public String getPageRedirect() {
		return pageRedirect;
	}

	@Override
	public void setPageRedirect(String pageRedirect) {
		this.pageRedirect = pageRedirect;
	}
	
	@Override
	public boolean isLogged() {
		return this.logged;
	}

	@Override
	public void setLogged(boolean active) {
		this.logged = active;
	}

	@Override
	public void setEmailEquals(boolean emailEquals) {
		this.emailEquals = emailEquals;
	}
	
	@Override
	public void setSyncronized(boolean syncronized) {
		this.syncronized = syncronized;
	}

	/**
	 * Returns a message for the first matching case, or null when no case matches. Not logged,
	 * different email, with a token present: the token is dropped and the mismatch message is
	 * returned. Logged and synchronized: syncronized is reset, so the success message appears only
	 * once. Not logged with the same email: the not-logged message is returned.
	 */
	@Override
	public String getMsgSyncronized() {
		String mensagem = null;

		if (!logged && !emailEquals && tokenJSON != null) {
			tokenJSON = null;
			mensagem = AppMessages.get("usuario.label.conta.outlook.email.diferentes");
		} else if (logged && syncronized) {
			syncronized = false;
			mensagem = AppMessages.get("usuario.label.conta.outlook.sync.sucesso");
		} else if (!logged && emailEquals){
			mensagem =  AppMessages.get("usuario.label.conta.outlook.email.nao.logado");
		}
		
		return mensagem;
	}

	/**
	 * Makes two GETs, first /me and then /me/mailboxSettings. If the first GET fails, the result
	 * is null. If only the settings GET fails, the user is returned without settings. Either
	 * failure sets logged to false.
	 */
	@Override
	public UserEmailJSON getUser() {
		UserEmailJSON userEmailJSON = null;
		
		String REST_URI = "https://graph.microsoft.com/v1.0/me";
		
		try {
			EmailIntegration emailIntegration = new EmailIntegration(tokenJSON);

			userEmailJSON = emailIntegration.get(REST_URI, UserEmailJSON.class);
			
			// without mail, fall back to the principal name when it is an address
			if (userEmailJSON.getMail() == null && !StringUtil.isEmpty(userEmailJSON.getUserPrincipalName()) && userEmailJSON.getUserPrincipalName().contains("@")) {
				userEmailJSON.setMail(userEmailJSON.getUserPrincipalName());
			}
			
			REST_URI += "/mailboxSettings";
			
			MailboxSettingsJSON mailboxSettings = emailIntegration.get(REST_URI, MailboxSettingsJSON.class);
			
			userEmailJSON.setMailboxSettings(mailboxSettings);

		} catch (Exception e) {
			logged = false;
			Log.getLogger(this.getClass()).warn(e.getMessage());
		}

		return userEmailJSON;
	}
	
	@Override
	public EventListJSON getEvents(Date dateStartEvent) {
		// A null start date means "now", which selects events modified from this moment on.
		Date date = dateStartEvent != null ? dateStartEvent : new Date();
		
		// The pattern has a literal 'Z', so the UTC time zone must be set for the text to match
		// it.
		SimpleDateFormat formmater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		formmater.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		// Yields a Graph OData filter of the form "lastModifiedDateTime ge <UTC timestamp>".
		String filter = String.format("lastModifiedDateTime ge %s", formmater.format(date));
		
		return getEvents(filter);
	}

	@Override
	public EventListJSON getEvents(String filter) {
		EventListJSON eventsJson = null;
		
		Integer maxResults = 10;

		// Query-encodes the filter so that spaces and other reserved characters in it are safe
		// inside the $filter value.
		String filterURI = UriComponent.encode(filter, UriComponent.Type.QUERY);
		// $select limits each returned event to these fields, which match the properties EventJSON
		// maps.
		String params = String.format("?%s=%s&%s=%s", "$select", "subject,body,bodyPreview,organizer,attendees,start,end,location,changeKey,lastModifiedDateTime", "$filter", filterURI); 
        String REST_URI = "https://graph.microsoft.com/v1.0/me/events" + params;

        try {
	        EmailIntegration emailIntegration = new EmailIntegration(tokenJSON);
	
	        eventsJson = emailIntegration.get(REST_URI, EventListJSON.class);
	        
				
		} catch (Exception e) {
			logged = false;
			Log.getLogger(this.getClass()).warn(e.getMessage(), e);
		}
		
        return eventsJson;
	}

	@Override
	public EventJSON createEvent(EventJSON eventJson) {
    	EventJSON returnEvent = null;
		String REST_URI = "https://graph.microsoft.com/v1.0/me/events";
		
        try {
        	EmailIntegration emailIntegration = new EmailIntegration(tokenJSON);
			
        	returnEvent = emailIntegration.post(REST_URI, eventJson, EventJSON.class);
			
		} catch (Exception e) {
			logged = false;
			Log.getLogger(this.getClass()).warn(e.getMessage(), e);
		}
		
		return returnEvent;
	}
	
	@Override
	public EventJSON updateEvent(EventJSON eventJson) throws NotFoundException {
    	// The event id becomes the last path segment, so eventJson must be non-null.
    	String REST_URI = "https://graph.microsoft.com/v1.0/me/events/" + eventJson.getId();
    	
    	EventJSON returnEvent = null;
		
        try {
        	EmailIntegration emailIntegration = new EmailIntegration(tokenJSON);
			
        	returnEvent = emailIntegration.patch(REST_URI, eventJson, EventJSON.class);
						
		} catch (NotFoundException e) {
			throw e;
			
		} catch (Exception ex) {
			logged = false;
			Log.getLogger(this.getClass()).warn(ex.getMessage());
		}
		
		return returnEvent;
	}
	
	@Override
	public boolean deleteEvent(String idEvent) {
		boolean excluido = false;
		
    	String REST_URI = "https://graph.microsoft.com/v1.0/me/events/" + idEvent;
    	
        try {
	        EmailIntegration emailIntegration = new EmailIntegration(tokenJSON);
	        
	        emailIntegration.delete(REST_URI);
	        
	        // Reached only when the DELETE returned 204; every failure leaves the result false.
	        excluido = true;
	
		} catch (Exception e) {
			logged = false;
			Log.getLogger().error(e.getMessage(), e);
		}
		
        return excluido;
	}
	
}
