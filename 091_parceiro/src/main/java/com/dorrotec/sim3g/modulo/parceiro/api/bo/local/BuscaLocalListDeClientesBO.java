/*
 * Stores under "LOCALLIST" the client Locals returned by ILocalDAO.buscaLocaisDeClientes with no
 * filter.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;

public class BuscaLocalListDeClientesBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
		contexto.set("LOCALLIST", dao.buscaLocaisDeClientes());
	}
}
