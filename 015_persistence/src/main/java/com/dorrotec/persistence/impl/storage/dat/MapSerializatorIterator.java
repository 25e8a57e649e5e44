/*
 * Writes records that are already serialized, taken from a map of Long PK to byte array, unchanged
 * and in the key set's order. finish removes the last key returned and clears the whole map.
 */
package com.dorrotec.persistence.impl.storage.dat;

import com.dorrotec.persistence.api.exception.PersistenceException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

public class MapSerializatorIterator implements ISerializatorIterator {
    private Iterator keyIterator;
    private Map entityMap;

    public MapSerializatorIterator(Map entityMap) {
        this.entityMap = entityMap;
        keyIterator = entityMap.keySet().iterator();
    }
    
    public boolean hasNext() {
        return keyIterator.hasNext();
    }
    
    public long serializeNext(OutputStream out) throws PersistenceException {
        try {
            Long pk = (Long) keyIterator.next();
            // Keys must be Long and values byte arrays, or the casts throw ClassCastException.
            out.write((byte[])entityMap.get(pk));
            return pk.longValue();
        } catch (IOException io) {
            throw new PersistenceException(io);
        } 
    }
    
    public void finish() throws PersistenceException {
        keyIterator.remove();
        entityMap.clear();
    }

	public void setEntityIterator(Iterator entityIterator) {
        this.keyIterator = entityIterator;
	}
}
