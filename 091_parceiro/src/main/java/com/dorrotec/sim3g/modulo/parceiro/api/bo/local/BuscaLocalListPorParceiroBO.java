/*
 * Loads the Locals of the required "PARCEIRO" with a DAO query and stores them under "LOCALLIST".
 * The class that reads getLocalList from the entity does something different.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class BuscaLocalListPorParceiroBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Parceiro cliente = (Parceiro) contexto.get("PARCEIRO");
		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);

		contexto.set("LOCALLIST", dao.busca(cliente));
	}
}
