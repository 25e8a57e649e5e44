/*
 * Registers validation rules for a ChamadoLog, one get, add, value chain per property.
 * horaRegistro is capped at 8 and also gets a NotEmptyStringValidator. quantidadeHoras is capped
 * at 13 with no other check. descricao combines the 5242880 LengthValidator with a
 * NotNullValidator. The id, dataRegistro and chamado get a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoLog;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoLogValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		// The cast requires a ChamadoLog.
		ChamadoLog chamadoLog = (ChamadoLog) obj;

		get("idChamadoLog").add(new NotNullValidator()).value(
				new Long(chamadoLog.getIdChamadoLog()));

		get("horaRegistro").add(new LengthValidator().max(8)).add(
				new NotEmptyStringValidator()).value(
				chamadoLog.getHoraRegistro());

		get("quantidadeHoras").add(new LengthValidator().max(13)).value(
				chamadoLog.getQuantidadeHoras());

		get("dataRegistro").add(new NotNullValidator()).value(
				chamadoLog.getDataRegistro());

		get("descricao").add(new LengthValidator().max(5242880)).add(
				new NotNullValidator()).value(chamadoLog.getDescricao());

		get("chamado").add(new NotNullValidator()).value(
				chamadoLog.getChamado());


	}

}
