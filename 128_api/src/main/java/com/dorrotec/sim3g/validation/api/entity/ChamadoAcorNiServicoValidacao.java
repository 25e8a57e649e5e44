/*
 * Declares the validation rules for a ChamadoAcorNiServico, one property at a time: get names the
 * property, add chains validators in the order written, and value supplies what the entity
 * currently holds. Four time fields share a LengthValidator capped at 14. horaBaseControle is
 * capped at 8 and also gets a NotEmptyStringValidator. The id, the chamado link, dataBaseControle
 * and the two idn flags only get a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAcorNiServico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoAcorNiServicoValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {

		// Any object that is not a ChamadoAcorNiServico makes this cast throw ClassCastException
		// before any rule is registered.
		ChamadoAcorNiServico chamadoAcornivelservico = (ChamadoAcorNiServico) obj;

		get("idChamadoAcorNiServico").add(new NotNullValidator()).value(
				new Long(chamadoAcornivelservico.getIdChamadoAcorNiServico()));

		get("chamado").add(new NotNullValidator()).value(
				chamadoAcornivelservico.getChamado());

		get("tempoCategorizacao")
				.add(new LengthValidator().max(14))
				.value(
						chamadoAcornivelservico.getTempoCategorizacao());

		get("tempoANS").add(new LengthValidator().max(14)).value(
				chamadoAcornivelservico.getTempoANS());

		get("tempoANSGasto").add(new LengthValidator().max(14)).value(
				chamadoAcornivelservico.getTempoANSGasto());

		get("tempoPrimeiraResposta").add(new LengthValidator().max(14)).value(
				chamadoAcornivelservico.getTempoPrimeiraResposta());

		get("dataBaseControle").add(new NotNullValidator()).value(
				chamadoAcornivelservico.getDataBaseControle());

		get("horaBaseControle").add(new LengthValidator().max(8)).add(
				new NotEmptyStringValidator()).value(
				chamadoAcornivelservico.getHoraBaseControle());

		get("idnCalculaTempo").add(new NotNullValidator()).value(
				new Byte(chamadoAcornivelservico.getIdnCalculaTempo()));

		get("idnANSDefinido").add(new NotNullValidator()).value(
				new Byte(chamadoAcornivelservico.getIdnANSDefinido()));

	}
}
