/*
 * Registers validation rules for a ChamadoReabertura, one get, add, value chain per property.
 * obsChamadoReabertura is capped at 200 and also gets a NotEmptyStringValidator. The id, the
 * chamado, usuarioReabertura and deptUsuReabertura links and dataReabertura each get a
 * NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoReabertura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoReaberturaValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		// A null argument passes this cast and then fails with a NullPointerException at the first
		// getter call.
		ChamadoReabertura chamadoReabertura = (ChamadoReabertura) obj;

		get("idChamadoReabertura").add(new NotNullValidator()).value(
				new Long(chamadoReabertura.getIdChamadoReabertura()));

		get("obsChamadoReabertura").add(new LengthValidator().max(200)).add(
				new NotEmptyStringValidator()).value(
				chamadoReabertura.getObsChamadoReabertura());

		get("chamado").add(new NotNullValidator()).value(
				chamadoReabertura.getChamado());

		get("usuarioReabertura").add(new NotNullValidator()).value(
				chamadoReabertura.getUsuarioReabertura());

		get("deptUsuReabertura").add(new NotNullValidator()).value(
				chamadoReabertura.getDeptUsuReabertura());

		get("dataReabertura").add(new NotNullValidator()).value(
				chamadoReabertura.getDataReabertura());

	}
}
