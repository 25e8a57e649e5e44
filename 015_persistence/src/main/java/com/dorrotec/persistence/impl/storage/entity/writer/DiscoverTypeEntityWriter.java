/*
 * Replays an entity's write calls without storing anything, only counting them, to find which
 * relation sits at position search. Every method increments cont, so call indices are zero-based
 * across all writes. When the call at index search is a one-to-many list, a many-to-many list or
 * writeLong(Class, long), its arguments build the matching JoinType. Any other kind of call at
 * that index leaves getJoinType returning null.
 */
package com.dorrotec.persistence.impl.storage.entity.writer;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.JoinType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DiscoverTypeEntityWriter implements IEntityWriter {

	/**
	 * This is the zero-based call index to inspect, compared with cont before cont is incremented.
	 */
	int search;
	int cont = 0;
	private JoinType joinType;

	public DiscoverTypeEntityWriter(int search) {
		this.search = search;
	}

	public void writeDate(Date date) throws PersistenceException {
		cont++;
	}

	public void writeDouble(double v) throws PersistenceException {
		cont++;
	}

	public void writeInt(int v) throws PersistenceException {
		cont++;
	}

	public void writeOneToManyList(IPrimaryKey obj, List objects, Class type, String fieldFilter) throws PersistenceException {
		if (cont == search) {
			joinType = JoinType.create1xN(type, fieldFilter);
		}
		cont++;
	}

	public void writeObject(IPrimaryKey object) throws PersistenceException {
		cont++;
	}

	public void writeBigDecimal(BigDecimal valor) throws PersistenceException {
		cont++;
	}

	public void writeByte(int v) throws PersistenceException {
		cont++;
	}

	public void writeShort(int v) throws PersistenceException {
		cont++;
	}

	public void writeLong(long v) throws PersistenceException {
		cont++;
	}

	public void writeString(String str) throws PersistenceException {
		cont++;
	}

	public void writeBoolean(boolean v) throws PersistenceException {
		cont++;
	}

	public void writeByteArray(byte[] array) throws PersistenceException {
		cont++;
	}

	public void writeLong(Class clazz, long v) throws PersistenceException {
		if (cont == search) {
			// The class that comes with the long is enough to build an Nx1 join.
			joinType = JoinType.createNx1(clazz);
		}
		cont++;
	}

	public JoinType getJoinType() {
		// Stays null unless the call at index search was a relation call; cont is never reset, so
		// an instance serves a single pass.
		return joinType;
	}

	public void writeBoolean(byte byt) throws PersistenceException {
		cont++;
	}

	public void writeManyToManyList(IPrimaryKey obj, List objects, Class intermediate, String fieldFilter, Class type,
			String fieldKey) throws PersistenceException {
		if (cont == search) {
			joinType = JoinType.createMxN(type, intermediate, fieldKey, fieldFilter);
		}
		cont++;
	}

	public void writeLong(Long v) throws PersistenceException {
		cont++;
	}

}
