/*
 * Command that tells the persistence framework access to reload its data; the context it receives
 * is not used.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;

/**
 * Recarrega os dados do persistence framework.
 */
public class RecarregaDadosBO implements ICommand
{

	public RecarregaDadosBO()
	{
	}

	public void execute(Context contexto) throws Exception
	{
 		DAOFactory.getPersistenceFrameworkAccess().reloadDats();
	}

}
