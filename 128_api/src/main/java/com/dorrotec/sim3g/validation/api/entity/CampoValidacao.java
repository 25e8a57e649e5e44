/*
 * Sets up validation for a Campo across seventeen properties, each chained as get, then add, then
 * value. The id is boxed into a Long, and the flags idnObrigatorio, idnPermiteVisualizar,
 * idnPermiteCadastrar, idnPermiteEditar and idnOpcaoFixa are boxed into Byte, all under not-null
 * rules. idnAtivo uses an IdnValidator. campoTipo and dataCadastro go to value as their getters
 * return them, under not-null rules.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampoValidacao extends EntityValidatorTemplate {
	/**
	 * Only descricao (cap 40) and sglEntidade (cap 10) pair a length cap with a not-empty rule.
	 * sglTabela, with the same cap of 10, has a length rule alone, and nomeTabela is capped at 23.
	 */
	protected void configure(Object entity) {
		// A null entity passes the cast but throws NullPointerException at the first getter,
		// before any rule is registered.
		Campo campo = (Campo) entity;
		get("idCampo")
			.add(new NotNullValidator())
			.value(new Long(campo.getIdCampo()));
		get("campoTipo")
			.add(new NotNullValidator())
			.value(campo.getCampoTipo());
		get("descricao")
			.add(new LengthValidator().max(40L))
			.add(new NotEmptyStringValidator())
			.value(campo.getDescricao());
		get("observacao")
			.add(new LengthValidator().max(500L))
			.value(campo.getObservacao());
		get("mascara")
			.add(new LengthValidator().max(4000L))
			.value(campo.getMascara());
		get("idnObrigatorio")
			.add(new NotNullValidator())
			.value(new Byte(campo.getIdnObrigatorio()));
		get("idnPermiteVisualizar")
			.add(new NotNullValidator())
			.value(new Byte(campo.getIdnPermiteVisualizar()));
		get("idnPermiteCadastrar")
			.add(new NotNullValidator())
			.value(new Byte(campo.getIdnPermiteCadastrar()));
		get("idnPermiteEditar")
			.add(new NotNullValidator())
			.value(new Byte(campo.getIdnPermiteEditar()));
		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(campo.getIdnAtivo()));
		get("dataCadastro")
			.add(new NotNullValidator())
			.value(campo.getDataCadastro());
		get("valorPadrao")
			.add(new LengthValidator().max(4000L))
			.value(campo.getValorPadrao());
		get("idnOpcaoFixa")
			.add(new NotNullValidator())
			.value(new Byte(campo.getIdnOpcaoFixa()));
		get("sglTabela")
			.add(new LengthValidator().max(10L))
			.value(campo.getSglTabela());
		get("sglEntidade")
			.add(new LengthValidator().max(10L))
			.add(new NotEmptyStringValidator())
			.value(campo.getSglEntidade());
		get("nomeTabela")
			.add(new LengthValidator().max(23L))
			.value(campo.getNomeTabela());
		get("chave")
			.add(new LengthValidator().max(80L))
			.value(campo.getChave());
		
		
	}
}
