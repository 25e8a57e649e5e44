/*
 * Converts a persisted Solicitante into a SolicitanteEntity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.solicitante;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityFactory;

public class SolicitanteEntityFactory {
	public SolicitanteEntity createFrom(Solicitante solicitante) throws RepositoryException, LogicException {
		// The Solicitante's partner becomes the entity's cliente, and exceptions from the user and
		// client factories reach the caller unchanged.
		return new SolicitanteEntity(solicitante.getPK(), new UsuarioEntityFactory().create(solicitante.getUsuario()), new ClienteEntityFactory().create(solicitante.getParceiro()));
	}
}
