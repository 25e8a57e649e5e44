/*
 * Lists the validation rules of a NotaFiscal, pairing nine field names with validators and the
 * entity's values. The text fields get only length caps, from 8 up to 4000, and 5242880 for
 * arquivo. The linked local and parceiro must be non-null, and none of the text fields is marked
 * non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class NotaFiscalValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// Throws ClassCastException unless the argument is a NotaFiscal, and it does so before any
		// field is registered.
		NotaFiscal notaFiscal = (NotaFiscal) entity;
		get("idNotaFiscal").add(new NotNullValidator()).value(new Long(notaFiscal.getIdNotaFiscal()));
		get("numeroNotaFiscal").add(new LengthValidator().max(80L)).value(notaFiscal.getNumeroNotaFiscal());
		get("observacao").add(new LengthValidator().max(4000L)).value(notaFiscal.getObservacao());
		get("serie").add(new LengthValidator().max(20L)).value(notaFiscal.getSerie());
		get("complemento").add(new LengthValidator().max(4000L)).value(notaFiscal.getComplemento());
		get("horaAtualizacao").add(new LengthValidator().max(8L)).value(notaFiscal.getHoraAtualizacao());
		get("local").add(new NotNullValidator()).value(notaFiscal.getLocal());
		get("parceiro").add(new NotNullValidator()).value(notaFiscal.getParceiro());
		get("arquivo").add(new LengthValidator().max(5242880L)).value(notaFiscal.getArquivo());
	}
}
