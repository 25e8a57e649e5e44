/*
 * Entity reader for sync data that overrides only readObject, so that a stored reference is just a
 * long primary key and is rebuilt as a bare key object of the requested class.
 */
package com.dorrotec.persistence.api.sync;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.serialization.listprovider.IListProvider;
import com.dorrotec.persistence.impl.storage.entity.reader.DefaultEntityReader;

import java.io.DataInput;
import java.util.BitSet;

public class SyncEntityReader extends DefaultEntityReader {

	public SyncEntityReader(DataInput dataInputStream, BitSet bsHdr, IListProvider listProvider)
			throws PersistenceException {
		super(dataInputStream, bsHdr, listProvider);
	}

	/**
	 * Reads one long. Zero means no reference and gives null; any other value gives a new instance
	 * of classe with only its PK set, which needs an accessible no-arg constructor. Reflection
	 * failures are wrapped in PersistenceException.
	 */
	@Override
	public IPrimaryKey readObject(Class classe) throws PersistenceException {
		try {
			long pkValue = readLong();
			IPrimaryKey key = null;
			if (pkValue != 0) {
				key = (IPrimaryKey) classe.newInstance();
				key.setPK(pkValue);
			}
			return key;
		} catch (InstantiationException e) {
			throw new PersistenceException(e);
		} catch (IllegalAccessException e) {
			throw new PersistenceException(e);
		}
	}

}
