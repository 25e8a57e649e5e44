/*
 * Registers rules for a PesquisaPergResposta. The wrapped id and the pesquisaPergunta reference
 * are NotNull. descricao has both a cap of 255 and NotEmptyStringValidator, so it must hold text
 * that fits within that limit.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaPergRespostaValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		// Passing any other type throws ClassCastException here.
		PesquisaPergResposta pesquisaPergResposta = (PesquisaPergResposta) value;
		
		get("idPesquisaPergResposta").add(new NotNullValidator()).value(new Long(pesquisaPergResposta.getIdPesquisaPergResposta()));
		get("descricao").add(new LengthValidator().max(255)).add(new NotEmptyStringValidator()).value(pesquisaPergResposta.getDescricao());
		get("pesquisaPergunta").add(new NotNullValidator()).value(pesquisaPergResposta.getPesquisaPergunta());
	}
}
