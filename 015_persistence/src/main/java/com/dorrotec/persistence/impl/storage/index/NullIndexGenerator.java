/*
 * Index generator whose methods do nothing, for callers that need an IIndexGenerator but must
 * write no index file; init accepts its arguments and ignores them.
 */
package com.dorrotec.persistence.impl.storage.index;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.util.FileUtils;

public class NullIndexGenerator implements IIndexGenerator
{
	
	public void add(long  object, int position)
	{
	}
	
	public void finish() throws PersistenceException
	{
	}

	public void init(EntityInfo info,String field,FileUtils fileUtils) throws PersistenceException
	{
	}

}
