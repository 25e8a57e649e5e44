/*
 * Builds the checks for a Cota. configure narrows its argument to Cota and then, for each of
 * sixteen fields, calls the inherited get with the field name, adds one or two validators and
 * hands over the value read from the matching getter. The id and every idn field except idnAtivo
 * are wrapped with new Long or new Byte and given a NotNullValidator, while idnAtivo gets an
 * IdnValidator. The two vigencia dates also get a NotNullValidator. Text fields carry length
 * limits from 8 to 4000, and only sglOrigem adds a NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Subclass of EntityValidatorTemplate whose only member is the configure override below.
 */
public class CotaValidacao extends EntityValidatorTemplate {

	/**
	 * There is no branching, so every get chain below runs on each call whatever the field values
	 * are.
	 */
	protected void configure(Object arg) {
		// The cast throws ClassCastException for any other type. A null arg passes the cast but
		// fails with NullPointerException at the first getter call.
		Cota entidade = (Cota) arg;
		// IdCota
		get("idCota")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCota()));
		
		// Descricao
		get("descricao")
			.add(new LengthValidator().max(80))
			.value(entidade.getDescricao());

		// NumeroCota
		get("numeroCota")
			.add(new LengthValidator().max(80))
			.value(entidade.getNumeroCota());
		
		// SglTipoCota
		get("sglTipoCota")
			.add(new LengthValidator().max(10))
			.value(entidade.getSglTipoCota());
		
		// HoraCadastro
		get("horaCadastro")
			.add(new LengthValidator().max(8))
			.value(entidade.getHoraCadastro());
		
		// DataInicioVigencia
		get("dataInicioVigencia")
			.add(new NotNullValidator())
			.value(entidade.getDataInicioVigencia());
		
		// DataFimVigencia
		get("dataFimVigencia")
			.add(new NotNullValidator())
			.value(entidade.getDataFimVigencia());
		
		// IdnAtivo
		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entidade.getIdnAtivo()));
		
		// IdnValidaProduto
		get("idnValidaProduto")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnValidaProduto()));
		
		// IdnValidaUnidadeMedida
		get("idnValidaUnidadeMedida")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnValidaUnidadeMedida()));
		
		// IdnValidaLocalFilial
		get("idnValidaLocalFilial")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnValidaLocalFilial()));
		
		// IdnValidaSegmento
		get("idnValidaSegmento")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnValidaSegmento()));
		
		// IdnValidaTabelaPreco
		get("idnValidaTabelaPreco")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnValidaTabelaPreco()));
		
		// IdnValidaGrupoProduto
		get("idnValidaGrupoProduto")
			.add(new NotNullValidator())
			.value(new Byte(entidade.getIdnValidaGrupoProduto()));
		
		// SglOrigem
		get("sglOrigem")
			.add(new LengthValidator().max(10))
			.add(new NotEmptyStringValidator())
			.value(entidade.getSglOrigem());
		
		// ObservacaoCota
		get("observacaoCota")
			.add(new LengthValidator().max(4000))
			.value(entidade.getObservacaoCota());
	}
}
