/*
 * Registers the checks for a ParceiroAprovacao. NotNullValidator covers the id and the parceiro
 * and tipoSituacaoAprovacao references. Length caps cover chave (80), horaAprovacao and
 * horaNotificacao (8 each), observacao (4000) and sglOrigemAprovacao (10).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class ParceiroAprovacaoValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	/**
	 * None of the text properties here carries a NotEmptyStringValidator; each is checked only by
	 * its LengthValidator.
	 */
	@Override
	protected void configure(Object object) {
		// Any argument that is not a ParceiroAprovacao throws ClassCastException at this cast.
		final ParceiroAprovacao root = (ParceiroAprovacao) object;
		
		get("idParceiroAprovacao").add(new NotNullValidator()).value(
			new Long(root.getIdParceiroAprovacao()));
		
		get("chave").add(new LengthValidator().max(80)).value(
			 root.getChave());
		
		get("horaAprovacao").add(new LengthValidator().max(8)).value(
			 root.getHoraAprovacao());
		
		get("horaNotificacao").add(new LengthValidator().max(8)).value(
			 root.getHoraNotificacao());
		
		get("observacao").add(new LengthValidator().max(4000)).value(
			 root.getObservacao());
		
		get("sglOrigemAprovacao").add(new LengthValidator().max(10)).value(
			 root.getSglOrigemAprovacao());
		
		get("parceiro").add(new NotNullValidator()).value(
			 root.getParceiro());
		
		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(
			 root.getTipoSituacaoAprovacao());
		
	}
}
