/*
 * Reads the TABELAPRECO entity from the context, queries the Usuario DAO with
 * buscaPelaLocalTabelaPreco and stores the returned list under USUARIOLIST.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaUsuarioListPorLocalTabelaPrecoBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		TabelaPreco tp = (TabelaPreco) contexto.get("TABELAPRECO");

		// The DAO registered for Usuario is cast to IUsuarioDAO, so the cast throws if the factory
		// maps Usuario to another DAO type.
		IUsuarioDAO usuarioDao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);

		List usuarioList = usuarioDao.buscaPelaLocalTabelaPreco(tp);

		contexto.set("USUARIOLIST", usuarioList);
	}

}
