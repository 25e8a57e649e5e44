/*
 * Loads the Locals of the partner under "PARCEIRO" through ILocalDAO.buscaPorHierarquia and stores
 * them under "LOCALLIST". The user under "USUARIO" is also passed to the DAO, and both values are
 * required because they are read with get.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaLocalListPorParceiroEHierarquiaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Parceiro cliente = (Parceiro) contexto.get("PARCEIRO");
		Usuario usuario = (Usuario) contexto.get("USUARIO");

		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);

		contexto.set("LOCALLIST", dao.buscaPorHierarquia(usuario, cliente));
	}

}
