/*
 * Registers validation rules for an AtendimentoItem: not-null checks on the Long-wrapped id, the
 * atendimento and produto references and the Byte-wrapped idnGeraGarantia, plus a 4000 length
 * limit on observacao. Unlike AtendimentoItemValidacaoLogica, this class never checks
 * tipoJustificativaItem.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoItem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AtendimentoItem
 */
public class AtendimentoItemValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-AtendimentoItem argument throws ClassCastException here, and a null one throws
		// NullPointerException at the first getter.
		AtendimentoItem obj = (AtendimentoItem) object;
		get("idAtendimentoItem").add(new NotNullValidator()).value(new Long(obj.getIdAtendimentoItem()));
		get("atendimento").add(new NotNullValidator()).value(obj.getAtendimento());
		get("produto").add(new NotNullValidator()).value(obj.getProduto());
		get("idnGeraGarantia").add(new NotNullValidator()).value(new Byte(obj.getIdnGeraGarantia()));
		get("observacao").add(new LengthValidator().max(4000L)).value(obj.getObservacao());
	}
}
