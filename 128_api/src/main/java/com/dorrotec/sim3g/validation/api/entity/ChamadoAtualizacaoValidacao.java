/*
 * Registers validation rules for a ChamadoAtualizacao, calling get for each property, chaining
 * validators with add and ending with value. Only descricao and horaRegistro get length caps,
 * 5242880 and 8. descricao pairs its cap with a NotNullValidator, whereas horaRegistro pairs it
 * with a NotEmptyStringValidator. The id, the two idn flags, dataRegistro and the chamado, usuario
 * and tipoSituacaoChamado links each get a single NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoAtualizacaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {

		// Fails with ClassCastException for any other type.
		ChamadoAtualizacao chamadoAtualizacao = (ChamadoAtualizacao) obj;


		get("idChamadoAtualizacao").add(new NotNullValidator()).value(
				new Long(chamadoAtualizacao.getIdChamadoAtualizacao()));


		get("descricao").add(new LengthValidator().max(5242880)).add(
				new NotNullValidator()).value(chamadoAtualizacao.getDescricao());


		get("idnInterno").add(new NotNullValidator()).value(
				new Byte(chamadoAtualizacao.getIdnInterno()));


		get("idnLog").add(new NotNullValidator()).value(
				new Byte(chamadoAtualizacao.getIdnLog()));


		get("dataRegistro").add(new NotNullValidator()).value(
				chamadoAtualizacao.getDataRegistro());


		get("horaRegistro").add(new LengthValidator().max(8)).add(
				new NotEmptyStringValidator()).value(
				chamadoAtualizacao.getHoraRegistro());


		get("chamado").add(new NotNullValidator()).value(
				chamadoAtualizacao.getChamado());


		get("usuario").add(new NotNullValidator()).value(
				chamadoAtualizacao.getUsuario());


		get("tipoSituacaoChamado").add(new NotNullValidator()).value(
				chamadoAtualizacao.getTipoSituacaoChamado());

	}
}
