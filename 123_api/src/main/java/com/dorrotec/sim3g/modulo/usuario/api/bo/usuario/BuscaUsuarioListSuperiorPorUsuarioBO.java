/*
 * Reads USUARIO and stores under USUARIOHIERARQUIASUPERIORLIST what the buscaSuperiores query
 * returns for that user.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioHierarquiaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;

public class BuscaUsuarioListSuperiorPorUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		Usuario usuario = (Usuario) contexto.get("USUARIO");

		// The DAO is resolved for UsuarioHierarquia, not Usuario, so the query runs through the
		// hierarchy DAO.
		contexto.set("USUARIOHIERARQUIASUPERIORLIST", ((IUsuarioHierarquiaDAO) DAOFactory.getDao(UsuarioHierarquia.class))
																			.buscaSuperiores(usuario));

	}

}
