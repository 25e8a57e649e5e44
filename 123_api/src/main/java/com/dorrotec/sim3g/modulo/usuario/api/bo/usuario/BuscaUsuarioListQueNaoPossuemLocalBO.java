/*
 * Reads LOCAL and stores the list returned by the Usuario DAO's buscaSemLocal under
 * USUARIONAOVINCULADOLIST, a separate key from USUARIOLIST, so both lists can live in one context.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaUsuarioListQueNaoPossuemLocalBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		Local local = (Local) contexto.get("LOCAL");

		contexto.set("USUARIONAOVINCULADOLIST", ((IUsuarioDAO)DAOFactory.getDao(Usuario.class)).buscaSemLocal(local));

	}

}
