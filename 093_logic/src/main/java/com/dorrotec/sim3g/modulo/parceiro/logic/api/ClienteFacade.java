/*
 * Holds the working state for one selected user's client records and pushes results to UI
 * listeners instead of returning them. That state is the selected cliente and local, the search
 * filters and several per-instance caches. Searches (pesquisaClientes, buscarClientes, the V2 list
 * searches) build a ClienteQueryBuilder from the user and filters and publish the matches;
 * selecting a client loads its ClienteEntity and, when exactly one location matches, its default
 * local. The registration path runs getDadosCadastro for the form fields,
 * validaDadosObrigatorioCadastro to check them and gravaCliente to save them; both of the last two
 * go through setDadosCliente, which mutates the shared cliente field. Attachments are staged in a
 * temp directory and two maps until gravarParceiroAnexo reconciles them with the database, while
 * the GPS area and headquarters-point methods act on the currently selected local, so a location
 * must be selected before they run.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILeadDAO;
import com.dorrotec.sim3g.dao.api.ILocalAreaDAO;
import com.dorrotec.sim3g.dao.api.IParceiroAnexoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IParceiroGrupoParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.api.IWSPedidoIdDAO;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnexo;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsAreaTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.api.validacao.PontoGpsValidacaoLogica;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.query.LeadQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.CriaPontoGpsAreaSedePorLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaImagemTO;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceiroimagem.to.ParceiroImagemTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.CampoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteParametrosTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosIniciaisClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.FiltrosListagemClientesTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.GrupoParceiroMultiploTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IParceiroAnexoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroAnexoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroListTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PesquisaAvancadaListasTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SelecionaClienteNovoSearchAvancadoListTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteRespostaProcessadaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteWebServiceResponseTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.camposdinamicos.logic.CamposComportamentoCadastroEdicaoLogic;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.querybuilder.ClassificacaoClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.conjuge.ConjugeVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.escolaridade.EscolaridadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.escolaridade.querybuilder.EscolaridadeQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.estadocivil.EstadoCivilEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.estadocivil.querybuilder.EstadoCivilQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.tipocliente.ClienteFisicoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.tipocliente.ClienteJuridicoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoPessoaImagemEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoPessoaImagemEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.querybuilder.GrupoParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.model.ParceiroImagemEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.model.ParceiroImagemEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.query.ParceiroImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.RegistroPontoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.RegiaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.querybuilder.TipoContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoparceiro.model.TipoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoparceiro.model.TipoParceiroEntityRepositoty;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoparceiro.query.TipoParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.TipoSituacaoCadastroEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.querybuilder.TipoSituacaoCadastroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidaDadosObrigatoriosParceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarDadosClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.ConsultaClienteProcessaResposta;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.ConsultaClienteWebserviceLogic;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.cache.CacheUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.time.Cronometro;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.DeleteSqlImpl;
import com.dorrotec.util.api.zip.ZipUtils;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Most public methods read or write the shared fields (cliente, local, idUsuarioSelecionado, the
 * caches), so their results depend on which calls came before them. For example,
 * getMapeamentoLocal uses whatever selecionaLocal or a client selection last stored in local.
 */
public class ClienteFacade implements IClienteFacade {
/**
 * Localized labels read once when the class loads; they are the names ParceiroTO and
 * ParceiroListTO receive as sort criteria, and nome is the criterion both ordenarRetorno variants
 * fall back to when no ordering option is checked.
 */
public static String limiteCredito = AppMessages.get("standard.rota.limite.credito.label");
	
	public static String distancia = AppMessages.get("standard.rota.distancia.label");

	public static String classificacao = AppMessages.get("standard.rota.classificacao.label");

	public static String nome = AppMessages.get("standard.rota.nome.label");
	
    /**
     * Built on every client selection from the client id (0 for a new client); getDado and its
     * variants pass each entity configuration through it before extracting fields, and skip that
     * step while it is still null.
     */
    private CamposComportamentoCadastroEdicaoLogic camposCadastroEdicaoLogic;

    /**
     * Injected from outside; gravaCliente saves the dynamic fields through it only when it is set,
     * after the client has its id.
     */
    private ICamposDinamicosFacade camposDinamicosFacade;
    
    /**
     * Currently selected client. It is cleared by pesquisaClientes and limpaSelecaoCliente, and
     * setDadosCliente creates it on demand; many getters (getClienteTO, getIdCliente,
     * isParceiroAtivo, the group methods) dereference it without a null check.
     */
    private ClienteEntity cliente;
    
    /**
     * Branch ids set by selecionarFiliais; pesquisaClientes adds them as a filter only when the
     * set is non-empty, and they are part of that search's cache key.
     */
    private Set<Long> filiais;
    
    /**
     * Selected branch, set either by selecionarFilial or by the default branch found in
     * getPesquisaAvancadaListasTO; getIdFilialEntity reports 0 while it is null.
     */
    private Identity<FilialEntity> idFilialEntity;
    
    /**
     * Filled lazily by getLead() from the selected client and then kept, even if a different
     * client is selected later.
     */
    private Long idLead;
    
    /**
     * Text id used as the primary key of the next image saved by gravarParceiroImagem; an empty or
     * null value becomes 0.
     */
    private String idParceiroImagem;

    /**
     * Image captured for a lead; while it is non-null, parceiroPossuiImagem reports true without
     * querying stored images.
     */
    private byte[] leadImagem;
    
    /**
     * Selected location of the selected client. The GPS methods call local.longValue() directly,
     * so they need this to be non-null.
     */
    private Identity<LocalAggregate> local;

    private int qtdTotalClientes;

    /**
     * Directory for staged attachment files, created by createTempDir; while it is null,
     * resolveTempFile falls back to the working directory.
     */
    private File tempDir;
    
    /**
     * Either TipoBusca.PARCEIRO or TipoBusca.LOCAL, fixed in the constructor from a parameter; it
     * picks which option list montaListaOpcoesBusca returns.
     */
    private int tipoBusca;

    /**
     * Passed to the personal-data access log when a PF client is selected; it stays null until
     * setUsuarioLogado is called.
     */
    private Usuario usuarioLogado;
    
    /**
     * Event delegators for the single-client screen, the list screens and the attachment screen;
     * searches and edits report through these rather than through return values.
     */
    private IClienteFacade.IClienteControllerListener listener = EventDelegatorFactory.createEventDelegator(IClienteFacade.IClienteControllerListener.class);
    
    private IClienteFacade.IClienteListControllerListener listenerList = EventDelegatorFactory.createEventDelegator(IClienteFacade.IClienteListControllerListener.class);
    
	private IParceiroAnexoListener anexoListener = EventDelegatorFactory.createEventDelegator(IParceiroAnexoListener.class);
    
    /**
     * Part of the pesquisaClientes cache key; no code in this class assigns it, so it is false in
     * every key built here.
     */
    private boolean modificado = false;

    
    /**
     * Attachments of the current client keyed by their id as text. It holds both persisted entries
     * (idnPersistido true) and staged ones whose bytes live in temp files.
     */
    private Map<String, ParceiroAnexoTO> parceiroAnexoTOMap = new HashMap<String, ParceiroAnexoTO>();
    
    /**
     * Maps an attachment key to its file name inside tempDir; getFile resolves through it, so a
     * key missing here reads its bytes from the database instead.
     */
    private Map<String, String> parceiroAnexoFileTemp = new HashMap<String, String>();

    /**
     * Prepared zip files keyed by the millisecond timestamp prepareZip returned; getZip hands each
     * one out once and removes it.
     */
    private Map<Long, File> zipMap = new HashMap<Long, File>();
    
    /**
     * Starts true and is set to false only by selecionarCliente(ClienteTO) for an existing client;
     * nothing here sets it back, and validarCNPJ passes it on.
     */
    private boolean isClienteNovo = true;
    
    /**
     * Field initializers run before the constructor body, so this service is already available
     * when the constructor calls identificaTipoBusca.
     */
    IGetParam getParam = ServiceManager.get(IGetParam.class);
    
/**
 * @param idUsuarioEntity O usuario selecionado. 
 * @throws RepositoryException 
 */
	public ClienteFacade(Identity<UsuarioEntity> idUsuarioEntity) throws RepositoryException {
		// A null user is rejected at once, because every query built later restricts by this
		// user's id.
		Validate.notNull(idUsuarioEntity, "O UsuarioEntity não pode ser nulo");
		this.idUsuarioSelecionado = idUsuarioEntity;
        // Reads the search-mode parameter once; a WSException surfaces here as a
        // RepositoryException, so construction fails if the parameter service is unavailable.
        identificaTipoBusca();
        // The caches start empty and are never cleared as a whole, so anything they hold lasts as
        // long as this instance.
        cacheClienteTOList = new HashMap<String, List<ClienteTO>>(0);
        cacheBuscaQtdeTotalClientes = new HashMap<String, Integer>(0);
        cacheConfigEntity = new HashMap<String, ConfigEntidadeTO>(0);
        cacheCamposTO = new HashMap<String, CamposTO>(0);
        cacheCamposDinamicosTO = new ArrayList<CampoTO>(0);
        cacheDadosIniciaisClienteTO = new HashMap<String, DadosIniciaisClienteTO>(0);
        responseSintegraSuframaMap = new HashMap<String, ConsultaClienteWebServiceResponseTO>();
	}
	
	/**
	 * -- Caso group selecionaCliente ligado.
	 * -- Ligado -> quantidade de parceiro ao qual tenho permissão e a hierarquia abaixo.
	 * -- Desligado -> quantidade de local ao qual tenho permissão.
	 * 
	 * @return qtd total de parceiros/local ao qual o usuario selecionado tem acesso. 
	 * @throws RepositoryException 
	 */
	private int buscaQtdTotalClientes() throws RepositoryException {
		int total;
		// The cache key depends only on the selected user, so after selecionaUsuarioProfissional
		// switches users, a fresh count is fetched under the new key and the old one stays cached.
		String key = CacheUtils.getKey(idUsuarioSelecionado);
		if (!cacheBuscaQtdeTotalClientes.containsKey(key)){
			total = new ClienteEntityRepository().buscaQtdTotalClientesParaGroupSelecionaCliente(idUsuarioSelecionado);
			cacheBuscaQtdeTotalClientes.put(key, total);
		}else {
			total = cacheBuscaQtdeTotalClientes.get(key);
		}
		return total;
	}

	private void identificaTipoBusca() throws RepositoryException {
        try {
            // A null value or "PARCEIRO" in any letter case selects PARCEIRO mode; anything else,
            // for example "LOCAL" or "x", selects LOCAL mode.
            String valor = getParam.getString("FILTRO_PESQUISA_CLIENTE_POR");
            
            if (valor != null && !valor.equalsIgnoreCase("PARCEIRO")) {
                tipoBusca = IClienteFacade.TipoBusca.LOCAL;
            }
            else {
                tipoBusca = IClienteFacade.TipoBusca.PARCEIRO;
            }   
        }
        catch (WSException e) {
            throw new RepositoryException(e);
        }
    }
	
    public void  selecionarFilial(String filial) {
		// Identity.createFrom parses the text id; the result is used only when building
		// ClienteParametrosTO and by getIdFilialEntity.
		idFilialEntity = Identity.createFrom(filial);
	}

	public ClienteParametrosTO getParametros() {
		// Every unset selection becomes a null string, for example no branch, client 42 and
		// location 7 give (user, null, "42", "7"); validaParametros then checks this TO.
		String filial = idFilialEntity == null ? null : idFilialEntity.toString();
		String usuario = idUsuarioSelecionado.toString();
		String idCliente = cliente== null ? null : String.valueOf(cliente.getId());
		String idLocal = local == null ? null : local.toString();
		return new ClienteParametrosTO(usuario, filial, idCliente, idLocal);
	}

	public Object getPontoSede() throws Exception{
		PontoGpsTO pontoGPSTO = null;

		// Needs a selected local. The aggregate is reloaded on every call, so the returned point
		// reflects what is currently stored.
		LocalAggregate l = new LocalAggregateRepository().getByPk(local.longValue());

		if (l != null && l.getLocalizacao() != null && l.getLocalizacao().getPontoSede() != null){
			PontoGpsEntity ponto = l.getLocalizacao().getPontoSede();
			pontoGPSTO = ponto.getPontoGPSTO();
		}

		return pontoGPSTO;
	}

	@Override
	public PontoGpsAreaTO getMapeamentoLocal() throws Exception {
		LocalAggregate l = new LocalAggregateRepository().getByPk(local.longValue());

		PontoGpsAreaTO to;

		// A location with no area, or with an area that has no mapped polygon, yields a TO with no
		// color and an empty point list rather than null.
		if (l.getLocalArea() == null){
			to = new PontoGpsAreaTO(null, new ArrayList<PontoGpsTO>());
		}else{			
			LocalArea la = (LocalArea) DAOFactory.getDao(LocalArea.class).findByPk(l.getLocalArea().getPk());
			PontoGpsArea pGPSArea = la.getPontoGpsArea();

			if (pGPSArea	== null){
				to = new PontoGpsAreaTO(null, new ArrayList<PontoGpsTO>());
			}else{
				List<PontoGps> lista = pGPSArea.getPontoGpsList();
				PontoGpsTO ponto;
				ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(); 
				// Copies each stored vertex into a TO, with its primary key as text in chave;
				// alterarMapeamentoLocal parses chave back into the key when saving.
				for(PontoGps p : lista){
					ponto = new PontoGpsTO();
					ponto.setAltitude(p.getAltitude().doubleValue());
					ponto.setChave((p.getPK() + ""));  
					ponto.setLatitude(p.getLatitude().doubleValue());
					ponto.setLongitude(p.getLongitude().doubleValue());
					ponto.setOrdem(p.getOrdemPonto());
					pontos.add(ponto);
				}

				to = new PontoGpsAreaTO(pGPSArea.getCorAreaMapeada(), pontos);			
			}
		}

		return to;
	}
	
	public void alterarMapeamentoLocal(Object lista, List<String> removidos, String cor) throws Exception {
		// The caller must pass an ArrayList of PontoGpsTO; any other type fails this unchecked
		// cast when it is iterated.
		ArrayList<PontoGpsTO> pontosTO = (ArrayList<PontoGpsTO>) lista;

		LocalAggregate l = new LocalAggregateRepository().getByPk(local.longValue());

		LocalArea la;
		if (l.getLocalArea() != null) {
			la = (LocalArea) DAOFactory.getDao(LocalArea.class).findByPk(l.getLocalArea().getPk());
		} else {
			// With no area yet, a new one is created for the current thread's user, dated now,
			// measured in the unit whose sigla is "HA" and linked to the selected Local.
			IUnidadeMedidaDAO daoUM = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
			la = new LocalArea();
			la.setUsuario(Sim3gThreadLocal.getUsuario());
			la.setUnidadeMedidaArea(daoUM.buscaPorSigla("HA"));
			la.setData(DateUtil.newDate());

			Local loc = (Local) DAOFactory.getDao(Local.class).findByPk(local.longValue());
			la.setLocal(loc);
		}
		
		PontoGpsArea pGPSArea = la.getPontoGpsArea();
		// A null or empty color is replaced by the default string here, so a mapped area is always
		// saved with a color.
		if(cor ==null || cor.length() == 0){
			cor = "80ff00";
		}
		IPontoGpsAreaDao pGPSAreaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
		// A new polygon is persisted before the area points at it and before the area itself is
		// persisted, so the area is saved with an existing polygon.
		if(pGPSArea == null){
			pGPSArea = new PontoGpsArea();
			pGPSArea.setDataColeta(DateUtil.newDate());
			pGPSArea.setCorAreaMapeada(cor);
			pGPSAreaDao.persist(pGPSArea);
			la.setPontoGpsArea(pGPSArea);
			ILocalAreaDAO localAreaDAO = (ILocalAreaDAO) DAOFactory.getDao(LocalArea.class);
			localAreaDAO.persist(la);
		}else{
			pGPSArea.setCorAreaMapeada(cor);
			pGPSAreaDao.persist(pGPSArea);
		}

		List<PontoGps> pontos = new ArrayList<PontoGps>();
		PontoGps ponto;
		IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);

		// Each vertex is persisted with its key taken from chave, so chave must hold a number
		// (Long.valueOf throws otherwise) and an existing key overwrites that stored point.
		for (PontoGpsTO p : pontosTO) {
			ponto = new PontoGps();
			ponto.setAltitude(BigDecimal.valueOf(p.getAltitude()));
			ponto.setIdPontoGps(Long.valueOf(p.getChave())); 
			ponto.setLatitude(BigDecimal.valueOf(p.getLatitude()));
			ponto.setLongitude(BigDecimal.valueOf(p.getLongitude()));
			ponto.setOrdemPonto(p.getOrdem());
			ponto.setPK(Long.valueOf(p.getChave()));
			ponto.setPontoGpsArea(pGPSArea);
			
			pontos.add(ponto);
			pontoGpsDao.persist(ponto);
		}

