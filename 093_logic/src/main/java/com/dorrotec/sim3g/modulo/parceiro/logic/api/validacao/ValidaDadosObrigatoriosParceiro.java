/*
 * Builds the required-field and format checks for a partner registration form held in a
 * DadosCadastroTO, registering validators per field key through the inherited
 * get(key).add(...).value(...) chain. The person type and the spouse flag are read once before the
 * loop. Each field is then tested for the name rule, a type-specific required rule and a format
 * rule. A final step requires the spouse name when any other spouse data is present.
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
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.TelefoneValidator;

import java.util.Collection;

public class ValidaDadosObrigatoriosParceiro extends EntityValidatorTemplate {
	@Override
	protected void configure(final Object obj) {
		final DadosCadastroTO dados = (DadosCadastroTO) obj;
		// Any type value other than "PF", including null, sends every field to the legal-person
		// branch below.
		final boolean isPessoaFisica = "PF".equals(dados.getDado("parceiro", "sgltipopessoa").getValue());
		final Object objPossuiConjuge = dados.getDado("pessoafisica", "possuiconjuge").getValue();
		// A missing spouse flag counts as false, so without it conjuge fields never get a required
		// rule in the loop.
		final boolean possuiConjuge = objPossuiConjuge != null ? (Boolean) objPossuiConjuge : false;

		final Collection<CamposTO> lista = dados.getDados();

		for (final CamposTO to : lista) {
			// endsWith("nomeparceiro") matches a field named nomeparceiro but not
			// nomeparceirofantasia, so the trade name is not forced here; this rule ignores the
			// editable and required flags.
			if (to.isVisivel() && to.getNomeEntidade().equals("parceiro") && to.getNomeCampo().endsWith("nomeparceiro")) {
				get(to.getChave()).add(new NotNullValidator()).value(to.getValue());
			}

			if (isPessoaFisica) {
				// Because && binds tighter than ||, parceiro and pessoafisica fields qualify on
				// their own while conjuge fields also need possuiConjuge; e.g. a required conjuge
				// profissao with the flag false gets no rule.
				if (to.isVisivel() && to.isEditavel() && to.isObrigatorio()
						&& (to.getNomeEntidade().equals("parceiro") || to.getNomeEntidade().equals("pessoafisica") || to.getNomeEntidade().equals("conjuge") && possuiConjuge)
						&& !to.getNomeCampo().endsWith("nomeparceirofantasia")) {
					get(to.getChave()).add(new NotNullValidator()).add(new NotListEmpityValidator()).value(to.getValue());
				}

			} else {
				if (to.isVisivel() && to.isEditavel() && to.isObrigatorio() && (to.getNomeEntidade().equals("parceiro") || to.getNomeEntidade().equals("pessoajuridica"))) {

					// Capital stock gets NotZero in addition to the null and empty-list checks
					// added just below on the same key.
					if (to.getNomeCampo().equalsIgnoreCase("valorcapitalsocial")) {
						get(to.getChave()).add(new NotZeroValidator()).value(to.getValue());
					}

					get(to.getChave()).add(new NotNullValidator()).add(new NotListEmpityValidator()).value(to.getValue());
				}
			}

			// Format rules run for every field with a validation type and a value, whatever its
			// entity or required flag; a null value skips them, so an empty optional field passes.
			if (to.getValidacao() != null && to.getValue() != null) {
				Object value = to.getValue();
				// CPF is checked only for a PF partner; for any other type a CPF-typed field
				// matches no branch and gets no format rule.
				if (EnumComponentValidation.CEP.isEquals(to.getValidacao())) {
					get(to.getChave()).add(new CEPValidator()).value(value);
				} else if (EnumComponentValidation.CNPJ.isEquals(to.getValidacao())) {
					get(to.getChave()).add(new CnpjValidator()).value(value);
				} else if (EnumComponentValidation.CPF.isEquals(to.getValidacao()) && isPessoaFisica) {
					get(to.getChave()).add(new CpfValidator()).value(value);
				} else if (EnumComponentValidation.EMAIL.isEquals(to.getValidacao())) {

					FieldValidatorList list = get(to.getChave()).add(new EmailValidator());

					// Email fields may hold an EmailTO, so its text address is extracted before it
					// reaches EmailValidator.
					if (value instanceof EmailTO) {
						value = ((EmailTO) value).getEmail();
					}
					list.value(value);

				} else if (EnumComponentValidation.TELEFONE.isEquals(to.getValidacao())) {

					FieldValidatorList list = get(to.getChave()).add(new TelefoneValidator());

					// Phone fields may hold a TelefoneTO, so its number is extracted before it
					// reaches TelefoneValidator.
					if (value instanceof TelefoneTO) {
						value = ((TelefoneTO) value).getTelefone();
					}
					list.value(value);
				}
			}
		}

		if (isPessoaFisica) {
			final String idEscolaridade = (String) dados.getDado("conjuge", "escolaridade").getValue();
			final String idSexo = (String) dados.getDado("conjuge", "sglsexo").getValue();
			final String profissao = (String) dados.getDado("conjuge", "profissao").getValue();
			final String cpf = (String) dados.getDado("conjuge", "documentoidentificacao").getValue();
			final String nome = (String) dados.getDado("conjuge", "nome").getValue();

			// The spouse name becomes required once the flag is set or any of escolaridade,
			// sglsexo, profissao or documentoidentificacao has a value; e.g. flag false with only
			// profissao filled still registers NotNull on conjuge_nome.
			if (possuiConjuge || idEscolaridade != null || idSexo != null || profissao != null || cpf != null) {
				if (nome == null) {
					get("conjuge_nome").add(new NotNullValidator()).value(nome);
				}
			}
		}
	}
}
