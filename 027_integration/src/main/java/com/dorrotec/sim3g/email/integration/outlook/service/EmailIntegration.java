/*
 * Wraps bearer-token REST calls to the Graph API for one fixed TokenJSON. Each of get, post,
 * delete and patch first rejects a null or expired token and then sends the request with an
 * Authorization header. It requires one exact success status and maps the body into the requested
 * type with Jackson. Any other status becomes an exception whose message carries the response
 * body. Tokens are never refreshed here, so callers must supply a current TokenJSON.
 */
package com.dorrotec.sim3g.email.integration.outlook.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrotec.sim3g.email.integration.outlook.json.TokenJSON;

import java.util.Date;

import javassist.NotFoundException;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

public class EmailIntegration {

    /**
     * Fixed at construction; the service creates a new EmailIntegration for every call so the
     * current token is used.
     */
    private final TokenJSON tokenJSON;

    public EmailIntegration(TokenJSON tokenJSON) {
		this.tokenJSON = tokenJSON;
	}

    /**
     * Succeeds only on status 200; the JSON body is mapped to valueType, for example UserEmailJSON
     * or EventListJSON.
     */
    public <T> T get(String REST_URI, Class<T> valueType) throws Exception {
    	Client client = ClientBuilder.newClient();

    	if (tokenJSON == null) {
            throw new Exception("Please sign in to continue.");
        }

        // Is the access token still valid?
        Date now = new Date();
        // The expiry check throws instead of refreshing, and a current time equal to the
        // expiration still passes.
        if (now.after(tokenJSON.getExpirationTime())) {
            // Token is expired, need to refresh
            throw new Exception("Outlook Integration: The access token has expired. Please logout and re-login.");
        }

        Response response = client.target(REST_URI)
        		.request("application/json")
                .header("Authorization", "Bearer "+tokenJSON.getAccessToken())
                .get();

        // The body is read before the status check so that the error text can go into the
        // exception message.
        String responseAsString = response.readEntity(String.class);

        if (response.getStatus() != 200) {
            throw new Exception("Outlook Integration Error on GET: " + responseAsString);
        }

        ObjectMapper mapper = new ObjectMapper();

        return mapper.readValue(responseAsString, valueType);
	}

    /**
     * Only 201 Created counts as success, so any other 2xx status also throws.
     */
    public <T> T post(String REST_URI, Object entityJSON, Class<T> valueType) throws Exception {
    	Client client = ClientBuilder.newClient();

    	if (tokenJSON == null) {
            throw new Exception("Please sign in to continue.");
        }

        // Is the access token still valid?
        Date now = new Date();
        if (now.after(tokenJSON.getExpirationTime())) {
            // Token is expired, need to refresh
            throw new Exception("Outlook Integration: The access token has expired. Please logout and re-login.");
        }

        ObjectMapper mapper = new ObjectMapper();
        
        Response response = client.target(REST_URI)
        		.request("application/json")
                .header("Authorization", "Bearer "+tokenJSON.getAccessToken())
                .post(Entity.entity(entityJSON, "application/json"));

        String responseAsString = response.readEntity(String.class);
        
        if (response.getStatus() != 201) {
            throw new Exception("Outlook Integration Error on POST: " + responseAsString);
        }
        
        return mapper.readValue(responseAsString, valueType);
    }

    /**
     * Only 204 No Content counts as success, and the body is read only to build the error message.
     */
    public void delete(String REST_URI) throws Exception {
    	Client client = ClientBuilder.newClient();

    	if (tokenJSON == null) {
            throw new Exception("Please sign in to continue.");
        }

        // Is the access token still valid?
        Date now = new Date();
        if (now.after(tokenJSON.getExpirationTime())) {
            // Token is expired, need to refresh
            throw new Exception("Outlook Integration: The access token has expired. Please logout and re-login.");
        }

        Response response = client.target(REST_URI)
        		.request()
                .header("Authorization", "Bearer "+tokenJSON.getAccessToken())
                .delete();
        
        if (response.getStatus() != 204) {
            String responseAsString = response.readEntity(String.class);
            throw new Exception("Outlook Integration Error on DELETE: " + responseAsString);
        }
        
    }
    
    /**
     * A 404 raises javassist's NotFoundException instead of a plain Exception, so callers such as
     * updateEvent can tell a missing remote event apart from other failures. Any status other than
     * 200 throws.
     */
    public <T> T patch(String REST_URI, Object entityJSON, Class<T> valueType) throws Exception {
    	Client client = ClientBuilder.newClient();

    	if (tokenJSON == null) {
            throw new Exception("Please sign in to continue.");
        }

        // Is the access token still valid?
        Date now = new Date();
        if (now.after(tokenJSON.getExpirationTime())) {
            // Token is expired, need to refresh
            throw new Exception("Outlook Integration: The access token has expired. Please logout and re-login.");
        }

        ObjectMapper mapper = new ObjectMapper();
        
        Response response = client.target(REST_URI)
        		.request("application/json")
                .header("Authorization", "Bearer "+tokenJSON.getAccessToken())
                .property("jersey.config.client.httpUrlConnection.setMethodWorkaround", true)
                .method("PATCH", Entity.json(entityJSON));

        String responseAsString = response.readEntity(String.class);
        
        if (response.getStatus() == 404) {
            throw new NotFoundException("Outlook Integration Not found on PATCH: " + responseAsString);
        }
        
        if (response.getStatus() != 200) {
            throw new Exception("Outlook Integration Error on PATCH: " + responseAsString);
        }
        
        return mapper.readValue(responseAsString, valueType);
    }
    
}
