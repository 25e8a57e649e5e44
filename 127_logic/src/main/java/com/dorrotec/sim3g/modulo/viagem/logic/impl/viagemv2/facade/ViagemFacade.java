/*
 * Drives the trip (Viagem) registration screens. One instance keeps a current Viagem, set by
 * carregarViagem, gravarViagem or getDadosIniciaisViagemTO, and nearly every section method reads
 * or writes that trip, so one of those must run first. Each child section (clients, advances,
 * attendances, expenses and their attachments, routes, fiscal notes) pairs a SlickGridComponent
 * that buffers unsaved rows with an event-delegator listener that receives every list, item and
 * count the facade produces. The grid flow is: getList, add, save with ids, cancel, remove. A
 * second flow of getXxxTO, gravarXxx and removerXxx methods writes straight through the DAOs and
 * then clears the trip's finalized flag, so any change reopens a finalized trip until
 * finalizarViagem runs again. Search, approval and deletion work on trip ids rather than the
 * current trip, and getResumo turns the trip's children into money and kilometre summary strings.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.facade;

import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.dao.api.ITabelaKmDAO;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.dao.api.ITipoDespesaDAO;
import com.dorrotec.sim3g.dao.api.ITipoDespesaParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoPavimentacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoViagemDAO;
import com.dorrotec.sim3g.dao.api.IVeiculoDAO;
import com.dorrotec.sim3g.dao.api.IViagemAdiantamentoDAO;
import com.dorrotec.sim3g.dao.api.IViagemAnexoDAO;
import com.dorrotec.sim3g.dao.api.IViagemDAO;
import com.dorrotec.sim3g.dao.api.IViagemDespesaAnexoDAO;
import com.dorrotec.sim3g.dao.api.IViagemDespesaDAO;
import com.dorrotec.sim3g.dao.api.IViagemMotivoDAO;
import com.dorrotec.sim3g.dao.api.IViagemNotaFiscalDAO;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.dao.api.IViagemUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IViagemVinculoDAO;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoDespesaParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.entity.api.model.ViagemAnexo;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesaAnexo;
import com.dorrotec.sim3g.entity.api.model.ViagemMotivo;
import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.entity.api.model.ViagemUsuario;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.BuscasAtendimento;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.LocalFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.query.BuscasFilial;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.ControleAcesso;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.query.BuscasUsuario;
import com.dorrotec.sim3g.modulo.viagem.api.facade.INumeroViagemService;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemAdiantamentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemAtendimentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemClienteListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemDespesaAnexoListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemDespesaListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemDetalhesListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemInformacaoFiscalListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemPercursoListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemPesquisaListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.DadosViagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAnexoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaAnexoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemInformacaoFiscalTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPercursoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaDadosSelecionadosTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemAdiantamentoValidacaoLogica;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemClienteValidacaoLogica;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemDespesaValidacaoLogica;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemInformacaoFiscalValidacaoLogica;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemPercursoValidacaoLogica;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemValidacaoLogica;
import com.dorrotec.sim3g.modulo.viagem.logic.api.motivo.MotivoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.api.motivo.MotivoEntityRepository;
import com.dorrotec.sim3g.modulo.viagem.logic.api.motivo.query.MotivoQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.query.BuscasTipoCobranca;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.query.TipoCobrancaQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.query.BuscasTipoDespesa;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.query.TipoDespesaQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.query.BuscasTipoPavimentacao;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.query.TipoPavimentacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.query.BuscasTipoViagem;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.query.TipoViagemQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.model.VeiculoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.query.BuscasVeiculo;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.query.VeiculoQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.query.BuscasViagem;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.query.ViagemQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.query.ViagemPercursoQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.model.ViagemEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.model.ViagemEntityFactory;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.model.ViagemEntityRepository;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.query.ViagemVinculoQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.slickgriddao.ViagemAdiantamentoSlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.slickgriddao.ViagemClienteSlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.slickgriddao.ViagemDespesaSlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.slickgriddao.ViagemInformacaoFiscalSlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.slickgriddao.ViagemPercursoSlickGridDAO;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.AmbienteService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.date.MathDate;
import com.dorrotec.util.api.exception.AccessDeniedException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.UsuarioLogadoTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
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

/**
 * Facade controller do cadastro de viagens.
 */
public class ViagemFacade implements IViagemFacade {

	/**
	 * Page size used only by the short getList overload, which always asks for rows starting at 0;
	 * with 25 the first call loads at most rows 0 to 24.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Current trip shared by almost every method. It starts null, so methods that call
	 * getViagem().getX() without a null check throw until carregarViagem, gravarViagem or
	 * getDadosIniciaisViagemTO has set it; several list methods fall back to id 0 instead.
	 */
	private Viagem viagem = null;
	private List<File> fileList = new ArrayList<File>(0);
	/**
	 * Cache of the current trip's attachment TOs keyed by attachment id. getViagemAnexoList
	 * rebuilds it, adicionarViagemAnexo and removerViagemAnexo keep it in step, and
	 * idViagemAnexoCarregada records which trip it belongs to.
	 */
	private Map<Long, ViagemAnexoTO> mapViagemAnexo = new HashMap<Long, ViagemAnexoTO>(0);
	/**
	 * Same kind of cache as mapViagemAnexo, but for the attachments of one expense, whose id is
	 * held in idViagemDespesaAnexoCarregada.
	 */
	private Map<Long, ViagemAnexoTO> mapViagemDespesaAnexo = new HashMap<Long, ViagemAnexoTO>(0);
	/**
	 * Trip id whose attachments fill mapViagemAnexo. Null means nothing has been loaded yet, which
	 * forces the next getViagemAnexoList to rebuild the cache.
	 */
	private Long idViagemAnexoCarregada = null;
	/**
	 * Expense id whose attachments fill mapViagemDespesaAnexo. adicionarViagemDespesaAnexo updates
	 * the cache only when its expense id matches this value.
	 */
	private Long idViagemDespesaAnexoCarregada = null;

	/*** Listener e SlickGrid ***/
	private IViagemListener listener = EventDelegatorFactory.createEventDelegator(IViagemListener.class);
	/**
	 * Grid for the trip list itself, mapping ViagemTO rows to the Viagem entity. Only the unpaged
	 * getList overload fills it, and cancelar, addViagem and removeViagem work on its rows.
	 */
	private SlickGridComponent<ViagemTO> slickGrid = new SlickGridComponent<ViagemTO>(Viagem.class, ViagemTO.class);

	/**
	 * Each listener below is a delegator built from its interface by EventDelegatorFactory.
	 * Methods call it as if it were a single listener, and the matching getEventDelegatorXxx hands
	 * out the same object so the screen can register real listeners behind it. The grid beside it
	 * holds that section's rows.
	 */
	private IViagemInformacaoFiscalListener listenerInformacaoFiscal = EventDelegatorFactory.createEventDelegator(IViagemInformacaoFiscalListener.class);
	private SlickGridComponent<ViagemInformacaoFiscalTO> slickGridInformacaoFiscal = new SlickGridComponent<ViagemInformacaoFiscalTO>(ViagemNotaFiscal.class,
			ViagemInformacaoFiscalTO.class);

	private IViagemClienteListener listenerCliente = EventDelegatorFactory.createEventDelegator(IViagemClienteListener.class);
	/**
	 * Client rows are stored as ViagemVinculo links. A single link can carry a partner, a local
	 * and a contact.
	 */
	private SlickGridComponent<ViagemClienteTO> slickGridCliente = new SlickGridComponent<ViagemClienteTO>(ViagemVinculo.class, ViagemClienteTO.class);

	private IViagemAdiantamentoListener listenerAdiantamento = EventDelegatorFactory.createEventDelegator(IViagemAdiantamentoListener.class);
	private SlickGridComponent<ViagemAdiantamentoTO> slickGridAdiantamento = new SlickGridComponent<ViagemAdiantamentoTO>(ViagemAdiantamento.class,
			ViagemAdiantamentoTO.class);

	/**
	 * Grid and listener for the attendances already tied to the current trip.
	 */
	private IViagemAtendimentoListener listenerAtendimento = EventDelegatorFactory.createEventDelegator(IViagemAtendimentoListener.class);
	private SlickGridComponent<ViagemAtendimentoTO> slickGridAtendimento = new SlickGridComponent<ViagemAtendimentoTO>(Atendimento.class, ViagemAtendimentoTO.class);

	/**
	 * Second attendance pair, kept apart from the first so the list of candidates offered for
	 * linking does not mix with the list of attendances already linked.
	 */
	private IViagemAtendimentoListener listenerAtendimentoAdicionar = EventDelegatorFactory.createEventDelegator(IViagemAtendimentoListener.class);
	private SlickGridComponent<ViagemAtendimentoTO> slickGridAtendimentoAdicionar = new SlickGridComponent<ViagemAtendimentoTO>(Atendimento.class, ViagemAtendimentoTO.class);

	private IViagemDespesaListener listenerDespesa = EventDelegatorFactory.createEventDelegator(IViagemDespesaListener.class);
	/**
	 * Expense rows; addDespesa runs each row through atualizarViagemDespesaTO before buffering it.
	 */
	private SlickGridComponent<ViagemDespesaTO> slickGridDespesa = new SlickGridComponent<ViagemDespesaTO>(ViagemDespesa.class, ViagemDespesaTO.class);

	private IViagemDespesaAnexoListener listenerDespesaAnexo = EventDelegatorFactory.createEventDelegator(IViagemDespesaAnexoListener.class);
	/**
	 * Attachment rows of one expense; getListDespesaAnexo fills it for a given expense id.
	 */
	private SlickGridComponent<ViagemDespesaAnexoTO> slickGridDespesaAnexo = new SlickGridComponent<ViagemDespesaAnexoTO>(ViagemDespesaAnexo.class, ViagemDespesaAnexoTO.class);

	private IViagemPercursoListener listenerPercurso = EventDelegatorFactory.createEventDelegator(IViagemPercursoListener.class);
	/**
	 * Route rows; addPercurso derives km and value through atualizarViagemPercursoTO before
	 * buffering.
	 */
	private SlickGridComponent<ViagemPercursoTO> slickGridPercurso = new SlickGridComponent<ViagemPercursoTO>(ViagemPercurso.class, ViagemPercursoTO.class);

	/**
	 * The search and detail listeners have no grid. Screens attach to them through
	 * adicionarListener, adicionarListenerDetalhes and their remover counterparts, and the detail
	 * flow pushes whole lists or removed ids to them.
	 */
	private IViagemPesquisaListener listenerPesquisa = EventDelegatorFactory.createEventDelegator(IViagemPesquisaListener.class);
	private IViagemDetalhesListener listenerDetalhes = EventDelegatorFactory.createEventDelegator(IViagemDetalhesListener.class);

	/*** Campos Datas de consulta ***/
	private Date dataSaida;
	/**
	 * These four fields remember the last non-null departure and arrival window given to
	 * getListAtendimentoAdicionar. Later calls that pass null, such as page changes, reuse the
	 * earlier window.
	 */
	private Date dataChegada;
	private String horaSaida;
	private String horaChegada;

	/**
	 * Fixed when the facade is built, from the user in the thread-local context at that moment.
	 * Permission checks and the search defaults use this identity, not the user of later calls.
	 */
	private Identity<UsuarioEntity> usuarioLogado = Identity.createFrom(Sim3gThreadLocal.getUsuario().getIdUsuario());

	/**
	 * Método usado como callback
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IViagemListener> getEventDelegator() {
		// The delegator returned by EventDelegatorFactory also implements IEventDelegator, so this
		// raw cast exposes the same object for listener registration.
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	/**
	 * Obtem uma Lista de Viagens conforme o Id do Usuario
	 */
	@Override
	public void getList(Long idUsuario) throws Exception {
		// Passes null for the client, finalized, status and period filters. It shares the
		// grid-filling path below.
		getList(idUsuario, null, null, null, null, null);
	}

