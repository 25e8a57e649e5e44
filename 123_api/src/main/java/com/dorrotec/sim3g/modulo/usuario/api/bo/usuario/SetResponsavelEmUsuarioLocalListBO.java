/*
 * Marks every UsuarioLocal in "USUARIOLOCALLIST" as responsible and persists each one. A missing
 * list does nothing.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.Iterator;
import java.util.List;

public class SetResponsavelEmUsuarioLocalListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		List itens = (List) contexto.get("USUARIOLOCALLIST");
		if (itens != null) {
			IDAO dao = DAOFactory.getDao(UsuarioLocal.class);
			Iterator it = itens.iterator();
			while (it.hasNext()) {
				UsuarioLocal ul = (UsuarioLocal) it.next();
				ul.setIdnUsuarioResponsavel((byte) 1);
				dao.persist(ul);
			}
		}
	}
}
