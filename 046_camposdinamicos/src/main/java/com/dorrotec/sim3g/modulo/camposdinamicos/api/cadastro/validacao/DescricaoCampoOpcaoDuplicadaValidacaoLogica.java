/*
 * Rejects a fixed option whose description equals the one fixed at construction, raising
 * planejamento.validacao.adicionar.descricao under the key descricaoOpcaoFixo.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao;

import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class DescricaoCampoOpcaoDuplicadaValidacaoLogica extends EntityValidatorTemplate {

	/**
	 * The description to compare against, set once by the constructor and reused for every
	 * configure call.
	 */
	private String descricao;

	public DescricaoCampoOpcaoDuplicadaValidacaoLogica(String descricao) {
		this.descricao = descricao;
	}

	@Override
	protected void configure(Object object) {
		get("descricaoOpcaoFixo").add(new FieldValidator() {

			@Override
			public void isValid(Object value) throws FieldValidationException {
				// The object passed to configure must be a CampoOpcaoFixo; any other type fails
				// this cast.
				CampoOpcaoFixo ent = (CampoOpcaoFixo) value;

				// The comparison is exact and case-sensitive, and it is called on the option's own
				// description, so a null description there throws NullPointerException rather than
				// a validation error.
				if (ent.getDescricao().equals(descricao)) {
					throw new FieldValidationException("planejamento.validacao.adicionar.descricao", value);
				}
			}
		});

		get("descricaoOpcaoFixo").value(object);
	}
}
