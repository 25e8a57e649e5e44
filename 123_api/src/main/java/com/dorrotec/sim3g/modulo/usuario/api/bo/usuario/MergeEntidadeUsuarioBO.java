/*
 * Copies the editable fields from the incoming user onto the persisted instance and puts that
 * instance back under "USUARIO". Fields not listed, such as the password, keep their stored
 * values.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/*
 * Esse bo existe para abstrair o estado de persistencia, tratando o usuario
 * como valueobject
 */

public class MergeEntidadeUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Usuario original = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(usuario.getPK());

		// When no row matches the PK, as with a new user, the context is left unchanged.
		if (original != null) {
			original.setIdnAtivo(usuario.getIdnAtivo());
			original.setNome(usuario.getNome());
			original.setLogin(usuario.getLogin());
			original.setEmail(usuario.getEmail());
			original.setDepartamento(usuario.getDepartamento());
			original.setTelefone(usuario.getTelefone());
			original.setTelefoneMovel(usuario.getTelefoneMovel());
			contexto.set("USUARIO", original);
		}

	}

}