	/**
	 * Obtem uma Lista de Viagens conforme o Id do Usuario
	 */
	@Override
	public void getList(Long idUsuario, Long idCliente, Byte[] idnCadastroFinalizado, Long[] idsSituacaoAprovacao,
						Date periodoDe, Date periodoAte) throws Exception {

		// Unlike the paged overload, this one fixes the page to row 0 with defaultRowsPg rows and
		// leaves the professional, filial, origin and trip-number filters null.
		SearchReturn sr = getTOList(idUsuario, null, null, null, idsSituacaoAprovacao, null, periodoDe, periodoAte, null, idnCadastroFinalizado, idCliente, 0, defaultRowsPg);
		// The rows go into the grid before the listener hears of them, so later save or cancel
		// calls can find them by id.
		slickGrid.addItens(sr.getList());
		listener.atualizaItems(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
	}

	/**
	 * Obtem Lista de Viagens conforme o Id do Usuario e outro parâmetros Associados ao Profissional.
	 */
	@Override
	public void getList(Long idUsuario, String termo, Long[] profissional, Long[] localFilial, Long[] idsSituacaoAprovacao, Long[] idsSglOrigem,
			Date periodoDe, Date periodoAte, String numeroViagem, Byte[] idnCadastroFinalizado, Long idCliente,int first, int rowsPg) throws Exception {

		// This paged overload only notifies the listener and never touches slickGrid, so rows
		// found here cannot be cancelled through cancelar.
		SearchReturn sr = getTOList(idUsuario, termo, profissional, localFilial, idsSituacaoAprovacao, idsSglOrigem, periodoDe, periodoAte, numeroViagem, idnCadastroFinalizado,idCliente, first, rowsPg);
		listener.atualizaItems(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
	}

	/**
	 * Obtem Lista de Viagens conforme o Id do Usuario e outro parâmetros Associados ao Profissional.
	 */
	private SearchReturn getTOList(Long idUsuario, String termo, Long[] usuario, Long[] local, Long[] idsSituacaoAprovacao, Long[] idsSglOrigem,
			Date periodoDe, Date periodoAte, String numeroViagem, Byte[] idnCadastroFinalizado,Long idCliente, int first, int rowsPg) throws Exception {
		// Runs the filtered DAO search for one page of ViagemTO plus the total count, then fills
		// two computed columns on each row.
		IViagemDAO dao = DAOFactory.getDao(Viagem.class);
		SearchReturn sr = dao.getList(idUsuario, termo, usuario, local, idsSituacaoAprovacao, idsSglOrigem, periodoDe, periodoAte, numeroViagem, idnCadastroFinalizado,idCliente, first, rowsPg, ViagemTO.class);
		// Both enrichments issue one query per row, so a page of 25 trips costs 50 extra queries.
		// Each returns the same list after changing its rows in place.
		sr.setList(calculaKmPercorridaViagem(sr.getList()));
		sr.setList(calculaNumeroAtendimentos(sr.getList()));
		return sr;

	}

	@Override
	public Long buscaTipoSitAprovId(String tipoSit) throws DAOException {
		// Returns null rather than failing when no status carries the given sigla.
		ITipoSituacaoAprovacaoDAO dao = DAOFactory.getDao(TipoSituacaoAprovacao.class);
		TipoSituacaoAprovacao tipoSitAprov = dao.buscaPorSigla(tipoSit);
		return tipoSitAprov != null ? tipoSitAprov.getIdTipoSituacaoAprovacao() : null;
	}

	/**
	 * Obtem a distância(km) total percorrida por cada viagem em uma lista de {@link ViagemTO}.
	 *
	 * @param list
	 *            Lista de {@link ViagemTO}
	 * @return Lista de {@link ViagemTO}
	 * @throws DAOException
	 */
	public List<ViagemTO> calculaKmPercorridaViagem(List<ViagemTO> list) throws DAOException {
		// For each row the reused Viagem key gets the row's id, its routes are read, and their
		// kmPercurso values are added into a long. Routes of 120 and 35 km give "155", and a trip
		// with no routes gives "0". The column is stored as a string.
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IViagemPercursoDAO dao = fcty.getDaoByEntity(ViagemPercurso.class);
		long soma;
		List<ViagemPercurso> viagemPercurso;
		ViagemPercurso vp;
		Iterator<ViagemPercurso> it2;
		// This instance only carries a primary key for buscaPorViagem and is reset for each row.
		// It is never persisted.
		Viagem viagem = new Viagem();
		for (Iterator<ViagemTO> it = list.iterator(); it.hasNext();) {
			ViagemTO to = it.next();
			viagem.setPK(to.getId());
			viagemPercurso = dao.buscaPorViagem(viagem);
			soma = 0;
			for (it2 = viagemPercurso.iterator(); it2.hasNext();) {
				vp = it2.next();
				soma += vp.getKmPercurso();
			}
			to.setKmPercurso(String.valueOf(soma));
		}
		return list;
	}

	/**
	 * Obtem a quantidade de atendimentos de cada viagem em uma lista de {@link ViagemTO}.
	 *
	 * @param list
	 *            Lista de {@link ViagemTO}
	 * @return Lista de {@link ViagemTO}
	 * @throws DAOException
	 */
	private List<ViagemTO> calculaNumeroAtendimentos(List<ViagemTO> list) throws DAOException {
		// Asks the attendance DAO for a count per trip id. A null count is shown as "0", so the
		// column is never empty.
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IAtendimentoDAO dao = fcty.getDaoByEntity(Atendimento.class);
		for (Iterator<ViagemTO> it = list.iterator(); it.hasNext();) {
			ViagemTO to = it.next();
			Long quantidade = dao.getQuantidadeAtendimentosPorViagem(to.getId());
			to.setNumeroAtendimentos(String.valueOf(quantidade != null ? quantidade : 0));
		}
		return list;
	}

	/**
	 * Cancela as alterações realizadas na lista de viagens.
	 *
	 * @param ids
	 *            - Ids dos itens a cancelar
	 */
	@Override
	public void cancelar(Long[] ids) throws Exception {
		// Buffered trip rows with these ids go back to their last loaded state, and the cancel
		// command reports the change to the trip listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public long gravarViagem(DadosViagemTO dadosSelecionadosTO) throws Exception {
		// The form data is validated before any entity is built, so a rejected form creates and
		// stores nothing.
		new ViagemValidacaoLogica().isValid(dadosSelecionadosTO.toViagemCadastroTO());

		ViagemEntityRepository repo = new ViagemEntityRepository();
		// A new entity from the factory is filled from the TO and stored by the repository. The
		// Viagem the repository then holds becomes the current trip, and its generated id is
		// returned.
		ViagemEntity viagemEntity = new ViagemEntityFactory().createNew();
		viagemEntity.toViagemEntity(dadosSelecionadosTO);
		repo.add(viagemEntity);
		setViagem(repo.getViagem());
		return getViagem().getIdViagem();
	}

	/**
	 * Método responsável por finalizar uma viagem, definindo o status como cadastro finalizado.
	 * @throws Exception
	 */
	@Override
	public void finalizarViagem() throws Exception {
		// The "PD" status is looked up first. If it is missing, a DAOException is thrown before
		// the current trip is changed.
		ITipoSituacaoAprovacaoDAO tpaDAO = DAOFactory.getDao(TipoSituacaoAprovacao.class);
		String sglPendente = "PD";
		TipoSituacaoAprovacao tipoSituacaoAprovacaoPendente = tpaDAO.buscaPorSigla(sglPendente);
		if (tipoSituacaoAprovacaoPendente == null) {
			throw new DAOException("Não é possível finalizar a viagem pois não existe um registro de "+ TipoSituacaoAprovacao.class.getSimpleName() +" com "
					+ TipoSituacaoAprovacao.SglTipoSituacaoAprovacao.class.getSimpleName() + " == " + sglPendente);

		}
		// Marks the current trip finalized with flag 1 and the "PD" status, then persists it. This
		// needs a current trip; the detail write methods later set the flag back to 0.
		getViagem().setIdnCadastroFinalizado((byte) 1);
		getViagem().setTipoSituacaoAprovacao(tipoSituacaoAprovacaoPendente);
		DAOFactory.getDao(Viagem.class).persist(getViagem());
	}

	/**
	 * Adiciona os dados da viagem para a lista.
	 *
	 * @param to
	 */
	@Override
	public void addViagem(ViagemTO to) throws Exception {
		// Only buffers the row and notifies the listener; nothing is written until the grid is
		// saved.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Método que remove uma viagem.
	 *
	 * @param id
	 * -pk
	 */
	@Override
	public void removeViagem(Long id) throws Exception {
		// The delete runs in its own transaction, and any exception rolls it back before being
		// rethrown. The grid row is removed only after the commit, so a refused or failed delete
		// leaves the row in place.
		try{
			DAOFactory.getFactory().beginTransaction();
			deleteViagem(id);
			DAOFactory.getFactory().commitTransaction();
		}catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		slickGrid.remove(id);
	}

	@Override
	public void aprovar(Set<Long> id, Date data, String observacao) throws Exception {

		// Approves every id inside one transaction, so one failing trip rolls back all of them.
		// Each trip gets the thread-local user, the given date and note, and the "AP" status.
		try {
			Usuario usuario = Sim3gThreadLocal.getUsuario();
			DAOFactory.getFactory().beginTransaction();
			for (Iterator iterator = id.iterator(); iterator.hasNext();) {
				Long idViagem = (Long) iterator.next();
				IViagemDAO dao = DAOFactory.getDao(Viagem.class);
				Viagem viagem = dao.findByPk(idViagem);
				IDAOFactoryService daoFactory = DAOFactory.getFactory();
				// The status entity is fetched again on each pass of the loop, so every trip in
				// the set receives the same "AP" record.
				TipoSituacaoAprovacao tipoSituacaoAprovacaoAprovada = ((ITipoSituacaoAprovacaoDAO) daoFactory.getDaoByEntity(
						TipoSituacaoAprovacao.class)).buscaPorSigla("AP");
				viagem.setUsuarioAprovacao(usuario);
				viagem.setDataAprovacao(data);
				viagem.setObservacaoAprovacao(observacao);
				viagem.setTipoSituacaoAprovacao(tipoSituacaoAprovacaoAprovada);
				dao.persist(viagem);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public void reprovar(Set<Long> id, Date data, String observacao) throws Exception {
		// Same flow as aprovar inside one transaction, but the status is "RP".
		try {
			Usuario usuario = Sim3gThreadLocal.getUsuario();
			DAOFactory.getFactory().beginTransaction();

			for (Iterator iterator = id.iterator(); iterator.hasNext();) {
				Long idViagem = (Long) iterator.next();

				IViagemDAO dao = DAOFactory.getDao(Viagem.class);
				Viagem viagem = dao.findByPk(idViagem);
				IDAOFactoryService daoFactory = DAOFactory.getFactory();
				TipoSituacaoAprovacao tipoSituacaoAprovacaoReprovada = ((ITipoSituacaoAprovacaoDAO) daoFactory.getDaoByEntity(
						TipoSituacaoAprovacao.class)).buscaPorSigla("RP");
				viagem.setUsuarioAprovacao(usuario);
				viagem.setDataAprovacao(data);
				viagem.setObservacaoAprovacao(observacao);
				viagem.setTipoSituacaoAprovacao(tipoSituacaoAprovacaoReprovada);
				// Besides the "RP" status, rejection also clears the finalized flag, so the trip
				// goes back to an unfinished state.
				viagem.setIdnCadastroFinalizado((byte) 0);
				dao.persist(viagem);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public DadosViagemTO getDadosIniciaisViagemTO(Usuario usuario) throws Exception {
		// Builds the form data for the registration screen. With a current trip it copies that
		// trip's fields and decides editability; without one it installs a new empty Viagem with
		// defaults for the given user. Both paths then make sure a trip number exists and finish
		// through getResumo.
		DadosViagemTO dados = new DadosViagemTO();
		AmbienteService ambiente = (AmbienteService) ServiceManager.get(IAmbienteService.class);
		Identity<UsuarioEntity> usuarioIdentity = Identity.createFrom(usuario.getIdUsuario());
		// The user's default active filial. Only the new-trip branch uses it.
		Local unidade = (Local) BuscasFilial.buscarPorUsuarioEIdnPadraoEAtivos(usuarioIdentity).getUniqueResult(false, true, false);
		boolean isWeb = ambiente.isWeb();

		if(getViagem() != null) {
			long idViagem = getViagem().getIdViagem();
			dados.setIdViagem(idViagem);
			// Reads the field directly; it is the same object getViagem() returns.
			dados.setNumeroViagem(viagem.getNumeroViagem());
			// Only the byte value 1 counts as finalized; any other value leaves the form
			// unfinished.
			dados.setCadastroFinalizado(viagem.getIdnCadastroFinalizado() == 1);

			String sglPendente = "PD";
			String sglAprovada = "AP";

			Boolean possuiPermissaoEditar = permiteRegraAcesso("regra.acesso.viagem.editaroutroambiente");
			String sglViagem = viagem.getTipoSituacaoAprovacao() != null ? viagem.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao() : null;

			// Rules are tried in order. A finalized trip in status "PD" or "AP" is never editable.
			// Otherwise a user holding the edit rule may edit an unfinished trip. Otherwise, on
			// the web, a trip whose origin is not WEB is locked. If none applies, setEditavel is
			// not called and the DTO's own default stands. A finalized "RP" trip from ANDROID
			// opened on the web by a user without the rule ends locked by the third rule.
			if(dados.isCadastroFinalizado() && sglViagem != null && (sglViagem.equals(sglPendente) || sglViagem.equals(sglAprovada))) {
				dados.setEditavel(false);
			} else if(possuiPermissaoEditar && !dados.isCadastroFinalizado()) {
				dados.setEditavel(true);
			} else if(isWeb && !viagem.getSglOrigem().equals(EOrigem.WEB.toString())) {
				dados.setEditavel(false);
			}

			// Professional and filial are copied only when present, and their ids go out as
			// strings, as the form fields expect.
			if(viagem.getUsuarioProfissional() != null) {
				dados.setUsuarioProfissional(viagem.getUsuarioProfissional().getNome());
				dados.setIdUsuarioProfissional(String.valueOf(viagem.getUsuarioProfissional().getPK()));
			}

			if(viagem.getLocalFilial() != null) {
				dados.setLocalFilial(viagem.getLocalFilial().getDescricao());
				dados.setIdLocalFilial(String.valueOf(viagem.getLocalFilial().getPK()));
			}

			// Partner, other-professional and reason ids are read by trip id through three
			// separate DAO queries, not from the loaded entity's collections.
			IViagemVinculoDAO daoVV = DAOFactory.getDao(ViagemVinculo.class);
			Set<Long> idsParceiros = daoVV.getParceiros(idViagem);
			dados.setIdsParceiros(idsParceiros);

			IViagemUsuarioDAO daoVU = DAOFactory.getDao(ViagemUsuario.class);
			Set<Long> idsOutrosProfissionais = daoVU.getUsuarios(idViagem);
			dados.setIdsOutrosProfissionais(idsOutrosProfissionais);

			IViagemMotivoDAO daoMO = DAOFactory.getDao(ViagemMotivo.class);
			Set<Long> idsMotivos = daoMO.getMotivos(idViagem);
			dados.setIdsMotivos(idsMotivos);

			dados.setDataChegada(viagem.getDataChegada());
			dados.setDataSaida(viagem.getDataSaida());
			dados.setHoraSaida(viagem.getHoraSaida());
			dados.setHoraChegada(viagem.getHoraChegada());
			dados.setOrigem(viagem.getOrigem());
			dados.setDestino(viagem.getDestino());
			// The three "por conta" byte flags become booleans that are true only for the value 1.
			dados.setPorContaCliente(viagem.getIdnPorContaCliente() == 1);
			dados.setPorContaProfissional(viagem.getIdnPorContaProfissional() == 1);
			dados.setPorContaUnidade(viagem.getIdnPorContaUnidade() == 1);
			dados.setObservacao(viagem.getObservacao());
			dados.setViagemAnexoList(viagem.getViagemAnexoList());
			dados.setSglOrigem(viagem.getSglOrigem());
		} else {
			// A fresh, unsaved Viagem becomes the current trip, so the number assignment below and
			// later section methods have a target. The form defaults to the calling user as
			// professional, the default unit when one exists, and the current time as departure
			// hour.
			setViagem(new Viagem());
			dados.setUsuarioProfissional(usuario.getNome());
			dados.setIdUsuarioProfissional(String.valueOf(usuario.getPK()));

			if(unidade != null) {
				dados.setIdLocalFilial(String.valueOf(unidade.getIdLocal()));
			}

			dados.setHoraSaida(TimeUtils.newTime());
		}
		// A number is drawn from INumeroViagemService, keyed by the user's PK, only when the
		// current trip has none or an empty one. It is only set on the in-memory trip here and not
		// persisted.
		if(getViagem().getNumeroViagem() == null || getViagem().getNumeroViagem().isEmpty() ) {
			INumeroViagemService numeroViagemService = ServiceManager.get(INumeroViagemService.class);
			String numeroViagem = numeroViagemService.getProximo(usuario.getPK());
			getViagem().setNumeroViagem(numeroViagem);
		}
		dados.setNumeroViagem(getViagem().getNumeroViagem());
		return getResumo(dados);
	}

	private boolean permiteRegraAcesso(String regra) throws WSException {
		// Turns the access check into a boolean. A normal return from validarPermissaoUsuarioRegra
		// means allowed, and a WSException means not allowed. The check uses usuarioLogado
		// captured when the facade was built.
		boolean permitido = false;

		try {
			ControleAcesso.validarPermissaoUsuarioRegra(usuarioLogado, regra);
			permitido = true;
		} catch (WSException e) {
			//Usuário não possui permissão
		}

		return permitido;
	}

	@Override
	public Local getFilialPadrao(long idUsuario) throws DAOException {
		// Same query getDadosIniciaisViagemTO uses: the single active default filial of the user,
		// or null when there is none.
		Identity<UsuarioEntity> usuarioIdentity = Identity.createFrom(idUsuario);
		return (Local) BuscasFilial.buscarPorUsuarioEIdnPadraoEAtivos(usuarioIdentity).getUniqueResult(false, true, false);
	}

	@Override
	public List<ComboTO> getFilialList(long idUsuario) throws DAOException {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		// Lists the user's active filiais as combo entries, formatted by
		// ModelUtil.configureComboToList.
		return ModelUtil.configureComboToList(BuscasFilial.buscarPorUsuarioEAtivos(usuario, true).getComboList(), true, true);
	}

	@Override
	public void validarViagensNaoFinalizadas(Usuario usuario) throws LogicException, Exception {
		// Tratando o parâmetro para verificar se o usuário pode cadastrar nova viagem
		// mesmo se a anterior não estiver finalizada
		boolean sim3gViagemCadastroNovasemfinalizaranterior = ServiceManager.get(IGetParam.class).getBoolean(
				"sim3g.viagem.cadastro.idnpermitenovasemfinalizaranterior", true);

		// The parameter defaults to true, so the check runs only when it is explicitly false. In
		// that case the first trip of the user whose finalized flag is not 1 raises a
		// LogicException wrapping an access-denied key.
		if (!sim3gViagemCadastroNovasemfinalizaranterior) {

			// The trip list is read from the entity returned by RecarregaEntidadeBO, not from the
			// instance passed in.
			Usuario usuario1 = (Usuario) RecarregaEntidadeBO.recarregaEntidade(usuario);

			for (Iterator<?> iterator = usuario1.getViagemList().iterator(); iterator.hasNext();) {
				Viagem viagem1 = (Viagem) iterator.next();
				if (viagem1.getIdnCadastroFinalizado() != 1) {
					throw new LogicException(new AccessDeniedException("standard.viagem.cadastrar.viagem.erro"));
				}
			}
		}
	}

	@Override
	public void carregarViagem(long idViagem) throws DAOException {
		// Replaces the current trip with whatever findByPk returns for the id, so every later
		// section method works on this trip.
		IViagemDAO dao = DAOFactory.getDao(Viagem.class);
		setViagem((Viagem) dao.findByPk(idViagem));
	}

	/**** Inicio metódos Cliente ****/
	/**
	 * Método usado como callback
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IViagemClienteListener> getEventDelegatorCliente() {
		return (EventDelegatorFactory.IEventDelegator) listenerCliente;
	}

	@Override
	public void getListCliente(int first, int rowsPg) throws Exception {
		// With no current trip the id 0 is sent, so the DAO is queried for trip 0 instead of
		// failing.
		long idViagemAtual = getViagem() != null ? getViagem().getIdViagem() : 0;
		IViagemVinculoDAO dao = DAOFactory.getDao(ViagemVinculo.class);
		SearchReturn sr = dao.getList(idViagemAtual, first, rowsPg, ViagemClienteTO.class);

		// Rows are buffered in the grid first so save and cancel can find them, then the listener
		// gets the list and the total count.
		slickGridCliente.addItens(sr.getList());
		listenerCliente.atualizaItems(sr.getList());
		listenerCliente.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void saveCliente(Long[] ids) throws Exception {
		// Every modified row is tied to the current trip before saving, so rows added before a
		// trip existed are linked to it. The DAO then saves only the given ids and reports through
		// the save command.
		if(viagem != null) {
			List<ViagemClienteTO> modificados = slickGridCliente.getModificados();
			for (ViagemClienteTO to : modificados) {
				to.setViagem(viagem);
			}
		}
		ViagemClienteSlickGridDAO dao = new ViagemClienteSlickGridDAO(ViagemVinculo.class, slickGridCliente);
		dao.save(ids, new SlickGridSaveCommand(listenerCliente));
	}

	@Override
	public void addCliente(ViagemClienteTO toCliente) throws Exception {
		// Client, local and contact combos are reloaded from the database by id, so the buffered
		// row carries the stored name next to each id.
		toCliente.setViagem(getViagem());

		if(toCliente.getCliente() != null) {
			IParceiroDAO dao = DAOFactory.getDao(Parceiro.class);
			Parceiro parceiro = (Parceiro) (Object) dao.findByPk(toCliente.getCliente().getIdLong());
			toCliente.setCliente(new ComboTO(parceiro.getIdParceiro(), parceiro.getNomeParceiro()));
		}

		if(toCliente.getLocal() != null) {
			ILocalDAO dao = DAOFactory.getDao(Local.class);
			Local local = (Local) dao.findByPk(toCliente.getLocal().getIdLong());
			toCliente.setLocal(new ComboTO(local.getIdLocal(), local.getDescricao()));
		}

		if(toCliente.getContato() != null) {
			IContatoPessoaDAO dao = DAOFactory.getDao(ContatoPessoa.class);
			ContatoPessoa contato = (ContatoPessoa) (Object) dao.findByPk(toCliente.getContato().getIdLong());
			toCliente.setContato(new ComboTO(contato.getIdContatoPessoa(), contato.getNome()));
		}

		// Both the loaded rows and the still-unsaved modified rows are checked for a duplicate
		// client-and-local pair.
		List<ViagemClienteTO> itens = slickGridCliente.getItens();
		List<ViagemClienteTO> modificados = slickGridCliente.getModificados();
		boolean add = true;

		if (toCliente.getCliente() != null) {
			// A missing client or local is replaced by ComboTO("", ""), so the equals checks below
			// compare strings instead of nulls. A new client 7 with no local is compared as ("7",
			// "").
			ComboTO clienteTO = toCliente.getCliente() != null && toCliente.getCliente().getId() != null ? toCliente.getCliente() : new ComboTO("", "");
			ComboTO localTO = toCliente.getLocal() != null && toCliente.getLocal().getId() != null ? toCliente.getLocal() : new ComboTO("", "");

			// A loaded row counts as a duplicate when it is not the very same id string object and
			// its client id and local id equal the new ones. The first match stops the loop.
			if (itens.size() > 0) {
				for (ViagemClienteTO viagemCliente : itens) {
					ComboTO cliente = viagemCliente.getCliente() != null && viagemCliente.getCliente().getId() != null ? viagemCliente.getCliente() : new ComboTO("", "");
					ComboTO to = viagemCliente.getLocal() != null && viagemCliente.getLocal().getId() != null ? viagemCliente.getLocal() : new ComboTO("", "");

					if (clienteTO.getId() != cliente.getId()) {
						if (cliente.getId().equals(clienteTO.getId()) && to.getId().equals(localTO.getId())) {
							add = false;
							break;
						}
					}
				}
			}

			// Checked only when no loaded row matched. A missing client or local in a modified row
			// becomes the id "0" rather than "", so a modified row without a local matches only a
			// new row whose local id is also "0".
			if (modificados.size() > 0 && add) {
				for (ViagemClienteTO viagemCliente : modificados) {
					ComboTO cliente = viagemCliente.getCliente() == null ? new ComboTO("0", "") : viagemCliente.getCliente();
					ComboTO to = viagemCliente.getLocal() == null ? new ComboTO("0", "") : viagemCliente.getLocal();

					if (clienteTO.getId() != cliente.getId()) {
						if (cliente.getId().equals(clienteTO.getId()) && to.getId().equals(localTO.getId())) {
							add = false;
							break;
						}
					}
				}
			}
		}
		if (add) {
			slickGridCliente.addItem(toCliente);
			listenerCliente.atualizaItem(toCliente);
		} else {
			// A duplicate is not buffered. Client and local are cleared, and the emptied entity is
			// passed to ViagemClienteValidacaoLogica(true).
			toCliente.setCliente(null);
			toCliente.setLocal(null);
			new ViagemClienteValidacaoLogica(true).isValid(toCliente.toEntity());
		}
	}

	@Override
	public void cancelarCliente(Long[] ids) throws Exception {
		// Buffered client rows with these ids go back to their loaded state, reported to the
		// client listener.
		slickGridCliente.cancelar(ids, new SlickGridCancelCommand(listenerCliente));
	}

	@Override
	public void removeCliente(Long idViagemVinculo) throws Exception {
		// The grid row goes first, then the link is deleted in its own transaction; if the delete
		// fails, the row is already gone from the grid.
		slickGridCliente.remove(idViagemVinculo);
		removeViagemCliente(idViagemVinculo);
	}

	/**
	 * The DAO is handed an entity that only holds the primary key. Begin, commit and rollback wrap
	 * this single delete, and the error is rethrown after the rollback.
	 */
	public void removeViagemCliente(Long idViagemVinculo) throws DAOException, Exception {
		try{
			DAOFactory.getFactory().beginTransaction();
			IViagemVinculoDAO dao = DAOFactory.getDao(ViagemVinculo.class);
			ViagemVinculo vv = new ViagemVinculo();
			vv.setIdViagemVinculo(idViagemVinculo);
			dao.remove(vv);
			DAOFactory.getFactory().commitTransaction();
		}catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public void getClienteViagemList(Long idCliente, String term, int first, int rowsPg) throws Exception {
		// The count is taken before paging, so the listener receives the total number of matching
		// active clients, not the page size.
		List<ComboTO> list = new ArrayList<ComboTO>(0);
		int count = 0;

		ClienteQueryBuilder query = new ClienteQueryBuilder();
		query.nome(term, false);
		query.somenteAtivos();
		query.usuario(idCliente, true);

		count = query.getCount();

		// Paging is applied only for first of 0 or more and a positive rowsPg; any other pair
		// returns every match.
		if (first > -1 && rowsPg > 0) {
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);
		}

		// Rows are ordered by nomeParceiro, and the repository converts them to combo entries.
		query.setOrder(new QueryOrder("nomeParceiro"));
		list = new ClienteEntityRepository().getComboTOList(query);

		listenerCliente.atualizaComboCliente(list);
		listenerCliente.atualizaCount(count);
	}

	@Override
	public void getLocalList(Long idCliente, String term, int first, int rowsPg) throws WSException {
		// The local combo is sent unpaged through getComboTOLocalList without a leading selection
		// entry.
		List<ComboTO> list = getComboTOLocalList(idCliente, term, false, first, rowsPg);
		listenerCliente.atualizaComboLocal(list);
	}

	@Override
	public List<ComboTO> getComboTOLocalList(Long idCliente, String termo, boolean selecione, int first, int rowsPg) throws DAOException {
		// The description filter is used only for a non-empty term. A null client becomes 0.
		LocalQueryBuilder query = new LocalQueryBuilder();

		if (termo != null && !termo.isEmpty()) {
			query.descricao(termo, false);
		}

		query.cliente(idCliente == null ? 0 : idCliente.longValue());
		query.somenteAtivos();

		// A negative first skips both the count and paging, which is how getViagemClienteTO asks
		// for every local. Otherwise the total count goes to the client listener first. Paging is
		// applied only when first differs from rowsPg, so first 0 and rowsPg 25 give rows 0 to 24.
		if (first >= 0) {
			int count = query.getCount();
			listenerCliente.atualizaCount(count);

			if(first != rowsPg) {
				query.setFirstResult(first);
				query.setMaxResults(rowsPg);
			}
		}

		return ModelUtil.configureComboToList(query.getComboList(), true, selecione);
	}

	@Override
	public List<ComboTO> getComboTOContatoList(Long idCliente, Long idLocal) throws DAOException, RepositoryException {
		// A null client becomes identity 0. The local filter is added only for a non-null,
		// non-zero id.
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente == null ? 0 : idCliente.longValue());
		Identity<LocalAggregate> local = null;
		if (idLocal != null && idLocal != 0l) {
			local = Identity.createFrom(idLocal);
		}

		ContatoQueryBuilder queryContato = new ContatoQueryBuilder();
		queryContato.somenteAtivos();
		queryContato.cliente(cliente);
		if (local != null) {
			queryContato.local(local);
		}
		return ModelUtil.configureComboToList(new ContatoEntityRepository().getComboTOList(queryContato), true, false);
	}

	@Override
	public void getContatoList(Long idCliente, Long idLocal, String term, int first, int rowsPg) throws WSException {
		// With no client, an empty list and count 0 are still pushed, so the contact combo is
		// cleared rather than left stale.
		List<ComboTO> list = new ArrayList<ComboTO>(0);
		int count = 0;

		if(idCliente != null) {
			ContatoQueryBuilder query = new ContatoQueryBuilder();
			query.nome(term,false);
			Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
			query.cliente(cliente);
			if(idLocal != null){
				Identity<LocalAggregate> local = Identity.createFrom(idLocal);
				query.local(local);
			}
			query.somenteAtivos();
			// The total is counted before paging, which uses the same first-not-equal-rowsPg rule
			// as the other combo loaders. Results are ordered by contact name.
			count = query.getCount();

			if(first != rowsPg) {
				query.setFirstResult(first);
				query.setMaxResults(rowsPg);
			}
			query.setOrder(new QueryOrder("nome"));
			list = new ContatoEntityRepository().getComboTOList(query);
		}
		listenerCliente.atualizaComboContato(list);
		listenerCliente.atualizaCount(count);
	}

	@Override
	public BigDecimal getDistanciaFilial(Long idLocal, Long idLocalFilial) throws WSException {
		// Returns the distance stored on the local-to-filial link. It returns BigDecimal.ZERO when
		// no local is given or no such link exists.
		if(idLocal != null) {
			LocalFilialQueryBuilder queryLocalFilial = new LocalFilialQueryBuilder();
			Identity<LocalAggregate> local = Identity.createFrom(idLocal);
			queryLocalFilial.local(local);
			queryLocalFilial.filial(idLocalFilial);

			LocalFilial idLF = (LocalFilial) (Object) queryLocalFilial.getUniqueResult(false, true, false);
			if(idLF != null) {
				return idLF.getDistanciaFilial();
			}
		}
		return BigDecimal.ZERO;
	}
	/**** Fim metódos Cliente ****/


	/**** Inicio metódos Adiantamento ****/
	/**
	 * Método usado como callback
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IViagemAdiantamentoListener> getEventDelegatorAdiantamento() {
		// Exposes the advances delegator so the screen can register its listener.
		return (EventDelegatorFactory.IEventDelegator) listenerAdiantamento;
	}

	@Override
	public void getListAdiantamento(int first, int rowsPg) throws Exception {
		IViagemAdiantamentoDAO dao = DAOFactory.getDao(ViagemAdiantamento.class);
		// The current trip's id is used, or 0 when there is none; the page goes to the grid and
		// then to the listener with the total count.
		SearchReturn sr = dao.getList(getViagem() != null ? getViagem().getIdViagem() : 0, first, rowsPg, ViagemAdiantamentoTO.class);

		slickGridAdiantamento.addItens(sr.getList());
		listenerAdiantamento.atualizaItems(sr.getList());
		listenerAdiantamento.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void saveAdiantamento(Long[] ids) throws Exception {
		// Ties modified advance rows to the current trip before the specialised grid DAO saves the
		// given ids.
		if(viagem != null) {
			List<ViagemAdiantamentoTO> modificados = slickGridAdiantamento.getModificados();
			for (ViagemAdiantamentoTO to : modificados) {
				to.setViagem(viagem);
			}
		}
		ViagemAdiantamentoSlickGridDAO dao = new ViagemAdiantamentoSlickGridDAO(ViagemAdiantamento.class, slickGridAdiantamento);
		dao.save(ids, new SlickGridSaveCommand(listenerAdiantamento));
	}

	@Override
	public void addAdiantamento(ViagemAdiantamentoTO toAdiantamento) throws Exception {
		// The row is tied to the current trip, which may still be null, and only buffered; nothing
		// is persisted here.
		toAdiantamento.setViagem(getViagem());
		slickGridAdiantamento.addItem(toAdiantamento);
		listenerAdiantamento.atualizaItem(toAdiantamento);
	}

	@Override
	public void cancelarAdiantamento(Long[] ids) throws Exception {
		slickGridAdiantamento.cancelar(ids, new SlickGridCancelCommand(listenerAdiantamento));
	}

	@Override
	public void removeAdiantamento(Long idAdiantamento) throws Exception {
		// The grid row is removed before the database delete runs, so a failed delete leaves the
		// grid without the row.
		slickGridAdiantamento.remove(idAdiantamento);
		removeViagemAdiantamento(idAdiantamento);
	}

	/**
	 * Deletes through an entity that only holds the id, in its own transaction that is rolled back
	 * and rethrown on any error. removerViagemAdiantamento reuses it.
	 */
	private void removeViagemAdiantamento(Long idViagemAdiantamento) throws DAOException, Exception {
		try{
			DAOFactory.getFactory().beginTransaction();
			IViagemAdiantamentoDAO dao = DAOFactory.getDao(ViagemAdiantamento.class);
			ViagemAdiantamento viagemAdiantamento = new ViagemAdiantamento();
			viagemAdiantamento.setIdViagemAdiantamento(idViagemAdiantamento);
			dao.remove(viagemAdiantamento);
			DAOFactory.getFactory().commitTransaction();
		}catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
	/**** Fim métodos Adiantamento ****/


	/**** Inicio métodos Atendimento ****/
	/**
	 * Método usado como callback
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IViagemAtendimentoListener> getEventDelegatorAtendimento() {
		// Delegator for the attendances linked to the trip.
		return (EventDelegatorFactory.IEventDelegator) listenerAtendimento;
	}

	/**
	 * Método usado como callback
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IViagemAtendimentoListener> getEventDelegatorAtendimentoAdicionar() {
		// Delegator for the list of attendances offered for linking.
		return (EventDelegatorFactory.IEventDelegator) listenerAtendimentoAdicionar;
	}

	@Override
	public void getListAtendimento(int first, int rowsPg) throws Exception {
		// Trip id 0 is used when there is no current trip.
		IAtendimentoDAO dao = DAOFactory.getDao(Atendimento.class);
		long idViagem;
		if(getViagem() != null) {
			idViagem = getViagem().getIdViagem();
		} else {
			idViagem = 0;
		}
		SearchReturn sr = dao.getListAtendimento(idViagem, first, rowsPg, ViagemAtendimentoTO.class);
		// The combined "date - hour" display text is filled only when both parts exist. Otherwise
		// the field is left as the DAO returned it.
		for (Iterator it = sr.getList().iterator(); it.hasNext();) {
			ViagemAtendimentoTO to = (ViagemAtendimentoTO)it.next();
			if (to.getDataInicio() != null && to.getHoraInicio() != null) {
				to.setDataHoraInicio(to.getDataInicio() + " - " + to.getHoraInicio());
			}
			if (to.getDataFim() != null && to.getHoraFim() != null) {
				to.setDataHoraFim(to.getDataFim() + " - " + to.getHoraFim());
			}
		}
		slickGridAtendimento.addItens(sr.getList());
		listenerAtendimento.atualizaItems(sr.getList());
		listenerAtendimento.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void getListAtendimentoAdicionar(String termo, Long idUsuario, Long idViagem, Date dataSaida, Date dataChegada, String horaSaida,
			String horaChegada, int first, int rowPg) throws Exception {

		// A null argument keeps the value stored by an earlier call. A first call with dates
		// followed by a page change passing nulls still filters by the first window.
		this.dataSaida = dataSaida == null ? this.dataSaida : dataSaida;
		this.dataChegada = dataChegada == null ? this.dataChegada : dataChegada;
		this.horaSaida = horaSaida == null ? this.horaSaida : horaSaida;
		this.horaChegada = horaChegada == null ? this.horaChegada : horaChegada;

		IAtendimentoDAO dao = DAOFactory.getDao(Atendimento.class);
		SearchReturn searchReturn = dao.getListAtendimentoAdicionar(termo, idViagem, idUsuario, this.dataSaida,
				this.dataChegada, this.horaSaida, this.horaChegada, first, rowPg, ViagemAtendimentoTO.class);

		List<ViagemAtendimentoTO> toList = searchReturn.getList();
		for (Iterator<ViagemAtendimentoTO> it = toList.iterator(); it.hasNext();) {
			ViagemAtendimentoTO to = it.next();
			// Unlike getListAtendimento, whatever parts exist are joined. A date alone gives just
			// the date text, an hour alone gives " - " plus the hour, and neither gives "". Both
			// display fields are always set.
			String dataHora = new String();
			if (to.getDataInicio() != null) {
				dataHora = to.getDataInicio().toString();
			}
			if (to.getHoraInicio() != null) {
				dataHora += " - " + to.getHoraInicio();
			}
			to.setDataHoraInicio(dataHora);
			dataHora = new String();
			if (to.getDataFim() != null) {
				dataHora = to.getDataFim().toString();
			}
			if (to.getHoraFim() != null) {
				dataHora += " - " + to.getHoraFim();
			}
			to.setDataHoraFim(dataHora);
		}
		// Candidates go to the separate "adicionar" grid and listener, leaving the
		// linked-attendance grid untouched.
		slickGridAtendimentoAdicionar.addItens(toList);
		listenerAtendimentoAdicionar.atualizaItems(toList);
		listenerAtendimentoAdicionar.atualizaCount(searchReturn.getCount().intValue());
	}

	@Override
	public void addAtendimento(ViagemAtendimentoTO toAtendimento) throws Exception {
		// Tying the attendance to the current trip in the TO is what links it once the grid is
		// saved.
		toAtendimento.setViagem(getViagem());
		slickGridAtendimento.addItem(toAtendimento);
		listenerAtendimento.atualizaItem(toAtendimento);
	}

	@Override
	public void saveAtendimento(Long[] ids) throws Exception {
		// Modified attendance rows get the current trip before saving, so saving links them to it.
		if(viagem != null) {
			List<ViagemAtendimentoTO> modificados = slickGridAtendimento.getModificados();
			for (ViagemAtendimentoTO to : modificados) {
				to.setViagem(viagem);
			}
		}
		// Attendances use the generic SlickGridDAO, with no trip-specific DAO subclass.
		SlickGridDAO<Atendimento, ViagemAtendimentoTO> dao = new SlickGridDAO<Atendimento, ViagemAtendimentoTO>(Atendimento.class, slickGridAtendimento);
		dao.save(ids, new SlickGridSaveCommand(listenerAtendimento));
	}

	@Override
	public void cancelarAtendimento(Long[] ids) throws Exception {
		slickGridAtendimento.cancelar(ids, new SlickGridCancelCommand(listenerAtendimento));
	}

	@Override
	public void removeAtendimento(Long idAtendimento) throws Exception {
		// The attendance record is not deleted. persistirAtendimento with a null trip only unlinks
		// it from the trip.
		slickGridAtendimento.remove(idAtendimento);
		persistirAtendimento(idAtendimento, null);
	}

	/**
	 * Loads the attendance, points it at the given trip (null unlinks it) and persists it in its
	 * own transaction, rolling back and rethrowing on error.
	 */
	private void persistirAtendimento(Long idAtendimento, Viagem viagem) throws DAOException, Exception {
		try{
			DAOFactory.getFactory().beginTransaction();
			IAtendimentoDAO dao = DAOFactory.getDao(Atendimento.class);
			Atendimento atendimento = (Atendimento)dao.findByPk(idAtendimento);
			atendimento.setViagem(viagem);
			dao.persist(atendimento);
			DAOFactory.getFactory().commitTransaction();
		}catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
	/**** Fim métodos Atendimento ****/


	/**** Inicio métodos Despesa ***/
	/**
	 * Método usado como callback
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IViagemDespesaListener> getEventDelegatorDespesa() {
		// Expense delegator, also used to push combo lists and computed values.
		return (EventDelegatorFactory.IEventDelegator) listenerDespesa;
	}

	/**
	 * Método usado como callback
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IViagemDespesaAnexoListener> getEventDelegatorDespesaAnexo() {
		// Delegator for the attachment grid of one expense.
		return (EventDelegatorFactory.IEventDelegator) listenerDespesaAnexo;
	}

	@Override
	public void getListDespesa(int first, int rowsPg) throws Exception {
		IViagemDespesaDAO dao = DAOFactory.getDao(ViagemDespesa.class);
		// Current trip id, or 0, selects the expense page.
		SearchReturn sr = dao.getList(getViagem() != null ? getViagem().getIdViagem() : 0, first, rowsPg, ViagemDespesaTO.class);

		slickGridDespesa.addItens(sr.getList());
		listenerDespesa.atualizaItems(sr.getList());
		listenerDespesa.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void getListDespesaAnexo(Long idViagemDespesa, String termo, int first, int rowsPg) throws Exception {
		IViagemDespesaAnexoDAO dao = DAOFactory.getDao(ViagemDespesaAnexo.class);
		// Lists attachments of one expense, filtered by termo, into the attachment grid.
		SearchReturn sr = dao.getList(idViagemDespesa, termo, first, rowsPg, ViagemDespesaAnexoTO.class);

		slickGridDespesaAnexo.addItens(sr.getList());
		listenerDespesaAnexo.atualizaItems(sr.getList());
		listenerDespesaAnexo.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void saveDespesa(Long[] ids) throws Exception {
		// Modified expense rows are tied to the current trip before the specialised expense grid
		// DAO saves them.
		if(viagem != null) {
			List<ViagemDespesaTO> modificados = slickGridDespesa.getModificados();
			for (ViagemDespesaTO to : modificados) {
				to.setViagem(viagem);
			}
		}
		ViagemDespesaSlickGridDAO dao = new ViagemDespesaSlickGridDAO(ViagemDespesa.class, slickGridDespesa);
		dao.save(ids, new SlickGridSaveCommand(listenerDespesa));
	}

	@Override
	public void saveDespesaAnexo(Long[] ids) throws Exception {
		// Attachment rows reference their expense, not the trip, so no trip is assigned before
		// saving.
		SlickGridDAO<ViagemDespesaAnexo, ViagemDespesaAnexoTO> dao = new SlickGridDAO<ViagemDespesaAnexo, ViagemDespesaAnexoTO>(ViagemDespesaAnexo.class, slickGridDespesaAnexo);
		dao.save(ids, new SlickGridSaveCommand(listenerDespesaAnexo));
	}

	@Override
	public void addDespesa(ViagemDespesaTO toDespesa) throws Exception {
		// The row is first enriched (names, limits, totals, difference) by
		// atualizarViagemDespesaTO, then buffered and pushed.
		ViagemDespesaTO to = atualizarViagemDespesaTO(toDespesa);
		slickGridDespesa.addItem(to);
		listenerDespesa.atualizaItem(to);
	}

	@Override
	public void calcularValorTotal(String id, BigDecimal quantidade, BigDecimal valorUnitario) {
		// Total is quantity times unit value, sent to the row with the given id: 3 × 12.50 gives
		// 37.50.
		BigDecimal valorTotal = DecimalUtils.multiplicar(quantidade, valorUnitario);
		listenerDespesa.atualizaValorTotal(id, valorTotal);
	}

	@Override
	public void calculaValorUnitario(String id, BigDecimal quantidade, BigDecimal valorTotal) {
		// Unit value is total divided by quantity, passed through DecimalUtils.arrendonda with
		// argument 0 before reaching the row.
		BigDecimal valorUnitario = DecimalUtils.div(valorTotal, quantidade);
		listenerDespesa.atualizaValorUnitario(id, DecimalUtils.arrendonda(valorUnitario, 0));
	}

	@Override
	public ViagemDespesaTO atualizarViagemValorUnitario(ViagemDespesaTO toDespesa) throws Exception {
		// Total is recomputed only when quantity and unit value are both present and above zero;
		// otherwise the TO is returned unchanged.
		if (toDespesa.getQuantidade() != null
				&& toDespesa.getValorUnitario() != null
				&& toDespesa.getQuantidade().compareTo(new BigDecimal(0)) > 0
				&& toDespesa.getValorUnitario().compareTo(new BigDecimal(0)) > 0) {
			toDespesa.setValorTotal(DecimalUtils.mul(toDespesa.getValorUnitario(), toDespesa.getQuantidade()));
		}
		return toDespesa;
	}

	@Override
	public ViagemDespesaTO atualizarViagemValorTotal(ViagemDespesaTO toDespesa) throws Exception {
		// The reverse step: the unit value is derived from the total only when quantity and total
		// are both positive.
		if (toDespesa.getQuantidade() != null
				&& toDespesa.getValorTotal() != null
				&& toDespesa.getQuantidade().compareTo(new BigDecimal(0)) > 0
				&& toDespesa.getValorTotal().compareTo(new BigDecimal(0)) > 0) {
			toDespesa.setValorUnitario(DecimalUtils.div(toDespesa.getValorTotal(), toDespesa.getQuantidade()));
		}
		return toDespesa;
	}

	@Override
	public ViagemDespesaTO atualizarViagemDespesaTO(ViagemDespesaTO toDespesa) throws Exception {
		// Enriches an expense row. It ties the row to the current trip, replaces the expense type,
		// client and billing combos with stored names, works out the value limit, recomputes the
		// total and derives valorDiferenca from the reimbursable and limit flags.
		toDespesa.setViagem(getViagem());
		// The limit comes from the expense type, with 0 when the type has none. Without a type the
		// limit is 0.
		if (toDespesa.getTipoDespesa() != null && toDespesa.getTipoDespesa().getId() != null	&& !toDespesa.getTipoDespesa().getId().isEmpty()) {
			ITipoDespesaDAO dao = DAOFactory.getDao(TipoDespesa.class);
			TipoDespesa tp = (TipoDespesa) dao.findByPk(toDespesa.getTipoDespesa().getIdLong());
			toDespesa.setTipoDespesa(new ComboTO(tp.getPK(), tp.getDescricao()));
			toDespesa.setValorLimite(tp.getValorLimite() != null ? tp.getValorLimite() : BigDecimal.ZERO);

			// When a client is chosen, a client-specific limit for this expense type replaces the
			// type's limit, but only if that record exists and holds a value.
			if(toDespesa.getCliente() != null && toDespesa.getCliente().getId() != null) {
				ITipoDespesaParceiroDAO daoTDP = DAOFactory.getDao(TipoDespesaParceiro.class);
				TipoDespesaParceiro tdp = (TipoDespesaParceiro) daoTDP.getTipoDespesaParceiro(toDespesa.getCliente().getIdLong(), toDespesa.getTipoDespesa().getIdLong());
				if(tdp != null && tdp.getValorLimite() != null) {
					toDespesa.setValorLimite(tdp.getValorLimite());
				}
			}
		} else {
			toDespesa.setValorLimite(BigDecimal.ZERO);
		}

		if (toDespesa.getCliente() != null && toDespesa.getCliente().getId() != null	&& !toDespesa.getCliente().getId().isEmpty()) {
			IParceiroDAO dao = DAOFactory.getDao(Parceiro.class);
			Parceiro parceiro = (Parceiro) (Object) dao.findByPk(toDespesa.getCliente().getIdLong());
			toDespesa.setCliente(new ComboTO(parceiro.getIdParceiro(), parceiro.getNomeParceiro()));
		}

		// The billing type decides whether reimbursement can be changed. When it cannot, the
		// reimbursable flag is forced to the billing type's own value. The limit-check flag always
		// comes from the billing type.
		if (toDespesa.getTipoCobranca() != null && toDespesa.getTipoCobranca().getId() != null && !toDespesa.getTipoCobranca().getId().isEmpty()) {
			ITipoCobrancaDAO dao = DAOFactory.getDao(TipoCobranca.class);
			TipoCobranca tc = (TipoCobranca) dao.findByPk(toDespesa.getTipoCobranca().getIdLong());
			toDespesa.setTipoCobranca(new ComboTO(tc.getPK(), tc.getDescricao()));
			toDespesa.setReembolsarEditable(tc.getIdnPermiteAlterarReembolso() == 1);
			if (!toDespesa.isReembolsarEditable()) {
				toDespesa.setIdnReembolsavel(tc.getIdnReembolsavel());
			}
			toDespesa.setIdnValidaValorLimite(tc.getIdnValidaValorLimite());

		}

		// The limit is never null below, so the multiplication always has a value to work with.
		toDespesa.setValorLimite(toDespesa.getValorLimite() != null ? toDespesa.getValorLimite() : BigDecimal.ZERO);
		// The total is recomputed from quantity × unit first, so the limit comparison below uses
		// the current total.
		atualizarViagemValorUnitario(toDespesa);
		// Total limit is the unit limit times quantity: a limit of 50 for 3 units gives 150.
		BigDecimal valorLimiteTotal = toDespesa.getValorLimite().multiply(toDespesa.getQuantidade());


		// For reimbursable expenses with limit checking, the difference is the total capped at the
		// total limit: 180 against 150 gives 150, and 120 gives 120. Reimbursable without checking
		// gives the full total.
		if(toDespesa.getIdnReembolsavel() == 1) {
			if(toDespesa.getIdnValidaValorLimite() == 1) {//Sim
				if(toDespesa.getValorTotal().compareTo(valorLimiteTotal) == 1) {
					toDespesa.setValorDiferenca(valorLimiteTotal);
				} else {
					toDespesa.setValorDiferenca(toDespesa.getValorTotal());
				}
			} else {
				toDespesa.setValorDiferenca(toDespesa.getValorTotal());
			}
		} else {
			// For non-reimbursable expenses with limit checking, only the excess is recorded, as a
			// negative value: 180 against 150 gives 150 − 180 = −30. Within the limit, or without
			// checking, it is zero.
			if(toDespesa.getIdnValidaValorLimite() == 1) {//Sim
				if (toDespesa.getValorTotal().compareTo(valorLimiteTotal) == 1) {
					toDespesa.setValorDiferenca(valorLimiteTotal.subtract(toDespesa.getValorTotal()));
				} else {
					toDespesa.setValorDiferenca(BigDecimal.ZERO);
				}
			} else {
				toDespesa.setValorDiferenca(BigDecimal.ZERO);
			}
		}

		// The final recomputation prefers unit × quantity. The else branch only runs when the unit
		// value is missing or not positive while quantity and total are positive: a quantity of 4
		// and a total of 100 give a unit value of 25. The difference above was computed before
		// this step.
		if (toDespesa.getQuantidade() != null
				&& toDespesa.getValorUnitario() != null
				&& toDespesa.getQuantidade().compareTo(new BigDecimal(0)) > 0
				&& toDespesa.getValorUnitario().compareTo(new BigDecimal(0)) > 0) {
			toDespesa.setValorTotal(DecimalUtils.mul(toDespesa.getValorUnitario(), toDespesa.getQuantidade()));
		}


		else if (toDespesa.getQuantidade() != null
				&& toDespesa.getValorTotal() != null
				&& toDespesa.getQuantidade().compareTo(new BigDecimal(0)) > 0
				&& toDespesa.getValorTotal().compareTo(new BigDecimal(0)) > 0) {
			toDespesa.setValorUnitario(DecimalUtils.div(toDespesa.getValorTotal(), toDespesa.getQuantidade()));
		}

		return toDespesa;
	}

	@Override
	public void addDespesaAnexo(ViagemDespesaAnexoTO toDespesaAnexo) throws Exception {
		// An incoming row without file bytes takes the bytes of the buffered row with the same id,
		// so re-adding an edited row keeps its file content.
		if(toDespesaAnexo.getAnexo() == null) {
			if(slickGridDespesaAnexo.getItem(toDespesaAnexo.getId()) != null) {
				byte[] anexo = slickGridDespesaAnexo.getItem(toDespesaAnexo.getId()).getAnexo();
				toDespesaAnexo.setAnexo(anexo);
			}
		}
		slickGridDespesaAnexo.addItem(toDespesaAnexo);
		listenerDespesaAnexo.atualizaItem(toDespesaAnexo);
	}

	@Override
	public void cancelarDespesa(Long[] ids) throws Exception {
		// Reverts buffered expense rows with these ids and reports through the expense listener.
		slickGridDespesa.cancelar(ids, new SlickGridCancelCommand(listenerDespesa));
	}

	@Override
	public void cancelarDespesaAnexo(Long[] ids) throws Exception {
		// Reverts buffered attachment rows with these ids.
		slickGridDespesaAnexo.cancelar(ids, new SlickGridCancelCommand(listenerDespesaAnexo));
	}

	@Override
	public void removeDespesa(Long idDespesa) throws Exception {
		// The grid row is removed first, then the expense and its attachments are deleted.
		slickGridDespesa.remove(idDespesa);
		removeViagemDespesa(idDespesa);
	}

	/**
	 * The expense's attachments are deleted before the expense they point to, both inside one
	 * transaction, so a failure rolls back both deletes.
	 */
	private void removeViagemDespesa(Long idViagemDespesa) throws DAOException, Exception {
		try{
			DAOFactory.getFactory().beginTransaction();
			IViagemDespesaAnexoDAO daoDespesaAnexo = DAOFactory.getDao(ViagemDespesaAnexo.class);
			daoDespesaAnexo.removeViagemDespesaAnexo(idViagemDespesa);

			IViagemDespesaDAO dao = DAOFactory.getDao(ViagemDespesa.class);
			ViagemDespesa viagemDespesa = new ViagemDespesa();
			viagemDespesa.setIdViagemDespesa(idViagemDespesa);
			dao.remove(viagemDespesa);
			DAOFactory.getFactory().commitTransaction();
		}catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public void removeDespesaAnexo(Long idDespesaAnexo) throws Exception {
		// Grid row first, then the database delete in its own transaction.
		slickGridDespesaAnexo.remove(idDespesaAnexo);
		removeViagemDespesaAnexo(idDespesaAnexo);
	}

	/**
	 * Id-only delete of a single expense attachment, rolled back and rethrown on error.
	 */
	private void removeViagemDespesaAnexo(Long idViagemDespesaAnexo) throws Exception {
		try{
			DAOFactory.getFactory().beginTransaction();
			IViagemDespesaAnexoDAO dao = DAOFactory.getDao(ViagemDespesaAnexo.class);
			ViagemDespesaAnexo viagemDespesaAnexo = new ViagemDespesaAnexo();
			viagemDespesaAnexo.setIdViagemDespesaAnexo(idViagemDespesaAnexo);
			dao.remove(viagemDespesaAnexo);
			DAOFactory.getFactory().commitTransaction();
		}catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public ViagemDespesaAnexo getViagemDespesaAnexo(long idViagemDespesaAnexo) throws DAOException {
		// Loads one expense attachment by id, file bytes included.
		IViagemDespesaAnexoDAO dao = DAOFactory.getDao(ViagemDespesaAnexo.class);
		return (ViagemDespesaAnexo) dao.findByPk(idViagemDespesaAnexo);
	}

	@Override
	public void getTipoDespesaList(String term, int first, int rowsPg) throws WSException {
		// Expense type combo: active types matching the term, with the total count taken before
		// paging, paging applied only when first differs from rowsPg, and results ordered by
		// description.
		List<ComboTO> list = new ArrayList<ComboTO>();

		TipoDespesaQueryBuilder query = new TipoDespesaQueryBuilder();
		query.descricao(term,false);
		query.somenteAtivos();
		int count = query.getCount();

		if(first != rowsPg) {
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);
		}

		query.setOrder(new QueryOrder("descricao"));
		list = query.getComboList();

		listenerDespesa.atualizaComboTipoDespesa(list);
		listenerDespesa.atualizaCount(count);
	}

	@Override
	public void isEditableReembolsar(Long idTipoCobranca) throws DAOException {
		// The whole billing type goes to the listener, which decides the reimbursement field's
		// editability from it.
		ITipoCobrancaDAO dao = DAOFactory.getDao(TipoCobranca.class);
		TipoCobranca tc = (TipoCobranca) dao.findByPk(idTipoCobranca);
		listenerDespesa.atualizaEditable(tc);
	}

	@Override
	public void getTipoCobrancaList(String term, int first, int rowsPg) throws WSException {
		// Billing type combo loader, following the same count, paging and description order rules
		// as the expense type loader.
		List<ComboTO> list = new ArrayList<ComboTO>();

		TipoCobrancaQueryBuilder query = new TipoCobrancaQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		int count = query.getCount();

		if(first != rowsPg) {
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);
		}

		query.setOrder(new QueryOrder("descricao"));
		list = query.getComboList();

		listenerDespesa.atualizaComboTipoCobranca(list);
		listenerDespesa.atualizaCount(count);
	}

	@Override
	public void getClienteList(String term, Long[] clientes, int first, int rowsPg) throws Exception {
		// Only clients whose ids are in the given array are searched. A null or empty array yields
		// an empty list and count 0 without querying.
		List<ComboTO> list = new ArrayList<ComboTO>(0);
		int count = 0;

		if(clientes != null && clientes.length > 0) {
			ClienteQueryBuilder query = new ClienteQueryBuilder();
			query.nome(term,false);
			// The ids pass through a HashSet, so duplicates in the array are dropped before the
			// in() filter.
			Set<Long> ids = new HashSet<Long>(Arrays.asList(clientes));
			query.in("idParceiro", ids);
			query.somenteAtivos();
			count = query.getCount();

			if(first != rowsPg) {
				query.setFirstResult(first);
				query.setMaxResults(rowsPg);
			}
			list = new ClienteEntityRepository().getComboTOList(query);
		}
		listenerDespesa.atualizaComboTipoCobranca(list);
		listenerDespesa.atualizaCount(count);
	}
	/**** Fim métodos Despesa ***/


	/**** Inicio métodos Percurso ***/
	/**
	 * Método usado como callback
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IViagemPercursoListener> getEventDelegatorPercurso() {
		// Route delegator, also used for the vehicle, trip type and paving combos.
		return (EventDelegatorFactory.IEventDelegator) listenerPercurso;
	}

	@Override
	public void getListPercurso(int first, int rowsPg) throws Exception {
		IViagemPercursoDAO dao = DAOFactory.getDao(ViagemPercurso.class);
		// Current trip id, or 0, selects the route page.
		SearchReturn sr = dao.getList(getViagem() != null ? getViagem().getIdViagem() : 0, first, rowsPg, ViagemPercursoTO.class);

		slickGridPercurso.addItens(sr.getList());
		listenerPercurso.atualizaItems(sr.getList());
		listenerPercurso.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void savePercurso(Long[] ids) throws Exception {
		// Modified route rows are tied to the current trip before the route grid DAO saves them.
		if(viagem != null) {
			List<ViagemPercursoTO> modificados = slickGridPercurso.getModificados();
			for (ViagemPercursoTO to : modificados) {
				to.setViagem(viagem);
			}
		}
		ViagemPercursoSlickGridDAO dao = new ViagemPercursoSlickGridDAO(ViagemPercurso.class, slickGridPercurso);
		dao.save(ids, new SlickGridSaveCommand(listenerPercurso));
	}

	@Override
	public void addPercurso(ViagemPercursoTO toPercurso) throws Exception {
		// Km, value and names are derived before the row is buffered and pushed.
		ViagemPercursoTO to = atualizarViagemPercursoTO(toPercurso);
		slickGridPercurso.addItem(to);
		listenerPercurso.atualizaItem(to);
	}

	public ViagemPercursoTO atualizarViagemPercursoTO(ViagemPercursoTO toPercurso) throws DAOException, Exception {
		// Enriches a route row. It ties the row to the current trip, refreshes the vehicle, trip
		// type and paving names, defaults the starting km, and prices the distance from the km
		// tables.
		toPercurso.setViagem(getViagem());

		if (toPercurso.getVeiculo() != null && toPercurso.getVeiculo().getId() != null) {
			IVeiculoDAO dao = DAOFactory.getDao(Veiculo.class);
			Veiculo ve = (Veiculo) dao.findByPk(toPercurso.getVeiculo().getIdLong());
			toPercurso.setVeiculo(new ComboTO(ve.getPK(), ve.getDescricao()));

			// A missing or zero starting km defaults to the highest final km recorded for the
			// vehicle. A result of 0, meaning no earlier route, leaves it null instead.
			if (toPercurso.getKmInicial() == null || toPercurso.getKmInicial().equals(0l)) {
				ViagemPercursoQueryBuilder query = new ViagemPercursoQueryBuilder();

				Identity<VeiculoEntity> veiculo = Identity.createFrom(toPercurso.getVeiculo().getIdLong());
				Long kmInicial = query.veiculo(veiculo).getMaxKmFinalVeiculo();
				if (kmInicial.longValue() == 0L) {
					kmInicial = null;
				}
				toPercurso.setKmInicial(kmInicial);
			}
		}

		if(toPercurso.getTipoViagem() != null && toPercurso.getTipoViagem().getId() != null) {
			ITipoViagemDAO dao = DAOFactory.getDao(TipoViagem.class);
			TipoViagem tv = (TipoViagem) dao.findByPk(toPercurso.getTipoViagem().getIdLong());
			toPercurso.setTipoViagem(new ComboTO(tv.getPK(), tv.getDescricao()));
		}

		if(toPercurso.getTipoPavimentacao() != null && toPercurso.getTipoPavimentacao().getId() != null) {
			ITipoPavimentacaoDAO dao = DAOFactory.getDao(TipoPavimentacao.class);
			TipoPavimentacao tp = (TipoPavimentacao) dao.findByPk(toPercurso.getTipoPavimentacao().getIdLong());
			toPercurso.setTipoPavimentacao(new ComboTO(tp.getPK(), tp.getDescricao()));
		}

		// Value and distance are reset to zero first, and they stay zero unless initial km, final
		// km, trip type and paving type are all present.
		toPercurso.setValor(BigDecimal.ZERO);
		toPercurso.setKmPercurso(0l);

		if (toPercurso.getKmInicial() != null
				&& toPercurso.getKmFinal() != null
				&& toPercurso.getTipoViagem() != null
				&& toPercurso.getTipoViagem().getId() != null
				&& toPercurso.getTipoPavimentacao() != null
				&& toPercurso.getTipoPavimentacao().getId() != null) {

			Long kmPercorridos = 0l;

			// Distance is computed only for a non-zero final km: 10,500 − 10,380 gives 120.
			if (toPercurso.getKmFinal() != null && !toPercurso.getKmFinal().equals(BigDecimal.ZERO.longValue())) {
				//KmFinal - kmInicial
				kmPercorridos = toPercurso.getKmFinal() - toPercurso.getKmInicial();
				toPercurso.setKmPercurso(kmPercorridos);
			}

			// A route without its own date takes the trip's departure date, which selects the km
			// tables in force.
			if(toPercurso.getDataSaida() == null){
				toPercurso.setDataSaida(getViagem().getDataSaida());
			}

			//Recuperar valor por KM TabelaKM
			ITabelaKmDAO dao = DAOFactory.getFactory().getDaoByEntity(TabelaKm.class);
			// Id-only type and paving entities serve as lookup keys for the date-based table
			// search.
			TipoViagem tipoViagem = new TipoViagem();
			tipoViagem.setIdTipoViagem(toPercurso.getTipoViagem().getIdLong());

			TipoPavimentacao tipoPavimentacao = new TipoPavimentacao();
			tipoPavimentacao.setIdTipoPavimentacao(toPercurso.getTipoPavimentacao().getIdLong());

			// Tables matching the type, paving and date are sorted by ascending valorKm, so when
			// bands overlap the cheapest one that fits wins.
			List<TabelaKm> tabelasKm = dao.buscaPorData(tipoViagem, tipoPavimentacao, toPercurso.getDataSaida());
			//ordena a lista pelo valor KM
			Collections.sort(tabelasKm, new Comparator() {
				@Override
				public int compare(Object objeto1, Object objeto2) {
					TabelaKm t1 = (TabelaKm)objeto1;
					TabelaKm t2 = (TabelaKm)objeto2;
					return t1.getValorKm().
							         compareTo(t2.getValorKm());
				}
			} );
			// The first band whose inclusive range holds the distance sets the value to valorKm ×
			// km: 120 km in a 0–200 band at 0.90 gives 108.00. With no band the value stays zero.
			for (Iterator<TabelaKm> iterator = tabelasKm.iterator(); iterator.hasNext();) {
				TabelaKm tab = iterator.next();
				if  (tab.getFaixaKmInicial() <= kmPercorridos && kmPercorridos <= tab.getFaixaKmFinal()) {
					//(Quantidade de KM * valor KM)
					toPercurso.setValor(tab.getValorKm().multiply(BigDecimal.valueOf(kmPercorridos)));
					break;
				}
			}
		}
		return toPercurso;
	}

	@Override
	public void cancelarPercurso(Long[] ids) throws Exception {
		// Reverts buffered route rows with these ids.
		slickGridPercurso.cancelar(ids, new SlickGridCancelCommand(listenerPercurso));
	}

	@Override
	public void removePercurso(Long idPercurso) throws Exception {
		// Grid row first, then the route's database delete.
		slickGridPercurso.remove(idPercurso);
		removeViagemPercurso(idPercurso);
	}

	/**
	 * Id-only route delete in its own transaction, rolled back and rethrown on error.
	 */
	private void removeViagemPercurso(Long idViagemPercurso) throws DAOException, Exception {
		try{
			DAOFactory.getFactory().beginTransaction();
			IViagemPercursoDAO dao = DAOFactory.getDao(ViagemPercurso.class);
			ViagemPercurso viagemPercurso = new ViagemPercurso();
			viagemPercurso.setIdViagemPercurso(idViagemPercurso);
			dao.remove(viagemPercurso);
			DAOFactory.getFactory().commitTransaction();
		}catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public void getVeiculoList(String term, Long idUsuario, int first, int rowsPg) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();

		VeiculoQueryBuilder query = new VeiculoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		query.usuario(usuario);
		int count = query.getCount();

		if(first != rowsPg) {
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);
		}
		query.setOrder(new QueryOrder("descricao"));
		list = query.getComboList();

		listenerPercurso.atualizaComboVeiculo(list);
		listenerPercurso.atualizaCount(count);
	}

	@Override
	public void getTipoViagemList(String term, int first, int rowsPg) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();

		TipoViagemQueryBuilder query = new TipoViagemQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		int count = query.getCount();

		if(first != rowsPg) {
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);
		}
		query.setOrder(new QueryOrder("descricao"));
		list = query.getComboList();

		listenerPercurso.atualizaComboTipoViagem(list);
		listenerPercurso.atualizaCount(count);
	}

	@Override
	public void getTipoPavimentacaoList(String term, int first, int rowsPg) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();

		TipoPavimentacaoQueryBuilder query = new TipoPavimentacaoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		int count = query.getCount();

		if(first != rowsPg) {
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);
		}
		query.setOrder(new QueryOrder("descricao"));
		list = query.getComboList();

		listenerPercurso.atualizaComboTipoPavimentacao(list);
		listenerPercurso.atualizaCount(count);
	}
	/**** Fim métodos Percurso ***/

	private Viagem getViagem() {
		// Plain accessor for the current trip; it may return null.
		return viagem;
	}

	private void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}

	/**
	 * Needs a current trip; there is no null fallback here.
	 */
	public Long getIdViagem() {
		return getViagem().getIdViagem();
	}

	/**** Inicio métodos Informação Fiscal ***/
	/**
	 * Método usado como callback
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IViagemInformacaoFiscalListener> getEventDelegatorInformacaoFiscal() {
		// Fiscal information delegator.
		return (EventDelegatorFactory.IEventDelegator) listenerInformacaoFiscal;
	}

	@Override
	public void getListInformacaoFiscal(int first, int rowsPg) throws Exception {
		IViagemNotaFiscalDAO dao = DAOFactory.getDao(ViagemNotaFiscal.class);
		// Current trip id, or 0, selects the page of fiscal notes.
		SearchReturn sr = dao.getList(getViagem() != null ? getViagem().getIdViagem() : 0, first, rowsPg, ViagemInformacaoFiscalTO.class);

		slickGridInformacaoFiscal.addItens(sr.getList());
		listenerInformacaoFiscal.atualizaItems(sr.getList());
		listenerInformacaoFiscal.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void saveInformacaoFiscal(Long[] ids) throws Exception {
		// Modified fiscal rows are tied to the current trip before the specialised DAO saves them.
		if(viagem != null) {
			List<ViagemInformacaoFiscalTO> modificados = slickGridInformacaoFiscal.getModificados();
			for (ViagemInformacaoFiscalTO to : modificados) {
				to.setViagem(viagem);
			}
		}
		ViagemInformacaoFiscalSlickGridDAO dao = new ViagemInformacaoFiscalSlickGridDAO(ViagemNotaFiscal.class, slickGridInformacaoFiscal);
		dao.save(ids, new SlickGridSaveCommand(listenerInformacaoFiscal));
	}

	@Override
	public void addInformacaoFiscal(ViagemInformacaoFiscalTO toInformacaoFiscal) throws Exception {
		// Ties the row to the current trip and buffers it without persisting.
		toInformacaoFiscal.setViagem(getViagem());
		slickGridInformacaoFiscal.addItem(toInformacaoFiscal);
		listenerInformacaoFiscal.atualizaItem(toInformacaoFiscal);
	}

	@Override
	public void cancelarInformacaoFiscal(Long[] ids) throws Exception {
		slickGridInformacaoFiscal.cancelar(ids, new SlickGridCancelCommand(listenerInformacaoFiscal));
	}

	@Override
	public void removeInformacaoFiscal(Long idInformacaoFiscal) throws Exception {
		// Grid row first, then the note's database delete.
		slickGridInformacaoFiscal.remove(idInformacaoFiscal);
		removeViagemInformacaoFiscal(idInformacaoFiscal);
	}

	/**
	 * Id-only delete of a fiscal note in its own transaction, rolled back and rethrown on error.
	 */
	public void removeViagemInformacaoFiscal(Long idViagemNotaFiscal) throws DAOException, Exception {
		try{
			DAOFactory.getFactory().beginTransaction();
			IViagemNotaFiscalDAO dao = DAOFactory.getDao(ViagemNotaFiscal.class);
			ViagemNotaFiscal viagemNotaFiscal = new ViagemNotaFiscal();
			viagemNotaFiscal.setIdViagemNotaFiscal(idViagemNotaFiscal);
			dao.remove(viagemNotaFiscal);
			DAOFactory.getFactory().commitTransaction();
		}catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public Long saveViagemAnexo(ViagemAnexoTO to) throws Exception {
		// Persists a new attachment for the current trip and returns the primary key read after
		// persisting. The caching and the finalized flag are handled by adicionarViagemAnexo.
		IViagemAnexoDAO dao = DAOFactory.getDao(ViagemAnexo.class);
		ViagemAnexo viagemAnexo = new ViagemAnexo();
		Viagem viagem = getViagem();
		viagemAnexo.setAnexo(to.getAnexo());
		viagemAnexo.setNomeArquivo(to.getNomeArquivo());
		viagemAnexo.setSglExtensaoAnexo(to.getSglExtensaoAnexo());
		viagemAnexo.setViagem(viagem);
		dao.persist(viagemAnexo);
		return viagemAnexo.getPK();
	}

	@Override
	public void removeViagemAnexo(Long idViagemAnexo) throws Exception {
		try {
			// Deletes through an id-only entity and commits; on error it rolls back and rethrows.
			IViagemAnexoDAO dao = DAOFactory.getDao(ViagemAnexo.class);
			ViagemAnexo viagemAnexo = new ViagemAnexo();
			viagemAnexo.setIdViagemAnexo(idViagemAnexo);
			dao.remove(viagemAnexo);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public ViagemAnexo getViagemAnexo(long idViagemAnexo) throws DAOException {
		// Loads one trip attachment by id.
		IViagemAnexoDAO dao = DAOFactory.getDao(ViagemAnexo.class);
		return (ViagemAnexo) dao.findByPk(idViagemAnexo);
	}

	@Override
	public Long getIdRelatorioAnalitico() throws WSException {
		// Each of the three report getters asks for the BI report id registered under a fixed
		// ERelatorioBISistemaPosicao key; the value may be null if nothing is registered.
		IRelatorioBISistemaDAO dao = DAOFactory.getDao(RelatorioBISistema.class);
		Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_VIAGEM_ANALITICO.getKey());
		return idRelatorio;
	}

	@Override
	public Long getIdRelatorioViagem() throws WSException {
		IRelatorioBISistemaDAO dao = DAOFactory.getDao(RelatorioBISistema.class);
		Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_VIAGEM_VIAGEM.getKey());
		return idRelatorio;
	}

	@Override
	public Long getIdRelatorioViagemCadastro() throws WSException {
		IRelatorioBISistemaDAO dao = DAOFactory.getDao(RelatorioBISistema.class);
		Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_VIAGEM_VIAGEM_ADDEDITAR.getKey());
		return idRelatorio;
	}

	/**
	 * Registers or removes search-screen listeners on the search delegator, which later receives
	 * result lists and removed trip ids.
	 */
	@Override
	public void adicionarListener(IViagemPesquisaListener listener) {
		((EventDelegatorFactory.IEventDelegator) listenerPesquisa).addListener(listener);
	}

	public void removerListener(IViagemPesquisaListener listener) {
		((EventDelegatorFactory.IEventDelegator) listenerPesquisa).removeListener(listener);
	}

	/**
	 * Registers a detail-screen listener, which receives the section lists and removals of the
	 * detail flow.
	 */
	@Override
	public void adicionarListenerDetalhes(IViagemDetalhesListener listenerDetalhes) {
		((EventDelegatorFactory.IEventDelegator) this.listenerDetalhes).addListener(listenerDetalhes);
	}

	/**
	 * Removes a listener from the detail delegator.
	 */
	@Override
	public void removerListenerDetalhes(IViagemDetalhesListener listenerDetalhes) {
		((EventDelegatorFactory.IEventDelegator) this.listenerDetalhes).removeListener(listenerDetalhes);
	}

	@Override
	public DadosViagemTO getViagemDadosIniciaisTO(UsuarioLogadoTO usuarioLogado, String dataSync) throws Exception {
		// Mobile and sync variant of the form data. It always fills the professional,
		// other-professional, filial and reason combos, then copies the current trip or, without
		// one, only fetches a new number and the default unit.
		Identity<UsuarioEntity> usuario = Identity.createFrom(usuarioLogado.getIdUsuario());
		List<ComboTO> profissionais = new UsuarioEntityRepository().getList(BuscasUsuario.buscarPorHierarquiaEAtivos(usuario));
		List<ComboTO> unidadeList = BuscasFilial.buscarPorUsuarioEAtivos(usuario, true).getComboList();
		Local unidade = (Local) BuscasFilial.buscarPorUsuarioEIdnPadraoEAtivos(usuario).getUniqueResult(false, true, false);

		MotivoQueryBuilder queryMotivo = new MotivoQueryBuilder();
		queryMotivo.somenteAtivos();
		List<ComboTO> motivoList = new MotivoEntityRepository().getList(queryMotivo);

		DadosViagemTO to = new DadosViagemTO();

		// Starts with the logged user's identity text; an existing trip overwrites it with its own
		// professional.
		to.setIdUsuarioProfissional(usuario.toString());
		to.setProfissionalList(ModelUtil.configureComboToList(profissionais, true, false));
		to.setOutrosProfissionaisList(ModelUtil.configureComboToList(profissionais, true, false));
		to.setLocalFilialList(ModelUtil.configureComboToList(unidadeList, true, true));
		to.setMotivoList(ModelUtil.configureComboToList(motivoList, true, false));

		// The permission service is fetched as optional, so an absent service simply means no edit
		// permission.
		IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
		Boolean possuiPermissaoEditar = service != null && service.possuiPermissao("mobile.regra.acesso.viagem.editaroutroambiente");

		if(getViagem() != null) {
			to.setIdViagem(getViagem().getIdViagem());
			to.setCadastroFinalizado(viagem.isFinalizada());
			// Since && binds tighter than ||, the rule reads (permission and changed since sync)
			// or (origin not ERP and origin equal to the running environment and changed since
			// sync). A finalized ANDROID trip opened on Android after a newer local change is
			// editable; an unfinished trip passes the sync test automatically.
			to.setEditavel(possuiPermissaoEditar && comparaUltimaAlteracao(dataSync) || verificaOrigem() && vericaAmbiente() && comparaUltimaAlteracao(dataSync));
			to.setNumeroViagem(viagem.getNumeroViagem());
			// The form's professional is the trip's professional, not the logged user.
			to.setIdUsuarioProfissional(String.valueOf(viagem.getUsuarioProfissional().getIdUsuario()));

			// Other professionals and reasons come from the trip's own collections as pre-selected
			// combo entries.
			if(viagem.getViagemUsuarioList() != null) {
				for (Iterator it = viagem.getViagemUsuarioList().iterator(); it.hasNext();) {
					ViagemUsuario vu = (ViagemUsuario) it.next();
					to.addOutroProfissionalSelecionado(new ComboTO(vu.getUsuario().getIdUsuario(), vu.getUsuario().getNome()));
				}
			}

			if(viagem.getLocalFilial() != null) {
				to.setIdLocalFilial(String.valueOf(viagem.getLocalFilial().getIdLocal()));
			}

			to.setDataSaida(viagem.getDataSaida());
			to.setDataChegada(viagem.getDataChegada());
			to.setHoraSaida(viagem.getHoraSaida());
			to.setHoraChegada(viagem.getHoraChegada());
			to.setOrigem(viagem.getOrigem());
			to.setDestino(viagem.getDestino());

			if(viagem.getViagemMotivoList() != null) {
				for (Iterator it = viagem.getViagemMotivoList().iterator(); it.hasNext();) {
					ViagemMotivo vm = (ViagemMotivo) it.next();
					to.addMotivoSelecionado(new ComboTO(vm.getMotivo().getIdMotivo(), vm.getMotivo().getDescricao()));
				}
			}

			to.setPorContaCliente(viagem.getIdnPorContaCliente() == 1);
			to.setPorContaUnidade(viagem.getIdnPorContaUnidade() == 1);
			to.setPorContaProfissional(viagem.getIdnPorContaProfissional() == 1);
			to.setObservacao(viagem.getObservacao());

			to.setSglOrigem(viagem.getSglOrigem());
			// Only an existing trip gets the summary figures through getResumo.
			to = getResumo(to);
		} else {
			// Unlike getDadosIniciaisViagemTO, this path does not install a new current Viagem;
			// the drawn number only goes to the DTO.
			INumeroViagemService numeroViagemService = ServiceManager.get(INumeroViagemService.class);
			String numeroViagem = numeroViagemService.getProximo(usuarioLogado.getIdUsuario());
			to.setNumeroViagem(numeroViagem);
			if(unidade != null) {
				to.setIdLocalFilial(String.valueOf(unidade.getIdLocal()));
			}
		}
		return to;
	}

	private boolean verificaOrigem() {
		// True for every origin except ERP.
		return !viagem.getSglOrigem().equals(EOrigem.ERP.toString());
	}

	private boolean vericaAmbiente() {
		// True only when the trip came from ANDROID and the app runs on Android, or came from WEB
		// and runs on the web.
		AmbienteService ambiente = (AmbienteService) ServiceManager.get(IAmbienteService.class);
		return ((viagem.getSglOrigem().equals(EOrigem.ANDROID.toString()) && ambiente.isAndroid()) ||
				(viagem.getSglOrigem().equals(EOrigem.WEB.toString()) && ambiente.isWeb()));
	}

	private boolean comparaUltimaAlteracao(String dataSync) {
		// Always true for unfinished trips. For finalized ones, the last-update date and hour plus
		// ":00" are parsed and compared with dataSync; an update at 14:20 against a sync at 14:25
		// gives false, as does an update at the same moment.
		boolean resultado = true;
		if(viagem.isFinalizada()) {
			String strDataUltimaAtualizacao = DateUtil.dateToString(viagem.getDataUltimaAtualizacao()).concat(" ").concat(viagem.getHoraUltimaAtualizacao()).concat(":00");
			Date dataUltimaAtualizacao = DateUtil.stringToDate(strDataUltimaAtualizacao);
			Date dataUltimaSync = DateUtil.stringToDate(dataSync);

			if(dataUltimaAtualizacao.compareTo(dataUltimaSync) <= 0) {
				resultado = false;
			}
		}
		return resultado;
	}

	@Override
	public DadosViagemTO getResumo(DadosViagemTO to) throws Exception {
		// On the web the current trip is reloaded from the database first, so its child lists show
		// what is stored rather than what was cached.
		AmbienteService ambiente = (AmbienteService) ServiceManager.get(IAmbienteService.class);
		if(ambiente.isWeb()) {
			long idViagem =  viagem.getIdViagem();
			carregarViagem(idViagem);
		}

		// A null DTO is replaced, so callers may pass null and still get the summary.
		if(to == null){
			to = new DadosViagemTO();
		}

		if(getViagem() != null) {
			// One formatting configuration serves every money string below.
			ConfiguracaoDecimal config = new ConfiguracaoDecimal(1);

			// Advances with a null value are skipped.
			BigDecimal somaValorAdiantamentos = DecimalUtils.zero();
			List<ViagemAdiantamento> adiantamentos = viagem.getViagemAdiantamentoList();
			if(adiantamentos != null && adiantamentos.size() > 0) {
				for (ViagemAdiantamento adiantamento : adiantamentos) {
					if(adiantamento.getValor() != null) {
						somaValorAdiantamentos = somaValorAdiantamentos.add(adiantamento.getValor());
					}
				}
			}
			to.setAdiantamentos(DecimalUtils.formatar(somaValorAdiantamentos != null ? somaValorAdiantamentos : 0, config, true));

			BigDecimal somaValorDespesas = DecimalUtils.zero();
			BigDecimal valorTotalDespesas = DecimalUtils.zero();
			List<ViagemDespesa> despesas = viagem.getViagemDespesaList();
			if(despesas != null  && despesas.size() > 0) {
				// Each expense first gets its difference filled, and persisted, when it is missing
				// or zero. Only expenses with valor, difference and total all non-null enter the
				// two sums.
				for (ViagemDespesa despesa : despesas) {
					despesa = atualizaDespesaValorDiferenca(despesa);

					if(despesa.getValor() != null &&  despesa.getValorDiferenca() != null && despesa.getValorTotal() != null) {
						somaValorDespesas = somaValorDespesas.add(despesa.getValorDiferenca());
						valorTotalDespesas = valorTotalDespesas.add(despesa.getValorTotal());
					}
				}
			}
			// The reimbursable figure is shown as an absolute value, so a net negative difference
			// of −30 shows as 30.
			to.setDespesasReembolsaveis(DecimalUtils.formatar(somaValorDespesas != null ? somaValorDespesas.abs() : BigDecimal.ZERO, config, true));
			BigDecimal valorPadrao = BigDecimal.ZERO;

			// Balance is the sum of differences minus advances. Zero or below uses the debit
			// message, above zero the credit message, and the number is shown without sign: 300 −
			// 500 shows 200 with the debit text.
			BigDecimal saldo = DecimalUtils.diminuir(somaValorDespesas, somaValorAdiantamentos);
			StringBuilder sb = new StringBuilder();
			sb.append(DecimalUtils.formatar(saldo.abs(), config, true));
			sb.append(" ");
			sb.append(saldo.compareTo(BigDecimal.ZERO) <= 0 ? AppMessages.get("standard.viagem.debito") : AppMessages.get("standard.viagem.credito"));
			to.setSaldo(sb.toString());

			// The expense total is truncated to a whole long here, and the attendance average
			// below is based on it.
			to.setValorTotalDespesas(valorTotalDespesas != null ? valorTotalDespesas.longValue() : 0);


			BigDecimal kmPercursos = BigDecimal.ZERO;
			BigDecimal totalReembolso = BigDecimal.ZERO;
			BigDecimal valorReembolso = BigDecimal.ZERO;
			List<ViagemPercurso> percursos = viagem.getViagemPercursoList();
			if(percursos != null  && percursos.size() > 0) {
				// Only routes flagged 1 for reimbursement count. Their km and values are summed,
				// and the text reads "km / value".
				for (ViagemPercurso percurso : percursos) {
					if(percurso.getIdnReembolso() == 1) {
						kmPercursos = kmPercursos.add(BigDecimal.valueOf(percurso.getKmPercurso()));
						totalReembolso = totalReembolso.add(percurso.getValor());
						valorReembolso = totalReembolso;
					}
				}
			}

			if(kmPercursos == null) {
				kmPercursos = BigDecimal.ZERO;
			}

			StringBuilder sb1 = new StringBuilder();
			sb1.append(kmPercursos.intValue());
			sb1.append(" ");
			sb1.append(AppMessages.get("simbolo.km").toLowerCase());
			sb1.append(" / ");
			sb1.append(DecimalUtils.formatar(valorReembolso == null ? 0 : valorReembolso, config, true));
			to.setReembolsoKm(sb1.toString());

			// The average per attendance is a long integer division of the expense total by the
			// attendance count, and 0 when there are none: 1000 over 3 gives 333.
			BigDecimal qtdAtendimentos = viagem.getAtendimentoList() != null ? BigDecimal.valueOf(viagem.getAtendimentoList().size()) : BigDecimal.ZERO;
			long valorMedioAtendimento = qtdAtendimentos.intValue() != 0 ? to.getValorTotalDespesas() / qtdAtendimentos.intValue() : 0;
			StringBuilder sb2 = new StringBuilder();
			sb2.append(qtdAtendimentos.intValue());
			sb2.append(" (");
			sb2.append(DecimalUtils.formatar(valorMedioAtendimento, config, true));
			sb2.append(" ");
			sb2.append(AppMessages.get("standard.viagem.por.atendimento"));
			sb2.append(")");
			to.setAtendimentos(sb2.toString());
		}
		return to;
	}

	private ViagemDespesa atualizaDespesaValorDiferenca(ViagemDespesa despesa) throws Exception {
		// Runs only when the stored difference is null or its long value is 0, so 0.40 counts as
		// zero and is recomputed. Same rules as atualizarViagemDespesaTO, but the limit is taken
		// only from the expense type, with no client override, and a missing billing type means no
		// limit check. The result is persisted right away.
		if(despesa.getValorDiferenca() == null || despesa.getValorDiferenca().longValue() == 0) {
			byte idnValidaValorLimite = despesa.getTipoCobranca() != null ? despesa.getTipoCobranca().getIdnValidaValorLimite() : 0;
			BigDecimal valorLimite = despesa.getTipoDespesa().getValorLimite() != null ? despesa.getTipoDespesa().getValorLimite() : BigDecimal.ZERO;
			BigDecimal valorLimiteTotal = valorLimite.multiply(despesa.getQuantidade());

			if(despesa.getIdnReembolsavel() == 1) {
				if(idnValidaValorLimite == 1) {//Sim
					if(despesa.getValorTotal().compareTo(valorLimiteTotal) == 1) {
						despesa.setValorDiferenca(valorLimiteTotal);
					} else {
						despesa.setValorDiferenca(despesa.getValorTotal());
					}
				} else {
					despesa.setValorDiferenca(despesa.getValorTotal());
				}
			} else {
				if(idnValidaValorLimite == 1) {//Sim
					if (despesa.getValorTotal().compareTo(valorLimiteTotal) == 1) {
						despesa.setValorDiferenca(valorLimiteTotal.subtract(despesa.getValorTotal()));
					} else {
						despesa.setValorDiferenca(BigDecimal.ZERO);
					}
				} else {
					despesa.setValorDiferenca(BigDecimal.ZERO);
				}
			}

			IViagemDespesaDAO dao = DAOFactory.getDao(ViagemDespesa.class);
			dao.persist(despesa);
		}
		return despesa;
	}

	@Override
	public ViagemPesquisaDadosIniciaisTO getViagemPesquisaDadosIniciaisTO() throws Exception {
		// Search defaults: professionals in the logged user's hierarchy and the filiais carrying
		// flag 1 for the envia-client filter.
		List<ComboTO> profissionalList = new UsuarioEntityRepository().getList(BuscasUsuario.buscarPorHierarquiaEAtivos(usuarioLogado));

		List<ComboTO> unidadeList = new FilialEntityRepository().getListPorQueryBuilder(BuscasFilial.buscarPorUsuarioEHierarquiaEIdnEnviaClientEAtivos(usuarioLogado, (byte) 1));
		Identity<FilialEntity> unidadePadrao;
		// With exactly one filial that one is the default; otherwise the user's default filial is
		// used, and it may be absent.
		if (unidadeList.size() == 1) {
			ComboTO unidade = unidadeList.get(0);
			unidadePadrao = Identity.createFrom(unidade.getId());
		} else {
			unidadePadrao = new FilialEntityRepository().getIdentity(BuscasFilial.buscarPorUsuarioEIdnPadraoEAtivos(usuarioLogado), false, false);
		}

		MotivoQueryBuilder queryMotivo = new MotivoQueryBuilder();
		queryMotivo.somenteAtivos();
		List<ComboTO> motivoList = new MotivoEntityRepository().getList(queryMotivo);

		// The environment combo holds one entry per EOrigem value, labelled with its translated
		// name.
		List<ComboTO> ambienteList = new ArrayList<ComboTO>();
		for (EOrigem e : EOrigem.values()) {
			ambienteList.add(new ComboTO(e.getSglOrigem(), AppMessages.get(e.getNome())));
		}

		// The default period runs from the first day of the current month, passed through
		// DateUtil.corrigeHorario, to today.
		GregorianCalendar cal = new GregorianCalendar();
		GregorianCalendar hoje = new GregorianCalendar();
		cal.set(GregorianCalendar.DAY_OF_MONTH, 1);
		cal.set(GregorianCalendar.MONTH, hoje.get(GregorianCalendar.MONTH));
		cal.set(GregorianCalendar.YEAR, hoje.get(GregorianCalendar.YEAR));
		Date periodoDe = DateUtil.corrigeHorario(cal.getTime());
		Date periodoAte = DateUtil.newDate();

		// A missing default filial is sent as 0.
		return new ViagemPesquisaDadosIniciaisTO(usuarioLogado.longValue(), unidadePadrao != null ? unidadePadrao.longValue() : 0l, ModelUtil.configureComboToList(profissionalList, true, true),
				ModelUtil.configureComboToList(unidadeList, true, true), ModelUtil.configureComboToList(motivoList, true, true), ModelUtil.configureComboToList(ambienteList, true, true), periodoDe, periodoAte, true, true, true, false);
	}

	@Override
	public void pesquisarViagens(ViagemPesquisaDadosSelecionadosTO dadosSelecionados) throws WSException {
		final ViagemPesquisaDadosSelecionadosTO dadosSelecionadosTO;
		// Without a selection it searches with the thread-local user as professional, no unit,
		// dates, reason or origin, and the fixed flags true, true, true, false.
		if (dadosSelecionados == null) {
			dadosSelecionadosTO = new ViagemPesquisaDadosSelecionadosTO(Sim3gThreadLocal.getUsuario().getIdUsuario(), 0l, null, null, 0l, null, null, true, true, true, false);
		} else {
			dadosSelecionadosTO = dadosSelecionados;
		}
		listenerPesquisa.atualizarViagemList(pesquisarViagens(dadosSelecionadosTO.getIdProfissional(),
				dadosSelecionadosTO.getIdUnidade(), dadosSelecionadosTO.getDataSaida(),
				dadosSelecionadosTO.getDataChegada(),
				dadosSelecionadosTO.getIdMotivo(), dadosSelecionadosTO.getSglOrigem(),
				dadosSelecionadosTO.isPendentes(),
				dadosSelecionadosTO.isAprovadas(), dadosSelecionadosTO.isReprovadas(),
				dadosSelecionadosTO.getNumeroViagem(),
				dadosSelecionadosTO.isFinalizadas()));
	}

	private List<ViagemPesquisaTO> pesquisarViagens(long idProfissional, long idUnidade, Date periodoDe, Date periodoAte,
													long idMotivo, String sglOrigem, boolean pendentes, boolean aprovadas, boolean reprovadas,
													String numeroViagem, boolean finalizadas) throws WSException {
		// A zero id means no selection and is handed on as null.
		Identity<UsuarioEntity> usuario = Identity.createFrom(idProfissional != 0l ? idProfissional : null);
		Identity<FilialEntity> filial = Identity.createFrom(idUnidade != 0l ? idUnidade : null);
		Identity<MotivoEntity> motivo = Identity.createFrom(idMotivo != 0l ? idMotivo : null);
		// The query also takes the history cutoff from getSyncHistorico; it is null when the
		// parameter is absent.
		ViagemQueryBuilder qryViagens = BuscasViagem.buscarViagensNaoTransmitidas(usuario, filial, periodoDe, periodoAte, motivo, sglOrigem, pendentes, aprovadas, reprovadas, numeroViagem, getSyncHistorico(), finalizadas);
		return qryViagens.getViagemPesquisaTOList();
	}

	public Date getSyncHistorico() throws WSException {
		// The SYNC_HISTORICO value is read as a day count subtracted from now; 30 gives the moment
		// 30 days back. A missing parameter gives null, and a non-numeric value makes
		// Integer.parseInt throw.
		Parametro parametro = ((IParametroDAO) DAOFactory.getDao(Parametro.class)).buscaPorChave("SYNC_HISTORICO");
		Date date = null;
		if (parametro != null) {
			int dias = Integer.parseInt(parametro.getValor());
			MathDate mDate = new MathDate();
			date = mDate.subtractDay(dias);
		}
		return date;
	}

	@Override
	public void removerViagem(final long idViagem) throws WSException {
		try {
			// Uses the persistence-framework transaction and rolls back only on WSException. The
			// search listener is told of the removal only after the commit.
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			deleteViagem(idViagem);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (WSException e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		listenerPesquisa.removerViagem(idViagem);
	}

	private void deleteViagem(long idViagem) throws RepositoryException, WSException, DAOException {

		// The running environment is mapped to an origin code: ANDROID, WEB, or ERP for anything
		// else.
		String sglAmbienteExecucao;
		final AmbienteService ambiente = (AmbienteService) ServiceManager.get(IAmbienteService.class);
		if (ambiente.isAndroid()) {
			sglAmbienteExecucao = EOrigem.ANDROID.toString();
		} else if (ambiente.isWeb()) {
			sglAmbienteExecucao = EOrigem.WEB.toString();
		} else {
			sglAmbienteExecucao = EOrigem.ERP.toString();
		}

		ViagemEntityRepository repository = new ViagemEntityRepository();
		ViagemEntity viagem = repository.getByPk(idViagem);
		// Deletion is refused for a missing or ERP origin, for any trip whose origin differs from
		// the running environment, and for a finalized trip already transmitted. An unfinalized
		// WEB trip can be deleted from the web but not from Android.
		if (viagem.getSglOrigem() == null) {
			throw new WSException("standard.viagem.excluir.viagem.erro");
		}
		if (viagem.getSglOrigem().equals(EOrigem.ERP.toString())) {
			throw new WSException("standard.viagem.excluir.viagem.erro");
		}

		if (viagem.isCadastroFinalizado()) {
			if (!viagem.getSglOrigem().equals(sglAmbienteExecucao)) {
				throw new WSException("standard.viagem.excluir.viagem.erro");
			} else if (viagem.isTransmitida()) {
				throw new WSException("standard.viagem.excluir.viagem.erro");
			}
		} else if (!viagem.getSglOrigem().equals(sglAmbienteExecucao)) {
			throw new WSException("standard.viagem.excluir.viagem.erro");
		}

		repository.remove(viagem);
	}

	@Override
	public void validarViagemPercurso() throws LogicException, DAOException {
		// Does nothing without a current trip. Otherwise it reloads the trip and throws on the
		// first route whose final km is still 0.
		if(getViagem() != null) {
			carregarViagem(getViagem().getIdViagem());
			List<ViagemPercurso> list = getViagem().getViagemPercursoList();
			for (ViagemPercurso viagemPercurso : list) {
				if(viagemPercurso.getKmFinal() == 0) {
					throw new LogicException("standard.viagem.validacao.percurso.finalizar.viagem");
				}
			}
		}
	}

	@Override
	public Long adicionarViagemAnexo(ViagemAnexoTO to) throws Exception {
		// The attachment is persisted, cached under its new id, and the trip is reopened by
		// clearing its finalized flag.
		Long id = saveViagemAnexo(to);
		mapViagemAnexo.put(id, to);
		setViagemIdnCadastroFinalizado((byte) 0);
		return id;
	}

	@Override
	public void removerViagemAnexo(ViagemAnexoTO to) throws Exception {
		// The cache entry is dropped, the row deleted, and the trip reopened.
		if (mapViagemAnexo.containsKey(to.getId())) {
			mapViagemAnexo.remove(to.getId());
		}
		removeViagemAnexo(to.getId());
		setViagemIdnCadastroFinalizado((byte) 0);
	}

	@Override
	public Collection<ViagemAnexoTO> getViagemAnexoList() throws DAOException {
		// The cache is rebuilt when it is empty, never loaded, or belongs to another trip. Because
		// an empty map always triggers a rebuild, a trip without attachments is reloaded on every
		// call. The rebuild also replaces the current trip with a fresh copy from the database.
		if (mapViagemAnexo == null || mapViagemAnexo.size() == 0 || idViagemAnexoCarregada == null
				|| idViagemAnexoCarregada.longValue() != getViagem().getIdViagem()) {
			mapViagemAnexo = new HashMap<Long, ViagemAnexoTO>(0);
			carregarViagem(getViagem().getIdViagem());
			idViagemAnexoCarregada = getViagem().getIdViagem();
			if (viagem.getViagemAnexoList() != null && viagem.getViagemAnexoList().size() > 0) {
				for (Object o : getViagem().getViagemAnexoList()) {
					ViagemAnexo anexo = (ViagemAnexo) o;
					ViagemAnexoTO to = new ViagemAnexoTO(anexo.getPK(), anexo.getAnexo(), anexo.getNomeArquivo(), anexo.getSglExtensaoAnexo());
					mapViagemAnexo.put(anexo.getPK(), to);
				}
			}
		}
		return mapViagemAnexo.values();
	}

	private byte[] getBytes(File file) throws Exception {
		// The buffer is sized from file.length() and filled by one read call; the stream is closed
		// in finally even when reading fails.
		byte[] bytes = new byte[(int) file.length()];
		FileInputStream fileInputStream = new FileInputStream(file);
		try {
			fileInputStream.read(bytes);
		} finally {
			fileInputStream.close();
		}
		return bytes;
	}

	public void setFileList(List<File> fileList) {
		this.fileList = fileList;
	}

	@Override
	public void atualizarViagemAdiantamentoList() throws WSException {
		// Pushes the current trip's advances, as TOs, to the detail listener.
		listenerDetalhes.atualizarViagemAdiantamentoList(getViagemAdiantamentoTOList());
	}

	private List<ViagemAdiantamentoTO> getViagemAdiantamentoTOList() {
		// Copies each advance into a TO and sorts them by date through ComparaDatas.
		List<ViagemAdiantamentoTO> retorno = new ArrayList<ViagemAdiantamentoTO>(0);

		List<ViagemAdiantamento> list = getViagem().getViagemAdiantamentoList();
		for (Iterator<ViagemAdiantamento> it = list.iterator(); it.hasNext();) {
			ViagemAdiantamento ent = it.next();
			ViagemAdiantamentoTO to = new ViagemAdiantamentoTO();
			to.setId(ent.getPK());
			to.setData(ent.getData());
			to.setValor(ent.getValor());
			to.setViagem(ent.getViagem());
			retorno.add(to);
		}
		Collections.sort(retorno, new ComparaDatas(new IRetornaDate() {

			@Override
			public Date getDate(Object objeto) {
				ViagemAdiantamentoTO to = (ViagemAdiantamentoTO) objeto;
				return to.getData();
			}
		}));
		return retorno;
	}

	@Override
	public ViagemAdiantamentoTO getViagemAdiantamentoTO(long idViagemAdiantamento) {
		// Returns the matching advance, or for an unknown id a new TO for the current trip dated
		// today with value 0.
		List<ViagemAdiantamento> adiantamentos = getViagem().getViagemAdiantamentoList();
		ViagemAdiantamentoTO to = new ViagemAdiantamentoTO();
		for (ViagemAdiantamento adiantamento : adiantamentos) {
			if(adiantamento.getIdViagemAdiantamento() == idViagemAdiantamento) {
				to.setId(adiantamento.getPK());
				to.setData(adiantamento.getData());
				to.setValor(adiantamento.getValor());
				to.setViagem(getViagem());
				return to;
			}
		}
		to.setViagem(getViagem());
		to.setData(DateUtil.newDate());
		to.setValor(BigDecimal.ZERO);
		return to;
	}

	@Override
	public void gravarViagemAdiantamento(ViagemAdiantamentoTO to) throws Exception {
		// A null TO id makes this a new advance, otherwise an update. The row is validated first.
		// The trip's flag is cleared and persisted before the advance is, so a failing advance
		// persist still leaves the trip reopened.
		IViagemAdiantamentoDAO dao = DAOFactory.getDao(ViagemAdiantamento.class);
		ViagemAdiantamento adiantamento = new ViagemAdiantamento();
		adiantamento.setIdViagemAdiantamento(to.getId());
		adiantamento.setViagem(getViagem());
		adiantamento.setData(to.getData());
		adiantamento.setValor(to.getValor());

		new ViagemAdiantamentoValidacaoLogica().isValid(adiantamento);
		setViagemIdnCadastroFinalizado((byte) 0);
		dao.persist(adiantamento);
	}

	@Override
	public void removerViagemAdiantamento(long idViagemAdiantamento) throws Exception {
		// Deletes, reopens the trip, then tells the detail listener which id to drop.
		removeViagemAdiantamento(idViagemAdiantamento);
		setViagemIdnCadastroFinalizado((byte) 0);
		listenerDetalhes.removerViagemAdiantamento(idViagemAdiantamento);
	}

	@Override
	public void atualizarViagemAtendimentoList() throws Exception {
		// Pushes the linked attendances, as TOs of another module, to the detail listener.
		listenerDetalhes.atualizarViagemAtendimentoList(getViagemAtendimentoTOList());
	}

	private List<com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO> getViagemAtendimentoTOList() throws WSException {
		// Each attendance becomes a TO with its trip id as a string or null, an empty type text
		// when the type is missing, and the attended partner and local data; the list is sorted by
		// date.
		List<com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO> retorno = new ArrayList<com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO>(0);
		List<Atendimento> list = getViagem().getAtendimentoList();
		for (Iterator<Atendimento> it = list.iterator(); it.hasNext();) {
			Atendimento ent = it.next();

			String idViagem;
			if(ent.getViagem() == null) {
				idViagem = null;
			} else {
				idViagem = String.valueOf(ent.getViagem().getPK());
			}

			String s = ent.getTipoAtendimento() != null ? ent.getTipoAtendimento().getDescricao() : "";
			com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO to = new com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO(String.valueOf(ent.getPK()), ent.getDataInicio(), ent.getParceiroAtendido().getNomeParceiro(), ent.getParceiroAtendido().getNumeroMatricula(), ent.getLocalAtendido().getDescricao(), s, idViagem);
			retorno.add(to);
		}
		Collections.sort(retorno, new ComparaDatas(new IRetornaDate() {

			@Override
			public Date getDate(Object objeto) {
				com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO to = (com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO) objeto;
				return to.getData();
			}
		}));
		return retorno;
	}

	@Override
	public List<com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO> getViagemAtendimentoList() throws Exception {
		// Lists attendances of the trip's professional within the trip's departure and arrival
		// dates that belong either to this trip or to no trip.
		Identity<com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity> viagem = Identity.createFrom(getViagem().getIdViagem());
		Identity<UsuarioEntity> usuario = Identity.createFrom(getViagem().getUsuarioProfissional().getIdUsuario());
		List<com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO> atendimentosRealizados = BuscasAtendimento.buscarPorUsuarioEPeriodoEViagemOuViagemNula(usuario, viagem, getViagem().getDataSaida(), getViagem().getDataChegada()).getViagemAtendimentoTOListV2();
		return atendimentosRealizados;
	}

	@Override
	public void gravarViagemAtendimentoVinculos(List<com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO> list) throws Exception {
		// An entry with a trip id is linked to the current trip and one without is unlinked. Each
		// runs in its own transaction, so entries done before a failure stay saved.
		Viagem viagem = getViagem();
		for (Iterator<com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO> iterator = list.iterator(); iterator.hasNext();) {
			com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO to = iterator.next();
			persistirAtendimento(Long.valueOf(to.getPk()), to.getIdViagem() != null ? viagem : null);
		}
		setViagemIdnCadastroFinalizado((byte) 0);
	}

	@Override
	public void atualizarViagemDespesaList() throws WSException {
		listenerDetalhes.atualizarViagemDespesaList(getViagemDespesaTOList());
	}

	private List<ViagemDespesaTO> getViagemDespesaTOList() throws WSException {
		// Every expense must have an expense type. The billing type is optional, and when present
		// it also supplies the reimbursable flag, whereas getViagemDespesaTO uses the expense's
		// own flag.
		List<ViagemDespesaTO> retorno = new ArrayList<ViagemDespesaTO>(0);
		List<ViagemDespesa> list = getViagem().getViagemDespesaList();
		for (Iterator<ViagemDespesa> it = list.iterator(); it.hasNext();) {
			ViagemDespesa ent = it.next();
			ViagemDespesaTO to = new ViagemDespesaTO();
			TipoDespesa tipoDespesa = ent.getTipoDespesa();
			Parceiro parceiro = ent.getParceiro();
			TipoCobranca tipoCobranca = ent.getTipoCobranca();
			to.setId(ent.getIdViagemDespesa());
			to.setData(ent.getData());
			to.setViagem(ent.getViagem());
			to.setTipoDespesa(new ComboTO(tipoDespesa.getIdTipoDespesa(), tipoDespesa.getDescricao()));

			if(parceiro != null) {
				to.setCliente(new ComboTO(parceiro.getIdParceiro(), parceiro.getNomeParceiro()));
			}

			to.setNumeroDocumento(ent.getNumeroDocumento());
			to.setFornecedor(ent.getFornecedor());
			to.setKm(ent.getKm());

			if(tipoCobranca != null) {
				to.setTipoCobranca(new ComboTO(tipoCobranca.getIdTipoCobranca(), tipoCobranca.getDescricao()));
				to.setIdnValidaValorLimite(tipoCobranca.getIdnValidaValorLimite());
				to.setIdnReembolsavel(tipoCobranca.getIdnReembolsavel());
				to.setReembolsarEditable(tipoCobranca.getIdnPermiteAlterarReembolso() == 1);
			}

			to.setValorLimite(tipoDespesa.getValorLimite());
			to.setQuantidade(ent.getQuantidade());
			to.setValorUnitario(ent.getValor());
			to.setValorTotal(ent.getValorTotal());
			to.setValorDiferenca(ent.getValorDiferenca());
			to.setObservacao(ent.getObservacao());
			to.setQtdAnexos(ent.getViagemDespesaAnexoList() != null ? ent.getViagemDespesaAnexoList().size() : 0);

			retorno.add(to);
		}
		Collections.sort(retorno, new ComparaDatas(new IRetornaDate() {

			@Override
			public Date getDate(Object objeto) {
				ViagemDespesaTO to = (ViagemDespesaTO) objeto;
				return to.getData();
			}
		}));
		return retorno;
	}

	@Override
	public ViagemDespesaTO getViagemDespesaTO(long idViagemDespesa) throws Exception {
		// Builds the expense form: active expense and billing types, plus a client list limited to
		// partners linked to the current trip.
		ViagemDespesaTO to = new ViagemDespesaTO();
		to.setViagem(getViagem());

		List<ComboTO> tipoDespesaList = BuscasTipoDespesa.buscarAtivos().getComboList();
		to.setTipoDespesaList(ModelUtil.configureComboToList(tipoDespesaList, true, true));

		ViagemVinculoQueryBuilder queryVV = new ViagemVinculoQueryBuilder();
		Identity<ViagemEntity> viagem = Identity.createFrom(getViagem().getIdViagem());
		queryVV.viagem(viagem);
		// Projecting "parceiro" makes getIds return the linked partner ids, which then restrict
		// the client query.
		queryVV.addProjection("parceiro");
		Set<Long> ids = queryVV.getIds();

		ClienteEntityRepository repository = new ClienteEntityRepository();
		ClienteQueryBuilder query = new ClienteQueryBuilder();
		query.somenteAtivos();
		query.in("idParceiro", ids);
		List<ComboTO> clienteList = repository.getComboTOList(query);

		to.setClienteList(ModelUtil.configureComboToList(clienteList, true, true));

		List<ComboTO> tipoCobrancaList = BuscasTipoCobranca.buscarAtivos().getComboList();
		to.setTipoCobrancaList(ModelUtil.configureComboToList(tipoCobrancaList, true, true));

		List<ViagemDespesa> despesas = getViagem().getViagemDespesaList();

		// Returns the matching expense, or for an unknown id a new one dated today with zero
		// amounts and reimbursable set to 1.
		for (ViagemDespesa despesa : despesas) {
			if (despesa.getIdViagemDespesa() == idViagemDespesa) {

				to.setId(despesa.getIdViagemDespesa());
				to.setData(despesa.getData());

				TipoDespesa tipoDespesa = despesa.getTipoDespesa();
				to.setTipoDespesa(new ComboTO(tipoDespesa.getIdTipoDespesa(), tipoDespesa.getDescricao()));

				Parceiro parceiro = despesa.getParceiro();
				if (parceiro != null) {
					to.setCliente(new ComboTO(parceiro.getIdParceiro(), parceiro.getNomeParceiro()));
				}

				to.setNumeroDocumento(despesa.getNumeroDocumento());
				to.setFornecedor(despesa.getFornecedor());
				to.setKm(despesa.getKm());

				TipoCobranca tipoCobranca = despesa.getTipoCobranca();
				if (tipoCobranca != null) {
					to.setTipoCobranca(new ComboTO(tipoCobranca.getIdTipoCobranca(), tipoCobranca.getDescricao()));
					to.setIdnValidaValorLimite(tipoCobranca.getIdnValidaValorLimite());
					to.setIdnReembolsavel(despesa.getIdnReembolsavel());
					to.setReembolsarEditable(tipoCobranca.getIdnPermiteAlterarReembolso() == 1);
				}

				to.setValorLimite(tipoDespesa.getValorLimite());
				to.setQuantidade(despesa.getQuantidade());
				to.setValorUnitario(despesa.getValor());
				to.setValorTotal(despesa.getValorTotal());
				to.setValorDiferenca(despesa.getValorDiferenca());
				to.setObservacao(despesa.getObservacao());
				if (despesa.getViagemDespesaAnexoList() != null) {
					to.setQtdAnexos(despesa.getViagemDespesaAnexoList().size());
				}
				return to;
			}
		}
		to.setData(DateUtil.newDate());
		to.setQuantidade(BigDecimal.ZERO);
		to.setValorUnitario(BigDecimal.ZERO);
		to.setValorDiferenca(BigDecimal.ZERO);
		to.setValorLimite(BigDecimal.ZERO);
		to.setValorTotal(BigDecimal.ZERO);
		to.setIdnReembolsavel((byte) 1);
		return to;
	}

	@Override
	public long gravarViagemDespesa(ViagemDespesaTO to) throws Exception {
		// References are built as id-only entities and the row is validated before the trip is
		// reopened and the expense persisted; the generated or existing primary key is returned.
		IViagemDespesaDAO dao = DAOFactory.getDao(ViagemDespesa.class);
		ViagemDespesa despesa = new ViagemDespesa();
		despesa.setIdViagemDespesa(to.getId());
		despesa.setViagem(getViagem());

		despesa.setData(to.getData());

		if (to.getTipoDespesa() != null && to.getTipoDespesa().getId() != null) {
			TipoDespesa tipoDespesa = new TipoDespesa();
			tipoDespesa.setIdTipoDespesa(to.getTipoDespesa().getIdLong());
			despesa.setTipoDespesa(tipoDespesa);
		}

		if (to.getCliente() != null && to.getCliente().getId() != null) {
			Parceiro parceiro = new Parceiro();
			parceiro.setIdParceiro(to.getCliente().getIdLong());
			despesa.setParceiro(parceiro);
		}

		despesa.setNumeroDocumento(to.getNumeroDocumento());
		despesa.setFornecedor(to.getFornecedor());
		despesa.setKm(to.getKm());

		if (to.getTipoCobranca() != null && to.getTipoCobranca().getId() != null) {
			TipoCobranca tipoCobranca = new TipoCobranca();
			tipoCobranca.setIdTipoCobranca(to.getTipoCobranca().getIdLong());
			despesa.setTipoCobranca(tipoCobranca);
		}

		despesa.setIdnReembolsavel(to.getIdnReembolsavel());
		despesa.setQuantidade(to.getQuantidade());
		despesa.setValor(to.getValorUnitario());
		despesa.setValorTotal(to.getValorTotal());
		despesa.setValorDiferenca(to.getValorDiferenca());
		despesa.setObservacao(to.getObservacao());

		new ViagemDespesaValidacaoLogica().isValid(despesa);
		setViagemIdnCadastroFinalizado((byte) 0);
		dao.persist(despesa);

		return despesa.getPK();
	}

	@Override
	public void removerViagemDespesa(long idViagemDespesa) throws Exception {
		removeViagemDespesa(idViagemDespesa);
		setViagemIdnCadastroFinalizado((byte) 0);
		listenerDetalhes.removerViagemDespesa(idViagemDespesa);
	}

	@Override
	public Long adicionarViagemDespesaAnexo(long idViagemDespesa, ViagemAnexoTO to) throws Exception {
		// The attachment points to an id-only expense. The cache is updated only when it holds
		// this expense's attachments, so a cache for another expense is left alone.
		IViagemDespesaAnexoDAO dao = DAOFactory.getDao(ViagemDespesaAnexo.class);
		ViagemDespesaAnexo anexo = new ViagemDespesaAnexo();
		ViagemDespesa vp = new ViagemDespesa();
		vp.setIdViagemDespesa(idViagemDespesa);
		anexo.setAnexo(to.getAnexo());
		anexo.setNomeArquivo(to.getNomeArquivo());
		anexo.setSglExtensaoAnexo(to.getSglExtensaoAnexo());
		anexo.setViagemDespesa(vp);
		dao.persist(anexo);
		if (idViagemDespesaAnexoCarregada != null && idViagemDespesaAnexoCarregada.longValue() == idViagemDespesa) {
			mapViagemDespesaAnexo.put(anexo.getPK(), to);
		}
		setViagemIdnCadastroFinalizado((byte) 0);
		return anexo.getPK();
	}

	@Override
	public void removerViagemDespesaAnexo(ViagemAnexoTO to) throws Exception {
		// Drops the cache entry, deletes the attachment and reopens the trip.
		if (mapViagemDespesaAnexo.containsKey(to.getId())) {
			mapViagemDespesaAnexo.remove(to.getId());
		}
		removeViagemDespesaAnexo(to.getId());
		setViagemIdnCadastroFinalizado((byte) 0);
	}

	@Override
	public Collection<ViagemAnexoTO> getViagemDespesaAnexoList(long idViagemDespesa) throws Exception {
		// Rebuilt when empty, never loaded, or loaded for another expense. The cached id is set
		// before loading, and a missing expense leaves an empty map.
		if (mapViagemDespesaAnexo == null || mapViagemDespesaAnexo.size() == 0 || idViagemDespesaAnexoCarregada == null
				|| idViagemDespesaAnexoCarregada.longValue() != idViagemDespesa) {
			mapViagemDespesaAnexo = new HashMap<Long, ViagemAnexoTO>(0);
			idViagemDespesaAnexoCarregada = idViagemDespesa;
			IViagemDespesaDAO dao = DAOFactory.getDao(ViagemDespesa.class);
			ViagemDespesa despesa = (ViagemDespesa) dao.findByPk(idViagemDespesa);
			if (despesa != null && despesa.getViagemDespesaAnexoList() != null) {
				for (Object o : despesa.getViagemDespesaAnexoList()) {
					ViagemDespesaAnexo anexo = (ViagemDespesaAnexo) o;
					ViagemAnexoTO to = new ViagemAnexoTO(anexo.getPK(), anexo.getAnexo(), anexo.getNomeArquivo(), anexo.getSglExtensaoAnexo());
					mapViagemDespesaAnexo.put(anexo.getPK(), to);
				}
			}
		}
		return mapViagemDespesaAnexo.values();
	}

	@Override
	public void atualizarViagemPercursoList() throws WSException {
		// Pushes the current trip's routes, as TOs, to the detail listener.
		listenerDetalhes.atualizarViagemPercursoList(getViagemPercusoTOList());
	}

	private List<ViagemPercursoTO> getViagemPercusoTOList() throws WSException {
		// Every route must have vehicle, trip type and paving type, since all three are read
		// without checks. The list is sorted by trip type description.
		List<ViagemPercursoTO> retorno = new ArrayList<ViagemPercursoTO>(0);
		List<ViagemPercurso> list = getViagem().getViagemPercursoList();

		for (Iterator<ViagemPercurso> it = list.iterator(); it.hasNext();) {
			ViagemPercurso ent = it.next();
			ViagemPercursoTO to = new ViagemPercursoTO();

			Veiculo veiculo = ent.getVeiculo();
			TipoViagem tipoViagem = ent.getTipoViagem();
			TipoPavimentacao tipoPavimentacao = ent.getTipoPavimentacao();

			to.setId(ent.getIdViagemPercurso());
			to.setViagem(ent.getViagem());
			to.setVeiculo(new ComboTO(veiculo.getIdVeiculo(), veiculo.getDescricao()));
			to.setTipoViagem(new ComboTO(tipoViagem.getIdTipoViagem(), tipoViagem.getDescricao()));
			to.setTipoPavimentacao(new ComboTO(tipoPavimentacao.getIdTipoPavimentacao(), tipoPavimentacao.getDescricao()));
			to.setKmInicial(ent.getKmInicial());
			to.setData(ent.getData());
			to.setKmFinal(ent.getKmFinal());
			to.setKmPercurso(ent.getKmPercurso());
			to.setIdnReembolso(ent.getIdnReembolso());
			to.setValor(ent.getValor());
			retorno.add(to);
		}

		Collections.sort(retorno, new ComparaDescricao(new IRetornaString() {

			@Override
			public String getString(Object objeto) {
				ViagemPercursoTO to = (ViagemPercursoTO) objeto;
				return to.getTipoViagem().getDescricao();
			}
		}));
		return retorno;
	}

	@Override
	public ViagemPercursoTO getViagemPercursoTO(long idViagemPercurso) throws Exception {
		// Builds the route form with the trip professional's vehicles and the active trip and
		// paving types, then returns the matching route.
		ViagemPercursoTO to = new ViagemPercursoTO();
		to.setViagem(getViagem());

		Identity<UsuarioEntity> usuario = Identity.createFrom(getViagem().getUsuarioProfissional().getIdUsuario());
		to.setVeiculoList(ModelUtil.configureComboToList(BuscasVeiculo.buscarPorUsuarioEAtivos(usuario).getComboList(), true, true));
		to.setTipoViagemList(ModelUtil.configureComboToList(BuscasTipoViagem.buscarAtivos().getComboList(), true, true));
		to.setTipoPavimentacaoList(ModelUtil.configureComboToList(BuscasTipoPavimentacao.buscarAtivos().getComboList(), true, true));

		boolean hasViagem = false;

		List<ViagemPercurso> percursos = getViagem().getViagemPercursoList();
		if (percursos != null && !percursos.isEmpty()) {
			for (ViagemPercurso percurso : percursos) {
				if (percurso.getIdViagemPercurso() == idViagemPercurso) {
					to.setId(percurso.getIdViagemPercurso());

					Veiculo veiculo = percurso.getVeiculo();
					to.setVeiculo(new ComboTO(veiculo.getIdVeiculo(), veiculo.getDescricao()));

					TipoViagem tipoViagem = percurso.getTipoViagem();
					to.setTipoViagem(new ComboTO(tipoViagem.getIdTipoViagem(), tipoViagem.getDescricao()));

					TipoPavimentacao tipoPavimentacao = percurso.getTipoPavimentacao();
					to.setTipoPavimentacao(new ComboTO(tipoPavimentacao.getIdTipoPavimentacao(), tipoPavimentacao.getDescricao()));

					to.setKmInicial(percurso.getKmInicial());
					to.setKmFinal(percurso.getKmFinal());
					to.setKmPercurso(percurso.getKmPercurso());
					to.setValor(percurso.getValor());
					to.setData(percurso.getData());
					to.setIdnReembolso(percurso.getIdnReembolso());
					return to;
				}
			}

			// When no route matched, the first existing route's vehicle, trip type and paving type
			// pre-fill the new one; the km and value defaults below then apply.
			if (!hasViagem) {
				final ViagemPercurso percurso = percursos.get(0);

				Veiculo veiculo = percurso.getVeiculo();
				to.setVeiculo(new ComboTO(veiculo.getIdVeiculo(), veiculo.getDescricao()));

				TipoViagem tipoViagem = percurso.getTipoViagem();
				to.setTipoViagem(new ComboTO(tipoViagem.getIdTipoViagem(), tipoViagem.getDescricao()));

				TipoPavimentacao tipoPavimentacao = percurso.getTipoPavimentacao();
				to.setTipoPavimentacao(new ComboTO(tipoPavimentacao.getIdTipoPavimentacao(), tipoPavimentacao.getDescricao()));
			}
		}

		// New routes start dated today with zero km and value and reimbursement set to 1.
		to.setData(DateUtil.newDate());
		to.setKmInicial(0l);
		to.setKmFinal(0l);
		to.setKmPercurso(0l);
		to.setValor(BigDecimal.ZERO);
		to.setIdnReembolso((byte) 1);
		return to;
	}

	@Override
	public void gravarViagemPercurso(ViagemPercursoTO to) throws Exception {
		// References are built as id-only entities. The route is validated, the trip reopened,
		// then the route persisted.
		IViagemPercursoDAO dao = DAOFactory.getDao(ViagemPercurso.class);
		ViagemPercurso percurso = new ViagemPercurso();
		percurso.setIdViagemPercurso(to.getId());
		percurso.setViagem(getViagem());

		if (to.getVeiculo() != null && to.getVeiculo().getId() != null) {
			Veiculo veiculo = new Veiculo();
			veiculo.setIdVeiculo(to.getVeiculo().getIdLong());
			percurso.setVeiculo(veiculo);
		}

		if (to.getTipoViagem() != null && to.getTipoViagem().getId() != null) {
			TipoViagem tipoViagem = new TipoViagem();
			tipoViagem.setIdTipoViagem(to.getTipoViagem().getIdLong());
			percurso.setTipoViagem(tipoViagem);
		}

		if (to.getTipoPavimentacao() != null && to.getTipoPavimentacao().getId() != null) {
			TipoPavimentacao tipoPavimentacao = new TipoPavimentacao();
			tipoPavimentacao.setIdTipoPavimentacao(to.getTipoPavimentacao().getIdLong());
			percurso.setTipoPavimentacao(tipoPavimentacao);
		}

		percurso.setKmInicial(to.getKmInicial());
		percurso.setKmFinal(to.getKmFinal());
		percurso.setKmPercurso(to.getKmPercurso());
		percurso.setValor(to.getValor());
		percurso.setIdnReembolso(to.getIdnReembolso());
		percurso.setData(to.getData());

		new ViagemPercursoValidacaoLogica().isValid(percurso);
		setViagemIdnCadastroFinalizado((byte) 0);
		dao.persist(percurso);
	}

	@Override
	public void removerViagemPercurso(long idViagemPercurso) throws Exception {
		// Deletes the route, reopens the trip and notifies the detail listener.
		removeViagemPercurso(idViagemPercurso);
		setViagemIdnCadastroFinalizado((byte) 0);
		listenerDetalhes.removerViagemPercurso(idViagemPercurso);
	}

	@Override
	public void atualizarViagemInformacaoFiscalList() throws Exception {
		// Pushes the fiscal notes, as TOs, to the detail listener.
		listenerDetalhes.atualizarViagemInfFiscalList(getViagemInformacaoFiscalTOList());
	}

	private List<ViagemInformacaoFiscalTO> getViagemInformacaoFiscalTOList() {
		// The notes are sorted by note number as text, through ComparaDescricao.
		List<ViagemInformacaoFiscalTO> retorno = new ArrayList<ViagemInformacaoFiscalTO>(0);
		List<ViagemNotaFiscal> list = getViagem().getViagemNotaFiscalList();
		for (Iterator<ViagemNotaFiscal> it = list.iterator(); it.hasNext();) {
			ViagemNotaFiscal notaFiscal = it.next();
			ViagemInformacaoFiscalTO to = new ViagemInformacaoFiscalTO();

			to.setViagem(getViagem());
			to.setId(notaFiscal.getIdViagemNotaFiscal());
			to.setNumeroNota(notaFiscal.getNumeroNota());
			to.setDataEmissao(notaFiscal.getDataEmissao());
			to.setDataVencimento(notaFiscal.getDataVencimento());
			to.setDataRecebimento(notaFiscal.getDataRecebimento());
			retorno.add(to);
		}

		Collections.sort(retorno, new ComparaDescricao(new IRetornaString() {

			@Override
			public String getString(Object objeto) {
				ViagemInformacaoFiscalTO to = (ViagemInformacaoFiscalTO) objeto;
				return to.getNumeroNota();
			}
		}));
		return retorno;
	}

	@Override
	public ViagemInformacaoFiscalTO getViagemInformacaoFiscalTO(long idViagemInformacaoFiscal)
			throws Exception {
		// Returns the matching note, or for an unknown id a new one with emission and due dates
		// set to today.
		ViagemInformacaoFiscalTO to = new ViagemInformacaoFiscalTO();
		to.setViagem(getViagem());
		List<ViagemNotaFiscal> notasFiscais = getViagem().getViagemNotaFiscalList();

		for (ViagemNotaFiscal notaFiscal : notasFiscais) {
			if (notaFiscal.getIdViagemNotaFiscal() == idViagemInformacaoFiscal) {
				to.setId(notaFiscal.getIdViagemNotaFiscal());
				to.setNumeroNota(notaFiscal.getNumeroNota());
				to.setDataEmissao(notaFiscal.getDataEmissao());
				to.setDataVencimento(notaFiscal.getDataVencimento());
				to.setDataRecebimento(notaFiscal.getDataRecebimento());
				return to;
			}
		}

		to.setDataEmissao(DateUtil.newDate());
		to.setDataVencimento(DateUtil.newDate());
		return to;
	}

	@Override
	public void gravarViagemInformacaoFiscal(ViagemInformacaoFiscalTO to) throws Exception {
		// The note is validated, the trip reopened, then the note persisted.
		IViagemNotaFiscalDAO dao = DAOFactory.getDao(ViagemNotaFiscal.class);
		ViagemNotaFiscal notaFiscal = new ViagemNotaFiscal();
		notaFiscal.setIdViagemNotaFiscal(to.getId());
		notaFiscal.setViagem(getViagem());
		notaFiscal.setNumeroNota(to.getNumeroNota());
		notaFiscal.setDataEmissao(to.getDataEmissao());
		notaFiscal.setDataVencimento(to.getDataVencimento());
		notaFiscal.setDataRecebimento(to.getDataRecebimento());
		new ViagemInformacaoFiscalValidacaoLogica().isValid(notaFiscal);
		setViagemIdnCadastroFinalizado((byte) 0);
		dao.persist(notaFiscal);
	}

	@Override
	public void removerViagemInformacaoFiscal(long idViagemInformacaoFiscal) throws Exception {
		// Deletes the note, reopens the trip and notifies the detail listener.
		removeViagemInformacaoFiscal(idViagemInformacaoFiscal);
		setViagemIdnCadastroFinalizado((byte) 0);
		listenerDetalhes.removerViagemInfFiscal(idViagemInformacaoFiscal);
	}

	@Override
	public void atualizarViagemClienteList() throws Exception {
		// Pushes the trip's client links to the detail listener.
		listenerDetalhes.atualizarViagemClienteList(getViagemClienteTOList());
	}

	private List<ViagemClienteTO> getViagemClienteTOList() throws Exception {
		// The query builder returns the client TOs of all links of the current trip.
		Identity<ViagemEntity> viagem = Identity.createFrom(getViagem().getIdViagem());
		ViagemVinculoQueryBuilder query = new ViagemVinculoQueryBuilder();
		query.viagem(viagem);

		return query.getViagemClienteTOList();
	}

	@Override
	public ViagemClienteTO getViagemClienteTO(long idCliente, long idLocal) throws Exception {
		// For a non-zero client the existing link TO is looked up by client and, when non-zero,
		// local. Combo lists are then added: all active clients, the client's locals, and contacts
		// of the client and optional local.
		ViagemClienteTO to = new ViagemClienteTO();
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		Identity<LocalAggregate> local = null;

		if (idCliente != 0l) {
			cliente = Identity.createFrom(idCliente);

			if (idLocal != 0l) {
				local = Identity.createFrom(idLocal);
			}

			ViagemVinculoQueryBuilder query = new ViagemVinculoQueryBuilder();
			query.cliente(cliente);
			query.local(local);
			to = query.getViagemClienteTO();
		}

		ClienteEntityRepository repository = new ClienteEntityRepository();
		ClienteQueryBuilder queryCLiente = new ClienteQueryBuilder();
		queryCLiente.somenteAtivos();
		to.setClienteList(ModelUtil.configureComboToList(repository.getComboTOList(queryCLiente), true, true));

		// first and rowsPg of -1 skip the count push and paging, so every active local of the
		// client is listed.
		List<ComboTO> list = getComboTOLocalList(idCliente, null, true, -1, -1);
		to.setLocalList(list);

		ContatoQueryBuilder queryContato = new ContatoQueryBuilder();
		queryContato.somenteAtivos();
		queryContato.cliente(cliente);
		if (local != null) {
			queryContato.local(local);
		}
		to.setContatoList(ModelUtil.configureComboToList(new ContatoEntityRepository().getComboTOList(queryContato), true, true));
		return to;
	}

	@Override
	public void gravarViagemCliente(ViagemClienteTO to) throws Exception {
		// The partner is validated, the trip reopened, and the link ids in the TO deleted, each in
		// its own transaction, before new links are written.
		IViagemVinculoDAO dao = DAOFactory.getDao(ViagemVinculo.class);
		ViagemVinculo ent = new ViagemVinculo();

		ent.setViagem(getViagem());

		Parceiro parceiro = null;
		if (to.getCliente() != null && to.getCliente().getId() != null) {
			parceiro = new Parceiro();
			parceiro.setIdParceiro(to.getCliente().getIdLong());
			ent.setParceiro(parceiro);
		}
		new ViagemClienteValidacaoLogica().isValid(ent);
		setViagemIdnCadastroFinalizado((byte) 0);

		if (to.getIds() != null && !to.getIds().isEmpty()) {
			for (Long id : to.getIds()) {
				removeViagemCliente(id);
			}
		}

		Local local = null;
		if (to.getLocal() != null && to.getLocal().getId() != null) {
			local = new Local();
			local.setIdLocal(to.getLocal().getIdLong());
			ent.setLocal(local);
		}

		// One link row is persisted per contact with a non-empty id. A single contact with an
		// empty id writes one row without contact, and no contacts writes one row as well.
		// Contacts [A, "", B] give two rows.
		if (to.getContatos() != null && !to.getContatos().isEmpty()) {
			for (Iterator iterator = to.getContatos().iterator(); iterator.hasNext();) {
				ComboTO cmbContato = (ComboTO) iterator.next();
				if (cmbContato.getId() != null && !cmbContato.getId().isEmpty()) {
					ent = new ViagemVinculo();
					ent.setViagem(getViagem());
					ent.setParceiro(parceiro);
					ent.setLocal(local);
					ContatoPessoa contato = new ContatoPessoa();
					contato.setIdContatoPessoa(cmbContato.getIdLong());
					ent.setContatoPessoa(contato);
					dao.persist(ent);
				} else {
					if (to.getContatos().size() == 1) {
						dao.persist(ent);
					}
				}
			}
		} else {
			dao.persist(ent);
		}
	}

	@Override
	public void removerViagemCliente(ViagemClienteTO to) throws Exception {
		// Deletes every link id of the grouped TO, reopens the trip, and tells the detail listener
		// to drop the group id.
		for (Long id : to.getIds()) {
			removeViagemCliente(id);
		}
		setViagemIdnCadastroFinalizado((byte) 0);
		listenerDetalhes.removerViagemCliente(to.getId());
	}

	private void setViagemIdnCadastroFinalizado(byte idnCadastroFinalizado) throws DAOException, ValidationException {
		// Clears or sets the finalized flag on the current trip and persists it immediately. The
		// detail write and remove methods call it with 0, so any change reopens a finalized trip.
		Viagem viagem = getViagem();
		IViagemDAO dao = DAOFactory.getDao(Viagem.class);
		viagem.setIdnCadastroFinalizado(idnCadastroFinalizado);
		dao.persist(viagem);
		setViagem(viagem);
	}


	public void validarPeriodo(Date dataInicio, Date dataFim) throws ValidationException {
		// dataInicio is checked against dataFim as the maximum of a date range under the
		// "vigencia" field; isValid raises a ValidationException with the translated message when
		// it fails.
		EmptyEntityValidator validador = new EmptyEntityValidator();

		validador.get("vigencia").add( new RangeDateValidator("", AppMessages.get("agenda.resumo.datafimmenor")).max(dataFim)).value(dataInicio);
		validador.isValid();
	}

	@Override
	public Viagem visualizarAprovacaoReprovacao(long idViagem) throws DAOException {
		// Loads a trip by id for display without changing the current trip.
		IViagemDAO dao = DAOFactory.getDao(Viagem.class);
		return (Viagem) dao.findByPk(idViagem);
	}
}
