/*
 * Defines the validation rules for an EquipamentoMarcaModelo, imported from the agricola model
 * package. It requires the id and the parent equipamentoMarca reference. descricao is checked for
 * length and non-emptiness, and idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarcaModelo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: EquipamentoMarcaModelo
 */
public class EquipamentoMarcaModeloValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		EquipamentoMarcaModelo obj = (EquipamentoMarcaModelo) object;

		get("idEquipamentoMarcaModelo").add(new NotNullValidator()).value(new Long(obj.getIdEquipamentoMarcaModelo()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("equipamentoMarca").add(new NotNullValidator()).value(obj.getEquipamentoMarca());

	}
}
