/*
 * Validation for a registration record requires a non-null id and a descricao that is non-empty
 * within a bound of 80. sglTipoCadastro is bounded to 10, with no emptiness rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Cadastro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CadastroValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException if the template hands over a different entity type.
		Cadastro entity = (Cadastro) ent;
		
		get("idCadastro").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCadastro()));//LongPK

		get("descricao").
			add(new LengthValidator().max(new Long(80))).
			add(new NotEmptyStringValidator()).
			value(entity.getDescricao());

		get("sglTipoCadastro").
			add(new LengthValidator().max(new Long(10))).
			value(entity.getSglTipoCadastro());

	}
}
