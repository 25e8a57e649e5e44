/*
 * Extends the inherited Mensagem validation with two rules: non-empty mensagem text and a
 * non-empty destinatario list.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.validation.api.entity.MensagemValidacao;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotListEmpityValidator;

/**
 * Classe de validacao logica de implementacao da mensagem
 * */
public class MensagemValidacaoLogica extends MensagemValidacao {

	@Override
	protected void configure(Object obj) {
		// Inherited rules are registered first. The cast then throws ClassCastException for
		// anything that is not a Mensagem.
		super.configure(obj);
		Mensagem mensagem = (Mensagem)obj;
		
		get("mensagem").add(new NotEmptyStringValidator()).value(mensagem.getMensagem());
		get("mensagemDestinatarioList").add(new NotListEmpityValidator("standard.mensagem.validation.destinatario")).value(mensagem.getMensagemDestinatarioList());
	}
}
