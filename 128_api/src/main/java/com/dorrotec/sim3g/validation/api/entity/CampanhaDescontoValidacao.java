/*
 * Sets up validation for a CampanhaDesconto. Each property is named with get, given its validators
 * through add, and given the entity's value through value. The flags idnCombo, idnGrupoCombo,
 * idnDescontoFlex and idnAcrescimoFlex are boxed into Byte under not-null rules, while idnAtivo
 * gets an IdnValidator instead.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampanhaDescontoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// Any other type passed as entity makes this cast throw ClassCastException before a rule
		// is set up.
		CampanhaDesconto campanhaDesconto = (CampanhaDesconto) entity;
		get("idCampanhaDesconto")
			.add(new NotNullValidator())
			.value(new Long(campanhaDesconto.getIdCampanhaDesconto()));
		get("descricao")
			.add(new LengthValidator().max(80L))
			.add(new NotEmptyStringValidator())
			.value(campanhaDesconto.getDescricao());
		get("idnCombo")
			.add(new NotNullValidator())
			.value(new Byte(campanhaDesconto.getIdnCombo()));
		get("idnGrupoCombo")
			.add(new NotNullValidator())
			.value(new Byte(campanhaDesconto.getIdnGrupoCombo()));
		get("idnDescontoFlex")
			.add(new NotNullValidator())
			.value(new Byte(campanhaDesconto.getIdnDescontoFlex()));
		get("idnAcrescimoFlex")
			.add(new NotNullValidator())
			.value(new Byte(campanhaDesconto.getIdnAcrescimoFlex()));
		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(campanhaDesconto.getIdnAtivo()));
		
		
	}
}
