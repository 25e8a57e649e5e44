/*
 * Holds one AtendimentoEntity that a screen edits and exposes every operation that screen needs:
 * header changes (client, local, filial, user, contacts, service type), justifications, photos,
 * duration, GPS certification, and read-only lookups for counters, orders, invoices, financial
 * titles and credit limits. Most edits change the entity in memory and then push the new state to
 * a single listener shared by all instances. The data is written to the database only in gravar,
 * finalizar, executarTarefa and the image methods. Photos live in three maps: the entity's own
 * map, mapImagensAtendWeb, and the imagemAtendimento_DB snapshot; gravarImagensAtendimento
 * compares the entity's map against the snapshot to decide what to insert, update and delete.
 * Records whose primary key is negative take a separate path that writes each photo to the
 * database at once.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.model.api.vo.DuracaoVO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoImagemDAO;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IRegistroPontoDAO;
import com.dorrotec.sim3g.dao.api.ITipoAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoCabecalhoVO;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.JustificativaVO;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoContatoPessoaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoJustificativaImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoJustificativaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.NotaFiscalAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.PedidoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.model.AtendimentoJustificativaImagemEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntityRepository;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJusImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresDesVendaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresVendaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContatoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.LocalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ParametrosAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.vo.CabecalhoClienteAtendimentoVO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.imagem.model.AtendimentoJustificativaImagemEntityRepository;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.model.FinanceiroTituloEntityRepository;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.query.FinanceiroTituloQueryBuilder;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateRepository;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueries;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.IRotaAtendimentoService;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemPontoGpsAreaSedePorLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IAtualizarParceiroPositivacaoService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoPessoaImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.model.ParceiroImagemEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.model.ParceiroImagemEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.query.ParceiroImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ClienteNaoProspectParaAtendimentoValidation;
import com.dorrotec.sim3g.modulo.pedido.api.validacao.LocalInativoParaAtendimentoValidator;
import com.dorrotec.sim3g.modulo.pedido.api.validacao.ParceiroInativoParaAtendimentoValidator;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AmbienteService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.IImagem;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmptyValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeTimeValidator;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Every public method reads or replaces the header, duration, justifications or images of the
 * single entity held in atendimento, so one instance serves one service record at a time.
 */
public class AtendimentoEdicaoFacade implements IAtendimentoEdicaoFacade {

	/**
	 * Static, so every facade in the JVM sends its notifications through the same delegator; only
	 * the first constructor call creates it.
	 */
	private static IAtendimentoControllerListener listener;
	/**
	 * Most methods dereference this without a null check, so it must be set by the constructor or
	 * setarDadosAtendimento before use; limparCache sets it to null on Android.
	 */
	private AtendimentoEntity atendimento;

	/**
	 * Raw map of route-related data filled by putAllDadosVinculados. getDadosIniciaisAtendimentoTO
	 * and gravaRota read it only when the route service returns no map of its own. The key IDROTA
	 * is read there, and alterarLocalDadosVinculados writes IDLOCAL only into a map that already
	 * has entries.
	 */
	private HashMap dadosVinculados;
	/**
	 * Local lists keyed by client and user id joined with a dash, so client 10 and user 3 share
	 * the key "10-3". Entries stay until limparCacheLocal, so changes to the local-type parameter
	 * or to the locals themselves are not seen before that call.
	 */
	private Map<String, List<Local>> localCache;
	/**
	 * Loaded on the first getTiposJustificativa call and then reused for the lifetime of this
	 * instance.
	 */
	private List<ComboTO> tipoJustificativas;
	/**
	 * Set in the constructor only for records that already have an id, recomputed by
	 * getAtendimentoCertificacaoTO and cleared by resetPontoGPS;
	 * isDistanciaValidaAtendimentoCertificado reads whatever value is current.
	 */
	private AtendimentoCertificacaoTO atendimentoCertificacaoTO;
	/**
	 * Each of getDesempenhoDeVenda, getContadoresVenda and getUltimoPedido replaces this with an
	 * empty set first, so distinct-product counts never carry over between calls.
	 */
	private Set<Long> idsProdutosList = new HashSet<Long>(0); // Utilizado como
																// auxilio na
																// contagem de
																// Produtos
	Map<Long, AtendimentoImagemTO> mapImagensAtendWeb = new HashMap<Long, AtendimentoImagemTO>(0);
	/**
	 * Justification image bytes keyed by the image id as text; buscarImagemJusAtendimentoLista
	 * replaces the whole map on every call with a non-null id.
	 */
	Map<String, byte[]> mapImagemJusAdtoWeb = new HashMap<String, byte[]>(0);
	/**
	 * Grows with each adicionarImagemJustificativaAtendimento call; removeJustificativa drops the
	 * entries whose justification key matches.
	 */
	List<AtendimentoJusImagemTO> imagemJusTOListaWeb = new ArrayList<AtendimentoJusImagemTO>(0);
	/**
	 * Shared repository used by the image reload methods; other methods create a fresh repository
	 * per call.
	 */
	AtendimentoEntityRepository repository = new AtendimentoEntityRepository();
	/**
	 * Copy of the photos as last loaded from the database by atualizaMaps. gravarImagens treats
	 * these ids as already stored. Until one of the reload methods runs it is empty, so a save
	 * before that deletes nothing.
	 */
	Map<Long, AtendimentoImagemTO> imagemAtendimento_DB = new HashMap<Long, AtendimentoImagemTO>(0);

	/**
	 * Validate.notNull throws IllegalArgumentException for a null entity before any state is
	 * touched.
	 */
	public AtendimentoEdicaoFacade(AtendimentoEntity atendimentoEntity) throws Exception {
		Validate.notNull(atendimentoEntity, "O AtendimentoEntity não pode ser nulo");
		AmbienteService service = (AmbienteService) ServiceManager.get(IAmbienteService.class);
		if (service.isAndroid()) {
			if (atendimento == null) {
				atendimento = atendimentoEntity;
			} else {
				if (atendimento.getCabecalho().getCliente() != atendimentoEntity.getCabecalho().getCliente()) {
					atendimento = atendimentoEntity;
				}
			}
		} else {
			atendimento = atendimentoEntity;
		}
		// The listener is created lazily and never replaced, so later instances reuse the
		// delegator built by the first one.
		if (listener == null) {
			listener = EventDelegatorFactory
					.createEventDelegator(IAtendimentoControllerListener.class);
		}
		this.dadosVinculados = new HashMap();
		localCache = new HashMap<String, List<Local>>(0);
		// A new record with id 0 leaves the certification TO null until a GPS point is defined.
		if (atendimento.getId().longValue() != 0) {
			this.atendimentoCertificacaoTO = getAtendimentoCertificacaoTO();
		}
		// Assigns the entity's own map, not a copy, so both names see the same entries until a
		// later method rebuilds mapImagensAtendWeb as a new map.
		if (atendimentoEntity.getImagens() != null) {
			mapImagensAtendWeb = atendimentoEntity.getImagens();
		}
	}

	/**
	 * Builds the initial screen TO. It loads the client name, chooses the default filial and
	 * local, gets the permitted service types sorted by name, collects the selected and available
	 * contacts, and resolves the default service type through the route, the general default or a
	 * blank entry.
	 */
	public DadosIniciaisAtendimentoTO getDadosIniciaisAtendimentoTO() throws Exception {
		TipoAtendimentoEntityRepository tipoAtendimentoRep = new TipoAtendimentoEntityRepository();
		AtendimentoCabecalhoVO cabecalho = atendimento.getCabecalho();
		Parceiro cliente = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(cabecalho.getCliente().longValue());
		String nomeCliente = cliente.getNomeParceiro();
		List<ComboTO> filialList = buscaFiliais();
		Local filial = null;
		if (cabecalho.getFilial() != null) {
			filial = (Local) DAOFactory.getDao(Local.class).findByPk(cabecalho.getFilial().longValue());
		}
		String idFilial = null;
		// The header's own filial wins. With a list size other than two, the entry marked padrao
		// is used, or none is chosen if no entry is marked. With exactly two entries the one at
		// index 1 is taken. For example, three entries with the second marked padrao give that
		// entry's id.
		if (filial != null) {
			idFilial = String.valueOf(filial.getPK());
		} else if (filialList.size() != 2) {
			for (ComboTO to : filialList) {
				if (to.isPadrao()) {
					idFilial = to.getId();
					break;
				}
			}
		} else {
			idFilial = filialList.get(1).getId();
		}
		List<ComboTO> localList = buscaLocaisDoCliente();
		cabecalho.getLocal();
		String idLocal = null;
		// A local already on the header wins; otherwise only a list of exactly two entries yields
		// a default, the entry at index 1, and any other size leaves idLocal null.
		if (cabecalho.getLocal() != null) {
			idLocal = cabecalho.getLocal().getId().toString();
		} else if (localList.size() == 2) {
			idLocal = localList.get(1).getId();
		}
		String duracao = atendimento.getDuracao().getTempo();
		// The second argument lets the lookup return null when no route service is registered,
		// which the branches below handle by using the general permitted list.
		IRotaAtendimentoService rs = ServiceManager.get(IRotaAtendimentoService.class,
				false);
		Long idRota = null;
		List<ComboTO> tipoAtendimentoList = null;
		if (rs != null) {
			HashMap dados = rs.getDados();
			if (dados == null) {
				dados = dadosVinculados;
			}
			if (dados != null && dados.size() > 0) {
				Long rota = ((Long) dados.get("IDROTA"));
				// A nonzero route id narrows the types to those allowed for that route, but a
				// result with exactly one entry is replaced by the general list; for example,
				// route 7 returning one type still shows every permitted type.
				if (rota != null && rota.longValue() != 0) {
					idRota = rota;
					tipoAtendimentoList = tipoAtendimentoRep.buscaPermitidosParaRotaAtendimento(rota);
					if (tipoAtendimentoList != null && tipoAtendimentoList.size() == 1) {
						tipoAtendimentoList = tipoAtendimentoRep.buscaPermitidosParaAtendimento();
					}
				} else {
					tipoAtendimentoList = tipoAtendimentoRep.buscaPermitidosParaAtendimento();
				}
			} else {
				tipoAtendimentoList = tipoAtendimentoRep.buscaPermitidosParaAtendimento();
			}
		} else {
			tipoAtendimentoList = tipoAtendimentoRep.buscaPermitidosParaAtendimento();
		}
		if (tipoAtendimentoList != null) {
			// Colocar a lista em ordem alfabetica
			Collections.sort(tipoAtendimentoList, new Comparator<ComboTO>() {
				public int compare(ComboTO o1, ComboTO o2) {
					return o1.getDescricao().toUpperCase()
							.compareTo(o2.getDescricao().toUpperCase());
				}
			});
		}
		Set<Long> contatoSelecionadoList = new HashSet<Long>();
		// The selected ids come from the stored contact rows of this atendimento, not from the
		// in-memory set; the set only decides whether that query runs at all.
		if (atendimento.getId() != null) {
			if (atendimento.getIdContatoSet() != null && atendimento.getIdContatoSet().size() > 0) {
				AtendimentoContatoPessoaQueryBuilder atendimentoContatoPessoaQueryBuilder = new AtendimentoContatoPessoaQueryBuilder();
				atendimentoContatoPessoaQueryBuilder.atendimento(atendimento.getId().longValue());
				List<AtendimentoContatoPessoa> contatos = atendimentoContatoPessoaQueryBuilder.getLista();
				for (AtendimentoContatoPessoa atendimentoContatoPessoa : contatos) {
					contatoSelecionadoList.add(atendimentoContatoPessoa.getContatoPessoa().getPK());
				}
			}
		}
		List<ComboTO> contatoList = new ArrayList<ComboTO>();
		// Uses buscarTodosOsContatos, whose query filters by client only, so inactive contacts
		// appear in the list too.
		List<ContatoTO> buscarTodosOsContatos = buscarTodosOsContatos();
		for (ContatoTO contatoTO : buscarTodosOsContatos) {
			contatoList.add(new ComboTO(contatoTO.getIdContato().longValue(), contatoTO.getNome()));
		}
		TipoAtendimentoEntity tipoAtendimento = atendimento.getTipoAtendimento();
		// Fallback order for the type: the entity's own type, then the route default when a
		// nonzero route id was found, then the general default. If all are missing, a ComboTO with
		// empty id and description stands in.
		if (tipoAtendimento == null && idRota != null && idRota.longValue() != 0) {
			tipoAtendimento = tipoAtendimentoRep.buscaPadraoParaAtendimentoComRota(idRota);
		}
		if (tipoAtendimento == null) {
			tipoAtendimento = tipoAtendimentoRep.buscaPadraoParaAtendimento();
		}
		ComboTO tipoAtendimentoTO = null;
		if (tipoAtendimento != null) {
			tipoAtendimentoTO = new ComboTO(tipoAtendimento.getId().toString(), tipoAtendimento.getDescricao());
		} else {
			tipoAtendimentoTO = new ComboTO("", "");
		}
		String idTipoAtendimento = null;
		if (tipoAtendimentoTO != null) {
			idTipoAtendimento = tipoAtendimentoTO.getId();
		}

		boolean finalizado = atendimento.getDuracao().isFinalizado();
		Identity<ContatoEntity> contato = atendimento.getContato();
		if (contato != null) {
			contato.toString();
		}

		IGetParam param = ServiceManager.get(IGetParam.class);
		String tipoLocal = param.getString("sim3g.cliente.filtrotipolocal.360", "TODOS");
		String filtroTipoLocal = (tipoLocal == null || tipoLocal.equals("TODOS")) ? null : tipoLocal;
		DadosIniciaisAtendimentoTO dadosIniciaisAtendimentoTO = new DadosIniciaisAtendimentoTO(nomeCliente, null, idFilial,
				filialList,
				idLocal, localList, idTipoAtendimento, tipoAtendimentoList, contatoSelecionadoList, contatoList,
				atendimento.toDuracaoAtendimento(), duracao, finalizado, filtroTipoLocal);
		dadosIniciaisAtendimentoTO.setObservacao(atendimento.getObservacao());
		return dadosIniciaisAtendimentoTO;
	}

	/**
	 * Filiais the header's user may use, filtered by the tipo-local acronyms from configuration; a
	 * null acronym array is passed on unchanged.
	 */
	private List<ComboTO> buscaFiliais() throws Exception {
		String[] sglsTipoLocal = buscaSglsTipoLocalParaFilial();
		FilialEntityRepository filialRepository = new FilialEntityRepository();
		List<ComboTO> filialList = filialRepository.buscaFiliaisPermitidasParaAtendimento(atendimento.getCabecalho()
				.getUsuario(), sglsTipoLocal);
		return filialList;
	}

