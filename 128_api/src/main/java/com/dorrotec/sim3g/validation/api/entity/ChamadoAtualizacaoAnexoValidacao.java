/*
 * Registers validation rules for a ChamadoAtualizacaoAnexo with the same get, add, value chain per
 * property as the other entity validators. It mirrors ChamadoAnexoValidacao with three
 * differences: sglExtensaoAnexo is capped at 10 instead of 15, anexo gets only the 5242880
 * LengthValidator with no NotNullValidator, and no chamado rule is registered.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacaoAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoAtualizacaoAnexoValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {

		// The cast requires a ChamadoAtualizacaoAnexo; any other type throws ClassCastException.
		ChamadoAtualizacaoAnexo chamadoatualizacaoanexo = (ChamadoAtualizacaoAnexo) obj;

		get("idChamadoAtualizacaoAnexo").add(new NotNullValidator()).value(
				new Long(chamadoatualizacaoanexo.getIdChamadoAtualizacaoAnexo()));

		get("descricao").add(new LengthValidator().max(80)).add(
				new NotEmptyStringValidator()).value(
				chamadoatualizacaoanexo.getDescricao());

		get("nomeArquivo").add(new LengthValidator().max(80)).add(
				new NotEmptyStringValidator()).value(
				chamadoatualizacaoanexo.getNomeArquivo());

		get("sglExtensaoAnexo").add(new LengthValidator().max(10)).add(
				new NotEmptyStringValidator()).value(
				chamadoatualizacaoanexo.getSglExtensaoAnexo());

		get("anexo").add(new LengthValidator().max(5242880)).value(
				chamadoatualizacaoanexo.getAnexo());

	}
}
