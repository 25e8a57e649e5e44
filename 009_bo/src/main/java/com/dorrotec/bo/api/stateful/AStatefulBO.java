/*
 * Command base that keeps per-key state in a Map obtained from StateFactory at construction. The
 * current thread must have configured a storage first, or the constructor throws
 * BusinessObjectException.
 */
package com.dorrotec.bo.api.stateful;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.ICommand;

import java.util.Map;

/**
 * BO com estado ( salvo em sessão ou no próprio elemento )
 * 
 * 
 */
public abstract class AStatefulBO implements ICommand {

	private String stateKey;

	private Map state;

	public AStatefulBO(String stateKey) throws BusinessObjectException {
		super();
		// A null or empty key gets a generated name, STATE_ plus the current time in milliseconds,
		// so two objects built in the same millisecond get the same key.
		if (stateKey == null || stateKey.length() == 0) {
			stateKey = "STATE_" + System.currentTimeMillis();// gera
		}
		this.stateKey = stateKey;
		this.state = StateFactory.getState(stateKey);
	}

	protected Object getState(String key) {
		return state.get(key);
	}

	protected void setState(String key, Object val) {
		state.put(key, val);
	}

	protected boolean containsState(String key) {
		return state.containsKey(key);
	}

	protected String getStateKey() {
		return stateKey;
	}
}