	private String[] buscaSglsTipoLocalParaFilial() throws Exception {
		String chave = ConfigParametros.SIM3G_SELECIONACLIENTE_FILTRO_UNIDADE;
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		String parametro = getParam.getString(chave);
		String[] sglsTipoLocal = null;
		// The parameter is a list separated by '#', so "A#B" becomes ["A", "B"]; when the
		// parameter is absent the result stays null.
		if (parametro != null) {
			sglsTipoLocal = StringUtil.split(parametro, "#");
		}
		return sglsTipoLocal;
	}

	private String buscaFilialPadrao() throws Exception {
		FilialEntityRepository filialRepository = new FilialEntityRepository();
		String[] sglsTipoLocal = buscaSglsTipoLocalParaFilial();
		// Returns the identity's text form, or null when the repository finds no default filial
		// for the user and acronyms.
		Identity<FilialEntity> filialPadrao = filialRepository.buscaIdentityFilialPadraoParaAtendimento(atendimento
				.getCabecalho().getUsuario(), sglsTipoLocal);
		return filialPadrao != null ? filialPadrao.toString() : null;
	}

	/**
	 * Maps each local to a ComboTO whose last flag is true only when idnAtivo is 1, then hands the
	 * list to ModelUtil.configureComboToList.
	 */
	private List<ComboTO> buscaLocaisDoCliente() throws Exception {
		List<Local> locais = buscLocaisCliente(atendimento.getCabecalho().getCliente().longValue(), atendimento
				.getCabecalho().getUsuario().longValue());
		List<ComboTO> locaisDoCliente = new ArrayList<ComboTO>();
		for (Local local : locais) {
			locaisDoCliente.add(new ComboTO(String.valueOf(local.getPK()), local.getDescricao(), false, (local
					.getIdnAtivo() == 1)));
		}
		return ModelUtil.configureComboToList(locaisDoCliente, true, true);
	}

	@SuppressWarnings("unchecked")
	public List<Local> buscLocaisCliente(Long idCliente, Long idUusario) throws WSException {
		// The key is built with toString, so both ids must be non-null. The cached list is the
		// same instance that callers receive, so changing a returned list also changes the cache.
		String key = idCliente.toString() + "-" + idUusario.toString();
		List<Local> locais = new ArrayList<Local>(0);
		if (!localCache.containsKey(key)) {
			String tipoLocal = ServiceManager.get(IGetParam.class).getString("sim3g.cliente.filtrotipolocal", "TODOS");
			LocalQueryBuilder query = LocalQueryBuilder.and();
			query.cliente(idCliente).usuario(idUusario.longValue(), true);

			Set<String> setTipos = new HashSet<String>(0);
			if (tipoLocal != null && !tipoLocal.equals("TODOS")) {
				String[] tipos = tipoLocal.split("#");
				for (String tipo : tipos) {
					setTipos.add(tipo);
				}
				TipoLocalQueryBuilder queryTipoLocal = new TipoLocalQueryBuilder();
				queryTipoLocal.siglas(setTipos);
				Set<Long> idSiglas = queryTipoLocal.getIds();
				query.tipoLocal(idSiglas);
			}
			locais = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
			localCache.put(key, locais);
		} else {
			locais = localCache.get(key);
		}
		return locais;
	}

	public boolean isPermiteClienteOuLocalInativo() throws Exception {
		String isPermitido = ServiceManager.get(IGetParam.class).getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
		// Only the exact string "1" enables the permission; a missing parameter or any other value
		// returns false.
		return isPermitido != null && isPermitido.equals("1");
	}

	@Override
	public AtendimentoTO getAtendimentoTO() throws Exception {
		String idContato = null;
		String idTipo = null;
		TipoAtendimentoEntity tipo = atendimento.getTipoAtendimento();
		Identity<ContatoEntity> contato = atendimento.getContato();
		if (contato == null) {
			idContato = null;
		} else {
			idContato = contato.toString();
		}
		idTipo = (tipo != null) ? tipo.getId().toString() : idTipo;
		return new AtendimentoTO(idTipo, idContato, atendimento.getId().longValue());
	}

	public DuracaoAtendimentoTO getDuracaoAntendimentoTO() {
		return atendimento.toDuracaoAtendimento();
	}

	/**
	 * A null id clears the type by passing null to the entity.
	 */
	public void alterarTipoAtendimento(Long id) throws Exception {
		TipoAtendimentoEntity tipo = null;
		if (id != null) {
			tipo = new TipoAtendimentoEntityRepository().getByPk(id);
		}
		atendimento.alteraTipoAtendimento(tipo);
	}

	public boolean isObrigaAtendimentoPresencial() {
		// A record without a service type never requires an in-person visit.
		return (atendimento.getTipoAtendimento() != null ? atendimento.getTipoAtendimento().obrigaAtendimentoPresencial() : false);
	}

	public void alterarSglOrigemAtendimento(String sglOrigemAtendimento) {
		atendimento.setSqlOrigem(sglOrigemAtendimento);
	}

	public void alterarProfileOrigem(String origem) {
		atendimento.setProfileOrigem(origem);
	}

	/**
	 * After changing the contact, the listener receives a freshly built AtendimentoTO, so the
	 * screen sees the new contact id.
	 */
	public void alteraContato(String idContato) throws Exception {
		Identity<ContatoEntity> contato = Identity.createFrom(idContato);
		atendimento.alteraContato(contato);
		listener.updateAtendimentoTO(getAtendimentoTO());
	}

