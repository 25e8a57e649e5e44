/*
 * Registers validation rules for a ChamadoCommit through a get, add, value chain per property. log
 * is the only property with a length cap, 4000, and it has no NotNullValidator. The id, revision,
 * usuario and chamado each get a NotNullValidator, with id and revision wrapped in new Long
 * objects first.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCommit;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoCommitValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		ChamadoCommit chamadoCommit = (ChamadoCommit) obj;

		get("idChamadoCommit").add(new NotNullValidator()).value(
				new Long(chamadoCommit.getIdChamadoCommit()));

		get("log").add(new LengthValidator().max(4000)).value(
				chamadoCommit.getLog());

		get("revision").add(new NotNullValidator()).value(
				new Long(chamadoCommit.getRevision()));

		get("usuario").add(new NotNullValidator()).value(
				chamadoCommit.getUsuario());

		get("chamado").add(new NotNullValidator()).value(
				chamadoCommit.getChamado());

	}
}
