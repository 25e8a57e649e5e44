/*
 * Reads the LOCAL entity from the context, passes it to the Usuario DAO's busca(Local) overload
 * and stores the list it returns under USUARIOLIST.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaUsuarioListPorLocalBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		Local local = (Local) contexto.get("LOCAL");

		contexto.set("USUARIOLIST", ((IUsuarioDAO)DAOFactory.getDao(Usuario.class)).busca(local));

	}

}