	public EventDelegatorFactory.IEventDelegator<IAtendimentoControllerListener> getEventDelegator() {
		// The cast succeeds because the static listener was produced by
		// EventDelegatorFactory.createEventDelegator.
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	public void validarCancelarAtendimento() throws LogicException {
		atendimento.validarPossibilidadeDeCancelamento();
	}

	public void validaAtendimentoNFinalizado(Long idCliente) throws WSException {
		// The false flag is passed as the second argument to getQtdAtendimentosCliente; the
		// resulting count is pushed to the listener and nothing is thrown here.
		Long qtd = new AtendimentoEntityRepository().getQtdAtendimentosCliente(idCliente, false);
		listener.atualizaQtdAtendimentosNFinalizados(qtd);
	}

	/**
	 * Unlike getSemaforo, this searches blocks by local only. A null local sends a SemaforoTO
	 * holding two nulls rather than the default code.
	 */
	public void validaBloqueio(Long idLocal) throws WSException {
		SemaforoTO semaforoTo = new SemaforoTO(null, null);
		if (idLocal != null) {
			BloqueioQueryBuilder query = new BloqueioQueryBuilder();
			query.local(idLocal.longValue());
			List<BloqueioTO> bloqueioTOList = new BloqueioEntityRepository().pesquisar(query);
			semaforoTo = getSemaforoTOByListBloqueio(bloqueioTOList);
		}
		listener.atualizaBloqueios(semaforoTo);
	}

	@ControleAcessoHorarioLaboral
	public void finalizar() throws Exception {
		validaTO();
		atendimento.finalizar();
		// Grava o atendimento finalizado
		new AtendimentoEntityRepository().add(atendimento);
		gravaRota();
		// The positivation service is optional; when it is not registered the record is still
		// finalized and saved.
		IAtualizarParceiroPositivacaoService parceiroPosService = ServiceManager
				.get(IAtualizarParceiroPositivacaoService.class, false);
		if (parceiroPosService != null) {
			parceiroPosService.atualizarParceiroPositivacaoPorAtendimento(atendimento.getCabecalho().getCliente(),
					atendimento.getCabecalho().getLocal().getId(), atendimento.getId(),
					atendimento.getCabecalho().getUsuario(), atendimento.getDataCadastro());
		}
		listener.habilitaSelecionarLocal(false);
		listener.atendimentoGravado(atendimento.getId().longValue());
		DuracaoVO duracao = atendimento.getDuracao();
		// The duration TO carries the finished start and end so the screen can show the stored
		// times; the listener gets 0 and an empty string for start millis and elapsed text.
		DuracaoAtendimentoTO duracaoTO = new DuracaoAtendimentoTO();
		duracaoTO.setFim(duracao.getFim().getData());
		duracaoTO.setHoraFim(duracao.getFim().getHora());
		duracaoTO.setInicio(duracao.getInicio().getData());
		duracaoTO.setHoraInicio(duracao.getInicio().getHora());
		listener.atualizaDuracaoAtendimento(0L, "", duracaoTO);
	}

	public boolean isFinalizado() {
		return this.atendimento.isFinalizado();
	}

	/**
	 * Route data comes from the route service, or from dadosVinculados when the service returns
	 * null. It is written only when that map has entries, with the new record id and the start
	 * date and hour.
	 */
	private void gravaRota() throws Exception {
		IRotaAtendimentoService rs = ServiceManager.get(IRotaAtendimentoService.class, false);
		if (rs != null) {
			HashMap dados = rs.getDados();
			if (dados == null) {
				dados = dadosVinculados;
			}
			if (dados != null && dados.size() > 0) {
				rs.gravaDados(dados, atendimento.getId().longValue(),
						atendimento.getDuracao().getInicio().getData(), atendimento.getDuracao().getInicio().getHora());
			}
		}
	}

	/**
	 * Turns each stored justification into a TO keyed by its map key. The type is dereferenced
	 * without a check, so every stored justification needs a type here.
	 */
	public List<JustificativaAtendimentoTO> getJustificativas() {
		List<JustificativaAtendimentoTO> retorno = new ArrayList<JustificativaAtendimentoTO>();
		Set<Map.Entry<Integer, JustificativaVO>> justificativas = atendimento.getJustificativas().entrySet();
		for (Map.Entry<Integer, JustificativaVO> vo : justificativas) {
			JustificativaVO value = vo.getValue();
			TipoJustificativaEntity tipo = value.getTipo();
			List<IImagem> imagens = new ArrayList<IImagem>(0);
			if (value.getImagens() != null) {
				for (AtendimentoJustificativaImagemEntity e : value.getImagens()) {
					((List) imagens).add(e);
				}
			}
			retorno.add(new JustificativaAtendimentoTO(vo.getKey(), tipo.getId().toString(), tipo.getDescricao(), value
					.getObservacao(), imagens));
		}
		return retorno;
	}

	/**
	 * Unknown keys return null; a justification without a type yields null id and description
	 * instead of failing.
	 */
	public JustificativaAtendimentoTO getJustificativa(Integer id) {
		JustificativaVO justificativa = atendimento.getJustificativas().get(id);
		JustificativaAtendimentoTO to = null;
		if (justificativa != null) {
			List<IImagem> imagens = new ArrayList<IImagem>(0);
			if (justificativa.getImagens() != null) {
				for (AtendimentoJustificativaImagemEntity e : justificativa.getImagens()) {
					((List) imagens).add(e);
				}
			}
			to = new JustificativaAtendimentoTO(id, (justificativa.getTipo() != null ? justificativa.getTipo().getId()
					.toString() : null), (justificativa.getTipo() != null ? justificativa.getTipo().getDescricao() : null),
					justificativa.getObservacao(), imagens);
		}
		return to;
	}

	@ControleAcessoHorarioLaboral
	public void gravarJustificativa(JustificativaAtendimentoTO justificativa) throws Exception {
		// The type id must be present; isValid throws ValidationException before anything is
		// looked up.
		EntityValidatorTemplate val = new EmptyEntityValidator();
		val.get("tipoJustificativa").add(new NotNullValidator()).value(justificativa.getIdTipo());
		val.isValid(null);
		try {
			final Integer chave = justificativa.getChave();
			// Long.parseLong throws NumberFormatException for a non-numeric type id, and
			// Validate.notNull rejects an id with no matching type.
			long pk = Long.parseLong(justificativa.getIdTipo());
			TipoJustificativaEntity tipo = new TipoJustificativaEntityRepository().getByPk(pk);
			Validate.notNull(tipo, "O tipo justificativa não pode ser nulo");
			JustificativaVO justificativaVO = atendimento.getJustificativas().get(chave);
			List<AtendimentoJustificativaImagemEntity> imgList = new ArrayList<AtendimentoJustificativaImagemEntity>();
			// Incoming images become new entities with id 0 and key "0"; their final keys are
			// assigned by the entity when it is updated.
			if (justificativa.getImagens() != null) {
				for (IImagem iImagem : justificativa.getImagens()) {
					imgList.add(new AtendimentoJustificativaImagemEntity(0L, iImagem.getImagem(), "0", iImagem
							.getDescricao()));
				}
			}
			// A new justification starts without images, and the image block below attaches any
			// that were supplied; an existing one is altered with the new type, note and image
			// list.
			if (justificativaVO == null) {
				justificativaVO = new JustificativaVO(tipo, justificativa.getObservacao());
			} else {
				justificativaVO = justificativaVO.altera(tipo, justificativa.getObservacao(), imgList);
			}
			if (imgList.size() > 0) {
				justificativaVO = justificativaVO.altera(tipo, justificativa.getObservacao(), imgList);
			}
			// The entity may assign a different key, for example when the key passed in is new, so
			// the stored VO is read back under the returned key before the TO is built.
			Integer novaChave = atendimento.atualizaJustificativa(chave, justificativaVO);
			justificativaVO = atendimento.getJustificativas().get(novaChave);
			JustificativaAtendimentoTO to = new JustificativaAtendimentoTO(novaChave, tipo.getId().toString(), tipo
					.getDescricao(), justificativaVO.getObservacao(), justificativa.getImagens());
			listener.atualizaJustificativa(to);
			listener.atualizaJustificativas(atendimento.getJustificativasTO());
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Replaces every justification with a bare one per type id, keyed by the id's int value, so
	 * ids [5, 9] give keys 5 and 9. A null array changes nothing, and an empty array removes them
	 * all.
	 */
	public void addJustificativas(Long[] ids) throws WSException {
		if (ids != null) {
			if (atendimento.getJustificativas().size() > 0) {
				ArrayList<Integer> mIds = new ArrayList<Integer>();
				// The keys are copied into a separate list first, because removing entries while
				// iterating the live key set would fail.
				mIds.addAll(atendimento.getJustificativas().keySet());
				for (Iterator<Integer> iterator = mIds.iterator(); iterator.hasNext();) {
					Integer type = iterator.next();
					atendimento.removeJustificativa(type);
				}
			}
			if (ids.length > 0) {
				for (Long id : ids) {
					TipoJustificativaEntity tipo = new TipoJustificativaEntityRepository().getByPk(id);
					JustificativaVO justificativaVO = new JustificativaVO(tipo, null);
					atendimento.atualizaJustificativa(id.intValue(), justificativaVO);
				}
			}
		}
	}

	// **************************************MÉTODOS DE IMAGEM AQUI PARA BAIXO**************************************
	/**
	 * Adiciona a imagem do atendimento e retorna a chave dela para que sirva de controle por parte da web.
	 * 
	 * @param to
	 */
	public Long adicionarImagemAtendimento(AtendimentoImagemTO to) throws WSException, ValidationException {
		// The key comes from atendimento.getChaveImagem and is written into the TO before it is
		// stored in both maps. For records with a negative primary key the row is inserted at
		// once, and the method then returns the database id instead of that key.
		Map<Long, AtendimentoImagemTO> images = atendimento.getImagens();
		Long chave = atendimento.getChaveImagem();
		to.setChave(chave);
		images.put(chave, to);
		mapImagensAtendWeb.put(chave, to);
		if (atendimento.getPk() < 0) {
			chave = persistirImagem(to);
		}
		return chave;
	}

	/**
	 * Loads the stored Atendimento, copies the TO's bytes, flags and coordinates into a new
	 * AtendimentoImagem, and persists the image and then the Atendimento. It rebuilds the web map
	 * from the Atendimento's image list and returns the new row id.
	 */
	private long persistirImagem(AtendimentoImagemTO to) throws DAOException, ValidationException {
		IAtendimentoDAO aDao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
		Atendimento a = (Atendimento) aDao.findByPk(atendimento.getPk());
		AtendimentoImagem aImagem = new AtendimentoImagem();
		aImagem.setImagem(to.getImagem());
		aImagem.setMiniatura(to.getMiniatura());
		aImagem.setAtendimento(a);
		aImagem.setIdnFimAtendimento(to.getIdnFimAtendimento());
		aImagem.setIdnAcaoConcorrencia(to.getIdnAcaoConcorrencia());
		aImagem.setIdnPrioridadeAcao(to.getIdnPrioridadeAcao());
		aImagem.setIdnInicioAtendimento(to.getIdnInicioAtendimento());
		aImagem.setLatitude(to.getLatitude());
		aImagem.setLongitude(to.getLongitude());
		aImagem.setAltitude(to.getAltitude());
		dao.persist(aImagem);
		aDao.persist(a);
		atualizarMapDeImagensDoAtendimento(a);
		return aImagem.getPK();
	}

	/**
	 * The tipo code chooses the handling: "1" stores the photo in the database at once through
	 * gravaImagemAbaImagem; "2", "3", "5" and "6" set the concorrência, prioridade, fim and início
	 * flags; "4" and any other text set no flag. Both tipo and pontoGps must be non-null.
	 */
	public Long adicionarImagemAtendimento(byte[] imagem, byte[] miniatura, String tipo, PontoGps pontoGps)
			throws Exception {
		Map<Long, AtendimentoImagemTO> images = atendimento.getImagens();
		Long chave = atendimento.getChaveImagem();
		AtendimentoImagemTO to = new AtendimentoImagemTO();
		to.setId(chave);
		to.setChave(chave);
		to.setImagem(imagem);
		to.setMiniatura(miniatura);
		to.setLatitude(pontoGps.getLatitude());
		to.setLongitude(pontoGps.getLongitude());
		to.setAltitude(pontoGps.getAltitude());
		if (tipo.equalsIgnoreCase("1")) {
			gravaImagemAbaImagem(to);
		} else if (tipo.equalsIgnoreCase("2")) {
			to.setIdnAcaoConcorrencia((byte) 1);
		} else if (tipo.equalsIgnoreCase("3")) {
			to.setIdnPrioridadeAcao((byte) 1);
		} else if (tipo.equalsIgnoreCase("4")) {

		} else if (tipo.equalsIgnoreCase("5")) {
			to.setIdnFimAtendimento((byte) 1);
		} else if (tipo.equalsIgnoreCase("6")) {
			to.setIdnInicioAtendimento((byte) 1);
		}
		// Only one end-of-service photo is kept: the first earlier image with the fim flag is
		// removed from both maps before the new one is stored.
		if (to.getIdnFimAtendimento() == 1) {
			if (images.size() > 0) {
				Collection<AtendimentoImagemTO> imagelist = images.values();
				AtendimentoImagemTO imagemAnterior = null;
				for (AtendimentoImagemTO imgTO : imagelist) {
					if (imgTO.getIdnFimAtendimento() == 1) {
						imagemAnterior = imgTO;
						break;
					}
				}
				if (imagemAnterior != null) {
					images.remove(imagemAnterior.getChave());
					mapImagensAtendWeb.remove(imagemAnterior.getChave());
				}
			}
		}
		// The same single-photo rule applies to the start-of-service photo through the início
		// flag.
		if (to.getIdnInicioAtendimento() == 1) {
			if (images.size() > 0) {
				Collection<AtendimentoImagemTO> imagelist = images.values();
				AtendimentoImagemTO imagemAnterior = null;
				for (AtendimentoImagemTO imgTO : imagelist) {
					if (imgTO.getIdnInicioAtendimento() == 1) {
						imagemAnterior = imgTO;
						break;
					}
				}
				if (imagemAnterior != null) {
					images.remove(imagemAnterior.getChave());
					mapImagensAtendWeb.remove(imagemAnterior.getChave());
				}
			}
		}
		// The map key stays chave even when gravaImagemAbaImagem has already replaced the TO's id
		// with a database id.
		images.put(chave, to);
		mapImagensAtendWeb.put(chave, to);
		if (atendimento.getPk() < 0) { // Somente para o caso de atendimento
										// criado no android...
			chave = persistirImagem(to);
		}
		return chave;
	}

	/**
	 * Concorrência and prioridade photos keep their bytes on the AtendimentoImagem row. Every
	 * other photo is stored as a separate Imagem row that is linked to it, and the Imagem id is
	 * written back to the TO. A TO that already has an id reuses it as the primary key, so
	 * persisting it updates that row.
	 */
	private void gravaImagemAbaImagem(AtendimentoImagemTO newImg) throws Exception {
		try {
			IAtendimentoImagemDAO daoAtendimentoImagem = (IAtendimentoImagemDAO) DAOFactory
					.getDao(AtendimentoImagem.class);
			IImagemDAO daoImagem = (IImagemDAO) DAOFactory.getDao(Imagem.class);
			IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
			Atendimento atd = (Atendimento) dao.findByPk(atendimento.getPk());
			AtendimentoImagem aImagem = new AtendimentoImagem();
			aImagem.setAtendimento(atd);
			aImagem.setIdnAcaoConcorrencia(newImg.getIdnAcaoConcorrencia());
			aImagem.setIdnFimAtendimento(newImg.getIdnFimAtendimento());
			aImagem.setIdnPrioridadeAcao(newImg.getIdnPrioridadeAcao());
			aImagem.setIdnInicioAtendimento(newImg.getIdnInicioAtendimento());
			aImagem.setLegenda(newImg.getLegenda());
			if (newImg.getIdnAcaoConcorrencia() != 0 || newImg.getIdnPrioridadeAcao() != 0) {
				aImagem.setMiniatura(newImg.getMiniatura());
				aImagem.setImagem(newImg.getImagem());
			} else {
				Imagem imagem = new Imagem();
				imagem.setIdImagem(newImg.getIdImagem());
				imagem.setImagem(newImg.getImagem());
				imagem.setMiniatura(newImg.getMiniatura());
				aImagem.setIdImagem(imagem);
				daoImagem.persist(imagem);
				newImg.setIdImagem(imagem.getPK());
			}
			if (newImg.getId() != null) {
				aImagem.setPK(newImg.getId());
			}
			daoAtendimentoImagem.persist(aImagem);
			newImg.setId(aImagem.getPK());
		} catch (Exception e) {
			// This method opens no transaction of its own; on any failure it rolls back the
			// factory's current transaction and rethrows.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Same insert as the TO overload but with only the two byte arrays, so no flags, legend or
	 * coordinates are stored.
	 */
	private long persistirImagem(byte[] imagem, byte[] miniatura) throws DAOException, ValidationException {
		IAtendimentoDAO aDao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
		Atendimento a = (Atendimento) aDao.findByPk(atendimento.getPk());
		AtendimentoImagem aImagem = new AtendimentoImagem();
		aImagem.setImagem(imagem);
		aImagem.setMiniatura(miniatura);
		aImagem.setAtendimento(a);
		dao.persist(aImagem);
		aDao.persist(a);
		atualizarMapDeImagensDoAtendimento(a);
		return aImagem.getPK();
	}

	/**
	 * Replaces the web map with a new one keyed by database ids, which also ends any sharing with
	 * the entity's own image map.
	 */
	private void atualizarMapDeImagensDoAtendimento(Atendimento a) {
		List<AtendimentoImagem> atendimentoImagemList = a.getAtendimentoImagemList();
		mapImagensAtendWeb = new HashMap<Long, AtendimentoImagemTO>(0);
		for (AtendimentoImagem atendimentoImagem : atendimentoImagemList) {
			AtendimentoImagemTO to = new AtendimentoImagemTO(atendimentoImagem);
			mapImagensAtendWeb.put(atendimentoImagem.getPK(), to);
		}
	}

	/**
	 * Negative primary keys take the Android path. Otherwise each id leaves the entity's map and
	 * the web map is rebuilt as a copy. When isAbaAtendimento is true the rows are deleted too,
	 * including the linked Imagem row only for photos with both prioridade and concorrência flags
	 * at zero, which matches how gravaImagemAbaImagem stores them.
	 */
	public int removerImagem(Long[] idImagem, boolean isAbaAtendimento) throws Exception {
		if (atendimento.getPk() < 0) {
			removerImagemAndroid(idImagem);
		} else {
			for (Long id : idImagem) {
				atendimento.getImagens().remove(id);
				mapImagensAtendWeb = new HashMap<Long, AtendimentoImagemTO>(atendimento.getImagens());
				if (isAbaAtendimento) {
					IAtendimentoImagemDAO daoAtendimentoImagem = (IAtendimentoImagemDAO) DAOFactory
							.getDao(AtendimentoImagem.class);
					IImagemDAO daoImagem = (IImagemDAO) DAOFactory.getDao(Imagem.class);
					try {
						AtendimentoImagem atdIm = (AtendimentoImagem) daoAtendimentoImagem.findByPk(id);
						if (atdIm.getIdnPrioridadeAcao() == 0 && atdIm.getIdnAcaoConcorrencia() == 0) {
							Imagem img = atdIm.getIdImagem();
							daoImagem.remove(img);
						}
						daoAtendimentoImagem.remove(atdIm);
					} catch (Exception e) {
						throw e;
					}
				}
			}
		}
		// Returns the number of images left in the entity's map.
		return atendimento.getImagens().size();
	}

	@SuppressWarnings("deprecation")
	private void removerImagemAndroid(Long[] idImagem) throws WSException {
		IAtendimentoDAO aDao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
		Atendimento at = (Atendimento) aDao.findByPk(atendimento.getPk());
		for (Long id : idImagem) {
			if (id < 0) {
				AtendimentoImagem a = new AtendimentoImagem();
				a.setPK(id);
				dao.remove(a);
			}
			mapImagensAtendWeb.remove(id);
		}
		try {
			aDao.persist(at);
		} catch (Exception e) {
			throw new WSException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public List getAtendimentoImagemList() throws WSException {
		List<AtendimentoImagem> list = new ArrayList<AtendimentoImagem>();
		if (this.atendimento.getPk() != 0) {
			Collection<AtendimentoImagemTO> tos = this.atendimento.getImagens().values();
			for (AtendimentoImagemTO to : tos) {
				if (to.getId() != null) {
					AtendimentoImagem img = to.toEntity();
					list.add(img);
				}
			}
		}
		return list;
	}

	/**
	 * A new image gets position size+1 as both key and order, so a justification holding two
	 * images gives the new one 3, and an empty or missing list gives 1. A key with no
	 * justification attaches nothing, but the TO is still built and appended to
	 * imagemJusTOListaWeb.
	 */
	@SuppressWarnings("unchecked")
	public AtendimentoJusImagemTO adicionarImagemJustificativaAtendimento(Integer chave, String descricao, byte[] bytes)
			throws Exception {
		AtendimentoJustificativaImagemEntity img = new AtendimentoJustificativaImagemEntity(0L, bytes, null, descricao);
		List<AtendimentoJustificativaImagemEntity> imagensJusAtendLista = new ArrayList(0);
		JustificativaVO vo = atendimento.getJustificativas().get(chave);
		if (vo != null) {
			imagensJusAtendLista = vo.getImagens();
			if (imagensJusAtendLista == null || imagensJusAtendLista.size() == 0) {
				imagensJusAtendLista = new ArrayList(0);
				img.alterarChave(String.valueOf(1));
				img.setOrdem(Long.valueOf(1));
			} else {
				int posicao = imagensJusAtendLista.size();
				posicao++;
				img.alterarChave(String.valueOf(posicao));
				img.setOrdem(Long.valueOf(posicao));
			}
			imagensJusAtendLista.add(img);
			vo = vo.alterarAtendimentoJusImagensLista(imagensJusAtendLista);
			atendimento.atualizaJustificativa(chave, vo);
		}
		String chaveImg = String.valueOf(img.getOrdem());
		AtendimentoJusImagemTO to = new AtendimentoJusImagemTO(chave.toString(), chaveImg, descricao, bytes);
		this.imagemJusTOListaWeb.add(to);
		alterarMapImagensJusAtendimento(chave.toString(), imagemJusTOListaWeb);
		return to;
	}

	private void alterarMapImagensJusAtendimento(String chave, List<AtendimentoJusImagemTO> imagemTOLista) {
	}

	public void removerImagemJustificativaAtendimento(String chaveImg, String chave) {
		if (mapImagensAtendWeb.containsKey(chave)) {
			List<AtendimentoJusImagemTO> removerImagensTOLista = new ArrayList(0);
		}
	}

	public void alterarDescricaoImagemJusAtend(String descricao, String chaveImg, String chave) {
		// Precisa ser implementado
	}

	/**
	 * Reads the record's own image map by chave; chaveImg is not used. Thumbnails come from the
	 * TO. A full image missing from the TO is loaded from the database using chave as the
	 * AtendimentoImagem id. An unknown key returns null.
	 */
	public byte[] buscarImagemJusAtendimento(Long chave, String chaveImg, boolean miniatura) throws WSException {
		byte[] imagem = null;
		if (atendimento.getImagens().containsKey(chave)) {
			AtendimentoImagemTO item = atendimento.getImagens().get(chave);
			if (miniatura) {
				imagem = item.getMiniatura();
			} else {
				imagem = item.getImagem();
				if (imagem == null) {
					AtendimentoImagem ai = getAtendimentoImagem(chave);
					imagem = ai.getImagem();
				}
			}
		}
		return imagem;
	}

	/**
	 * An unknown key gives an empty string; a known one gives the TO's legend as stored, which may
	 * be null.
	 */
	public String buscarLegendaImagem(Long chave) {
		String legenda = "";
		if (atendimento.getImagens().containsKey(chave)) {
			AtendimentoImagemTO item = atendimento.getImagens().get(chave);
			legenda = item.getLegenda();
		}
		return legenda;
	}

	/**
	 * Unknown ids are skipped. With isAbaImagem the TO is also written through
	 * gravaImagemAbaImagem, which updates the row whose primary key is the TO's id.
	 */
	public void gravarLegendaImagem(Long[] idImagem, String legenda, boolean isAbaImagem) throws Exception {
		for (Long id : idImagem) {
			if (atendimento.getImagens().containsKey(id)) {
				AtendimentoImagemTO imagem = atendimento.getImagens().get(id);
				imagem.setLegenda(legenda);
				atendimento.getImagens().put(id, imagem);
				if (isAbaImagem) {
					gravaImagemAbaImagem(imagem);
				}
			}
		}
	}

	/**
	 * Returns the live values view, so later changes to the entity's map show through it.
	 */
	public Collection<AtendimentoImagemTO> getImagens() {
		return atendimento.getImagens().values();
	}

	public AtendimentoImagem getAtendimentoImagem(Long id) throws WSException {
		IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
		return (AtendimentoImagem) dao.findByPk(id);
	}

	/**
	 * Returns the Imagem linked to the AtendimentoImagem row with that id.
	 */
	public Imagem getImagem(Long id) throws WSException {
		IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
		AtendimentoImagem ai = (AtendimentoImagem) dao.findByPk(id);
		return ai.getIdImagem();
	}

	public void gravarMiniatura(Imagem imagem) throws WSException, ValidationException {
		IImagemDAO dao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		dao.persist(imagem);
	}

	public Object buscarImagensJusAtendimento(String chave) {
		List<AtendimentoJusImagemTO> listaTO = new ArrayList<AtendimentoJusImagemTO>(0);
		return listaTO;
	}

	/**
	 * A null id returns an empty list and keeps the old byte map. Otherwise the byte map is reset
	 * and refilled, and one TO is built per stored image with the entity's key, its id as text,
	 * its description and its bytes. A non-numeric id makes new Long throw NumberFormatException.
	 */
	public Object buscarImagemJusAtendimentoLista(String idJustificativa) throws Exception {
		List<AtendimentoJusImagemTO> listaTO = new ArrayList<AtendimentoJusImagemTO>(0);
		if (idJustificativa != null) {
			mapImagemJusAdtoWeb = new HashMap<String, byte[]>(0);
			AtendimentoJustificativaImagemEntityRepository repository = new AtendimentoJustificativaImagemEntityRepository();
			AtendimentoJustificativaImagemQueryBuilder query = AtendimentoJustificativaImagemQueryBuilder.and();
			query.atendimentoJustificativa(new Long(idJustificativa));
			List<AtendimentoJustificativaImagemEntity> entityList = repository.getEntityList(query);
			if (entityList != null && entityList.size() > 0) {
				for (int i = 0; i < entityList.size(); i++) {
					AtendimentoJusImagemTO to = new AtendimentoJusImagemTO(entityList.get(i).getChave(), String
							.valueOf(entityList.get(i).getId()), entityList.get(i).getDescricao(), entityList.get(i)
							.getImagem());
					listaTO.add(to);
					mapImagemJusAdtoWeb.put(String.valueOf(entityList.get(i).getId()), entityList.get(i).getImagem());
				}
			}
		}
		return listaTO;
	}

	public byte[] buscarImagemJusAtendimentoSalva(Long idImagem) throws WSException {
		IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
		// Loads the row through the DAO's getMiniatura query and returns its thumbnail bytes.
		AtendimentoImagem i = dao.getMiniatura(idImagem);
		return i.getMiniatura();
	}

	// **************************************FINALIZAÇÃO DE MÉTODOS
	// DE IMAGEM**************************************

	public void gravarDuracaoAtendimentoValidandoFim(DuracaoAtendimentoTO duracao) throws Exception {
		// Validates with the end required, applies the change (which validates again, the end now
		// being optional), then saves through gravar(true), which also runs the full validaTO
		// check.
		validarDuracaoAtendimento(duracao, true);
		alterarDuracaoAtendimento(duracao);
		gravar(true);
	}

	/**
	 * The end fields are checked only when both start and end dates are given. The listener
	 * receives the start as epoch millis together with the elapsed-time text. Repository errors
	 * are rethrown as LogicException.
	 */
	@ControleAcessoHorarioLaboral
	public boolean alterarDuracaoAtendimento(DuracaoAtendimentoTO duracao) throws Exception {
		try {
			validarDuracaoAtendimento(duracao, false);
			atendimento.alteraDuracao(duracao.getInicio(), duracao.getHoraInicio(), duracao.getFim(), duracao
					.getHoraFim());
			long inicio = atendimento.getDuracao().getInicio().getTime();
			String tempo = atendimento.getDuracao().getTempo();
			listener.atualizaDuracaoAtendimento(inicio, tempo, duracao);
			return true;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public DataHoraVO getHorarioAt() {
		// A saved record, one with a nonzero key, reports its stored creation date and hour; an
		// unsaved one reports the current moment.
		return (this.atendimento != null && this.atendimento.getPk() != 0) ? new DataHoraVO(atendimento
				.getDataCadastro(), atendimento.getHoraCadastro()) : DataHoraVO.agora();
	}

	/**
	 * All rules are collected on one validator and isValid throws once, after every field has been
	 * checked. For example, a start with no end and validarFim false checks only the start fields.
	 */
	public void validarDuracaoAtendimento(DuracaoAtendimentoTO duracao, boolean validarFim) throws Exception {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		val.get("dataInicioAtendimento").add(new NotNullValidator()).value(duracao.getInicio());
		val.get("horaInicioAtendimento").add(new NotNullValidator()).value(duracao.getHoraInicio());
		if (validarFim) {
			validarFimDuracaoAtendimento(duracao, val);
		} else {
			if (duracao.getInicio() != null && duracao.getFim() != null) {
				validarFimDuracaoAtendimento(duracao, val);
			}
		}
		val.isValid(null);
	}

	/**
	 * The end date and hour are required, and the end date must lie between the start date and
	 * now. On the same day as the start, the end hour may not be earlier than the start hour, so
	 * 09:30 after a 10:00 start fails. On the current day the end hour may not be later than the
	 * current time.
	 */
	private void validarFimDuracaoAtendimento(DuracaoAtendimentoTO duracao, EntityValidatorTemplate val) {
		val.get("dataFimAtendimento").add(new NotNullValidator()).value(duracao.getFim());
		val.get("horaFimAtendimento").add(new NotNullValidator()).value(duracao.getHoraFim());
		val.get("dataFimAtendimento").add(
				new RangeDateValidator().min(duracao.getInicio()).max(new Date())).value(duracao.getFim());
		if (duracao.getInicio() != null && duracao.getFim() != null) {
			if (DateUtil.compareTo(duracao.getInicio(), duracao.getFim()) == 0) {
				val.get("horaFimAtendimento").add(new RangeTimeValidator().setTimeMin(duracao.getHoraInicio()));
			}
			if (DateUtil.compareTo(duracao.getFim(), DateUtil.newDate()) == 0) {
				val.get("horaFimAtendimento").add(new RangeTimeValidator().setTimeMax(TimeUtils.newTime()));
			}
		}
	}

	/**
	 * The entity drops the justification, the TO list loses every image with the same key, and the
	 * listener is sent the new justification list.
	 */
	public void removeJustificativa(Integer chave) {
		atendimento.removeJustificativa(chave);
		if (mapImagensAtendWeb.containsKey(chave.toString())) {
			mapImagensAtendWeb.remove(chave.toString());
		}
		// Both names refer to the same list, which is why the loop below steps its index back
		// after each removal.
		List<AtendimentoJusImagemTO> removerImagensTOLista = imagemJusTOListaWeb;
		if (imagemJusTOListaWeb.size() > 0) {
			for (int i = 0; i < this.imagemJusTOListaWeb.size(); i++) {
				if (imagemJusTOListaWeb.get(i).getChave().equals(chave.toString())) {
					removerImagensTOLista.remove(i);
					// A lista e a mesma: volta o indice para nao pular o proximo item
					i--;
				}
			}
			imagemJusTOListaWeb = removerImagensTOLista;
		}
		listener.atualizaJustificativas(atendimento.getJustificativasTO());
	}

	/**
	 * Fetched once per instance; later calls return the same list even if the types change in the
	 * database.
	 */
	public List<ComboTO> getTiposJustificativa() throws Exception {
		if (tipoJustificativas == null) {
			tipoJustificativas = new TipoJustificativaEntityRepository().getTiposPermitidosParaJustificativa();
		}
		return tipoJustificativas;
	}

	public String getDuracaoAtendimento(Date inicio, Date fim, String horaInicio, String horaFim) {
		// The end is checked before the start, so when both are null the end's message key is the
		// one reported.
		Validate.notNull(fim, "standard.atendimentov3.msg.data.datafimempty");
		Validate.notNull(inicio, "standard.atendimentov3.msg.data.datainicioempty");
		DataHoraVO inicioVO = new DataHoraVO(inicio, horaInicio);
		DataHoraVO fimVO = new DataHoraVO(fim, horaFim);
		DuracaoVO duracao = new DuracaoVO(inicioVO, fimVO);
		return duracao.getTempo();
	}

	/**
	 * Builds a point from the coordinates, stores it on the entity, recomputes the certification
	 * TO and pushes it to the listener.
	 */
	public void definirLocalizacaoGPS(double lat, double lng, double alt) throws Exception {
		PontoGpsEntity pontoGps = new PontoGpsEntityFactory().create(lat, lng, alt);
		atendimento.definirLocalizacaoGPS(pontoGps);
		AtendimentoCertificacaoTO to = getAtendimentoCertificacaoTO();
		listener.atualizaAtendimentoCertificacaoTO(to);
	}

	/**
	 * With no local or no service type the previous TO is returned unchanged. A local without a
	 * sede point yields the maximum distance, a null distance and false. Otherwise the TO carries
	 * the entity's distance to the sede and the sede coordinates, and its third argument is true.
	 */
	public AtendimentoCertificacaoTO getAtendimentoCertificacaoTO() {
		boolean temSede = true;
		if (atendimento.getCabecalho().getLocal() != null) {
			PontoGpsEntity sede = atendimento.getCabecalho().getLocal().getLocalizacao().getPontoSede();
			if (atendimento.getTipoAtendimento() != null) {
				if (sede == null) {
					AtendimentoCertificacaoTO certificacaoSemSede = new AtendimentoCertificacaoTO(atendimento
							.getTipoAtendimento().getDistanciaMaximaDaSede(), null, sede != null);
					atendimentoCertificacaoTO = certificacaoSemSede;
				} else {
					atendimentoCertificacaoTO = new AtendimentoCertificacaoTO(atendimento.getTipoAtendimento()
							.getDistanciaMaximaDaSede(), atendimento.getDistancia(), (sede == null ? false : temSede),
							sede.getLatitude(), sede.getLongitude(), sede.getAltitude());
				}
			}
		}
		return atendimentoCertificacaoTO;
	}

	public boolean isDistanciaValidaAtendimentoCertificado() {
		// The distance must be strictly below the maximum: with a maximum of 100, a distance of
		// 100 fails and 99.9 passes. A missing TO or missing value is invalid.
		return atendimentoCertificacaoTO != null && atendimentoCertificacaoTO.getDistanciaMaxima() != null
				&& atendimentoCertificacaoTO.getDistancia() != null
				&& atendimentoCertificacaoTO.getDistancia().compareTo(
						atendimentoCertificacaoTO.getDistanciaMaxima()) < 0;
	}

	/**
	 * Missing user, client, local or filial are sent as 0 rather than null.
	 */
	public ParametrosAtendimentoTO getParametros() {
		AtendimentoCabecalhoVO cabecalho = atendimento.getCabecalho();
		long id = atendimento.getId().longValue();
		long idUsuario = 0;
		if (cabecalho.getUsuario() != null) {
			idUsuario = cabecalho.getUsuario().longValue();
		}
		long idCliente = 0;
		if (cabecalho.getCliente() != null) {
			idCliente = cabecalho.getCliente().longValue();
		}
		long idLocal = 0;
		if (cabecalho.getLocal() != null) {
			idLocal = cabecalho.getLocal().getId().longValue();
		}
		long idFilial = (cabecalho.getFilial() != null ? cabecalho.getFilial().longValue() : 0);
		return new ParametrosAtendimentoTO(id, idUsuario, idCliente, idLocal, idFilial);
	}

	/**
	 * Validation runs before the transaction opens, so invalid data throws without touching it.
	 * The record is saved only when the entity allows running tasks, the commit happens either
	 * way, and the permission is returned.
	 */
	public boolean executarTarefa() throws Exception {
		this.validaTO();
		IPersistenceFrameworkAccess persistence = DAOFactory.getPersistenceFrameworkAccess();
		try {
			persistence.beginTransaction();
			boolean temPermissao = atendimento.permiteExecutarTarefas();
			if (temPermissao) {
				new AtendimentoEntityRepository().add(atendimento);
				listener.habilitaSelecionarLocal(false);
			}
			persistence.commitTransaction();
			return temPermissao;
		} catch (Exception e) {
			persistence.rollBackTransaction();
			throw e;
		}
	}

	/**
	 * The header local is set first because atualizaContatos reads it. The chosen contact is then
	 * cleared, the contact list is rebuilt for the new local and the block semaphore is
	 * recomputed.
	 */
	public void selecionaLocal(String idLocal) throws Exception {
		if (idLocal == null) {
			atendimento.setCabecalho(atendimento.getCabecalho().setLocal(null));
			listener.atualizaLocalSelecionado(null);
		} else {
			LocalAggregate local = new LocalAggregateRepository().get(Identity.createFrom(idLocal));
			atendimento.setCabecalho(atendimento.getCabecalho().setLocal(local));
			listener.atualizaLocalSelecionado(local.getId().toString());
		}
		atendimento.alteraContato(null);
		atualizaContatos();
		atualizaBloqueios(idLocal);
	}

	/**
	 * Contacts come from buscaContatos with the header local and are sorted by upper-cased name
	 * before the listener receives them along with a fresh AtendimentoTO.
	 */
	public void atualizaContatos() throws Exception {
		List<ComboTO> contatoList = buscaContatos(atendimento.getCabecalho().getLocal());
		// Colocar a lista em ordem alfabetica
		Collections.sort(contatoList, new Comparator<ComboTO>() {
			public int compare(ComboTO o1, ComboTO o2) {
				return o1.getDescricao().toUpperCase().compareTo(o2.getDescricao().toUpperCase());
			}
		});
		listener.atualizaContatos(contatoList);
		listener.updateAtendimentoTO(getAtendimentoTO());
	}

	/**
	 * Returns 0 when no local is on the header.
	 */
	public long getLocal() {
		LocalAggregate local = atendimento.getCabecalho().getLocal();
		return (local != null ? local.getId().longValue() : 0);
	}

	public String getLocalDescricao() {
		LocalAggregate local = atendimento.getCabecalho().getLocal();
		return (local != null ? local.getDescricao() : "");
	}

	private void atualizaBloqueios(String idLocal) throws RepositoryException {
		listener.atualizaBloqueios(getSemaforo(idLocal));
	}

	@SuppressWarnings("unchecked")
	public SemaforoTO getSemaforo(String idLocal) throws RepositoryException {
		List<BloqueioTO> bloqueioTOList = new ArrayList<BloqueioTO>();
		if (idLocal != null) {
			Identity<LocalAggregate> localIdentity = new Identity(Long.parseLong(idLocal));

			BloqueioQueryBuilder andClienteLocal = BloqueioQueryBuilder.and();
			BloqueioQueryBuilder orLocal = BloqueioQueryBuilder.or();
			orLocal.local(localIdentity);
			orLocal.localNull();
			BloqueioQueryBuilder orcliente = BloqueioQueryBuilder.or();
			if (this.atendimento.getCabecalho().getCliente() != null) {
				orcliente.cliente(this.atendimento.getCabecalho().getCliente());
			}
			orcliente.clienteNull();
			andClienteLocal.add(orcliente);
			andClienteLocal.add(orLocal);

			Usuario usuario = Sim3gThreadLocal.getUsuario();
			if (usuario != null) {
				andClienteLocal.usuario(usuario.getIdUsuario());
			}
			andClienteLocal.somenteTipoBloqueioAtivos(true);
			bloqueioTOList = new BloqueioEntityRepository().pesquisar(andClienteLocal);
		}
		return getSemaforoTOByListBloqueio(bloqueioTOList);
	}

	/**
	 * VM ends the loop at once and wins; AM replaces the default VE. So [AM, VE, VM] gives VM,
	 * [VE, AM] gives AM, and an empty or null list gives VE.
	 */
	private SemaforoTO getSemaforoTOByListBloqueio(List<BloqueioTO> bloqueioTOList) {
		String sglSemaforo = "VE";
		if (bloqueioTOList != null) {
			for (BloqueioTO bloqueioTO : bloqueioTOList) {
				String semaforo = bloqueioTO.getSglSemaforo();
				if (semaforo.equals("VM")) {
					sglSemaforo = semaforo;
					break;
				} else if (semaforo.equals("AM") && !sglSemaforo.equals("VM")) {
					sglSemaforo = semaforo;
				}
			}
		}
		return new SemaforoTO(sglSemaforo, bloqueioTOList);
	}

	@SuppressWarnings("unused")
	private ComboTO toComboTO(Identity pk) {
		return null;
	}

	/**
	 * First come active contacts of the client with no local. Then, for a given local, its active
	 * contacts are added unless their id was already listed, so a contact appears once. Any
	 * failure is logged and whatever was gathered so far is returned.
	 */
	private List<ComboTO> buscaContatos(LocalAggregate local) throws RepositoryException {
		List<ComboTO> contatoList = new ArrayList<ComboTO>(0);
		List<ContatoEntity> contatos;
		Set<Long> ids = new HashSet<Long>();
		try {
			ContatoQueryBuilder query = new ContatoQueryBuilder(IRestriction.AND);
			query.clienteComLocalNull(atendimento.getCabecalho().getCliente());
			query.somenteAtivos();
			contatos = new ContatoEntityRepository().buscaContatos(query);
			for (ContatoEntity item : contatos) {
				contatoList.add(new ComboTO(item.getPk(), item.getNome()));
				ids.add(item.getPk());
			}
			if (local != null) {
				ContatoQueryBuilder query1 = new ContatoQueryBuilder(IRestriction.AND);
				query1.local(local.getId());
				query1.somenteAtivos();
				contatos = new ContatoEntityRepository().buscaContatos(query1);
				for (ContatoEntity item : contatos) {
					if (!ids.contains(item.getPk())) {
						contatoList.add(new ComboTO(item.getPk(), item.getNome()));
					}
				}
			}
		} catch (Exception e) {
			Log.getLogger(this.getClass()).warn("Erro ao carregar Locais do cliente");
		}
		return contatoList;
	}

	/**
	 * Each contact's photo is fetched with its own query, so the cost grows with the number of
	 * contacts. Errors are logged and yield a partial list. The result is sorted by lower-cased
	 * name.
	 */
	public List<ContatoTO> buscarTodosOsContatos() throws RepositoryException {
		List<ContatoTO> contatoList = new ArrayList<ContatoTO>(0);
		List<ContatoEntity> contatos;
		try {
			ContatoQueryBuilder query = new ContatoQueryBuilder(IRestriction.OR);
			query.cliente(this.atendimento.getCabecalho().getCliente());
			contatos = new ContatoEntityRepository().buscaContatos(query);
			for (ContatoEntity item : contatos) {
				contatoList.add(new ContatoTO(Long.valueOf(item.getPk()), this.getImagemContato(item.getPk()), item
						.getNome(), item.getTelefonesComboTO(), item.getEmailsComboTO(), item.getIdnAtivo()));
			}
		} catch (Exception e) {
			Log.getLogger(this.getClass()).warn("Erro ao carregar Locais do cliente");
		}
		Collections.sort(contatoList, new Comparator<ContatoTO>() {
			public int compare(ContatoTO o1, ContatoTO o2) {
				return o1.getNome().toLowerCase().compareTo(o2.getNome().toLowerCase());
			}
		});
		return contatoList;
	}

	/**
	 * With no record or no client an empty list with zero total is returned instead of querying;
	 * the same rule holds for the three methods below.
	 */
	public FinanceiroTituloListaTO buscaTitulosVencidos(long localSelecionado) throws Exception {
		return (atendimento != null && atendimento.getCabecalho().getCliente() != null ? new FinanceiroTituloEntityRepository().getTitulosVencidos(atendimento.getCabecalho().getCliente().longValue(), localSelecionado, false) : new FinanceiroTituloListaTO(new ArrayList<>(0), DecimalUtils.zero(), 0L));
	}

	public FinanceiroTituloListaTO buscaTitulosAVencer(long localSelecionado) throws Exception {
		return (atendimento != null && atendimento.getCabecalho().getCliente() != null ? new FinanceiroTituloEntityRepository().getTitulosAVencer(atendimento.getCabecalho().getCliente().longValue(), localSelecionado, false) : new FinanceiroTituloListaTO(new ArrayList<>(0), DecimalUtils.zero(), 0L));
	}

	public FinanceiroTituloListaTO buscaTitulosPagos(long localSelecionado) throws Exception {
		return (atendimento != null && atendimento.getCabecalho().getCliente() != null ? new FinanceiroTituloEntityRepository().getTitulosPagos(atendimento.getCabecalho().getCliente().longValue(), localSelecionado, false) : new FinanceiroTituloListaTO(new ArrayList<>(0), DecimalUtils.zero(), 0L));
	}

	public FinanceiroTituloListaTO buscaTitulosCredito(long localSelecionado) throws Exception {
		return (atendimento != null && atendimento.getCabecalho().getCliente() != null ? new FinanceiroTituloEntityRepository().getTitulosCredito(atendimento.getCabecalho().getCliente().longValue(), localSelecionado, false) : new FinanceiroTituloListaTO(new ArrayList<>(0), DecimalUtils.zero(), 0L));
	}

	/**
	 * The model parameter must be set, since it is compared without a null check. The codes SEPL,
	 * LOPA, LPFI, LPUS and LPFU add a local restriction. PAUS, PFUS, LPUS and LPFU add a user
	 * restriction when idUsuario is nonzero. For example, LPUS with user 5 filters by client,
	 * today's validity, local and user, while PAUS filters by client, validity and user only.
	 */
	public LimiteCreditoConsultaTO buscaLimitesCredito(long idLocal,long idUsuario) throws Exception {
		IGetParam param = ServiceManager.get(IGetParam.class);
		LimiteCreditoConsultaTO to;
		if (atendimento != null) {
			String limiteCreditoParam = param.getString("sim3g.limitecredito.modelo");
			LimiteCreditoQueryBuilder lcQuery = new LimiteCreditoQueryBuilder();
			if (limiteCreditoParam.equalsIgnoreCase("SEPL") ||
					limiteCreditoParam.equalsIgnoreCase("LOPA") ||
					limiteCreditoParam.equalsIgnoreCase("LPFI") ||
					limiteCreditoParam.equalsIgnoreCase("LPUS") ||
					limiteCreditoParam.equalsIgnoreCase("LPFU")
					) {
				
				lcQuery.parceiro(atendimento.getCabecalho().getCliente().longValue());
				lcQuery.vigencia(DateUtil.newDate());
				lcQuery.local(idLocal);
			} else {
				lcQuery.parceiro(atendimento.getCabecalho().getCliente().longValue());
				lcQuery.vigencia(DateUtil.newDate());
			}
			String parametro = param.getString("sim3g.limitecredito.modelo");
			if((parametro.equalsIgnoreCase(LimiteCreditoQueries.PAUS.toString()) ||
			   parametro.equalsIgnoreCase(LimiteCreditoQueries.PFUS.toString())||
			   parametro.equalsIgnoreCase(LimiteCreditoQueries.LPUS.toString())||
			   parametro.equalsIgnoreCase(LimiteCreditoQueries.LPFU.toString()))
			   && idUsuario != 0){
				lcQuery.usuario(idUsuario);
			}
			to = new LimiteCreditoAggregateRepository().buscarLimiteCreditoConsultaTO(lcQuery);
		} else {
			to = new LimiteCreditoConsultaTO();
		}
		return to;
	}

	public void limparCacheLocal() {
		this.localCache.clear();
	}

	/**
	 * Builds one LocalTO per cached local, with the address, a flag for a sede GPS point, phone
	 * and email combos whose flag marks the default entry, and the active flag. The list is then
	 * ordered by LocalTO's natural ordering.
	 */
	public List<LocalTO> buscaLocais() throws Exception {
		Long cliente = atendimento.getCabecalho().getCliente().longValue();
		Long usuario = atendimento.getCabecalho().getUsuario().longValue();
		List<LocalTO> locaisList = new ArrayList<LocalTO>(0);
		List<Local> locais = buscLocaisCliente(cliente, usuario);
		for (Local lc : locais) {
			// The address reads "<logradouro>, <número>, <cidade>/<UF>". Empty street parts are
			// skipped. A local without a city gets no city or UF.
			StringBuilder logradouro = new StringBuilder("");
			boolean possuiPontoGps = false;
			if (lc != null) {
				if (lc.getLogradouro() != null && !lc.getLogradouro().equals("")) {
					logradouro.append(lc.getLogradouro() + ", ");
				}
				if (lc.getNumeroLogradouro() != null && !lc.getNumeroLogradouro().equals("")) {
					logradouro.append(lc.getNumeroLogradouro() + ", ");
				}
				if (lc.getCidade() != null) {
					logradouro.append(lc.getCidade().getDescricao());
				}
				if (lc.getCidade() != null && lc.getCidade().getUnidadeFederativa() != null) {
					logradouro.append("/" + lc.getCidade().getUnidadeFederativa().getSigla());
				}
				if (ObtemPontoGpsAreaSedePorLocal.getPontoGpsSede(lc) != null) {
					possuiPontoGps = true;
				} else {
					possuiPontoGps = false;
				}
			}
			// A ComboTO's flag is true for the phone or email whose idnPadrao is 1.
			List<ComboTO> localTelefones = new ArrayList<ComboTO>(0);
			for (Object localTelefone : lc.getLocalTelefoneList()) {
				LocalTelefone tl = (LocalTelefone) localTelefone;
				localTelefones.add(new ComboTO(tl.getPK(), tl.getTelefone(), (tl.getIdnPadrao() == 1)));
			}
			List<ComboTO> localEmails = new ArrayList<ComboTO>(0);
			for (Object localEmail : lc.getLocalEmailList()) {
				LocalEmail el = (LocalEmail) localEmail;
				localEmails.add(new ComboTO(el.getPK(), el.getEmail(), (el.getIdnPadrao() == 1)));
			}
			LocalTO to = new LocalTO(lc.getPK(), lc.getDescricao(), logradouro.toString(), possuiPontoGps,
					localTelefones, localEmails);
			to.setIsAtivo(lc.getIdnAtivo() == 1);
			locaisList.add(to);
		}
		Collections.sort(locaisList);
		return locaisList;
	}

	@SuppressWarnings("unused")
	public ContadoresAtendimentoTO getContadoresAtendimento(Date dataInicio, Date dataFim, Long idLocal, Long idUsuario,
			Long idParceiro) throws Exception {
		int zero = 0;
		ContadoresAtendimentoTO retorno = new ContadoresAtendimentoTO();
		AtendimentoQueryBuilder queryAtendimento = new AtendimentoQueryBuilder();
		queryAtendimento.periodo(dataInicio, dataFim);
		queryAtendimento.cliente(idParceiro.longValue());
		queryAtendimento.profissional(idUsuario.longValue());
		if (idLocal != null) {
			queryAtendimento.local(idLocal.longValue());
		}
		retorno.setQtdAtendimento(queryAtendimento.count());
		AtendimentoJustificativaQueryBuilder queryJust = new AtendimentoJustificativaQueryBuilder();
		Set<Long> idsAtendimentos = queryAtendimento.getIds();
		if (idsAtendimentos != null) {
			queryJust.atendimentos(idsAtendimentos);
		}
		retorno.setQtdJustificativas((idsAtendimentos.size() != 0 ? queryJust.count().intValue() : 0));

		PedidoAtendimentoQueryBuilder queryPedido = new PedidoAtendimentoQueryBuilder();
		queryPedido.data(dataInicio, dataFim);
		queryPedido.cliente(idParceiro);
		queryPedido.profissional(idUsuario);
		queryPedido.local(idLocal);
		queryPedido.atendimento(idsAtendimentos);

		retorno.setQtdPedidos((idsAtendimentos.size() != 0 ? queryPedido.count().intValue() : zero));
		return retorno;
	}

	/**
	 * Sums item quantities, sale-performance values and percentages over the orders; the
	 * percentage is then averaged by the number of orders, so 10 and 20 give 15. Products are
	 * counted once across all orders, because the id set is shared by the loop. A local of 0 or
	 * null is not filtered on.
	 */
	public ContadoresDesVendaAtendimentoTO getDesempenhoDeVenda(Date dataInicio, Date dataFim, Long idLocal,
			Long idUsuario, Long idParceiro) throws Exception {
		idsProdutosList = new HashSet<Long>(0);
		BigDecimal qtdItens = BigDecimal.ZERO, qtdProdutos = BigDecimal.ZERO, percentualDesempVenda = BigDecimal.ZERO, valorDesempVenda = BigDecimal.ZERO;
		PedidoAtendimentoQueryBuilder queryPedido = new PedidoAtendimentoQueryBuilder();
		queryPedido.data(dataInicio, dataFim);
		queryPedido.cliente(idParceiro);
		queryPedido.profissional(idUsuario);
		if (idLocal != null && idLocal != 0L) {
			queryPedido.local(idLocal);
		}
		List<Pedido> lista = queryPedido.getLista();
		for (Pedido pedido : lista) {
			qtdProdutos = qtdProdutos.add(new BigDecimal(addProdutosList(pedido.getPedidoProdutoList())));
			qtdItens = qtdItens.add(pedido.getQuantidadeTotal());
			percentualDesempVenda = percentualDesempVenda.add((pedido.getPercentualDesempVenda() != null ? pedido
					.getPercentualDesempVenda() : BigDecimal.ZERO));
			valorDesempVenda = valorDesempVenda.add((pedido.getValorDesempVenda() != null ? pedido
					.getValorDesempVenda() : BigDecimal.ZERO));
		}
		return new ContadoresDesVendaAtendimentoTO(qtdItens, qtdProdutos, DecimalUtils.dividir(percentualDesempVenda,
				new BigDecimal(lista.size())), valorDesempVenda);
	}

	/**
	 * The average sold value is the total divided by the order count, so three orders of 100, 200
	 * and 300 give 200. Products are counted as distinct across all orders, and orders without a
	 * product list add nothing.
	 */
	public ContadoresVendaTO getContadoresVenda(Date dataInicio, Date dataFim, Long idLocal, Long idUsuario,
			Long idParceiro) throws Exception {
		ContadoresVendaTO retorno = new ContadoresVendaTO();
		idsProdutosList = new HashSet<Long>(0);
		PedidoAtendimentoQueryBuilder queryPedido = new PedidoAtendimentoQueryBuilder();
		queryPedido.data(dataInicio, dataFim);
		queryPedido.cliente(idParceiro);
		queryPedido.profissional(idUsuario);
		if (idLocal != null) {
			queryPedido.local(idLocal);
		}
		retorno.setQtdPedidos(queryPedido.getCount());
		BigDecimal valorVendido = BigDecimal.ZERO, valorAuxiliar = BigDecimal.ZERO, qtdTotalProdutosVendidos = BigDecimal.ZERO;
		List<Pedido> lista = queryPedido.getLista();
		for (Pedido pedido : lista) {
			valorVendido = valorVendido.add(pedido.getValorTotal());
			qtdTotalProdutosVendidos = qtdTotalProdutosVendidos.add((pedido.getPedidoProdutoList() != null ? new BigDecimal(
					addProdutosList(pedido.getPedidoProdutoList()))
					: BigDecimal.ZERO));
		}
		BigDecimal valorMedio = DecimalUtils.div(valorVendido, new BigDecimal(retorno.getQtdPedidos()));
		retorno.setVlrMedioVendido(valorMedio);
		retorno.setVlrTotalVendido(valorVendido);
		retorno.setQtdTotalProdutosVendidos(qtdTotalProdutosVendidos);

		return retorno;
	}

	/**
	 * Counts only products whose id is not yet in idsProdutosList and records them, so a product
	 * seen in an earlier order of the same call adds 0. For example, products {1, 2} then {2, 3}
	 * give 2 and then 1.
	 */
	private int addProdutosList(List<PedidoProduto> list) {
		int count = 0;
		for (PedidoProduto pp : list) {
			if (!idsProdutosList.contains(pp.getProduto().getPK())) {
				idsProdutosList.add(pp.getProduto().getPK());
				count++;
			}
		}
		return count;
	}

	/**
	 * Orders are sorted newest first by date, and by hour when both hours exist, and the first is
	 * summarized with its distinct product count. No orders yields null. DAO failures become
	 * RepositoryException.
	 */
	public PedidoResumoTO getUltimoPedido(Long idCliente, Long idLocal) throws RepositoryException {
		idsProdutosList = new HashSet<Long>(0);
		PedidoResumoTO to;
		PedidoAtendimentoQueryBuilder query = new PedidoAtendimentoQueryBuilder();
		query.cliente(idCliente);
		if (idLocal != null && idLocal.longValue() != 0) {
			query.local(idLocal);
		}
		try {
			List<Pedido> pedidos = DAOFactory.getDao(query.getQueryObject().getEntityClass()).execute(
					query.getQueryObject());
			if (pedidos.size() > 0) {
				Collections.sort(pedidos, new Comparator<Pedido>() {
					public int compare(Pedido o1, Pedido o2) {
						int compare = DateUtil.compareTo(o2.getDataPedido(), o1.getDataPedido());
						if (compare == 0) {
							if (o2.getHoraPedido() != null && o1.getHoraPedido() != null) {
								compare = o2.getHoraPedido().compareTo(o1.getHoraPedido());
							}
						}
						return compare;
					}
				});
				Pedido ultimo = pedidos.get(0);
				to = new PedidoResumoTO(ultimo.getIdPedido(), ultimo.getNumeroPedido(), ultimo.getDataPedido(), ultimo
						.getHoraPedido(), ultimo.getTipoSituacaoPedido().getDescricao(), ultimo
						.getValorTotal(), ultimo.getQuantidadeTotal(), new BigDecimal(addProdutosList(ultimo
						.getPedidoProdutoList())));
			} else {
				to = null;
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return to;
	}

	/**
	 * A local id of 0 searches the client's records at any local.
	 */
	public AtendimentoResumoTO getUltimoAtendimento(long idCliente, long idLocal) throws Exception {
		AtendimentoEntityRepository repository = new AtendimentoEntityRepository();
		AtendimentoQueryBuilder busca = AtendimentoQueryBuilder.and().cliente(idCliente);
		if (idLocal != 0) {
			busca.local(idLocal);
		}
		return repository.ultimo(busca);
	}

	@SuppressWarnings("unchecked")
	public NotaFiscalTO getUltimaNotaFiscal(long idLocal, long idParceiro) throws Exception {
		NotaFiscalAtendimentoQueryBuilder query = new NotaFiscalAtendimentoQueryBuilder();
		if (idParceiro != 0) {
			query.parceiro(idParceiro);
		}
		if (idLocal != 0) {
			query.local(idLocal);
		}
		NotaFiscalTO to;
		List<NotaFiscal> lista = new ArrayList<NotaFiscal>();
		try {
			lista = DAOFactory.getDao(query.getQueryObject().getEntityClass()).execute(query.getQueryObject());
			NotaFiscal ultima = null;
			if (lista.size() > 0) {
				ultima = lista.get(0);
				for (NotaFiscal item : lista) {
					if (ultima.getDataEmissao().before(item.getDataEmissao())) {
						ultima = item;
					}
				}
			}
			to = (ultima != null ? new NotaFiscalTO(ultima.getIdNotaFiscal(), ultima.getNumeroNotaFiscal(), ultima
					.getValorFaturado(), ultima.getQuantidadeFaturada(), ultima.getDataEmissao(), ultima
					.getNotaFiscalProdutoList().size(), 0L, ultima.getSerie(), (ultima.getTipoNotaFiscal() != null ? ultima
							.getTipoNotaFiscal().getDescricao()
							: ""), ultima.getParceiro().getNomeParceiro(), ultima.getLocal().getDescricao())
					: null);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return to;
	}

	@SuppressWarnings("unchecked")
	public void validaTO() throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		Identity<ClienteEntity> cliente = atendimento.getCabecalho().getCliente();
		LocalAggregate local = atendimento.getCabecalho().getLocal();
		val.get("cliente").add(new NotNullValidator()).add(new ClienteNaoProspectParaAtendimentoValidation())
				.value(cliente);
		val.get("local").add(new NotNullValidator()).value(local);
		if (!Profiles.PROMOTORES.isActive()) {
			val.get("tipoAtendimento").add(new NotNullValidator()).value(atendimento.getTipoAtendimento());
		}
		AtendimentoConfig atendimentoConfig = getAtendimentoConfig();
		if (atendimentoConfig != null) {
			if (atendimentoConfig.getIdnContatoObrigatorio() == 1) {
				val.get("contato").add(new NotListEmptyValidator())
						.value(new ArrayList(atendimento.getIdContatoSet()));
			}
			if (atendimentoConfig.getIdnPermitCliLocalInativo() == 0) {
				val.get("idCliente").add(new ParceiroInativoParaAtendimentoValidator()).value(cliente);
				if (local != null) {
					val.get("local").add(new LocalInativoParaAtendimentoValidator()).value(local.getId());
				}
			}
		}

		val.isValid(null);
	}

	/**
	 * Reads the config from the profile of the user bound to the current thread, so a user must be
	 * set. Only a config with idnAtivo 1 is returned; an inactive one, a missing one or a DAO
	 * error give null.
	 */
	public AtendimentoConfig getAtendimentoConfig() {
		AtendimentoConfig atendimentoConfig = null;
		try {
			Long idPerfilAcesso = Sim3gThreadLocal.getUsuario().getPerfilAcesso().getIdPerfilAcesso();
			IQueryBuilder query = new QueryBuilder(PerfilAcesso.class);
			query.field("idPerfilAcesso", idPerfilAcesso);
			PerfilAcesso perfil = (PerfilAcesso) query.getUniqueResult(false, true, false);
			atendimentoConfig = perfil.getAtendimentoConfig();
			if (atendimentoConfig != null && atendimentoConfig.getIdnAtivo() == 1) {
				return atendimentoConfig;
			}
			atendimentoConfig = null;
		} catch (DAOException e) {
			e.printStackTrace();
			atendimentoConfig = null;
		}
		return atendimentoConfig;
	}

	/**
	 * Requires at least one selected contact, whatever the profile config says.
	 */
	public void validaContatoObrigatorio() throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		val.get("contato").add(new NotListEmptyValidator()).value(new ArrayList(atendimento.getIdContatoSet()));
		val.isValid(null);
	}

	/**
	 * Copies the record's GPS point into the local's sede and updates the header. The local is
	 * saved in its own transaction, with a rollback and rethrow on failure, and the certification
	 * is then recomputed, which now includes a distance because the sede exists. A local must be
	 * selected.
	 */
	public void definirLocalizacaoComoPontoSede() throws Exception {
		AtendimentoCabecalhoVO cabecalho = atendimento.getCabecalho();
		LocalAggregate localAggregate = cabecalho.getLocal();
		LocalizacaoVO vo = localAggregate.getLocalizacao();
		vo = vo.alteraPontoSede(atendimento.getPontoGps());
		localAggregate.setLocalizacao(vo);
		cabecalho = cabecalho.setLocal(localAggregate);
		atendimento.setCabecalho(cabecalho);
		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			new LocalAggregateRepository().add(localAggregate);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		AtendimentoCertificacaoTO to = getAtendimentoCertificacaoTO();
		listener.atualizaAtendimentoCertificacaoTO(to);
	}

	/**
	 * Merges into the existing map, so keys not present in the argument keep their values.
	 */
	@SuppressWarnings("unchecked")
	public void putAllDadosVinculados(HashMap dadosVinculados) {
		this.dadosVinculados.putAll(dadosVinculados);
	}

	private void alterarLocalDadosVinculados() {
		// Writes the current local id, or 0 when none is set, but only into a map that already
		// holds route data.
		if (dadosVinculados != null && dadosVinculados.size() > 0) {
			this.dadosVinculados.put("IDLOCAL", new Long(this.getLocal()));
		}
	}

	/**
	 * Changes only the client on the header; the local, contacts and blocks stay as they were.
	 */
	public void alterarCliente(Long idCliente) {
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		AtendimentoCabecalhoVO vo = atendimento.getCabecalho().alteraCliente(cliente);
		atendimento.setCabecalho(vo);
	}

	/**
	 * The same local id as the current one changes nothing. A different id loads the aggregate,
	 * updates the header, recomputes blocks and records IDLOCAL; an identity of null clears the
	 * local instead. A null id clears the local and tells the listener. RepositoryException is
	 * rethrown as LogicException.
	 */
	public void alterarLocal(Long idLocal) throws LogicException, ValidationException {
		try {
			if (idLocal != null) {
				if (atendimento.getCabecalho().getLocal() == null || (atendimento.getCabecalho().getLocal() != null
						&& atendimento.getCabecalho().getLocal().getId().longValue() != idLocal.longValue())) {
					Identity<LocalAggregate> identity = Identity.createFrom(idLocal);
					if (identity != null) {
						LocalAggregate aggregate = new LocalAggregateRepository().get(identity);
						AtendimentoCabecalhoVO vo = atendimento.getCabecalho().setLocal(aggregate);
						atendimento.setCabecalho(vo);
						atualizaBloqueios(String.valueOf(idLocal));
					} else {
						AtendimentoCabecalhoVO vo = atendimento.getCabecalho().setLocal(null);
						atendimento.setCabecalho(vo);
					}
					alterarLocalDadosVinculados();
				}
			} else {
				atendimento.setCabecalho(atendimento.getCabecalho().setLocal(null));
				listener.atualizaLocalSelecionado(null);
			}
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public void alterarObservacao(String observacao) {
		atendimento.setObservacao(observacao);
	}

	public void alteraUsuario(String idUsuario) {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		AtendimentoCabecalhoVO vo = atendimento.getCabecalho().alteraUsuario(usuario);
		atendimento.setCabecalho(vo);
	}

	public void validaWEB() throws Exception {
		this.validaTO();
	}

	@ControleAcessoHorarioLaboral
	public void gravar(boolean validar) throws Exception {
		if (validar) {
			this.validaWEB();
		}
		AtendimentoEntityRepository atendimentoEntityRepository = new AtendimentoEntityRepository();
		atendimentoEntityRepository.add(atendimento);
		new AtendimentoFacadeFactory().put(this);
		listener.atendimentoGravado(atendimento.getId().longValue());
	}

	/**
	 * Only latitude and longitude are returned; altitude is dropped.
	 */
	public com.dorrotec.sim3g.modulo.gps.impl.Point getPontoGPS() {
		if (atendimento.getPontoGps() == null) {
			return null;
		} else {
			PontoGpsEntity pontoEntity = atendimento.getPontoGps();
			return new com.dorrotec.sim3g.modulo.gps.impl.Point(pontoEntity.getLatitude().doubleValue(), pontoEntity
					.getLongitude().doubleValue());
		}
	}

	@Override
	public Long getIdAtendimento() {
		return this.atendimento.getId().longValue();
	}

	/**
	 * Deletes only a record that has already been saved and is not finalized; otherwise the call
	 * does nothing.
	 */
	public void remover() throws Exception {
		if (getIdAtendimento() != 0L && !this.isFinalizado()) {
			new AtendimentoEntityRepository().remove(this.atendimento);
		}
	}

	@SuppressWarnings("unchecked")
	public void atualizaContatos(String idLocal) throws RepositoryException, Exception {
		List<ComboTO> contatoList = buscaContatos(idLocal);
		listener.atualizaContatos(contatoList);
		listener.updateAtendimentoTO(getAtendimentoTO());
	}

	@SuppressWarnings("unchecked")
	private List<ComboTO> buscaContatos(String idLocal) throws RepositoryException {
		List<ComboTO> contatoList;
		if (idLocal != null) {
			Identity<LocalAggregate> idLocalAggregate = Identity.createFrom(idLocal);
			ContatoEntityRepository contatoRep = new ContatoEntityRepository();
			// A null local id gives the combo configuration of an empty list, with different flags
			// from the non-null case.
			contatoList = ModelUtil.configureComboToList(contatoRep.buscaPermitidosParaAtendimento(idLocalAggregate), true, false);
		} else {
			contatoList = new ArrayList<ComboTO>();
			contatoList = ModelUtil.configureComboToList(contatoList, true, true);
		}
		return contatoList;
	}

	/**
	 * Builds "logradouro , número - cidade / UF" from the selected local, so the result looks like
	 * "Main St , 10 - Town / XX". The literal text "null" is blanked out, and " UF " appears when
	 * no fiscal state is set. A DAO error is only printed, and a local must be on the header.
	 */
	public String getDadosDoLocalSelecionado() {
		Local local = null;
		try {
			local = (Local) DAOFactory.getDao(Local.class).findByPk(atendimento.getCabecalho().getLocal().getId().longValue());
		} catch (DAOException e) {
			e.printStackTrace();
		}
		StringBuilder endereco = new StringBuilder();
		endereco.append(getLabel(local.getLogradouro()));
		endereco.append(" , ");
		endereco.append(getLabel(local.getNumeroLogradouro()));
		endereco.append(" - ");
		endereco.append(getLabel(local.getCidade().getDescricao()));
		endereco.append(" / ");
		endereco.append(local.getUnidadeFederativaFiscal() != null ? local.getUnidadeFederativaFiscal().getSigla() : " UF ");
		return endereco.toString();
	}

	/**
	 * Treats null and the text "null" in any letter case as empty.
	 */
	private String getLabel(String valor) {
		return valor == null || valor.compareToIgnoreCase("null") == 0 ? "" : valor;
	}

	/**
	 * String.valueOf turns missing names or a missing home page into the text "null" rather than
	 * null.
	 */
	public CabecalhoClienteAtendimentoVO getCabecalhoClienteAtendimentoVO() throws Exception {
		Parceiro cliente = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(atendimento.getCabecalho().getCliente().longValue());
		String razaoSocial = String.valueOf(cliente.getNomeParceiro());
		String nomeFantasia = String.valueOf(cliente.getNomeParceiroFantasia());
		String website = String.valueOf(cliente.getHomePage());
		return new CabecalhoClienteAtendimentoVO(razaoSocial, nomeFantasia, website);
	}

	/**
	 * Returns null when the contact has no photo row, the row has no bytes, or the query fails;
	 * failures are only logged.
	 */
	private byte[] getImagemContato(long pk) {
		Identity<ContatoEntity> identity = Identity.createFrom(pk);
		ContatoPessoaImagemQueryBuilder query = new ContatoPessoaImagemQueryBuilder();
		query.contatoPessoa(identity);
		ContatoPessoaImagem imagem;
		try {
			imagem = (ContatoPessoaImagem) query.getUniqueResult(false, true, false);
			if (imagem != null) {
				if (imagem.getImagem() != null) {
					return imagem.getImagem();
				}
			}
		} catch (DAOException e) {
			Log.getLogger(this.getClass()).warn("Erro ao carregar imagem do contato " + pk);
		}
		return null;
	}

	/**
	 * Any id other than "0", including null, returns an empty string. For "0" the client's first
	 * active local becomes the fallback, but a header local whose id equals 0 is used instead when
	 * present. The observation comes from whichever aggregate was chosen.
	 */
	public String buscarObservacaoLocal(String idlocal) throws Exception {
		Identity.createFrom(idlocal);
		LocalAggregate localAggregate = null;
		if (idlocal != null && idlocal.compareTo("0") == 0) {
			Identity<LocalAggregate> local = Identity.createFrom(getLocalPadrao().getId());
			if (this.atendimento.getCabecalho().getLocal() != null
					&& (this.atendimento.getCabecalho().getLocal() == null || this.atendimento.getCabecalho()
							.getLocal().getId().longValue() == (Long.parseLong(idlocal)))) {
				localAggregate = this.atendimento.getCabecalho().getLocal();
			} else {
				localAggregate = new LocalAggregateRepository().get(local);
			}
		}
		return (localAggregate != null ? localAggregate.getObservacao() : "");
	}

	/**
	 * Returns the first active local of the header client, or an empty ComboTO when there is none.
	 */
	private ComboTO getLocalPadrao() throws RepositoryException {
		Identity<ClienteEntity> cliente = this.atendimento.getCabecalho().getCliente();
		List<ComboTO> localAggregate = new LocalAggregateRepository().buscaLocaisAtivosDeCliente(cliente);
		return (localAggregate.size() > 0 ? localAggregate.get(0) : new ComboTO());
	}

	/**
	 * The entity first checks that it may start; the duration is then restarted from the current
	 * moment and the record saved with full validation.
	 */
	public void inicializarAtendimento() throws Exception {
		this.atendimento.validarInicializarAtendimento();
		this.atendimento.getDuracao();
		this.atendimento.setDuracao(DuracaoVO.iniciarAgora());
		gravar(true);
	}

	public void validarAtendimentoInicializado() throws Exception {
		// The message key is the exception text, so callers can look it up; no start date means
		// the record was never started.
		if (this.getDuracaoAntendimentoTO().getInicio() == null) {
			throw new Exception("standard.atendimentov3.necessario.iniciar.atendimento");
		}
	}

	/**
	 * Checks the stored row, not the in-memory entity, so orders linked after loading are
	 * included.
	 */
	public boolean isAtendimentoComPedidoVinculado() throws Exception {
		Atendimento att = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(
				atendimento.getId().longValue());
		return (att.getPedidoList() != null && att.getPedidoList().size() > 0);
	}

	public boolean isAtendimentoComJustificativaVinculada() throws Exception {
		return (this.atendimento.getJustificativas() != null && this.atendimento.getJustificativas().size() > 0);
	}

	public boolean isAtendimentoSolicitaJustificativa() throws Exception {
		boolean solicita = false;
		// The type is read again from the database so the flag reflects its current value; any
		// value above 0 counts as true.
		if (this.atendimento.getTipoAtendimento() != null) {
			TipoAtendimento att = (TipoAtendimento) DAOFactory.getDao(TipoAtendimento.class).findByPk(
					this.atendimento.getTipoAtendimento().getId().longValue());
			if (att.getIdnSolicitaJustificativa() > 0) {
				solicita = true;
			}
		}
		return solicita;
	}

	public boolean isTipoAtendimentoJustificativaSemPedido() throws Exception {
		boolean semPedido = false;
		if (this.atendimento.getTipoAtendimento() != null) {
			TipoAtendimento att = (TipoAtendimento) DAOFactory.getDao(TipoAtendimento.class).findByPk(
					this.atendimento.getTipoAtendimento().getId().longValue());
			if (att.getIdnJustSemPedido() > 0) {
				semPedido = true;
			}
		}
		return semPedido;
	}

	/**
	 * Clears the factory cache. On Android the entity is also dropped, so this facade needs
	 * setarDadosAtendimento before its next use.
	 */
	public void limparCache() {
		new AtendimentoFacadeFactory().limparCache();
		AmbienteService service = (AmbienteService) ServiceManager.get(IAmbienteService.class);
		if (service.isAndroid()) {
			atendimento = null;
		}
	}

	public void removerTipoAtendimentoECertificacaoGPS() throws Exception {
		AtendimentoCertificacaoTO to = resetPontoGPS();
		listener.atualizaAtendimentoCertificacaoTO(to);
	}

	public void removerSomenteCertificacaoGPS() throws Exception {
		resetPontoGPS();
		listener.removerCertificacaoGPS();
	}

	/**
	 * A zero point is stored and authentication cleared before the TO is computed, so the returned
	 * TO reflects the reset state. The cached TO and all three stored points are then set to null.
	 */
	private AtendimentoCertificacaoTO resetPontoGPS() throws LogicException {
		PontoGpsEntity pontoGps = new PontoGpsEntityFactory().create(0D, 0D, 0D);
		atendimento.definirLocalizacaoGPS(pontoGps);
		atendimento.setPontoGpsAutenticado(false);
		AtendimentoCertificacaoTO to = getAtendimentoCertificacaoTO();
		atendimentoCertificacaoTO = null;
		atendimento.setPontoGps(null);
		atendimento.setPontoGpsInicial(null);
		atendimento.setPontoGpsFinal(null);
		return to;
	}

	/**
	 * Returns null when the client has no stored photo.
	 */
	public byte[] getParceiroImagem() throws Exception {
		Identity<ClienteEntity> clienteIdentity = atendimento.getCabecalho().getCliente();
		new ParceiroImagemQueryBuilder();
		ParceiroImagemQueryBuilder query = ParceiroImagemQueryBuilder.and();
		query.cliente(clienteIdentity);
		ParceiroImagemEntityRepository rep = new ParceiroImagemEntityRepository();
		ParceiroImagemEntity imagem = rep.getEntity(query);
		return (imagem != null ? imagem.getImagem() : null);
	}

	/**
	 * Replaces the whole set of selected contact ids; validaTO and validaContatoObrigatorio read
	 * this set.
	 */
	public void alterarContatosSelecionados(Set<Long> ids) {
		atendimento.setIdContatoSet(ids);
	}

	/**
	 * Values of the web map, which can differ from the entity's own map after Android removals or
	 * rebuilds.
	 */
	public Collection<AtendimentoImagemTO> getImagensAtuaisList() {
		return mapImagensAtendWeb.values();
	}

	/**
	 * The same point always becomes the current one and, depending on the flag, also the initial
	 * or the final one.
	 */
	public void definirGPS(boolean inicial, double lat, double lng, double alt) {
		PontoGpsEntity entity = new PontoGpsEntityFactory().create(lat, lng, alt);
		atendimento.setPontoGps(entity);
		if (inicial) {
			atendimento.setPontoGpsInicial(entity);
		} else {
			atendimento.setPontoGpsFinal(entity);
		}
	}

	public Point getPontoGPSInicial() {
		if (atendimento != null && atendimento.getPontoGpsInicial() != null) {
			PontoGps ponto = new PontoGps();
			atendimento.getPontoGpsInicial().toPontoGPS(ponto);
			return new Point(ponto.getLatitude().doubleValue(), ponto.getLongitude().doubleValue());
		} else {
			return null;
		}
	}

	public Point getPontoGPSFinal() {
		if (atendimento != null && atendimento.getPontoGpsFinal() != null) {
			PontoGps ponto = new PontoGps();
			atendimento.getPontoGpsFinal().toPontoGPS(ponto);
			return new Point(ponto.getLatitude().doubleValue(), ponto.getLongitude().doubleValue());
		} else {
			return null;
		}
	}

	/**
	 * When no responsible user is given, a user must be bound to the current thread.
	 */
	public void alterarUsuarioResponsavel(Long usuarioResponsavel) {
		// Sem responsavel informado, assume o usuario logado
		Identity<UsuarioEntity> us = Identity.createFrom(usuarioResponsavel == null
				? Long.valueOf(Sim3gThreadLocal.getUsuario().getIdUsuario()) : usuarioResponsavel);
		AtendimentoCabecalhoVO vo = atendimento.getCabecalho().alteraUsuarioResponsavel(us);
		atendimento.setCabecalho(vo);
	}

	public void alteraroutrosProfissionais(Long[] outrosProfissionais) {
		// Duplicate ids in the array collapse into one entry of the set.
		AtendimentoCabecalhoVO vo = atendimento.getCabecalho()
				.alteraOutrosProfissionais(new HashSet<Long>(Arrays.asList(outrosProfissionais)));
		atendimento.setCabecalho(vo);
	}

	/**
	 * Returns the id of the promoter default service type, or null when none exists.
	 */
	public Long buscarTipoAtendimentoPadrao() throws DAOException {
		ITipoAtendimentoDAO dao = (ITipoAtendimentoDAO) DAOFactory.getDao(TipoAtendimento.class);
		TipoAtendimento tipoAtividade = dao.buscaPadraoPromotor();
		return (tipoAtividade != null ? Long.valueOf(tipoAtividade.getIdTipoAtendimento()) : null);
	}

	/**
	 * The argument must be an AtendimentoEntity or a ClassCastException follows. Image maps and
	 * caches are not reset here.
	 */
	public void setarDadosAtendimento(Object dadosAtendimento) {
		atendimento = (AtendimentoEntity) dadosAtendimento;
	}

	/**
	 * Stores a time-clock entry for the user at the current moment, with its hour as HH:mm:ss such
	 * as 14:05:09 and copied as the original hour, both absence flags 0, all in one transaction
	 * that is rolled back and rethrown on failure.
	 */
	public void registrarPontoTimeNow(long idUser) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			IUsuarioDAO daoUser = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			IRegistroPontoDAO dao = (IRegistroPontoDAO) DAOFactory.getDao(RegistroPonto.class);
			RegistroPonto rp = new RegistroPonto();
			Calendar now = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			rp.setDataRegistro(now.getTime());
			rp.setHoraRegistro(sdf.format(now.getTime()));
			rp.setIdnAusencia((byte) 0);
			rp.setIdnDiaTodo((byte) 0);
			rp.setHoraRegistroOriginal(rp.getHoraRegistro());
			rp.setUsuario((Usuario) daoUser.findByPk(idUser));
			dao.persist(rp);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Compares the screen photos with the stored ones by id. If the database holds {1, 2} and the
	 * screen has {2, new}, photo 2 gets its legend updated, the new one is inserted and photo 1 is
	 * deleted.
	 */
	private void gravarImagens(List<AtendimentoImagemTO> listNew, List<AtendimentoImagemTO> listOld) throws Exception {
		IAtendimentoImagemDAO daoAtendimentoImagem = (IAtendimentoImagemDAO) DAOFactory
				.getDao(AtendimentoImagem.class);
		IImagemDAO daoImagem = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		Atendimento atd = (Atendimento) dao.findByPk(atendimento.getPk());
		// Atualiza a legenda das imagens ja gravadas e grava as novas
		for (AtendimentoImagemTO newImg : listNew) {
			boolean novo = true;
			for (AtendimentoImagemTO oldImg : listOld) {
				if (newImg.getId() == null || !newImg.getId().equals(oldImg.getId())) {
					continue;
				}
				IAtendimentoImagemDAO atendImgDao = (IAtendimentoImagemDAO) DAOFactory
						.getDao(AtendimentoImagem.class);
				AtendimentoImagem atendImg = (AtendimentoImagem) atendImgDao.findByPk(oldImg.getId());
				if (atendImg != null) {
					atendImg.setLegenda(newImg.getLegenda());
					atendImgDao.persist(atendImg);
					oldImg.setLegenda(newImg.getLegenda());
				}
				novo = false;
				break;
			}
			// A new row takes its key from chave, or from the TO's id when present. Photos with
			// both prioridade and concorrência flags at zero keep their bytes in a separate Imagem
			// row, the others on the row itself, and the stored id is written back to the TO.
			if (novo) {
				AtendimentoImagem aImagem = new AtendimentoImagem();
				aImagem.setPK(newImg.getChave());
				aImagem.setAtendimento(atd);
				aImagem.setIdnAcaoConcorrencia(newImg.getIdnAcaoConcorrencia());
				aImagem.setIdnFimAtendimento(newImg.getIdnFimAtendimento());
				aImagem.setIdnPrioridadeAcao(newImg.getIdnPrioridadeAcao());
				aImagem.setIdnInicioAtendimento(newImg.getIdnInicioAtendimento());
				aImagem.setLegenda(newImg.getLegenda());
				if (newImg.getId() != null) {
					aImagem.setPK(newImg.getId());
				}
				if (newImg.getIdnPrioridadeAcao() == 0 && newImg.getIdnAcaoConcorrencia() == 0) {
					Imagem imagem = new Imagem();
					imagem.setIdImagem(newImg.getIdImagem());
					imagem.setImagem(newImg.getImagem());
					imagem.setMiniatura(newImg.getMiniatura());
					daoImagem.persist(imagem);
					newImg.setIdImagem(imagem.getPK());
				} else {
					aImagem.setImagem(newImg.getImagem());
					aImagem.setMiniatura(newImg.getMiniatura());
				}
				daoAtendimentoImagem.persist(aImagem);
				newImg.setId(aImagem.getPK());
			}
		}
		// Remove as imagens gravadas que nao estao mais na tela
		if (listOld != null) {
			for (AtendimentoImagemTO aito : listOld) {
				boolean remove = true;
				for (AtendimentoImagemTO atendimentoImagemTO : listNew) {
					if (atendimentoImagemTO.getId().equals(aito.getId())) {
						remove = false;
						break;
					}
				}
				if (remove) {
					try {
						AtendimentoImagem atdIm = (AtendimentoImagem) daoAtendimentoImagem.findByPk(aito.getId());
						if (atdIm.getIdnPrioridadeAcao() == 0 && atdIm.getIdnAcaoConcorrencia() == 0) {
							Imagem img = atdIm.getIdImagem();
							daoImagem.remove(img);
						}
						daoAtendimentoImagem.remove(atdIm);
					} catch (Exception e) {
						throw e;
					}
				}
			}
		}
	}

	/**
	 * Reloads the photos from the database and resets all three image maps before filtering on the
	 * concorrência flag, so any unsaved screen change is discarded.
	 */
	public List<AtendimentoImagemTO> getImagensConcorrencia() throws Exception {
		List<AtendimentoImagemTO> imagensConcorrencia = new ArrayList<AtendimentoImagemTO>();
		Map<Long, AtendimentoImagemTO> images = repository.getImagens(atendimento.getPk());
		atualizaMaps(images);
		for (AtendimentoImagemTO aito : images.values()) {
			if (aito.getIdnAcaoConcorrencia() == 1) {
				imagensConcorrencia.add(aito);
			}
		}
		return imagensConcorrencia;
	}

	/**
	 * Both lists are copies taken before the transaction. The snapshot is whatever the last reload
	 * stored, and everything is saved in a single transaction that is rolled back and rethrown on
	 * failure.
	 */
	public long gravarImagensAtendimento() throws Exception {
		List<AtendimentoImagemTO> imagensTela = new ArrayList<AtendimentoImagemTO>(atendimento.getImagens().values());
		List<AtendimentoImagemTO> imagensDB = new ArrayList<AtendimentoImagemTO>(imagemAtendimento_DB.values());
		try {
			DAOFactory.getFactory().beginTransaction();
			gravarImagens(imagensTela, imagensDB);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		return atendimento.getImagens().size();
	}

	/**
	 * Same reload and reset as the concorrência list, filtering on the prioridade flag instead.
	 */
	public List<AtendimentoImagemTO> getImagensPrioridade() throws Exception {
		List<AtendimentoImagemTO> imagensPrioridade = new ArrayList<AtendimentoImagemTO>();
		Map<Long, AtendimentoImagemTO> images = repository.getImagens(atendimento.getPk());
		atualizaMaps(images);
		for (AtendimentoImagemTO aito : images.values()) {
			if (aito.getIdnPrioridadeAcao() == 1) {
				imagensPrioridade.add(aito);
			}
		}
		return imagensPrioridade;
	}

	/**
	 * Reloads from the database, resets the maps and returns the ids now stored.
	 */
	public Set<Long> buscarImagensAtualizadas() throws Exception {
		Map<Long, AtendimentoImagemTO> images = repository.getImagens(atendimento.getPk());
		Set<Long> imagensAtualizadas = new HashSet<Long>();
		atualizaMaps(images);
		for (AtendimentoImagemTO img : images.values()) {
			imagensAtualizadas.add(img.getId());
		}
		return imagensAtualizadas;
	}

	/**
	 * Leaves three separate maps: the entity's, a snapshot copy and a web copy. Later edits to the
	 * entity's map therefore do not change the snapshot, which is what gravarImagens compares
	 * against.
	 */
	public void atualizaMaps(Map<Long, AtendimentoImagemTO> images) throws DAOException {
		atendimento.setImagens(null);
		atendimento.setImagens(images);
		imagemAtendimento_DB = new HashMap<Long, AtendimentoImagemTO>(images);
		mapImagensAtendWeb = new HashMap<Long, AtendimentoImagemTO>(atendimento.getImagens());
	}

	/**
	 * For a saved record this only changes memory; the rows are deleted later when
	 * gravarImagensAtendimento compares the screen with the snapshot. A negative primary key takes
	 * the Android path.
	 */
	public int removerImagem(Long[] idImagem) throws WSException {
		if (atendimento.getPk() < 0) {
			removerImagemAndroid(idImagem);
		} else {
			for (Long id : idImagem) {
				atendimento.getImagens().remove(id);
			}
		}

		return atendimento.getImagens().size();
	}

	/**
	 * Looks up today's orders for the client and local by the given user, or by the thread's user
	 * when 0 is passed. It returns the first order's id in query order, or 0 when there is none,
	 * and DAO errors are wrapped in a plain Exception.
	 */
	public Long buscarPedidoDoDia(long idParceiro, long idLocal, long idUsuario) throws Exception {
		try {
			Identity.createFrom(idParceiro);
			Identity.createFrom(idLocal);
			PedidoAtendimentoQueryBuilder query = new PedidoAtendimentoQueryBuilder();
			query.data(DateUtil.newDate(), DateUtil.newDate());
			if (idUsuario == 0L) {
				Long id = Sim3gThreadLocal.getUsuario().getIdUsuario();
				query.profissional(id);
			} else {
				query.profissional(idUsuario);
			}
			query.local(idLocal);
			query.cliente(idParceiro);
			List<Pedido> list = query.getLista();
			return (ModelUtil.listNotEmpty(list) ? Long.valueOf(list.get(0).getIdPedido()) : Long.valueOf(0L));
		} catch (DAOException e) {
			throw new Exception(e);
		}
	}

	@SuppressWarnings({ "unchecked", "null" })
	public List<String> getLimiteCredito(long idLocal, long idParceiro) throws Exception {
		Identity.createFrom(idLocal);
		Identity.createFrom(idParceiro);
		int limitesNegativos = 0;
		// The query matches limits for the local or the client.
		List<LimiteCredito> limites = LimiteCreditoQueryBuilder.or().local(idLocal).parceiro(idParceiro).getLista();
		List<String> msgs = new ArrayList<String>();
		Map<String, BigDecimal> mapMsgs = new HashMap<String, BigDecimal>();
		String key;
		// Only limits still in force (end of validity today or later) with a negative available
		// balance are summed per type acronym, with "" for limits without a type. limitesNegativos
		// counts distinct acronyms; for example, type A at -100 and -50 gives A = -150 and a count
		// of 1.
		if(ModelUtil.listNotEmpty(limites))
		for(LimiteCredito limite : limites){
			Boolean isVigente = (limite.getDataFimVigencia().compareTo(DateUtil.newDate()) >= 0 );
			Boolean isNegativo = (limite.getSaldoDisponivel().compareTo(BigDecimal.ZERO) < 0);
			if(isVigente && isNegativo){
				if(limite.getTipoLimiteCredito() !=null ) {
					key = limite.getTipoLimiteCredito().getSglTipoLimiteCredito();
				}else {
					key = "";
				}
				BigDecimal oldVal = mapMsgs.get(key);			
				BigDecimal newVal = limite.getSaldoLimite();
				if(oldVal != null) {
					newVal = limite.getSaldoDisponivel().add(oldVal);
				}else {
					newVal = limite.getSaldoDisponivel();
					limitesNegativos++;
				}
				mapMsgs.put(key, newVal);
			}
		}
		// One summary message carries the count of negative types; after it comes one line for
		// every limit in force of each such type, so two limits of type A in force give two lines,
		// each showing the -150 total.
		if(!mapMsgs.isEmpty()) {
			msgs.add(AppMessages.get("atendimento.msg.limiteCredito", new Object[] { Integer.valueOf(limitesNegativos) }));
		}
		for(String val:mapMsgs.keySet() ) {
			for(LimiteCredito limite : limites) {
				if(val.equals(limite.getTipoLimiteCredito() !=null?limite.getTipoLimiteCredito().getSglTipoLimiteCredito():"") &&
				  (limite.getDataFimVigencia().compareTo(DateUtil.newDate()) >= 0 )) {
					msgs.add(AppMessages.get("atendimento.msg.limiteCredito.tipo", new Object[] {
					  limite.getTipoLimiteCredito() !=null?limite.getTipoLimiteCredito().getSglTipoLimiteCredito():"",
					  AppMessages.getMoneyFormatted(Double.valueOf(mapMsgs.get(val).doubleValue())) }));
				}
			}
		}
		return msgs;
	}

	/**
	 * The total is summed over the local's overdue titles. Only when the local has none and a
	 * client id is given are the client's titles used instead. The result is an empty string when
	 * nothing is found, or a message with the count and the formatted total.
	 */
	public String getTitulosVencidos(long idLocal,long idParceiro) throws Exception{
		List<FinanceiroTitulo> titulosPorLocal= FinanceiroTituloQueryBuilder.and().buscaVencidosPorLocal(idLocal).getLista();
		BigDecimal valor = BigDecimal.ZERO;
		Integer titulos = 0;
		if(ModelUtil.listNotEmpty(titulosPorLocal)) {
			for(FinanceiroTitulo financeiroTitulo:titulosPorLocal) {
				valor = valor.add(financeiroTitulo.getValorOriginal());
			}
			titulos = titulosPorLocal.size();
		}
		if(titulos == 0 && idParceiro != 0) {
			List<FinanceiroTitulo> titulosPorParceiro= FinanceiroTituloQueryBuilder.and().buscaVencidosPorParceiro(idParceiro).getLista();
			if(ModelUtil.listNotEmpty(titulosPorParceiro)) {
				for(FinanceiroTitulo financeiroTitulo:titulosPorParceiro) {
					valor = valor.add(financeiroTitulo.getValorOriginal());
				}
				titulos = titulosPorParceiro.size();
			}			
		}
		return titulos == 0 && valor == BigDecimal.ZERO ? "": AppMessages.get("msg.titulos.vencidos", new Object[] { titulos, AppMessages.getMoneyFormatted(Double.valueOf(valor.doubleValue())) });
	}
}
