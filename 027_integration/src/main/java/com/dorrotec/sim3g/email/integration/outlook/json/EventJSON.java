/*
 * Jackson data holder for a calendar event read from or sent to the Graph events API. Unknown JSON
 * properties are ignored when reading, and null fields are left out when writing. This lets a
 * partly filled object sent by updateEvent carry only the fields that were set. idAgenda exists
 * only on the Java side and never appears in the JSON.
 */
package com.dorrotec.sim3g.email.integration.outlook.json;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.dorrotec.sim3g.email.integration.outlook.serializer.CustomDateSerializer;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class EventJSON {
	/**
	 * Remote event id; updateEvent and deleteEvent append it to the events URL.
	 */
	private String id;

	private String subject;

	private String bodyPreview;

	private RecipientJSON organizer;

	/**
	 * Left null when absent, and then omitted from the JSON sent out.
	 */
	private List<RecipientJSON> attendees;

	private DateTimeTimeZoneJSON start;

	private DateTimeTimeZoneJSON end;

	private LocationJSON location;

	/**
	 * Value returned by the remote service for the event version; it is copied as-is.
	 */
	private String changeKey;

	/**
	 * Only writing goes through CustomDateSerializer; reading uses Jackson's default Date
	 * handling.
	 */
	@JsonSerialize(using=CustomDateSerializer.class)
	private Date lastModifiedDateTime;
	
	/**
	 * Excluded from both serialization and deserialization, so it must be set in code after an
	 * event is read.
	 */
	@JsonIgnore
	private Long idAgenda;

	/**
	 * No-argument constructor needed by Jackson to create instances before calling the setters.
	 */
	public EventJSON() {
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public RecipientJSON getOrganizer() {
		return organizer;
	}

	public void setOrganizer(RecipientJSON organizer) {
		this.organizer = organizer;
	}

	public DateTimeTimeZoneJSON getStart() {
		return start;
	}

	public void setStart(DateTimeTimeZoneJSON start) {
		this.start = start;
	}

	public DateTimeTimeZoneJSON getEnd() {
		return end;
	}

	public void setEnd(DateTimeTimeZoneJSON end) {
		this.end = end;
	}
	
	public LocationJSON getLocation() {
		return location;
	}

	public void setLocation(LocationJSON location) {
		this.location = location;
	}

	public String getChangeKey() {
		return changeKey;
	}

	public void setChangeKey(String changeKey) {
		this.changeKey = changeKey;
	}

	public Date getLastModifiedDateTime() {
		return lastModifiedDateTime;
	}

	public void setLastModifiedDateTime(Date lastModifiedDateTime) {
		this.lastModifiedDateTime = lastModifiedDateTime;
	}

	public List<RecipientJSON> getAttendees() {
		return attendees;
	}

	public void setAttendees(List<RecipientJSON> attendees) {
		this.attendees = attendees;
	}

	public Long getIdAgenda() {
		return idAgenda;
	}

	public void setIdAgenda(Long idAgenda) {
		this.idAgenda = idAgenda;
	}

	/**
	 * @return the bodyPreview
	 */
	public String getBodyPreview() {
		return bodyPreview;
	}

	/**
	 * @param bodyPreview the bodyPreview to set
	 */
	public void setBodyPreview(String bodyPreview) {
		this.bodyPreview = bodyPreview;
	}
	
}
