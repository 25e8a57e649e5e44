package com.dorrotec.persistence.impl.storage.index;

import com.dorrotec.persistence.api.exception.PersistenceException;

/**
 * Queues one pk/position pair for the index that finish() writes.
 */
public interface IIndexGenerator
{

	public void add(long object, int position);
	
	/**
	 * Faz o flush no arquivo e fecha o stream
	 * 
	 * @throws PersistenceException
	 */
	public void finish() throws PersistenceException;
}
