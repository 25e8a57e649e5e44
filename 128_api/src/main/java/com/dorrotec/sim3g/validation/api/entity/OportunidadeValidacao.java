/*
 * Registers the field checks for an Oportunidade. NotNullValidator covers the id, dataCadastro,
 * usuarioCadastro and the idnPrivacidade, idnPerdida and idnExportadoErp flags. LengthValidator
 * caps cover the text fields, and an IdnValidator checks idnAtivo. For each rule, get(name)
 * selects the property, add(...) attaches one or more validators, and value(...) supplies what the
 * entity holds.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class OportunidadeValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	/**
	 * Rules on one property can stack. horaCadastro gets both a LengthValidator with max 8 and a
	 * NotEmptyStringValidator. titulo, descricao and observacao carry only a length cap, of 80,
	 * 4000 and 4000.
	 */
	@Override
	protected void configure(Object object) {
		// Any other argument type throws ClassCastException at this cast.
		final Oportunidade root = (Oportunidade) object;
		
		get("idOportunidade").add(new NotNullValidator()).value(
			new Long(root.getIdOportunidade()));
		
		get("titulo").add(new LengthValidator().max(80)).value(
			 root.getTitulo());
		
		get("descricao").add(new LengthValidator().max(4000)).value(
			 root.getDescricao());
		
		get("dataCadastro").add(new NotNullValidator()).value(
			 root.getDataCadastro());
		
		get("horaCadastro").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(
			 root.getHoraCadastro());
		
		get("observacao").add(new LengthValidator().max(4000)).value(
			 root.getObservacao());
		
		get("idnPrivacidade").add(new NotNullValidator()).value(
			new Byte(root.getIdnPrivacidade()));
		
		get("idnAtivo").add(new IdnValidator()).value(
			new Byte(root.getIdnAtivo()));
		
		get("idnPerdida").add(new NotNullValidator()).value(
			new Byte(root.getIdnPerdida()));
		
		get("usuarioCadastro").add(new NotNullValidator()).value(
			 root.getUsuarioCadastro());
		
		get("idnExportadoErp").add(new NotNullValidator()).value(
			new Byte(root.getIdnExportadoErp()));
		
	}
}
