/*
 * Registers the checks for a ParceiroAnexo. NotNullValidator covers the id, parceiro,
 * idnExportadoErp and tamanho. Length caps apply to nomeArquivo (80, plus a
 * NotEmptyStringValidator), observacao (4000) and horaEnvio (8).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class ParceiroAnexoValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	/**
	 * anexo pairs a LengthValidator with a NotNullValidator rather than a NotEmptyStringValidator.
	 * Its cap of 3145728 equals 3 × 1024 × 1024.
	 */
	@Override
	protected void configure(Object object) {
		// Any argument that is not a ParceiroAnexo makes this cast throw ClassCastException.
		final ParceiroAnexo root = (ParceiroAnexo) object;
		
		get("idParceiroAnexo").add(new NotNullValidator()).value(
			new Long(root.getIdParceiroAnexo()));
		
		get("parceiro").add(new NotNullValidator()).value(
			 root.getParceiro());
		
		get("nomeArquivo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
			 root.getNomeArquivo());
		
		get("observacao").add(new LengthValidator().max(4000)).value(
			 root.getObservacao());
		
		get("anexo").add(new LengthValidator().max(3145728)).add(new NotNullValidator()).value(
			 root.getAnexo());
		
		get("idnExportadoErp").add(new NotNullValidator()).value(
			new Byte(root.getIdnExportadoErp()));
		
		get("tamanho").add(new NotNullValidator()).value(
			new Long(root.getTamanho()));
		
		get("horaEnvio").add(new LengthValidator().max(8)).value(
			 root.getHoraEnvio());
		
	}
}
