/*
 * Validation for a WsConfigCampo record, the largest rule set here: configure casts the argument
 * and registers 25 named fields, each with get, one or two add calls and a value. The id and ordem
 * are wrapped in Long and the twelve idn flags in Byte before being handed over. References and
 * strings are passed exactly as their getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Eleven of the twelve idn flags carry NotNullValidator. idnAtivo alone carries IdnValidator
 * instead, as the idnAtivo entries of the vinculo and grid validators also do.
 */
public class WsConfigCampoValidacao extends EntityValidatorTemplate {

	/**
	 * Three string fields need both a length bound and NotEmptyStringValidator: descricao at 40,
	 * sglEntidade at 25 and sglIdentificador at 40. The other strings only get bounds: observacao
	 * 500, mascara and expressao 4000, valorPadrao 5000, sglTabela 10 and nomeTabela 23.
	 */
	protected void configure(Object value) {
		// campoTipo and dataCadastro are passed unwrapped and checked only with NotNullValidator.
		// An argument that is not a WsConfigCampo makes this cast throw ClassCastException.
		WsConfigCampo object = (WsConfigCampo) value;

		get("idWsConfigCampo")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWsConfigCampo()));

		get("campoTipo")
				.add(new NotNullValidator())
				.value(object.getCampoTipo());

		get("descricao")
				.add(new LengthValidator()
						.max(40))
				.add(new NotEmptyStringValidator())
				.value(object.getDescricao());

		get("observacao")
				.add(new LengthValidator()
						.max(500))
				.value(object.getObservacao());

		get("mascara")
				.add(new LengthValidator()
						.max(4000))
				.value(object.getMascara());

		get("idnObrigatorio")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnObrigatorio()));

		get("idnPermiteVisualizar")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnPermiteVisualizar()));

		get("idnPermiteCadastrar")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnPermiteCadastrar()));

		get("idnPermiteEditar")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnPermiteEditar()));

		get("idnAtivo")
				.add(new IdnValidator())
				.value(new Byte(object.getIdnAtivo()));

		get("idnExpressao")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnExpressao()));

		get("idnExibeRelatorio")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnExibeRelatorio()));

		get("dataCadastro")
				.add(new NotNullValidator())
				.value(object.getDataCadastro());

		get("valorPadrao")
				.add(new LengthValidator()
						.max(5000))
				.value(object.getValorPadrao());

		get("expressao")
				.add(new LengthValidator()
						.max(4000))
				.value(object.getExpressao());

		get("idnOpcaoFixa")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnOpcaoFixa()));

		get("idnExibeAndCard")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnExibeAndCard()));

		get("idnExibeAndNegociacao")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnExibeAndNegociacao()));

		get("idnExibeAndCarrinho")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnExibeAndCarrinho()));

		get("idnExibeWebGrid")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnExibeWebGrid()));

		get("sglTabela")
				.add(new LengthValidator()
						.max(10))
				.value(object.getSglTabela());

		get("sglEntidade")
				.add(new LengthValidator()
						.max(25))
				.add(new NotEmptyStringValidator())
				.value(object.getSglEntidade());

		get("sglIdentificador")
				.add(new LengthValidator()
						.max(40))
				.add(new NotEmptyStringValidator())
				.value(object.getSglIdentificador());

		get("nomeTabela")
				.add(new LengthValidator()
						.max(23))
				.value(object.getNomeTabela());

		get("ordem")
				.add(new NotNullValidator())
				.value(new Long(object.getOrdem()));

	}
}
