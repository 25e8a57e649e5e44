/*
 * Registers validation rules for a ChamadoFinanceiro, one get, add, value chain per property.
 * observacao and observacaoAprovador are capped at 4000 and horaAvaliacao at 8, each with a
 * LengthValidator alone. idnAtivo is checked by an IdnValidator. idnDisponibilizarAprovacao gets a
 * NotNullValidator, as do the id and the tipoSituacaoAprovacao and chamado links.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoFinanceiroValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		// Any other type makes this cast throw ClassCastException, and a null argument fails at
		// the first getter call.
		ChamadoFinanceiro chamadoFinanceiro = (ChamadoFinanceiro) obj;

		get("idChamadoFinanceiro").add(new NotNullValidator()).value(
				new Long(chamadoFinanceiro.getIdChamadoFinanceiro()));

		get("observacao").add(new LengthValidator().max(4000)).value(
				chamadoFinanceiro.getObservacao());

		get("observacaoAprovador").add(new LengthValidator().max(4000)).value(
				chamadoFinanceiro.getObservacaoAprovador());

		get("horaAvaliacao").add(new LengthValidator().max(8)).value(
				chamadoFinanceiro.getHoraAvaliacao());

		get("idnDisponibilizarAprovacao").add(new NotNullValidator()).value(
				new Byte(chamadoFinanceiro.getIdnDisponibilizarAprovacao()));

		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(
				chamadoFinanceiro.getTipoSituacaoAprovacao());

		get("chamado").add(new NotNullValidator()).value(
				chamadoFinanceiro.getChamado());

		get("idnAtivo").add(new IdnValidator()).value(
                new Byte(chamadoFinanceiro.getIdnAtivo()));

	}

}
