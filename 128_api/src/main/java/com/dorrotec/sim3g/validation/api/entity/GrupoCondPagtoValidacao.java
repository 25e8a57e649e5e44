/*
 * Configures validation of a GrupoCondPagto: the boxed id gets a NotNullValidator, idnAtivo an
 * IdnValidator, codigo a limit of 20, and descricao a limit of 80 together with a
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoCondPagto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoCondPagtoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		GrupoCondPagto grupoCondPagto = (GrupoCondPagto) entity;

		this.get("idGrupoCondPagto").add(new NotNullValidator()).value(new Long(grupoCondPagto.getIdGrupoCondPagto()));
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(grupoCondPagto.getIdnAtivo()));
		// codigo has only a limit of 20, so unlike descricao it has no NotEmptyStringValidator.
		this.get("codigo").add(new LengthValidator().max(20)).value(grupoCondPagto.getCodigo());
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(grupoCondPagto.getDescricao());
	}
}
