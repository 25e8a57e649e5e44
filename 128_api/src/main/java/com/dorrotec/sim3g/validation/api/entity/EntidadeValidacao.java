/*
 * Defines six validation rules for an Entidade. Both text fields chain a length cap with a
 * NotEmptyStringValidator. The usuarioCadastro and dataCadastro references must be non-null, and
 * idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: Entidade
 */
public class EntidadeValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		Entidade obj = (Entidade) object;

		get("idEntidade").add(new NotNullValidator()).value(new Long(obj.getIdEntidade()));
		get("descricao").add(new LengthValidator().max(23)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("observacao").add(new LengthValidator().max(500)).add(new NotEmptyStringValidator()).value(obj.getObservacao());
		get("usuarioCadastro").add(new NotNullValidator()).value(obj.getUsuarioCadastro());
		get("dataCadastro").add(new NotNullValidator()).value(obj.getDataCadastro());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));

	}
}
