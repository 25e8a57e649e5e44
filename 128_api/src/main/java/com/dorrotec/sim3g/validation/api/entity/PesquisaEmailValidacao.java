/*
 * Registers rules for a PesquisaEmail. The wrapped id is NotNull and assunto is capped at 100. The
 * two long text fields, destinatarios and texto, are capped at 5242880 each. None of the three
 * text fields is required, since each carries only a length validator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaEmailValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		PesquisaEmail pesquisaEmail = (PesquisaEmail) value;
		
		get("idPesquisaEmail").add(new NotNullValidator()).value(new Long(pesquisaEmail.getIdPesquisaEmail()));
		get("destinatarios").add(new LengthValidator().max(5242880)).value(pesquisaEmail.getDestinatarios());
		get("assunto").add(new LengthValidator().max(100)).value(pesquisaEmail.getAssunto());
		get("texto").add(new LengthValidator().max(5242880)).value(pesquisaEmail.getTexto());
	}
}
