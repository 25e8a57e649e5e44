package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidaDadosObrigatoriosLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarDadosLocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeComissao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeContato;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeEmail;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeMaxima;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeTelefone;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one location aggregate per facade and reports changes through the listener. Both must be
 * set before these methods are called, since they are used without null checks.
 */
public class LocalFacade implements ILocalFacade {
	
	private ILocalFacadeListener listener;
	private LocalAggregate local;
	/**
	 * Read by the duplicate-phone check during validation; when true, the "local_telefone" field
	 * fails with the duplicate message.
	 */
	private boolean isExceptionTelefone = false;

	/**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("deprecation")
    public void validaDadosObrigatoriosCadastro(final DadosCadastroTO dados) throws Exception {
        // Every bound falls back to 1000 for maximums and 0 for minimums when its parameter is not
        // configured.
        final IGetParam getParam = ServiceManager.get(IGetParam.class);

        final int localMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_QUANTIDADEMAXIMA, 1000);

        final int contatoMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_CONTATO_QUANTIDADEMAXIMA, 1000);
        final int contatoMinimo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_CONTATO_QUANTIDADEMINIMA, 0);

        final int comissaoMaxima = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_COMISSAO_QUANTIDADEMAXIMA, 1000);
        final int comissaoMinimo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_COMISSAO_QUANTIDADEMINIMA, 0);

        final int telefoneMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_TELEFONE_QUANTIDADEMAXIMA, 1000);
        final int telefoneMinimo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_TELEFONE_QUANTIDADEMINIMA, 0);

        final int emailMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_EMAIL_QUANTIDADEMAXIMA, 1000);
        final int emailMinimo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_EMAIL_QUANTIDADEMINIMA, 0);

        final String tipocliente = (String) dados.getVaue("parceiro", "tipocliente");

        Object ObjcTelefone = convertInstanceOfObject(dados.getVaue("local", "telefone"));
        
        String validTel = "";
        if(ObjcTelefone instanceof String) {
        	validTel = (String)ObjcTelefone;
        } else if(ObjcTelefone instanceof TelefoneTO) {
        	TelefoneTO tel = (TelefoneTO)ObjcTelefone;
        	validTel = tel.getTelefone();
        }
        
        EnumComponentValidation validationPhone;

        // The phone type is chosen by the length of the value as received, before removeMascara.
        // For example, "44999998888" (11 characters) selects TELEFONE_9, while "4433334444" (10)
        // selects TELEFONE.
        if (validTel.length() > 10) {
        	validationPhone = EnumComponentValidation.TELEFONE_9;
        } else {
            validationPhone = EnumComponentValidation.TELEFONE;
        }

        String telefone = (String) validationPhone.removeMascara(validTel);
        TelefoneTO to = new TelefoneTO(null, null, telefone, true, null, false);
        // An empty phone is validated only when the form marks it as required, so an optional
        // blank phone passes.
        if (!StringUtil.isEmpty(telefone) || dados.getDado("local", "telefone").isObrigatorio()) {
			this.validaTelefone(to, validationPhone);
        }

        // For "PRO" clients only the maximum counts of contacts, phones and e-mails are checked,
        // with no minimums. Empty description and city get default values, and the
        // parameter-driven checks further down are skipped.
        if ("PRO".equals(tipocliente)) {
            new EntityValidatorTemplate() {
                protected void configure(final Object obj) {
                    this.get("local_contato").add(new ValidarQuantidadeContato().max(contatoMaximo)).value(local.getContatos().size());
                    this.get("local_telefone") .add(new ValidarQuantidadeTelefone().max(telefoneMaximo)).value(local.getTelefones().size());
                    this.get("local_email").add(new ValidarQuantidadeEmail().max(emailMaximo)).value(local.getEmails().size());
                }
            }.isValid(null);

            Object descricao = dados.getDado("local", "descricao").getValue();
            if (descricao == null || descricao.toString().trim().length() == 0) {
                Object logradouro = dados.getDado("local", "logradouro").getValue();
                if (logradouro == null || logradouro.toString().trim().length() == 0) {
                    dados.adicionaCampo("local", "descricao", AppMessages.get("standard.local.descricao.vazio"));
                } else {
                    dados.adicionaCampo("local", "descricao", logradouro);
                }
            }

            Object cidade = dados.getDado("local", "cidade").getValue();
            if (cidade == null || cidade.toString().trim().length() == 0) {
                // A blank city defaults to the first city with code "WS-ND". If no such city
                // exists, the field stays blank.
                List<ComboTO> list = new CidadeEntityRepository().getComboTOList(new CidadeQueryBuilder().codigo("WS-ND"));
                if (list != null && list.size() != 0) {
                    dados.adicionaCampo("local", "cidade", list.get(0).getId());
                }
            }
        } else {
            CamposTO descricao = dados.getDado("local", "descricao");
            Object descricaoValue = descricao.getValue();
            
            // Outside "PRO", a blank description gets a default only when the field is hidden,
            // read-only or optional. A visible, editable, required description is left for the
            // user to fill in.
            if (!descricao.isVisivel() || !descricao.isEditavel() || !descricao.isObrigatorio()) {
                if (descricaoValue == null || descricaoValue.toString().trim().length() == 0) {
                    Object logradouro = dados.getDado("local", "logradouro").getValue();
                    if (logradouro == null || logradouro.toString().trim().length() == 0) {
                        dados.adicionaCampo("local", "descricao", AppMessages.get("standard.cliente.nome.vazio"));
                    } else {
                        dados.adicionaCampo("local", "descricao", logradouro);
                    }
                }
            }
        }

        // Order matters here: masks are stripped first so the aggregate is built from unmasked
        // values. toDadosCadastro then writes the aggregate's values back into the same form data.
        this.removeMascaras(dados);
        this.local.toLocalAggregate(dados);
        this.local.toDadosCadastro(dados);

        if (!"PRO".equals(tipocliente)) {
            String tipoPessoa = (String) dados.getVaue("parceiro", "sgltipopessoa");
            int quantidadeLocais = 0;

            // The existing location count and the fallback person type come from the stored
            // client. Without a client id (null or 0), the count stays 0.
            if ((local.getCliente() != null) && (local.getCliente().longValue() != 0)) {
                ClienteEntity entity = (ClienteEntity) new ClienteEntityRepository().get(local.getCliente());
                if (entity != null) {
                    quantidadeLocais = entity.getLocais().size();

                    if (tipoPessoa == null || tipoPessoa.trim().length() <= 0) {
                        tipoPessoa = entity.getSglFisicoJuridico();
                    }
                }
            }

            // The location count limit applies only to a new location (id 0). compareTo must be
            // greater than zero, so the limit is strict: with the default of 1000, a client with
            // 999 locations may add one more, but one with 1000 may not.
            if (this.local.getId().longValue() == 0L) {
                BigDecimal localQuantidade = new BigDecimal(quantidadeLocais);
                Validate.isTrue(new BigDecimal(localMaximo).compareTo(localQuantidade) > 0, "validation.quantidade.maxima.local");
            }

            // For legal entities ("PJ"), the identification document shown on the form is
            // refreshed from the aggregate after toLocalAggregate has normalised it.
            if (tipoPessoa.equals("PJ")) {
                CamposTO campoIdentificacao = dados.getDado("local","documentoidentificacao");
                campoIdentificacao.setValue(local.getDocumentoIdentificacao());
                dados.adicionarCampo(campoIdentificacao);
            }

            // Junta a UF do local e a inscrição estadual no valor do campo de inscrição estadual
            try {
	        	Map<String, String> value = new HashMap<String, String>();
	            CamposTO campoUF = dados.getDado("local", "uf");
	            CamposTO campoIE = dados.getDado("tipoidentificacao_local", "inscricaoestadual");
		        UnidadeFederativa unidadeFederatira = null;
		        
		        // The inscrição estadual value is replaced by a map with "UF" (state abbreviation)
		        // and "IE". This happens only when the field is required, or has a value and "IE"
		        // validation. The state is looked up only when both UF and IE have values;
		        // otherwise "UF" is null. A missing IE becomes "".
		        if (campoIE.isObrigatorio() || ((campoIE.getValue() != null) && (campoIE.getValidacao() != null) && (campoIE.getValidacao().equals("IE")))) {
		        	if (campoUF.getValue() != null && campoIE.getValue() != null) {
		        		unidadeFederatira = DAOFactory.getDao(UnidadeFederativa.class).findByPk(new Long(campoUF.getValue().toString()));
		        	}
			    	
			    	value.put("UF", (unidadeFederatira != null) ? unidadeFederatira.getSigla() : null);
			    	value.put("IE", (campoIE.getValue() != null)? campoIE.getValue().toString() : "");
			    	dados.getDado("tipoidentificacao_local", "inscricaoestadual").setValue(value);
		        }
	        } catch (DAOException e) {
	        	Log.getLogger(this.getClass()).error("Erro ao recuperar unidade federativa");
	        }

            new ValidaDadosObrigatoriosLocal(local.getId(), tipoPessoa).isValid(dados);

            final int quantidadeComissao = this.local.getComissoes().size();
            
            new EntityValidatorTemplate() {
                protected void configure(Object obj) {
                	DadosCadastroTO dadosCadastroTO = (DadosCadastroTO) obj;
                	
                	IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
                	// The contact count, with its minimum, is checked only when the environment
                	// service reports serialization. Commissions, phones and e-mails are always
                	// checked against both bounds.
                	if (servico.isSerialization()) {
                		this.get("local_contato").add(new ValidarQuantidadeContato().min(contatoMinimo).max(contatoMaximo)).value(local.getContatos().size());
                	}
                	
                    this.get("local_comissao").add(new ValidarQuantidadeComissao().min(comissaoMinimo).max(comissaoMaxima)).value(quantidadeComissao);
                    this.get("local_telefone").add(new ValidarQuantidadeTelefone().min(telefoneMinimo).max(telefoneMaximo)).value(local.getTelefones().size());
                    this.get("local_telefone").add(new FieldValidator() {
            			public void isValid(Object value) throws FieldValidationException {
            				if (isExceptionTelefone) {
            					throw new FieldValidationException("validation.telefone.local.duplicado", value);
            				}
            			}
            		});
                    this.get("local_email").add(new ValidarQuantidadeEmail().min(emailMinimo).max(emailMaximo)).value(local.getEmails().size());
                    
                    CamposTO precoBase = dadosCadastroTO.getDado("local", "precobase");
                    
                    // Base price must be non-null only when the form marks it as required.
                    if (precoBase.isObrigatorio()) {
                        this.get("local_precobase").add(new NotNullValidator()).value(local.getPrecoBase());
                    }
                }
            }.isValid(dados);

            dados.getDado("local", "documentoidentificacao");

            new ValidarDadosLocalAggregate().isValid(this.local);
        }
    }
	
	/**
	 * Strips masks in place from CEP, CNPJ, CPF and phone fields. Fields without a validation type
	 * or value are skipped. Phone values may arrive as a TelefoneTO or a String. A null argument
	 * is returned unchanged.
	 */
	@SuppressWarnings("unchecked")
	private DadosCadastroTO removeMascaras(DadosCadastroTO dados) {
        if (dados != null)
        {
            final Iterator<CamposTO> iterator = dados.getDados().iterator();
            while (iterator.hasNext())
            {
                CamposTO campo = (CamposTO) iterator.next();
                if ((campo.getValidacao() == null) || (campo.getValue() == null))
                    continue;

                Object value = campo.getValue();
                if (EnumComponentValidation.CEP.isEquals(campo.getValidacao()))
                {
                    campo.setValue(EnumComponentValidation.CEP.removeMascara((String) value));
                } else if (EnumComponentValidation.CNPJ.isEquals(campo.getValidacao())) {
                    campo.setValue(EnumComponentValidation.CNPJ.removeMascara((String) value));
                } else if (EnumComponentValidation.CPF.isEquals(campo.getValidacao())) {
                    campo.setValue(EnumComponentValidation.CPF.removeMascara((String) value));
                } else if (EnumComponentValidation.TELEFONE.isEquals(campo.getValidacao()))
                {
                	campo.setValue(EnumComponentValidation.TELEFONE.removeMascara((value instanceof TelefoneTO)?((TelefoneTO)value).getTelefone():(String) value));
                } else if (EnumComponentValidation.TELEFONE_9.isEquals(campo.getValidacao()))
                {
                	campo.setValue(EnumComponentValidation.TELEFONE_9.removeMascara((value instanceof TelefoneTO)?((TelefoneTO)value).getTelefone():(String) value));
                }
            }
        }
        return dados;
    }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void adicionaRemoveProfissional(String idProfissional) throws Exception {
		Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);
		
