/*
 * Registers the same rules as AtendimentoItemValidacao for an AtendimentoItem, plus one
 * conditional rule: tipoJustificativaItem gets a not-null check only when idnGeraGarantia is 1.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoItem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AtendimentoItem
 */
public class AtendimentoItemValidacaoLogica extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// The idnGeraGarantia value is read once into a local, so the same Byte feeds both its own
		// entry and the condition below.
		AtendimentoItem obj = (AtendimentoItem) object;
		get("idAtendimentoItem").add(new NotNullValidator()).value(new Long(obj.getIdAtendimentoItem()));
		get("atendimento").add(new NotNullValidator()).value(obj.getAtendimento());
		get("produto").add(new NotNullValidator()).value(obj.getProduto());
		
		// Somente para validação lógica...
		Byte idnGeraGarantia = new Byte(obj.getIdnGeraGarantia());
		
		get("idnGeraGarantia").add(new NotNullValidator()).value(idnGeraGarantia);
		
		// Only a byte value of exactly 1 registers the tipoJustificativaItem entry; for 0, 2 or
		// any other value it is never registered and so goes unchecked. Example: idnGeraGarantia 1
		// with no tipoJustificativaItem set hands null to a NotNullValidator.
		if (idnGeraGarantia != null && idnGeraGarantia.byteValue() == 1) {
			get("tipoJustificativaItem").add(new NotNullValidator()).value(obj.getTipoJustificativaItem());
		}
		
		get("observacao").add(new LengthValidator().max(4000L)).value(obj.getObservacao());
	}
}
