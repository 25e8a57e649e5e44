/*
 * Builds checks for reference-location data in a DadosCadastroTO. Visible, editable, required
 * fields of entity localreferencia get NotNull. Every field in the list that carries a validation
 * type and a value gets the matching format validator. Unlike the partner validators, CPF is
 * checked whatever the person type, and no empty-list or zero rule is added.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.list.FieldValidatorList;
import com.dorrotec.validation.api.type.CEPValidator;
import com.dorrotec.validation.api.type.CnpjValidator;
import com.dorrotec.validation.api.type.CpfValidator;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.TelefoneValidator;

import java.util.Collection;

public class ValidaDadosObrigatoriosReferencia extends EntityValidatorTemplate {
	@Override
	protected void configure(final Object obj) {
		final DadosCadastroTO dados = (DadosCadastroTO) obj;

		final Collection<CamposTO> lista = dados.getDados();

		for (final CamposTO to : lista) {
			// Only the required rule is limited to localreferencia; the format block below runs
			// for fields of any entity in dados.
			if ("localreferencia".equals(to.getNomeEntidade())) {
				if (to.isVisivel() && to.isEditavel() && to.isObrigatorio()) {
					get(to.getChave()).add(new NotNullValidator()).value(to.getValue());
				}
			}

			// A null value skips the format checks, so an empty optional field passes.
			if (to.getValidacao() != null && to.getValue() != null) {
				Object value = to.getValue();

				if (EnumComponentValidation.CEP.isEquals(to.getValidacao())) {
					get(to.getChave()).add(new CEPValidator()).value(value);
				} else if (EnumComponentValidation.CNPJ.isEquals(to.getValidacao())) {
					get(to.getChave()).add(new CnpjValidator()).value(value);
				} else if (EnumComponentValidation.CPF.isEquals(to.getValidacao())) {
					get(to.getChave()).add(new CpfValidator()).value(value);
				} else if (EnumComponentValidation.EMAIL.isEquals(to.getValidacao())) {

					FieldValidatorList list = get(to.getChave()).add(new EmailValidator());

					// An EmailTO value is reduced to its text address before it is checked.
					if (value instanceof EmailTO) {
						value = ((EmailTO) value).getEmail();
					}
					list.value(value);

				} else if (EnumComponentValidation.TELEFONE.isEquals(to.getValidacao())) {

					FieldValidatorList list = get(to.getChave()).add(new TelefoneValidator());

					// A TelefoneTO value is reduced to its number before it is checked.
					if (value instanceof TelefoneTO) {
						value = ((TelefoneTO) value).getTelefone();
					}
					list.value(value);
				}
			}
		}
	}
}
