/*
 * Filters records by whether the entity manager reports them as transmitted, reading the record's
 * key as a long at the given offset, and renders the same filter as a key and an SQL fragment.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

public class TransmittedSearchDefinition extends ASearchDefinition implements ISearchDefinition {
	private boolean transmitidos;
	private EntityManager manager; 
	
	public TransmittedSearchDefinition(boolean transmitidos, EntityManager manager) {
		this.transmitidos = transmitidos;
		this.manager = manager;
	}

	@Override
	public boolean verify(byte[] b, int off) {
		try {
			// verify declares no checked exceptions, so a lookup failure is rethrown unchecked
			// with the PersistenceException as its cause.
			return transmitidos == this.manager.isTransmited(ByteArrayUtils.toLong(b, off));
		} catch (PersistenceException pe) {
			throw new RuntimeException(pe);
		}
	}

	@Override
	public boolean verifyNull() {
		return true;
	}

	

	@Override
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey(this.transmitidos);
	}

	@Override
	public String persistenceToSQL() {
		// true yields " IS  TRANSMITED " and false yields " IS NOT TRANSMITED ".
		String sql = String.format(" IS%s TRANSMITED ", this.transmitidos ? " " : " NOT");
		return sql;
	}

}
