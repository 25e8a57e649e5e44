/*
 * Sets up validation for a ConfiguracaoEnvio: configure casts the model, then for each property
 * calls get with the property name, adds checks and passes in the entity's value. Most text
 * properties get only a LengthValidator, with bounds from 20 up to 5242880. Only sglContexto and
 * sglCondicaoParaEnvio also get NotEmptyStringValidator. The contaEmail reference gets a
 * NotNullValidator and idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ConfiguracaoEnvio Entity validation class
*/
public class ConfiguracaoEnvioValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ConfiguracaoEnvio entity = (ConfiguracaoEnvio) model;
		this.get("idConfiguracaoEnvio").add(new NotNullValidator()).value(new Long(entity.getIdConfiguracaoEnvio()));
		this.get("descricao").add(new LengthValidator().max(80L)).value(entity.getDescricao());
		// cabecalho, corpo, rodape and relatorio share the 5242880 bound (5 × 1024 × 1024), far
		// above the 80 used for short fields.
		this.get("cabecalho").add(new LengthValidator().max(5242880L)).value(entity.getCabecalho());
		this.get("corpo").add(new LengthValidator().max(5242880L)).value(entity.getCorpo());
		this.get("rodape").add(new LengthValidator().max(5242880L)).value(entity.getRodape());
		this.get("sglContexto").add(new LengthValidator().max(20L)).add(new NotEmptyStringValidator()).value(entity.getSglContexto());
		this.get("assunto").add(new LengthValidator().max(80L)).value(entity.getAssunto());
		this.get("sglCondicaoParaEnvio").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getSglCondicaoParaEnvio());
		this.get("enviarPara").add(new LengthValidator().max(80L)).value(entity.getEnviarPara());
		// tipoAprovacao has its own bound of 512, unlike the 80 used for the neighbouring short
		// fields.
		this.get("tipoAprovacao").add(new LengthValidator().max(512L)).value(entity.getTipoAprovacao());
		this.get("contaEmail").add(new NotNullValidator()).value(entity.getContaEmail());
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
		// dias and horarios share a 4000 bound; nomeArquivo below uses 256.
		this.get("dias").add(new LengthValidator().max(4000L)).value(entity.getDias());
		this.get("horarios").add(new LengthValidator().max(4000L)).value(entity.getHorarios());
		this.get("relatorio").add(new LengthValidator().max(5242880L)).value(entity.getRelatorio());
		this.get("nomeArquivo").add(new LengthValidator().max(256L)).value(entity.getNomeArquivo());
	}
}
