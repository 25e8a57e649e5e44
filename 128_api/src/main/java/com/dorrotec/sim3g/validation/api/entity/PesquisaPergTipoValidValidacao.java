/*
 * Registers rules for a PesquisaPergTipoValid. The wrapped id and the pesquisaPergunta reference
 * must be non-null. sglTipoValidacao, the only text field, must be a non-empty string within a cap
 * of 40.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaPergTipoValid;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaPergTipoValidValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		// The cast throws ClassCastException for any other type.
		PesquisaPergTipoValid pesquisaPergTipoValid = (PesquisaPergTipoValid) value;
		
		get("idPesquisaPergTipoValid").add(new NotNullValidator()).value(new Long(pesquisaPergTipoValid.getIdPesquisaPergTipoValid()));
		get("pesquisaPergunta").add(new NotNullValidator()).value(pesquisaPergTipoValid.getPesquisaPergunta());
		get("sglTipoValidacao").add(new LengthValidator().max(40)).add(new NotEmptyStringValidator()).value(pesquisaPergTipoValid.getSglTipoValidacao());
	}
}
