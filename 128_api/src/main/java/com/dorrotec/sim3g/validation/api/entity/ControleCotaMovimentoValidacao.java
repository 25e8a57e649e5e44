/*
 * Registers the field rules for a ControleCotaMovimento. Each property name is given its
 * validators with add and then the matching getter's value with value. The id and the two flags
 * are passed through new Long or new Byte first. idnProcessado is checked with NotNullValidator
 * and idnAtivo with IdnValidator. horaCadastro, observacao and sglOrigem carry only a maximum
 * length (8, 4000, 10).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleCotaMovimentoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		// A null entity passes this cast but fails at the first getter call, and an object of
		// another type raises ClassCastException here.
		final ControleCotaMovimento entidade = (ControleCotaMovimento) entity;
		get("idControleCotaMovimento").add(new NotNullValidator()).value(new Long(entidade.getIdControleCotaMovimento()));
		get("idnProcessado").add(new NotNullValidator()).value(new Byte(entidade.getIdnProcessado()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(entidade.getIdnAtivo()));
		get("quantidade").add(new NotNullValidator()).value(entidade.getQuantidade());
		get("dataMovimento").add(new NotNullValidator()).value(entidade.getDataMovimento());
		get("horaCadastro").add(new LengthValidator().max(new Long(8))).value(entidade.getHoraCadastro());
		get("observacao").add(new LengthValidator().max(new Long(4000))).value(entidade.getObservacao());
		get("sglOrigem").add(new LengthValidator().max(new Long(10))).value(entidade.getSglOrigem());
		get("controleCota").add(new NotNullValidator()).value(entidade.getControleCota());
	} 

}
