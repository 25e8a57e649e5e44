/*
 * Holds one state storage per thread. configure stores the storage for the calling thread, and
 * getState asks that storage for the map under a key, throwing when the calling thread configured
 * none.
 */
package com.dorrotec.bo.api.stateful;

import com.dorrotec.bo.api.BusinessObjectException;

import java.util.Map;

public class StateFactory {

	private static ThreadLocal factory = null;
	
	public static void configure(IStateStorage stateFactory)
	{
		if(factory == null)
		{
			factory = new ThreadLocal();
		}
		factory.set(stateFactory);
	}
	
	public static Map getState(String key)
	throws BusinessObjectException
	{
		IStateStorage f = factory != null ? (IStateStorage)factory.get() : null;
		if(f == null)
		{
			throw new BusinessObjectException("Mecanismo de Estado não configurado");
		}
		return f.getState(key);
	}
}
