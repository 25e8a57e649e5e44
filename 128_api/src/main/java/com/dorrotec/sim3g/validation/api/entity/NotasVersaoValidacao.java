/*
 * Builds the rule set for a NotasVersao. Versao and ambiente must be non-empty and within a
 * LengthValidator max of 80. The three notas fields (notasPtBr, notasEn, notasEs) are only capped
 * at 4000, and idnAtivo goes through IdnValidator after being wrapped in a new Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.NotasVersao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class NotasVersaoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// The getters below all read this typed reference; a different entity type throws
		// ClassCastException before any rule is added.
		NotasVersao notasVersao = (NotasVersao) entity;
		get("idNotasVersao").add(new NotNullValidator()).value(new Long(notasVersao.getIdNotasVersao()));
		get("versao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(notasVersao.getVersao());
		get("ambiente").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(notasVersao.getAmbiente());
		get("notasPtBr").add(new LengthValidator().max(4000L)).value(notasVersao.getNotasPtBr());
		get("notasEn").add(new LengthValidator().max(4000L)).value(notasVersao.getNotasEn());
		get("notasEs").add(new LengthValidator().max(4000L)).value(notasVersao.getNotasEs());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(notasVersao.getIdnAtivo()));
	}
}
