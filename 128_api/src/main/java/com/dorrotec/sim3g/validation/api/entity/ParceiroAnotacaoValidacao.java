/*
 * Registers the checks for a ParceiroAnotacao. NotNullValidator covers the id, the parceiro and
 * usuario references and dataCadastro. horaCadastro (max 8) and titulo (max 80) each combine a
 * LengthValidator with a NotEmptyStringValidator. observacao is only capped at 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroAnotacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class ParceiroAnotacaoValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	/**
	 * Of the text fields, only observacao may be left empty under these rules, since horaCadastro
	 * and titulo also carry a NotEmptyStringValidator.
	 */
	@Override
	protected void configure(Object object) {
		// Other argument types throw ClassCastException here.
		final ParceiroAnotacao root = (ParceiroAnotacao) object;
		
		get("idParceiroAnotacao").add(new NotNullValidator()).value(
			new Long(root.getIdParceiroAnotacao()));
		
		get("parceiro").add(new NotNullValidator()).value(
			 root.getParceiro());
		
		get("usuario").add(new NotNullValidator()).value(
			 root.getUsuario());
		
		get("dataCadastro").add(new NotNullValidator()).value(
			 root.getDataCadastro());
		
		get("horaCadastro").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(
			 root.getHoraCadastro());
		
		get("titulo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
			 root.getTitulo());
		
		get("observacao").add(new LengthValidator().max(4000)).value(
			 root.getObservacao());
		
	}
}
