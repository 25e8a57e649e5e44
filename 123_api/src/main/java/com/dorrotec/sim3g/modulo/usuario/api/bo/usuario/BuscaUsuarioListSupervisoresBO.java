/*
 * Stores under USUARIOLIST the list the Usuario DAO's buscaSupervisores returns, reading no input
 * from the context.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaUsuarioListSupervisoresBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		// The argument is fixed at true, so every caller runs the same query.
		List usuarioList = ((IUsuarioDAO)DAOFactory.getDao(Usuario.class)).buscaSupervisores(true);

		contexto.set("USUARIOLIST",usuarioList);

	}

}
