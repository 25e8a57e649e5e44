/*
 * Configures validation of a Formatacao: only the id gets a NotNullValidator, fonte, cor and
 * sglEstilo share a limit of 45, and chave is allowed up to 200.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Formatacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FormatacaoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		Formatacao formatacao = (Formatacao) entity;

		this.get("idFormatacao").add(new NotNullValidator()).value(new Long(formatacao.getIdFormatacao()));
		this.get("fonte").add(new LengthValidator().max(45)).value(formatacao.getFonte());
		this.get("cor").add(new LengthValidator().max(45)).value(formatacao.getCor());
		this.get("sglEstilo").add(new LengthValidator().max(45)).value(formatacao.getSglEstilo());
		// chave has the largest limit in this validator and, like the other texts, no
		// NotEmptyStringValidator.
		this.get("chave").add(new LengthValidator().max(200)).value(formatacao.getChave());
	}
}
