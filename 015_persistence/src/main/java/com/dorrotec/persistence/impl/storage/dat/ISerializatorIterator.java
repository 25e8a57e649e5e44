/*
 * Source of serialized records for Serializator.serializeIterator. That method calls hasNext and
 * serializeNext in turn and records each returned PK with the stream position the record started
 * at.
 */
package com.dorrotec.persistence.impl.storage.dat;

import com.dorrotec.persistence.api.exception.PersistenceException;

import java.io.OutputStream;
import java.util.Iterator;

public interface ISerializatorIterator {
    boolean hasNext();
    long serializeNext(OutputStream out) throws PersistenceException;
    void finish() throws PersistenceException;
	void setEntityIterator(Iterator entityIterator);
}
