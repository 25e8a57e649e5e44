/*
 * Contract for running a search over one index of an entity, returning matching ids.
 */
package com.dorrotec.persistence.impl.search;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;

public interface ISearch {

	public long[] execute( EntityInfo info, short index, ISearchDefinition def ) throws PersistenceException;

}
