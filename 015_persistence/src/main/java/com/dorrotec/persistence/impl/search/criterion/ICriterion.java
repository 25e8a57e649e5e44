/*
 * Predicate over raw records: configure against an entity before doCompare tests the record at
 * off. DatSearch applies only a positive result cap.
 */
package com.dorrotec.persistence.impl.search.criterion;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.util.api.persistence.IPersistenceToCharSequence;

public interface ICriterion extends IPersistenceToCharSequence {

	public boolean doCompare(byte[] data, int off, int headerSize) throws PersistenceException;

	public int getMaxResultsPossible();

	public void configure( EntityInfo info ) throws PersistenceException;

}