		// Toggles the professional: it is removed if already linked, otherwise added. The listener
		// is notified only after an add.
		if (local.getProfissionais().containsKey(profissional.longValue())) {
			local.removeProfissional(profissional);
		} else {
			local.adicionarProfissional(profissional);
			listener.atualizaProfissionais(getProfissionais());
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public LocalTO getLocalTO() throws LogicException {
		// With no aggregate loaded, an empty LocalTO with id 0 is returned.
		return local != null ? new LocalTO(local.getId().toString(), local.getId().longValue()) : new LocalTO(null, 0L);
    }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraTipoTipoFrete(String idTipoFrete) {

	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void adicionaLocalTabelaPreco(String idTabelaPreco) throws LogicException, Exception {
		// A null id clears every price table. Any other id must parse as a Long, or
		// NumberFormatException is thrown.
		if (idTabelaPreco == null) {
    		local.removeTodasTabelasPreco();
    	} else {
    		final IGetParam getParam = ServiceManager.get(IGetParam.class);
    		final int tabelaPrecoMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_TABELAPRECO_QUANTIDADEMAXIMA, 1000);
    		
    		new EntityValidatorTemplate() {
                protected void configure(final Object obj) {
                    // The limit is checked against the count before the new table is added. A
                    // missing price table set counts as 0.
                    this.get("local_tabelapreco").add(new ValidarQuantidadeMaxima().max(tabelaPrecoMaximo)).value(local.getTabelaPreco() != null ? local.getTabelaPreco().getTabelasPreco().size() : 0L);                                          
                }
            }.isValid(null);
    		
    		local.alteraTabelaPreco(new Long(idTabelaPreco));
    		
    		IQueryBuilder tabelaPrecoQueryBuilder = new QueryBuilder(TabelaPreco.class);
            tabelaPrecoQueryBuilder.field("idTabelaPreco", new Long(idTabelaPreco));
            List<ComboTO> tabela = tabelaPrecoQueryBuilder.getComboList();
    		
            // The listener receives the first combo returned for the id. The query is expected to
            // find exactly that table.
            listener.atualizaTabelaPreco(tabela.get(0));
    	}
	}
	
	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	@Override
	public void removeLocalTabelaPreco(String idTabelaPreco) throws LogicException, Exception {
		// Null clears all price tables; otherwise the id is passed to alteraTabelaPreco, the same
		// call used when adding.
		if (idTabelaPreco == null) {
    		local.removeTodasTabelasPreco();
    	} else {
    		local.alteraTabelaPreco(new Long(idTabelaPreco));
    	}
	}
	
	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	@Override
	public void adicionaTipoCobranca(String id) throws Exception {
		// A null id clears every billing type. The limit is checked against the count before the
		// new one is added.
		if (id == null) {
    		local.removeTodasTiposCobranca();
    	} else {
    		final IGetParam getParam = ServiceManager.get(IGetParam.class);
    		final int tipoCobrancaMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_TIPOCOBRANCA_QUANTIDADEMAXIMA, 1000);
    		
    		new EntityValidatorTemplate() {
                protected void configure(final Object obj) {
                    this.get("local_tipocobranca").add(new ValidarQuantidadeMaxima().max(tipoCobrancaMaximo)).value(local.getTiposCobranca() != null ? local.getTiposCobranca().getTiposCobranca().size() : 0L);
                }
            }.isValid(null);
    		
    		local.alteraTipoCobrancao(id);
    		
            IQueryBuilder tipoCobrancaQueryBuilder = new QueryBuilder(TipoCobranca.class);
            tipoCobrancaQueryBuilder.field("idTipoCobranca", new Long(id));
            List<ComboTO> tipoCobranca = tipoCobrancaQueryBuilder.getComboList();
            // The listener receives the first combo returned for the id. The id must parse as a
            // Long.
            listener.atualizaTipoCobranca(tipoCobranca.get(0));
    	}
	}
	
	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	@Override
	public void removeTipoCobranca(String id) throws Exception {
		if (id == null) {
    		local.removeTodasTiposCobranca();
    	} else {
    		local.alteraTipoCobrancao(id);
    	}
	}
    
