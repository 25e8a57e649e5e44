/*
 * Wraps a Serializable session object so it can be passed through DAO lookups and transaction
 * calls.
 */
package com.dorrotec.dao.api;

import java.io.Serializable;

public class ContemSession {
	private Serializable session;

	public ContemSession(Serializable session) {
		this.session = session;
	}

	public Serializable getSession() {
		return session;
	}
}
