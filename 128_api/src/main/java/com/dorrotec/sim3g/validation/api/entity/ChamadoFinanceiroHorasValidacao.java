/*
 * Registers validation rules for a ChamadoFinanceiroHoras, chaining get, add and value for each
 * property. observacao only gets a LengthValidator capped at 4000. volumeHoras, the id and the
 * chamadoFincanceiro, usuarioOrcamento and grupoUsuario links each get a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiroHoras;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoFinanceiroHorasValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {

		// A null argument passes this cast and then throws NullPointerException at the first
		// getter call.
		ChamadoFinanceiroHoras chamadoFinanceirohoras = (ChamadoFinanceiroHoras) obj;

		get("idChamadoFinanceiroHoras").add(new NotNullValidator()).value(
				new Long(chamadoFinanceirohoras.getIdChamadoFinanceiroHoras()));

		get("volumeHoras").add(new NotNullValidator()).value(
				chamadoFinanceirohoras.getVolumeHoras());

		get("observacao").add(new LengthValidator().max(4000)).value(
				chamadoFinanceirohoras.getObservacao());

		get("chamadoFincanceiro").add(new NotNullValidator()).value(
				chamadoFinanceirohoras.getChamadoFincanceiro());

		get("usuarioOrcamento").add(new NotNullValidator()).value(
				chamadoFinanceirohoras.getUsuarioOrcamento());

		get("grupoUsuario").add(new NotNullValidator()).value(
				chamadoFinanceirohoras.getGrupoUsuario());

	}

}
