package com.dorrotec.bo.api.stateful;

import java.util.Map;

/**
 * Interface p/ estratégia de armazenamento de estados
 * 
 * 
 */
public interface IStateStorage {

	public Map getState(String key);
}
