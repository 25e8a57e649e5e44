/*
 * Registers the field checks for a Pais. The id gets a NotNullValidator and idnAtivo an
 * IdnValidator. The text fields get LengthValidator caps: 10 for sigla, 80 for descricao and
 * nacionalidade, and 20 for codigo.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class PaisValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	/**
	 * sigla and descricao pair their length cap with a NotEmptyStringValidator. nacionalidade and
	 * codigo carry only the cap.
	 */
	@Override
	protected void configure(Object object) {
		// Any argument that is not a Pais throws ClassCastException here.
		final Pais root = (Pais) object;
		
		get("idPais").add(new NotNullValidator()).value(
			new Long(root.getIdPais()));
		
		get("sigla").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(
			 root.getSigla());
		
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
			 root.getDescricao());
		
		get("nacionalidade").add(new LengthValidator().max(80)).value(
			 root.getNacionalidade());
		
		get("codigo").add(new LengthValidator().max(20)).value(
			 root.getCodigo());
		
		get("idnAtivo").add(new IdnValidator()).value(
			new Byte(root.getIdnAtivo()));
		
	}
}
