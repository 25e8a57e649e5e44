/*
 * Applies the partner form checks to prospect data: each field's visible, editable and required
 * flags and its validation type come from its _prospect counterpart, while the key and value come
 * from the base entity. For every entry a copy is taken and the prospect entity name is derived.
 * Prospect entries are mapped back to the base entity name, key and value, and then the
 * counterpart is looked up. Entries without a counterpart get no rule, and a base entry and its
 * prospect entry resolve to the same key, value and flags. The spouse-name rule at the end reads
 * base conjuge entries, as in the plain form.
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

public class ValidaDadosObrigatoriosParceiroProspect extends EntityValidatorTemplate {
	@Override
	protected void configure(final Object obj) {
		final DadosCadastroTO dados = (DadosCadastroTO) obj;
		final boolean isPessoaFisica = "PF".equals(dados.getDado("parceiro", "sgltipopessoa").getValue());
		final Object objPossuiConjuge = dados.getDado("pessoafisica", "possuiconjuge").getValue();
		final boolean possuiConjuge = objPossuiConjuge != null ? (Boolean) objPossuiConjuge : false;

		final Collection<CamposTO> lista = dados.getDados();

		for (final CamposTO to : lista) {

			// The setters below are called on clone, not on to, which still supplies the original
			// entity name for the derivation that follows.
			final CamposTO clone = to.clone();

			// Prospect entity name for this entry: "parceiro" becomes "parceiro_prospect", while a
			// name already containing "_prospect" is kept as is.
			String nomeEntidade;
			if (to.getNomeEntidade().contains("_prospect")) {
				nomeEntidade = to.getNomeEntidade();
			} else {
				nomeEntidade = new StringBuilder().append(to.getNomeEntidade()).append("_prospect").toString();
			}

			// Campos de prospect são validados sobre a entidade base, com o valor dela
			if (clone.getNomeEntidade().contains("_prospect")) {
				// E.g. entity "pessoafisica_prospect" becomes "pessoafisica" and a key containing
				// "_prospect" loses it; replace removes every occurrence.
				clone.setNomeEntidade(clone.getNomeEntidade().replace("_prospect", ""));
				clone.setChave(clone.getChave().replace("_prospect", ""));

				final CamposTO campo = dados.getDado(clone.getNomeEntidade(), clone.getNomeCampo());
				// The prospect entry's own value is replaced by the base value; if the base entity
				// has no such field the value becomes null.
				clone.setValue(campo != null ? campo.getValue() : null);
			}

			// The field name is not changed by the mapping, so this finds the same prospect entry
			// whether the loop is on the base or the prospect entry.
			final CamposTO toProspect = dados.getDado(nomeEntidade, clone.getNomeCampo());

			// An entry with no prospect counterpart gets nothing registered, not even format
			// rules.
			if (toProspect != null) {
				// The name rule tests clone's visibility, not the prospect entry's flags used by
				// the rules below.
				if (clone.isVisivel() && clone.getNomeEntidade().equals("parceiro") && clone.getNomeCampo().endsWith("nomeparceiro")) {
					get(clone.getChave()).add(new NotNullValidator()).value(clone.getValue());
				}

				if (isPessoaFisica) {
					// Entity names are tested on the base name; since && binds before ||, conjuge
					// fields also need possuiConjuge.
					if (toProspect.isVisivel() && toProspect.isEditavel() && toProspect.isObrigatorio()
							&& (clone.getNomeEntidade().equals("parceiro") || clone.getNomeEntidade().equals("pessoafisica") || clone.getNomeEntidade().equals("conjuge") && possuiConjuge)
							&& !clone.getNomeCampo().endsWith("nomeparceirofantasia")) {

						// Any numeric value gets only NotZero, so 0 fails and any other number,
						// negative included, passes; non-numeric values get the null and
						// empty-list checks instead.
						if (clone.getValue() instanceof Number) {
							get(clone.getChave()).add(new NotZeroValidator()).value(clone.getValue());
						} else {
							get(clone.getChave()).add(new NotNullValidator()).add(new NotListEmpityValidator()).value(clone.getValue());
						}
					}

				} else {
					// Only parceiro and pessoajuridica entities qualify here, so pessoafisica and
					// conjuge fields get no required rule for a non-PF partner.
					if (toProspect.isVisivel() && toProspect.isEditavel() && toProspect.isObrigatorio() && (clone.getNomeEntidade().equals("parceiro") || clone.getNomeEntidade().equals("pessoajuridica"))) {
						if (clone.getValue() instanceof Number) {
							get(clone.getChave()).add(new NotZeroValidator()).value(clone.getValue());
						} else {
							get(clone.getChave()).add(new NotNullValidator()).add(new NotListEmpityValidator()).value(clone.getValue());
						}
					}
				}

				// The gate tests the base value, and the same base value is passed to the format
				// validators.
				if (toProspect.getValidacao() != null && clone.getValue() != null) {
					Object value = clone.getValue();

					if (EnumComponentValidation.CEP.isEquals(toProspect.getValidacao())) {
						get(clone.getChave()).add(new CEPValidator()).value(value);
					} else if (EnumComponentValidation.CNPJ.isEquals(toProspect.getValidacao())) {
						get(clone.getChave()).add(new CnpjValidator()).value(value);
					} else if (EnumComponentValidation.CPF.isEquals(toProspect.getValidacao()) && isPessoaFisica) {
						get(clone.getChave()).add(new CpfValidator()).value(value);
					} else if (EnumComponentValidation.EMAIL.isEquals(toProspect.getValidacao())) {

						FieldValidatorList list = get(clone.getChave()).add(new EmailValidator());

						// An EmailTO value is reduced to its text address before EmailValidator
						// sees it.
						if (value instanceof EmailTO) {
							value = ((EmailTO) value).getEmail();
						}
						list.value(value);

					} else if (EnumComponentValidation.TELEFONE.isEquals(toProspect.getValidacao())) {

						FieldValidatorList list = get(clone.getChave()).add(new TelefoneValidator());

						// A TelefoneTO value is reduced to its number before TelefoneValidator
						// sees it.
						if (value instanceof TelefoneTO) {
							value = ((TelefoneTO) value).getTelefone();
						}
						list.value(value);
					}

				}
			}

		}

		if (isPessoaFisica) {
			final String idEscolaridade = (String) dados.getDado("conjuge", "escolaridade").getValue();
			final String idSexo = (String) dados.getDado("conjuge", "sglsexo").getValue();
			final String profissao = (String) dados.getDado("conjuge", "profissao").getValue();
			final String cpf = (String) dados.getDado("conjuge", "documentoidentificacao").getValue();
			final String nome = (String) dados.getDado("conjuge", "nome").getValue();

			// Spouse name becomes required when the flag is set or any other base conjuge value is
			// present.
			if (possuiConjuge || idEscolaridade != null || idSexo != null || profissao != null || cpf != null) {
				if (nome == null) {
					get("conjuge_nome").add(new NotNullValidator()).value(nome);
				}
			}
		}
	}

	private String getDataNascimento(final Long dia, final Long mes, final Long ano) {
		if (dia != null && dia != 0 && mes != null && mes != 0 && ano != null && ano != 0) {
			return new StringBuffer(String.valueOf(dia)).append("/").append(String.valueOf(mes)).append("/").append(String.valueOf(ano)).toString();
		} else {
			return null;
		}
	}
}
