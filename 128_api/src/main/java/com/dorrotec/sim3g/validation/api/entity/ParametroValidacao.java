/*
 * Registers the field checks for a Parametro. Only the id gets a NotNullValidator. chave (max 80)
 * and valor (max 255) combine a LengthValidator with a NotEmptyStringValidator. All other text
 * fields carry only a length cap.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class ParametroValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	/**
	 * The length caps here are: 400 for descricao, observacao and their EN and ES variants; 255
	 * for valorMinimo and valorMaximo, the same as valor; 10 for sglOrigem; and 20 for
	 * sglAmbiente, sglModulo and sglContexto. Only chave and valor also carry a
	 * NotEmptyStringValidator.
	 */
	@Override
	protected void configure(Object object) {
		// An argument of any other type throws ClassCastException at this cast.
		final Parametro root = (Parametro) object;
		
		get("idParametro").add(new NotNullValidator()).value(
			new Long(root.getIdParametro()));
		
		get("chave").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
			 root.getChave());
		
		get("descricao").add(new LengthValidator().max(400)).value(
			 root.getDescricao());
		
		get("observacao").add(new LengthValidator().max(400)).value(
			 root.getObservacao());
		
		get("valor").add(new LengthValidator().max(255)).add(new NotEmptyStringValidator()).value(
			 root.getValor());
		
		get("valorMinimo").add(new LengthValidator().max(255)).value(
			 root.getValorMinimo());
		
		get("valorMaximo").add(new LengthValidator().max(255)).value(
			 root.getValorMaximo());
		
		get("sglOrigem").add(new LengthValidator().max(10)).value(
			 root.getSglOrigem());
		
		get("sglAmbiente").add(new LengthValidator().max(20)).value(
			 root.getSglAmbiente());
		
		get("sglModulo").add(new LengthValidator().max(20)).value(
			 root.getSglModulo());
		
		get("sglContexto").add(new LengthValidator().max(20)).value(
			 root.getSglContexto());
		
		get("observacaoES").add(new LengthValidator().max(400)).value(
			 root.getObservacaoES());
		
		get("observacaoEN").add(new LengthValidator().max(400)).value(
			 root.getObservacaoEN());
		
		get("descricaoEN").add(new LengthValidator().max(400)).value(
			 root.getDescricaoEN());
		
		get("descricaoES").add(new LengthValidator().max(400)).value(
			 root.getDescricaoES());
		
	}
}
