/*
 * Registers required-field rules for a project area. Size must be present and non-zero, and the
 * description must be present and non-empty. The date must be present and no later than the bound
 * taken from DateUtil.newDate().
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class ValidarProjetoAgricolaArea extends EntityValidatorTemplate {
	@Override protected void configure(Object instance) {
		ProjetoAgricolaAreaEntity entity = (ProjetoAgricolaAreaEntity) instance;		
		get("tamanho").add(new NotNullValidator()).add(new NotZeroValidator()).value(entity.getTamanhoArea());
		get("descricao").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(entity.getDescricaoArea());
		get("data").add(new NotNullValidator()).add(new RangeDateValidator().max(DateUtil.newDate())).value(entity.getData());
	}

}
