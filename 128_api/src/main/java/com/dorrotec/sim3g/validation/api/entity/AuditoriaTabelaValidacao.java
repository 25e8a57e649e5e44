/*
 * Lays down the rules for an AuditoriaTabela: a not-null id, an entidade that must be non-empty
 * text of at most 45, and a not-null idnAuditar flag.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AuditoriaTabela;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AuditoriaTabelaValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		AuditoriaTabela entity = (AuditoriaTabela)object;
		get("idAuditoriaTabela").add(new NotNullValidator()).value(new Long(entity.getIdAuditoriaTabela()));
		get("entidade").add(new LengthValidator().max(45)).add(new NotEmptyStringValidator()).value(entity.getEntidade());
		get("idnAuditar").add(new NotNullValidator()).value(new Byte(entity.getIdnAuditar()));
	}
}
