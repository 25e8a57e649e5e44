/*
 * Configures validation of a GrupoConjunto with the same rule set as GrupoCondPagtoValidacao,
 * except that codigo is limited to 80 instead of 20. The id gets a NotNullValidator, idnAtivo an
 * IdnValidator, and descricao a NotEmptyStringValidator plus an 80 limit.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoConjunto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoConjuntoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		GrupoConjunto grupoConjunto = (GrupoConjunto) entity;

		this.get("idGrupoConjunto").add(new NotNullValidator()).value(new Long(grupoConjunto.getIdGrupoConjunto()));
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(grupoConjunto.getIdnAtivo()));
		// codigo and descricao share the 80 limit here.
		this.get("codigo").add(new LengthValidator().max(80)).value(grupoConjunto.getCodigo());
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(grupoConjunto.getDescricao());
	}
}
