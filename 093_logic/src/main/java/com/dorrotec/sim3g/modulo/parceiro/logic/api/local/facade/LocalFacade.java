package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IComissaoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalAreaSubAreaCulturaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalAreaSubAreaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFilialListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IReferenciaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IUsuarioLocalListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalAreaSubAreaCulturaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalAreaSubAreaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalFilialTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ReferenciaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.UsuarioLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.service.IExportaParceiroService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.camposdinamicos.logic.CamposComportamentoCadastroEdicaoLogic;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeCampoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirolocal.ParceiroLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.ReferenciaEntity;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.CamposTO;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocalFacade implements ILocalFacade {

	private ICamposDinamicosFacade camposDinamicosLogic;
	private CamposComportamentoCadastroEdicaoLogic camposCadastroEdicaoLogic;
	
	List<ConfigEntidadeCampoVO> camposComissao;
	List<ConfigEntidadeCampoVO> camposReferencia;

	private int telefoneSelecionado;
	private List<Integer> contatoSelecionadoList;

	private long idLocal;
	private long idCliente;
	
	private ParceiroRotaTO parceiroRotaTO = null;
	private boolean isExceptionTelefone = false; 

	private int emailSelecionado;
	
	private LocalAggregate local;

	private SlickGridComponent<ComissaoLocalTO> slickGridComissao;
	private SlickGridComponent<LocalFilialTO> slickGridLocalFilial;
	private SlickGridComponent<UsuarioLocalTO> slickGridUsuarioLocal;
	private SlickGridComponent<LocalAreaSubAreaTO> slickGridLASA;
	private SlickGridComponent<LocalAreaSubAreaCulturaTO> slickGridLASAC;
	private SlickGridComponent<ReferenciaTO> slickGridReferencia;

	private ILocalFacadeListener listener;
	private ILocalFilialListener listenerLocalFilial;
	private IUsuarioLocalListener listenerUsuarioLocal;
	private ILocalAreaSubAreaListener listenerLASA;
	private ILocalAreaSubAreaCulturaListener listenerLASAC; 
	private IComissaoListener listenerComissao; 
	private IReferenciaListener listenerReferencia;
	private Usuario usuarioLogado;
	private IContatoFacade facadeContato;

	public LocalFacade(LocalAggregate local, IContatoFacade facadeContato) {
		this.local = local;
		this.listener = EventDelegatorFactory.createEventDelegator(ILocalFacadeListener.class);
		this.listenerLocalFilial = EventDelegatorFactory.createEventDelegator(ILocalFilialListener.class);
		this.listenerUsuarioLocal = EventDelegatorFactory.createEventDelegator(IUsuarioLocalListener.class);
		this.listenerLASA = EventDelegatorFactory.createEventDelegator(ILocalAreaSubAreaListener.class);
		this.listenerLASAC = EventDelegatorFactory.createEventDelegator(ILocalAreaSubAreaCulturaListener.class); 
		this.listenerComissao = EventDelegatorFactory.createEventDelegator(IComissaoListener.class);
		this.listenerReferencia = EventDelegatorFactory.createEventDelegator(IReferenciaListener.class);
		// The logged user is captured once, from the thread that builds the facade, and is reused
		// for LGPD access logging.
		this.usuarioLogado = Sim3gThreadLocal.getUsuario();
		this.facadeContato = facadeContato;
		this.cacheConfigEntity = new HashMap<String, ConfigEntidadeTO>();
		this.cacheCampos = new HashMap<String, Map<String, Map<String,CamposTO>>>();
	}
	

	@Override
	public void alteraLocal(String local, String usuario) throws Exception {
		try {
			if (local == null) {
				// define um novo local a ser incluido
				LocalAggregateFactory factory = new LocalAggregateFactory();
				this.local = factory.createNew(usuario);
				// A user is applied only when it is non-blank and parses to a non-zero long.
				// Non-numeric text throws NumberFormatException, which is not wrapped.
				if (((usuario != null) && (usuario.trim().length() > 0) && (Long
						.parseLong(usuario) != 0)))
					alteraUsuario(usuario);
			} else {
				// define a alteração de um local
				Identity<LocalAggregate> idLocal = Identity
						.createFrom(local);
				List<ParceiroLocal> list = ParceiroLocalQueryBuilder
						.and().local(idLocal).getLista();

				// Only the first partner linked to the local is checked. The LGPD access log is
				// written before the aggregate is loaded, so it is recorded even if the load below
				// fails.
				if (!list.isEmpty()) {
					Parceiro p = list.get(0).getParceiro();
					if (p.getSglTipoPessoa().equals("PF")) {
						IDadoPessoalAcessoLoggerService service = getDadoPessoalAcessoLoggerService();
						service.gravarAcessoLog(usuarioLogado,
								EWsLGPDEntidade.LOCAL.getNomeEntidade(), idLocal
										.longValue());
					}
				}

				LocalAggregateRepository repository = new LocalAggregateRepository();
				this.local = repository.get(idLocal);
				// Here any non-null user is applied, without the blank or zero checks used for new
				// locals.
				if (usuario != null) {
					Identity<UsuarioEntity> idUsu = Identity.createFrom(usuario);
					this.local.setUsuario(idUsu);
				}
			}

		} catch (RepositoryException e) {
			throw new LogicException(e);
		} catch (DAOException e) {
			throw new LogicException(e);
		}
	}
	
	public void carregarComportamentoCadastroEdicaoLogic(Long idCliente) {
		// A null client becomes 0L, so edit-behaviour logic always exists after this call. Until
		// this method is called, getDado and getDadosLocal skip that step.
		if (idCliente != null) {
			camposCadastroEdicaoLogic = new CamposComportamentoCadastroEdicaoLogic(idCliente);
		} else {
			camposCadastroEdicaoLogic = new CamposComportamentoCadastroEdicaoLogic(0L);
		}
	}

	private ContatoEntity toContatoEntity(int contato) throws RepositoryException {
		// An unknown contact key yields a new contact. The default "contatopessoa" identification,
		// when one exists, overwrites any identification the contact already had.
		ContatoEntity entity = local.getContato(contato);
		if (entity == null) {
			ContatoEntityFactory factory = new ContatoEntityFactory();
			entity = factory.createNew();
		}

		IdentificacaoEntityRepository repositoryIdentificacao = new IdentificacaoEntityRepository();
		IdentificacaoEntity identificacao = repositoryIdentificacao
				.getIdentificaoPadraoEntidade("contatopessoa");
		if (identificacao != null) {
			entity.setIdentificacao(identificacao.getId());
		}

		return entity;
	}

	@Override
	public void selecionarContatoPeloID(long idcontato) throws LogicException {
		ContatoEntity entity = getContato(idcontato);
		try {
			facadeContato.alteraContato(entity);
		} catch (Exception e) {
			throw new LogicException(e);
		}

	}

	private ContatoEntity getContato(long idcontato) {
		ContatoEntity c = new ContatoEntityFactory().createNew();
		// Id 0 means a new contact. A lookup failure is only logged, and the new empty contact is
		// returned instead.
		if (idcontato != 0) {
			try {
				c = new ContatoEntityRepository().getByPk(idcontato);
			} catch (Exception e) {
				Log.getLogger(this.getClass()).error(e.getMessage());
			}
		}
		return c;
	}

	@Override
	public void alteraContato(String contato) throws LogicException {

		ContatoEntity entity;
		// A null or empty key opens a new contact. Non-numeric text throws NumberFormatException.
		if (contato != null && contato.length() > 0) {
			entity = local.getContato(Integer.valueOf(contato));
		} else {
			entity = new ContatoEntityFactory().createNew();
		}

		try {
			facadeContato.alteraContato(entity);
		} catch (Exception e) {
			throw new LogicException(e);
		}

	}

	@Override
	public void alteraContatoSelecionadoList(List chaveList) throws LogicException {
		try {
			// The selection is replaced before the loop runs, so a failure partway through leaves
			// only the keys read up to that point. Every element must be a String.
			contatoSelecionadoList = new ArrayList<Integer>(chaveList.size());
			List<ContatoEntity> entityList = new ArrayList<ContatoEntity>(
					chaveList.size());

			for (Iterator iterator = chaveList.iterator(); iterator.hasNext();) {
				String chave = (String) iterator.next();
				int contato = Integer.valueOf(chave);
				contatoSelecionadoList.add(contato);
				ContatoEntity entity = toContatoEntity(contato);
				entityList.add(entity);
			}

			facadeContato.alteraContatoSelecionadoList(entityList);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	@Override
	public List<Long> getContatoSelecionadoPrimaryKeyList()
			throws LogicException {
		try {
			return facadeContato.getContatoSelecionadoPrimaryKeyList();
		} catch (Exception e) {
			throw new LogicException(e);
		}
	}

	public void alteraTelefoneSelecionado(String chave) throws Exception {
		telefoneSelecionado = Integer.valueOf(chave);
		TelefoneVO vo = local.getTelefone(telefoneSelecionado);
		if (vo == null) {
			// A key with no phone gets an empty placeholder, so the listener is still notified.
			vo = new TelefoneVO(null, null, (byte) 0, (byte) 0, null);
		}
		TelefoneTO to;
		if (vo.getTelefoneTO() != null) {
			to = (TelefoneTO) vo.getTelefoneTO();
		} else {
			to = new TelefoneTO();
		}
		to.setChave(String.valueOf(telefoneSelecionado));
		// If the chosen phone is not the default and the local has a default phone, the listener
		// receives the default phone instead, not the selected one.
		if (!to.isIdnPadrao() && local.getTelefone() != null) {
			to = (TelefoneTO) local.getTelefone();
		}
		this.listener.atualizaTelefonePadrao(to);
	}

	public String alteraTelefoneSelecionadoLead(String chave) throws Exception {
		telefoneSelecionado = Integer.valueOf(chave);
		TelefoneVO vo = local.getTelefone(telefoneSelecionado);
		if (vo == null) {
			vo = new TelefoneVO(null, null, (byte) 0, (byte) 0, null);
		}
		TelefoneTO to;
		to = (TelefoneTO) vo.getTelefoneTO();
		// The key is normalised through int parsing. For example, "03" is returned as "3".
		to.setChave(String.valueOf(telefoneSelecionado));
		return to.getChave();
	}

	Map<String, ConfigEntidadeTO> cacheConfigEntity;
	Map<String, Map<String, Map<String,CamposTO>>> cacheCampos;

	public DadosCadastroTO getDadosReferencia(String referencia) throws Exception {
		
		DadosCadastroTO dados;
		// A null key loads the insert-mode configuration for a new reference.
		if(referencia != null){
			ReferenciaEntity entity = local.getReferencia(Integer.valueOf(referencia));
			dados = getDadosCadastro("localreferencia", entity, false);
			entity.toDadosCadastroTO(dados);
		}else{
			dados = getDadosCadastro("localreferencia", null, false);
		}
			return dados;
	}
	
	public DadosCadastroTO getDadosTipoFrete(String referencia) throws Exception {
		
		ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
		// The configuration always comes from "localtipofrete", whatever argument is passed.
		ConfigEntidadeEntity entity = repository.getDocumentosEntidade("localtipofrete");
		
		DadosCadastroTO dados = getDadosCadastro("localtipofrete", entity, false);
		
			return dados;
	}
	public DadosCadastroTO getDadosTabelaPreco(String referencia) throws Exception {
		
		ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
		// Here the argument itself is the entity name used for the configuration.
		ConfigEntidadeEntity entity = repository.getDocumentosEntidade(referencia);
		
		DadosCadastroTO dados = getDadosCadastro(referencia, entity, false);
		
			return dados;
	}
	
	public boolean isEntidadeVisivel(String nomeEntidade) throws LogicException{
		try {
			ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
			ConfigEntidadeEntity entidade = repository.getEntidadeComDocumentoPadrao(nomeEntidade);	
			// This is true only when the default document has at least one visible field.
			return entidade.existeCampoVisivel();
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	public boolean isEntidadeParceiroRotaVisivel(String nomeEntidade) throws LogicException{
		try {
			ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
			ConfigEntidadeEntity entidade = repository.getEntidadeComDocumentoPadrao(nomeEntidade);
			// This is visible whenever a configuration with a default document exists, regardless
			// of field visibility.
			return entidade != null;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	public DadosCadastroTO getDadosLocal(String tipoPessoa, Boolean edicao) throws Exception {
		try {		
			ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
			ConfigEntidadeEntity entity = repository.getDocumentosEntidade("local","cnpj");
			
			if (camposCadastroEdicaoLogic != null) {
				entity = camposCadastroEdicaoLogic.manipularComportamentoCadastroEdicao(entity);
			}
			
			// Passing true clears the whole field cache, so each load of the local screen starts
			// from fresh configuration. This runs before any other getDadosCadastro call made on
			// this screen.
			DadosCadastroTO dados = getDadosCadastro("local", local, true);
			
			// A linked client overrides the tipoPessoa argument with its own sglFisicoJuridico.
			// Every later PF check uses this overridden value.
			if (local.getCliente() != null && local.getCliente().longValue() != 0) {
					ClienteEntityRepository repClienteEntity = new ClienteEntityRepository();
					ClienteEntity cliente = repClienteEntity.get(local.getCliente());
						if (cliente != null) {
							tipoPessoa = cliente.getSglFisicoJuridico();
						}
			}
			// Fields bound to a different person type are dropped from the configuration. Fields
			// with no tipoPessoa are kept for both types.
			for (ConfigEntidadeCampoVO campo : entity.getCampos()) {
				if (campo.getTipoPessoa() != null) {
					if (!campo.getTipoPessoa().equals(tipoPessoa)) {
						entity.removeConfigEntidadeCampo(campo.getNomeCampo());
					}
				}
			}
			// The uf field is built by copying the editable, required, visible and validation
			// settings of the city field, so both always behave alike on screen.
			CamposTO campo = (CamposTO) dados.getDado("local", "cidade");
			CamposTO campoTO = new CamposTO();

			campoTO.setChave("local_uf");
			campoTO.setEditavel(campo.isEditavel());
			campoTO.setNomeCampo("uf");
			campoTO.setNomeEntidade("local");
			campoTO.setObrigatorio(campo.isObrigatorio());
			campoTO.setTipoPessoa(campo.getTipoPessoa());
			campoTO.setVisivel(campo.isVisivel());
			campoTO.setValidacao(campo.getValidacao());
			
			dados.adicionarCampo(campoTO);
			dados.adicionarCampos(entity.getCamposTO(edicao));
			
			if (local != null) {
				local.toDadosCadastro(dados);
			}
			// Atualiza Lista de Contatos
			this.listener.atualizaContatos(getContatos());
			
			//Atualiza Lista Tabela de Preço
			this.listener.atualizaTabelaPrecoList(getTabelaPreco());
			this.listener.atualizaCondicaoPagamentoList(getCondicaoPagamento());
			this.listener.atualizaTipoCobrancaList(getTipoCobranca());
			this.listener.atualizaFiliais(getFiliais(), getDistancias());
			this.listener.atualizaProfissionais(getProfissionais());

			CamposTO campoLocal = (CamposTO) dados.getDado("local", "documentoidentificacao");
			// For anything other than PF, the document field is removed and re-added with the
			// local's document, which replaces the earlier entry. For PF the field is removed
			// entirely.
			if (tipoPessoa.equals("PF") == false) {
				campoLocal.setValue(local.getDocumentoIdentificacao());
				dados.removeCampo(campoLocal.getNomeEntidade(), campoLocal.getNomeCampo());
				dados.adicionarCampo(campoLocal);
			} else {
				dados.removeCampo("local", "documentoidentificacao");
			}
			
			return dados;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public DadosCadastroTO getDadosLocal(String tipoPessoa) throws Exception {
		// This defaults to insert mode (edicao false).
		return getDadosLocal(tipoPessoa, false);
	}

	public void toDadosCadastro(DadosCadastroTO dados) throws Exception {
		if (local != null) {
			local.toDadosCadastro(dados);
		}
	}

	protected Map<String, CamposTO> getDado(String entidade, IEntity<?> entity) throws Exception {
		ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
		
		ConfigEntidadeEntity configEntity = repository.getEntidadeComDocumentoPadrao(entidade);
		
		if (camposCadastroEdicaoLogic != null) {
			configEntity = camposCadastroEdicaoLogic.manipularComportamentoCadastroEdicao(configEntity);
		}
		
		// A persisted entity (non-null, non-zero id) gets edit-mode fields; anything else gets
		// insert-mode fields.
		if (entity != null && entity.getId() != null && entity.getId().longValue() != 0){
			return configEntity.getCamposTO(true);
		}else{
			return configEntity.getCamposTO(false);
		}
	}

	protected DadosCadastroTO getDadosCadastro(String nomeEntidade, IEntity<?> entity, boolean atualizaCache)
			throws Exception {
		try {
			String idEntidade;
			if (entity != null && entity.getId() != null){
				idEntidade = entity.getId().toString();
			}else{				
				idEntidade = String.valueOf("0");
			}

			if (atualizaCache)
				cacheCampos.clear();

			DadosCadastroTO dados;
			// An id of "0" (null entity or null id) is never cached, so new records are rebuilt
			// from configuration on every call. A non-zero id is looked up first by entity name,
			// then by id, and is built only once per cache clear.
			if (idEntidade.compareTo("0") !=0) {
				if (cacheCampos.containsKey(nomeEntidade) && !cacheCampos.get(nomeEntidade).containsKey(idEntidade)) {
					cacheCampos.get(nomeEntidade).put(idEntidade, getDado(nomeEntidade, entity));
				} else if (!cacheCampos.containsKey(nomeEntidade)) {
					Map<String, Map<String, CamposTO>> map = new HashMap<String, Map<String, CamposTO>>();
					map.put(idEntidade, getDado(nomeEntidade, entity));
					cacheCampos.put(nomeEntidade, map);
				}
				dados = new DadosCadastroTO(cacheCampos.get(nomeEntidade).get(idEntidade));
			}else{
				dados = new DadosCadastroTO(getDado(nomeEntidade, entity));
			}
			
			// The service lookup passes false and may return null. When the service is present,
			// every cached field's editability is reset from isClienteExportado(), and the cached
			// local_idnativo is then locked. Records with id "0" are not in the cache, so this
			// loop leaves them untouched.
			IExportaParceiroService service = (IExportaParceiroService) ServiceManager.get(IExportaParceiroService.class, false);
			if (service != null) {
				for (Map<String, Map<String, CamposTO>> campos : cacheCampos.values()) {
					if (campos.values() != null) {
						for (Map<String, CamposTO> configEntidadeCampoVO : campos.values()) {
							if (configEntidadeCampoVO.values() != null) {
								for (CamposTO campo : configEntidadeCampoVO.values()) {
									campo.setEditavel(!isClienteExportado());
								}
							}
						}
					}
				}
				if (cacheCampos.containsKey("local") &&
					cacheCampos.get("local").containsKey(local.getId().toString()) &&
					cacheCampos.get("local").get(local.getId().toString()).containsKey("local_idnativo")) {
					cacheCampos.get("local").get(local.getId().toString()).get("local_idnativo").setEditavel(false);
				}
			} else {
				// With no export service, the local is always flagged as not exported to the ERP.
				local.setExportadoERP(false);
			}
			if (local != null) {
				local.toDadosCadastro(dados);
			}
			CamposTO campoIdnAtivo = (CamposTO) dados.getDado("local", "idnativo");
			
			//Se o campo idnativo for false, bloqueia a edição de todos os campos, exceto o próprio idnativo (se editável).
			if (campoIdnAtivo != null && campoIdnAtivo.getValue() != null && !(Boolean)campoIdnAtivo.getValue()) {
				for(CamposTO campo : dados.getDados()) {
					if (campo != null) {
						if (!campo.getChave().equals(campoIdnAtivo.getChave()) || !campo.isEditavel()) {							
							campo.setEditavel(false);
							continue;
						}
						campo.setEditavel(true);
					}
				}
			}
			return dados;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
}
