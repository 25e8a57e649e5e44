/*
 * Stores true under "E_USUARIO_SUPERVISOR" when USUARIO has a non-empty hierarchy list, and false
 * when the list is empty or null.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class VerificaUsuarioSupervisorBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		List lista = usuario.getUsuarioHierarquiaList();

		Boolean isSupervisor = new Boolean((lista != null && lista.size() > 0));

		contexto.set("E_USUARIO_SUPERVISOR", isSupervisor);
	}
}
