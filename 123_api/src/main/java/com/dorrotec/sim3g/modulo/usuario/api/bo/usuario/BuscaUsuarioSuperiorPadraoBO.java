/*
 * Runs BuscaUsuarioHIerarquiaListSuperiorBO first to fill USUARIOHIERARQUIALIST, then takes the
 * first entry whose idnPadrao is 1 and stores its superior under USUARIOSUPERIOR and the entry
 * under USUARIOHIERARQUIA.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;

import java.util.Iterator;
import java.util.List;

public class BuscaUsuarioSuperiorPadraoBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		new BuscaUsuarioHIerarquiaListSuperiorBO().execute(contexto);

		List itens 						 = (List) contexto.get("USUARIOHIERARQUIALIST");
		Usuario padrao 					 = null;
		UsuarioHierarquia uh			 = null;

		for (Iterator it = itens.iterator(); it.hasNext();) {

			uh = ((UsuarioHierarquia) it.next());

			if (uh.getIdnPadrao() == 1) {
				padrao = uh.getUsuarioSuperior();
				break;
			}

		}

		// uh is the last entry visited, so with no entry marked 1 it holds the list's last element
		// while USUARIOSUPERIOR is null; with an empty list both are null.
		contexto.set("USUARIOHIERARQUIA", uh);
		contexto.set("USUARIOSUPERIOR", padrao);

	}
}
