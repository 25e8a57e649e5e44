/*
 * Defines the validation rules for an EquipamentoMarca from the agricola model package. The id
 * must be non-null, idnAtivo is checked by IdnValidator, and descricao chains an 80 cap with a
 * not-empty check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: EquipamentoMarca
 */
public class EquipamentoMarcaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		EquipamentoMarca obj = (EquipamentoMarca) object;

		get("idEquipamentoMarca").add(new NotNullValidator()).value(new Long(obj.getIdEquipamentoMarca()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(obj.getDescricao());

	}
}
