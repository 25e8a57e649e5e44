/*
 * Builds the validation rules for a local's registration data, for one person type, excluding the
 * local being edited from duplicate document checks. configure first reads the environment, the
 * optional CNPJ and custom-field services, and the duplicate-CNPJ parameter. It then walks every
 * field, adding presence, state registration, city/state and format rules. After the loop it
 * checks tipologia, região and the identification document, and finally adds a CNPJ uniqueness
 * rule from either the optional service or the local query in isCpnjExistente, never both.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICamposAdicionaisCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.service.IValidaCnpjService;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.list.FieldValidatorList;
import com.dorrotec.validation.api.type.CEPValidator;
import com.dorrotec.validation.api.type.CnpjValidator;
import com.dorrotec.validation.api.type.CpfValidator;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.InscricaoEstadualValidator;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.TelefoneValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class ValidaDadosObrigatoriosLocal extends EntityValidatorTemplate {
	
	/**
	 * Identity of the local being validated; the duplicate search excludes it.
	 */
	private Identity<LocalAggregate> idLocal;	
	/**
	 * Only fields whose tipoPessoa is null or equal to this value take part in the local presence
	 * checks and the document check.
	 */
	private String tipoPessoa; 
	
	public ValidaDadosObrigatoriosLocal(Identity<LocalAggregate> idLocal, String tipoPessoa) {
		this.idLocal = idLocal;
		this.tipoPessoa = tipoPessoa;
	}
	
	private boolean isWeb() {
		IAmbienteService servico = ServiceManager.get(IAmbienteService.class); 
		// Returns false when no environment service is registered.
		return (servico != null && servico.isWeb());
	}
	
	@Override
	protected void configure(Object obj) {
		DadosCadastroTO dados = (DadosCadastroTO) obj;			
		Collection<CamposTO> lista = dados.getDados();
		IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
		// Looked up with false as the second argument, and both services are tested for null
		// below, so either may be absent.
		IValidaCnpjService serviceCpnj = ServiceManager.get(IValidaCnpjService.class, false); 
		ICamposAdicionaisCustomService camposAdicionaisCustomService = ServiceManager.get(ICamposAdicionaisCustomService.class, false);

		// Standard CNPJ validation stays on unless a custom-field service exists and turns it off.
		boolean isValidarCnpjStandard = (camposAdicionaisCustomService == null || camposAdicionaisCustomService.isValidarCnpjStandard());
		
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		boolean isPermiteParceiroCnpjDuplicado = false;
		// A WSException while reading the parameter is logged, and duplicates stay forbidden.
		try {
			isPermiteParceiroCnpjDuplicado = getParam.getBoolean("sim3g.cliente.permite.parceiro.cnpj.duplicado", false);
		} catch (WSException e) {
			isPermiteParceiroCnpjDuplicado = false;
			Log.getLogger().error(e.getMessage());
		}
		
		for (CamposTO to : lista) {
			
			//Fora do Hibernate, condicaopagamento e tipocobranca não passam pelas validações gerais
			if( servico.isHibernate() || ( !to.getChave().equals("local_condicaopagamento") && !to.getChave().equals("local_tipocobranca") ) ) {
			
				// Matches fields of entity local or tipoidentificacao_local whose tipoPessoa is
				// unset or equals the constructor's value; a field tagged with another person type
				// is skipped.
				if(("local".equals(to.getNomeEntidade()) && (to.getTipoPessoa() == null || (to.getTipoPessoa().equals(tipoPessoa))) || 
					"tipoidentificacao_local".equals(to.getNomeEntidade()) && (to.getTipoPessoa() == null || (to.getTipoPessoa().equals(tipoPessoa))))
					) {
					if(to.isVisivel() && to.isEditavel() && to.isObrigatorio()) {
						get(to.getChave())
							.add(new NotNullValidator())
							.add(new NotListEmpityValidator())
							.value(to.getValue());
						
						// local_limitesugerido must also be nonzero, so a mandatory limit of 0
						// fails even though a value is present.
						if(to.getChave().equals("local_limitesugerido")) {
							get(to.getChave())
							.add(new NotNullValidator())
							.add(new NotZeroValidator())
							.value(to.getValue());
						}
						
					}
				}
				
				//Inscricao Estadual - IE
				if(to.getChave().equals("tipoidentificacao_local_inscricaoestadual") && to.isVisivel() && to.isEditavel() && (to.isObrigatorio() || (to.getValue() != null && to.getValidacao() != null && to.getValidacao().equals("IE") )) ) {
					get("tipoidentificacao_local_inscricaoestadual")
						.add(new InscricaoEstadualValidator())
						.value(to.getValue());
					
					// The value is cast to a map here, and its IE entry is copied into the dado
					// tipoidentificacao_local/inscricaoestadual.
					if(to.getValue() != null) {
						Map<String,String> inscricaoEstadual = ((Map<String,String>)to.getValue());
						
						dados.getDado("tipoidentificacao_local" ,"inscricaoestadual").setValue(inscricaoEstadual.get("IE"));
						
					}
					
				}
				
				// When the city is mandatory, both local_uf and local_cidade are required, read
				// from their own dados rather than from the current field.
				if(to.getChave().equals("local_cidade")) {
					if(to.isObrigatorio()) {
						CamposTO uf = dados.getDado("local" ,"uf");
						get("local_uf")
						.add(new NotNullValidator())
						.value(uf.getValue());
						
						CamposTO cidade = dados.getDado("local" ,"cidade");
						get("local_cidade")
						.add(new NotNullValidator())
						.value(cidade.getValue());						
					}
				}
				
				// The format check is chosen by validacao; there is no TELEFONE_9 case here, and
				// EMAIL and TELEFONE values are unwrapped from EmailTO and TelefoneTO before
				// checking.
				if (to.getValidacao() != null && to.getValue() != null) {
					Object value = to.getValue();
					if (EnumComponentValidation.CEP.isEquals(to.getValidacao())) {
						get(to.getChave()).add(new CEPValidator()).value(value);
					} 
					else if (EnumComponentValidation.CNPJ.isEquals(to.getValidacao()) ) {						
						get(to.getChave()).add(new CnpjValidator()).value(value);
					}
					else if (EnumComponentValidation.CPF.isEquals(to.getValidacao())) {
						get(to.getChave()).add(new CpfValidator()).value(value);
					}
					else if (EnumComponentValidation.EMAIL.isEquals(to.getValidacao())) {
						FieldValidatorList list = get(to.getChave()).add(new EmailValidator());
						if (value instanceof EmailTO) {
							value = ((EmailTO) value).getEmail();
						}
						list.value(value);
					}
					else if (EnumComponentValidation.TELEFONE.isEquals(to.getValidacao())) {
						FieldValidatorList list = get(to.getChave()).add(new TelefoneValidator());
						if (value instanceof TelefoneTO) {
							value = ((TelefoneTO) value).getTelefone();
						}
						list.value(value);
					}																
				}		
			}
			
			// Outside Hibernate, a mandatory tabelapreco or condicaopagamento gets presence and
			// non-empty list checks here, with keys compared ignoring case.
			if( ! servico.isHibernate()  &&  (to.getChave().equalsIgnoreCase("local_tabelapreco") || to.getChave().equalsIgnoreCase("local_condicaopagamento") ) ) {
				if(to.isVisivel() && to.isEditavel() && to.isObrigatorio()) {
					get(to.getChave())
						.add(new NotNullValidator())
						.add(new NotListEmpityValidator())
						.value(to.getValue());
				}
			}
			
		}
		
		//validar Tipologia
		CamposTO campo = dados.getDado("local" ,"tipologia");
		get("local_tipologia")
		.add(new NotNullValidator()).value(campo.getValue());
		
		// The tipologia value is a list of ComboTO; when it has exactly one entry, that entry's id
		// must also be non-null, so a single empty selection fails.
		ArrayList<ComboTO> tipologias = (ArrayList<ComboTO>) campo.getValue();
		
		if(tipologias != null && tipologias.size() == 1) {
			ComboTO tipologia = tipologias.get(0);
			get("local_tipologia").add(new NotNullValidator()).value(tipologia.getId());
		}

		//validar Região
		CamposTO camporegiao = dados.getDado("local" ,"regiao");
		get("local_regiao")
		.add(new NotNullValidator()).value(camporegiao.getValue());
		
		// Região follows the same rule: a one-item list must carry a non-null id.
		ArrayList<ComboTO> regioes = (ArrayList<ComboTO>) camporegiao.getValue();
		
		if(regioes != null && regioes.size() == 1) {
			ComboTO regiao = regioes.get(0);
			get("local_regiao").add(new NotNullValidator()).value(regiao.getId());
		}
		
		CamposTO docIdent = dados.getDado("local" ,"documentoidentificacao");
		// The document is required only when it is marked mandatory and its own tipoPessoa matches
		// the one given at construction.
		if(tipoPessoa != null && tipoPessoa.equals(docIdent.getTipoPessoa())) {
			if(docIdent.isObrigatorio()) {
				get(docIdent.getChave())
				.add(new NotNullValidator()).value(docIdent.getValue());
			}
		}
		
		// When the external CNPJ service exists, it decides duplicates, and its non-empty message
		// becomes a validator that always fails with that message.
		if(serviceCpnj != null && isValidarCnpjStandard) {
			String cnpj = (String) dados.getDado("local" ,"documentoidentificacao").getValue();

			String msg = serviceCpnj.isCpnjExistente(idLocal, cnpj);
			if (!StringUtil.isEmpty(msg)) {
				get("local_documentoidentificacao").add(new FieldValidator() {
					@Override
					public void isValid(Object value) throws FieldValidationException {
						throw new FieldValidationException(msg, value);
					}
				});
			} 
		}

		// Without that service, the local query runs only on web, with standard validation on and
		// duplicate CNPJs not allowed by the parameter.
		if(serviceCpnj == null && isValidarCnpjStandard && isWeb() && !isPermiteParceiroCnpjDuplicado) {
			String cnpj = (String) dados.getDado("local" ,"documentoidentificacao").getValue();

			String msg = isCpnjExistente(idLocal, cnpj);
			if (!StringUtil.isEmpty(msg)) {
				get("local_documentoidentificacao").add(new FieldValidator() {
					@Override
					public void isValid(Object value) throws FieldValidationException {
						throw new FieldValidationException(msg, value);
					}
				});
			} 
		}
		
	}

	/**
	 * Se o cnpj informado já estiver cadastrado em outro local, retorna a
	 * mensagem de validação indicando o usuário (vendedor) associado a esse
	 * local, ou que não há vendedor associado.
	 * Se o cnpj informado não estiver cadastrado em outro local, retorna
	 * string vazia.
	 */
	public String isCpnjExistente(Identity<LocalAggregate> idLocal, String cnpj) {
		String msg = "";
		// An empty document skips the database query and counts as not duplicated.
		if (StringUtil.isEmpty(cnpj)) return "";
		try {
			msg = getMensagemValidacaoWeb(idLocal, cnpj);
		} catch (DAOException e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
		}
		return msg;
	}

	private String getMensagemValidacaoWeb(Identity<LocalAggregate> idLocal, String cnpj) throws DAOException {
		String msg = "";
		// Finds another local with the same document, excluding idLocal; for example, editing
		// local 9 with a document already on local 7 returns local 7.
		Local local = LocalQueryBuilder.and().fieldEQ("documentoIdentificacao", cnpj).fieldNE("idLocal", idLocal.longValue()).getUniqueResult(false, true, false);
		if (local != null) {
			// The message names the usuario linked to the found local, or says that the local has
			// none.
			Usuario usuario = UsuarioQueryBuilder.and().local(local.getIdLocal()).getUniqueResult(false, true, false);
			if (usuario != null) {
				msg = AppMessages.get("standard.parceiro.msg.cliente.cadastrado.com.vendedor", new Object[] {usuario.getNome()});
			} else {
				msg = AppMessages.get("standard.parceiro.msg.cliente.cadastrado.sem.vendedor");
			}
		}
		return msg;
	}
}