	/**
	 * {@inheritDoc}
	 */
	@Override
	public DadosCadastroTO getDadosCondicaoPagamento(String referencia) throws Exception {
		// The form configuration is loaded by the given reference and built with the third flag
		// set to false.
		ConfigEntidadeEntity entity = (ConfigEntidadeEntity) new ConfigEntidadeEntityRepository().getDocumentosEntidade(referencia);
    	DadosCadastroTO dados = this.getDadosCadastro(referencia, entity, false);
    	
    	return dados;
	}
	
	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	@Override
	public void adicionaCondicaoPagamento(String id) throws Exception {
		// A null id clears every payment condition. The limit is checked against the count before
		// adding.
		if (id == null) {
    		local.removeTodasCondicoesPagamento();
    	} else {
    		final IGetParam getParam = ServiceManager.get(IGetParam.class);
    		final int condicaoPagamentoMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_CONDICAOPAGAMENTO_QUANTIDADEMAXIMA, 1000);
    		
    		new EntityValidatorTemplate() {
                protected void configure(final Object obj) {
                    this.get("local_condicaopagamento").add(new ValidarQuantidadeMaxima().max(condicaoPagamentoMaximo)).value(local.getCondicoesPagamento() != null ? local.getCondicoesPagamento().getCondicoesPagamento().size() : 0L);  
                }
            }.isValid(null);
            
    		local.adicionaCondicaoPagamento(id);
    		
            IQueryBuilder condicaoPagamentoQueryBuilder = new QueryBuilder(CondicaoPagamento.class);
            condicaoPagamentoQueryBuilder.field("idCondicaoPagamento", new Long(id));
            List<ComboTO> condicaoPagamento = condicaoPagamentoQueryBuilder.getComboList();
            listener.atualizaCondicaoPagamento(condicaoPagamento.get(0));
    	}
	}
	
	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	@Override
	public void removeCondicaoPagamento(String id) throws Exception {
		// Null clears all payment conditions; otherwise the id is passed to
		// adicionaCondicaoPagamento.
		if (id == null) {
    		local.removeTodasCondicoesPagamento();
    	} else {
    		local.adicionaCondicaoPagamento(id);
    	}
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void pesquisarTabelaPreco(String term) throws Exception {
		IQueryBuilder tabelaPrecoQueryBuilder = new QueryBuilder(TabelaPreco.class);
		// Only active price tables whose description matches the term are searched. Tables already
		// linked to this location are left out of the result.
		tabelaPrecoQueryBuilder.somenteAtivos();
		tabelaPrecoQueryBuilder.descricao(term, false);
		
        List<ComboTO> tabelaPrecoList = tabelaPrecoQueryBuilder.getComboList();
        
        Set<Long> tabelaPrecoListLocal = null;
        // A location without a price table set is treated as having none linked, so every match is
        // returned.
        if (local.getTabelaPreco() != null) {
        	tabelaPrecoListLocal = local.getTabelaPreco().getTabelasPreco();
        } else {
        	tabelaPrecoListLocal = new HashSet<Long>();
        }
        
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        for (ComboTO comboTO : tabelaPrecoList) {
        	if (!tabelaPrecoListLocal.contains(comboTO.getIdLong())) {
        		retorno.add(comboTO);
        	}
        }
		
        listener.atualizaPesquisaTabelaPreco(retorno);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void pesquisarCondicaoPagamento(String term) throws Exception {
		IQueryBuilder condicaoPagamentoQueryBuilder = new QueryBuilder(CondicaoPagamento.class);
		condicaoPagamentoQueryBuilder.somenteAtivos();
		// Only active payment conditions matching the term are searched. Conditions already
		// linked, keyed by id, are excluded.
		condicaoPagamentoQueryBuilder.descricao(term, false);
		
        List<ComboTO> condicaoPagamentoList = condicaoPagamentoQueryBuilder.getComboList();
        
        Map<Long, Long> condicaoPagamentoListLocal = null;
        if (local.getCondicoesPagamento() != null) {
        	condicaoPagamentoListLocal = local.getCondicoesPagamento().getCondicoesPagamento();
        } else {
        	condicaoPagamentoListLocal = new HashMap<Long, Long>();
        }
        
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        for (ComboTO comboTO : condicaoPagamentoList) {
        	if (!condicaoPagamentoListLocal.containsKey(comboTO.getIdLong())) {
        		retorno.add(comboTO);
        	}
        }
		
        listener.atualizaPesquisaCondicaoPagamento(retorno);
	}	
}
