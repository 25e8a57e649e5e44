/*
 * Registers validation rules for a ChamadoAnexo by naming each property with get, chaining
 * validators with add and passing the value last. The text fields get a length cap and a
 * NotEmptyStringValidator. anexo gets a LengthValidator of 5242880 plus a NotNullValidator.
 * sglExtensaoAnexo is capped at 15, unlike the 10 used for the same property in
 * ChamadoAtualizacaoAnexoValidacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoAnexoValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {

		ChamadoAnexo chagamoAnexo = (ChamadoAnexo) obj;


		get("idChamadoAnexo").add(new NotNullValidator()).value(
				new Long(chagamoAnexo.getIdChamadoAnexo()));

		get("descricao").add(new LengthValidator().max(80)).add(
				new NotEmptyStringValidator()).value(
				chagamoAnexo.getDescricao());

		get("nomeArquivo").add(new LengthValidator().max(80)).add(
				new NotEmptyStringValidator()).value(
				chagamoAnexo.getNomeArquivo());

		get("sglExtensaoAnexo").add(new LengthValidator().max(15)).add(
				new NotEmptyStringValidator()).value(
				chagamoAnexo.getSglExtensaoAnexo());

		get("anexo").add(new LengthValidator().max(5242880)).add(
				new NotNullValidator()).value(chagamoAnexo.getAnexo());

		get("chamado").add(new NotNullValidator()).value(
				chagamoAnexo.getChamado());

	}
}
