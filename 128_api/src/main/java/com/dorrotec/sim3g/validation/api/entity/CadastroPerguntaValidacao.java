/*
 * Validation for a question definition requires non-null id, idnObrigatorio and ordem. descricao
 * and sglComponente must be non-empty within their bounds. sglTipoDado and the two origin names
 * carry length bounds only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CadastroPergunta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CadastroPerguntaValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		CadastroPergunta entity = (CadastroPergunta) ent;
		
		get("idCadastroPergunta").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCadastroPergunta()));//LongPK

		get("idnObrigatorio").
			add(new NotNullValidator()).
			value(new Byte(entity.getIdnObrigatorio()));

		get("descricao").
			add(new LengthValidator().max(new Long(255))).
			add(new NotEmptyStringValidator()).
			value(entity.getDescricao());

		get("sglTipoDado").
			add(new LengthValidator().max(new Long(10))).
			value(entity.getSglTipoDado());

		get("sglComponente").
			add(new LengthValidator().max(new Long(10))).
			add(new NotEmptyStringValidator()).
			value(entity.getSglComponente());

		get("ordem").
			add(new NotNullValidator()).
			value(new Long(entity.getOrdem()));//Long

		get("nomeTabelaOrigem").
			add(new LengthValidator().max(new Long(80))).
			value(entity.getNomeTabelaOrigem());

		get("nomeColunaOrigem").
			add(new LengthValidator().max(new Long(80))).
			value(entity.getNomeColunaOrigem());

	}
}
