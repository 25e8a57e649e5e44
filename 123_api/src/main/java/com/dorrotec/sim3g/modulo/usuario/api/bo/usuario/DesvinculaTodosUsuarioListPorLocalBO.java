/*
 * Deletes, through the UsuarioLocal DAO, every user link held by the Local stored under "LOCAL".
 * The key must be present, because a missing local fails with a NullPointerException.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.ArrayList;
import java.util.List;

public class DesvinculaTodosUsuarioListPorLocalBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		IUsuarioLocalDAO dao = (IUsuarioLocalDAO) DAOFactory.getDao(UsuarioLocal.class);
		Local local = (Local) contexto.get("LOCAL");
		// The loop walks a copy, so it is unaffected if a removal changes the local's own list.
		List<UsuarioLocal> usuarioLocalList = new ArrayList<UsuarioLocal>(local.getUsuarioLocalList());

		for (int i = 0; i < usuarioLocalList.size(); i++) {
			UsuarioLocal usuarioLocal = usuarioLocalList.get(i);
			dao.remove(usuarioLocal);
		}

	}
}
