/*
 * Registers rules for a Controle. codigo (at most 100) and descricao1 (at most 4000) each chain a
 * LengthValidator and a NotEmptyStringValidator, while descricao2 and descricao3 carry only the
 * 4000 bound. The funcionalidade reference must be non-null, and idnAtivo is checked with
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		// The two validators for codigo, and likewise for descricao1, are chained on the same get
		// call in the order shown.
		final Controle entidade = (Controle) entity;
		get("idControle").add(new NotNullValidator()).value(new Long(entidade.getIdControle()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(entidade.getIdnAtivo()));
		get("codigo").add(new LengthValidator().max(new Long(100))).add(new NotEmptyStringValidator()).value(entidade.getCodigo());
		get("descricao1").add(new LengthValidator().max(new Long(4000))).add(new NotEmptyStringValidator()).value(entidade.getDescricao1());
		get("descricao2").add(new LengthValidator().max(new Long(4000))).value(entidade.getDescricao2());
		get("descricao3").add(new LengthValidator().max(new Long(4000))).value(entidade.getDescricao3());
		get("funcionalidade").add(new NotNullValidator()).value(entidade.getFuncionalidade());
	} 

}
