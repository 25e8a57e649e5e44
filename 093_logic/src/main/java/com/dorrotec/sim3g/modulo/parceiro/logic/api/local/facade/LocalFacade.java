/*
 * Drives the editing of one client location (local): it loads, creates or clones a LocalAggregate,
 * builds the field sets (DadosCadastroTO) the form renders, applies each edit of phones, e-mails,
 * contacts, references, branches, commissions and combo selections to that aggregate, validates it
 * and saves it through LocalAggregateRepository. Results mostly go back through event-delegator
 * listeners rather than return values, so the screen subscribes through the getEventDelegator
 * accessors. State lives in fields between calls: the aggregate, the selected phone and e-mail
 * keys, a pending partner route, cached field configurations, and a SlickGrid component with its
 * own listener for each grid tab. alteraLocal, clonarLocal or getDadosToCLone replace the
 * aggregate. The setup methods dialogReferencia, dialogComissao, LocalFilial, UsuarioLocal,
 * LocalAreaSubArea and LocalAreaSubAreaCultura create the grids that later grid calls read without
 * null checks.
 */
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
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.querybuilder.IdentificacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.DistanciaFilialVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.querybuilder.TipoContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model.TipoLocalEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model.TipoLocalEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiporeferencia.TipoReferenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiporeferencia.TipoReferenciaEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import java.util.HashSet;
import java.util.Set;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirorota.model.ParceiroRotaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirorota.model.ParceiroRotaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.ReferenciaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidaDadosObrigatoriosContato;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidaDadosObrigatoriosReferencia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarDadosContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarDadosReferenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeContato;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeTelefone;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.TelefoneValidator;
import java.util.Arrays;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoEmailDAO;
import com.dorrotec.sim3g.dao.api.ITipoTelefoneDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.PropriedadeRuralValidation;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model.RegiaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeEmail;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.EmailVO;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import java.util.Collection;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsAreaTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalGridTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PermissaoCamposComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.DocumentoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidaDadosObrigatoriosComissao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarDadosComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeComissao;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import java.math.BigDecimal;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidaDadosObrigatoriosLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarDadosLocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeMaxima;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.dao.LocalFilialSlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoemail.TipoEmailQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipotelefone.TipoTelefoneQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;
import java.util.LinkedList;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaCulturaDAO;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaDAO;
import com.dorrotec.sim3g.dao.api.ILocalFilialDAO;
import com.dorrotec.sim3g.dao.api.INivelTecnologicoDAO;
import com.dorrotec.sim3g.dao.api.ITipoAreaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.LocalReferenciaValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.LocalFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.dao.UsuarioLocalSlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.query.UsuarioLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.validacao.LocalAreaSubAreaValidacaoLogica;
import com.dorrotec.sim3g.validation.api.entity.LocalAreaSubAreaCulturaValidacao;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import java.lang.reflect.Field;
import java.util.Map.Entry;
import com.dorrotec.sim3g.dao.api.IComissaoDAO;
import com.dorrotec.sim3g.dao.api.ILocalReferenciaDAO;
import com.dorrotec.sim3g.dao.api.ITipoReferenciaDAO;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICamposAdicionaisCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.ECamposAdicionaisCustom;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.ComissaoValidacaoLogica;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;

/**
 * Supplies combo and table data for the local registration screen from the LocalAggregate held in
 * local. Every method except isClienteExportado dereferences local without a null check, so local
 * must be set before use. buscaTipoReferenciaList also needs listener.
 * <p>
 * Stateful facade for editing one local. It keeps the aggregate, the selected phone key and a
 * pending partner route between calls, so each instance must serve a single editing session.
 * <p>
 * Keeps one location aggregate per facade and reports changes through the listener. Both must be
 * set before these methods are called, since they are used without null checks.
 * <p>
 * Facade for editing one local. It keeps the current LocalAggregate in a field, so every search
 * and check below works against that state, and it pushes results to listeners instead of
 * returning them.
 * <p>
 * Holds per-screen state for one local: a grid and a listener for each tab, plus the id of the
 * local being edited. The grids and listeners are created by the setup methods named after each
 * entity, which must run before the methods that use them.
 * <p>
 * Stateful facade for a local's reference and commission grids. It keeps the client and local ids,
 * the grids and the field configuration between calls, so each dialog method must run before the
 * calls that use its grid.
 */
@SuppressWarnings({ "serial", "unchecked", "rawtypes", "unused" })
public class LocalFacade implements ILocalFacade {

	// Optional dynamic-fields facade set through setCamposDinamicosFacade. When present,
	// gravaLocal and gravaOperacaoCadastro give it the saved aggregate's id and call save; when
	// null those steps are skipped, so a screen without dynamic fields can still save.
	private ICamposDinamicosFacade camposDinamicosLogic;
	// Created by carregarComportamentoCadastroEdicaoLogic. When non-null, getDado and
	// getDadosLocal pass every field configuration through manipularComportamentoCadastroEdicao
	// before building field maps; while null the configurations are used as stored.
	private CamposComportamentoCadastroEdicaoLogic camposCadastroEdicaoLogic;
	
	// Field lists stored by permissoesComissao and permissoesReferencia and read by
	// colunasComissao and colunasReferencia. Calling a colunas method before its permissoes method
	// finds null here and returns an empty map.
	List<ConfigEntidadeCampoVO> camposComissao;
	List<ConfigEntidadeCampoVO> camposReferencia;

	// Key of the phone being edited in the aggregate's phone map. Zero means a new phone:
	// adicionaTelefone then runs the maximum-count check and inserts under a fresh key, while
	// removeTelefone refuses to run. Any other value makes adicionaTelefone overwrite that key.
	private int telefoneSelecionado;
	// Contact keys from the last alteraContatoSelecionadoList call, in the order received.
	private List<Integer> contatoSelecionadoList;

	// Ids used by the grid tabs, kept apart from the aggregate's own id. They are set by
	// setIdLocal, the LocalFilial and UsuarioLocal setups, getListReferencia and getListComissao,
	// and stamped onto grid rows when they are added. Zero means no local is known, which the
	// searchDesvinculada methods treat as nothing linked yet.
	private long idLocal;
	private long idCliente;
	
	// Route data held by adicionaParceiroRota until gravarParceiroRota stamps ids on it and saves
	// it. gravarParceiroRota dereferences it at once, so adicionaParceiroRota has to run first in
	// the same session.
	private ParceiroRotaTO parceiroRotaTO = null;
	// Read by validaDadosObrigatoriosCadastro, which fails with a duplicate-phone error while it
	// is true. Only setExceptionTelefoneDuplicado sets it; adicionaTelefone and removeTelefone
	// reset it to false.
	private boolean isExceptionTelefone = false; 

	// Key of the e-mail being edited. Zero means a new e-mail, which adicionaEmail checks against
	// the configured maximum count; removeEmail refuses to run while it is zero.
	private int emailSelecionado;
	
	// The aggregate under edit. Almost every method reads it without a null check. alteraLocal,
	// clonarLocal and getDadosToCLone replace it, discarding unsaved edits.
	private LocalAggregate local;

	// Grid components for the tab dialogs, each null until its setup method runs: dialogComissao,
	// LocalFilial, UsuarioLocal, LocalAreaSubArea, LocalAreaSubAreaCultura and dialogReferencia.
	// They hold the rows loaded, added, modified and removed on the screen until the matching save
	// method writes them through a SlickGrid DAO.
	private SlickGridComponent<ComissaoLocalTO> slickGridComissao;
	private SlickGridComponent<LocalFilialTO> slickGridLocalFilial;
	private SlickGridComponent<UsuarioLocalTO> slickGridUsuarioLocal;
	private SlickGridComponent<LocalAreaSubAreaTO> slickGridLASA;
	private SlickGridComponent<LocalAreaSubAreaCulturaTO> slickGridLASAC;
	private SlickGridComponent<ReferenciaTO> slickGridReferencia;

	// Event delegators created in the constructor. The screen reaches them through the
	// getEventDelegator accessors, and every recomputed list or combo is pushed through them.
	// LocalFilial and UsuarioLocal replace their delegators with new ones, so subscriptions have
	// to be taken from the accessor after those calls.
	private ILocalFacadeListener listener;
	private ILocalFilialListener listenerLocalFilial;
	private IUsuarioLocalListener listenerUsuarioLocal;
	private ILocalAreaSubAreaListener listenerLASA;
	private ILocalAreaSubAreaCulturaListener listenerLASAC; 
	private IComissaoListener listenerComissao; 
	private IReferenciaListener listenerReferencia;
	// Logged-in user, taken from Sim3gThreadLocal when the facade is built and replaceable through
	// setUsuarioLogado. It is the actor written into personal-data access logs and the scope for
	// the user searches of the user and commission grids.
	private Usuario usuarioLogado;
	// Contact sub-facade supplied by the caller. Contact selection is delegated to it, and
	// adicionaContato reads back the entity it is editing.
	private IContatoFacade facadeContato;

	// Keeps the given aggregate until alteraLocal or a clone replaces it. Both caches start empty,
	// so the first configuration lookups of each entity go to the repositories.
	public LocalFacade(LocalAggregate local, IContatoFacade facadeContato) {
		this.local = local;
		this.listener = EventDelegatorFactory.createEventDelegator(ILocalFacadeListener.class);
		this.listenerLocalFilial = EventDelegatorFactory.createEventDelegator(ILocalFilialListener.class);
		this.listenerUsuarioLocal = EventDelegatorFactory.createEventDelegator(IUsuarioLocalListener.class);
		this.listenerLASA = EventDelegatorFactory.createEventDelegator(ILocalAreaSubAreaListener.class);
		this.listenerLASAC = EventDelegatorFactory.createEventDelegator(ILocalAreaSubAreaCulturaListener.class); 
		this.listenerComissao = EventDelegatorFactory.createEventDelegator(IComissaoListener.class);
		this.listenerReferencia = EventDelegatorFactory.createEventDelegator(IReferenciaListener.class);
		this.usuarioLogado = Sim3gThreadLocal.getUsuario();
		this.facadeContato = facadeContato;
		this.cacheConfigEntity = new HashMap<String, ConfigEntidadeTO>();
		this.cacheCampos = new HashMap<String, Map<String, Map<String,CamposTO>>>();
	}
	

