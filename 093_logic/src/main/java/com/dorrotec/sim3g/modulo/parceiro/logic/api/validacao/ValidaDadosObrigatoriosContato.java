/*
 * Builds the validation rules for a contact person's registration fields. configure walks each
 * field once and applies several independent checks, so one field can collect rules from more than
 * one block: mandatory presence, non-empty lists, phone length, and a format check chosen by the
 * field's validacao code. The partner link is mandatory only outside Android, decided by the
 * environment service fetched when the validator is created.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.list.FieldValidatorList;
import com.dorrotec.validation.api.type.CEPValidator;
import com.dorrotec.validation.api.type.CnpjValidator;
import com.dorrotec.validation.api.type.CpfValidator;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.TelefoneValidator;

import java.util.Collection;

public class ValidaDadosObrigatoriosContato extends EntityValidatorTemplate {

	/**
	 * Resolved once per instance at construction, not on each configure call.
	 */
	IAmbienteService servico = ServiceManager.get(IAmbienteService.class); 
	
	@Override
	protected void configure(Object obj) {
		DadosCadastroTO dados = (DadosCadastroTO) obj;			
		Collection<CamposTO> lista = dados.getDados();
		
		for (CamposTO to : lista) {
			if("contatopessoa".equals(to.getNomeEntidade())) {
				// contatopessoa_parceiro is excluded here because the block further down gives it
				// its own platform-dependent rule.
				if(to.isVisivel() && to.isEditavel() && to.isObrigatorio() && !"contatopessoa_parceiro".equals(to.getChave())) {
					get(to.getChave())
						.add(new NotNullValidator())
						.value(to.getValue());
				}
			}
			
			if("tipoidentificacao_contatopessoa".equals(to.getNomeEntidade())) {
				if(to.isVisivel() && to.isEditavel() && to.isObrigatorio()) {
					get(to.getChave())
					.add(new NotNullValidator())
					.add(new NotListEmpityValidator())
					.value(to.getValue());
				}
			}
			
			// Matched by chave rather than by entity; on Android the partner link is never
			// required.
			if("contatopessoa_parceiro".equals(to.getChave())) {
				if(!servico.isAndroid()) {
					if(to.isVisivel() && to.isEditavel() && to.isObrigatorio()) {
						get(to.getChave())
							.add(new NotNullValidator())
							.add(new NotListEmpityValidator())
							.value(to.getValue());
	
					}
				}
			}
			
			if("contatopessoa_telefone".equals(to.getChave())) {
				if(to.getValue() != null) {				
					// The value is turned into text with String.valueOf, so an empty string skips
					// the length rule; for example "1234" has length 4 and is checked against the
					// bounds 10 and 40.
					String telefone = String.valueOf(to.getValue());
					if(!telefone.isEmpty()) {
						lenght(to.getChave(),10, 40, telefone);
					}
				}
			}
			
			// Only fields that carry both a validacao code and a value get a format check; null
			// values are left to the presence rules above.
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
					// Email and phone values may arrive wrapped in EmailTO or TelefoneTO; the
					// wrapped string is what gets validated.
					if (value instanceof EmailTO) {
						value = ((EmailTO) value).getEmail();
					}
					list.value(value);
				} else if (EnumComponentValidation.TELEFONE.isEquals(to.getValidacao())) {
					FieldValidatorList list = get(to.getChave()).add(new TelefoneValidator());
					if (value instanceof TelefoneTO) {
						value = ((TelefoneTO) value).getTelefone();
					}
					list.value(value);
				} else if (EnumComponentValidation.TELEFONE_9.isEquals(to.getValidacao())) {
					FieldValidatorList list = get(to.getChave()).add(new TelefoneValidator());
					if (value instanceof TelefoneTO) {
						value = ((TelefoneTO) value).getTelefone();
					}
					list.value(value);
				}
			}
			
			IAmbienteService service =   ServiceManager.get(IAmbienteService.class);

		}
	}
	
	/**
	 * A bound of 0 means no bound; each nonzero limit becomes its own LengthValidator on the same
	 * key, so min and max are reported separately.
	 */
	private void lenght(String chave, long min, long max, Object value ) {
		if(max != 0)
			get(chave).add(new LengthValidator().max(max)).value(value);
		
		if(min != 0)
			get(chave).add(new LengthValidator().min(min)).value(value);
	}

}
