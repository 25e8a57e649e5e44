/*
 * Turns a persisted UsuarioFilial record into a UsuarioFilialEntity. It copies the record's key,
 * converts each linked user, branch and segment into an Identity, and turns the stored default
 * marker into a boolean.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuariofilial.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class UsuarioFilialEntityFactory implements IFactory<UsuarioFilial> {

	@Override
	public UsuarioFilialEntity createFrom(UsuarioFilial usuarioFilial) {

		UsuarioFilialEntity entity = null;

		// A null record yields a null entity instead of an exception.
		if (usuarioFilial == null) {
			entity = null;
		} else {

			Identity<UsuarioEntity> idUsuario = null;
			// Absent links stay null identities, so an entity can lack a user, branch or segment.
			if (usuarioFilial.getUsuario() != null) {

				idUsuario = Identity.createFrom(usuarioFilial.getUsuario());
			}

			Identity<FilialEntity> idFilial = null;
			if (usuarioFilial.getLocalFilial() != null) {
				idFilial = Identity.createFrom(usuarioFilial.getLocalFilial());

			}

			Identity<SegmentoEntity> idSegmento = null;
			if (usuarioFilial.getSegmento() != null) {
				idSegmento = Identity.createFrom(usuarioFilial.getSegmento());
			}

			// Only the value 1 counts as default; 0 or any other byte, such as 2, gives false.
			boolean idnPadrao = (usuarioFilial.getIdnPadrao() == 1 ? true : false);

			entity = new UsuarioFilialEntity(usuarioFilial.getPK(), idUsuario, idFilial, idSegmento, idnPadrao);

		}
		return entity;
	}

}