		// Removal needs only the key, so a bare PontoGps carrying just the PK is enough for the
		// DAO.
		for(String idPontoGps : removidos){
			ponto = new PontoGps();
			ponto.setPK(Long.valueOf(idPontoGps));

			pontoGpsDao.remove(ponto);
		}
		// The area size is recomputed from the submitted vertices after the save, not from what is
		// stored.
		calculaAreaTotal(pontosTO, la);
	}
	
	private void calculaAreaTotal(ArrayList<PontoGpsTO> pontosTO, LocalArea localArea) throws Exception {
		Point[] points = CroquiUtil.convertePontoGpsTOToPointArray(pontosTO);
		// Divides the polygon area from CroquiUtil by 10000 and keeps the larger of that and the
		// sum of sub-areas. For example, 25000 gives 2.5; with sub-areas 1.2 and 0.8 (sum 2.0) the
		// stored size is 2.5, and with sum 3.0 it would be 3.0.
		BigDecimal mapedArea = BigDecimal.valueOf(CroquiUtil.calculaArea(points) / 10000.0);
		BigDecimal tamanhoSubArea = getTamanhoSubArea(localArea);
		
		localArea.setTamanhoArea(mapedArea.compareTo(tamanhoSubArea) > 0 ? mapedArea : tamanhoSubArea);
		ILocalAreaDAO dao = (ILocalAreaDAO)  DAOFactory.getDao(LocalArea.class);
		dao.persist(localArea);
	}
	
	private BigDecimal getTamanhoSubArea(LocalArea locaArea) {
		// Null sizes are skipped and a null list gives zero, so an area without sub-areas never
		// raises its mapped size.
		List<LocalAreaSubArea> localAreaSubAreaList = locaArea.getLocalAreaSubAreaList();
		BigDecimal totalAreaSubArea = BigDecimal.ZERO;
		if(localAreaSubAreaList != null) {
			for (LocalAreaSubArea subArea : localAreaSubAreaList){
				BigDecimal tamanhoArea = subArea.getTamanhoArea();
				if(tamanhoArea != null){
					totalAreaSubArea = DecimalUtils.somar(totalAreaSubArea, tamanhoArea);
				}
			}
		}
		return totalAreaSubArea;
	}
	
	public void selecionarCliente(ClienteTO clienteTO) throws Exception {
		Cronometro c = new Cronometro().start();
		// A null TO or id 0 means a new registration, so a fresh entity is created for the
		// selected user.
		if (clienteTO != null && clienteTO.getId() != 0) {
			cliente = new ClienteEntityRepository().getByPk(clienteTO.getId());
			// Keeps the previous local only if it is still the client's single matching location;
			// otherwise local becomes null.
			local = getLocalPadrao(cliente, local);
			
			isClienteNovo = false;
			
			camposCadastroEdicaoLogic = new CamposComportamentoCadastroEdicaoLogic(clienteTO.getId());
			
			// Only PF clients are logged as personal-data access, using usuarioLogado, which must
			// have been set beforehand for the entry to name a user.
			if(cliente.getSglFisicoJuridico().equals("PF")){
                IDadoPessoalAcessoLoggerService service = getDadoPessoalAcessoLoggerService();
                service.gravarAcessoLog(usuarioLogado, EWsLGPDEntidade.PARCEIRO.getNomeEntidade(), Long.valueOf(cliente.getId().longValue()));
            }
		} else { 
			cliente = new ClienteEntityFactory().createNew(idUsuarioSelecionado);
			local = getLocalPadrao(cliente, local);
			
			camposCadastroEdicaoLogic = new CamposComportamentoCadastroEdicaoLogic(0L);
		}
		// Listeners receive a reduced ClienteTO with id, names, registration number, creation date
		// and active flag, built from the entity.
		listener.atualizaClienteSelecionado(new ClienteTO(cliente.getId().longValue(), cliente.getNomeParceiro(), cliente.getNumeroMatricula(), cliente.getNomeParceiroFantasia(), cliente.getDataCadastro(), cliente.getClienteTO().getIsAtivo()));
			
        c.stop().printTime();
	}
	
	public void selecionarCliente(long idParceiro) throws Exception {
        // Unlike the ClienteTO overload, this one leaves isClienteNovo unchanged and builds the
        // field-behavior logic with the raw id, including 0.
        if (idParceiro != 0) {
            cliente = new ClienteEntityRepository().getByPk(idParceiro);
            local = getLocalPadrao(cliente, local);
            
            if(cliente.getSglFisicoJuridico().equals("PF")){
                IDadoPessoalAcessoLoggerService service = getDadoPessoalAcessoLoggerService();
                service.gravarAcessoLog(usuarioLogado, EWsLGPDEntidade.PARCEIRO.getNomeEntidade(), Long.valueOf(cliente.getId().longValue()));
            }
        }
		else {
			cliente = new ClienteEntityFactory().createNew(idUsuarioSelecionado);
			local = getLocalPadrao(cliente, local);
		}
		
		camposCadastroEdicaoLogic = new CamposComportamentoCadastroEdicaoLogic(idParceiro);
		
		listener.atualizaClienteSelecionado(new ClienteTO(cliente.getId().longValue(), cliente.getNomeParceiro(), cliente.getNumeroMatricula(), cliente.getNomeParceiroFantasia(), cliente.getDataCadastro(), cliente.getClienteTO().getIsAtivo()));
       
	}
	/**
	 * <b>Nota: </b>Local padrão caso exista apenas um.
	 */
	private Identity<LocalAggregate> getLocalPadrao(ClienteEntity cliente, Identity<LocalAggregate> local) throws Exception {
		// Queries the client's locations, narrowed to the given local when that local is not new,
		// and returns a result only if exactly one row matches. A client with two locations and no
		// prior local gives null; one still owning the prior local gives that local. A null client
		// returns the given local unchanged.
		if(cliente != null) {
			LocalQueryBuilder query = LocalQueryBuilder.and();
			query.cliente(cliente.getId().longValue());
			if(local != null && !local.isNew()) {
				query.local(local);
			} 
			List<Identity<LocalAggregate>> localList = new LocalAggregateRepository().getIdentityList(query);
			if(localList == null || localList.size() != 1) {
				return null;
			}
			local = localList.get(0);
		} 
		return local;
	}

	public void atualizaDadosCliente() throws Exception {
		// Re-sends the in-memory client to the listener and, when a location is selected, repeats
		// selecionaLocal so listeners get its id again.
		listener.atualizaClienteSelecionado(cliente.getClienteTO());
		if (local != null) {
			selecionaLocal(local.toString());
		}
	}

	public void selecionaLocal(String id) throws Exception {
		// A null id clears the selection; any other value must parse as a long or a
		// NumberFormatException is thrown before listeners are notified.
		if (id == null) {
			local = null;
		} else {
			local = new Identity<LocalAggregate>(Long.parseLong(id));
		}
		
		listener.atualizaLocalSelecionado(id);
	} 
	
	public void selecionaUsuarioProfissional(String id) throws Exception {
		Validate.notNull(id);
		// Switching users does not touch cliente, local or the caches; later queries simply use
		// the new id.
		idUsuarioSelecionado = new Identity<UsuarioEntity>(Long.parseLong(id));
	}
	
	public DadosIniciaisClienteTO getDadosIniciaisClienteTO() throws Exception {
		if (cliente == null) {
			throw new Exception("standard.cliente.erro.nenhum.cliente.selecionado");
		} else {
		    String idLocal;
		    if (local == null) {
		        idLocal = null;
		    } else {
		        idLocal = local.toString();
		    }
			
			// Cached per client and location, for example key "42-7", or "42-null" with no
			// location; the branch list is always empty and idFilial null in what is built here.
			String key = cliente.getId().toString() + "-" + idLocal;
			DadosIniciaisClienteTO dados;
			
			List<ComboTO> filialList = new ArrayList<ComboTO>();
            String idFilial = null;
			
			if (!cacheDadosIniciaisClienteTO.containsKey(key)) {
				List<ComboTO> locaisDoCliente = buscaLocaisDoCliente();

				dados = new DadosIniciaisClienteTO(locaisDoCliente, filialList, cliente.getClienteTO(), idLocal, idFilial, null);
				cacheDadosIniciaisClienteTO.put(key, dados);
			}else {
				dados = cacheDadosIniciaisClienteTO.get(key);
			}

			return dados;
		}
	}
	
	private List<ComboTO> buscaLocaisDoCliente() throws RepositoryException {
		LocalQueryBuilder query = LocalQueryBuilder.and();
		// The trailing true is passed with the user id to the location query; the result includes
		// inactive locations, unlike getLocaisPorCliente.
		query.cliente(cliente.getId().longValue()).usuario(idUsuarioSelecionado.longValue(), true);

        List<ComboTO> locaisDoCliente = new LocalAggregateRepository().buscaComboTo(query);
        return ModelUtil.configureComboToList(locaisDoCliente, true, true);
	}
	
	private boolean temLocalNaoExportado() throws DAOException {
		LocalQueryBuilder query = LocalQueryBuilder.and();
		// Adds an equality restriction on idnExportadoERP = 0 to the client-and-user location
		// query, so any row means at least one location still needs exporting.
		query.getQueryObject().getGroup().add(
				new Restriction(IRestriction.EQ, "idnExportadoERP", (byte)0));
		query.cliente(cliente.getId().longValue()).usuario(idUsuarioSelecionado.longValue(), true);
		Set<Long> ids = query.getIds();
		return ids != null && ids.size() > 0;
	}
	
	public boolean isLocalAtivo(long idLocal) throws Exception {
		LocalAggregateRepository repository = new LocalAggregateRepository();
		
		LocalAggregate localAggregate = repository.getByPk(idLocal);
		// An unknown id counts as inactive instead of raising an error.
		return localAggregate == null ? false : localAggregate.isAtivo();
	}
	
	public PesquisaAvancadaListasTO getPesquisaAvancadaListasTO() throws Exception {
		String chave = ConfigParametros.SIM3G_SELECIONACLIENTE_FILTRO_UNIDADE;
		String parametro = getParam.getString(chave);
		// The unit filter parameter is split on "#", for example "A#B" becomes ["A", "B"]; a null
		// parameter passes null to both branch lookups.
		String[] sglsTipoLocal = null;
		if(parametro != null) {
			sglsTipoLocal = StringUtil.split(parametro, "#");
		}
		
		FilialEntityRepository filialRepository = new FilialEntityRepository();
		List<ComboTO> filialList = filialRepository.buscaFiliaisPermitidasParaAtendimento(idUsuarioSelecionado, sglsTipoLocal);
		// Drops the first entry of the permitted-branch list before it goes to the filter screen.
		filialList.remove(0);
		
		Identity<FilialEntity> filialPadrao = filialRepository.buscaIdentityFilialPadraoParaAtendimento(idUsuarioSelecionado, sglsTipoLocal);
		// A default branch found here replaces any branch chosen earlier with selecionarFilial.
		if(filialPadrao != null) {
			filialPadrao.toString();
			idFilialEntity = filialPadrao;
		}

		// Refreshes the stored total through the per-user cache, so within one instance the figure
		// does not change.
		qtdTotalClientes = buscaQtdTotalClientes();
		
		UsuarioEntityRepository usuarioEntityRepository = new UsuarioEntityRepository();
		usuarioEntityRepository.getList(new UsuarioQueryBuilder().hierarquia(idUsuarioSelecionado.longValue()));

		// Each filter list (states, client groups, classifications, registration situations,
		// typologies, regions, superior clients) holds only active records.
		PesquisaAvancadaListasTO dados = new PesquisaAvancadaListasTO();
		dados.setFilialList(filialList);
		
		UnidadeFederativaQueryBuilder query = new UnidadeFederativaQueryBuilder();
		query.somenteAtivos();
		List<ComboTO> retorno = new UnidadeFederativaEntityRepository().getComboTOList(query);
		dados.setUnidadeFederativaList(retorno);
		
		GrupoParceiroQueryBuilder query1 = new GrupoParceiroQueryBuilder();
		query1.somenteAtivos();
		retorno = new GrupoParceiroEntityRepository().getComboTOList(query1);
		dados.setGrupoParceiroList(retorno);
		
		IQueryBuilder query2 = new QueryBuilder(ClassificacaoParceiro.class);
		query2.somenteAtivos();
		retorno = new EntityRepository(ClassificacaoParceiro.class).getComboTOList(query2);
		dados.setClassificacaoList(retorno);
		
		TipoSituacaoCadastroQueryBuilder query3 = new TipoSituacaoCadastroQueryBuilder();
		query3.somenteAtivos();
		retorno = new EntityRepository(TipoSituacaoCadastro.class).getComboTOList(query3);
		dados.setSituacaoCadastroList(retorno);
		
		TipologiaQueryBuilder query4 = new TipologiaQueryBuilder();
		query4.somenteAtivos();
		retorno = new EntityRepository(Tipologia.class).getComboTOList(query4);
		dados.setTipologiaList(retorno);
		
		RegiaoQueryBuilder query5 = new RegiaoQueryBuilder();
		query5.somenteAtivos();
		retorno = new EntityRepository(Regiao.class).getComboTOList(query5);
		dados.setRegiaoList(retorno);
		
		ParceiroQueryBuilder query6 = new ParceiroQueryBuilder();
		query6.somenteAtivos();
		retorno = new EntityRepository(Parceiro.class).getComboTOList(query6);
		dados.setParceiroSuperiorList(retorno);
		
		return dados;
	}
	
	private List<ComboTO> montaListaOpcoesBusca() throws Exception {
        // The option ids are the same codes pesquisaClientes switches on, so a code shown to the
        // user selects its matching query clause.
        return tipoBusca == IClienteFacade.TipoBusca.PARCEIRO ? getOpcoesBuscaCliente() : getOpcoesBuscaLocal();
    }
	
	private List<ComboTO> getOpcoesBuscaCliente() throws Exception {
        List<ComboTO> opcoes = new ArrayList<ComboTO>(0);

        // Codes 1, 2, 4, 32, 64, 128, 256, 512 and 1024 each have a branch in pesquisaClientes;
        // 128 searches all text fields at once.
        opcoes.add(new ComboTO(1L, "standard.parceiro.selecionacliente.pesquisarpor.nome"));
        opcoes.add(new ComboTO(2L, "standard.parceiro.selecionacliente.pesquisarpor.nomefantasia"));
        opcoes.add(new ComboTO(4L, "standard.parceiro.selecionacliente.pesquisarpor.matricula"));
        opcoes.add(new ComboTO(1024L, "standard.parceiro.selecionacliente.pesquisarpor.documentoidentificacao"));
        opcoes.add(new ComboTO(512L, "standard.parceiro.selecionacliente.pesquisarpor.logradouro"));
        opcoes.add(new ComboTO(256L, "standard.parceiro.selecionacliente.pesquisarpor.bairro"));
        opcoes.add(new ComboTO(32L, "standard.parceiro.selecionacliente.pesquisarpor.cidade"));
        opcoes.add(new ComboTO(64L, "standard.parceiro.selecionacliente.pesquisarpor.uf"));
        opcoes.add(new ComboTO(128L, "standard.parceiro.selecionacliente.pesquisarpor.todos"));
        
        return opcoes;
    }
    
    private List<ComboTO> getOpcoesBuscaLocal() {
        List<ComboTO> opcoes = new ArrayList<ComboTO>(0);

        opcoes.add(new ComboTO(1L, "atendimento.cliente.combocliente.nome"));
        opcoes.add(new ComboTO(4L, "atendimento.cliente.matricula"));
        // Codes 8 and 16 have no branch in pesquisaClientes, so choosing them adds no text
        // restriction there.
        opcoes.add(new ComboTO(8L, "atendimento.cliente.combocliente.cnpj"));
        opcoes.add(new ComboTO(16L, "atendimento.cliente.combocliente.cpf"));
        opcoes.add(new ComboTO(32L, "atendimento.cliente.combocliente.cidade"));
        opcoes.add(new ComboTO(64L, "atendimento.cliente.combocliente.uf"));

        return opcoes;
    }
	
    public ClienteTO getClienteTO() {
		return cliente.getClienteTO();
	}
    
    public void alteraIdnExportadoERP(boolean idnExportadoERP) {
    	this.cliente.setExportadoERP(idnExportadoERP);
    }

	public boolean isClienteExportado() throws Exception {
		// Reloads the client from the database first, which fires listener events and may reset
		// the selected local, and only then reads the export flag.
		selecionarCliente(cliente.getId().longValue());
		// True only when the client itself is exported and at least one of its locations visible
		// to the user is not.
		return cliente.isExportadoERP() && temLocalNaoExportado();
	}

	public ClienteTO getClienteTO(Long idClienteSelecionado) throws Exception {
		// Null or 0 returns null without a query, as does an id with no stored client; the
		// selected client is not changed.
		if (idClienteSelecionado != null && idClienteSelecionado != 0) {
			ClienteEntity cliente;
			cliente = new ClienteEntityRepository().getByPk(idClienteSelecionado);
			if (cliente != null){
				return cliente.getClienteTO();
			}
		} 
		return null;
	}
	
	public void pesquisaClientes(int tipo, String strBusca, boolean idnIniciaCom, boolean idnFiltrarResponsavel) throws Exception {
		pesquisaClientes(tipo, strBusca, idnIniciaCom,
				idnFiltrarResponsavel, false);
		
	}
	
	public void pesquisaClientes(int tipo, String strBusca, boolean idnIniciaCom, boolean idnFiltrarResponsavel, boolean alterado) throws Exception {
        Cronometro c = new Cronometro().start();
		// Clears the selection first so that no stale client or location survives a new search.
		cliente = null;
		local = null;

	
		ClienteQueryBuilder query = ClienteQueryBuilder.and();

		switch (tipo) {
			case 1:
				query.nome(strBusca, idnIniciaCom);
				break;
	
			case 2:
				query.nomeFantasia(strBusca, idnIniciaCom);
				break;
			
			case 4:
				query.matricula(strBusca, idnIniciaCom);
				break;
	
			case 32:
				query.cidade(strBusca, idnIniciaCom);
				break;
	
			case 64:
				query.uf(strBusca, idnIniciaCom);
				break;
	
			case 128:
				// Code 128 nests an OR group of eight text criteria inside the outer AND query, so
				// a row matches if any of those fields matches strBusca.
				ClienteQueryBuilder queryTodos = ClienteQueryBuilder.or();
				queryTodos.nome(strBusca, idnIniciaCom);
				queryTodos.nomeFantasia(strBusca, idnIniciaCom);
				queryTodos.matricula(strBusca, idnIniciaCom);
				queryTodos.cpf(strBusca, idnIniciaCom);
				queryTodos.cnpj(strBusca, idnIniciaCom);
				queryTodos.bairro(strBusca, idnIniciaCom);
				queryTodos.logradouro(strBusca, idnIniciaCom);
				queryTodos.documentoIdentificacao(strBusca, idnIniciaCom);
				query.add(queryTodos);
				break;
			case 256:
				query.bairro(strBusca, idnIniciaCom);
				break;
			case 512:
				query.logradouro(strBusca, idnIniciaCom);
				break;
			case 1024:
				query.documentoIdentificacao(strBusca, idnIniciaCom);
				break;
			default:
				break;
		}
	
	//de acordo com o parametro sim3g.atendimento.idnPermiteClienteOuLocalInativo
//	(se estiver marcado como true) na busca retorn todos os local do usuario selecionado
//	se nao (estiver marcado como false, retorna somente os local ativos
		if (idnFiltrarResponsavel) {
			// With the responsible flag, only clients whose responsible user is the selected one
			// are returned; otherwise the broader user link with true is used.
			query.usuarioResponsavel(idUsuarioSelecionado.longValue());
		}
		
		else {
			query.usuario(idUsuarioSelecionado.longValue(), true);
		}

		try {
			// A missing parameter defaults to 0, which restricts to active records; if reading the
			// parameter throws WSException, the error is swallowed and no active-only restriction
			// is added.
			int parametro = getParam.getInt("sim3g.atendimento.idnPermiteClienteOuLocalInativo", 0);

			if (parametro == 0) {

				query.somenteAtivos();

			}
		} catch (WSException e) {
		}
		
		if(filiais != null && filiais.size() > 0) {
            query.filial(filiais);
        }
		
		// Every search input is part of the key, so repeating the same search reuses the cached
		// list. When alterado is true and the key exists, the list is fetched again and the key is
		// removed, so the next identical search queries the database again.
		String key = CacheUtils.getKey(tipo, idnFiltrarResponsavel, idUsuarioSelecionado, filiais, strBusca, idnIniciaCom, modificado);
		List<ClienteTO> clientes;
		if (!cacheClienteTOList.containsKey(key)){
			clientes = new ClienteEntityRepository().busca(query);
			cacheClienteTOList.put(key, clientes);
		}else if(alterado) {
			clientes = new ClienteEntityRepository().busca(query);
			cacheClienteTOList.remove(key);
			
		}else {
			clientes = cacheClienteTOList.get(key);
		}
	
		// Sends the result, its size and the user's total count, then clears the selected client
		// on the listener side as well.
		listener.atualizaResultadoPesquisaClientes(clientes, clientes.size(), buscaQtdTotalClientes());
		listener.atualizaClienteSelecionado(null);

			selecionaLocal(null);
			c.stop().printTime();
		}

	public void limpaTabelaClientes() throws Exception {
		List<ClienteTO> clientes = new ArrayList<ClienteTO>(0);

		listener.atualizaResultadoPesquisaClientes(clientes, clientes.size(), buscaQtdTotalClientes());
		listener.atualizaClienteSelecionado(null);
	}

    public EventDelegatorFactory.IEventDelegator<IClienteFacade.IClienteControllerListener> getEventDelegator() {
		// The delegator created for the listener interface also implements IEventDelegator; the
		// raw cast exposes it so the UI can register listeners.
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

    public int getTipoBusca() {
        return tipoBusca;
    }

	public void validaParametros() throws ValidationException {
		new ClienteParametrosTOValidacao().isValid(getParametros());
	}

	public long getIdUsuarioSelecionado() {
		return idUsuarioSelecionado.longValue();
	}
	
	public long getIdFilialEntity() {
		return idFilialEntity == null ? 0L : idFilialEntity.longValue();
	}

	public void validaTO() throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		// Requires a selected location; an inactive client fails through Validate.isTrue before
		// the location check is evaluated by isValid.
		val.get("local").add(new NotNullValidator()).value(local);
		if(cliente != null) {
			Validate.isTrue(cliente.isAtivo(), "standard.parceiro.clienteinativo");
		}
		val.isValid(null);
	}

	public void limpaSelecaoCliente() throws Exception {
		cliente = null;
		local = null;
	}

	protected Map<String, CamposTO> getDado(String entidade, IEntity<?> entity) throws Exception {
        ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
        
        ConfigEntidadeEntity configEntity = repository.getEntidadeComDocumentoPadrao(entidade);        
        
        if (camposCadastroEdicaoLogic != null) {
            configEntity = camposCadastroEdicaoLogic.manipularComportamentoCadastroEdicao(configEntity);
        }
                
        // An entity with a non-zero id gets the edit-mode fields (true); a null entity, null id or
        // id 0 gets the registration-mode fields.
        return ((entity != null && entity.getId() != null) && entity.getId().longValue() != 0) ? configEntity.getCamposTO(true) : configEntity.getCamposTO(false);
    }
	
	protected Map<String, CamposTO> getDadoSemDocumentoPadrao(String entidade, IEntity<?> entity) throws Exception {
        ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
        
        // Unlike getDado, this loads the entity configuration without a default document.
        ConfigEntidadeEntity configEntity = repository.getEntity(entidade);        
        
        if (camposCadastroEdicaoLogic != null) {
            configEntity = camposCadastroEdicaoLogic.manipularComportamentoCadastroEdicao(configEntity);
        }
                
        return ((entity != null && entity.getId() != null) && entity.getId().longValue() != 0) ? configEntity.getCamposTO(true) : configEntity.getCamposTO(false);
    }
	   
	protected Map<String, CamposTO> getDado(String entidade, String documento, IEntity<?> entity) throws Exception {
	    ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
        
	    ConfigEntidadeEntity configEntity = repository.getEntidadeComDocumento(entidade, documento);        
        
        if (camposCadastroEdicaoLogic != null) {
            configEntity = camposCadastroEdicaoLogic.manipularComportamentoCadastroEdicao(configEntity);
        }
                
        return ((entity != null && entity.getId() != null) && entity.getId().longValue() != 0) ? configEntity.getCamposTO(true) : configEntity.getCamposTO(false);
    }
	
	public DadosCadastroTO getDadosCadastro() throws Exception {
		// The nine field sets are merged into one cache on the first call only; keys that repeat
		// across entities keep the value from the later putAll.
		if(cacheCamposTO.size() == 0) {
			cacheCamposTO.putAll(getDado("parceiro", cliente));
			cacheCamposTO.putAll(getDado("pessoafisica", "cpf", cliente));
			cacheCamposTO.putAll(getDado("conjuge", "cpf", cliente));
			cacheCamposTO.putAll(getDado("pessoajuridica", "cnpj", cliente));
			cacheCamposTO.putAll(getDado("parceiroimagem", cliente));
			
			cacheCamposTO.putAll(getDadoSemDocumentoPadrao("parceiro_prospect", cliente));
			cacheCamposTO.putAll(getDadoSemDocumentoPadrao("pessoafisica_prospect", cliente));
			cacheCamposTO.putAll(getDadoSemDocumentoPadrao("conjuge_prospect", cliente));
			cacheCamposTO.putAll(getDadoSemDocumentoPadrao("pessoajuridica_prospect", cliente));
		}
	
		DadosCadastroTO dados = new DadosCadastroTO(cacheCamposTO);
		
		// The lock below applies only when no client is selected; with a client, its values are
		// copied into the fields and the lock is skipped.
		boolean bloquearInativoExportado = true;
		if (cliente != null) {
			cliente.toDadosCadastro(dados);

            bloquearInativoExportado = false;
            
            // The in-memory client is marked as not exported whenever its form data is read.
            cliente.setExportadoERP(false);
			
			// A PF client fills the personal and, when present, spouse fields; any other type
			// fills the company fields.
			if ("PF".equals(cliente.getSglFisicoJuridico())) {
				cliente.getClienteFisico().toDadosCadastro(dados);
				
				if (cliente.getConjuge() != null) {
					cliente.getConjuge().toDadosCadastro(dados);
				}
			} else {
				cliente.getClienteJuridico().toDadosCadastro(dados);
			}
		}
		
		
		CamposTO campoIdnAtivo = dados.getDado("parceiro", "idnativo");
		if (campoIdnAtivo != null && campoIdnAtivo.getValue() != null) {
			boolean idnAtivo = ((Boolean) campoIdnAtivo.getValue()).booleanValue();
			// With no client and idnativo false, every field becomes read-only except idnativo
			// itself, and that one stays editable only if it already was.
			if (!idnAtivo && bloquearInativoExportado) {
				for (CamposTO campo : dados.getDados()) {
					if (campo != null) {
						if (campo.getChave().equals(campoIdnAtivo.getChave()) && campoIdnAtivo.isEditavel()) {
							campo.setEditavel(true);
						} else {
							campo.setEditavel(false);
						}
					}
				}
			}
		}
		return dados;
	}
	
	public void validaDadosObrigatorioCadastro(DadosCadastroTO dados) throws Exception {
        
        /* remove mascaras */
        dados = removeMascaras(dados);
        
		// The form must contain parceiro.sgltipopessoa and pessoafisica.estadocivil; a missing
		// entry throws NullPointerException on getValue.
		String sglTipoPessoa = (String) dados.getDado("parceiro", "sgltipopessoa").getValue();
		boolean isPessoaFisica = "PF".equals(sglTipoPessoa);

		String estadoCivilValue = (String) dados.getDado("pessoafisica", "estadocivil").getValue();
		Long estadoCivil;
		if(estadoCivilValue != null) {
			estadoCivil = Long.valueOf(estadoCivilValue);
		} else {
			estadoCivil = null;
		}

		// Builds the entity into the shared cliente field before validation, so a failed
		// validation still leaves the form values applied in memory.
		ClienteEntity entity = setDadosCliente(dados, sglTipoPessoa);

		if (isPessoaFisica && estadoCivil != null) {
			EstadoCivilEntityRepository repository = new EstadoCivilEntityRepository();
			// For PF clients with a marital status, stores whether that status requires a spouse,
			// for the mandatory-field validator to use.
			dados.adicionaCampo("pessoafisica", "possuiconjuge", repository.getByPk(estadoCivil).isPossuiConjuge());
		} else {
			// For PJ clients, and for PF clients without a marital status, the location's
			// identification document is copied into parceiro.cnpj.
			dados.adicionaCampo("parceiro", "cnpj", dados.getDado("local", "documentoidentificacao").getValue());
            
		}
		new ValidaDadosObrigatoriosParceiro().isValid(dados);				
		
		new ValidarDadosClienteEntity().isValid(entity);
		
		// Writes the possibly changed entity back into the form, so the caller sees the values
		// that will be saved.
		cliente.toDadosCadastro(dados);
	}

	@ControleAcessoHorarioLaboral
	public void gravaCliente(DadosCadastroTO dados) throws Exception {
		CamposTO tipoPessoaTO = dados.getDado("parceiro", "sgltipopessoa");
		
		// The form's person type is read with toString, so parceiro.sgltipopessoa must carry a
		// non-null value here.
		ClienteEntity entity = setDadosCliente(dados, tipoPessoaTO.getValue().toString());
		
		new ClienteEntityRepository().add(entity);
		
		if (camposDinamicosFacade != null) {
    		// Dynamic fields are saved against the new client's id, so they must be saved after
    		// the repository add has assigned it.
    		camposDinamicosFacade.setIdLocalOrigem(entity.getId().longValue());
    		camposDinamicosFacade.save();
    	}
		
		this.cliente = entity;
	}


	/**
	 * Cria (caso não possua um cliente instanciado) e tenta gerar um ClientEntity válido a partir dos
	 * dados informados e instanciados no DadosCadastroTO.
	 * @param dados
	 * @param tipoPessoa
	 * @return
	 * @throws Exception
	 */
	private ClienteEntity setDadosCliente(DadosCadastroTO dados, String tipoPessoa) throws Exception {
		try {
			if(cliente == null) {
				cliente = new ClienteEntityFactory().createNew(idUsuarioSelecionado);
			}
			
			// Form values go into the shared client before the type check, so the fallback below
			// reads the type just copied from the form.
			cliente.toClienteEntity(dados);
			
			if (tipoPessoa == null || tipoPessoa.length() == 0) {
				tipoPessoa = cliente.getSglFisicoJuridico();
			}
			
			if (tipoPessoa != null && tipoPessoa.equals("PF")) {
				IdentificacaoEntityRepository repository = new IdentificacaoEntityRepository();
				ClienteFisicoVO clienteFisico = cliente.getClienteFisico();
				if(clienteFisico == null) {
					clienteFisico = new ClienteFisicoVO();
				}
				// The default identification type for the entity, when one exists, replaces
				// whatever the form set on the personal value object.
				IdentificacaoEntity identificacao = repository.getIdentificaoPadraoEntidade("pessoafisica");
				clienteFisico = clienteFisico.toPessoaFisicoVO(dados);
				if(identificacao != null) {
					clienteFisico = clienteFisico.alteraIdentificacao(identificacao.getId());
				}
				cliente.setClienteFisico(clienteFisico);
				
				ConjugeVO conjuge = cliente.getConjuge();
				identificacao = repository.getIdentificaoPadraoEntidade("conjuge");
				if(conjuge == null) {
					conjuge = new ConjugeVO();
				}
				conjuge = conjuge.toConjugeVO(dados);
				if(identificacao != null) {
					conjuge = conjuge.alteraIdentificacao(identificacao.getId());
				}
				cliente.setConjuge(conjuge);
				
			} else if (tipoPessoa != null && tipoPessoa.equals("PJ")) {
				IdentificacaoEntityRepository repository = new IdentificacaoEntityRepository();
				ClienteJuridicoVO clienteJuridico = cliente.getClienteJuridico();
				if(clienteJuridico == null) {
					clienteJuridico = new ClienteJuridicoVO();
				} 
				IdentificacaoEntity identificacao = repository.getIdentificaoPadraoEntidade("pessoajuridica");
				clienteJuridico = clienteJuridico.toClienteJuridicoVO(dados);
				if(identificacao != null) {
					clienteJuridico = clienteJuridico.alteraIdentificacao(identificacao.getId());
				}
				cliente.setClienteJuridico(clienteJuridico);
				
			} else {
				// Only "PF" and "PJ" are accepted; any other value, including an empty one whose
				// entity also lacks a type, aborts the build.
				throw new RepositoryException("Não foi possível estabelecer se o cliente (pk = " + cliente.getId() 
						+ ") é Pessoa física ou Pessoa jurídica (sglTipoPessoa = '" + tipoPessoa + "')");
			}
			
			// The staged attachment map is attached by reference, so later map changes are visible
			// on the entity until gravarParceiroAnexo replaces the map.
			cliente.setAnexoMap(parceiroAnexoTOMap);
			
			persistirDadosConsultaCliente(dados);
			
			corrigirNomeParceiro(dados);
			
			return cliente;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public DadosIniciaisCadastroClienteTO getDadosIniciaisCadastroTO() throws Exception {
		return getDadosIniciaisCadastroTO(true);
	}
	
	public DadosIniciaisCadastroClienteTO getDadosIniciaisCadastroTO(boolean isCampoParceiroSuperiorVisivel) throws Exception {
		ClassificacaoClienteQueryBuilder cQuery = new ClassificacaoClienteQueryBuilder();
		cQuery.somenteAtivos();		
		List<ComboTO> classificacaoList = new ClassificacaoClienteEntityRepository().getOrdenado(cQuery);
		
		EscolaridadeQueryBuilder eQuery = new EscolaridadeQueryBuilder();
		eQuery.somenteAtivos();
		List<ComboTO> escolaridadeList = new EscolaridadeEntityRepository().getComboTOList(eQuery);
		
		EstadoCivilQueryBuilder sQuery = new EstadoCivilQueryBuilder();
		sQuery.somenteAtivos();
		List<ComboTO> estadoCivilList = new EstadoCivilEntityRepository().get(sQuery);
		
		// The sex options are built in code with codes SF and SM and localized labels, not read
		// from a table.
		List<ComboTO> sexoList = new ArrayList<ComboTO>();
		sexoList.add(new ComboTO("SF", AppMessages.get("standard.cliente.feminino")));
		sexoList.add(new ComboTO("SM", AppMessages.get("standard.cliente.masculino")));
		
		GrupoParceiroQueryBuilder gQuery = new GrupoParceiroQueryBuilder();
		gQuery.somenteAtivos();
		List<ComboTO> gruposParceiro = new GrupoParceiroEntityRepository().getComboTOList(gQuery);
		
		TipoSituacaoCadastroQueryBuilder tsQuery = new TipoSituacaoCadastroQueryBuilder();
		tsQuery.somenteAtivos();
		List<ComboTO> situacoes = new TipoSituacaoCadastroEntityRepository().getComboTOList(tsQuery);
				
		
		DadosIniciaisCadastroClienteTO to = new DadosIniciaisCadastroClienteTO();
		// Classification is the only list configured with both flags false; the other lists pass
		// true, true.
		to.setClassificacaoList(ModelUtil.configureComboToList(classificacaoList, false, false));
		to.setEscolaridadeList(ModelUtil.configureComboToList(escolaridadeList, true, true));
		to.setEstadoCivilList(ModelUtil.configureComboToList(estadoCivilList, true, true));
		to.setSexoList(ModelUtil.configureComboToList(sexoList, true, true));
		to.setGruposParceiroList(ModelUtil.configureComboToList(gruposParceiro, true, true));
		to.setSituacaoCadastroList(ModelUtil.configureComboToList(situacoes, true, true));		
		to.setGrupoParceiroMultiploList(buscarGrupoParceiruMultiploComboTO());
		
		// The superior-client list is queried only when the caller shows that field.
		if (isCampoParceiroSuperiorVisivel) {
			to.setParceiroSuperiorList(buscarParceiruSuperiorComboTOList());
		}
		
		return to;
	}
	
	public List<ComboTO> buscarParceiruSuperiorComboTOList() throws RepositoryException {
		try {			
			IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
			return ModelUtil.configureComboToList(dao.getListSomenteAtivosComboTO(), true, true);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public ConfigEntidadeTO getEntidadeTO(String nomeEntidade) throws LogicException {
		try {
			ConfigEntidadeTO to;
			
			// Cached by entity name; the name is filled in on the TO when the configuration lacks
			// one.
			if (cacheConfigEntity.containsKey(nomeEntidade)) {
				to =  cacheConfigEntity.get(nomeEntidade); 
			} else {
				ConfigEntidadeEntityRepository entidadeRepository = new ConfigEntidadeEntityRepository();
				to = entidadeRepository.getEntidadeComDocumentoPadrao(nomeEntidade).getConfigEntidadeTO();
				
				if (to.getNomeEntidade() == null) {
					to.setNomeEntidade(nomeEntidade);
				}
				cacheConfigEntity.put(nomeEntidade, to);
			}
			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

    public ConfigEntidadeTO getEntidadeTO(String nomeEntidade, String documento) throws LogicException {
        try {
            ConfigEntidadeTO to;
            
            // The cache key is the entity name alone, so whichever document was loaded first for a
            // name is returned for that name afterwards, and this shares its cache with the
            // one-argument overload.
            if (cacheConfigEntity.containsKey(nomeEntidade)) {
                to =  cacheConfigEntity.get(nomeEntidade); 
            } else {
                ConfigEntidadeEntityRepository entidadeRepository = new ConfigEntidadeEntityRepository();
                to = entidadeRepository.getEntidadeComDocumento(nomeEntidade, documento).getConfigEntidadeTO();
                
                if (to.getNomeEntidade() == null) {
                    to.setNomeEntidade(nomeEntidade);
                }
                cacheConfigEntity.put(nomeEntidade, to);
            }
            return to;
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }

	public Long getParceiroSuperior() {
		Identity<Parceiro> parceirosuperior = cliente.getParceirosuperior();
		return parceirosuperior != null ?  Long.valueOf(parceirosuperior.longValue()) : null;
	}

	public List<ComboTO> getGruposParceiro() throws LogicException {
		try {
            List<ComboTO> retorno = new ArrayList<ComboTO>(0);
            
            GrupoParceiroEntityRepository repository = new GrupoParceiroEntityRepository();
            
            // Loads each linked group to get its description; the result follows the order of the
            // client's group list.
            for (Identity<GrupoParceiroEntity> identity : cliente.getGruposCliente()) {
                GrupoParceiroEntity entity = repository.get(identity);
                retorno.add(new ComboTO(entity.getId().toString(), entity.getDescricao()));
            }
            return retorno;
        }
        catch (RepositoryException e) {
            throw new LogicException(e);
        }
	}

	public void alteraGrupoCliente(String id) throws LogicException {
		// Replaces all groups with the given one; an id that yields no identity leaves the client
		// with no groups.
		Identity<GrupoParceiroEntity> grupo = Identity.createFrom(id);
		cliente.removeTodosGrupos();
		if (grupo != null) {
			cliente.adicionaGrupo(grupo);
		}
		listener.atualizaGruposParceiro(getGruposParceiro());
	}
	
	public void adicionaRemoveGrupoParceiro(String id) throws LogicException {
		Identity<GrupoParceiroEntity> grupo = Identity.createFrom(id);
		// Toggles membership: an existing group is removed, a missing one is added.
		if (cliente.getGrupoParceiro(grupo) != null) {
			cliente.removeGrupo(grupo);
		} else {
			cliente.adicionaGrupo(grupo);
		}
		listener.atualizaGruposParceiro(getGruposParceiro());
	}
	
	public void adicionaGrupoParceiro(String idGrupoParceiro) throws LogicException {
		Identity<GrupoParceiroEntity> grupo = Identity.createFrom(idGrupoParceiro);
		if (grupo != null) {
			cliente.adicionaGrupo(grupo);
		}
		listener.atualizaGruposParceiro(getGruposParceiro());
	}
	
	public void removeGrupoParceiro(String idGrupoParceiro) throws LogicException {
		Identity<GrupoParceiroEntity> grupo = Identity.createFrom(idGrupoParceiro);
		if (grupo != null) {
			cliente.removeGrupo(grupo);
		}
		listener.atualizaGruposParceiro(getGruposParceiro());
	}
	
	public void removeTodosGrupoParceiro() throws LogicException {
		List<Identity<GrupoParceiroEntity>> gruposCliente = cliente.getGruposCliente();
		// The loop ends only when removeGrupo shrinks the list returned by getGruposCliente; each
		// pass also sends the remaining groups to the listener.
		while (gruposCliente.size() > 0) {
			Identity<GrupoParceiroEntity> gc = gruposCliente.get(0);
			removeGrupoParceiro(gc.toString());
		}
	}

	public void removePontoSede(List<String> removidos) throws Exception {
		// A null or empty list does nothing, not even clearing the headquarters link.
		if (removidos != null && removidos.size() > 0) {
			Local loc = (Local) DAOFactory.getDao(Local.class).findByPk(local.longValue());
			PontoGpsArea pontoGpsAreaSede = null;
			
			IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
			for(String idPontoGps : removidos){
				PontoGps ponto = new PontoGps();
				ponto.setPK(Long.valueOf(idPontoGps));

				pontoGpsDao.remove(ponto);
			}
			
			if (loc != null) {
				LocalArea localArea = ObtemLocalAreaPorLocalBO.getLocalArea(loc);
				pontoGpsAreaSede = localArea.getPontoGpsAreaSede();
				
				// The area's link to its headquarters polygon is cleared and saved before the
				// polygon is removed, so the area no longer refers to it when it is deleted.
				localArea.setPontoGpsAreaSede(null);
				
				ILocalAreaDAO localAreaDao = (ILocalAreaDAO) DAOFactory.getDao(LocalArea.class);
				localAreaDao.persist(localArea);
			}
			
			if (pontoGpsAreaSede != null) {
				IPontoGpsAreaDao pgaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
				pgaDao.remove(pontoGpsAreaSede);
			}
		}
	}
	
    private DadosCadastroTO removeMascaras(DadosCadastroTO dados) {             
        if (dados != null) {            
            // Changes the CamposTO objects in place and returns the same instance; only fields
            // with both a validation type and a value are touched.
            Iterator<CamposTO> iterator = dados.getDados().iterator();
            while (iterator.hasNext()) {
                CamposTO campo = iterator.next();
                
                if ( (campo.getValidacao() != null) && (campo.getValue() != null) ) {
                
                    Object value = campo.getValue();
                 
                    if (EnumComponentValidation.CEP.isEquals(campo.getValidacao())) {
                    		
                        campo.setValue(EnumComponentValidation.CEP.removeMascara((String) value));
                        
                    } else if (EnumComponentValidation.CNPJ.isEquals(campo.getValidacao())) {
                        
                        campo.setValue(EnumComponentValidation.CNPJ.removeMascara((String) value));                        
                        
                    } else if (EnumComponentValidation.CPF.isEquals(campo.getValidacao())) {
                    		
                        campo.setValue(EnumComponentValidation.CPF.removeMascara((String) value));                        
                        
                    } else if (EnumComponentValidation.TELEFONE.isEquals(campo.getValidacao())) {
                    		
                        // Telephone fields may hold a TelefoneTO or plain text; either way the
                        // stored value becomes the unmasked text.
                        campo.setValue(EnumComponentValidation.TELEFONE.removeMascara(value instanceof TelefoneTO ? ((TelefoneTO) value).getTelefone() : (String) value));                        
                        
                    }      
                }
            }
        }
        return dados;
    }

	public List<ComboTO> getLocais() throws Exception {
		return buscaLocaisDoCliente();
	}

	public List<ComboTO> getLocaisPorCliente(Long idCliente) throws Exception{	
		LocalQueryBuilder query = LocalQueryBuilder.and();
		// Only active locations linked to the selected user are returned, unlike getLocais, which
		// includes inactive ones.
		query.somenteAtivos();
		query.cliente(idCliente.longValue()).usuario(idUsuarioSelecionado.longValue(), true);

        List<ComboTO> locaisDoCliente = new LocalAggregateRepository().buscaComboTo(query);
        return ModelUtil.configureComboToList(locaisDoCliente, true, true);
	}
	
	public List<ComboTO> getTiposContatoPorCliente(Long idCliente) throws Exception{	
		TipoContatoQueryBuilder query = new TipoContatoQueryBuilder();
		// Returns all active contact types.
		query.somenteAtivos();
		
		List<ComboTO> retornos = new TipoContatoEntityRepository().get(query);
				
		return retornos;
	}

	public void alterarPontoSede(double alt, double lat, double lng) throws Exception {
		PontoGps pontoGps = new PontoGps();
		pontoGps.setAltitude(BigDecimal.valueOf(alt));
		pontoGps.setLatitude(BigDecimal.valueOf(lat));
		pontoGps.setLongitude(BigDecimal.valueOf(lng));

		Local loc = (Local) DAOFactory.getDao(Local.class).findByPk(local.longValue());

		try {
			// On IllegalStateException from the creator, the point is validated and the existing
			// headquarters point is updated instead; other exceptions are rethrown unchanged.
			CriaPontoGpsAreaSedePorLocal.criaPontoGpsSede(loc, pontoGps);
		} catch (Exception e) {
			if (e instanceof IllegalStateException){
				new PontoGpsValidacaoLogica().isValid(pontoGps);

				LocalArea localArea = loc.getLocalAreaList().get(0);

				PontoGpsArea pontoGpsAreaSede = localArea.getPontoGpsAreaSede();

				IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
				IPontoGpsAreaDao pGPSAreaSedeDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);

				// A new point (id 0) replaces a single existing headquarters point by taking its
				// primary key, so the persist overwrites it and the polygon keeps one point with a
				// refreshed collection date.
				if (pontoGps.getIdPontoGps() == 0){
					List lista = pontoGpsAreaSede.getPontoGpsList();

					if (lista.size() == 1){			
						pontoGps.setPK(((IPrimaryKey) lista.get(0)).getPK());
						pontoGpsAreaSede.setDataColeta(DateUtil.newDate());
						pontoGps.setPontoGpsArea(pontoGpsAreaSede);

						lista.clear();
						lista.add(pontoGps);

						pGPSAreaSedeDao.persist(pontoGpsAreaSede);
					}

					pontoGpsDao.persist(pontoGps);
				}
			} else {
				throw e;
			}
		}
	}

	public boolean permiteAtendimentoClienteProspect() throws Exception {
		// Client type "CLI" always allows the action; any other type allows it only when the
		// matching prospect parameter is true (default false).
		CamposTO tipoClienteTO = getDadosCadastro().getDado("parceiro", "tipocliente");
		String valorTipoCliente = (String) tipoClienteTO.getValue();
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		return ("CLI".equalsIgnoreCase(valorTipoCliente) || getParam.getBoolean(ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEATENDIMENTO, false));
	}
	
	public boolean permitePedidoClienteProspect() throws Exception {
        CamposTO tipoClienteTO = getDadosCadastro().getDado("parceiro", "tipocliente");
        String valorTipoCliente = (String) tipoClienteTO.getValue();
        IGetParam getParam = ServiceManager.get(IGetParam.class);
        return ("CLI".equalsIgnoreCase(valorTipoCliente) || getParam.getBoolean(ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPEDIDO, false));
    }

    public boolean permiteProjetoAgricolaClienteProspect() throws Exception {
        CamposTO tipoClienteTO = getDadosCadastro().getDado("parceiro", "tipocliente");
        String valorTipoCliente = (String) tipoClienteTO.getValue();
        IGetParam getParam = ServiceManager.get(IGetParam.class);
        return ("CLI".equalsIgnoreCase(valorTipoCliente) || getParam.getBoolean(ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPROJETOAGRICOLA, false));
    }

	public boolean isParceiroTipoProspect(long idCliente) throws Exception{
		boolean isProspect = false;
		
		Identity<ClienteEntity> id = Identity.createFrom(idCliente);
		
		TipoParceiroQueryBuilder q = new TipoParceiroQueryBuilder();
		q.cliente(id);
		q.somenteAtivos();
		
		List<TipoParceiroEntity> retornos = new TipoParceiroEntityRepositoty().getEntityList(q);
		if (retornos != null && retornos.size() > 0){
			// Only the first active type is checked; "PRO" in any letter case means prospect, and
			// a client with no active type is not one.
			String sgl = retornos.get(0).getSglTipoParceiro();
			isProspect = "PRO".equalsIgnoreCase(sgl);  
		}
		
		return isProspect;
	}
	
	public boolean isPermiteAtendimentoClienteProspect(long idCliente) throws Exception{
		boolean permite;
		
		Identity<ClienteEntity> id = Identity.createFrom(idCliente);
		
		TipoParceiroQueryBuilder q = new TipoParceiroQueryBuilder();
		q.cliente(id);
		q.somenteAtivos();
		
		List<TipoParceiroEntity> retornos = new TipoParceiroEntityRepositoty().getEntityList(q);
		if (retornos != null && retornos.size() > 0){
			String sgl = retornos.get(0).getSglTipoParceiro();
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			boolean permiteAtendimento = getParam.getBoolean(ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEATENDIMENTO, false);
			
			// A client with no active type gets false. A non-PRO type gets true; a PRO type gets
			// true only when the service parameter allows it, for example PRO with the parameter
			// off gives false.
			permite = (permiteAtendimento || !"PRO".equalsIgnoreCase(sgl)); 
		}else{
			permite = false;
		}
		
		return permite;
	}



	public boolean isParceiroAtivo() {	    
		return cliente.isAtivo();
	}

	public boolean isPermitidoPedidoParaParceiroTipoProspect(long idCliente) throws Exception {
		
		boolean isProspect = isParceiroTipoProspect(idCliente);
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		boolean isPermitePed = getParam.getBoolean(ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPEDIDO, false);
		// True when the client is a prospect and the parameter does not permit orders, so true
		// means the order should be blocked.
		return isProspect && !isPermitePed;
		
	}
	
	public boolean permiteCadastroTipoParceiro(String sgl) throws RepositoryException{
		TipoParceiroQueryBuilder query = new TipoParceiroQueryBuilder();
		query.somenteAtivos();
		query.sglTipoo(sgl);
		
		List<TipoParceiroEntity> lista = new TipoParceiroEntityRepositoty().getEntityList(query);
		// Looks up the first active type with the given code; only idnDisponivelCadastro == 1
		// allows registration, and no match means false.
		return (lista != null && lista.size() > 0) ? lista.get(0).getIdnDisponivelCadastro() == 1 : false;
	}

	public boolean permiteEdicaoCampos() throws Exception {
		boolean permitido = true;
		
	 // Editing is possible only if at least one of these seven entity configurations allows both
	 // editing and viewing, and then at least one form field is editable and visible.
	 ConfigEntidadeEntity edParceiro = new ConfigEntidadeEntityRepository().getEntity("parceiro");
	 ConfigEntidadeEntity edPessoaFisica = new ConfigEntidadeEntityRepository().getEntity("pessoafisica");
	 ConfigEntidadeEntity edPessoaJuridica = new ConfigEntidadeEntityRepository().getEntity("pessoajuridica");
	 ConfigEntidadeEntity edConjuge = new ConfigEntidadeEntityRepository().getEntity("conjuge");
	 ConfigEntidadeEntity edTipoIdPessoaFisica = new ConfigEntidadeEntityRepository().getEntity("tipoidentificacao_pessoafisica");
	 ConfigEntidadeEntity edTipoIdPessoaJuridica = new ConfigEntidadeEntityRepository().getEntity("tipoidentificacao_pessoajuridica");
	 ConfigEntidadeEntity edTipoIdConjuge = new ConfigEntidadeEntityRepository().getEntity("tipoidentificacao_conjuge");
	 
	 
	 //realisa o teste de nao permetir a visualizacao somente se todas as entidades tiverem esta opcao desabilitada
	 boolean result = (edParceiro.isPermiteEditar() && edParceiro.isPermiteVisualizar()) ? true : false;
	 result = (result || (edPessoaFisica.isPermiteEditar() && edPessoaFisica.isPermiteVisualizar())) ? true : false;
	 result = (result || (edTipoIdPessoaFisica.isPermiteEditar() && edTipoIdPessoaFisica.isPermiteVisualizar())) ? true : false;
	 result = ( result || (edPessoaJuridica.isPermiteEditar() && edPessoaJuridica.isPermiteVisualizar())) ? true : false;
	 result = ( result || (edTipoIdPessoaJuridica.isPermiteEditar() && edTipoIdPessoaJuridica.isPermiteVisualizar()) ) ? true : false;
	 result = (result || (edConjuge.isPermiteEditar() && edConjuge.isPermiteVisualizar())) ? true : false;
	 result = ( result || (edTipoIdConjuge.isPermiteEditar() && edTipoIdConjuge.isPermiteVisualizar())) ? true : false;
	 
	 
	 
	 // getDadosCadastro builds a fresh DadosCadastroTO on every call, so the form data is built
	 // twice here.
	 if (result && this.getDadosCadastro() != null) {
		 Map<String, CamposTO> dados = getDadosCadastro().getDadosMap();
		 for (String key : dados.keySet()) {
			CamposTO campo = dados.get(key);
			if (  (campo.isEditavel() && campo.isVisivel())  ){
				return permitido; // se algum campo estiver liberado, então é permitido edição
			}
		 }
		 permitido = false;
	 } else {
		 permitido = false;
	 }
	return permitido;
	}

	public List<ContatoTO> getContatoParceiro(long id) throws RepositoryException{
		List<ContatoTO> contatos = new ArrayList<ContatoTO>(0);
		// Id 0 returns an empty list without a query.
		if (id != 0) {
			Identity<ClienteEntity> idCliente = Identity.createFrom(id);
			ContatoQueryBuilder query = new ContatoQueryBuilder();
			query.cliente(idCliente);
			contatos = new ContatoEntityRepository().getContatoTOList(query);
		}	
		return contatos; 
	}
	
	public ContatoTO gravarContato(ContatoTO to) throws Exception{
		return new ContatoEntityRepository().gravarContatoParceiro(to);
	}
	
	public void deletarContato(String idContato) throws Exception{
		Identity<ContatoEntity> id = Identity.createFrom(idContato);
		new ContatoEntityRepository().removeContatoPorCliente(id);
	}

	public List<ComboTO> buscarParceiroLocal(Long id) throws Exception{
		LocalQueryBuilder query = LocalQueryBuilder.and();
		query.cliente(id.longValue());
		query.somenteAtivos();
		
		return new LocalAggregateRepository().getComboTO(query);
	}
	
	public List<ComboTO> buscarTipoContato() throws Exception{		
		TipoContatoQueryBuilder query = new TipoContatoQueryBuilder().somenteAtivos();
		return new TipoContatoEntityRepository().get(query);
	}
	
	public ContatoPessoaImagemTO buscarImagemContato(String id) throws Exception{
		return toContatoPessoaImagemTO(buscarImagemByPk(id));
	}
	
	public ContatoPessoaImagemTO adicionarImagemContato(String id, long idImagem, byte[] bytes) throws Exception{
		Identity<ContatoEntity> idContatoPessoa = Identity.createFrom(id);
		
		ContatoPessoaImagemEntity entity = new ContatoPessoaImagemEntity(idImagem, idContatoPessoa, bytes);
						
		new ContatoPessoaImagemEntityRepository().add(entity);	
		
		return toContatoPessoaImagemTO(entity);
	}
	
	public void removerImagemContato(long id) throws Exception {
		new ContatoPessoaImagemEntityRepository().remove(id);
	}

	private ContatoPessoaImagemTO toContatoPessoaImagemTO(ContatoPessoaImagemEntity entity){
		ContatoPessoaImagemTO to = null;
		
		if(entity != null){
			to = new ContatoPessoaImagemTO();
			to.setIdContatoPessoaImagem(entity.getId().toString());
			to.setIdContatoPessoa(entity.getIdContatoPessoa().toString());
			to.setImagem(entity.getImagem());
		}
		
		return to;
	}

	public byte[] buscarByteImagemContato(String id) throws Exception{
		byte[] bytes = null;
		
		if(id != null && !id.equals("")){
			ContatoPessoaImagemEntity entity = buscarImagemByPk(id);
			if(entity != null && entity.getImagem() != null) {
				bytes = entity.getImagem();
			}
		}		
			
		return bytes;		
	}
	
	private ContatoPessoaImagemEntity buscarImagemByPk(String id) throws Exception {
		// Null or empty ids give null; any other value must parse as a long.
		return (id != null && !id.equals("")) ? (new ContatoPessoaImagemEntityRepository()).getByPk(new Long(id).longValue()) :null; 
	}
	
	public ParceiroImagemTO gravarParceiroImagem(String cliente,String descricao, byte[] bytes) throws Exception {
		Identity<ClienteEntity> idCliente = Identity.createFrom(cliente);
		
		// The image's key comes from idParceiroImagem, which is 0 unless setIdParceiroImagem
		// stored a numeric text.
		ParceiroImagemEntity entity = new ParceiroImagemEntity(this.getIdParceiroImagem(), descricao, idCliente, bytes);
		 
		new ParceiroImagemEntityRepository().add(entity);	
		
		return toParceiroImagemTO(entity);
	}
	
	private ParceiroImagemTO toParceiroImagemTO(ParceiroImagemEntity entity){
		ParceiroImagemTO to = null;
		
		if(entity != null){
			to = new ParceiroImagemTO();
			to.setIdParceiroImagem(entity.getId().toString());
			to.setDescricao(entity.getDescricao());
			to.setIdParceiro(entity.getIdParceiro().toString());
			to.setImagem(entity.getImagem());
		}
		
		return to;
	}

	public long getIdParceiroImagem() {			
		return (StringUtils.isEmpty(idParceiroImagem)) ? new Long(0) : new Long(this.idParceiroImagem);
	}

	public void setIdParceiroImagem(String idParceiroImagem) {
		this.idParceiroImagem = idParceiroImagem;
	}

	public void setLeadImagem(byte[] imagem) {
		this.leadImagem = imagem;
	}

	public byte[] getLeadImagem() {
		return leadImagem;
	}
	
	public ParceiroImagemTO buscarParceiroImagem(String id) throws Exception{
		Identity<ClienteEntity> idCliente = Identity.createFrom(id);
		
		ParceiroImagemQueryBuilder query = ParceiroImagemQueryBuilder.and();
		query.cliente(idCliente);
		
		return toParceiroImagemTO(new ParceiroImagemEntityRepository().getEntity(query));
	}
	
	public void removeParceiroImagem(String id) throws Exception {
		Identity<ClienteEntity> idCliente = Identity.createFrom(id);
		
		new ParceiroImagemEntityRepository().remove(idCliente);
	}
	
	public ParceiroImagemTO buscarParceiroImagem(Long id) throws Exception {
		Identity<ParceiroImagemEntity> idParceiroImagem = Identity.createFrom(id);
		return toParceiroImagemTO(new ParceiroImagemEntityRepository().get(idParceiroImagem));
	}

	public boolean parceiroPossuiImagem(String idCliente) throws Exception {
		// Novo cadastro || edição
		boolean retorno = true;
		
		// Caso a imagem do lead seja null signica que não foi tirado foto do aparelho e o id do parceiro seja null a entidade ainda não foi gravada
		if (this.getLeadImagem() == null){
			// With no lead image, true requires a real client id (not null, "", or "0") that
			// already has a stored image; a new client always gets false.
			if (idCliente != null && !(idCliente.equals("")) && !(idCliente.equals("0"))) {			
				if (this.buscarParceiroImagem(idCliente) == null) 
					retorno = false;
			} else
				retorno = false;
		}
		
		return retorno;
	}

	public Set<Long> getIdsPesquisaDisponivel() throws Exception {
		
		IQueryBuilder query = new QueryBuilder(Pesquisa.class);
		// An available survey has a finished registration, allows client recording, is valid today
		// (start on or before now, end on or after now), is approved ("AP") and is linked to the
		// selected user through the subquery.
		query.fieldByObject("idnCadastroFinalizado", new Byte((byte) 1));
		query.fieldByObject("idnDispGravaCliente", new Byte((byte) 1));
		QueryObject queryObject = query.getQueryObject();
		queryObject.getGroup().add(
				new Restriction(IRestriction.LE, "dataInicioVigencia", DateUtil.newDate()));
		queryObject.getGroup().add(
                new Restriction(IRestriction.GE, "dataFimVigencia", DateUtil.newDate()));
		queryObject.getGroup().add(new Restriction(IRestriction.EQ, "tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", "AP"));
		
		QueryObject subQuery = new QueryObject(UsuarioPesquisa.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", this.idUsuarioSelecionado.longValue()));
		subQuery.addProjection("pesquisa");
		
		queryObject.getGroup().add(new Restriction(IRestriction.IN, "idPesquisa", subQuery));
		
		return DAOFactory.getDao(Pesquisa.class).getIdSet(queryObject);
	}

	public void buscarClientes(FiltrosListagemClientesTO filtros, double latitude, double longitude) throws Exception {
		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome("buscarClientes");
		c1.iniciar();
		
		ClienteQueryBuilder query = ClienteQueryBuilder.and();
		
		setQueryOptions(filtros, query);
		
		List<ParceiroTO> clientes;
		long distanciaGPS = filtros.getDistanciaGPS();
		// A non-zero distanciaGPS switches to the GPS search, which also receives the kilometre
		// distance (0 when absent) and the given coordinates.
		float distanciaKm = (filtros.getDistanciaGPSKm() != null) ? filtros.getDistanciaGPSKm().floatValue() : 0.0f;
		if (distanciaGPS != 0) {
			clientes = new ClienteEntityRepository().buscaParceiroTOList(query, latitude, longitude, distanciaGPS, distanciaKm);
		} else {
			clientes = new ClienteEntityRepository().buscaParceiroTOList(query);
		}
		
		ordenarRetorno(clientes, filtros);
		c1.pararEImprimirMillisegundosESegundos();
		
		listener.atualizarResultadoPesquisa(clientes);
	}

	private Date dataAtualMenosDias(Integer dias) {
		// Starts from the beginning of today and goes back the given number of days; for example
		// 30 days from midnight today gives midnight 30 days earlier.
		Date fim = DateUtil.corrigeHorarioInicioDia(DateUtil.newDate());
		
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(fim);
		cal.add(Calendar.DATE, dias * (-1));
		fim = cal.getTime();
		return fim;
	}
	
	private void updateQueryAtendimentos(FiltrosListagemClientesTO dados, ClienteQueryBuilder query) throws DAOException {
		// Option 1 keeps clients attended since the date, 2 those not attended since it; 0 adds
		// nothing. The day count must be set whenever the option is non-zero.
		if (dados.getAtendimentos() != 0) {
			BigDecimal atendimentosDias = dados.getAtendimentosDias();
			
			Date data = dataAtualMenosDias(atendimentosDias.intValue());
						
			if (dados.getAtendimentos() == 1) {
				query.atendidoNosUltimos(data);
			} else if (dados.getAtendimentos() == 2){
				query.naoAtendidoNosUltimos(data);
			}
		}
	}
	
	
	
	private void updateQueryVendas(FiltrosListagemClientesTO dados, ClienteQueryBuilder query) throws DAOException {
		// Option 1 keeps clients who bought since the date, 2 those who did not; 0 adds nothing.
		if (dados.getVendas() != 0) {
			BigDecimal vendasDias = dados.getVendasDias();
			Date data = dataAtualMenosDias(vendasDias.intValue());

			if (dados.getVendas() == 1) {
				query.compraramNosUltimos(data);
			} else if (dados.getVendas() == 2){
				query.naoCompraramNosUltimos(data);
			}
		}
	}
	
	private void updateQueryAdiInadimplencia(FiltrosListagemClientesTO dados, ClienteQueryBuilder query) throws DAOException {
		if (dados.getAdimplentes() != 0) {
			BigDecimal adimplentesDias = dados.getAdimplentesDias();
			Date data = dataAtualMenosDias(adimplentesDias.intValue());
			
			// Option 1 uses the current date and ignores the day count, which is still read; 2 and
			// 3 pass the date computed from the day count to the longer-than and shorter-than
			// overdue filters.
			if (dados.getAdimplentes() == 1) {
				query.adimplentes(DateUtil.newDate());
			} else if(dados.getAdimplentes() == 2) {
				query.inadimplentesMaisDe(data);
			} else if(dados.getAdimplentes() == 3) {
				query.inadimplentesMenosDe(data);
			}
		}
	}
	
	private void updateQueryLimiteCredito(FiltrosListagemClientesTO dados, ClienteQueryBuilder query) throws DAOException {
		if (dados.getLimiteCredito() != 0) {
			BigDecimal limiteCreditoValor = dados.getLimiteCreditoValor();
			
			// Option 1 passes true and option 2 false with the same amount to the credit-limit
			// filter; 0 adds nothing.
			if (dados.getLimiteCredito() == 1) {
				query.limiteCredito(limiteCreditoValor, true);
			} else if(dados.getLimiteCredito() == 2) {
				query.limiteCredito(limiteCreditoValor, false);
			}
		}
	}
	
	private void ordenarRetorno(List<ParceiroTO> retorno, FiltrosListagemClientesTO filtros) {
        List<SelecionaClienteNovoSearchAvancadoListTO> ordenacaoList = filtros.getOrdenacaoList();
        
        // Reorders the caller's list in place to descending ordem, so checked criteria are applied
        // from the highest ordem to the lowest.
        reverseOrderByOrdem(ordenacaoList);

        boolean noneChecked = true;
        
        ParceiroTO toOrdenar = new ParceiroTO();
        
        for (SelecionaClienteNovoSearchAvancadoListTO to : ordenacaoList) {
            if (to.isChecked()) {
                toOrdenar.ordenarRetorno(retorno, to.getDescricao());
                noneChecked = false;
            }
        }
        
        // With nothing checked, the results are sorted by the localized name label.
        if(noneChecked) {
            toOrdenar.ordenarRetorno(retorno, nome);
        }
	}
	
	private void ordenarRetornoV2(List<ParceiroListTO> retorno, FiltrosListagemClientesTO filtros) {
        List<SelecionaClienteNovoSearchAvancadoListTO> ordenacaoList = filtros.getOrdenacaoList();
        
        reverseOrderByOrdem(ordenacaoList);

        boolean noneChecked = true;
        
        // Same procedure as ordenarRetorno, for the lighter ParceiroListTO rows.
        ParceiroListTO toOrdenar = new ParceiroListTO();
        
        for (SelecionaClienteNovoSearchAvancadoListTO to : ordenacaoList) {
            if (to.isChecked()) {
                toOrdenar.ordenarRetorno(retorno, to.getDescricao());
                noneChecked = false;
            }
        }
        
        if(noneChecked) {
            toOrdenar.ordenarRetorno(retorno, nome);
        }
	}
	
	private void reverseOrderByOrdem(List<SelecionaClienteNovoSearchAvancadoListTO> ordenacaoList) {
		Collections.sort(ordenacaoList, new Comparator<SelecionaClienteNovoSearchAvancadoListTO>() {
			
			@Override
			public int compare(SelecionaClienteNovoSearchAvancadoListTO o1, SelecionaClienteNovoSearchAvancadoListTO o2) {
				// Ascending by ordem; the reverse that follows makes it descending, for example
				// ordens 1, 3, 2 end up as 3, 2, 1.
				return Long.valueOf(o1.getOrdem()).compareTo(Long.valueOf(o2.getOrdem()));
			}
		});
		Collections.reverse(ordenacaoList);
		
	}

	private Set<Long> getIds(List<ComboTO> list) {
		// Collects ids into a set, so repeated combo entries add one filter value.
		Set<Long> retorno = new HashSet<Long>();
		for(ComboTO item : list) {
			retorno.add(item.getIdLong());
		}
		return retorno;
	}

	public List<LocalTO> buscaLocais(Long idParceiro) throws Exception {
		return new ClienteEntityRepository().buscaLocais(idParceiro);
    }

	public ICamposDinamicosFacade getCamposDinamicosFacade() {
		return camposDinamicosFacade;
	}

	public void setCamposDinamicosFacade(ICamposDinamicosFacade camposDinamicosFacade) {
		this.camposDinamicosFacade = camposDinamicosFacade;
	}
	
	public List<ComboTO> buscaCidadesPorUF(Set<Long> ids) throws Exception {
		// Cities linked to the selected user, active only, within the given state ids.
		CidadeQueryBuilder query = new CidadeQueryBuilder().usuario(idUsuarioSelecionado.longValue(), true);
	    query.somenteAtivos();
	    query.uf(ids); 
	    return new CidadeEntityRepository().getComboTOList(query);
	}

	public List<ComboTO> buscaTodasCidades() throws Exception {
	    CidadeQueryBuilder query = new CidadeQueryBuilder();
        query.somenteAtivos();
        return new CidadeEntityRepository().getComboTOList(query);
	}

	public List<LocalTO> buscaLocaisComFiltro(Long idParceiro) throws Exception {
		return new ClienteEntityRepository().buscaLocaisTOComFiltro(idParceiro);
	}
	
	public boolean permiteCadastrarParceiro(){
		try {
			// Any failure reading the configuration is logged and treated as not allowed.
			ConfigEntidadeTO to = getEntidadeTO("parceiro");
			if (to != null && to.isPermiteCadastrar()){
				return true;	
			}
		} catch (LogicException e) {
			Log.getLogger(getClass()).error("Erro ao recuperar entidade");
		}
		return false;
	}
	
	public boolean permiteCadastrarLocal() {
		return isUsuarioTemPermissaoAdicionarEditarLocal(); 
	}
	
	public boolean isUsuarioTemPermissaoAdicionarEditarLocal() {
		boolean temPermissao;
		boolean temPermissaoAdicionarEditar;
		try {
			UsuarioQueryBuilder query = new UsuarioQueryBuilder().idUsuario(idUsuarioSelecionado.longValue());
			UsuarioEntity usuario = new UsuarioEntityRepository().get(query);
			PerfilAcessoAggregateRepository perfilAcessoRepository;

			perfilAcessoRepository = new PerfilAcessoAggregateRepository();
			// The user's profile must grant both the client rule and the location add/edit rule; a
			// repository error is logged and yields false.
			PerfilAcessoAggregate perfil = perfilAcessoRepository.get(usuario.getAcesso().getPerfilAcesso());

            String chavePrincipal = "mobile.regra.acesso.cliente";
            String chaveAdicionarEditar = "mobile.regra.acesso.cliente.local.adicionareditar";

            temPermissao = perfil.temPermissao(Arrays.asList(chavePrincipal));																		
		    temPermissaoAdicionarEditar = perfil.temPermissao(Arrays.asList(chaveAdicionarEditar));		    
		    return (temPermissao & temPermissaoAdicionarEditar);	    
		} catch (RepositoryException e) {
			Log.getLogger(getClass()).error("Erro ao recuperar perfil de acesso do usuario");
		}
		return false;
	}
	
	public boolean isFaixaExtraIds() throws DAOException{
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		Usuario usuario = loginController.getUsuario();
		IDAO dao = DAOFactory.getDao(WsDvId.class);
		// Uses the first device-id row and the first order-id row for the logged-in user; an empty
		// table throws IndexOutOfBoundsException.
		WsDvId wsDvId = (WsDvId) dao.getList().get(0);

		WsDvIdSequence wsDvIdSequence = wsDvId.getWsDvIdSequence();

		
		// PEDIDO
		
		IWSPedidoIdDAO wsPedidoIdDAO = (IWSPedidoIdDAO) DAOFactory.getDao(WSPedidoId.class);
		List<WSPedidoId> wsPedidoIdList = wsPedidoIdDAO.busca(usuario, null);
		WSPedidoId wsPedidoId = wsPedidoIdList.get(0);

		WSPedidoSequence wsPedidoSequence = wsPedidoId.getWsPedidoSequence(); 
		
				
		//se atingiu o fim da faixa de ids do pedido e todas faixas extras || se atingiu o fim da faixa de ids do dv e todas faixas extras
		return (((wsPedidoId.getNextId() + 1) > wsPedidoSequence.getNextEnd()) && ((wsPedidoId.getNextId() + 1) > wsPedidoSequence.getExtraEnd()))
				|| (((wsDvId.getNextId() - 1) < wsDvIdSequence.getNextIdEnd()) && ((wsDvId.getNextId() - 1) < wsDvIdSequence.getNextIdExtraEnd()));
	}
	
	public boolean isJornadaTrabalhoIniciada( long idUsuario ){
		boolean z = false;
		
		try{
			// The day window runs from 00:00 to 23:59 of today, with seconds and milliseconds
			// taken from the current time.
			Calendar cInicial = GregorianCalendar.getInstance();						
			cInicial.setTime( DateUtil.newDate() );
			cInicial.set( Calendar.HOUR_OF_DAY, 0 );
			cInicial.set( Calendar.MINUTE, 0 );
			
			Calendar cFinal = GregorianCalendar.getInstance();						
			cFinal.setTime( DateUtil.newDate() );
			cFinal.set( Calendar.HOUR_OF_DAY, 23 );
			cFinal.set( Calendar.MINUTE, 59 );
			
			RegistroPontoQueryBuilder query =  RegistroPontoQueryBuilder.and();
			query.usuario( idUsuario );
			query.periodo( cInicial.getTime(), cFinal.getTime() );
			query.semJustificativa(); //Retorna Registro sem Justificativa
			
			List<RegistroPonto> lista = query.getLista();
			
			// An odd number of unjustified records (for example 3) means a shift is open; a DAO
			// error yields false.
			if(lista != null && lista.size() % 2 != 0) //Verifica um numero impar de batidas
				z = true;
		} catch (DAOException e) {}
		
		return z;
		
	}

	public void selecionarFiliais(Set<Long> set) {
		this.filiais = set;
	}

	public Lead getLead(Long idLead) throws DAOException{
		LeadQueryBuilder query = new LeadQueryBuilder(Lead.class);
		query.idLead(idLead);
		// Returns the single lead with that id, or whatever the unique-result query returns when
		// none matches.
		return (Lead) query.getUniqueResult(false, true, false);
	}
	
	public List<ComboTO> getCidades(long idUnidadeFederativa){
		List<ComboTO> cidades = new ArrayList<ComboTO>(0);
		try {
			Identity<UnidadeFederativaEntity> identity = Identity.createFrom(idUnidadeFederativa);
            CidadeQueryBuilder query = new CidadeQueryBuilder();
            query.uf(identity.longValue());
            cidades = new CidadeEntityRepository().getComboTOList(query);
		} catch (RepositoryException e) {
			Log.getLogger(getClass()).error("erro ao recuperar cidades");
		}
		// Query failures are logged and an empty list is configured and returned instead.
		return ModelUtil.configureComboToList(cidades, true, true);

	}
	
	public void updateLeadEParceiro(String idCliente, Long idLead) throws DAOException{
		
		// Links the lead to the client in both directions and deactivates the lead; a null idLead
		// does nothing, and validation errors on persist are only logged.
		if (idLead != null ){
		try{
			ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
			IParceiroDAO pDao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
			Parceiro parceiro = (Parceiro) pDao.findByPk(Long.valueOf(idCliente));
			Lead lead = (Lead) dao.findByPk(Long.valueOf(idLead.longValue()));
			lead.setIdParceiro(Long.valueOf(idCliente));
			lead.setIdnAtivo((byte) 0);
			parceiro.setLead(lead);
			dao.persist(lead);
			pDao.persist(parceiro);
		} catch (ValidationException e) {
				Log.getLogger(getClass()).error("erro ao persistir idCliente/idLead na tabela lead/parceiro");
		}
		}
	}

	public Long getLead(){
		if(idLead == null){
			idLead = this.cliente.getIdLead();
		}
		return idLead;
	}
	
	public List<ParceiroAnexoTO> buscaParceiroAnexoSimpleTOList(long idParceiro) throws Exception {
        List<ParceiroAnexoTO> to;
        // For an unsaved client the staged in-memory entries are returned; otherwise stored
        // entries are loaded and merged into the map, marked persisted.
        if (!isClienteGravado()) {
        	to = buscarParceiroAnexoNaoGravado();
        } else {
        	// An idParceiro of 0 means the selected client.
        	long l = idParceiro == 0 ? cliente.getId().longValue() : idParceiro;
        	IParceiroAnexoDAO dao = (IParceiroAnexoDAO) DAOFactory.getDao(ParceiroAnexo.class);
        	to = dao.getParceiroAnexoSimpleTOList(l, ParceiroAnexoTO.class);
        	
        	for (ParceiroAnexoTO parceiroAnexoTO : to) {
        		String key = String.valueOf(parceiroAnexoTO.getIdParceiroAnexo());
        		parceiroAnexoTO.setIdnPersistido(true);
        		parceiroAnexoTOMap.put(key, parceiroAnexoTO);
			}

        }
        return to;
    }
	
	private List<ParceiroAnexoTO> buscarParceiroAnexoNaoGravado() {
		List<ParceiroAnexoTO> to = new ArrayList<ParceiroAnexoTO>(parceiroAnexoTOMap.values());
		return to;
	}

	public void populaParceiroAnexoTOMap(long idParceiro) throws DAOException {
		IParceiroAnexoDAO dao = (IParceiroAnexoDAO) DAOFactory.getDao(ParceiroAnexo.class);
		// Unlike the simple list, each entry here also carries the attachment bytes.
		List<ParceiroAnexo> toList = dao.getParceiroAnexoList(String.valueOf(idParceiro));

		for (ParceiroAnexo pa : toList) {
			ParceiroAnexoTO pato = new ParceiroAnexoTO();
			pato.setAnexo(pa.getAnexo());
			pato.setId(pa.getIdParceiroAnexo());
			pato.setNomeArquivo(pa.getNomeArquivo());
			pato.setTamanho(pa.getTamanho());
			pato.setObservacao(pa.getObservacao());
			
    		String key = String.valueOf(pa.getIdParceiroAnexo());
    		pato.setIdnPersistido(true);
    		parceiroAnexoTOMap.put(key, pato);
		}
	}
	
	public EventDelegatorFactory.IEventDelegator<IParceiroAnexoListener> getAnexoEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) anexoListener;
	}
    
	public void gravarParceiroAnexo(List<ParceiroAnexoTO> patoList, long idParceiro)
			throws Exception {
		List<ParceiroAnexoTO> patoListOld;
		// Loads the stored attachments first, which also puts them into the map that is read
		// below.
		patoListOld = buscaParceiroAnexoSimpleTOList(idParceiro);

		List<Long> idsAdd = new ArrayList<Long>();
		List<Long> idsOld = new ArrayList<Long>();
		List<Long> idsRemove = new ArrayList<Long>();
		for (ParceiroAnexoTO old : patoListOld) {
			idsOld.add(old.getIdParceiroAnexo());
		}

		IDAO pDao = DAOFactory.getDao(Parceiro.class);
		Parceiro parceiro = (Parceiro) pDao.findByPk(idParceiro);

		IParceiroAnexoDAO dao = (IParceiroAnexoDAO) DAOFactory.getDao(ParceiroAnexo.class);
		for (ParceiroAnexoTO parceiroAnexoTO : patoList) {
			String id = String.valueOf(parceiroAnexoTO.getId());

			// Looked up by getId text; the staged entry supplies file name and size to both
			// branches.
			ParceiroAnexoTO pATO = parceiroAnexoTOMap.get(id);

			// An entry not yet stored gets its bytes from the temp file or the database and is
			// inserted; a stored one has only its observation updated.
			if (!idsOld.contains(parceiroAnexoTO.getIdParceiroAnexo())) {
				parceiroAnexoTO = getParceiroAnexoTO(id);
				parceiroAnexoTO.setParceiro(parceiro);
				parceiroAnexoTO.setNomeArquivo(pATO.getNomeArquivo());
				parceiroAnexoTO.setTamanho(pATO.getTamanho());

				dao.persist(parceiroAnexoTO.toEntity());
			} else {
				parceiroAnexoTO.setNomeArquivo(pATO.getNomeArquivo());
				parceiroAnexoTO.setTamanho(pATO.getTamanho());
				parceiroAnexoTO.setParceiro(parceiro);

				dao.executeUpdate(parceiroAnexoTO.getObservacao(), parceiroAnexoTO.getIdParceiroAnexo());
			}
			idsAdd.add(parceiroAnexoTO.getId());
		}

		// Stored attachments whose id is absent from the submitted list are deleted in one batch.
		for (Long idOld : idsOld) {
			if (!idsAdd.contains(idOld)) {
				idsRemove.add(idOld);
			}
		}

		dao.deleteBatch(idsRemove.toArray(new Long[] {}), null,
				new DeleteSqlImpl(ParceiroAnexo.class, ParceiroAnexo.class));

		// Temp files and both maps are reset after the save, and listeners get a fresh list read
		// from the database.
		clearTempDirContent();
		parceiroAnexoFileTemp = new HashMap<String, String>();
		parceiroAnexoTOMap = new HashMap<String, ParceiroAnexoTO>();

		anexoListener.atualizaItems(buscaParceiroAnexoSimpleTOList(idParceiro));
	}
	
	public void alteraParceiroAnexoObs(String key, String obs) throws Exception {
		// The key must exist in the map; the entry is flagged as changed so the next save picks up
		// the new note.
		ParceiroAnexoTO to = parceiroAnexoTOMap.get(key);
		to.setObservacao(obs);
		to.setIdnPersistido(false);
		parceiroAnexoTOMap.put(key, to);
	}

	public void addAnexo(String key, ParceiroAnexoTO to) throws IOException, DAOException {
		byte[] content = to.getAnexo();
		// Writes the bytes to a file named file name plus key, for example "foto.jpg" and "17"
		// give "foto.jpg17", then drops the bytes from the TO so only the file holds them.
		File file = resolveTempFile(to.getNomeArquivo() + key);
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(content);
		fos.close();
		to.setAnexo(null);
		to.setIdnPersistido(false);
		parceiroAnexoTOMap.put(key, to);
		parceiroAnexoFileTemp.put(key, to.getNomeArquivo() + key);

		anexoListener.atualizaItems(new ArrayList<ParceiroAnexoTO>(parceiroAnexoTOMap.values()));
	}

	public void addAnexo(String key, ParceiroAnexoTO to, File file) throws IOException, DAOException {
		// Writes to the given file and keeps the bytes on the TO; the name recorded for the key
		// uses the same file-name-plus-key pattern.
		byte[] content = to.getAnexo();
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(content);
		fos.close();
		parceiroAnexoTOMap.put(key, to);
		parceiroAnexoFileTemp.put(key, to.getNomeArquivo() + key);

		anexoListener.atualizaItems(new ArrayList<ParceiroAnexoTO>(parceiroAnexoTOMap.values()));
	}

	public void excluirAnexo(ParceiroAnexoTO to) {
		// Only the map entry is removed, keyed by the stored attachment id; the temp file and its
		// name entry are kept.
		parceiroAnexoTOMap.remove(String.valueOf(to.getIdParceiroAnexo()));
	}
	
	public void removeParceiroAnexo(String key) throws IOException {
		deleteParceiroAnexo(key);
		
		anexoListener.atualizaItems(new ArrayList<ParceiroAnexoTO>(parceiroAnexoTOMap.values()));
	}
	
	public void removeParceiroAnexoList(List<Long> keys) throws IOException {
		for (Long key : keys) {
			deleteParceiroAnexo(String.valueOf(key));
		}
		anexoListener.atualizaItems(new ArrayList<ParceiroAnexoTO>(parceiroAnexoTOMap.values()));
	}

	public ArrayList<ParceiroAnexoTO> getAnexos() {
		return new ArrayList<ParceiroAnexoTO>(parceiroAnexoTOMap.values());
	}

	public ParceiroAnexoTO getParceiroAnexoTO(String key) throws IOException, DAOException {
		byte[] bytes;
		ParceiroAnexoTO pato = parceiroAnexoTOMap.get(key);
		File tempFile = getFile(key);
		// A missing or empty temp file means the bytes come from the database, which requires the
		// key to be a numeric attachment id.
		if (tempFile == null || tempFile.length() == 0) {
			IParceiroAnexoDAO dao = (IParceiroAnexoDAO) DAOFactory.getDao(ParceiroAnexo.class);
			bytes = dao.getParceiroAnexoByte(Long.valueOf(key));
		}
		else {
			bytes = new byte[(int) tempFile.length()];
			FileInputStream fileInputStream = new FileInputStream(tempFile);
			fileInputStream.read(bytes);
			fileInputStream.close();
		}
		pato.setAnexo(bytes);
		return pato;
	}



	public void removeTodosAnexos() throws IOException {
		// Staged state is discarded only for a saved client; for a new client the staged
		// attachments are kept.
		if (isClienteGravado()) {
			clearTempDirContent();
			parceiroAnexoFileTemp = new HashMap<String, String>();
			parceiroAnexoTOMap = new HashMap<String, ParceiroAnexoTO>();
		}
	}

	private boolean isClienteGravado() {
		return cliente != null && ModelUtil.isNotEmptyAndNotNew(cliente.getId());
	}

	private void deleteParceiroAnexo(String key) throws IOException {
		File file = getFile(key);

		if (file != null) {
			file.delete();
		}

		this.parceiroAnexoFileTemp.remove(key);
		this.parceiroAnexoTOMap.remove(key);
	}
	
	private File getFile(String key) throws IOException {
		String fileName = this.parceiroAnexoFileTemp.get(key);

		return fileName == null ? null : resolveTempFile(fileName);
	}

	private File resolveTempFile(String fileName) throws IOException {
		// A name that resolves outside the temp directory, such as "../x", raises IOException;
		// with no temp directory the working directory is the base.
		File baseDir = (this.tempDir == null ? new File("") : this.tempDir).getCanonicalFile();
		File file = new File(this.tempDir, fileName);
		String path = file.getCanonicalPath();
		if (!path.startsWith(baseDir.getPath() + File.separator)) {
			throw new IOException("Arquivo fora do diretório temporário: " + fileName);
		}
		return file;
	}

	public void createTempDir(String baseName) {
		File baseDir = new File(System.getProperty("java.io.tmpdir"));

		this.tempDir = new File(baseDir, baseName);
		// Leftover files are cleared only for a saved client; mkdir creates just the last
		// directory level.
		if (isClienteGravado()) {
			clearTempDirContent();
		}

		this.tempDir.mkdir();
	}
	
	private void clearTempDirContent(){
		if(tempDir != null && tempDir.exists()){
			// Deletes only the entries directly inside the temp directory.
			File[] files = tempDir.listFiles();
			for (int i = 0; i < files.length; i++) {
				files[i].delete();
			}
		}
	}

	public File getTempDir() {
		return this.tempDir;
	}

	public long prepareZip(List<Long> ids) throws Exception {
		IParceiroAnexoDAO dao = (IParceiroAnexoDAO) DAOFactory.getDao(ParceiroAnexo.class);
		long size = dao.getSelectedSize(ids, ParceiroAnexo.class);
		final long ONE_MB = 1024 * 1024;
		// Limit checked with integer megabytes: 150 MB is rejected, while 100.9 MB truncates to
		// 100 and passes.
		if (size / ONE_MB > 0 && size / ONE_MB > 100) {
			throw new LogicException(AppMessages.get("arquivo.maior.permitido"));
		}
		
		List<File> files = new ArrayList<File>();
		for (Long l : ids) {
			long id = l;
			ParceiroAnexoTO to = getParceiroAnexoTO(String.valueOf(id));
			// Each selected attachment is written under its plain file name, so two attachments
			// with the same name share one temp file.
			File tempFile = resolveTempFile(to.getNomeArquivo());
			FileOutputStream fos = new FileOutputStream(tempFile);
			fos.write(to.getAnexo());
			files.add(tempFile);
			fos.close();
		}

		String nomeCliente = getClienteTO().getNomeCliente();
		
		// Accents and special characters are stripped from the zip name; a blank client name
		// becomes "arquivos".
		if (StringUtils.isNotBlank(nomeCliente)) nomeCliente = StringUtil.retiraAcentoCarEspeciais(nomeCliente);
		else nomeCliente = "arquivos";
				
		File zip = ZipUtils.zipMultiplosArquivos(files, getTempDir() + "\\" + nomeCliente + ".zip");
		// The current millisecond serves as the handle getZip later uses to collect the file.
		long id = System.currentTimeMillis();
		zipMap.put(id, zip);
		return id;
	}

	public File getZip(Long id) {
		// One-shot: the entry is removed, so a second call with the same id returns null.
		File f = zipMap.get(id);
		zipMap.remove(id);
		return f;
	}

	public void getList(String descricao, int first, int rowsPg) throws Exception {
		List<ParceiroAnexoTO> toList = getTOList(descricao, first, rowsPg);
		
		anexoListener.atualizaItems(toList);
	}
	
	private List<ParceiroAnexoTO> getTOList(String descricao, int first, int rowsPg) throws Exception {
		IParceiroAnexoDAO dao = (IParceiroAnexoDAO) DAOFactory.getDao(ParceiroAnexo.class);

		// Pages through the selected client's stored attachments by description, starting at first
		// with rowsPg rows, and marks each as persisted.
		List<ParceiroAnexoTO> toList = dao.getList(cliente.getId().longValue(), descricao, first, rowsPg,
				ParceiroAnexoTO.class);
		
		List<ParceiroAnexoTO> toList2 = new ArrayList<ParceiroAnexoTO>();
		for (ParceiroAnexoTO parceiroAnexoTO : toList) {
			parceiroAnexoTO.setIdnPersistido(true);
			toList2.add(parceiroAnexoTO);
		}
		return toList2;
	}
	
	
	public void gravarContatoLead(Long idParceiro, Long idLead, LocalTO local) throws Exception {
		// Runs only with a non-zero client, a non-zero lead and a location, and adds a contact
		// only when the lead has a contact name.
		if(idLead != null && idLead != 0 && idParceiro != null && idParceiro != 0 && local != null) {
			Lead lead = getLead(idLead);
			if(!StringUtil.isEmpty(lead.getContato())) {
				ContatoTO contatoTO = new ContatoTO();
				contatoTO.setNome(lead.getContato());
				contatoTO.setTelefone(lead.getTelefone());
				contatoTO.setTelefonePadrao(true);
				contatoTO.setEmail(lead.getEmail());
				contatoTO.setEmailPadrao(true);
				contatoTO.setIdParceiro(String.valueOf(idParceiro));
				contatoTO.setLocal(new ComboTO(local.getChave(), local.getDescricao()));
				// Id "0" marks the contact as new; the lead's phone and email become the defaults.
				contatoTO.setIdContato("0");
				
				gravarContato(contatoTO);
			}
		}
	}

	public void removerAnexosSelecionados(Set<Long> idsAnexosSelecionados) throws IOException {
		for (Long id : idsAnexosSelecionados) {
			deleteParceiroAnexo(String.valueOf(id));
		}
	}

	public boolean isUsuarioTemPermissaoVisualizarEditarAnexo(long idUsuario) throws RepositoryException {
		try {
			UsuarioQueryBuilder query = new UsuarioQueryBuilder().idUsuario(idUsuario);
			UsuarioEntity usuario = new UsuarioEntityRepository().get(query);
			PerfilAcessoAggregateRepository perfilAcessoRepository;
			
			perfilAcessoRepository = new PerfilAcessoAggregateRepository();
			PerfilAcessoAggregate perfil = perfilAcessoRepository.get(usuario.getAcesso().getPerfilAcesso());
    		
    		String chavePrincipal = "mobile.regra.acesso.cliente.anexo";
    		String chaveAdicionarEditar = "mobile.regra.acesso.cliente.anexo.adicionareditar";
    		String chaveVisualizar = "mobile.regra.acesso.cliente.anexo.visualizar";
    		                                                                    
            // Needs the main attachment rule plus either the add/edit rule or the view rule;
            // repository errors are rethrown.
            if (perfil.temPermissao(Arrays.asList(chavePrincipal))) {
            	if (perfil.temPermissao(Arrays.asList(chaveAdicionarEditar))) 
            		return true;
            	
            	if (perfil.temPermissao(Arrays.asList(chaveVisualizar))) 
            		return true;
            }
		} catch (RepositoryException e) {
			throw e;
		}
		return false;
	}
	
	public boolean isUsuarioTemPermissaoAdicionarEditarAnexo(long idUsuario) throws RepositoryException {
		boolean temPermissao;
		boolean temPermissaoAdicionarEditar;
		try {
			UsuarioQueryBuilder query = new UsuarioQueryBuilder().idUsuario(idUsuario);
			UsuarioEntity usuario = new UsuarioEntityRepository().get(query);
			PerfilAcessoAggregateRepository perfilAcessoRepository;
			
			perfilAcessoRepository = new PerfilAcessoAggregateRepository();
			PerfilAcessoAggregate perfil = perfilAcessoRepository.get(usuario.getAcesso().getPerfilAcesso());
    		
    		String chavePrincipal = "mobile.regra.acesso.cliente.anexo";
    		String chaveAdicionarEditar = "mobile.regra.acesso.cliente.anexo.adicionareditar";
    		                                                                    
    		temPermissao = perfil.temPermissao(Arrays.asList(chavePrincipal));																		
    		temPermissaoAdicionarEditar = perfil.temPermissao(Arrays.asList(chaveAdicionarEditar));		    
		} catch (RepositoryException e) {
			throw e;
		}
		// Both rules are evaluated before the result is combined; either missing gives false.
		return (temPermissao & temPermissaoAdicionarEditar);
	}

	public List<ComboTO> buscaCidadeList(List<ComboTO> list) throws DAOException {
		Set<Long> ids = new HashSet<Long>();
	
		for (ComboTO to : list) {
			ids.add(to.getIdLong());
		}
		
		CidadeQueryBuilder cQB = new CidadeQueryBuilder();
		
		cQB.usuario(idUsuarioSelecionado.longValue(), true);
		cQB.somenteAtivos();
		// With no state ids, cities from every state linked to the user are returned.
		if (!ids.isEmpty()) {
			cQB.uf(ids);
		}
		List<Cidade> cidadeList = cQB.getLista();
		
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		for (Cidade cidade : cidadeList) {
			ComboTO to = new ComboTO(cidade.getIdCidade(), cidade.getDescricao());
			retorno.add(to);
		}
		
		return ModelUtil.configureComboToList(retorno, true, true);
	}

	public List<ComboTO> buscarUnidadeFederativaList() throws DAOException {
		UnidadeFederativaQueryBuilder uqQB = new UnidadeFederativaQueryBuilder();
		uqQB.usuario(idUsuarioSelecionado.longValue(), true);
		uqQB.somenteAtivos();
		List<UnidadeFederativa> unidadeFederativaList = uqQB.getLista();
		
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		for (UnidadeFederativa unidadeFederativa : unidadeFederativaList) {
			ComboTO to = new ComboTO(unidadeFederativa.getIdUnidadeFederativa(), unidadeFederativa.getDescricao());
			retorno.add(to);
		}

		return ModelUtil.configureComboToList(retorno, true, true);
	}

	public List<Tipologia> buscarTipologiaList() throws DAOException {
		TipologiaQueryBuilder tQB = new TipologiaQueryBuilder();
		return tQB.getLista();
	}
	
	public List<GrupoParceiro> buscarGrupoClienteList() throws DAOException {
		GrupoParceiroQueryBuilder gpQB = new GrupoParceiroQueryBuilder();
		return gpQB.getLista();
	}

	public void buscaClientesListV2() throws WSException {
		ClienteQueryBuilder query = ClienteQueryBuilder.and();
		
		// When the parameter is true, the user link also considers user-location associations.
		boolean considerarParceiroUsuarioLocal = getParam.getBoolean("sim3gm.geral.pesquisaDeParceiros.idnConsiderarVinculoEmUsuarioLocal",
				false);
		query.usuario(idUsuarioSelecionado.longValue(), true, considerarParceiroUsuarioLocal);
		List<ParceiroListTO> listClientes = new ClienteEntityRepository().buscaParceiroListTOList(query);
		// Sorted by client name; the true flag tells the listener this is the plain list.
		Collections.sort(listClientes, new Comparator<ParceiroListTO>() {
			@Override
			public int compare(ParceiroListTO o1, ParceiroListTO o2) {
				return o1.getNomeCliente().compareTo(o2.getNomeCliente());
			}
		});	
		
		listenerList.atualizarResultadoPesquisa(listClientes, true);
	}

	public void buscaClientesListV2(FiltrosListagemClientesTO filtros) throws WSException {
		ClienteQueryBuilder query = ClienteQueryBuilder.and();
		
		setQueryOptions(filtros, query);
		
		List<ParceiroListTO> clientes = new ClienteEntityRepository().buscaParceiroListTOList(query);
		listenerList.atualizarResultadoPesquisa(clientes, true);
	}

	public void buscaClientesAvancadoV2(FiltrosListagemClientesTO dados, double latitude, double longitude) throws WSException {
		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome("buscaClientesAvancado");
		c1.iniciar();
		
		ClienteQueryBuilder query = ClienteQueryBuilder.and();
		
		setQueryOptions(dados, query);
		
		List<ParceiroListTO> clientes;
		// Only the kilometre distance switches this search to GPS mode; 0 or absent means no
		// distance filter.
		float distanciaFiltrar = (dados.getDistanciaGPSKm() != null) ? dados.getDistanciaGPSKm().floatValue() : 0.0f;
		if (distanciaFiltrar != 0) {
			clientes = new ClienteEntityRepository().buscaParceiroListTOList(query, latitude, longitude, distanciaFiltrar);
		} else {
			clientes = new ClienteEntityRepository().buscaParceiroListTOList(query);
		}
		
		ordenarRetornoV2(clientes, dados);
		listenerList.atualizarResultadoPesquisa(clientes, false);
		c1.pararEImprimirMillisegundosESegundos();
	}
	
	private void setQueryOptions(FiltrosListagemClientesTO filtros, ClienteQueryBuilder query) throws WSException {
		boolean considerarParceiroUsuarioLocal = getParam.getBoolean("sim3gm.geral.pesquisaDeParceiros.idnConsiderarVinculoEmUsuarioLocal",
				false);
		
		query.usuario(idUsuarioSelecionado.longValue(), true, considerarParceiroUsuarioLocal);

		updateQueryAtendimentos(filtros, query);
		updateQueryVendas(filtros, query);
		updateQueryAdiInadimplencia(filtros, query);
		updateQueryLimiteCredito(filtros, query);

		// Null status adds no filter, true keeps active clients and false keeps inactive ones
		// (idnAtivo 0).
		if (filtros.getSituacao() != null) {
			if (filtros.getSituacao()) {
				query.somenteAtivos();
			} else {
				query.idnAtivo((byte) 0);		
			}
		}
		
		if (filtros.getNome() != null && !filtros.getNome().isEmpty()) {
			// Text filters pass false for the starts-with flag, the same flag pesquisaClientes
			// receives as idnIniciaCom; empty strings are skipped.
			query.nome(filtros.getNome(), false);
		}
		
		if (filtros.getNomeFantasia() != null && !filtros.getNomeFantasia().isEmpty()) {
			query.nomeFantasia(filtros.getNomeFantasia(), false);
		}
		
		if (filtros.getMatricula() != null && !filtros.getMatricula().isEmpty()) {
			query.matricula(filtros.getMatricula(), false);
		}
		
		if (filtros.getDocumento() != null && !filtros.getDocumento().isEmpty()) {
			query.documentoIdentificacao(filtros.getDocumento(), false);
		}
		
		if (filtros.getLocal() != null && !filtros.getLocal().isEmpty()) {
			query.descricaoLocal(filtros.getLocal(), false);
		}
		
		if (filtros.getLogradouro() != null && !filtros.getLogradouro().isEmpty()) {
			query.logradouro(filtros.getLogradouro(), false);
		}
		
		if (filtros.getBairro() != null && !filtros.getBairro().isEmpty()) {
			query.bairro(filtros.getBairro(), false);
		}

		if(filtros.getFilialList() != null && !filtros.getFilialList().isEmpty()) {
			query.filial(getIds(filtros.getFilialList()));
		}
		
		if (filtros.getCidadeList() != null && !filtros.getCidadeList().isEmpty()) {
			query.cidade(getIds(filtros.getCidadeList()));
		}
		
		if (filtros.getUnidadeFederativaList() != null && !filtros.getUnidadeFederativaList().isEmpty()) {
			query.uf(getIds(filtros.getUnidadeFederativaList()));
		}
		
		if (filtros.getGrupoParceiroList() != null && !filtros.getGrupoParceiroList().isEmpty()) {
			query.grupoParceiro(getIds(filtros.getGrupoParceiroList()));
		}
		
		if (filtros.getClassificacaoList() != null && !filtros.getClassificacaoList().isEmpty()) {
			query.classificacaoParceiro(getIds(filtros.getClassificacaoList()));
		}
		
		if (filtros.getSituacaoCadastroList() != null && !filtros.getSituacaoCadastroList().isEmpty()) {
			query.situacaoCadastral(getIds(filtros.getSituacaoCadastroList()));
		}
		
		if (filtros.getTipologiaList() != null && !filtros.getTipologiaList().isEmpty()) {
			query.tipologia(getIds(filtros.getTipologiaList()));
		}
		
		if (filtros.getRegiaoList() != null && !filtros.getRegiaoList().isEmpty()) {
			query.regiao(getIds(filtros.getRegiaoList()));
		}
		
		if (filtros.getSomentePontoSede() != null && filtros.getSomentePontoSede()) {
			query.somenteClientesComPontoSede();
		}
		
		if (filtros.getParceiroSuperiorList() != null && !filtros.getParceiroSuperiorList().isEmpty()) {
			query.parceiroSuperior(getIds(filtros.getParceiroSuperiorList()));
		}
	}
	
	public EventDelegatorFactory.IEventDelegator<IClienteFacade.IClienteListControllerListener> getEventDelegatorList() {
		return (EventDelegatorFactory.IEventDelegator) listenerList;
	}    

	public String getNomeParceiro(Long idParceiro) throws RepositoryException {
		ClienteEntity cliente = new ClienteEntityRepository().getByPk(idParceiro);
		return cliente != null ? cliente.getNomeParceiro() : "";
	}

	/**
	 * Web-service responses accumulated by the Sintegra and Suframa consultations;
	 * processarRespostaConsultaCNPJReceitaFederal reads this same map.
	 */
	Map<String, ConsultaClienteWebServiceResponseTO> responseSintegraSuframaMap;
	
	private Identity<UsuarioEntity> idUsuarioSelecionado;
	
	/**
	 * Per-instance caches created in the constructor, keyed as described at each use.
	 */
	Map<String, List<ClienteTO>> cacheClienteTOList;
	Map<String, Integer> cacheBuscaQtdeTotalClientes;
	Map<String, ConfigEntidadeTO> cacheConfigEntity;
	Map<String, CamposTO> cacheCamposTO;
	List<CampoTO> cacheCamposDinamicosTO;
	Map<String, DadosIniciaisClienteTO> cacheDadosIniciaisClienteTO;

	
	public boolean validarCNPJ(String cnpj, Map<String, String> dadosCamposAdicionaisParaPersistir) throws WSException {
	    ConsultaClienteWebserviceLogic webService = new ConsultaClienteWebserviceLogic();
		// The current new-client flag goes along, so the validation can tell a new registration
		// from an edit.
		return webService.validarCNPJ(cnpj, isClienteNovo(), dadosCamposAdicionaisParaPersistir);
	}
	
	
	
	public void consultarDadosClienteReceitaSintegra(String cnpj) throws WSException {
		ConsultaClienteWebserviceLogic webService = new ConsultaClienteWebserviceLogic();
		webService.consultarReceitaSintegra(cnpj, responseSintegraSuframaMap);
	}

	
	public void consultarDadosClienteReceitaSuframa(String cnpj) throws WSException {
		ConsultaClienteWebserviceLogic webService = new ConsultaClienteWebserviceLogic();
		webService.consultarReceitaSuframa(cnpj, responseSintegraSuframaMap);
	}
	
	
	public boolean clienteDeveConsultarSuframa() {
		ConsultaClienteWebserviceLogic webService = new ConsultaClienteWebserviceLogic();
		return webService.clienteDeveConsultarSuframa(responseSintegraSuframaMap);
	}
	
	public ConsultaClienteRespostaProcessadaTO consultarDadosClienteReceitaMobile(String cnpj) throws WSException {
		ConsultaClienteWebserviceLogic webService = new ConsultaClienteWebserviceLogic();

		// Sintegra is consulted first; its response decides whether Suframa is also consulted, and
		// the combined map is then processed.
		webService.consultarReceitaSintegra(cnpj, responseSintegraSuframaMap);
		if(webService.clienteDeveConsultarSuframa(responseSintegraSuframaMap)) {
			webService.consultarReceitaSuframa(cnpj, responseSintegraSuframaMap);
		}

		return processarRespostaConsultaCNPJReceitaFederal();
	}

	public ConsultaClienteRespostaProcessadaTO processarRespostaConsultaCNPJReceitaFederal() throws WSException {
		return ConsultaClienteProcessaResposta.processarRetornoWebService(responseSintegraSuframaMap);
	}
	
	private void persistirDadosConsultaCliente(DadosCadastroTO dados) throws WSException {
		
		// The CNAE is copied onto the client only when online registration is enabled by
		// parameter.
		if (permiteCadastrarParceiroOnline()) {
			
			CamposTO cnaeTO = dados.getDado("parceiro", "cnae");
			if (cnaeTO != null) {
				cliente.setCnae((String)cnaeTO.getValue());
			}
		}
		
	}
	
	public boolean permiteCadastrarParceiroOnline() {
		boolean permite = false;
		
		try {
			// A parameter read failure is logged and treated as disabled.
			permite = getParam.getBoolean("sim3g.cliente.novo.validarCNPJ", false);
		}catch (WSException e) {
			Log.getLogger(ClienteFacade.class).error(e.getMessage());
		}
		
		return permite;
		
	}

	public String getIdCliente() {
		return cliente.getId().toString();
	}
	
	/**
	 * "A &amp; B" becomes "A & B". Names without the entity are left as the form wrote them.
	 */
	private void corrigirNomeParceiro(DadosCadastroTO dados) {
		CamposTO nomeParceiroTO = dados.getDado("parceiro", "nomeparceiro");
		if (nomeParceiroTO != null) {
			String nomeParceiro = (String) nomeParceiroTO.getValue();
			// Runs after toClienteEntity, so it overrides the name just copied from the form.
			if (StringUtil.isNotEmpty(nomeParceiro) && nomeParceiro.contains("&amp;")) {				
				this.cliente.setNomeParceiro(nomeParceiro.replace("&amp;", "&"));				
			}
		}
	}



	public void validaDadosObrigatoriosCliente() {
	}

	public boolean isClienteNovo(){
		return this.isClienteNovo;	
	}
	
	public List<GrupoParceiroMultiploTO> buscarGrupoParceiruMultiplo(String valorPesquisa) throws DAOException {
		
		// OR query matching the description or the superior group's description; an empty search
		// returns every group.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(GrupoParceiro.class, IRestriction.OR);
		if (StringUtil.isNotEmpty(valorPesquisa)) {
			query.descricao(valorPesquisa, false);		
			query.field("grupoParceiroSuperior.descricao", valorPesquisa, Boolean.valueOf(false));
		}   
		List<GrupoParceiro> grupoParceiroList = query.getLista();
		
		List<GrupoParceiroMultiploTO> list = new ArrayList<GrupoParceiroMultiploTO>();
		List<GrupoParceiroMultiploTO> result = new ArrayList<GrupoParceiroMultiploTO>();
		Set<Long> idsGrupoParceiro = new HashSet<Long>();
		for(GrupoParceiro gp : grupoParceiroList) {
			list.add(new GrupoParceiroMultiploTO(gp));
			idsGrupoParceiro.add(gp.getPK());
		}

		for(GrupoParceiroMultiploTO to : list) {
			// A superior group missing from the matches is fetched and added ahead of its child,
			// once for each child that points to it.
			if(to.getIdGrupoParceiroSuperior() != null && !idsGrupoParceiro.contains(to.getIdGrupoParceiroSuperior())) {
				QueryBuilder<IQueryBuilder> qGP = new QueryBuilder<IQueryBuilder>(GrupoParceiro.class);
				qGP.field("idGrupoParceiro", to.getIdGrupoParceiroSuperior());
				List<GrupoParceiro> gpList = qGP.getLista();

				for(GrupoParceiro gp : gpList) {
					if(!idsGrupoParceiro.contains(gp.getPK()))
						result.add(new GrupoParceiroMultiploTO(gp));
				}
			}
			result.add(to);
		}
		
		
		
		// Result sorted by description.
		result.sort(new Comparator<GrupoParceiroMultiploTO>() {
			@Override
			public int compare(GrupoParceiroMultiploTO o1, GrupoParceiroMultiploTO o2) {
				return o1.getDescricao().compareTo(o2.getDescricao());
			}
		});
		
		return result;
	}
	
	public List<ComboTO> buscarGrupoParceiruMultiploComboTO() throws DAOException {
		
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(GrupoParceiro.class);		  
		return ModelUtil.configureComboToList(query.getComboList(), true, true);
		
	}

	public void gravarGrupoParceiroMultiplo(String idCliente, Long idGrupoParceiro, Long[] idsGrupoParceiro) throws Exception {

	    CamposTO campo = getDadosCadastro().getDado("parceiro", "grupoparceiromultiplo");
	    // Runs only when the multiple-group field is visible on the form.
	    if(campo != null && campo.isVisivel()) {
	        Parceiro parceiro = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(Long.valueOf(idCliente));
	        
	        IParceiroGrupoParceiroDAO dao = (IParceiroGrupoParceiroDAO) DAOFactory.getDao(ParceiroGrupoParceiro.class);
	        
	        QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ParceiroGrupoParceiro.class);
	        query.field("parceiro.idParceiro", Long.valueOf(parceiro.getPK()));
	        List<ParceiroGrupoParceiro> parceiroGrupoParceiro = query.getLista();
	        
	        Map<Long, ParceiroGrupoParceiro> map = new HashMap<Long, ParceiroGrupoParceiro>();
	        
	        for(ParceiroGrupoParceiro pgp : parceiroGrupoParceiro) {
	            Long idGP = pgp.getGrupoParceiro().getPK();
	            map.put(idGP, pgp);
	        }
	        
	        // A single group id, when given, replaces the array.
	        if(idGrupoParceiro != null) {
	            idsGrupoParceiro = new Long[1];
	            idsGrupoParceiro[0] = idGrupoParceiro;
	        }
	        
	        if(idsGrupoParceiro != null) {
	         
	            // Ids already linked are dropped from the map and kept; new ones are inserted. For
	            // example, linked {1, 2} and requested {2, 3} insert 3 and remove 1.
	            for (Long id : idsGrupoParceiro) {
	                if(id != null) {
	                    if(map.containsKey(id)) {
	                        map.remove(id);
	                    } else {
	                        ParceiroGrupoParceiro pgp = new ParceiroGrupoParceiro();
	                        pgp.setParceiro(parceiro);
	                        GrupoParceiro gp = new GrupoParceiro();
	                        gp.setPK(id);
	                        pgp.setGrupoParceiro(gp);
	                        dao.persist(pgp);
	                    }
	                }
	            }
	        }
	        
	        for(Long key : map.keySet()) {
	            ParceiroGrupoParceiro pgp = map.get(key);
	            dao.remove(pgp);
	        }
	    }
    }
	
	public void gravarPontoSede(long idLocal, PontoGps pontoGps) throws Exception{
		Local local = (Local) DAOFactory.getDao(Local.class).findByPk(idLocal);
		
		try {
			CriaPontoGpsAreaSedePorLocal.criaPontoGpsSede(local, pontoGps);
		} catch (IllegalStateException e) {
			new PontoGpsValidacaoLogica().isValid(pontoGps);

			LocalArea localArea = local.getLocalAreaList().get(0);

			PontoGpsArea pontoGpsAreaSede = localArea.getPontoGpsAreaSede();

			IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
			IPontoGpsAreaDao pGPSAreaSedeDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);

			List lista = pontoGpsAreaSede.getPontoGpsList();

			if (lista.size() == 1){			
				pontoGps.setPK(((IPrimaryKey) lista.get(0)).getPK());
				pontoGpsAreaSede.setDataColeta(DateUtil.newDate());
				pontoGps.setPontoGpsArea(pontoGpsAreaSede);

				lista.clear();
				lista.add(pontoGps);

				pGPSAreaSedeDao.persist(pontoGpsAreaSede);
			}

			pontoGpsDao.persist(pontoGps);
		}
	}

	public void removePontoSede(long idLocal, PontoGps pontoGps) throws Exception {
	    Local local = (Local) DAOFactory.getDao(Local.class).findByPk(idLocal);
        PontoGpsArea pontoGpsAreaSede = null;
        
        // The point is removed first; then the area's headquarters link is cleared and saved
        // before the polygon itself is removed.
        IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);  
        pontoGpsDao.remove(pontoGps);
            
		if (local != null) {
			LocalArea localArea = ObtemLocalAreaPorLocalBO.getLocalArea(local);
			pontoGpsAreaSede = localArea.getPontoGpsAreaSede();
			
			localArea.setPontoGpsAreaSede(null);
			
			ILocalAreaDAO localAreaDao = (ILocalAreaDAO) DAOFactory.getDao(LocalArea.class);
			localAreaDao.persist(localArea);
		}
		
		if (pontoGpsAreaSede != null) {
			IPontoGpsAreaDao pgaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
			pgaDao.remove(pontoGpsAreaSede);
		}
	}

	public List<ContatoLocalTO> buscarContatos(Long idParceiro, LocalTO localTO) throws DAOException {
		Identity<ClienteEntity> parceiro = Identity.createFrom(idParceiro);
		Long idLocal;
		// A null localTO passes a null location id to the contact query.
		if(localTO != null) {
			idLocal = localTO.getIdLocal();
		} else {
			idLocal = null;
		}
		
		List<ContatoPessoa> lista = ContatoQueryBuilder.and().cliente(parceiro).idLocal(idLocal).getLista();
		List<ContatoLocalTO> retorno = new ArrayList<ContatoLocalTO>();
		
		if(ModelUtil.listNotEmpty(lista)) {
			for(ContatoPessoa contatoPessoa : lista) {
				List<ComboTO> telefones = new ArrayList<ComboTO>();
				for(ContatoPessoaTelefone telefone : contatoPessoa.getContatoPessoaTelefoneList()) {
					// Phones and emails carry a default flag, true when idnPadrao equals 1.
					telefones.add(new ComboTO(telefone.getPK(), telefone.getTelefone(), telefone.getIdnPadrao() == 1));
				}
				
				List<ComboTO> emails = new ArrayList<ComboTO>();
				for(ContatoPessoaEmail email : contatoPessoa.getContatoPessoaEmailList()) {
					emails.add(new ComboTO(email.getPK(), email.getEmail(), email.getIdnPadrao() == 1));
				}
				
				retorno.add(new ContatoLocalTO(Long.valueOf(contatoPessoa.getIdContatoPessoa()), localTO, contatoPessoa.getNome(), contatoPessoa.getCargo(), telefones, emails));
			}
		}
		return retorno;
	}

	public void setUsuarioLogado(Usuario usuarioLogado) {
		// Used only to identify the user in personal-data access logs.
		this.usuarioLogado = usuarioLogado;  
	}
	

    private IDadoPessoalAcessoLoggerService getDadoPessoalAcessoLoggerService() {
        return ServiceManager.get(IDadoPessoalAcessoLoggerService.class);
    }
}
