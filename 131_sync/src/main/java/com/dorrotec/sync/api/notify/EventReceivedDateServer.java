package com.dorrotec.sync.api.notify;

import java.util.Date;

/**
 * Data atual do servidor, recebida no inicio da sessao (ExtraInfo 11).
 */
public class EventReceivedDateServer extends EventMessage {

	private Date date;

	public EventReceivedDateServer(Date date) {
		super();
		this.date = date;
	}

	public Date getDate() {
		return date;
	}

	public String toString() {
		return String.valueOf(date);
	}
}
