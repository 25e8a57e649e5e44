/*
 * Requires a tenant on the area lease form. The same validator is attached to the parceiro and
 * contatoPessoa fields, with the whole TO as the value, so the form fails only when both partner
 * and contact person are missing, and the error then appears on both fields.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocatarioTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

/**
 * Classe de validação do formulário de locação de área.
 */
public class ProjetoAgricolaLocacaoValidacaoLogica extends EntityValidatorTemplate {

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	protected void configure(final Object obj) {

		// A null TO passes; the TO itself is carried in the exception.
		final FieldValidator fvNull = new FieldValidator() {
			public void isValid(final Object value) throws FieldValidationException {
				if (value != null) {
					final ProjetoAgricolaLocatarioTO to = (ProjetoAgricolaLocatarioTO) value;
					if (to.getContatoPessoa() == null && to.getParceiro() == null)
						throw new FieldValidationException(
						        "validacao.projeto.agricola.locacao.locatario.null", to);
				}
			}
		};

		final ProjetoAgricolaLocatarioTO to = (ProjetoAgricolaLocatarioTO) obj;

		get("parceiro").add(fvNull).value(to);
		get("contatoPessoa").add(fvNull).value(to);
	}
}
