/*
 * Extends the parent's question checks with two rules that apply only for some component codes,
 * compared ignoring case. Each rule is an anonymous validator that reads the captured question pp
 * when it runs, so the component code decides whether the field value is checked at all.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.validacao;

import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPerguntaValidacao;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotListEmpityValidator;

public class PesquisaPerguntaValidacaoLogica extends PesquisaPerguntaValidacao {

	@Override
	protected void configure(Object pObj) {
		super.configure(pObj);
		final PesquisaPergunta pp = (PesquisaPergunta) pObj;

		get("nomeTabelaOrigem").add(new FieldValidator(){
			@Override
			public void isValid(Object o) throws FieldValidationException {
				// Only components PS and PM require a source table name; a null or "" value fails
				// with the validation.object.notnull key, and any other code skips the check.
				if(pp.getSglComponente().equalsIgnoreCase("PS") || pp.getSglComponente().equalsIgnoreCase("PM")){
					String nomeTabelaOrigem = (String)o;
					if(nomeTabelaOrigem == null || (nomeTabelaOrigem != null && nomeTabelaOrigem.equalsIgnoreCase(""))){
						throw new FieldValidationException("validation.object.notnull", o);
					}
				}
			}
		}).value(pp.getNomeTabelaOrigem());

		get("pesqPergRespostaList").add(new FieldValidator(){
			@Override
			public void isValid(Object o) throws FieldValidationException {
				// Answer options are required only for CH, CB and RB; the check is handed to
				// NotListEmpityValidator, and its exception propagates unchanged.
				if(pp.getSglComponente().equalsIgnoreCase("CH") ||
						pp.getSglComponente().equalsIgnoreCase("CB") ||
						pp.getSglComponente().equalsIgnoreCase("RB")){
					NotListEmpityValidator lValidator = new NotListEmpityValidator();
					lValidator.isValid(o);
				}
			}
		}).value(pp.getPesqPergRespostaList());
	}

}
