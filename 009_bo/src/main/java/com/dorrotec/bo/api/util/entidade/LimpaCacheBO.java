/*
 * Command that clears every cache of the persistence framework each time it runs.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;

/**
 * Limpa o cache do persistence framework
 */
public class LimpaCacheBO implements ICommand
{
  /**
   * Fetched lazily on the first execute and kept for later runs of the same instance.
   */
  private IPersistenceFrameworkAccess persistenceFrameworkAccess = null;
  
  public void execute(Context contexto) throws Exception
  {
    if(persistenceFrameworkAccess == null)
      persistenceFrameworkAccess = DAOFactory.getFactory().getPersistenceFrameworkAccess();
    persistenceFrameworkAccess.clearAllCaches();    
  }

}