	// With a null local id, builds a new aggregate and assigns the user only when usuario is
	// non-blank and parses to a non-zero long, so null, blank or "0" leave the factory's default.
	// With an id, logs access for a "PF" partner, loads the aggregate and overwrites its user
	// whenever usuario is non-null. Repository and DAO failures are wrapped as LogicException.
	@Override
	public void alteraLocal(String local, String usuario) throws Exception {
		try {
			if (local == null) {
				// define um novo local a ser incluido
				LocalAggregateFactory factory = new LocalAggregateFactory();
				this.local = factory.createNew(usuario);
				// The short-circuit order keeps parseLong from seeing null or blank input. The
				// trim is used only for the length test, so a value with surrounding spaces passes
				// it and is then given to parseLong untrimmed.
				if (((usuario != null) && (usuario.trim().length() > 0) && (Long
						.parseLong(usuario) != 0)))
					alteraUsuario(usuario);
			} else {
				// define a alteração de um local
				Identity<LocalAggregate> idLocal = Identity
						.createFrom(local);
				// Finds the partner linked to the local so that opening a location of a "PF"
				// partner is written to the personal-data access log before the aggregate loads.
				// Only the first link returned is inspected; a local with no partner link logs
				// nothing.
				List<ParceiroLocal> list = ParceiroLocalQueryBuilder
						.and().local(idLocal).getLista();

				if (!list.isEmpty()) {
					Parceiro p = list.get(0).getParceiro();
					if (p.getSglTipoPessoa().equals("PF")) {
						IDadoPessoalAcessoLoggerService service = getDadoPessoalAcessoLoggerService();
						service.gravarAcessoLog(usuarioLogado,
								EWsLGPDEntidade.LOCAL.getNomeEntidade(), idLocal
										.longValue());
					}
				}

				// The loaded aggregate replaces the current one, so edits made on the previous
				// aggregate and not saved are lost.
				LocalAggregateRepository repository = new LocalAggregateRepository();
				this.local = repository.get(idLocal);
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
	
	// A null client id becomes 0L, so after this call the behavior logic always exists and every
	// later field lookup passes through it.
	public void carregarComportamentoCadastroEdicaoLogic(Long idCliente) {
		if (idCliente != null) {
			camposCadastroEdicaoLogic = new CamposComportamentoCadastroEdicaoLogic(idCliente);
		} else {
			camposCadastroEdicaoLogic = new CamposComportamentoCadastroEdicaoLogic(0L);
		}
	}

	// Returns the contact stored in the aggregate under the key, or a new contact when the key is
	// absent. It then stamps the default identification of "contatopessoa" when one is configured;
	// this applies to existing contacts as well, replacing the identification they carried.
	private ContatoEntity toContatoEntity(int contato) throws RepositoryException {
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

	// Loads the contact by primary key and makes the contact facade edit it. Any failure raised by
	// the contact facade is wrapped as LogicException.
	@Override
	public void selecionarContatoPeloID(long idcontato) throws LogicException {
		ContatoEntity entity = getContato(idcontato);
		try {
			facadeContato.alteraContato(entity);
		} catch (Exception e) {
			throw new LogicException(e);
		}

	}

	// Starts from a new entity so that id 0 or a lookup that throws yields an empty contact; the
	// exception is only logged. If getByPk itself returns null, that null is returned.
	private ContatoEntity getContato(long idcontato) {
		ContatoEntity c = new ContatoEntityFactory().createNew();
		if (idcontato != 0) {
			try {
				c = new ContatoEntityRepository().getByPk(idcontato);
			} catch (Exception e) {
				Log.getLogger(this.getClass()).error(e.getMessage());
			}
		}
		return c;
	}

	// A non-empty key selects a contact held in the aggregate, parsed with Integer.valueOf so a
	// non-numeric key throws NumberFormatException; a null or empty key starts a new contact.
	// Either way the contact facade becomes the editor of that entity.
	@Override
	public void alteraContato(String contato) throws LogicException {

		ContatoEntity entity;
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

	// Each element must be a String holding an int; the cast or the parse throws otherwise. Keys
	// go to contatoSelecionadoList in input order and are turned into entities through
	// toContatoEntity, so an unknown key becomes a new contact rather than an error. Only
	// RepositoryException is wrapped here.
	@Override
	public void alteraContatoSelecionadoList(List chaveList) throws LogicException {
		try {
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

	// Delegates to the contact facade and wraps any failure as LogicException.
	@Override
	public List<Long> getContatoSelecionadoPrimaryKeyList()
			throws LogicException {
		try {
			return facadeContato.getContatoSelecionadoPrimaryKeyList();
		} catch (Exception e) {
			throw new LogicException(e);
		}
	}

	// Makes chave the selected phone and pushes a phone to the listener as the default one. A
	// non-numeric key throws before the selection changes, and an unknown key produces an empty
	// phone carrying that key.
	public void alteraTelefoneSelecionado(String chave) throws Exception {
		telefoneSelecionado = Integer.valueOf(chave);
		TelefoneVO vo = local.getTelefone(telefoneSelecionado);
		if (vo == null) {
			vo = new TelefoneVO(null, null, (byte) 0, (byte) 0, null);
		}
		TelefoneTO to;
		if (vo.getTelefoneTO() != null) {
			to = vo.getTelefoneTO();
		} else {
			to = new TelefoneTO();
		}
		to.setChave(String.valueOf(telefoneSelecionado));
		// When the selected phone is not flagged default and the aggregate returns a phone from
		// getTelefone(), that phone is sent instead. For example, selecting key 7 whose phone is
		// not default sends the aggregate's own phone, not phone 7.
		if (!to.isIdnPadrao() && local.getTelefone() != null) {
			to = local.getTelefone();
		}
		this.listener.atualizaTelefonePadrao(to);
	}

	// Same selection as alteraTelefoneSelecionado without notifying the listener and without the
	// fallback TO, returning the key as rebuilt from the parsed int: "007" comes back as "7".
	public String alteraTelefoneSelecionadoLead(String chave) throws Exception {
		telefoneSelecionado = Integer.valueOf(chave);
		TelefoneVO vo = local.getTelefone(telefoneSelecionado);
		if (vo == null) {
			vo = new TelefoneVO(null, null, (byte) 0, (byte) 0, null);
		}
		TelefoneTO to;
		to = vo.getTelefoneTO();
		to.setChave(String.valueOf(telefoneSelecionado));
		return to.getChave();
	}

	// cacheConfigEntity maps an entity name to its configuration TO for getEntidadeTO. cacheCampos
	// maps entity name, then entity id, then field key to a field, and is filled by
	// getDadosCadastro for saved entities only. Fields kept here are reused between calls, so
	// editability flags set on them remain until the cache is cleared.
	Map<String, ConfigEntidadeTO> cacheConfigEntity;
	Map<String, Map<String, Map<String,CamposTO>>> cacheCampos;

	// With a key, builds the reference fields for that stored reference and fills their values
	// from it; with null, returns the blank registration field set. The entity is looked up by
	// Integer.valueOf, so a non-numeric key throws NumberFormatException.
	public DadosCadastroTO getDadosReferencia(String referencia) throws Exception {
		
		DadosCadastroTO dados;
		if(referencia != null){
			ReferenciaEntity entity = local.getReferencia(Integer.valueOf(referencia));
			dados = getDadosCadastro("localreferencia", entity, false);
			entity.toDadosCadastroTO(dados);
		}else{
			dados = getDadosCadastro("localreferencia", null, false);
		}
			return dados;
	}
	
	// Fields come from the "localtipofrete" configuration with its documents. The configuration
	// entity itself is passed as the entity, so getDadosCadastro caches the fields under that
	// configuration's id.
	public DadosCadastroTO getDadosTipoFrete(String referencia) throws Exception {
		
		ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
		ConfigEntidadeEntity entity = repository.getDocumentosEntidade("localtipofrete");
		
		DadosCadastroTO dados = getDadosCadastro("localtipofrete", entity, false);
		
			return dados;
	}
	// Like getDadosTipoFrete, but referencia names the configured entity: it is used both to load
	// the configuration and as the entity name of the field cache.
	public DadosCadastroTO getDadosTabelaPreco(String referencia) throws Exception {
		
		ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
		ConfigEntidadeEntity entity = repository.getDocumentosEntidade(referencia);
		
		DadosCadastroTO dados = getDadosCadastro(referencia, entity, false);
		
			return dados;
	}
	
	// True when the entity's default-document configuration has at least one visible field, as
	// decided by existeCampoVisivel. RepositoryException is wrapped as LogicException.
	public boolean isEntidadeVisivel(String nomeEntidade) throws LogicException{
		try {
			ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
			ConfigEntidadeEntity entidade = repository.getEntidadeComDocumentoPadrao(nomeEntidade);	
			return entidade.existeCampoVisivel();
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	// Only checks that a default-document configuration exists under the name; the visibility of
	// its fields is not consulted.
	public boolean isEntidadeParceiroRotaVisivel(String nomeEntidade) throws LogicException{
		try {
			ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
			ConfigEntidadeEntity entidade = repository.getEntidadeComDocumentoPadrao(nomeEntidade);
			return entidade != null;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	// Builds the full local form and, as side effects, pushes contacts, price tables, payment
	// conditions, billing types, branches with distances and professionals to the listener. When
	// the aggregate has a client that loads, the client's person type replaces tipoPessoa. edicao
	// picks between the edit-mode and registration-mode sets of the cnpj-document fields.
	// RepositoryException becomes LogicException; other failures pass through.
	public DadosCadastroTO getDadosLocal(String tipoPessoa, Boolean edicao) throws Exception {
		try {		
			ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
			// The "local" configuration with the "cnpj" document supplies extra fields merged in
			// below; it passes through the behavior logic first when that was loaded.
			ConfigEntidadeEntity entity = repository.getDocumentosEntidade("local","cnpj");
			
			if (camposCadastroEdicaoLogic != null) {
				entity = camposCadastroEdicaoLogic.manipularComportamentoCadastroEdicao(entity);
			}
			
			// atualizaCache true clears the whole field cache, so this call rebuilds every
			// entity's fields from configuration instead of reusing earlier flags.
			DadosCadastroTO dados = getDadosCadastro("local", local, true);
			
			if (local.getCliente() != null && local.getCliente().longValue() != 0) {
					ClienteEntityRepository repClienteEntity = new ClienteEntityRepository();
					ClienteEntity cliente = repClienteEntity.get(local.getCliente());
						if (cliente != null) {
							tipoPessoa = cliente.getSglFisicoJuridico();
						}
			}
			// Drops fields bound to another person type. For example, with tipoPessoa "PF" a field
			// marked "PJ" is removed, while fields with no person type are kept for both.
			for (ConfigEntidadeCampoVO campo : entity.getCampos()) {
				if (campo.getTipoPessoa() != null) {
					if (!campo.getTipoPessoa().equals(tipoPessoa)) {
						entity.removeConfigEntidadeCampo(campo.getNomeCampo());
					}
				}
			}
			// Adds a synthetic local_uf field that copies editability, requirement, person type,
			// visibility and validation from the city field, so the state selector follows the
			// same rules as the city selector.
			CamposTO campo = dados.getDado("local", "cidade");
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
			
			// Aggregate values are copied after every field has been added, so the merged
			// cnpj-document fields and the synthetic state field can receive values too.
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

			// For any person type other than "PF" the document field takes the aggregate's
			// document value and is removed and added again; for "PF" it is removed from the form.
			CamposTO campoLocal = dados.getDado("local", "documentoidentificacao");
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

	// Builds the local form in registration mode by passing edicao false.
	public DadosCadastroTO getDadosLocal(String tipoPessoa) throws Exception {
		return getDadosLocal(tipoPessoa, false);
	}

	// Copies aggregate values into a field set the caller already has; does nothing while no
	// aggregate is loaded.
	public void toDadosCadastro(DadosCadastroTO dados) throws Exception {
		if (local != null) {
			local.toDadosCadastro(dados);
		}
	}

	// Loads the default-document configuration for the entity, applies the behavior logic when
	// loaded, and picks the edit-mode field set when the entity has a non-zero id. A null entity,
	// a null id and id 0 all count as new and get the registration-mode set.
	protected Map<String, CamposTO> getDado(String entidade, IEntity<?> entity) throws Exception {
		ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
		
		ConfigEntidadeEntity configEntity = repository.getEntidadeComDocumentoPadrao(entidade);
		
		if (camposCadastroEdicaoLogic != null) {
			configEntity = camposCadastroEdicaoLogic.manipularComportamentoCadastroEdicao(configEntity);
		}
		
		if (entity != null && entity.getId() != null && entity.getId().longValue() != 0){
			return configEntity.getCamposTO(true);
		}else{
			return configEntity.getCamposTO(false);
		}
	}

	// Returns the field set of an entity, caching it per entity name and id. Afterwards, when the
	// export service is registered, every cached field's editability is reset to the inverse of
	// isClienteExportado and the local's idnativo field is locked; without the service the
	// aggregate is marked as not exported. Finally aggregate values are copied in, and an inactive
	// local locks every field except an already editable idnativo field. RepositoryException
	// becomes LogicException.
	protected DadosCadastroTO getDadosCadastro(String nomeEntidade, IEntity<?> entity, boolean atualizaCache)
			throws Exception {
		try {
			String idEntidade;
			if (entity != null && entity.getId() != null){
				idEntidade = entity.getId().toString();
			}else{				
				// Entities without an id get the key "0", which bypasses the cache, so new
				// entities always receive a freshly built field map.
				idEntidade = String.valueOf("0");
			}

			if (atualizaCache)
				cacheCampos.clear();

			DadosCadastroTO dados;
			if (idEntidade.compareTo("0") !=0) {
				// Adds a missing id under an existing entity entry, or creates the entity entry;
				// an id already cached is reused as is, including any editability flags set on it
				// by earlier calls.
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
			
			// The two-argument lookup is compared with null, so an absent export service takes the
			// else branch instead of failing.
			IExportaParceiroService service = ServiceManager.get(IExportaParceiroService.class, false);
			if (service != null) {
				// Every cached field of every entity is reset, not only this entity's, and
				// isClienteExportado is called once per field, each time loading the client again.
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
				// Keyed by the aggregate's id, so whenever the export service is present the
				// aggregate and its id must be set.
				if (cacheCampos.containsKey("local") &&
					cacheCampos.get("local").containsKey(local.getId().toString()) &&
					cacheCampos.get("local").get(local.getId().toString()).containsKey("local_idnativo")) {
					cacheCampos.get("local").get(local.getId().toString()).get("local_idnativo").setEditavel(false);
				}
			} else {
				// Without the export service the aggregate is always treated as not exported.
				local.setExportadoERP(false);
			}
			if (local != null) {
				local.toDadosCadastro(dados);
			}
			// The cast below requires a non-null idnativo value to be a Boolean; any other type
			// throws ClassCastException.
			CamposTO campoIdnAtivo = dados.getDado("local", "idnativo");
			
			//Se o campo idnativo for false, bloqueia a edição de todos os campos, exceto o próprio idnativo (se editável).
			if (campoIdnAtivo != null && campoIdnAtivo.getValue() != null && !(Boolean)campoIdnAtivo.getValue()) {
				for(CamposTO campo : dados.getDados()) {
					if (campo != null) {
						// A field stays editable only when it is the idnativo field itself and was
						// already editable. For example, with local_descricao and local_idnativo
						// both editable, local_descricao is locked and local_idnativo remains
						// editable; a locked local_idnativo stays locked.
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



	// Builds one row per reference key with description, phone, e-mail, observation,
	// reference-type description and responsible person. The phone mask is applied only when the
	// reference phone field is validated as TELEFONE; any failure reading that configuration is
	// swallowed and leaves phones unmasked.
	public List<TableTO> getReferencias() {
		List<TableTO> referenciaList = new ArrayList<TableTO>(0);

		boolean validacao = false;
		try {
			validacao = EnumComponentValidation.TELEFONE.isEquals(getDadosCadastro("localreferencia", local, false).getDado("localreferencia", "telefone").getValidacao());

		} catch (Exception e) {
		}

		for (Integer i : local.getReferencias().keySet()) {
			ReferenciaEntity entity = local.getReferencia(i);
			String telefone = "";
			if (entity.getTelefone() != null) {
				if (validacao) {
					telefone = EnumComponentValidation.TELEFONE.aplicaMascara(entity.getTelefone());
				} else {
					telefone = entity.getTelefone();
				}
			}

			// A failing type lookup is printed and the row shows an empty type instead of aborting
			// the list.
			TipoReferenciaEntity tipoReferencia = null;
			try {
				if (entity.getTipoReferencia() != null) {
					tipoReferencia = new TipoReferenciaEntityRepository().getByPk(entity.getTipoReferencia().longValue());
				}
			} catch (RepositoryException e) {
				e.printStackTrace();
			}
			referenciaList.add(new TableTO(String.valueOf(i), new Object[] { entity.getDescricao(), telefone, entity.getEmail(), entity.getObservacao(), tipoReferencia == null ? "" : tipoReferencia.getDescricao(), entity.getResponsavel() }));
		}
		return referenciaList;
	}

	// Table rows of the aggregate's phones, keyed by phone key.
	public List<TableTO> getTelefones() throws Exception {
		return getTelefones(local.getTelefones());
	}

	// Reads the aggregate's id, not the idLocal field used by the grid tabs.
	public long getIdLocal() {
		return local.getId().longValue();
	}

	// Table rows of the aggregate's e-mails, keyed by e-mail key.
	public List<TableTO> getEmails() throws Exception {
		return getEmails(local.getEmails());
	}

	// Builds one row per contact with name, phone, e-mail, contact type and active flag. TELEFONE
	// masking wins over TELEFONE_9 when the contact phone field is configured with either; any
	// configuration failure leaves phones unmasked. The configuration is fetched once for each of
	// the two checks.
	public List<TableTO> getContatos() {
		List<TableTO> contatoList = new ArrayList<TableTO>(0);

		boolean validacao = false;
		boolean validacao_9 = false;
		try {
			validacao = EnumComponentValidation.TELEFONE.isEquals(getDadosCadastro("contatopessoa", local, false).getDado("contatopessoa", "telefone").getValidacao());

			validacao_9 = EnumComponentValidation.TELEFONE_9.isEquals(getDadosCadastro("contatopessoa", local, false).getDado("contatopessoa", "telefone").getValidacao());
		} catch (Exception e) {}

		for (Integer i : local.getContatos().keySet()) {
			ContatoEntity entity = local.getContato(i);
			String telefone = "";
			if (entity.getTelefone() != null) {
				if (validacao) {
					telefone = EnumComponentValidation.TELEFONE.aplicaMascara(entity.getTelefone().getTelefone());
				} else if (validacao_9) {
					telefone = EnumComponentValidation.TELEFONE_9.aplicaMascara(entity.getTelefone().getTelefone());
				} else {
					telefone = entity.getTelefone().getTelefone();
				}
			}
			TipoContatoEntity tipoContato = null;
			try {
				if (entity.getTipoContato() != null) {
					tipoContato = new TipoContatoEntityRepository().getByPk(entity.getTipoContato().longValue());
				}
			} catch (RepositoryException e) {
				e.printStackTrace();
			}
			// A contact without e-mail gets an empty string in that column, and a failed or
			// missing type lookup an empty type.
			contatoList.add(new TableTO(String.valueOf(i), new Object[] { entity.getNome(), telefone, (entity.getEmail() != null ? entity.getEmail().getEmail() : ""), tipoContato == null ? "" : tipoContato.getDescricao(), Byte.valueOf(entity.getIdnAtivo()) }));
		}

		return contatoList;

	}

	// Resolves the price-table ids held by the aggregate into combo entries; without a price-table
	// holder the IN restriction receives an empty set.
	public List<ComboTO> getTabelaPreco() throws Exception {
		Set set = local.getTabelaPreco() != null ? local.getTabelaPreco().getTabelasPreco() : new HashSet<TabelaPreco>();
		IQueryBuilder tabelaPrecoQueryBuilder = new QueryBuilder(TabelaPreco.class);

		tabelaPrecoQueryBuilder.in("idTabelaPreco", set);
		return tabelaPrecoQueryBuilder.getComboList();
	}

	// Condition ids are the keys of the aggregate's map; the values are not used here.
	public List<ComboTO> getCondicaoPagamento() throws Exception {

		Map map = local.getCondicoesPagamento() != null ? local.getCondicoesPagamento().getCondicoesPagamento() : new HashMap<CondicaoPagamento, Integer>();
		IQueryBuilder condicaoPagamentoQueryBuilder = new QueryBuilder(CondicaoPagamento.class);

		condicaoPagamentoQueryBuilder.in("idCondicaoPagamento", map.keySet());
		return condicaoPagamentoQueryBuilder.getComboList();
	}

	// Billing-type ids are the keys of the aggregate's map, as for payment conditions.
	public List<ComboTO> getTipoCobranca() throws Exception {

		Map map = local.getTiposCobranca() != null ? local.getTiposCobranca().getTiposCobranca() : new HashMap<TipoCobranca, Integer>();
		IQueryBuilder tipoCobrancaQueryBuilder = new QueryBuilder(TipoCobranca.class);

		tipoCobrancaQueryBuilder.in("idTipoCobranca", map.keySet());
		return tipoCobrancaQueryBuilder.getComboList();
	}

	/*
	 * COMBOS
	 */
	protected List<ComboTO> getTipoLocais() {
		// One combo per stored local type. The long id is narrowed to int, so an id above
		// Integer.MAX_VALUE would wrap.
		List<ComboTO> tipoLocais = new ArrayList<ComboTO>(0);

		for (TipoLocalEntity entity : local.getTipoLocais().values()) {
			tipoLocais.add(new ComboTO((int) entity.getId().longValue(), entity.getDescricao()));
		}

		return tipoLocais;
	}

	protected List<ComboTO> getTipologias() {
		// One combo per stored typology, with the same int narrowing of ids.
		List<ComboTO> tipologias = new ArrayList<ComboTO>(0);

		for (TipologiaEntity entity : local.getTipologias()) {
			tipologias.add(new ComboTO((int) entity.getId().longValue(), entity.getDescricao()));
		}

		return tipologias;
	}

	protected List<ComboTO> getRegioes() {
		// One combo per stored region, with the same int narrowing of ids.
		List<ComboTO> regioes = new ArrayList<ComboTO>(0);

		for (RegiaoEntity entity : local.getRegioes()) {
			regioes.add(new ComboTO((int) entity.getId().longValue(), entity.getDescricao()));
		}

		return regioes;
	}

	// Sends the active reference types to the main listener. ModelUtil.configureComboToList is
	// called with (true, false), unlike the (true, true) used for the same list in
	// getDadosIniciaisCadastro.
	public void buscaTipoReferenciaList() throws Exception {
		IQueryBuilder tipoReferenciaQueryBuilder = new QueryBuilder(TipoReferencia.class).somenteAtivos();

		List<ComboTO> tipoReferenciaList = tipoReferenciaQueryBuilder.getComboList();
		listener.atualizaTipoReferenciaList(ModelUtil.configureComboToList(tipoReferenciaList, true, false));
	}

	protected List<ComboTO> getSegmentos() {
		// One combo per stored segment, with the same int narrowing of ids.
		List<ComboTO> segmentos = new ArrayList<ComboTO>(0);

		for (SegmentoEntity entity : local.getSegmentos()) {
			segmentos.add(new ComboTO((int) entity.getId().longValue(), entity.getDescricao()));
		}

		return segmentos;
	}

	// Branch combos keep the id as text, which removeTodasFiliais passes back to removeFilial and
	// getFilial lookups compare against.
	protected List<ComboTO> getFiliais() {
		List<ComboTO> filiais = new ArrayList<ComboTO>(0);

		for (FilialEntity entity : local.getFiliais().values()) {
			filiais.add(new ComboTO(entity.getId().toString(), entity.getDescricao()));
		}

		return filiais;
	}

	// Pairs each branch id with its distance as text, skipping entries whose distance is null, so
	// this list can be shorter than getFiliais.
	public List<ComboTO> getDistancias() {
		List<ComboTO> distancias = new ArrayList<ComboTO>();
		for (DistanciaFilialVO vo : local.getDistanciaFiliais()) {
			if (vo.getDistancia() != null) {
				distancias.add(new ComboTO(vo.getFilial().toString(), vo.getDistancia().toString()));
			}
		}
		return distancias;
	}

	// Resolves the professional ids, the keys of the aggregate's map, into active users.
	protected List<ComboTO> getProfissionais() throws Exception {
		Map<Long, Identity<UsuarioEntity>> profissionais = local.getProfissionais();
		UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
		userQuery.somenteAtivos();
		userQuery.in("idUsuario", profissionais.keySet());

		return new UsuarioEntityRepository().getList(userQuery);
	}

	// Active users, restricted to the hierarchy of the aggregate's user when one is set, otherwise
	// all active users.
	protected List<ComboTO> getProfissionaisComissao() throws Exception {

		UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
		userQuery.somenteAtivos();

		List<ComboTO> usuarios = new ArrayList<ComboTO>(0);
		if (local.getUsuario() != null) {
			userQuery.hierarquia(local.getUsuario());
		}

		return ModelUtil.configureComboToList(new UsuarioEntityRepository().getList(userQuery), true, false);
	}

	// Tolerates a missing aggregate or client; true only when the client loads and is flagged as
	// exported to the ERP.
	public boolean isClienteExportado() throws Exception {
		boolean exportado = false;
		if (local != null && local.getCliente() != null) {
			ClienteEntity cliente = new ClienteEntityRepository().get(local.getCliente());
			if (cliente != null && cliente.isExportadoERP()) {
				exportado = true;
			}
		}

		return exportado;
	}

	// Active branches, restricted to those of the aggregate's user when one is set.
	protected List<ComboTO> getFiliaisCommissao() throws Exception {
		FilialQueryBuilder fQuery = new FilialQueryBuilder();
		if (local.getUsuario() != null) {
			fQuery.usuario(local.getUsuario(), true);
		}
		fQuery.somenteAtivos();

		return ModelUtil.configureComboToList(new FilialEntityRepository().getListPorQueryBuilder(fQuery), true, false);
	}

	// Rows of commission description, user name, percentage and branch description, keyed by the
	// commission key.
	public List<TableTO> getComissoes() throws Exception {
		List<TableTO> retorno = new ArrayList<TableTO>(0);
		List<ComissaoTO> comissoes = local.getComissoes();
		for (ComissaoTO comissao : comissoes) {
			Object[] array = { comissao.getDescricaoComissao(), comissao.getNomeUsuario(), comissao.getPercentual(), comissao.getDescricaoFilial() };
			TableTO to = new TableTO(comissao.getChave(), array);
			retorno.add(to);
		}
		return retorno;
	}

	// Same rows as getComissoes, but the user and branch columns are combos carrying their keys
	// alongside the names.
	public List<TableTO> getComissoesLocal() throws Exception {
		List<TableTO> retorno = new ArrayList<TableTO>(0);
		List<ComissaoTO> comissoes = local.getComissoes();
		for (ComissaoTO comissao : comissoes) {
			Object[] array = { comissao.getDescricaoComissao(), new ComboTO(comissao.getChaveUsuario(), comissao.getNomeUsuario()), comissao.getPercentual(), new ComboTO(comissao.getChaveFilial(), comissao.getDescricaoFilial()) };
			TableTO to = new TableTO(comissao.getChave(), array);
			retorno.add(to);
		}
		return retorno;
	}

	// Assembles every combo the local form needs in one transfer object. Cities are loaded only
	// when the aggregate already has a state. When exactly one local type is available for
	// registration, it is selected on the aggregate through alteraTipoLocal, which also notifies
	// the listener. RepositoryException and DAOException become LogicException.
	public DadosIniciaisCadastroLocalTO getDadosIniciaisCadastro(String usuario) throws Exception {
		try {

			IQueryBuilder paisQuery = new QueryBuilder(Pais.class).somenteAtivos();
			List<ComboTO> paisList = new PaisEntityRepository().getComboTOList(paisQuery);

			UnidadeFederativaQueryBuilder uQuery = new UnidadeFederativaQueryBuilder();
			uQuery.somenteAtivos();
			List<ComboTO> ufList = new UnidadeFederativaEntityRepository().getComboTOList(uQuery);

			List<ComboTO> cidadeList = new ArrayList<ComboTO>(0);
			if (local.getLocalizacao().getUnidadeFederativa() != null) {
				CidadeQueryBuilder cQuery = new CidadeQueryBuilder();
				cQuery.somenteAtivos();
				cQuery.uf(local.getLocalizacao().getUnidadeFederativa().longValue());
				cidadeList = new CidadeEntityRepository().getComboTOList(cQuery);
			}

			IdentificacaoQueryBuilder tQuery = new IdentificacaoQueryBuilder();
			tQuery.somenteAtivos();

			TipoContatoQueryBuilder tcQuery = new TipoContatoQueryBuilder();
			tcQuery.somenteAtivos();
			List<ComboTO> tipoContatoList = new TipoContatoEntityRepository().get(tcQuery);

			TipoLocalQueryBuilder tlQuery = new TipoLocalQueryBuilder();
			tlQuery.somenteAtivos().disponivelCadastro();
			List<ComboTO> tipoLocais = new TipoLocalEntityRepository().getComboTOList(tlQuery);

			// Auto-selection happens only for exactly one option; with none or several the
			// aggregate's types stay as they are.
			if (tipoLocais != null && tipoLocais.size() == 1) {
				alteraTipoLocal(tipoLocais.get(0).getId());
			}

			TipologiaQueryBuilder tpQuery = new TipologiaQueryBuilder();
			tpQuery.somenteAtivos();
			List<ComboTO> tipologias = new TipologiaEntityRepository().get(tpQuery);

			SegmentoQueryBuilder sgQueryBuilder = new SegmentoQueryBuilder();
			sgQueryBuilder.somenteAtivos();
			List<ComboTO> segmentos = sgQueryBuilder.getComboList();

			// Identity.createFrom parses usuario. The user list prefers the aggregate's user
			// hierarchy, while the branch and professional lists are always scoped to this
			// identity.
			Identity<UsuarioEntity> identity = Identity.createFrom(usuario);
			List<ComboTO> usuarios = new ArrayList<ComboTO>(0);
			if (local.getUsuario() != null) {
				UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
				userQuery.hierarquia(local.getUsuario());

				usuarios = new UsuarioEntityRepository().getList(userQuery);
			} else {
				UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
				userQuery.hierarquia(identity);

				usuarios = new UsuarioEntityRepository().getList(userQuery);
			}

			FilialQueryBuilder fQuery = new FilialQueryBuilder();
			fQuery.usuario(identity, true);
			fQuery.somenteAtivos();
			List<ComboTO> filiais = new FilialEntityRepository().getListPorQueryBuilder(fQuery);

			List<ComboTO> profissionais = new ArrayList<ComboTO>(0);

			UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
			userQuery.hierarquia(identity);

			profissionais = new UsuarioEntityRepository().getList(userQuery);

			TipoFreteQueryBuilder tipoFreteQuery = new TipoFreteQueryBuilder();
			List<ComboTO> tipoFreteList = new TipoFreteEntityRepository().getComboTOList(tipoFreteQuery);

			IQueryBuilder tabelaPrecoQueryBuilder = new QueryBuilder(TabelaPreco.class).somenteAtivos();
			List<ComboTO> tabelaPrecoList = tabelaPrecoQueryBuilder.getComboList();

			IQueryBuilder condicaoPagamentoQueryBuilder = new QueryBuilder(CondicaoPagamento.class).somenteAtivos();
			List<ComboTO> condicaoPagamentoList = condicaoPagamentoQueryBuilder.getComboList();

			IQueryBuilder tipoCobrancaQueryBuilder = new QueryBuilder(TipoCobranca.class).somenteAtivos();
			List<ComboTO> tipoCobrancaList = tipoCobrancaQueryBuilder.getComboList();

			IQueryBuilder tipoFrequenciaQueryBuilder = new QueryBuilder(TipoFrequencia.class).somenteAtivos();
			List<ComboTO> tipoFrequenciaList = tipoFrequenciaQueryBuilder.getComboList();

			IQueryBuilder tipoReferenciaQueryBuilder = new QueryBuilder(TipoReferencia.class).somenteAtivos();
			List<ComboTO> tipoReferenciaList = tipoReferenciaQueryBuilder.getComboList();

			IQueryBuilder regiaoQueryBuilder = new QueryBuilder(Regiao.class).somenteAtivos();
			// Only regions whose codigo equals "PRACA" are offered.
			regiaoQueryBuilder.fieldEQ("codigo", "PRACA");
			List<ComboTO> regiaoList = regiaoQueryBuilder.getComboList();

			DadosIniciaisCadastroLocalTO to = new DadosIniciaisCadastroLocalTO();
			// Every combo list goes through configureComboToList with (true, true); contacts,
			// references and commissions are read from the aggregate.
			to.setPaisList(ModelUtil.configureComboToList(paisList, true, true));
			to.setUfList(ModelUtil.configureComboToList(ufList, true, true));
			to.setCidadeList(ModelUtil.configureComboToList(cidadeList, true, true));
			to.setContatoList(getContatos());
			to.setReferenciaList(getReferencias());
			to.setTipoContatoList(ModelUtil.configureComboToList(tipoContatoList, true, true));
			to.settipologiaList(ModelUtil.configureComboToList(tipologias, true, true));
			to.settipoLocalList(ModelUtil.configureComboToList(tipoLocais, true, true));
			to.setTipoFreteList(ModelUtil.configureComboToList(tipoFreteList, true, true));
			to.setSegmentoList(ModelUtil.configureComboToList(segmentos, true, true));
			to.setComissoes(getComissoes());
			to.setUsuarios(ModelUtil.configureComboToList(usuarios, true, true));
			to.setFiliais(ModelUtil.configureComboToList(filiais, true, true));
			to.setProfissionais(ModelUtil.configureComboToList(profissionais, true, true));
			to.setTabelaPrecoList(ModelUtil.configureComboToList(tabelaPrecoList, true, true));
			to.setCondicaoPagamentoList(ModelUtil.configureComboToList(condicaoPagamentoList, true, true));
			to.setTipoCobrancaList(ModelUtil.configureComboToList(tipoCobrancaList, true, true));
			to.setTipoFrequenciaList(ModelUtil.configureComboToList(tipoFrequenciaList, true, true));
			to.setTipoReferenciaList(ModelUtil.configureComboToList(tipoReferenciaList, true, true));
			to.setRegiaoList(ModelUtil.configureComboToList(regiaoList, true, true));

			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		} catch (DAOException e) {
			throw new LogicException(e);
		}

	}





	// Saves the aggregate and refreshes the client's location list. Before repository.add the
	// default "local" identification is stamped and alterarDadosLocal copies a form e-mail;
	// commissions and dynamic fields are saved after add, using the aggregate's id.
	@ControleAcessoHorarioLaboral
	public void gravaLocal(DadosCadastroTO dados) throws Exception {
		IdentificacaoEntityRepository repositoryId = new IdentificacaoEntityRepository();
		IdentificacaoEntity id = repositoryId.getIdentificaoPadraoEntidade("local");
		if (id != null) {
			local.setTipoIdentificacao(id.getId());
		}
		alterarDadosLocal(local, dados);
		LocalAggregateRepository repository = new LocalAggregateRepository();
		repository.add(local);

		if (local.getComponenteComissao() != null) {
			local.getComponenteComissao().gravaComissoes(local);
		}

		// The aggregate must have a client. getLocalCliente already pushes its list to the
		// listener, so listeners are notified twice: once with the queried rows and once more
		// below.
		List<TableTO> localCliente = getLocalCliente(local.getCliente().toString(), false);
		boolean exists = false;
		for (TableTO to : localCliente) {
			if (to.getId().equals(local.getId().toString())) {
				exists = true;
				break;
			}
		}

		// Appends a row built from the aggregate only when no queried row has its id, so the saved
		// local appears exactly once.
		if (!exists) {
			localCliente.addAll(getLocaisCliente(Arrays.asList(local)));
		}

		if (camposDinamicosLogic != null) {
			camposDinamicosLogic.setIdLocalOrigem(local.getId().longValue());
			camposDinamicosLogic.save();
		}

		listener.atualizaLocais(localCliente);
	}

	// Same save and list refresh as gravaLocal, without alterarDadosLocal and without the dynamic
	// fields, which gravaOperacaoCadastro saves separately.
	@ControleAcessoHorarioLaboral
	public void gravaLocalSemOpCadastro(DadosCadastroTO dados) throws Exception {

		IdentificacaoEntityRepository repositoryId = new IdentificacaoEntityRepository();
		IdentificacaoEntity identificacaoEntity = repositoryId.getIdentificaoPadraoEntidade("local");
		if (identificacaoEntity != null) {
			local.setTipoIdentificacao(identificacaoEntity.getId());
		}
		LocalAggregateRepository repository = new LocalAggregateRepository();
		repository.add(local);

		if (local.getComponenteComissao() != null) {
			local.getComponenteComissao().gravaComissoes(local);
		}

		List<TableTO> localCliente = getLocalCliente(local.getCliente().toString(), false);
		boolean exists = false;
		for (TableTO to : localCliente) {
			if (to.getId().equals(local.getId().toString())) {
				exists = true;
				break;
			}
		}

		if (!exists) {
			localCliente.addAll(getLocaisCliente(Arrays.asList(local)));
		}

		listener.atualizaLocais(localCliente);

	}

	// Hands the aggregate's id to the dynamic-fields facade and saves it; nothing happens when no
	// facade was set.
	@ControleAcessoHorarioLaboral
	public void gravaOperacaoCadastro() throws RepositoryException, DAOException {
		if (camposDinamicosLogic != null) {
			camposDinamicosLogic.setIdLocalOrigem(local.getId().longValue());
			camposDinamicosLogic.save();
		}
	}

	// Copies form values into the aggregate without validating or saving.
	@Override
	public void atualizaLocal(DadosCadastroTO dados) throws LogicException {
		local.toLocalAggregate(dados);

	}

	// Caches by entity name. When the stored configuration has no entity name, the requested name
	// is written onto the TO before it is cached.
	@Override
	public ConfigEntidadeTO getEntidadeTO(String nomeEntidade) throws LogicException {
		try {
			ConfigEntidadeTO to = null;
			if (cacheConfigEntity.containsKey(nomeEntidade)) {
				to = cacheConfigEntity.get(nomeEntidade);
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

	// Shares the cache with the one-argument version and keys it by name only, so whichever
	// configuration was cached first for a name is returned for every document asked later.
	@Override
	public ConfigEntidadeTO getEntidadeTO(String nomeEntidade, String documento) throws LogicException {
		try {
			ConfigEntidadeTO to = null;
			if (cacheConfigEntity.containsKey(nomeEntidade)) {
				to = cacheConfigEntity.get(nomeEntidade);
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

	// Stores the caller's object itself, so the ids gravarParceiroRota sets later are visible
	// through it.
	public void adicionaParceiroRota(ParceiroRotaTO dados) throws Exception {
		parceiroRotaTO = dados;
	}

	public ParceiroRotaTO getDadosParceiroRota() {
		return parceiroRotaTO;
	}

	// Stamps partner and local ids on the pending route and loads the stored route when its id is
	// non-zero. When none is found, a new entity is used and a freshly generated key is written
	// into the TO before toEntity copies it, so a non-zero id with no stored route is replaced.
	// The saved TO then goes to the listener.
	@Override
	public void gravarParceiroRota(Long idParceiro, Long idLocal) throws Exception {
		ParceiroRotaEntityRepository repository = new ParceiroRotaEntityRepository();
		parceiroRotaTO.setIdLocal(idLocal);
		parceiroRotaTO.setIdParceiro(idParceiro);
		Identity<ParceiroRotaEntity> idParceiroRota = Identity.createFrom(parceiroRotaTO.getIdParceiroRota());
		ParceiroRotaEntity entity = null;
		if (idParceiroRota.longValue() != 0L) {
			entity = repository.get(idParceiroRota);
		}
		if (entity == null) {
			entity = new ParceiroRotaEntity();
			long pk = ModelUtil.generateId(ParceiroRota.class);
			parceiroRotaTO.setIdParceiroRota(pk);
		}
		entity.toEntity(parceiroRotaTO);

		repository.add(entity);

		listener.atualizaItemParceiroRota(parceiroRotaTO);
	}

	// Looks up the route by partner and by the aggregate's id.
	@Override
	public ParceiroRotaTO getParceiroRota(Long idParceiro) throws Exception {
		ParceiroRotaEntityRepository repository = new ParceiroRotaEntityRepository();
		return repository.buscarParceiroRota(idParceiro, getIdLocal());
	}

	// Strips masks and checks required fields, then creates a reference under the aggregate's next
	// reference key (referencia null) or updates the one stored under the given key. The entity is
	// validated before it is stored, so a rejected reference leaves the aggregate unchanged.
	// Listeners receive both the full list and the single row.
	public void adicionaReferencia(DadosCadastroTO dados, String referencia) throws Exception {
		removeMascaras(dados);
		new ValidaDadosObrigatoriosReferencia().isValid(dados);

		ReferenciaEntity entity;
		int chave;

		if (referencia == null) {
			entity = new ReferenciaEntityFactory().createNew();
			chave = local.getPromixaChaveReferencia();
		} else {
			chave = Integer.valueOf(referencia);
			entity = local.getReferencia(chave);
		}

		entity.toReferenciaEntity(dados);
		new ValidarDadosReferenciaEntity().isValid(entity);
		local.adicionaReferencia(chave, entity);

		listener.atualizaReferencias(getReferencias());

		TipoReferenciaEntity tipoReferencia = null;
		try {
			if (entity.getTipoReferencia() != null)
				tipoReferencia = new TipoReferenciaEntityRepository()
						.getByPk(entity.getTipoReferencia().longValue());
		} catch (RepositoryException e) {
			e.printStackTrace();
		}
		// This row carries the raw phone and an extra type-description column, unlike the rows
		// built by getReferencias.
		TableTO newReferencia = new TableTO(String.valueOf(chave),
				entity.getDescricao(),
				entity.getTelefone(),
				entity.getEmail(),
				entity.getObservacao(),
				tipoReferencia == null ? "" : tipoReferencia.getDescricao(),
				entity.getResponsavel(),
				entity.getDescricaoTipoReferencia());
		listener.atualizaReferencia(newReferencia);
	}

	// A null key is rejected with a message key; otherwise the parsed key is removed from the
	// aggregate and the list is pushed again.
	public void removeReferencia(String referencia) throws Exception {
		if (referencia == null) {
			throw new LogicException("standard.local.nenhuma.referencia.selecionada");
		}

		local.removeReferencia(Integer.valueOf(referencia));

		listener.atualizaReferencias(getReferencias());
	}

	// Unlike references, contacts are written to the repository immediately. For a new contact the
	// maximum count is checked first; then masks are stripped, required fields checked, and the
	// contact facade's entity (or a new one) is filled from dados, linked to the client, marked
	// not exported, stamped with the "contato" identification, validated and saved with its
	// dynamic fields.
	public void adicionaContato(DadosCadastroTO dados, String contato) throws Exception {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		final int contatoMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_CONTATO_QUANTIDADEMAXIMA,
				1000);
		// Counts the contact being added: with 3 stored contacts the value checked against the
		// maximum is 4.
		final int quantidadeContato = local.getContatos().size() + 1;

		if (contato == null) {
			new EntityValidatorTemplate() {
				protected void configure(Object obj) {
					get("local_contato").add(new ValidarQuantidadeContato().max(contatoMaximo)).value(quantidadeContato);
				}
			}.isValid(null);
		}

		removeMascaras(dados);
		new ValidaDadosObrigatoriosContato().isValid(dados);
		// chave only keys the row sent to atualizaContato; the aggregate stores the contact under
		// entity.getPk(), so for a new contact the row key and the map key can differ.
		int chave;
		if (contato == null) {
			chave = local.getProximaChaveContato();
		} else {
			chave = Integer.valueOf(contato);
		}
		ContatoEntity entity = (ContatoEntity) facadeContato.getContato();
		if (entity == null) {
			entity = new ContatoEntityFactory().createNew();
			facadeContato.alteraContato(entity);
		}

		IdentificacaoEntityRepository repository = new IdentificacaoEntityRepository();
		entity.toContatoEntity(dados);
		entity.setCliente(local.getCliente());
		entity.setIdnExportadoErp((byte) 0);
		IdentificacaoEntity identificacaoEntity = repository.getIdentificaoPadraoEntidade("contato");
		if (identificacaoEntity != null) {
			entity.setIdentificacao(identificacaoEntity.getId());
		}
		new ValidarDadosContatoEntity().isValid(entity);
		entity.setCliente(local.getCliente());
		// The contact is linked to the local only when the aggregate already has a saved, non-zero
		// id; for a new local it carries the client only.
		if (local.getId() != null && local.getId().longValue() != 0L) {
			entity.setLocal(local.getId());
		}
		ContatoEntityRepository contatoEntityRepository = new ContatoEntityRepository();
		contatoEntityRepository.add(entity);
		facadeContato.gravaDadosDinamicComponent(entity.getPk());
		// The long primary key is narrowed to int to key the aggregate's contact map.
		local.adicionaContato((int) entity.getPk(), entity);

		listener.atualizaContatos(getContatos());
		TipoContatoEntity tipoContato = null;
		try {
			if (entity.getTipoContato() != null)
				tipoContato = new TipoContatoEntityRepository()
						.getByPk(entity.getTipoContato().longValue());
		} catch (RepositoryException e) {
			e.printStackTrace();
		}

		TableTO newContato = new TableTO(
				String.valueOf(chave),
				entity.getNome(),
				entity.getTelefone(),
				entity.getEmail() != null ? entity.getEmail().getEmail() : null,
				tipoContato != null ? tipoContato.getDescricao() : null);
		listener.atualizaContato(newContato);
		// Resets the contact facade's phone and e-mail selections to key "0" after the save.
		facadeContato.alteraTelefoneSelecionado("0");
		facadeContato.alteraEmailSelecionado("0");
	}

	// A null key is rejected with a message key; otherwise the parsed key is removed from the
	// aggregate and the contact list is pushed again.
	public void removeContato(String contato) throws Exception {
		if (contato == null) {
			throw new LogicException("standard.local.nenhum.contato.selecionada");
		}

		local.removeContato(Integer.valueOf(contato));
		listener.atualizaContatos(getContatos());
	}

	// Exposes the main listener so the screen can subscribe; the cast relies on the object from
	// createEventDelegator also implementing IEventDelegator.
	public EventDelegatorFactory.IEventDelegator<ILocalFacadeListener> getEventDelegatorListener() {
		return (EventDelegatorFactory.IEventDelegator<ILocalFacadeListener>) listener;
	}

	@Override
	public IContatoFacade getFacadeContato() {
		return facadeContato;
	}

	// Reads the phone under telefoneSelecionado, as set by alteraTelefoneSelecionado or
	// adicionaTelefone; an unknown key yields an empty phone carrying that key, which is pushed to
	// the listener and returned.
	@Override
	public TelefoneTO getTelefoneLocalTO(String id) throws Exception {
		TelefoneVO vo = local.getTelefone(telefoneSelecionado);
		if (vo == null) {
			vo = new TelefoneVO(null, null, (byte) 0, (byte) 0, null);
		}
		TelefoneTO to = vo.getTelefoneTO();
		to.setChave(String.valueOf(this.telefoneSelecionado));
		listener.atualizaTelefone(to);
		return to;
	}

	// Parses id and returns that phone without changing the selection; a non-numeric id throws
	// NumberFormatException.
	@Override
	public TelefoneTO getTelefoneLocalPeloId(String id) throws Exception {
		int idTelefone = Integer.parseInt(id);
		TelefoneVO vo = local.getTelefone(idTelefone);
		if (vo == null) {
			vo = new TelefoneVO(null, null, (byte) 0, (byte) 0, null);
		}
		TelefoneTO to = vo.getTelefoneTO();
		to.setChave(String.valueOf(idTelefone));
		listener.atualizaTelefone(to);
		return to;
	}

	// Picks the nine-digit mask for numbers longer than 10 characters, measured on the value as
	// given: 11 characters select TELEFONE_9 and 10 select TELEFONE.
	public void validaTelefone(TelefoneTO to) throws Exception {
		EnumComponentValidation enumValidation = EnumComponentValidation.TELEFONE;
		if (to.getTelefone().length() > 10) {
			enumValidation = EnumComponentValidation.TELEFONE_9;
		}
		validaTelefone(to, enumValidation);
	}

	// Unmasks the number on the caller's TO itself, then requires it to pass TelefoneValidator and
	// to be non-empty under field local_telefone; a null validation leaves the value as given.
	@Override
	public void validaTelefone(TelefoneTO to, final EnumComponentValidation validationPhone) throws Exception {

		if (validationPhone != null) {
			to.setTelefone(validationPhone.removeMascara(to.getTelefone()));
		}
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				TelefoneTO to = (TelefoneTO) obj;
				get("local_telefone").add(new TelefoneValidator()).value(to.getTelefone());
				get("local_telefone").add(new NotEmptyStringValidator()).value(to.getTelefone());
			}
		}.isValid(to);
	}

	// Picks the mask by length: more than 10 characters selects TELEFONE_9, 1 to 10 selects
	// TELEFONE, and an empty number keeps TELEFONE_9. A non-empty key other than "0" becomes the
	// selected phone, so the save overwrites that key.
	public void adicionaTelefone(TelefoneTO to) throws Exception {
		EnumComponentValidation enumValidation = EnumComponentValidation.TELEFONE_9;
		if (to.getTelefone().length() > 10) {
			enumValidation = EnumComponentValidation.TELEFONE_9;
		} else if (to.getTelefone().length() != 0) {
			enumValidation = EnumComponentValidation.TELEFONE;
		}
		if (to.getChave() != null && !to.getChave().equals("0") && !to.getChave().isEmpty()) {
			telefoneSelecionado = Integer.valueOf(to.getChave());
		}
		adicionaTelefone(to, enumValidation, false);
	}

	// Adds or updates a phone on the aggregate. With no selection it inserts under the TO's key or
	// a generated key and selects it; otherwise it overwrites the selected key. The first phone of
	// a local is forced to be default. isDialog switches the format check to field "telefone" and
	// applies it even to a null number. The TO's key is set to the final key.
	public void adicionaTelefone(final TelefoneTO to, EnumComponentValidation validationPhone, final Boolean isDialog)
			throws Exception {
		// Without a validation the mask is picked by length, except that an empty number gets
		// none; a null number selects TELEFONE_9.
		if (validationPhone == null) {
			if (to.getTelefone() != null && to.getTelefone().length() <= 10) {
				if (to.getTelefone().length() != 0) {
					validationPhone = EnumComponentValidation.TELEFONE;
				}
			} else {
				validationPhone = EnumComponentValidation.TELEFONE_9;
			}
		}
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		final int telefoneMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_TELEFONE_QUANTIDADEMAXIMA,
				1000);
		// Counts the phone being added, as adicionaContato does; the check runs only when no phone
		// is selected, so edits never hit the limit.
		final int quantidadeTelefone = local.getTelefones().size() + 1;

		if (telefoneSelecionado == 0) {
			new EntityValidatorTemplate() {

				@Override
				protected void configure(Object obj) {
					get("local_telefone").add(new ValidarQuantidadeTelefone().max(telefoneMaximo))
							.value(quantidadeTelefone);

				}

			}.isValid(null);
		}

		// A blank number becomes null so the checks below treat it as absent; otherwise the mask
		// is removed.
		if (to.getTelefone() != null && to.getTelefone().trim().length() == 0) {
			to.setTelefone(null);
		} else {
			to.setTelefone(validationPhone.removeMascara(to.getTelefone()));
		}

		// getTelefoneVO merges the TO into the stored phone when its key exists in the aggregate,
		// or builds a new phone.
		TelefoneVO vo = getTelefoneVO(to);
		// The number is capped at 80 characters here and the operator at 20 in the next validator.
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				if (obj != null) {
					TelefoneVO vo = (TelefoneVO) obj;
					if (vo.getTelefone() != null) {
						get("local_telefone").add(new NotNullValidator()).add(new LengthValidator().max(80L))
								.value(vo.getTelefone());
					}

					if (isDialog) {
						get("telefone").add(new TelefoneValidator()).value(vo.getTelefone());
					} else {
						if (vo.getTelefone() != null)
							get("local_telefone").add(new TelefoneValidator()).value(vo.getTelefone());
					}

				} else {
					get("local_telefone").add(new NotNullValidator()).add(new LengthValidator().max(80L)).value(obj);
				}
			}
		}.isValid(vo);
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				if (obj != null) {
					TelefoneVO vo = (TelefoneVO) obj;
					get("operadora").add(new LengthValidator().max(20L)).value(vo.getOperadora());
				} else {
					get("operadora").add(new NotNullValidator()).add(new LengthValidator().max(20L)).value(obj);
				}
			}
		}.isValid(vo);

		// The key comes from the TO when it is non-empty and not "0"; otherwise a LocalTelefone id
		// is generated and narrowed to int. A failed generation is only printed and leaves key 0.
		int chave = 0;

		if (to.getChave() != null && !to.getChave().isEmpty() && !to.getChave().equals("0"))
			chave = Integer.parseInt(to.getChave());
		else
			try {
				chave = (int) ModelUtil.generateId(LocalTelefone.class);
			} catch (LogicException e) {
				e.printStackTrace();
			}

		isExceptionTelefone = false;
		// telValid is the key this phone will occupy, so its own stored entry is skipped in the
		// duplicate search; both sides are unmasked with TELEFONE whatever mask was chosen above.
		Integer telValid = telefoneSelecionado == 0 ? chave : telefoneSelecionado;
		String nrTelefone = EnumComponentValidation.TELEFONE.removeMascara(vo.getTelefone());
		// Rejects a number already registered under another key of this local
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				get("local_telefone").add(new FieldValidator() {

					@Override
					public void isValid(Object value) throws FieldValidationException {
						// For example, editing key 5 to a number stored under key 9 throws, while
						// saving key 5 again with its own number passes.
						Map<Integer, TelefoneVO> telefones = local.getTelefones();
						for (Integer key : telefones.keySet()) {
							if (!telValid.equals(key)) {
								TelefoneVO voTel = telefones.get(key);
								String nrTelVO = EnumComponentValidation.TELEFONE.removeMascara(voTel.getTelefone());
								if (nrTelVO.equals(nrTelefone)) {
									throw new FieldValidationException("validation.telefone.local.duplicado", -79);
								}
							}
						}
					}

				});
			}
		}.isValid(null);

		// The first phone of a local is always stored as default.
		if (local.getTelefones().isEmpty()) {
			vo = vo.alteraIdnPadrao((byte) 1);
		}
		if (telefoneSelecionado == 0) {
			local.adicionaTelefone(chave, vo);
			telefoneSelecionado = chave;
		} else {
			local.adicionaTelefone(telefoneSelecionado, vo);
		}

		// The listener gets the full phone table and, when the aggregate returns one, its default
		// phone.
		listener.atualizaTelefones(getTelefones(local.getTelefones()));

		if (local.getTelefone() != null) {
			listener.atualizaTelefonePadrao(local.getTelefone());
		}
		to.setChave(String.valueOf(telefoneSelecionado));
	}







	// Lets the caller flag a duplicate found elsewhere; validaDadosObrigatoriosCadastro then fails
	// until adicionaTelefone or removeTelefone resets the flag.
	public void setExceptionTelefoneDuplicado(boolean isExceptionTelefone) {
		this.isExceptionTelefone = isExceptionTelefone;
	}

	private boolean isTelefoneCadastrado(TelefoneTO to) {
		Map<Integer, TelefoneVO> telefones = this.local.getTelefones();
		Collection<TelefoneVO> values = telefones.values();
		for (TelefoneVO telefoneVO : values) {
			if (to.getTelefone().compareTo(telefoneVO.getTelefoneTO().toString()) == 0) {
				return true;
			}
		}
		return false;
	}

	// Builds the e-mail value object. For a non-empty key other than "0" on a local that has
	// e-mails, it changes the stored e-mail's address, default flag and observation, and its type
	// in Hibernate mode only. Otherwise it creates one with the given type or the default type.
	// Each alterar call's return value is what gets kept.
	private EmailVO getEmailVO(EmailTO to) throws Exception {
		EmailVO vo = null;
		ITipoEmailDAO tedao = (ITipoEmailDAO) DAOFactory
				.getDao(TipoEmail.class);
		IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
		// converte o boolean para um byte
		byte padrao = to.isPadrao() ? (byte) 1 : (byte) 0;

		if (to.getChave() != null && !to.getChave().equals("0")
				&& !to.getChave().isEmpty() && this.local.getEmails() != null
				&& this.local.getEmails().size() > 0) {

			int key = Integer.parseInt(to.getChave());

			vo = this.local.getEmails().get(key);

			// adiciona as alterações
			vo = vo.alterarEmail(to.getEmail()).alteraIdnPadrao(padrao);

			if (servico.isHibernate() && to.getTipoEmail() != null
					&& to.getTipoEmail().getId() != null) {
				TipoEmail te = tedao.buscaTipoEmail(to.getTipoEmail()
						.getIdLong());
				vo = vo.alterarTipoEmail(te);
			}
			vo = vo.alterarObservacao(to.getObservacao());
		} else {
			// crie um email vo
			TipoEmail tipoEmail;
			if (to.getTipoEmail() != null && to.getTipoEmail().getIdLong() != 0) {
				tipoEmail = (TipoEmail) tedao.findByPk(to.getTipoEmail()
						.getIdLong());
			} else {
				// A type id of 0 counts as no type and selects the default e-mail type.
				tipoEmail = tedao.buscaTipoEmailPadrao();
			}
			vo = new EmailVO(to.getPk(), to.getEmail(), to.getObservacao(),
					padrao, tipoEmail, to.getCodigoERP(),to.getObservacaoIntegracao(),to.getIdnExportadoERP());
		}

		return vo;
	}


	// Builds the phone value object. A key present in the aggregate updates that phone's number,
	// default flag, pk, operator when given, and type in Hibernate mode; its observation and ERP
	// flag are kept. Any other key builds a new phone with the looked-up type, pk, ERP code and
	// integration observation. DAOException is rethrown as plain Exception.
	private TelefoneVO getTelefoneVO(TelefoneTO to) throws Exception {
		TelefoneVO vo = null;
		ITipoTelefoneDAO ttdao = (ITipoTelefoneDAO) DAOFactory
				.getDao(TipoTelefone.class);
		IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
		try {

			// converte o boolean para um byte
			byte padrao = to.isIdnPadrao() ? (byte) 1 : (byte) 0;
			byte idnExportadoErp = to.isIdnExportadoErp() ? (byte) 1: (byte) 0;
			
			TipoTelefone tipotelefone = null;
			// Any non-empty key is parsed before the branch is chosen, so a non-numeric key throws
			// NumberFormatException.
			int keyTel = 0;
			if(to.getChave()!=null && !to.getChave().isEmpty()){
				keyTel  = Integer.parseInt(to.getChave());
			}
			if (to.getChave() != null && !to.getChave().equals("0")
					&& !to.getChave().isEmpty() && this.local.getTelefones().containsKey(keyTel)
					&& this.local.getTelefones() != null
					&& this.local.getTelefones().size() > 0) {

				int key = Integer.parseInt(to.getChave());

				// recupera o valor que está na chave indicada
				 vo = this.local.getTelefones().get(key);

				// adiciona as alterações no telefone correspondente
				vo = vo.alterarTelefone(to.getTelefone()).alteraIdnPadrao(padrao);
				if (to.getPk() != null) {
					vo = vo.alterarPk(to.getPk());
				}

				if (servico.isHibernate() && to.getTipoTelefone() != null
						&& to.getTipoTelefone().getId() != null) {
					TipoTelefone tt = ttdao.buscaTipoTelefone(to
							.getTipoTelefone().getIdLong());
					vo = vo.alterarTipoTelefone(tt);
				}

				if (to.getOperadora() != null) {
					vo = vo.alterarOperadora(to.getOperadora());
				}

			} else {

				// The new-phone path loads the type whatever the environment mode.
				if (to.getTipoTelefone() != null && to.getTipoTelefone().getId() != null) {
					tipotelefone = (TipoTelefone) DAOFactory.getDao(TipoTelefone.class)
							.findByPk(to.getTipoTelefone().getIdLong());
				}
				
				// crie um Telefone vo
				vo = new TelefoneVO(to.getOperadora(),
						to.getTelefone(), padrao, idnExportadoErp,
						to.getObservacao(), tipotelefone);
				if (to.getPk() != null) {
					vo = vo.alterarPk(to.getPk());
				}
				if (to.getCodigoERP() != null) {
					vo = vo.alterarCodigoERP(to.getCodigoERP());
				}
				if (to.getObservacarIntegracao() != null) {
					vo = vo.alterarObservacaoIntegracao(to.getObservacarIntegracao());
				}
			}
		} catch (DAOException e) {
			throw new Exception(e);
		}
		return vo;
	}



	// Columns are number, default flag, operator, observation and type, with an empty ComboTO for
	// a missing type; getTOFromTableTO reads the same column order back.
	private List<TableTO> getTelefones(Map<Integer, TelefoneVO> telefones) {
		List<TableTO> telefonesList = new ArrayList<TableTO>(
				0);
		for (Integer i : telefones.keySet()) {
			TelefoneVO vo = telefones.get(i);
			telefonesList.add(new TableTO(String.valueOf(i), new Object[] {
					vo.getTelefone(), vo.getIdnPadrao(), vo.getOperadora(),
					vo.getObservacao(),
					vo.getTipoTelefone() != null ? vo.getTipoTelefone()
							: new ComboTO() }));
		}
		return telefonesList;
	}



	// Phone rows straight from the aggregate, without notifying the listener.
	public List<TableTO> getDadosIniciaisCadastroTelefone() {
		return getTelefones(this.local.getTelefones());
	}

	// Requires a selected phone. Removing the default phone tells the listener to clear it and
	// then promotes the phone with the last key in the map's iteration order. The selection is not
	// reset, so the removed key stays selected.
	public void removeTelefone() throws Exception {
		if (this.telefoneSelecionado == 0) {
			throw new LogicException(
					"standard.local.nenhum.telefone.selecionado");
		}

		isExceptionTelefone = false;

		TelefoneVO vo = this.local.getTelefone(telefoneSelecionado);
		if (vo != null) {
			this.local.removeTelefone(telefoneSelecionado);
			this.listener.atualizaTelefones(getTelefones(this.local.getTelefones()));
			if (vo.getIdnPadrao() == 1) {
				this.listener.removerTelefonePadrao();
				atualizaTelefonePadrao();
			}
		}
	}

	// marca o último telefone da lista como padrão
	private void atualizaTelefonePadrao() {
		// Which key counts as last follows the aggregate map's iteration order. The promoted phone
		// is stored but not pushed to the listener here.
		Map<Integer, TelefoneVO> telefones = this.local.getTelefones();
		if (telefones.size() > 0) {
			int lastPhonekey = 0;
			for (Map.Entry<Integer, TelefoneVO> entry : telefones.entrySet()) {
				lastPhonekey = entry.getKey();
			}

			TelefoneVO voPadrao = telefones.get(lastPhonekey).alteraIdnPadrao((byte)1);
			this.local.adicionaTelefone(lastPhonekey, voPadrao);
		}


	}

	// Rows of address, default flag, observation and type; each typed e-mail reloads its type
	// through the DAO. A DAOException stops the loop and is printed, returning only the rows built
	// so far.
	private List<TableTO> getEmails(Map<Integer, EmailVO> emails) {
		List<TableTO> retorno = new ArrayList<TableTO>(
				0);
		try {
			for (Integer index : emails.keySet()) {
				EmailVO vo = emails.get(index);

				ComboTO tipoEmailTO = new ComboTO();
				TipoEmail tipoEmail;
				if (vo.getTipoEmail() != null) {
					tipoEmail = (TipoEmail) DAOFactory.getDao(
							TipoEmail.class).findByPk(
							vo.getTipoEmail().getIdTipoEmail());
					tipoEmailTO = new ComboTO(tipoEmail.getIdTipoEmail(),
							tipoEmail.getDescricao());
				}

				retorno.add(new TableTO(String.valueOf(index),
						new Object[] { vo.getEmail(), vo.getIdnPadrao(),
								vo.getObservacao(), tipoEmailTO }));

			}
		} catch (DAOException e) {
			e.printStackTrace();
		}

		return retorno;
	}



	// E-mail rows straight from the aggregate, without notifying the listener.
	public List<TableTO> getDadosIniciaisCadastroEmail() {
		return getEmails(this.local.getEmails());
	}

	// Selects the e-mail key and pushes that e-mail, or an empty one carrying the key, to the
	// listener; a non-numeric key throws before the selection changes.
	public void alteraEmailSelecionado(String chave) throws Exception {
		this.emailSelecionado = Integer.valueOf(chave);
		EmailVO email = this.local.getEmail(this.emailSelecionado);
		EmailTO to = (email == null ? new EmailVO(null, null, (byte) 0,
				(TipoEmail) null) : email).getEmailTO();

		to.setChave(String.valueOf(this.emailSelecionado));
		this.listener.atualizaEmail(to);
	}

	// Deletes every e-mail flagged default rather than clearing the flag; the listener is not
	// notified.
	public void removerEmailPadrao() throws Exception {

		Map<Integer, EmailVO> emails = this.local.getEmails();

		for (Map.Entry<Integer, EmailVO> entry : emails.entrySet()) {
			EmailVO emailVO = entry.getValue();
			if (emailVO.getIdnPadrao() == 1) {
				this.local.removeEmail(entry.getKey());
			}
		}

	}

	// Reads the e-mail under emailSelecionado and does not notify the listener.
	public EmailTO getEmailLocalTO(String id) {
		EmailVO email = this.local.getEmail(this.emailSelecionado);
		EmailTO to = (email == null ? new EmailVO(null, null, (byte) 0,
				(TipoEmail) null) : email).getEmailTO();
		to.setChave(String.valueOf(this.emailSelecionado));
		return to;
	}

	// Returns the e-mail for the parsed id, keeping the id string as given for the key.
	public EmailTO getEmailLocalPeloId(String id) {
		int idEmail = Integer.parseInt(id);
		EmailVO email = this.local.getEmail(idEmail);
		EmailTO to = (email == null ? new EmailVO(null, null, (byte) 0)
				: email).getEmailTO();
		to.setChave(id);
		return to;
	}

	// Requires a non-null, non-empty, well-formed address under field local_email.
	public void validaEmail(EmailTO to) throws Exception {
		new EntityValidatorTemplate() {

			@Override
			protected void configure(Object obj) {
				EmailTO to = (EmailTO) obj;
				get("local_email").add(new NotNullValidator())
						.add(new NotEmptyStringValidator())
						.add(new EmailValidator()).value(to.getEmail());
			}
		}.isValid(to);
	}

	// Adds or updates an e-mail. The maximum count is checked only with no selection; a blank
	// address becomes null and the address must then be non-null and at most 80 characters. The
	// chosen key becomes selected, and the listener gets the table and, when present, the default
	// e-mail.
	public void adicionaEmail(EmailTO to) throws Exception {
		IGetParam getParam = ServiceManager.get(IGetParam.class);

		final int emailMaximo = getParam.getInt(
				ConfigParametros.SIM3G_PARCEIRO_LOCAL_EMAIL_QUANTIDADEMAXIMA, 1000);
		final int quantidadeEmail = this.local.getEmails().size() + 1;


		if (this.emailSelecionado == 0) {
				new EntityValidatorTemplate() {

						@Override
						protected void configure(Object obj) {
							get("local_email").add(new ValidarQuantidadeEmail().max(emailMaximo))
									.value(quantidadeEmail);
						}
					}.isValid(null);
		}

		// e-mail em branco é tratado como ausente
		if (to.getEmail() != null && to.getEmail().trim().length() == 0) {
			to.setEmail(null);
		}
		EmailVO vo = getEmailVO(to);

		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				EmailVO vo = (EmailVO) obj;
				get("local_email").add(new NotNullValidator())
						.add(new LengthValidator().max(80))
						.value(vo.getEmail());
			}
		}.isValid(vo);

		// Unlike phones, a key absent from the aggregate is ignored and the next free key used:
		// key "12" with stored keys 1 and 2 lands on whatever getProximaChaveEmail returns.
		int chave = this.local.getProximaChaveEmail();
		if (to.getChave() != null && !to.getChave().equals("0") && !to.getChave().isEmpty()
				&& this.local.getEmails().containsKey(Integer.parseInt(to.getChave()))) {
			chave = Integer.parseInt(to.getChave());
		}
		this.local.adicionaEmail(chave, vo);
		this.emailSelecionado = chave;
		this.listener.atualizaEmails(getEmails(this.local.getEmails()));
		if(this.local.getEmail()!=null){
			this.listener.atualizaEmailPadrao(this.local.getEmail());
		}
	}

	// Requires a selected e-mail. Unlike removeTelefone, no other e-mail is promoted when the
	// default one is removed; the selection is kept.
	public void removeEmail() throws Exception {
		if (this.emailSelecionado == 0) {
			throw new LogicException(
					"standard.local.nenhum.email.selecionado");
		}

		EmailVO vo = this.local.getEmail(this.emailSelecionado);
		if (vo != null) {
			this.local.removeEmail(this.emailSelecionado);
			this.listener.atualizaEmails(getEmails(this.local.getEmails()));
			if (vo.getIdnPadrao() == 1) {
				this.listener.removerEmailPadrao();
			}
		}
	}

	// Identity.createFrom parses the id; no access log is written for a user change.
	public void alteraUsuario(String idUsuario) {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		this.local.setUsuario(usuario);
	}

	// Loads the partner only to log access for a "PF" partner, then sets the client on the
	// aggregate, also when no partner is found.
	public void alteraCliente(String idCliente) throws Exception {
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);

		Parceiro p = (Parceiro) ParceiroQueryBuilder.
				and().
					parceiro(cliente.longValue()).
				getUniqueResult(false, true, false);

		if (p != null && p.getSglTipoPessoa().equals("PF")) {
			this.getDadoPessoalAcessoLoggerService().
				gravarAcessoLog(usuarioLogado, EWsLGPDEntidade.PARCEIRO.getNomeEntidade(), Long.valueOf(cliente.longValue()));
		}

		this.local.setCliente(cliente);
	}


	// Single-choice replacement: null clears all local types, any other id replaces them with that
	// one type. The listener then receives the current types; RepositoryException becomes
	// LogicException.
	public void alteraTipoLocal(String id) throws Exception {

		try {
			if (id == null) {
				this.local.removeTodosTipoLocais();
			} else {
				Identity<TipoLocalEntity> tipoLocal = Identity.createFrom(id);
				TipoLocalEntity entity = new TipoLocalEntityRepository()
						.get(tipoLocal);

				this.local.removeTodosTipoLocais();
				this.local.adicionaTipoLocal(entity);
			}

			this.listener.atualizaTipoLocais(getTipoLocais());

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	// Single-choice replacement of typologies, like alteraTipoLocal, followed by a listener
	// update.
	public void alteraTipologia(String id) throws Exception {

		try {
			if (id == null) {
				this.local.removeTodasTipologias();
			} else {
				Identity<TipologiaEntity> tipologia = Identity.createFrom(id);

				TipologiaEntity entity = new TipologiaEntityRepository().get(tipologia);

				this.local.removeTodasTipologias();
				this.local.adicionaTipologia(entity);
			}

			this.listener.atualizaTipologias(getTipologias());

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	// Single-choice replacement of regions like alteraTipologia, but the listener is not notified.
	public void alteraRegiao(String id) throws Exception {
		try {
			if (id == null) {
				this.local.removeTodasRegioes();
			} else {
				Identity<RegiaoEntity> regiao = Identity.createFrom(id);
				RegiaoEntity entity = new RegiaoEntityRepository().get(regiao);
				this.local.removeTodasRegioes();
				this.local.adicionaRegiao(entity);
			}


		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	// Single-choice replacement of segments, followed by a listener update.
	public void alteraSegmento(String id) throws Exception {

		try {
			if (id == null) {
				this.local.removeTodosSegmentos();
			} else {
				Identity<SegmentoEntity> segmento = Identity.createFrom(id);
				SegmentoEntity entity = new SegmentoEntityRepository().get(segmento);

				this.local.removeTodosSegmentos();
				this.local.adicionaSegmento(entity);
			}

			this.listener.atualizaSegmentos(getSegmentos());

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	// Clears the local types without notifying the listener.
	public void removeTodosTipoLocais() {
		this.local.removeTodosTipoLocais();
	}

	// Toggles membership: an id already present is removed, otherwise added, so two calls with the
	// same id restore the original set.
	public void adicionaRemoveTipoLocal(String id) throws Exception {

		try {
			Identity<TipoLocalEntity> tipoLocal = Identity.createFrom(id);
			TipoLocalEntity entity = new TipoLocalEntityRepository()
					.get(tipoLocal);

			if (this.local.getTipoLocal((int) entity.getId().longValue()) != null) {
				this.local.removeTipoLocal(entity);
			} else {
				this.local.adicionaTipoLocal(entity);
			}

			this.listener.atualizaTipoLocais(getTipoLocais());

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	// Requires a non-empty local-type value in dados, then runs PropriedadeRuralValidation on the
	// stored Local loaded by the aggregate's id; an aggregate with id 0 is looked up with 0.
	public void validaDadosTipoLocal(DadosCadastroTO dados) throws Exception {

		long idLocal = Long.parseLong(this.getLocalTO().getChave());

		Local localDados = (Local) DAOFactory.getDao(
				Local.class).findByPk(idLocal);

		final CamposTO tipoLocal = dados.getDado("local", "tipolocal");

		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				CamposTO tipoLocal = (CamposTO) obj;
				get("local_tipolocal").add(new NotNullValidator())
						.add(new NotListEmpityValidator())
						.value(tipoLocal.getValue());
			}
		}.isValid(tipoLocal);

		new EntityValidatorTemplate() {
			@Override
			protected void configure(Object obj) {
				get("local_tipolocal").add(new PropriedadeRuralValidation())
						.value(localDados);
			}
		}.isValid(null);
	}

	// Toggles a typology like adicionaRemoveTipoLocal and pushes the current typologies.
	public void adicionaRemoveTipologia(String id) throws Exception {

		try {
			Identity<TipologiaEntity> tipologia = Identity.createFrom(id);

			TipologiaEntity entity = new TipologiaEntityRepository().get(tipologia);

			if (this.local.getTipologia((int) entity.getId().longValue()) != null) {
				this.local.removeTipologia(entity);
			} else {
				this.local.adicionaTipologia(entity);
			}

			this.listener.atualizaTipologias(getTipologias());

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	// Toggles a region without notifying the listener.
	public void adicionaRemoveRegiao(String id) throws Exception {
		try {
			Identity<RegiaoEntity> regiao = Identity.createFrom(id);
			RegiaoEntity entity = new RegiaoEntityRepository().get(regiao);
			if (this.local.getRegiao((int) entity.getId().longValue()) != null) {
				this.local.removeRegiao(entity);
			} else {
				this.local.adicionaRegiao(entity);
			}


		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	// Always clears first, so null or empty removes every branch; otherwise the branch is loaded
	// and becomes the only one.
	@Override
	public void alteraFilial(String filial) throws RepositoryException {
		this.local.removeTodasFiliais();
		if (filial == null || "".equals(filial)) {
			return;
		}

		Identity<FilialEntity> idFilial = Identity.createFrom(filial);
		FilialEntity entity = new FilialEntityRepository().get(idFilial);
		this.local.adicionarFilial(entity);
	}

	// Single choice like alteraFilial; the professional id is stored without loading the user.
	@Override
	public void alteraProfissional(String profissional)
			throws RepositoryException {
		this.local.removeTodosProfissionais();
		if (profissional == null || "".equals(profissional)) {
			return;
		}

		Identity<UsuarioEntity> idProfissional = Identity.createFrom(profissional);
		this.local.adicionarProfissional(idProfissional);
	}

	// Clears and then sets one table; new Long throws NumberFormatException for a non-numeric id
	// after the clear, leaving the local with none.
	@Override
	public void alteraTabelaPreco(String tabelaPreco) throws Exception {
		this.local.removeTodasTabelasPreco();
		if (tabelaPreco == null || "".equals(tabelaPreco)) {
			return;
		}
		this.local.alteraTabelaPreco(new Long(tabelaPreco));
	}

	// Clears and then adds one payment condition; null or empty leaves none.
	@Override
	public void alteraCondicaoPagamento(String condicaoPagamento)
			throws Exception {
		this.local.removeTodasCondicoesPagamento();
		if (condicaoPagamento == null || "".equals(condicaoPagamento)) {
			return;
		}

		this.local.adicionaCondicaoPagamento(condicaoPagamento);
	}

	// Clears and then sets one billing type; null or empty leaves none.
	@Override
	public void alteraTipoCobranca(String tipoCobranca) throws Exception {
		this.local.removeTodasTiposCobranca();
		if (tipoCobranca == null || "".equals(tipoCobranca)) {
			return;
		}

		this.local.alteraTipoCobrancao(tipoCobranca);
	}





  // Toggles a branch. A present branch is removed with its distance. An absent one is validated,
  // with the distance required non-null and non-zero when distanciafilial is configured as
  // required, then added; a distance entry is recorded only for a non-null, non-zero distance. The
  // listener gets branches and distances either way.
  public void adicionaRemoveFilial(String filial, BigDecimal distancia) throws Exception {
    try {
      Identity<FilialEntity> idFilial = Identity.createFrom(filial);
      FilialEntity entity = new FilialEntityRepository().get(idFilial);
      // Membership is checked by the identity's text form, matching the text ids of getFiliais.
      if (local.getFilial(idFilial.toString()) != null) {
        local.removeFilial(idFilial);
        local.removeDistanciaFilial(idFilial);
      } else {
        EntityValidatorTemplate val = new EmptyEntityValidator();
        val.get("filial").add(new NotNullValidator()).value(idFilial);

        // Reads the requirement from cached fields (atualizaCache false), unlike adicionaFilial,
        // which clears the cache.
        if (getDadosCadastro("local", local, false).getDado("local", "distanciafilial").isObrigatorio()) {
          val.get("distanciaFilial").add(new NotNullValidator()).add(new NotListEmpityValidator()).add(new NotZeroValidator()).value(distancia);
        }

        val.isValid(null);
        local.adicionarFilial(entity);
        // compareTo ignores scale, so both 0 and 0.00 skip the distance entry.
        if (distancia != null && distancia.compareTo(BigDecimal.ZERO) != 0) {
          DistanciaFilialVO vo = new DistanciaFilialVO(idFilial, distancia);
          local.adicionarDistanciaFilial(vo);
        }
      }
      listener.atualizaFiliais(getFiliais(), getDistancias());
    } catch (RepositoryException e) {
      throw new LogicException(e);
    }
  }

  // Adds without toggling and always records a distance entry, holding null when the distance is
  // not required and not given.
  public void adicionaFilial(String filial, BigDecimal distancia) throws Exception {
    try {
      Identity<FilialEntity> idFilial = Identity.createFrom(filial);
      EntityValidatorTemplate val = new EmptyEntityValidator();
      val.get("filial").add(new NotNullValidator()).value(idFilial);

      if (getDadosCadastro("local", local, true).getDado("local", "distanciafilial").isObrigatorio()) {
        val.get("distanciaFilial").add(new NotNullValidator()).add(new NotListEmpityValidator()).add(new NotZeroValidator()).value(distancia);
      }

      val.isValid(null);
      FilialEntity entity = new FilialEntityRepository().get(idFilial);
      local.adicionarFilial(entity);
      local.adicionarDistanciaFilial(new DistanciaFilialVO(entity.getId(), distancia));
      listener.atualizaFiliais(getFiliais(), getDistancias());
    } catch (RepositoryException e) {
      throw new LogicException(e);
    }
  }

  // Removes a branch and its distance without notifying the listener.
  public void removeFilial(String filial) throws Exception {
    Identity<FilialEntity> idFilial = Identity.createFrom(filial);
    local.removeFilial(idFilial);
    local.removeDistanciaFilial(idFilial);
  }

  // Loops over the list returned by getFiliais before any removal, so removals do not change what
  // is iterated.
  public void removeTodasFiliais() throws Exception {
    List<ComboTO> filiais = getFiliais();
    for (ComboTO filial : filiais) {
      removeFilial(filial.getId());
    }
  }

  // A blank id clears the city list and the rural-producer state. Otherwise the state's cities are
  // sent with its abbreviation and whether the local's state registration starts with "P"; a null
  // registration counts as false.
  public void alteraUF(String idUF) throws Exception {

    if ((idUF == null) || (idUF.trim().equals(""))) {
      listener.atualizaCidades(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
      listener.atualizaInscricaoEstadualProdutorRural(null, false);
    } else {
      Identity<UnidadeFederativaEntity> identity = Identity.createFrom(idUF);
      CidadeQueryBuilder query = new CidadeQueryBuilder();
      query.uf(identity.longValue());
      List<ComboTO> cidades = new CidadeEntityRepository().getComboTOList(query);

      UnidadeFederativa uf = DAOFactory.getDao(UnidadeFederativa.class).findByPk(identity.longValue());

      listener.atualizaCidades(ModelUtil.configureComboToList(cidades, true, true));
      listener.atualizaInscricaoEstadualProdutorRural(uf.getSigla(),
          local.getInscricaoEstadual() != null ? local.getInscricaoEstadual().startsWith("P") : false);
    }
  }

  // A blank id clears the state list; otherwise the country's states are sent.
  public void alteraPais(String idPais) throws Exception {
    if ((idPais == null) || (idPais.trim().equals(""))) {
      listener.atualizaUFs(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
    } else {
      Identity<PaisEntity> identity = Identity.createFrom(idPais);
      UnidadeFederativaQueryBuilder query = new UnidadeFederativaQueryBuilder();
      query.pais(identity.longValue());
      List<ComboTO> ufs = new UnidadeFederativaEntityRepository().getComboTOList(query);
      listener.atualizaUFs(ModelUtil.configureComboToList(ufs, true, true));
    }
  }

  // Null while no aggregate is loaded.
  public Collection<DocumentoIdentificacaoVO> getDocumentos() {
    return (this.local != null) ? this.local.getDocumentos() : null;
  }

  // Lists the client's locals with no user restriction.
  public List<TableTO> getLocalCliente(String idCliente, boolean paraCadastro) throws Exception {
    return getLocalCliente(idCliente, null, paraCadastro);
  }

  // Lists the client's locals as table rows and always pushes the result to the listener, an empty
  // list for a null client. paraCadastro keeps only active locals, and idUsuario restricts them by
  // user.
  public List<TableTO> getLocalCliente(String idCliente, Long idUsuario, boolean paraCadastro) throws Exception {
    if (idCliente == null) {
      List<TableTO> list = new ArrayList<TableTO>(0);
      listener.atualizaLocais(list);
      return list;
    }

    Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
    LocalQueryBuilder query = new LocalQueryBuilder(IRestriction.AND);
    query.cliente(cliente.longValue());

    if (idUsuario != null) {
      query.usuario(idUsuario.longValue(), true);
    }

    if (paraCadastro) {
      query.somenteAtivos();
    }

    List<LocalAggregate> locais = new LocalAggregateRepository().getAggregateList(query);
    List<TableTO> locaisTO = getLocaisCliente(locais);

    listener.atualizaLocais(locaisTO);
    return locaisTO;
  }

  // Each row resolves the city, then its state, then the state's country. Local types are joined
  // in map order, ids with "," and descriptions with ", ": types 3 "A" and 7 "B" give "3,7" and
  // "A, B".
  private List<TableTO> getLocaisCliente(List<LocalAggregate> locais) throws RepositoryException {
    CidadeEntityRepository cRepository = new CidadeEntityRepository();
    UnidadeFederativaEntityRepository uRepository = new UnidadeFederativaEntityRepository();
    PaisEntityRepository pRepository = new PaisEntityRepository();

    List<TableTO> list = new ArrayList<TableTO>();
    for (LocalAggregate local : locais) {
      LocalizacaoVO vo = local.getLocalizacao();
      CidadeEntity cidade = cRepository.get(vo.getCidade());
      UnidadeFederativaEntity uf = uRepository.get(cidade.getUnidadeFederativa());
      PaisEntity pais = pRepository.get(uf.getPais());
      Map<Integer, TipoLocalEntity> tipoLocais = local.getTipoLocais();
      Set<Integer> sets = tipoLocais.keySet();
      Iterator<Integer> it = sets.iterator();
      String tipoLocalDescriao = "";
      String tipolocalId = "";
      while (it.hasNext()) {
        TipoLocalEntity entity = tipoLocais.get(it.next());
        tipoLocalDescriao += entity.getDescricao();
        tipolocalId += entity.getId();
        if (it.hasNext()) {
          tipoLocalDescriao += ", ";
          tipolocalId += ",";
        }
      }
      // An area counts as mapped only when it has at least one point; getMapeamentoLocal reloads
      // the full area for that test.
      boolean temPontos = false;
      if (local.getLocalArea() != null) {
        PontoGpsAreaTO mapeamentoLocal = getMapeamentoLocal(local);
        if (mapeamentoLocal.getPontos() != null && mapeamentoLocal.getPontos().size() > 0) {
          temPontos = true;
        }
      }

      // Index 9 carries the headquarters point whenever an area exists, while 8 and 10 are filled
      // only when the area has points; index 12 repeats the area key without that condition.
      TableTO table = new TableTO(local.getId().toString(), //
          new Object[] { local.getDescricao(), // 0
              vo.getEndereco(), // 1
              vo.getNumero(), // 2
              vo.getComplemento(), // 3
              vo.getCep(), // 4
              new ComboTO(cidade.getId().longValue(), cidade.getDescricao()), // 5
              new ComboTO(uf.getId().longValue(), uf.getDescricao()), // 6
              new ComboTO(pais.getId().longValue(), pais.getDescricao()), // 7
              temPontos ? local.getLocalArea().getPontoGpsArea() : null, //8
              (local.getLocalArea() != null) ? local.getLocalArea().getPontoGpsAreaSede() : null,
              temPontos ? local.getLocalArea().getPk() : null, //10
              new ComboTO(tipolocalId, tipoLocalDescriao), //
              (local.getLocalArea() != null) ? local.getLocalArea().getPk() : null, // 12
              local.isAtivo() // 13
          });

      list.add(table);
    }
    return list;
  }

  // Same resolution as getLocaisCliente into LocalGridTO, adding neighbourhood and state
  // abbreviation and leaving out country and local types.
  private List<LocalGridTO> getLocaisClienteTO(List<LocalAggregate> locais) throws RepositoryException {
    CidadeEntityRepository cRepository = new CidadeEntityRepository();
    UnidadeFederativaEntityRepository uRepository = new UnidadeFederativaEntityRepository();

    List<LocalGridTO> list = new ArrayList<LocalGridTO>();
    for (LocalAggregate local : locais) {
      LocalizacaoVO vo = local.getLocalizacao();
      CidadeEntity cidade = cRepository.get(vo.getCidade());
      UnidadeFederativaEntity uf = uRepository.get(cidade.getUnidadeFederativa());
      boolean temPontos = false;
      if (local.getLocalArea() != null) {
        PontoGpsAreaTO mapeamentoLocal = getMapeamentoLocal(local);
        if (mapeamentoLocal.getPontos() != null && mapeamentoLocal.getPontos().size() > 0) {
          temPontos = true;
        }
      }

      LocalGridTO to = new LocalGridTO(local.getId().toString(), //
          local.getDescricao(), //
          vo.getEndereco(), //
          vo.getNumero(), //
          vo.getComplemento(), //
          vo.getBairro(), //
          vo.getCep(), //
          cidade.getDescricao(), //
          uf.getSigla(), //
          temPontos ? local.getLocalArea().getPontoGpsArea() : null, //
          (local.getLocalArea() != null) ? local.getLocalArea().getPontoGpsAreaSede() : null,
          temPontos ? local.getLocalArea().getPk() : null, //
          local.isAtivo());

      list.add(to);
    }
    return list;
  }

  // Adds a commission to the aggregate. The maximum count is checked only for a new commission
  // (chave null) and includes it; then required fields are checked, the TO is filled and
  // validated, and the listener receives rows with combos from getComissoesLocal.
  public void adicionaComissao(DadosCadastroTO dados, String chave) throws Exception {

    IGetParam getParam = ServiceManager.get(IGetParam.class);
    final int comissaoMaxima = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_COMISSAO_QUANTIDADEMAXIMA, 1000);
    final int quantidadeComissao = local.getComissoes().size() + 1;

    if (chave == null) {
      new EntityValidatorTemplate() {
        @Override
        protected void configure(Object obj) {
          get("comissao_percentualcomissao").add(new ValidarQuantidadeComissao().max(comissaoMaxima)).value(quantidadeComissao);
        }
      }.isValid(null);
    }

    new ValidaDadosObrigatoriosComissao().isValid(dados);

    ComissaoTO comissao = new ComissaoTO();
    comissao.setChave(chave);
    comissao.toComissaoTO(dados);
    new ValidarDadosComissaoTO().isValid(comissao);
    local.adicionaComissao(comissao);
    listener.atualizaComissoes(getComissoesLocal());
  }

  // Rejects a null or unknown key with a message key; otherwise removes the stored commission and
  // pushes the list again.
  public void removeComissao(String chave) throws Exception {
    if (chave == null || local.getComissao(chave) == null) {
      throw new LogicException("standard.local.nenhuma.comissao.selecionado");
    }

    ComissaoTO comissao = local.getComissao(chave);

    local.removeComissao(comissao);
    listener.atualizaComissoes(getComissoesLocal());
  }

  // Null for a null key; otherwise whatever the aggregate holds under it.
  public ComissaoTO getComissao(String chave) throws LogicException {
    return (chave == null) ? null : local.getComissao(chave);
  }

  // Always the registration-mode field set, since getDado gets a null entity; an unknown key
  // leaves the values empty.
  public DadosCadastroTO getDadosComissao(String comissao) throws Exception {
    DadosCadastroTO dados = new DadosCadastroTO(getDado("comissao", null));
    if (comissao != null) {
      ComissaoTO to = local.getComissao(comissao);
      if (to != null) {
        to.toDadosCadastro(dados);
      }
    }
    return dados;
  }

  // One entry per configured commission field with its create and edit permissions; no
  // configuration gives an empty list.
  public List<PermissaoCamposComissaoTO> verificarPermissoesCamposComissao() throws Exception {
    ConfigEntidadeEntityRepository repo = new ConfigEntidadeEntityRepository();
    ConfigEntidadeEntity entity = repo.getEntity("comissao");
    List<PermissaoCamposComissaoTO> retorno = new ArrayList<PermissaoCamposComissaoTO>(0);
    if (entity != null) {
      Iterator<ConfigEntidadeCampoVO> it = entity.getCampos().iterator();
      while (it.hasNext()) {
        ConfigEntidadeCampoVO vo = it.next();
        PermissaoCamposComissaoTO to = new PermissaoCamposComissaoTO();
        to.setNomeCampo(vo.getNomeCampo());
        to.setPermiteCadastrar(vo.isPermiteCadastrar());
        to.setPermiteEditar(vo.isPermiteEditar());
        retorno.add(to);
      }
    }

    return retorno;
  }

  // Unchecked cast with the target type inferred at the call site; assigned to Object it never
  // fails, so a type mismatch shows up only where the value is used.
  @SuppressWarnings("unchecked")
  public static <T> T convertInstanceOfObject(Object o) {
    return (T) o;
  }


	

	/**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("deprecation")
    public void validaDadosObrigatoriosCadastro(final DadosCadastroTO dados) throws Exception {
        // Prepares and validates the form before saving. The phone field is unmasked and checked
        // when filled or required. For tipocliente "PRO" only upper count limits apply and blank
        // description and city get defaults. Then masks are stripped and values move into the
        // aggregate and back; for other client types the local limit, state-registration pairing,
        // required fields, count ranges, duplicate-phone flag, base price and aggregate rules are
        // validated in that order.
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

        // Read through getVaue; a non-String value throws ClassCastException.
        final String tipocliente = (String) dados.getVaue("parceiro", "tipocliente");

        // The phone field may hold a String or a TelefoneTO; any other value, null included, is
        // treated as an empty number.
        Object ObjcTelefone = convertInstanceOfObject(dados.getVaue("local", "telefone"));
        
        String validTel = "";
        if(ObjcTelefone instanceof String) {
        	validTel = (String)ObjcTelefone;
        } else if(ObjcTelefone instanceof TelefoneTO) {
        	TelefoneTO tel = (TelefoneTO)ObjcTelefone;
        	validTel = tel.getTelefone();
        }
        
        EnumComponentValidation validationPhone;

        // Mask choice by length as in validaTelefone: "1187654321" (10 characters) uses TELEFONE
        // and "11987654321" (11) TELEFONE_9.
        if (validTel.length() > 10) {
        	validationPhone = EnumComponentValidation.TELEFONE_9;
        } else {
            validationPhone = EnumComponentValidation.TELEFONE;
        }

        String telefone = validationPhone.removeMascara(validTel);
        TelefoneTO to = new TelefoneTO(null, null, telefone, true, null, false);
        // An empty phone is validated only when the field is required, where it then fails the
        // non-empty check; an optional blank phone passes.
        if (!StringUtil.isEmpty(telefone) || dados.getDado("local", "telefone").isObrigatorio()) {
			this.validaTelefone(to, validationPhone);
        }

        // "PRO" clients get only upper-limit count checks on the current sizes, without minimums.
        if ("PRO".equals(tipocliente)) {
            new EntityValidatorTemplate() {
                protected void configure(final Object obj) {
                    this.get("local_contato").add(new ValidarQuantidadeContato().max(contatoMaximo)).value(local.getContatos().size());
                    this.get("local_telefone") .add(new ValidarQuantidadeTelefone().max(telefoneMaximo)).value(local.getTelefones().size());
                    this.get("local_email").add(new ValidarQuantidadeEmail().max(emailMaximo)).value(local.getEmails().size());
                }
            }.isValid(null);

            // A blank description falls back to the street (logradouro), or to the message
            // standard.local.descricao.vazio when that is blank too.
            Object descricao = dados.getDado("local", "descricao").getValue();
            if (descricao == null || descricao.toString().trim().length() == 0) {
                Object logradouro = dados.getDado("local", "logradouro").getValue();
                if (logradouro == null || logradouro.toString().trim().length() == 0) {
                    dados.adicionaCampo("local", "descricao", AppMessages.get("standard.local.descricao.vazio"));
                } else {
                    dados.adicionaCampo("local", "descricao", logradouro);
                }
            }

            // A blank city is replaced by the first city whose code is "WS-ND", when such a city
            // exists.
            Object cidade = dados.getDado("local", "cidade").getValue();
            if (cidade == null || cidade.toString().trim().length() == 0) {
                List<ComboTO> list = new CidadeEntityRepository().getComboTOList(new CidadeQueryBuilder().codigo("WS-ND"));
                if (list != null && list.size() != 0) {
                    dados.adicionaCampo("local", "cidade", list.get(0).getId());
                }
            }
        } else {
            CamposTO descricao = dados.getDado("local", "descricao");
            Object descricaoValue = descricao.getValue();
            
            // Defaults apply only when the user could not fill the description: hidden, not
            // editable or not required. A visible, editable, required blank description is left as
            // is for the checks below.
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

        // Masks are stripped before toLocalAggregate so the aggregate receives unmasked values,
        // and toDadosCadastro then writes aggregate values back into dados for the checks that
        // follow.
        this.removeMascaras(dados);
        this.local.toLocalAggregate(dados);
        this.local.toDadosCadastro(dados);

        if (!"PRO".equals(tipocliente)) {
            String tipoPessoa = (String) dados.getVaue("parceiro", "sgltipopessoa");
            int quantidadeLocais = 0;

            // The client's current location count feeds the maximum check, and the client's person
            // type is used when the form supplies none.
            if ((local.getCliente() != null) && (local.getCliente().longValue() != 0)) {
                ClienteEntity entity = new ClienteEntityRepository().get(local.getCliente());
                if (entity != null) {
                    quantidadeLocais = entity.getLocais().size();

                    if (tipoPessoa == null || tipoPessoa.trim().length() <= 0) {
                        tipoPessoa = entity.getSglFisicoJuridico();
                    }
                }
            }

            // Only new locals (id 0) are counted: with localMaximo 1000 and 1000 existing locals,
            // 1000 > 1000 is false and validation.quantidade.maxima.local is raised.
            if (this.local.getId().longValue() == 0L) {
                BigDecimal localQuantidade = new BigDecimal(quantidadeLocais);
                Validate.isTrue(new BigDecimal(localMaximo).compareTo(localQuantidade) > 0, "validation.quantidade.maxima.local");
            }

            // For "PJ" the document field takes the aggregate's document value and is added back
            // to dados.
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
		        
		        // When the state-registration field is required, or holds a value validated as
		        // "IE", its value becomes a map: key UF with the state abbreviation (null unless
		        // both UF and value are present) and key IE with the number or an empty string.
		        // The later required-field check sees this map.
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
                	// Contact counts, with minimum and maximum, are checked only in serialization
                	// mode.
                	if (servico.isSerialization()) {
                		this.get("local_contato").add(new ValidarQuantidadeContato().min(contatoMinimo).max(contatoMaximo)).value(local.getContatos().size());
                	}
                	
                    this.get("local_comissao").add(new ValidarQuantidadeComissao().min(comissaoMinimo).max(comissaoMaxima)).value(quantidadeComissao);
                    this.get("local_telefone").add(new ValidarQuantidadeTelefone().min(telefoneMinimo).max(telefoneMaximo)).value(local.getTelefones().size());
                    // Fails while setExceptionTelefoneDuplicado(true) is in effect.
                    this.get("local_telefone").add(new FieldValidator() {
            			public void isValid(Object value) throws FieldValidationException {
            				if (isExceptionTelefone) {
            					throw new FieldValidationException("validation.telefone.local.duplicado", value);
            				}
            			}
            		});
                    this.get("local_email").add(new ValidarQuantidadeEmail().min(emailMinimo).max(emailMaximo)).value(local.getEmails().size());
                    
                    // The base price must be present only when its field is configured as
                    // required.
                    CamposTO precoBase = dadosCadastroTO.getDado("local", "precobase");
                    
                    if (precoBase.isObrigatorio()) {
                        this.get("local_precobase").add(new NotNullValidator()).value(local.getPrecoBase());
                    }
                }
            }.isValid(dados);

            dados.getDado("local", "documentoidentificacao");

            // Aggregate-level rules run last, after every form check has passed.
            new ValidarDadosLocalAggregate().isValid(this.local);
        }
    }
	
	// Strips masks in place from every field validated as CEP, CNPJ, CPF, TELEFONE or TELEFONE_9,
	// skipping fields without value or validation. A phone field holding a TelefoneTO ends up
	// holding the unmasked number as a String. Returns the same object; null comes back unchanged.
	@SuppressWarnings("unchecked")
	private DadosCadastroTO removeMascaras(DadosCadastroTO dados) {
        if (dados != null)
        {
            final Iterator<CamposTO> iterator = dados.getDados().iterator();
            while (iterator.hasNext())
            {
                CamposTO campo = iterator.next();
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
		// Toggles a professional; only the add path pushes the updated list to the listener.
		Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);
		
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
		// Without an aggregate returns a TO with a null key and 0; otherwise the key is the
		// aggregate's id as text.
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
		// Null clears all price tables. Otherwise the count check uses the size before adding, so
		// with 3 tables and a maximum of 3 the value checked is 3, not 4 as in adicionaContato.
		// The table is then set and its combo, found by id, goes to the listener.
		if (idTabelaPreco == null) {
    		local.removeTodasTabelasPreco();
    	} else {
    		final IGetParam getParam = ServiceManager.get(IGetParam.class);
    		final int tabelaPrecoMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_TABELAPRECO_QUANTIDADEMAXIMA, 1000);
    		
    		new EntityValidatorTemplate() {
                protected void configure(final Object obj) {
                    this.get("local_tabelapreco").add(new ValidarQuantidadeMaxima().max(tabelaPrecoMaximo)).value(local.getTabelaPreco() != null ? local.getTabelaPreco().getTabelasPreco().size() : 0L);                                          
                }
            }.isValid(null);
    		
    		local.alteraTabelaPreco(new Long(idTabelaPreco));
    		
    		IQueryBuilder tabelaPrecoQueryBuilder = new QueryBuilder(TabelaPreco.class);
            tabelaPrecoQueryBuilder.field("idTabelaPreco", new Long(idTabelaPreco));
            List<ComboTO> tabela = tabelaPrecoQueryBuilder.getComboList();
    		
            listener.atualizaTabelaPreco(tabela.get(0));
    	}
	}
	
	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	@Override
	public void removeLocalTabelaPreco(String idTabelaPreco) throws LogicException, Exception {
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
		// Null clears all billing types. Otherwise the current count is checked against the
		// configured maximum before adding, and the added type's combo goes to the listener.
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
		// Like getDadosTabelaPreco: referencia names the configuration, and the configuration
		// entity is also the entity whose id keys the field cache.
		ConfigEntidadeEntity entity = new ConfigEntidadeEntityRepository().getDocumentosEntidade(referencia);
    	DadosCadastroTO dados = this.getDadosCadastro(referencia, entity, false);
    	
    	return dados;
	}
	
	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	@Override
	public void adicionaCondicaoPagamento(String id) throws Exception {
		// Null clears all payment conditions. Otherwise the current count is checked against the
		// configured maximum before adding, and the added condition's combo goes to the listener.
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
		// Searches active price tables by description and leaves out those the local already holds
		// before pushing the result.
		IQueryBuilder tabelaPrecoQueryBuilder = new QueryBuilder(TabelaPreco.class);
		tabelaPrecoQueryBuilder.somenteAtivos();
		tabelaPrecoQueryBuilder.descricao(term, false);
		
        List<ComboTO> tabelaPrecoList = tabelaPrecoQueryBuilder.getComboList();
        
        Set<Long> tabelaPrecoListLocal = null;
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
		// Searches active payment conditions by description, leaving out those already held, which
		// are the keys of the local's map.
		IQueryBuilder condicaoPagamentoQueryBuilder = new QueryBuilder(CondicaoPagamento.class);
		condicaoPagamentoQueryBuilder.somenteAtivos();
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


	public void pesquisarTipoCobranca(String term)
		throws Exception {
		// Searches active billing types by description, leaving out those already held, which are
		// the keys of the local's map.
		IQueryBuilder tipoCobrancaQueryBuilder = new QueryBuilder( TipoCobranca.class );
		tipoCobrancaQueryBuilder.somenteAtivos();
		tipoCobrancaQueryBuilder.descricao( term, false );
		List<ComboTO> tipoCobrancaList = tipoCobrancaQueryBuilder.getComboList();
		Map<Long, Long> tipoCobrancaListLocal;
		if( local.getTiposCobranca() != null ) {
			tipoCobrancaListLocal = local.getTiposCobranca().getTiposCobranca();
		} else {
			tipoCobrancaListLocal = new HashMap<Long, Long>();
		}

		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for( ComboTO comboTO : tipoCobrancaList ) {
			if( !tipoCobrancaListLocal.containsKey( comboTO.getIdLong() ) ) {
				retorno.add( comboTO );
			}
		}

		listener.atualizaPesquisaTipoCobranca( retorno );
	}

	// Searches active branches of the given user by description, leaving out branches already on
	// the local, matched by text id.
	public void pesquisarFilial(String term, String usuario)
		throws Exception {
		Identity<UsuarioEntity> identity = Identity.createFrom( usuario );

		FilialQueryBuilder fQuery = new FilialQueryBuilder();
		fQuery.usuario( identity, true );
		fQuery.somenteAtivos();
		fQuery.descricao( term, false );

		List<ComboTO> filiais = new FilialEntityRepository().getListPorQueryBuilder( fQuery );

		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for( ComboTO comboTO : filiais ) {
			if( local.getFilial( comboTO.getId() ) == null ) {
				retorno.add( comboTO );
			}
		}

		listener.atualizaPesquisaFilial( retorno );
	}

	// Searches active users in the hierarchy of the given user by name, leaving out professionals
	// already on the local.
	public void pesquisarProfissional(String term, String usuario)
		throws Exception {
		Identity<UsuarioEntity> identity = Identity.createFrom( usuario );

		UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
		userQuery.hierarquia( identity );
		userQuery.somenteAtivos();
		userQuery.nome( term, false );

		List<ComboTO> profissionais = new UsuarioEntityRepository().getList( userQuery );

		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for( ComboTO comboTO : profissionais ) {
			if( local.getProfissional( comboTO.getIdLong() ) == null ) {
				retorno.add( comboTO );
			}
		}

		listener.atualizaPesquisaProfissional( retorno );
	}

	// Searches the user's active locals by local description (campo "local") or by client
	// ("parceiro"); any other campo applies no text filter. More results than
	// sim3g.web.pesquisas.maximoresultados (default 4000) raise BusinessObjectException carrying
	// the limit and the count.
	public void pesquisarLocais(String term, String campo, String usuario)
		throws Exception {
		int maxResults = ServiceManager.get(IGetParam.class ).getInt( "sim3g.web.pesquisas.maximoresultados", 4000 );

		LocalQueryBuilder query = new LocalQueryBuilder();
		query.somenteAtivos();
		query.usuario( new Long( usuario ), true );

		if( "local".equals( campo ) ) {
			query.descricao( term, false );
		}
		if( "parceiro".equals( campo ) ) {
			query.cliente( term, false );
		}

		if( query.getCount() > maxResults ) {
			throw new BusinessObjectException( AppMessages.get( "exception.pesquisa.maxresults" ), new Object[] { maxResults, String.valueOf( query.getCount() ) + "".replace( ".", "" ) } );
		}

		listener.atualizaPesquisaLocais( new LocalAggregateRepository().getTableTO( query ) );
	}

	// Replaces the aggregate with a new one for usuario, then merges the commission fields into
	// the local fields.
	public DadosCadastroTO getDadosToCLone(String usuario)
		throws Exception {
		alteraLocal( null, usuario );

		DadosCadastroTO dadosLocal = getDadosCadastro( "local", local, false );
		dadosLocal.adicionarCampos( getDadosCadastro( "comissao", local, false ).getDadosMap() );

		return dadosLocal;
	}

	// Merges the local, commission, blank reference and contact-person field sets with the
	// registration-mode fields of the local document configuration.
	public DadosCadastroTO getDadosLocal()
		throws Exception {

		ConfigEntidadeEntity entity = new ConfigEntidadeEntityRepository().getDocumentosEntidade( "local" );

		// montando os dados de acordo com a configuração dos campos
		DadosCadastroTO dadosLocal = getDadosCadastro( "local", local, false );
		dadosLocal.adicionarCampos( getDadosCadastro( "comissao", local, false ).getDadosMap() );
		dadosLocal.adicionarCampos( getDadosReferencia( null ).getDadosMap() );

		dadosLocal.adicionarCampos( getDadosCadastro( "contatopessoa", local, false ).getDadosMap() );

		dadosLocal.adicionarCampos( entity.getCamposTO( false ) );

		return dadosLocal;
	}

	// Builds the field sets from the current aggregate, then replaces it with a clone of the
	// stored local, assigning usuario when given. Every failure becomes LogicException.
	public void clonarLocal(String local, String usuario, IParams param)
		throws LogicException {
		try {
			// montando os dados de acordo com a configuração dos campos
			DadosCadastroTO dadosLocal = getDadosCadastro( "local", this.local, false );
			dadosLocal.adicionarCampos( getDadosCadastro( "comissao", this.local, false ).getDadosMap() );

			this.local = new LocalAggregateRepository().clonar( new Long( local ), param, dadosLocal );

			if( usuario != null ) {
				Identity<UsuarioEntity> idUsu = Identity.createFrom( usuario );
				this.local.setUsuario( idUsu );
			}
		} catch( RepositoryException e ) {
			throw new LogicException( e );
		} catch( Exception e ) {
			throw new LogicException( e );
		}
	}

	// True while the client has fewer locals than the configured maximum: 999 locals under the
	// default 1000 still allows one more. Id 0 or an unknown client counts as zero locals.
	public boolean permitirAdicionarLocal(long idCliente)
		throws WSException {

		IGetParam getParam = ServiceManager.get(IGetParam.class );
		int localMaximo = getParam.getInt( ConfigParametros.SIM3G_PARCEIRO_LOCAL_QUANTIDADEMAXIMA, 1000 );

		int quantidadeLocais = 0;
		if( idCliente != 0L ) {
			ClienteEntity entity = new ClienteEntityRepository().getByPk( idCliente );
			if( entity != null ) {
				quantidadeLocais = entity.getLocais().size();
			}
		}

		return localMaximo > quantidadeLocais;
	}

	// Allows editing when at least one of seven entity configurations permits both editing and
	// viewing and the local form has a field that is both editable and visible.
	public boolean permiteEdicaoCampos()
		throws Exception {
		boolean permitido = false;

		ConfigEntidadeEntity edLocal = new ConfigEntidadeEntityRepository().getEntity( "local" );
		ConfigEntidadeEntity edContatoPessoa = new ConfigEntidadeEntityRepository().getEntity( "contatopessoa" );
		ConfigEntidadeEntity edPessoaJuridica = new ConfigEntidadeEntityRepository().getEntity( "pessoajuridica" );
		ConfigEntidadeEntity eComissao = new ConfigEntidadeEntityRepository().getEntity( "comissao" );
		ConfigEntidadeEntity edLocalReferencia = new ConfigEntidadeEntityRepository().getEntity( "localreferencia" );
		ConfigEntidadeEntity edTipoIdLocal = new ConfigEntidadeEntityRepository().getEntity( "tipoidentificacao_local" );
		ConfigEntidadeEntity edTipoIdContatoPessoa = new ConfigEntidadeEntityRepository().getEntity( "tipoidentificacao_contatopessoa" );

		boolean result = false;
		// Each step keeps true once reached and turns false into true when that entity allows both
		// edit and view, so the result is true when any of the seven entities allows both; only
		// when all deny does it stay false.
		if( !result && ( !( edLocal.isPermiteEditar() && edLocal.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( edTipoIdLocal.isPermiteEditar() && edTipoIdLocal.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( edContatoPessoa.isPermiteEditar() && edContatoPessoa.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( edTipoIdContatoPessoa.isPermiteEditar() && edTipoIdContatoPessoa.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( edPessoaJuridica.isPermiteEditar() && edPessoaJuridica.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( eComissao.isPermiteEditar() && eComissao.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( edLocalReferencia.isPermiteEditar() && edLocalReferencia.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}

		// getDadosLocal is built twice here, once for the null test and once for the field map.
		if( result ) {
			if( getDadosLocal() != null ) {
				Map<String, CamposTO> dados = getDadosLocal().getDadosMap();
				Iterator<String> iterator = dados.keySet().iterator();
				CamposTO campo;
				// basta um campo editável e visível para permitir a edição
				while( iterator.hasNext() ) {
					String key = iterator.next();
					campo = dados.get( key );
					if( campo.isEditavel() && campo.isVisivel() ) {
						permitido = true;
						break;
					}
				}

				return permitido;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	// Reloads the LocalArea entity by the aggregate's area key and converts each GPS point into a
	// TO with altitude, latitude and longitude as doubles, order and key as text, keeping the
	// mapped color. No area or no mapped area gives an empty point list with no color; any failure
	// is wrapped as RepositoryException.
	private PontoGpsAreaTO getMapeamentoLocal(LocalAggregate local)
		throws RepositoryException {
		try {

			PontoGpsAreaTO to = null;
			if( local.getLocalArea() == null ) {
				to = new PontoGpsAreaTO( null, new ArrayList<PontoGpsTO>() );
			} else {
				LocalArea la = (LocalArea) DAOFactory.getDao( LocalArea.class ).findByPk( local.getLocalArea().getPk() );
				PontoGpsArea pGPSArea = la.getPontoGpsArea();
				if( pGPSArea == null ) {
					to = new PontoGpsAreaTO( null, new ArrayList<PontoGpsTO>() );
				} else {
					List<PontoGps> lista = pGPSArea.getPontoGpsList();
					ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();

					for( PontoGps p : lista ) {
						PontoGpsTO ponto = new PontoGpsTO();
						ponto.setAltitude( p.getAltitude().doubleValue() );
						ponto.setChave( p.getPK() + "" );
						ponto.setLatitude( p.getLatitude().doubleValue() );
						ponto.setLongitude( p.getLongitude().doubleValue() );
						ponto.setOrdem( p.getOrdemPonto() );
						pontos.add( ponto );
					}

					to = new PontoGpsAreaTO( pGPSArea.getCorAreaMapeada(), pontos );
				}
			}
			return to;
		} catch( Exception e ) {
			throw new RepositoryException( e );
		}

	}

	public ICamposDinamicosFacade getCamposDinamicosFacade() {
		return camposDinamicosLogic;
	}

	public void setCamposDinamicosFacade(ICamposDinamicosFacade camposDinamicosLogic) {
		this.camposDinamicosLogic = camposDinamicosLogic;
	}

	// False when the route configuration cannot be read; the failure is only logged.
	public boolean permiteCadastrarRota() {
		boolean permite = false;
		try {
			ConfigEntidadeTO to = getEntidadeTO( "parceirorota" );
			if( to != null && to.isPermiteCadastrar() ) {
				permite = true;
			}
		} catch( LogicException e ) {
			Log.getLogger( getClass() ).error( "Erro ao recuperar entidade" );
		}
		return permite;
	}

	// False when the local configuration cannot be read or does not permit registration; failures
	// are only logged.
	public boolean permiteCadastrarLocal() {
		try {
			ConfigEntidadeTO to = getEntidadeTO( "local" );
			if( to != null && to.isPermiteCadastrar() ) {
				return true;
			}
		} catch( LogicException e ) {
			Log.getLogger( getClass() ).error( "Erro ao recuperar entidade" );
		}
		return false;
	}

	// Active phone types flagged available for registration.
	public List<ComboTO> getTipoTelefoneList()
		throws RepositoryException {
		TipoTelefoneQueryBuilder query = new TipoTelefoneQueryBuilder();
		query.disponivelParaCadastro();
		query.somenteAtivos();
		return new EntityRepository( TipoTelefone.class ).getComboTOList( query );
	}

	// Active e-mail types flagged available for registration.
	public List<ComboTO> getTipoEmailList()
		throws RepositoryException {
		TipoEmailQueryBuilder query = new TipoEmailQueryBuilder();
		query.disponivelParaCadastro();
		query.somenteAtivos();
		return new EntityRepository( TipoEmail.class ).getComboTOList( query );
	}

	public void verificaTelefonePadrao()
		throws ValidationException {
		// exige que ao menos um telefone do local esteja marcado como padrão
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				get( "local_telefone" ).add( new FieldValidator() {
					public void isValid(Object value)
						throws FieldValidationException {
						// An empty phone list also fails, since no phone can be default.
						boolean semPadrao = true;
						for( TelefoneVO t : LocalFacade.this.local.getTelefones().values() ) {
							if( t.getIdnPadrao() == 1 ) {
								semPadrao = false;
								break;
							}
						}
						if( semPadrao ) {
							throw new FieldValidationException( "validation.idnpadraorequerido", null );
						}
					}
				} );
			}
		}.isValid( null );
	}

	// Lists all the client's locals ordered by description. The partner is loaded by the client
	// id, but no access log is written on this path, unlike the paged overload.
	public List<LocalGridTO> getLocalClienteTO(String idCliente, boolean b)
		throws Exception {
		List<LocalGridTO> list;
		if( idCliente == null ) {
			list = new ArrayList<LocalGridTO>( 0 );
		} else {
			Identity<ClienteEntity> cliente = Identity.createFrom( idCliente );
			IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao( Parceiro.class );
			Parceiro parceiro = (Parceiro) parceiroDAO.findByPk( cliente.longValue() );
			parceiro.getSglTipoPessoa().equals( "PF" );

			LocalQueryBuilder query = new LocalQueryBuilder( IRestriction.AND );
			query.cliente( cliente.longValue() );
			query.setOrder( new QueryOrder( "descricao", true ) );

			List<LocalAggregate> locais = new LocalAggregateRepository().getAggregateList( query );
			List<LocalGridTO> locaisTO = getLocaisClienteTO( locais );
			list = locaisTO;
		}
		return list;
	}

	// Loads locals through ILocalDAO.buscaLocais filtered by term, address and active flags. For a
	// "PF" partner all returned location ids are logged in one call before conversion; an empty
	// result logs nothing.
	public List<LocalGridTO> getLocalClienteTO(String idCliente, String termo, String endereco, Byte[] idnAtivo, int first, int rowsPg)
		throws Exception {
		List<LocalGridTO> list;
		if( idCliente == null ) {
			list = new ArrayList<LocalGridTO>( 0 );
		} else {
			Identity<ClienteEntity> cliente = Identity.createFrom( idCliente );
			IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao( Parceiro.class );
			boolean isPF = ( (Parceiro) parceiroDAO.findByPk( cliente.longValue() ) ).getSglTipoPessoa().equals( "PF" );

			ILocalDAO dao = (ILocalDAO) DAOFactory.getDao( Local.class );
			List<Local> locais = dao.buscaLocais( cliente.longValue(), termo, endereco, idnAtivo );

			// registra o acesso a dados pessoais quando o parceiro é pessoa física
			if( isPF ) {
				List<Long> ids = new ArrayList<Long>( locais.size() );
				for( Local local : locais ) {
					ids.add( Long.valueOf( local.getPK() ) );
				}
				if( !ids.isEmpty() ) {
					IDadoPessoalAcessoLoggerService service = getDadoPessoalAcessoLoggerService();
					service.gravarAcessoLog( usuarioLogado, EWsLGPDEntidade.LOCAL.getNomeEntidade(), ids );
				}
			}

			List<LocalAggregate> locaisAg = new LocalAggregateRepository().getLocalAggregateList( locais );
			List<LocalGridTO> locaisTO = getLocaisClienteTO( locaisAg );
			list = locaisTO;
		}
		return list;
	}

	public EventDelegatorFactory.IEventDelegator<ILocalFilialListener> getEventDelegatorLocalFilialListener() {
		return (EventDelegatorFactory.IEventDelegator<ILocalFilialListener>) listenerLocalFilial;
	}

	// Writes the grid's pending branch changes for the given ids through LocalFilialSlickGridDAO,
	// passing the branch listener to the save command.
	public void saveLocalFilial(Long[] ids)
		throws Exception {
		LocalFilialSlickGridDAO dao = new LocalFilialSlickGridDAO( slickGridLocalFilial );
		dao.save( ids, new SlickGridSaveCommand( listenerLocalFilial ) );
	}

	// Looks up every item before removing any, then sends the removed items to the branch
	// listener.
	public void removerLocalFilial(Long[] ids)
		throws Exception {
		List<LocalFilialTO> toList = new ArrayList<LocalFilialTO>( 0 );
		for( Long id : ids ) {
			LocalFilialTO item = slickGridLocalFilial.getItem( id );
			toList.add( item );
		}
		for( LocalFilialTO item : toList ) {
			slickGridLocalFilial.remove( item.getId() );
		}

		listenerLocalFilial.atualizaItems( toList );
	}

	// Stamps the current idLocal on each selected item and re-adds it to the grid, then removes
	// and re-adds every earlier item that already had a local id. The listener receives only the
	// newly selected items.
	public void addLocalFilial(Long[] ids)
		throws Exception {
		List<LocalFilialTO> list = new ArrayList<LocalFilialTO>();
		List<LocalFilialTO> itensAtuais = new LinkedList<LocalFilialTO>( slickGridLocalFilial.getItens() );

		for( Long id : ids ) {
			LocalFilialTO item = slickGridLocalFilial.getItem( id );
			item.setIdLocal( idLocal );
			list.add( item );
			slickGridLocalFilial.addItem( item );
		}

		for( LocalFilialTO to : itensAtuais ) {
			if( to.getIdLocal() != 0l ) {
				slickGridLocalFilial.remove( to.getId() );
				slickGridLocalFilial.addItem( to );
			}
		}

		listenerLocalFilial.atualizaItems( list );
	}

	
	
	
	
	
	// Setup for the branch tab: stores the id (null becomes 0) and creates a new grid and
	// listener, dropping previous grid state. intValue narrows the id to int before it widens back
	// to long, so ids above Integer.MAX_VALUE wrap.
	public void LocalFilial (Long idLocal) {
		this.idLocal = (idLocal != null) ? idLocal.intValue() : 0L;
		slickGridLocalFilial = new SlickGridComponent<LocalFilialTO>(LocalFilial.class, LocalFilialTO.class);
		listenerLocalFilial = EventDelegatorFactory.createEventDelegator(ILocalFilialListener.class);
	}

	// Loads a page of branches linked to idLocal, leaving out ids the grid lists as removed, adds
	// them to the grid and sends the items and the total count.
	@Override
	public void searchVinculadaLocalList (String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		Long idsRemovidos[] = slickGridLocalFilial.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		ILocalFilialDAO dao = (ILocalFilialDAO) DAOFactory.getDao(LocalFilial.class);
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, idLocal, first, rowsPg, idsNotIn, LocalFilialTO.class);
		
		slickGridLocalFilial.addItens(sr.getList());
		listenerLocalFilial.atualizaItems(sr.getList());
		listenerLocalFilial.atualizaCount(sr.getCount().intValue());
		
	}

	// Lists active locals, whatever idnAtivo holds, that are not linked yet. Excluded are ids the
	// grid lists as modified or removed and, when idLocal is known, the branch ids already linked
	// to it in storage.
	@Override
	public void searchDesvinculadaLocalList (String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		Long idsModificados[] = slickGridLocalFilial.getIdModificados();
		Long idsRemovidos[] = slickGridLocalFilial.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		if(idLocal != 0){
			LocalFilialQueryBuilder fQuery = new LocalFilialQueryBuilder();
			fQuery.field("local.idLocal", idLocal);
			fQuery.addProjection("filial.idLocal");
			List vinculados = fQuery.getLista();
			idsNotIn.addAll(vinculados);
		}
		
		
		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
		SearchReturn sr = dao.getList(termo, descricao, new Byte[] {new Byte((byte) 1)}, first, rowsPg, idsNotIn, LocalFilialTO.class);
		
		slickGridLocalFilial.addItens(sr.getList());
		listenerLocalFilial.atualizaItems(sr.getList());
		listenerLocalFilial.atualizaCount(sr.getCount().intValue());
		
	}

	// Updates id, active flag and distance on the grid item with the same id, or stores the given
	// TO when the grid has none, and sends the item to the listener.
	public void alterarLocalFilial (LocalFilialTO to) throws Exception {
		LocalFilialTO item = slickGridLocalFilial.getItem(to.getId());
		if (item != null) {
			item.setId(to.getId());
			item.setIdnAtivo(to.getIdnAtivo());
			item.setDistanciaFilial(to.getDistanciaFilial());
		} else {
			item = to;
		}
		slickGridLocalFilial.addItem(item);
		listenerLocalFilial.atualizaItem(item);
	}

	@Override
	public IEventDelegator<IUsuarioLocalListener> getEventDelegatorUsuarioLocalListener () {
		return (IEventDelegator<IUsuarioLocalListener>) listenerUsuarioLocal;
	}

	// Writes the grid's pending user links for the given ids, passing the user listener to the
	// save command.
	@Override
	public void saveUsuarioLocal (Long[] ids) throws Exception { 
		
		UsuarioLocalSlickGridDAO dao = new UsuarioLocalSlickGridDAO(slickGridUsuarioLocal);
       	dao.save(ids, new SlickGridSaveCommand<UsuarioLocalTO>(listenerUsuarioLocal));
		
	}

	// Looks up every item before removing any, then sends the removed items to the user listener.
	@Override
	public void removerUsuarioLocal (Long[] ids) throws Exception {
		
		List<UsuarioLocalTO> toList = new ArrayList<UsuarioLocalTO>(0);
		
		for (Long id : ids) {
			UsuarioLocalTO item = slickGridUsuarioLocal.getItem(id);
			toList.add(item);
		}
		
		for (UsuarioLocalTO item : toList) {
			slickGridUsuarioLocal.remove(item.getId());
		}
		
		listenerUsuarioLocal.atualizaItems(toList);
		
	}

	// Same re-adding pattern as addLocalFilial for user links, stamping idLocal on the selected
	// items.
	@Override
	public void addUsuarioLocal (Long[] ids) throws Exception {
		
		List<UsuarioLocalTO> list = new ArrayList<UsuarioLocalTO>();
		
		List<UsuarioLocalTO> itensAtuais = new LinkedList<UsuarioLocalTO>(slickGridUsuarioLocal.getItens());
		
		for (Long id : ids) {
			UsuarioLocalTO item = slickGridUsuarioLocal.getItem(id);
			item.setIdLocal(idLocal);
			list.add(item);
			slickGridUsuarioLocal.addItem(item);
		}
		
		for (UsuarioLocalTO to : itensAtuais) {
			if(to.getIdLocal() != 0){
				slickGridUsuarioLocal.remove(to.getId());
				slickGridUsuarioLocal.addItem(to);
			}
		}
		listenerUsuarioLocal.atualizaItems(list);
		
	}

	// Loads a page of users linked to idLocal, leaving out ids the grid lists as removed.
	@Override
	public void searchVinculadaUsuarioList (String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		Long idsRemovidos[] = slickGridUsuarioLocal.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		IUsuarioLocalDAO dao = (IUsuarioLocalDAO) DAOFactory.getDao(UsuarioLocal.class);
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, idLocal, first, rowsPg, idsNotIn, UsuarioLocalTO.class);
		
		slickGridUsuarioLocal.addItens(sr.getList());
		listenerUsuarioLocal.atualizaItems(sr.getList());
		listenerUsuarioLocal.atualizaCount(sr.getCount().intValue());
		
	}

	// Candidate users are scoped to the logged-in user. Excluded are ids the grid lists as
	// modified or removed and, when idLocal is known, users already linked to that local within
	// the logged-in user's scope.
	@Override
	public void searchDesvinculadaUsuarioList (String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		Long idsModificados[] = slickGridUsuarioLocal.getIdModificados();
		Long idsRemovidos[] = slickGridUsuarioLocal.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		if(idLocal != 0){
			UsuarioLocalQueryBuilder fQuery = new UsuarioLocalQueryBuilder();
			Identity<UsuarioEntity> user = Identity.createFrom(usuarioLogado.getPK());
			Identity<LocalAggregate> local = Identity.createFrom(idLocal);
			fQuery.usuario(user, true);
			fQuery.local(local);
			fQuery.addProjection("usuario.idUsuario");
			List vinculados = fQuery.getLista();
			idsNotIn.addAll(vinculados);
		}
		
		
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		SearchReturn sr = dao.getList(termo, descricao, new Byte[] {new Byte((byte) 1)}, usuarioLogado.getPK(), first, rowsPg, idsNotIn, UsuarioLocalTO.class);
		
		slickGridUsuarioLocal.addItens(sr.getList());
		listenerUsuarioLocal.atualizaItems(sr.getList());
		listenerUsuarioLocal.atualizaCount(sr.getCount().intValue());
		
	}
	
	// Setup for the user tab with the same id narrowing as LocalFilial, creating a new grid and
	// listener.
	public void UsuarioLocal (Long idLocal) {
		this.idLocal = (idLocal != null) ? idLocal.intValue() : 0L;
		slickGridUsuarioLocal = new SlickGridComponent<UsuarioLocalTO>(UsuarioLocal.class, UsuarioLocalTO.class);
		listenerUsuarioLocal = EventDelegatorFactory.createEventDelegator(IUsuarioLocalListener.class);
	}
	
	// Creates the sub-area grid; unlike the other setups it keeps the current listener and
	// idLocal.
	public void LocalAreaSubArea() {
		slickGridLASA = new SlickGridComponent<LocalAreaSubAreaTO>(LocalAreaSubArea.class, LocalAreaSubAreaTO.class);
	}
	
	// Stores the id with the same int narrowing as the setup methods; null becomes 0.
	public void setIdLocal (Long idLocal) {
		this.idLocal = (idLocal != null) ? idLocal.intValue() : 0L;
	}
	
	// Creates the crop grid, keeping the current listener.
	public void LocalAreaSubAreaCultura () {
		slickGridLASAC = new SlickGridComponent<LocalAreaSubAreaCulturaTO>(LocalAreaSubAreaCultura.class, LocalAreaSubAreaCulturaTO.class);
	}

	@Override
	public IEventDelegator<ILocalAreaSubAreaListener> getEventDelegatorLASAListener() {
		return (IEventDelegator<ILocalAreaSubAreaListener>) listenerLASA;
	}

	// Saves the grid rows for the ids, then reports failed rows, deleted rows and saved rows, in
	// that order, to the sub-area listener.
	@Override
	public void saveSubArea(Long[] ids) throws Exception {
		SlickGridCommand<LocalAreaSubAreaTO> command = new SlickGridCommand<LocalAreaSubAreaTO>(slickGridLASA);
		SlickGridDAO<LocalAreaSubArea, LocalAreaSubAreaTO> dao = new SlickGridDAO<LocalAreaSubArea, LocalAreaSubAreaTO>(LocalAreaSubArea.class, command, slickGridLASA);
		dao.save(ids);
		
		List<LocalAreaSubAreaTO> listTO = dao.getSavedSuccessList();
		List<LocalAreaSubAreaTO> removidos = dao.getDeletedSuccessList();
		
		listenerLASA.atualizaItemsError(slickGridLASA.getItensComErro());
		listenerLASA.atualizaItemsRemovidos(removidos);
		listenerLASA.atualizaItems(listTO);
		
	}

	// Stamps idLocal and validates the row's entity form before adding it, so a failed validation
	// leaves the grid unchanged.
	@Override
	public void addSubArea (LocalAreaSubAreaTO to) throws Exception {
		to.setIdLocal(idLocal);
		new LocalAreaSubAreaValidacaoLogica().isValid(to.toEntity());
		slickGridLASA.addItem(to);
		listenerLASA.atualizaItem(to);
	}

	@Override
	public void cancelarSubArea(Long[] ids) throws Exception {
		slickGridLASA.cancelar(ids, new SlickGridCancelCommand<LocalAreaSubAreaTO>(listenerLASA));
	}

	// Deletes in storage at once: first every crop row of the sub-area, then the sub-area, then
	// drops it from the grid, so no crop row still refers to the sub-area when it is deleted.
	@Override
	public void removerSubArea(long id) throws Exception {
		ILocalAreaSubAreaDAO dao = (ILocalAreaSubAreaDAO) DAOFactory.getDao(LocalAreaSubArea.class);
		ILocalAreaSubAreaCulturaDAO daoC = (ILocalAreaSubAreaCulturaDAO) DAOFactory.getDao(LocalAreaSubAreaCultura.class);
		LocalAreaSubArea lasa = new LocalAreaSubArea();
		lasa.setPK(id);
		List<LocalAreaSubAreaCultura> list = daoC.buscaPorLocalAreaSubArea(lasa);
		for (LocalAreaSubAreaCultura lasac : list) {
			daoC.remove(lasac);
		}
		dao.remove(lasa);
		slickGridLASA.remove(id);
	}

	// Always loads the first 25 rows of the area; the total count sent afterwards can be larger.
	@Override
	public void buscarLocalAreaSubAreaList (long idLocalArea) throws Exception {
		ILocalAreaSubAreaDAO laDao = (ILocalAreaSubAreaDAO) DAOFactory.getDao(LocalAreaSubArea.class);
		SearchReturn sr = laDao.getListPorLocalArea(null, null, null, idLocalArea, 0, 25, LocalAreaSubAreaTO.class);
		slickGridLASA.addItens(sr.getList());
		listenerLASA.atualizaItems(sr.getList());
		listenerLASA.atualizaCount(sr.getCount().intValue());

	}

	// Sends the active area types as combos to the sub-area listener.
	@Override
	public void getTipoAreaList() throws DAOException {
		ITipoAreaDAO taDao = (ITipoAreaDAO) DAOFactory.getDao(TipoArea.class);
		
		List<TipoArea> list = taDao.getListAtivos();
		List<ComboTO> tipoAreaList = new ArrayList<ComboTO>();
		for (TipoArea ta : list) {
			tipoAreaList.add(new ComboTO(ta.getPK(), ta.getDescricao()));
		}
		listenerLASA.atualizaComboTipoArea(tipoAreaList);
		
	}

	@Override
	public IEventDelegator<ILocalAreaSubAreaCulturaListener> getEventDelegatorLASACListener() {
		return (IEventDelegator<ILocalAreaSubAreaCulturaListener>) listenerLASAC;
	}

	// Saves the crop grid rows and reports failed, deleted and saved rows like saveSubArea.
	@Override
	public void saveCultura(Long[] ids) throws Exception {
		SlickGridCommand<LocalAreaSubAreaCulturaTO> command = new SlickGridCommand<LocalAreaSubAreaCulturaTO>(slickGridLASAC);
		SlickGridDAO<LocalAreaSubAreaCultura, LocalAreaSubAreaCulturaTO> dao = new SlickGridDAO<LocalAreaSubAreaCultura, LocalAreaSubAreaCulturaTO>(LocalAreaSubAreaCultura.class, command, slickGridLASAC);
		dao.save(ids);
		
		List<LocalAreaSubAreaCulturaTO> listTO = dao.getSavedSuccessList();
		List<LocalAreaSubAreaCulturaTO> removidos = dao.getDeletedSuccessList();
		
		listenerLASAC.atualizaItemsError(slickGridLASAC.getItensComErro());
		listenerLASAC.atualizaItemsRemovidos(removidos);
		listenerLASAC.atualizaItems(listTO);
		
	}

	// Validates the row's entity form before adding it; unlike addSubArea, idLocal is not stamped.
	@Override
	public void addCultura(LocalAreaSubAreaCulturaTO to) throws Exception {
		new LocalAreaSubAreaCulturaValidacao().isValid(to.toEntity());
		slickGridLASAC.addItem(to);
		listenerLASAC.atualizaItem(to);
		
	}

	@Override
	public void cancelarCultura(Long[] ids) throws Exception {
		slickGridLASAC.cancelar(ids, new SlickGridCancelCommand<LocalAreaSubAreaCulturaTO>(listenerLASAC));
	}

	// Deletes the crop in storage at once and drops it from the grid.
	@Override
	public void removerCultura(long id) throws Exception {
		ILocalAreaSubAreaCulturaDAO dao = (ILocalAreaSubAreaCulturaDAO) DAOFactory.getDao(LocalAreaSubAreaCultura.class);
		LocalAreaSubAreaCultura lasac = new LocalAreaSubAreaCultura();
		lasac.setPK(id);
		dao.remove(lasac);
		slickGridLASAC.remove(id);
	}

	// Always loads the first 25 crop rows of the sub-area and sends the total count separately.
	@Override
	public void getCulturas(long idLocalAreaSubArea) throws Exception {
		ILocalAreaSubAreaCulturaDAO lDao = (ILocalAreaSubAreaCulturaDAO) DAOFactory.getDao(LocalAreaSubAreaCultura.class);
		SearchReturn sr = lDao.getList(null, null, null, idLocalAreaSubArea, 0, 25, LocalAreaSubAreaCulturaTO.class);
		slickGridLASAC.addItens(sr.getList());
		listenerLASAC.atualizaItems(sr.getList());
		listenerLASAC.atualizaCount(sr.getCount().intValue());
		
	}

	// Sends the active crops as combos to the crop listener.
	@Override
	public void getCulturaCombo() throws Exception {
		ICulturaDAO cDao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);
		List<Cultura> list = cDao.getListAtivos();
		List<ComboTO> culturaList = new ArrayList<ComboTO>();
		for (Cultura ta : list) {
			culturaList.add(new ComboTO(ta.getPK(), ta.getDescricao()));
		}
		listenerLASAC.atualizaComboCultura(culturaList);
		
	}

	// Sends the active technology levels as combos to the crop listener.
	@Override
	public void getNivelTCombo() throws Exception {
		INivelTecnologicoDAO nDao = (INivelTecnologicoDAO) DAOFactory.getDao(NivelTecnologico.class);
		List<NivelTecnologico> list = nDao.getListAtivos();
		List<ComboTO> ntList = new ArrayList<ComboTO>();
		for (NivelTecnologico ta : list) {
			ntList.add(new ComboTO(ta.getPK(), ta.getDescricao()));
		}
		listenerLASAC.atualizaComboNivelTecnologico(ntList);
		
	}

	@Override
	public IEventDelegator<IReferenciaListener> getEventDelegatorReferenciaListener() {
		return (IEventDelegator<IReferenciaListener>) listenerReferencia;
	}

	// Saves the reference grid rows for the ids and reports failed, deleted and saved rows to the
	// reference listener.
	@Override
	public void saveReferencia(Long[] ids) throws Exception {
		SlickGridDAO<LocalReferencia, ReferenciaTO> dao = new ReferenciaSlickGridDAO(LocalReferencia.class, slickGridReferencia);
		dao.save(ids, new SlickGridSaveCommand<ReferenciaTO>(listenerReferencia));
		
		List<ReferenciaTO> listTO = dao.getSavedSuccessList();
		List<ReferenciaTO> removidos = dao.getDeletedSuccessList();
		
		listenerReferencia.atualizaItemsError(slickGridReferencia.getItensComErro());
		listenerReferencia.atualizaItemsRemovidos(removidos);
		listenerReferencia.atualizaItems(listTO);
		
	}

	// Stamps the grid's local and client ids, then checks, for every field the localreferencia
	// configuration marks required, the same-named declared field of the TO read by reflection.
	// Those values must be non-null, and non-empty except tiporeferencia. Any reflection failure
	// is printed and skips the remaining required checks. Business rules run next, and only then
	// is the row added.
	@Override
	public void addReferencia(ReferenciaTO to) throws Exception {
		to.setIdLocal(this.idLocal);
		to.setIdCliente(this.idCliente);
		new EntityValidatorTemplate() {
			
			@Override
			protected void configure (Object obj) {
				try {
					Map<String, CamposTO> dadosComissao = LocalFacade.this.getDado("localreferencia", null);
					for (Entry<String, CamposTO> entry : dadosComissao.entrySet()) {
						CamposTO campo = entry.getValue();
						if (campo.isObrigatorio()) {
							// getDeclaredField needs the configured field name to match a field
							// declared on the TO's class exactly, case included.
							Field field = obj.getClass().getDeclaredField(campo.getNomeCampo());
							field.setAccessible(true);
							if (!campo.getNomeCampo().equalsIgnoreCase("tiporeferencia")) {
								get(campo.getNomeCampo()).
									add(new NotNullValidator()).
									add(new NotEmptyStringValidator()).
									value(field.get(obj));
							} else {
								get(campo.getNomeCampo()).
									add(new NotNullValidator()).
									value(field.get(obj));
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.isValid(to);
		new LocalReferenciaValidacaoLogica().isValid(to.toEntity());
		slickGridReferencia.addItem(to);
		listenerReferencia.atualizaItem(to);
	}
	



	
	
	


	// Cancels pending changes for the ids through the grid, reporting to the reference listener.
	@Override
	public void cancelarReferencia(Long[] ids) throws Exception {
		slickGridReferencia.cancelar(ids, new SlickGridCancelCommand(listenerReferencia));
	}
	
	// Deletes in storage at once, and only when the localreferencia configuration permits
	// deletion; otherwise nothing happens.
	@Override
	public void removerReferencia(long id) throws Exception {
		if(permissoesReferencia().get("excluir")) {
			ILocalReferenciaDAO dao = DAOFactory.getDao(LocalReferencia.class);
			LocalReferencia lr = new LocalReferencia();
			lr.setPK(id);
			dao.remove(lr);
			slickGridReferencia.remove(id);
		}
	}

	// Records the client and local ids that addReferencia stamps later, then loads a page into the
	// grid and sends items and total count.
	@Override
	public void getListReferencia(long idCliente, long idLocal, int first, int rowsPg) throws Exception {
		this.idCliente = idCliente;
		this.idLocal = idLocal;
		ILocalReferenciaDAO dao = DAOFactory.getDao(LocalReferencia.class);
		SearchReturn sr = dao.getListReferencia(idCliente, idLocal, 
				first, rowsPg, ReferenciaTO.class);
		slickGridReferencia.addItens(sr.getList());
		listenerReferencia.atualizaItems(sr.getList());
		listenerReferencia.atualizaCount(sr.getCount().intValue());
	}

	
	// Creates the reference grid; it must run before the other reference grid calls.
	@Override
	public void dialogReferencia() {
		slickGridReferencia = new SlickGridComponent<ReferenciaTO>(
				LocalReferencia.class, ReferenciaTO.class);
	}

	// Sends reference types matching termo to the reference listener.
	@Override
	public void getTipoReferenciaList(String termo) throws Exception {
		listenerReferencia.atualizaComboTO(ModelUtil.configureComboToList(
				((ITipoReferenciaDAO)DAOFactory.getDao(TipoReferencia.class))
						.getListComboTO(termo, ComboTO.class), true, false));
	}
	
	public EventDelegatorFactory.IEventDelegator<IComissaoListener> getEventDelegatorComissaoListener() {
        return (EventDelegatorFactory.IEventDelegator<IComissaoListener>) listenerComissao;
	}

	// Refuses to save while the grid holds fewer items than the configured minimum, throwing
	// WSException with that minimum; the default of 0 never blocks. Then saves and reports failed,
	// deleted and saved rows.
	@Override
	public void saveComissao(Long[] ids) throws Exception {
		SlickGridDAO<Comissao, ComissaoLocalTO> dao = new ComissaoSlickGridDAO(Comissao.class, slickGridComissao);
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		int comissaoMinima = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_COMISSAO_QUANTIDADEMINIMA, 0);
		if(slickGridComissao.getItens().size() < comissaoMinima){
			throw new WSException(AppMessages.get("validation.comissao.minimo"), comissaoMinima);
		}
		dao.save(ids, new SlickGridSaveCommand(listenerComissao));
		List<ComissaoLocalTO> listTO = dao.getSavedSuccessList();
		List<ComissaoLocalTO> removidos = dao.getDeletedSuccessList();
		listenerComissao.atualizaItemsError(slickGridComissao.getItensComErro());
		listenerComissao.atualizaItemsRemovidos(removidos);
		listenerComissao.atualizaItems(listTO);
	}

	// Stamps local and client, then checks required fields by reflection like addReferencia, where
	// descricao must also be non-empty and carries the maximum-count check. Business rules run
	// next, and only then is the row added.
	@Override
	public void addComissao(ComissaoLocalTO to) throws Exception {
		to.setIdLocal(this.idLocal);
		to.setParceiro(new ComboTO(this.idCliente, ""));
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		final int comissaoMaxima = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_COMISSAO_QUANTIDADEMAXIMA, 1000);
		// A row with id 0 is new and counted on top of the existing ones.
		final int quantidadeComissao = getSlickComissaoSize(to.getId() == 0);
		EntityValidatorTemplate validator = new EntityValidatorTemplate() {
			@Override
			protected void configure(Object o) {
				try {
					// Any reflection failure aborts the rest of the configure step, the count
					// check included, and is only printed.
					Map<String, CamposTO> listaComissao = getDado("comissao", null);
					for (Map.Entry<String,CamposTO> entrys : listaComissao.entrySet()) {
						CamposTO campo = entrys.getValue();
						if(campo.isObrigatorio()) {
							Field field = o.getClass().getDeclaredField(campo.getNomeCampo());
							field.setAccessible(true);
							if(campo.getNomeCampo().equalsIgnoreCase("descricao")) {
								get(campo.getNomeCampo()).add(new NotNullValidator()).add(new NotEmptyStringValidator())
								.value(field.get(o));
							} else {
								get(campo.getNomeCampo()).add(new NotNullValidator())
								.value(field.get(o));
							}
						}
					}
					get("descricao")
					.add(new ValidarQuantidadeComissao().max(comissaoMaxima))
					.value(quantidadeComissao);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		validator.isValid(to);
		new ComissaoValidacaoLogica().isValid(to.toEntity());
		slickGridComissao.addItem(to);
		listenerComissao.atualizaItem(to);
	}
	
	// Counts current and modified ids as one set, so an id in both is counted once: items {1,2},
	// modified {2,5} and add true give 4.
	private int getSlickComissaoSize(boolean add) {
		Set<Long> ids = new HashSet<Long>();
		ids.addAll(slickGridComissao.getIdItens());
		for(Long id : slickGridComissao.getIdModificados()) {
			ids.add(id);
		}
		int size = ids.size();
		if(add) {
			++size;
		}
		return size;
	}

	@Override
	public void cancelarComissao(Long[] ids) throws Exception {
		slickGridComissao.cancelar(ids, new SlickGridCancelCommand(listenerComissao));
	}

	// Deletes in storage at once, and only when the commission configuration permits deletion.
	@Override
	public void removerComissao(long id) throws Exception {
		if(permissoesComissao().get("excluir")) {
			IComissaoDAO dao = DAOFactory.getDao(Comissao.class);
			Comissao c = new Comissao();
			c.setPK(id);
			dao.remove(c);
			slickGridComissao.remove(id);
		}
	}

	// Records the client and local ids that addComissao stamps later, then loads a page into the
	// grid.
	@Override
	public void getListComissao(long idCliente, long idLocal, int first, int rowsPg) throws Exception {
		this.idCliente = idCliente;
		this.idLocal = idLocal;
		IComissaoDAO dao = DAOFactory.getDao(Comissao.class);
		SearchReturn sr = dao.getListComissao(idCliente, idLocal, 
				first, rowsPg, ComissaoLocalTO.class);
		slickGridComissao.addItens(sr.getList());
		listenerComissao.atualizaItems(sr.getList());
		listenerComissao.atualizaCount(sr.getCount().intValue());
	}

	// Creates the commission grid; it must run before the other commission grid calls.
	@Override
	public void dialogComissao() {
		slickGridComissao = new SlickGridComponent<ComissaoLocalTO>(
				Comissao.class, ComissaoLocalTO.class);
	}
	
	// Branch combos of the grid's idLocal, sent through the commission listener.
	@Override
	public void getUnidadeList() throws Exception {
		listenerComissao.atualizaComboTO(ModelUtil.configureComboToList(
				((ILocalFilialDAO)DAOFactory.getDao(LocalFilial.class))
						.getListComboTO(idLocal), true, true));
	}

	// Users matching termo within the logged-in user's scope, sent through the commission
	// listener.
	@Override
	public void getProfissionalList(String termo) throws Exception {
		listenerComissao.atualizaComboTO(ModelUtil.configureComboToList(
				((IUsuarioDAO)DAOFactory.getDao(Usuario.class))
						.getListComboTO(termo, usuarioLogado, ComboTO.class), true, false));
	}

	// Also stores the configured fields for colunasReferencia, which is why it has to be called
	// first.
	@Override
	public Map<String, Boolean> permissoesReferencia() throws Exception {

		ConfigEntidadeEntityRepository repo = new ConfigEntidadeEntityRepository();
		ConfigEntidadeEntity e = repo.getEntity("localreferencia");
		this.camposReferencia = e.getCampos();
		return getPermissoes(e);
		
	}

	// Keys editar, cadastrar, visualizar and excluir; a null configuration gives an empty map.
	private Map<String, Boolean> getPermissoes(
			ConfigEntidadeEntity e) {
		
		Map<String, Boolean> permissoes = new HashMap<String, Boolean>();
		
		if(e != null) {
			permissoes.put("editar", e.isPermiteEditar());
			permissoes.put("cadastrar", e.isPermiteCadastrar());
			permissoes.put("visualizar", e.isPermiteVisualizar());
			permissoes.put("excluir", e.isPermiteExcluir());
		}
		
		return permissoes;
	
	}

	// Also stores the configured fields for colunasComissao.
	@Override
	public Map<String, Boolean> permissoesComissao() throws Exception {

		ConfigEntidadeEntityRepository repo = new ConfigEntidadeEntityRepository();
		ConfigEntidadeEntity e = repo.getEntity("comissao");
		this.camposComissao = e.getCampos();
		
		return getPermissoes(e);
	
	}
	
	@Override
	public Map<String, Boolean> colunasReferencia() throws Exception {
		return getPermissoesCampos(camposReferencia);
	}
	
	@Override
	public Map<String, Boolean> colunasComissao() throws Exception {
		
		return getPermissoesCampos(camposComissao);
	
	}

	// Three keys per field: field descricao yields descricao_cadastrar, descricao_editar and
	// descricao_visualizar.
	private Map<String, Boolean> getPermissoesCampos(
			List<ConfigEntidadeCampoVO> lista) {
		
		Map<String, Boolean> permissoes = new HashMap<String, Boolean>();
		
		if(lista != null) {
			for(ConfigEntidadeCampoVO campo : lista) {
				permissoes.put(campo.getNomeCampo() + "_cadastrar",
						campo.isPermiteCadastrar());
				permissoes.put(campo.getNomeCampo() + "_editar",
						campo.isPermiteEditar());
				permissoes.put(campo.getNomeCampo() + "_visualizar",
						campo.isPermiteVisualizar());
			}
		}
		
		return permissoes;
	
	}

	
	// Only when sim3g.cliente.novo.validarCNPJ is true, copies the form's e-mail TO into the
	// aggregate under its key. Any failure, a null or non-numeric key among them, is logged and
	// ignored, so the save goes on without the e-mail.
	private void alterarDadosLocal(LocalAggregate local,
			DadosCadastroTO dados) {
		EmailTO to;
		EmailVO emailVO;
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			if (getParam.getBoolean("sim3g.cliente.novo.validarCNPJ", false)) {
				CamposTO email = dados.getDado("local", "email");
				
				if(email!=null && email.getValue()!=null){
					to = (EmailTO) email.getValue();
					emailVO = getEmailVO(to);
					local.adicionaEmail(Integer.valueOf(to.getChave()), emailVO);
				}
			}
		} catch (Exception e) {
			Log.getLogger().error(e.getMessage());
		}
	}


	// Does nothing without a service; otherwise passes the logged user, client, the parceiro_cnpj
	// parameter, local and the fourteen custom values.
	public void persistirCamposAdicionaisCustomizadosWeb(String idCliente, String idLocal, IParams param,
            ContextoUsuario contextoUsuario, ICamposAdicionaisCustomService service) throws Exception {

		 long idUsuarioLogado = contextoUsuario.getUsuarioLogado().getPK();
		 if (service != null) {
			 String cnpj = param.getString("parceiro_cnpj");
			 service.persitirDadosCamposAdicionaisCustom(idUsuarioLogado, idCliente, cnpj, 
					 idLocal, paramsCamposAdicionaisParaPersistir(param));
		 }
	}	

    // Copies the fourteen custom parameters under their own names into the map.
    public Map<String, String> paramsCamposAdicionaisParaPersistir(IParams param){
		Map<String, String> dadosAdicionaisMap = new HashMap<String, String>();
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_1.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_1.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_2.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_2.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_3.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_3.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_4.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_4.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_5.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_5.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_6.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_6.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_7.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_7.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_8.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_8.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_9.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_9.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_10.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_10.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_11.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_11.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_12.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_12.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_13.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_13.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_14.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_14.getCampo()));
		return dadosAdicionaisMap;
	}

	// Makes the aggregate's phones match the given rows: each row is stored under its id, then ids
	// present before but missing from the rows are removed. Stored 1, 2, 3 with rows 2 and 4
	// leaves 2 and 4.
	@Override
	public void setTelefones(List<TableTO> telefones) throws Exception {
		Set<Long> remover = notIn(getIdsTableTO(getTelefones()), getIdsTableTO(telefones));
		for (TableTO tableTO : telefones) {
			TelefoneTO to = getTOFromTableTO(tableTO);
			local.adicionaTelefone(Integer.valueOf(tableTO.getId()),
					getTelefoneVO(to));
		}
		for(Long id : remover) {
			local.removeTelefone(id.intValue());
		}
	}

	// Ids of ids1 that are not present in ids2
	private Set<Long> notIn(Set<Long> ids1, Set<Long> ids2) {
		// Each id is added and then removed when found in ids2, so {1,2,3} against {2} gives
		// {1,3}.
		Set<Long> ids = new HashSet<Long>();
		for (Long id1 : ids1) {
			ids.add(id1);
			for(Long id2 : ids2) {
				if(id1.equals(id2)) {
					ids.remove(id1);
				}
			}
		}
		return ids;
	}

	// Every row id must parse as a long.
	private Set<Long> getIdsTableTO(List<TableTO> telefones) {
		Set<Long> ids = new HashSet<Long>();
		for(TableTO table : telefones) {
			ids.add(Long.valueOf(table.getId()));
		}
		return ids;
	}

	// Reads the columns in the order getTelefones writes them; the row id serves as both key and
	// pk, and the default-flag column must hold a Byte.
	private TelefoneTO getTOFromTableTO(TableTO tableTO) {
		Long id = Long.valueOf(tableTO.getId());
		String numeroTelefone = (String) tableTO.getColuna(0);
		Byte idnPadrao = (Byte) tableTO.getColuna(1);
		String operadora = (String) tableTO.getColuna(2);
		String observacao = (String) tableTO.getColuna(3);
		ComboTO tipoTelefone = (ComboTO) tableTO.getColuna(4);
		TelefoneTO to = new TelefoneTO();
		to.setChave(id.toString());
		to.setPk(id);
		to.setTelefone(numeroTelefone);
		to.setIdnPadrao(idnPadrao == 1);
		to.setOperadora(operadora);
		to.setObservacao(observacao);
		to.setTipoTelefone(tipoTelefone);
		return to;
	}

	@Override
	public void setUsuarioLogado(Usuario usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}

	private IDadoPessoalAcessoLoggerService getDadoPessoalAcessoLoggerService(){
		return ServiceManager.get(IDadoPessoalAcessoLoggerService.class);
	}

	// Checks only the first partner linked to the location; a location without a partner is not
	// "PF".
	@Override
	public boolean isLocalPf(long idLocal) throws DAOException {
		List<ParceiroLocal> list = ParceiroLocalQueryBuilder.and()
				.field("local.idLocal", idLocal).getLista();
		boolean z;
		if(list.isEmpty()) {
			z = false;
		} else {
			Parceiro p = list.get(0).getParceiro();
			z = p.getSglTipoPessoa().equals("PF");
		}
		
		return z;
	}
    
	// Resets the selection along with the phones so the next add is treated as new.
	@Override
	public void  removerTelefones(){
		telefoneSelecionado = 0;
	    this.local.removerTelefones();
	}
	
	// Resets the selection along with the e-mails so the next add is treated as new.
	public void  removerEmails(){
		emailSelecionado = 0;
	    this.local.removerEmails();
	}

	// Addresses in the aggregate map's iteration order.
	@Override
	public List<String>  getEmailStringList(){
		List<String> retorno = new ArrayList<String>();
		for(EmailVO emailVO : this.local.getEmails().values()){
			retorno.add(emailVO.getEmail());
		}
		return retorno;
	}
	
	// Numbers in the aggregate map's iteration order, as stored.
	@Override
	public List<String> getTelefoneStringList(){
		List<String> retorno = new ArrayList<String>();
		for(TelefoneVO telefoneVO : this.local.getTelefones().values()){
			retorno.add(telefoneVO.getTelefone());
		}
		return retorno;
	}
}
