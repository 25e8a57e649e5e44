/*
 * Makes sure every user in USUARIOLIST has an entry in CONTROLECOTAUSUARIOLIST, matching users by
 * id and appending a new ControleCotaUsuario that holds only the user when none matches; the
 * context list is changed in place.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class AdicionaControleCotaUsuarioParaUsuarioListBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		List<Usuario> usuarioList 								= (List<Usuario>) contexto.get("USUARIOLIST");
		List<ControleCotaUsuario> controleCotaUsuarioList = (List<ControleCotaUsuario>) contexto.get("CONTROLECOTAUSUARIOLIST");
		for (Usuario usuario : usuarioList) {
			boolean encontrou = false;
			for (ControleCotaUsuario controleCotaUsuario : controleCotaUsuarioList) {
				if (controleCotaUsuario.getUsuario().getIdUsuario() == usuario.getIdUsuario()) {
					encontrou = true;
					break;
				}
			}
			if (!encontrou) {
				ControleCotaUsuario controleCotaUsuario = new ControleCotaUsuario();
				controleCotaUsuario.setUsuario(usuario);
				// The new entry goes into the list being scanned, so a user listed twice in
				// USUARIOLIST finds it on the second pass and gets only one entry.
				controleCotaUsuarioList.add(controleCotaUsuario);
			}
		}
	}
}
