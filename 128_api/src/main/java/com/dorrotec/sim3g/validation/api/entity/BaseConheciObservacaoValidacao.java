/*
 * Defines the rules for a BaseConheciObservacao: the id, baseConhecimento and ordem get not-null
 * validators, and observacao gets both a length limit and a not-null check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciObservacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BaseConheciObservacaoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		BaseConheciObservacao entity = (BaseConheciObservacao)object;
		get("idBaseConheciObservacao").add(new NotNullValidator()).value(new Long(entity.getIdBaseConheciObservacao()));
		get("baseConhecimento").add(new NotNullValidator()).value(entity.getBaseConhecimento());
		get("observacao").add(new LengthValidator().max(5*1024*1024)).add(new NotNullValidator()).value(entity.getObservacao());
		get("ordem").add(new NotNullValidator()).value(new Long(entity.getOrdem()));
	}
}
