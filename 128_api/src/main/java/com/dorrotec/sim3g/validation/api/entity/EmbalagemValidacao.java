/*
 * Defines the validation rules for an Embalagem. The id must be non-null. descricao is capped at
 * 80, sglEmbalagem at 10 and codigo at 20, each with no presence rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: Embalagem
 */
public class EmbalagemValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		Embalagem obj = (Embalagem) object;

		get("idEmbalagem").add(new NotNullValidator()).value(new Long(obj.getIdEmbalagem()));
		get("descricao").add(new LengthValidator().max(80)).value(obj.getDescricao());
		get("sglEmbalagem").add(new LengthValidator().max(10)).value(obj.getSglEmbalagem());
		get("codigo").add(new LengthValidator().max(20)).value(obj.getCodigo());

	}
}
