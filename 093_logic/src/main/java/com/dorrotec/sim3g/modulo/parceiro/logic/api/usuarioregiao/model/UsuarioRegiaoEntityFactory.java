/*
 * Builds a UsuarioRegiaoEntity from a persisted UsuarioRegiao by copying its id and turning the
 * related user's and region's primary keys into decimal strings.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuarioregiao.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.UsuarioRegiao;

public class UsuarioRegiaoEntityFactory implements IFactory<UsuarioRegiao> {

	@Override
	public UsuarioRegiaoEntity createFrom(UsuarioRegiao usuarioRegiao) {
		long pk = usuarioRegiao.getIdUsuarioRegiao();
		// getUsuario() and getRegiao() must both be non-null, because getPK is called on each of
		// them directly.
		String idUsuario = String.valueOf(usuarioRegiao.getUsuario().getPK());
		String idRegiao = String.valueOf(usuarioRegiao.getRegiao().getPK());
		return new UsuarioRegiaoEntity(pk, idUsuario, idRegiao); 
	}

}
