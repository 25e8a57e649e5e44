/*
 * Builds the checks for a CuboDimensao. After narrowing the argument, configure chains the
 * inherited get with a field name, one or two validators and the getter's value for each of
 * thirteen fields. The id and ordem are boxed with new Long for a NotNullValidator, idnAtivo is
 * boxed with new Byte for an IdnValidator, and the cuboProfile reference gets a NotNullValidator.
 * descricao, campoChave, modoDeOrdenacao, sglTipoQuery and sglTipoCustomizacao pair a length limit
 * with a NotEmptyStringValidator. campoDescricao, nomeQuandoNull and nomeQuandoDesconhecido carry
 * only an 80 limit.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CuboDimensao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CuboDimensaoValidacao extends EntityValidatorTemplate {

	/**
	 * query carries the largest limit in this file, 5242880, and gets no emptiness check, so only
	 * the length rule applies to it.
	 */
	protected void configure(Object arg) {
		CuboDimensao entidade = (CuboDimensao) arg;
		// IdCuboDimensao
		get("idCuboDimensao")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCuboDimensao()));
		
		// Descricao
		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entidade.getDescricao());
		
		// Query
		get("query")
			.add(new LengthValidator().max(5242880))
			.value(entidade.getQuery());
		
		// IdnAtivo
		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entidade.getIdnAtivo()));
		
		// Ordem
		get("ordem")
			.add(new NotNullValidator())
			.value(new Long(entidade.getOrdem()));
		
		// CampoChave
		get("campoChave")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entidade.getCampoChave());
		
		// CampoDescricao
		get("campoDescricao")
			.add(new LengthValidator().max(80))
			.value(entidade.getCampoDescricao());
		
		// ModoDeOrdenacao
		get("modoDeOrdenacao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entidade.getModoDeOrdenacao());
		
		// NomeQuandoNull
		get("nomeQuandoNull")
			.add(new LengthValidator().max(80))
			.value(entidade.getNomeQuandoNull());
		
		// NomeQuandoDesconhecido
		get("nomeQuandoDesconhecido")
			.add(new LengthValidator().max(80))
			.value(entidade.getNomeQuandoDesconhecido());

		// SglTipoQuery
		get("sglTipoQuery")
			.add(new LengthValidator().max(10))
			.add(new NotEmptyStringValidator())
			.value(entidade.getSglTipoQuery());
		
		// SglTipoCustomizacao
		get("sglTipoCustomizacao")
			.add(new LengthValidator().max(10))
			.add(new NotEmptyStringValidator())
			.value(entidade.getSglTipoCustomizacao());
		
		// CuboProfile
		get("cuboProfile")
			.add(new NotNullValidator())
			.value(entidade.getCuboProfile());
	}
}
