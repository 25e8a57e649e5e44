/*
 * Registers the checks for an ItemConfiguracao: the Long-boxed id, descricao bounded at 80 and
 * required non-empty, the tipoItemConfiguracao and dataHoraCadastro references checked for null,
 * and idnAtivo checked with IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ItemConfiguracaoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object theObject)
	{
		// A wrong type fails with ClassCastException here; null passes the cast and throws
		// NullPointerException at getIdItemConfiguracao.
		ItemConfiguracao theEntity = (ItemConfiguracao) theObject;
		
		get("idItemConfiguracao").
			add(new NotNullValidator()).value(new Long(theEntity.getIdItemConfiguracao()));
		
		get("descricao").
			add(new LengthValidator().max(80L)).
			add(new NotEmptyStringValidator()).value(theEntity.getDescricao());
		
		get("tipoItemConfiguracao").
			add(new NotNullValidator()).value(theEntity.getTipoItemConfiguracao());
		
		get("dataHoraCadastro").
			add(new NotNullValidator()).value(theEntity.getDataHoraCadastro());
		
		get("idnAtivo").add(new IdnValidator()).value(new Byte(theEntity.getIdnAtivo()));
	
	}
}
