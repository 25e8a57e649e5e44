/*
 * Serves the finance module's title screens by turning client, location, title type, status and
 * due-date filters into queries over financial titles and their summary rows. Methods that return
 * values hand back repository or query results directly. The void methods push their results
 * through one of the two event delegators created in the constructor, so a caller sees nothing
 * unless it listens on getEventDelegatorListener or getEventDelegator. Most lookups share the
 * repository field. Totals come from per-status count queries in the web environment and from
 * pre-aggregated summary rows otherwise.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacade;
import com.dorrotec.sim3g.modulo.financeiro.api.listener.IFinanceiroFacadeListener;
import com.dorrotec.sim3g.modulo.financeiro.api.listener.IFinanceiroListener;
import com.dorrotec.sim3g.modulo.financeiro.api.to.DadosIniciaisTitulosTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.DadosPesquisaFinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TitulosFinanceiroTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TitulosFinanceirosValidacaoRelatorioTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TotaisTitulosTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.VWFinanceiroResumoTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio.ContextoRelatorioTitulosVencidos;
import com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio.RelatorioTitulosFinanceirosTO;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.model.FinanceiroTituloEntity;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.model.FinanceiroTituloEntityRepository;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.query.FinanceiroTitMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.query.FinanceiroTituloQueryBuilder;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateRepository;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueries;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.Validator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * All four fields are set once in the constructor, and no method reassigns them, so every call on
 * an instance shares the same delegators and repository.
 */
public class FinanceiroFacade implements IFinanceiroFacade {

	/**
	 * Receives the results of the title search, the totals, the single-title lookup, the movement
	 * list and the buscarTitulos* searches; it is exposed through getEventDelegatorListener.
	 */
	private IFinanceiroFacadeListener listener;
	/**
	 * Receives only the paged results of the getList overloads, always as two calls: the items
	 * first, then the total count.
	 */
	private IFinanceiroListener listListener;
	private SlickGridComponent<TitulosFinanceiroTO> slickGrid;
	/**
	 * Shared by most title lookups; getTitulosFinanceiros builds its own instance instead of using
	 * this one.
	 */
	private FinanceiroTituloEntityRepository repository;
	
	public FinanceiroFacade() {
		super();
		// The getters cast these objects to IEventDelegator, so what the factory returns must
		// implement both the listener interface and IEventDelegator, or the getters throw
		// ClassCastException.
		this.listener = EventDelegatorFactory.createEventDelegator(IFinanceiroFacadeListener.class);
		this.listListener = EventDelegatorFactory.createEventDelegator(IFinanceiroListener.class);
		slickGrid = new SlickGridComponent<TitulosFinanceiroTO>(FinanceiroTitulo.class, TitulosFinanceiroTO.class);
		repository = new FinanceiroTituloEntityRepository();
	}

	@Override
    public EventDelegatorFactory.IEventDelegator<IFinanceiroFacadeListener> getEventDelegatorListener() {
        return (EventDelegatorFactory.IEventDelegator<IFinanceiroFacadeListener>) this.listener;
    }
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IFinanceiroListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IFinanceiroListener>) this.listListener;
	}

	/**
	 * The configured parameter "sim3g.limitecredito.modelo" picks which LimiteCreditoQueries
	 * variant builds the query. The text is resolved with valueOf, so it must be a name that
	 * valueOf accepts.
	 */
	public LimiteCreditoConsultaTO buscaLimitesCredito(long idUsuario, long idParceiro, long idLocal)
			throws Exception {
		String parametro = ServiceManager.get(IGetParam.class).getString("sim3g.limitecredito.modelo");
		// A missing parameter falls back to the LPFI variant, so an unconfigured system still gets
		// a query.
		if (parametro == null) {
			parametro = LimiteCreditoQueries.LPFI.toString();
		}
		// Only partner, location and user are supplied; the other arguments of createQuery are
		// passed as null.
		QueryObject queryObject = LimiteCreditoQueries.valueOf(parametro).createQuery(idParceiro, idLocal, null, null, idUsuario,
				null);
		return new LimiteCreditoAggregateRepository().buscarLimiteCreditoConsultaTO(queryObject);
	}

	/**
	 * The overloads without agrupar use the repository overload that takes no grouping flag; the
	 * four-argument overloads pass the caller's choice through unchanged.
	 */
	@Override
	public FinanceiroTituloListaTO carregaTitulosVencidos(long id_Parceiro, long id_Local, boolean isVisao360) throws Exception {
		return repository.getTitulosVencidos(id_Parceiro, id_Local, isVisao360);
	}

	@Override
	public FinanceiroTituloListaTO carregaTitulosVencidos(long id_Parceiro, long id_Local, boolean isVisao360, boolean agrupar) throws Exception {
		return repository.getTitulosVencidos(id_Parceiro, id_Local, isVisao360, agrupar);
	}

	@Override
	public FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosVencidos(long id_Parceiro, long id_Local) throws Exception {
		// All three total methods share one repository method and choose the title kind by passing
		// the string form of an ETipoTitulo constant.
		return repository.getValorTotalEQuantidadeTitulosPorTipo(id_Parceiro, id_Local, FinanceiroTituloEntityRepository.ETipoTitulo.TITULOS_VENCIDOS.toString());
	}

	@Override
	public FinanceiroTituloListaTO carregaTitulosAVencer(long id_Parceiro, long id_Local, boolean isVisao360) throws Exception {
		return repository.getTitulosAVencer(id_Parceiro, id_Local, isVisao360);
	}

	@Override
	public FinanceiroTituloListaTO carregaTitulosAVencer(long id_Parceiro, long id_Local, boolean isVisao360, boolean agrupar) throws Exception {
		return repository.getTitulosAVencer(id_Parceiro, id_Local, isVisao360, agrupar);
	}

	@Override
	public FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosAVencer(long id_Parceiro, long id_Local) throws Exception {
		return repository.getValorTotalEQuantidadeTitulosPorTipo(id_Parceiro, id_Local, FinanceiroTituloEntityRepository.ETipoTitulo.TITULOS_A_VENCER.toString());
	}

	@Override
	public FinanceiroTituloListaTO carregaTitulosPagos(long id_Parceiro, long id_Local, boolean isVisao360) throws Exception {
		return repository.getTitulosPagos(id_Parceiro, id_Local, isVisao360);
	}

	@Override
	public FinanceiroTituloListaTO carregaTitulosPagos(long id_Parceiro, long id_Local, boolean isVisao360, boolean agrupar)
			throws Exception {
		return repository.getTitulosPagos(id_Parceiro, id_Local, isVisao360, agrupar);
	}

	@Override
	public FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosPagos(long id_Parceiro, long id_Local) throws Exception {
		return repository.getValorTotalEQuantidadeTitulosPorTipo(id_Parceiro, id_Local, FinanceiroTituloEntityRepository.ETipoTitulo.TITULOS_PAGOS.toString());
	}

	@Override
	public FinanceiroTituloListaTO carregaTitulosCredito(long id_Parceiro, long id_Local, boolean isVisao360) throws Exception {
		return repository.getTitulosCredito(id_Parceiro, id_Local, isVisao360);
	}

	@Override
	public FinanceiroTituloListaTO carregaTitulosCredito(long id_Parceiro, long id_Local, boolean isVisao360, boolean agrupar)
			throws Exception {
		return repository.getTitulosCredito(id_Parceiro, id_Local, isVisao360, agrupar);
	}

	@Override
	public FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosCredito(long id_Parceiro, long id_Local) throws Exception {
		return repository.getValorTotalEQuantidadeTitulosPorTipo(id_Parceiro, id_Local, FinanceiroTituloEntityRepository.ETipoTitulo.TITULOS_CREDITO.toString());
	}

	@Override
	public DadosPesquisaFinanceiroTituloTO getDadosIniciaisPesquisaFinanceiroTituloTO() throws Exception {
		DadosPesquisaFinanceiroTituloTO dados = new DadosPesquisaFinanceiroTituloTO();
		// carregar local filial
		FilialEntityRepository localRepository = new FilialEntityRepository();
		FilialQueryBuilder query = new FilialQueryBuilder();
		// Only locations of type "UEM" are offered as branch options in the search dialog.
		query.tipoLocal("UEM");
		List<ComboTO> list = localRepository.getListPorQueryBuilder(query );
		dados.setLocalFilialList(list);
		// carregar clientes
		ClienteEntityRepository repository = new ClienteEntityRepository();
		ClienteQueryBuilder query1 = new ClienteQueryBuilder();
		list = repository.getComboTOList(query1);
		// Clients are ordered by description regardless of case: "beta", "Alfa" becomes "Alfa",
		// "beta". Every ComboTO must carry a non-null description, or compareToIgnoreCase throws
		// NullPointerException.
		Collections.sort(list, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
			}
		});
		dados.setParceiroList(list);
		// monta a lista de locais
		list = buscarLocalPorParceiro(0L); // lista todos os locais ativos
		dados.setLocalList(list);
		return dados;
	}

	/**
	 * An idParceiro of 0 skips the client restriction and lists locations of every client. Any
	 * other id limits the list to that client. Both cases return only active records (flag 1).
	 */
	public List<ComboTO> buscarLocalPorParceiro(long idParceiro) throws RepositoryException {
		LocalAggregateRepository repository = new LocalAggregateRepository();
		LocalQueryBuilder query = new LocalQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		query.idnAtivo((byte) 1);
		List<ComboTO> list = repository.buscaComboTo(query);
		return list;
	}
	
	@Override
	public void pesquisarTitulos(String idCliente, String idLocal, String tipoTitulo, String numeroDocumento, Date inicio, Date fim,
			List<Integer> situacoes) throws Exception {
		// The filters are built once, used for the listing, and then reused or rebuilt to count
		// credit ("TC") and debit ("TD") titles for the same client, location, document and
		// period.
		FinanceiroTituloQueryBuilder query = getQuery(idCliente, idLocal, tipoTitulo, numeroDocumento, inicio, fim, situacoes);
		List<TituloTO> titulos = new ArrayList<TituloTO>(0);
		List<FinanceiroTituloEntity> entitys = repository.getEntityList(query);
		for (FinanceiroTituloEntity entity : entitys) {
			titulos.add(entity.getTituloTO());
		}
		// The main query's count is reused when it already has the wanted type; otherwise a second
		// query with the type forced is built. For example, with tipoTitulo "TC" the credit count
		// comes from the main query and only a "TD" query is added. With null tipoTitulo, two
		// extra queries run.
		int qtdCreditos = 0;
		if (tipoTitulo != null && tipoTitulo.equals("TC")) {
			qtdCreditos = query.count();
		} else {
			qtdCreditos = getQuery(idCliente, idLocal, "TC", numeroDocumento, inicio, fim, situacoes).count();
		}
		int qtdDebitos = 0;
		if (tipoTitulo != null && tipoTitulo.equals("TD")) {
			qtdDebitos = query.count();
		} else {
			qtdDebitos = getQuery(idCliente, idLocal, "TD", numeroDocumento, inicio, fim, situacoes).count();
		}
		// The listing and both counts are delivered together in one listener call; nothing is
		// returned.
		listener.atualizaTitulos(titulos, qtdCreditos, qtdDebitos);
	}

	/**
	 * Optional filters are added only when present: client when its identity is non-null, location
	 * when its text is non-empty, and type and document number when non-null.
	 */
	private FinanceiroTituloQueryBuilder getQuery(String idCliente, String idLocal, String tipoTitulo, String numeroDocumento,
			Date inicio, Date fim, List<Integer> situacoes) throws Exception {
		// The null check relies on createFrom returning null when the client id is absent; in that
		// case the query is not limited to a client.
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if(cliente!=null){
			query.cliente(cliente.longValue());
		}
		if (!StringUtil.isEmpty(idLocal)) {
			query.local(Identity.createFrom(idLocal).longValue());
		}
		if (tipoTitulo != null) {
			query.sglTipoTitulo(tipoTitulo);
		}
		if (numeroDocumento != null) {
			query.numeroDocumento(numeroDocumento);
		}
		// The due-date range is always applied, even when both dates are null. How null bounds are
		// handled is left to the query builder.
		query.dataVencimento(inicio, fim);
		if(situacoes!=null && situacoes.size()>0){
			// The selected situations go into a separate OR-combined builder, so a title that
			// matches any one of them qualifies. That group is then added to the main query.
			FinanceiroTituloQueryBuilder fQuery = new FinanceiroTituloQueryBuilder(IRestriction.OR);
			for (Integer situacao : situacoes) {
				// Each Integer is unboxed against the int constant, so a null entry in the list
				// throws NullPointerException. Values other than PAGOS, AVENCER and VENCIDOS add
				// no restriction. "A vencer" and "vencidos" are measured against the current date.
				if(situacao == SituacaoTitulo.PAGOS){
					fQuery.pagos((byte)1);
				}else if(situacao == SituacaoTitulo.AVENCER){
					fQuery.aVencer(DateUtil.newDate());
				} else if(situacao == SituacaoTitulo.VENCIDOS){
					fQuery.vencidos(DateUtil.newDate());
				}
			}
			query.financeiroQuery(fQuery );
		}
		return query;
	}
	
	/**
	 * Builds everything the title screen needs before its first search: client name, the allowed
	 * locations and branches, the type options, the preselected values and the totals. Ids of 0
	 * are turned into null identities so that they mean "not chosen".
	 */
	public DadosIniciaisTitulosTO getDadosIniciais(long idCliente, long idLocal, long idUsuario, String sglTipoTitulo, String[] situacao, Date dataInicio, Date dataFim, boolean visao360) throws Exception {
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente==0?null:idCliente);
		Identity<LocalAggregate> local = Identity.createFrom(idLocal==0?null:idLocal);
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario==0?null:idUsuario);
		
		DadosIniciaisTitulosTO to = new DadosIniciaisTitulosTO();
		to.setSituacao(situacao);
		if (cliente!=null){
			ClienteEntity clienteEntity = new ClienteEntityRepository().get(cliente);
			to.setNomeCliente(clienteEntity.getNomeParceiro());
		}
		
		// carrega locais
		LocalQueryBuilder queryLocal = new LocalQueryBuilder(IRestriction.AND);
		if (cliente!=null){
			queryLocal.cliente(cliente.longValue());
		}
		// The raw idUsuario is passed here even when it is 0, unlike the usuario identity built
		// above.
		queryLocal.usuario(idUsuario, true);
		queryLocal.somenteAtivos();
		List<ComboTO> locais = new LocalAggregateRepository().buscaComboTo(queryLocal );
		to.setLocais(ModelUtil.configureComboToList(locais, true, true));
		// An explicit location wins. Otherwise a single available location is preselected and also
		// fed into the totals below. For example, idLocal 0 with exactly one location found makes
		// that location the selection, and the totals are limited to it.
		if(local!=null){
			to.setIdLocal(local.toString());
		}else if(locais.size()==1){
			local = Identity.createFrom(locais.get(0).getId());
			to.setIdLocal(locais.get(0).getId());
		}
		
		// carrega filiais
		String chave = ConfigParametros.SIM3G_SELECIONACLIENTE_FILTRO_UNIDADE;
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		// The parameter holds location-type codes separated by "#". When it is absent, null is
		// passed and the repository decides which branches are allowed.
		String parametro = getParam.getString(chave);
		String[] sglsTipoLocal = null;
		if(parametro != null) { sglsTipoLocal = StringUtil.split(parametro, "#"); }
		FilialEntityRepository filialRepository = new FilialEntityRepository();
		List<ComboTO> filiais = filialRepository.buscaFiliaisPermitidasParaAtendimento(usuario,sglsTipoLocal);
		to.setFiliais(filiais);
		// Only when exactly two branches come back is the entry at index 1 preselected; any other
		// size leaves the branch unselected.
		if(filiais.size()==2){
			to.setIdFilial(filiais.get(1).getId());
		}
		
		// carrega tipos títulos
		List<ComboTO> tiposTitulo = new ArrayList<ComboTO>(0);
		// The type options always list credit ("TC") and debit ("TD") in that order, whatever the
		// requested type.
		tiposTitulo.add(getComboTipoTituloTO("TC"));
		tiposTitulo.add(getComboTipoTituloTO("TD"));
		to.setTipoTitulos(ModelUtil.configureComboToList(tiposTitulo, true, true));
		// Any value other than "TC" or "TD", including null, leaves the selected type null.
		ComboTO tipoTitulo = getComboTipoTituloTO(sglTipoTitulo);
		to.setTipoTitulo(tipoTitulo);
		
		// carrega totais
		TotaisTitulosTO totais = getTotaisTitulos(cliente, local, !visao360?null:dataInicio, !visao360?null:dataFim);
		to.setTotaisTitulosTO(totais);
		return to;
	}
	
	/**
	 * Unfiltered by due date; used by atualizarTotaisTitulos.
	 */
	private TotaisTitulosTO getTotaisTitulos(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) throws Exception {
		return getTotaisTitulos(cliente, local, null, null);
	}
	
	private TotaisTitulosTO getTotaisTitulos(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local, Date dataInicio, Date dataFim) throws Exception {
		TotaisTitulosTO totais = new TotaisTitulosTO();
		IAmbienteService service = ServiceManager.get(IAmbienteService.class);
		// In the web environment, each of the four quantities comes from its own count query.
		// Values and posição date and time are not filled on this path, only quantities.
		if(service.isWeb()){
			long idCliente = cliente == null ? 0L : cliente.longValue();
			long idLocal = local == null ? 0L : local.longValue();
			totais.setQtdTotalAVencer(getTotalTitulosWeb(idCliente, idLocal, SituacaoTitulo.AVENCER,dataInicio,dataFim));
			totais.setQtdTotalCredito(getTotalTitulosWeb(idCliente, idLocal,SituacaoTitulo.CREDITO,dataInicio,dataFim));
			totais.setQtdTotalPago(getTotalTitulosWeb(idCliente, idLocal,SituacaoTitulo.PAGOS,dataInicio,dataFim));
			totais.setQtdTotalVencido(getTotalTitulosWeb(idCliente, idLocal,SituacaoTitulo.VENCIDOS,dataInicio,dataFim));
		} else {
			// Outside the web environment, summary rows are added up by their financial type code:
			// "TA" feeds vencido, "TV" a vencer, "TP" pago and "TC" crédito. Rows with any other
			// code still count towards posição date and time.
			List<VWFinanceiroResumoTO> totaisTitulos = repository.getTotaisTitulos(cliente, local, dataInicio, dataFim);
			Date dataPosicao = null;
			String horaPosicao = null;
			long qtdTotalVencido = 0;
			long qtdTotalAVencer = 0;
			long qtdTotalPago = 0;
			long qtdTotalCredito = 0;
			BigDecimal valorTotalVencido = DecimalUtils.zero();
			BigDecimal valorTotalAVencer = DecimalUtils.zero();
			BigDecimal valorTotalPago = DecimalUtils.zero();
			BigDecimal valorTotalCredito = DecimalUtils.zero();

			// For example, rows TA(3, 100.00), TA(2, 50.00) and TC(1, 20.00) give vencido 5 /
			// 150.00 and crédito 1 / 20.00, with a vencer and pago at 0 / zero. Every row needs a
			// non-null type code, or equals throws.
			for (VWFinanceiroResumoTO resumo : totaisTitulos) {
				if (resumo.getSglTipoFinanceiro().equals("TA")) {
					qtdTotalVencido += resumo.getQuantidadedeRegistro();
					valorTotalVencido = valorTotalVencido.add(resumo.getValor());
				} else if (resumo.getSglTipoFinanceiro().equals("TV")) {
					qtdTotalAVencer += resumo.getQuantidadedeRegistro();
					valorTotalAVencer = valorTotalAVencer.add(resumo.getValor());
				} else if (resumo.getSglTipoFinanceiro().equals("TP")) {
					qtdTotalPago += resumo.getQuantidadedeRegistro();
					valorTotalPago = valorTotalPago.add(resumo.getValor());
				} else if (resumo.getSglTipoFinanceiro().equals("TC")) {
					qtdTotalCredito += resumo.getQuantidadedeRegistro();
					valorTotalCredito = valorTotalCredito.add(resumo.getValor());
				}
				// The posição date and time are taken from the first row that has them, so rows
				// are assumed to share one snapshot.
				if (dataPosicao == null) {
					dataPosicao = resumo.getDataPosicao();
				}
				if (horaPosicao == null) {
					horaPosicao = resumo.getHoraPosicao();
				}
			}
			totais.setQtdTotalVencido(qtdTotalVencido);
			totais.setQtdTotalAVencer(qtdTotalAVencer);
			totais.setQtdTotalPago(qtdTotalPago);
			totais.setQtdTotalCredito(qtdTotalCredito);
			totais.setValorTotalVencido(valorTotalVencido);
			totais.setValorTotalAVencer(valorTotalAVencer);
			totais.setValorTotalPago(valorTotalPago);
			totais.setValorTotalCredito(valorTotalCredito);
			// With no rows, or no dated rows, the posição falls back to the current date and time,
			// so the screen always has a value to show.
			totais.setDataPosicao(dataPosicao == null ? DateUtil.dateToString((new Date())) : DateUtil.dateToString(dataPosicao));
			if (horaPosicao == null) {
				horaPosicao = TimeUtils.newTime();
			}
			totais.setHoraPosicao(horaPosicao);
		}
		return totais;
	}
	
	/**
	 * Ids of 0 become null identities, meaning no filter. The method returns the first summary row
	 * with code "TA" (vencidos), or null when there is none.
	 */
	public VWFinanceiroResumoTO getTotaisTitulosVencidos(long idCliente, long idLocal) throws WSException {
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente==0?null:idCliente);
		Identity<LocalAggregate> local = Identity.createFrom(idLocal==0?null:idLocal);
		List<VWFinanceiroResumoTO> totaisTitulos = repository.getTotaisTitulos(cliente, local);
		for (VWFinanceiroResumoTO to : totaisTitulos) {
			if(to.getSglTipoFinanceiro().equals("TA")){
				return to;
			}
		}
		return null;
	}
	
	/**
	 * Builds the option for credit or debit with its localized label; every other code returns
	 * null.
	 */
	private ComboTO getComboTipoTituloTO(String sglTipoTitulo) {
		if (sglTipoTitulo != null) {
			if (sglTipoTitulo.equals("TC")) {
				return new ComboTO(sglTipoTitulo, AppMessages.getString("financeiro.aba.titulos.credito"));
			} else if (sglTipoTitulo.equals("TD")) {
				return new ComboTO("TD", AppMessages.getString("financeiro.aba.titulos.debito"));
			}
		}
		return null;
	}

	/**
	 * Obtém o título financeiro
	 * 
	 * @param idFinanceiroTitulo
	 * @throws LogicException 
	 */
	@Override
	public void getFinanceitoTitulo(String idFinanceiroTitulo) throws LogicException {
		try {
			Identity<FinanceiroTituloEntity> identity = Identity.createFrom(idFinanceiroTitulo);
			FinanceiroTituloEntity entity = repository.get(identity);
			listener.atualizaFinanceiroTitulo(entity.getFinanceitoTituloTO());
		} catch (RepositoryException e) {
			// Only RepositoryException is wrapped as LogicException; runtime failures, such as
			// calling a method on a missing entity, propagate unchanged.
			throw new LogicException(e);
		}
	}
	
	@Override
	public void getMovimentosFinanceiro(String idFinanceiroTitulo) throws Exception {
		// The query builder runs the movement search itself, and the list goes to the listener
		// instead of being returned.
		Identity<FinanceiroTituloEntity> financeiroTitulo = Identity.createFrom(idFinanceiroTitulo);
		FinanceiroTitMovimentoQueryBuilder query = new FinanceiroTitMovimentoQueryBuilder();
		query.financeiroTitulo(financeiroTitulo);
		listener.atualizaFinanceiroMovimentoTO(query.getFinanceiroMovimentoTOList());
	}

	@Override
	public long getTotalTitulosWeb(long idParceiro, long idLocal, int tipoTitulo) throws Exception {
		// Same count with no due-date restriction.
		return getTotalTitulosWeb(idParceiro, idLocal, tipoTitulo, null, null);
	}
	
	@Override
	public long getTotalTitulosWeb(long idParceiro, long idLocal, int tipoTitulo, Date dataInicio, Date dataFim) throws Exception {
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		if (idLocal != 0) {
			query.local(idLocal);
		}
		// Paid, upcoming and overdue counts are limited to debit titles ("TD"), with status
		// measured against today. Credit counts only filter by type "TC". Any other code adds no
		// type or status filter, so it counts every title for the client and location.
		switch (tipoTitulo) {
		case SituacaoTitulo.PAGOS:
			query.pagos((byte)1);
			query.sglTipoTitulo("TD");
			break;
		case SituacaoTitulo.AVENCER:
			query.aVencer(DateUtil.newDate());
			query.sglTipoTitulo("TD");
			break;
		case SituacaoTitulo.VENCIDOS:
			query.vencidos(DateUtil.newDate());
			query.sglTipoTitulo("TD");
			break;
		// CREDITO has no break and falls into default, which only breaks, so no further filter is
		// added.
		case SituacaoTitulo.CREDITO:
			query.sglTipoTitulo("TC");	
		default:
			break;
		}
		// Unlike getQuery, the date range is applied only when both dates are given; a single
		// bound is ignored.
		if(dataInicio!=null && dataFim!=null){
			query.dataVencimento(dataInicio, dataFim);
		}
		// The count is narrowed to int before it is widened to the long return type, so counts
		// above Integer.MAX_VALUE would not survive.
		return query.getCount().intValue();
	}

	@Override
	public void atualizarTotaisTitulos(long idCliente, long idLocal) throws Exception {
		// Recomputes the totals without a date range and pushes them to the listener. A zero id
		// removes that filter.
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente==0?null:idCliente);
		Identity<LocalAggregate> local = Identity.createFrom(idLocal==0?null:idLocal);
		listener.atualizarTotaisTitulos(getTotaisTitulos(cliente, local));
	}

	@Override
	public void buscarTitulosVencidos(DadosPesquisaFinanceiroTituloTO dadosSearchDialog) throws Exception {
		buscarTitulosVencidos(dadosSearchDialog, false);
	}

	@Override
	public void buscarTitulosVencidos(DadosPesquisaFinanceiroTituloTO dadosSearchDialog, boolean agrupar) throws Exception {
		// A null dialog leaves all ids at 0 and all text and date filters null, and these are
		// passed to the repository unchanged.
		long idParceiro = 0;
		long idLocal = 0;
		long idLocalFilial = 0;
		String nrDocumento = dadosSearchDialog != null ? dadosSearchDialog.getNrDocumento() : null;
		Date vencimentoDe = dadosSearchDialog != null ? dadosSearchDialog.getVencimentoDe() : null;
		Date vencimentoAte = dadosSearchDialog != null ? dadosSearchDialog.getVencimentoAte() : null;
		String descricao = dadosSearchDialog != null ? dadosSearchDialog.getDescricao() : null;
		String portador = dadosSearchDialog != null ? dadosSearchDialog.getPortador() : null;
		String observacao = dadosSearchDialog != null ? dadosSearchDialog.getObservacao() : null;
		if (dadosSearchDialog != null) {
			idParceiro = dadosSearchDialog.getIdParceiro();
			idLocal = dadosSearchDialog.getIdLocal();
			idLocalFilial = dadosSearchDialog.getIdLocalFilial();
		}
		// Results go to the listener rather than being returned; the buscarTitulosAVencer, Pagos
		// and Credito methods follow the same pattern.
		List<FinanceiroTituloTO> titulos = repository.getTitulosVencidos(idParceiro, idLocal, idLocalFilial, 
				nrDocumento, vencimentoDe, vencimentoAte, descricao, portador, observacao, agrupar);
		listener.atualizaFinanceiroTituloList(titulos);		
	}

	@Override
	public void buscarTitulosAVencer(DadosPesquisaFinanceiroTituloTO dadosSearchDialog) throws Exception {
		buscarTitulosAVencer(dadosSearchDialog, false);
	}

	@Override
	public void buscarTitulosAVencer(DadosPesquisaFinanceiroTituloTO dadosSearchDialog, boolean agrupar) throws Exception {
		// Same extraction of dialog fields as buscarTitulosVencidos, sent to the repository's
		// upcoming-titles query.
		long idParceiro = 0;
		long idLocal = 0;
		long idLocalFilial = 0;
		String nrDocumento = dadosSearchDialog != null ? dadosSearchDialog.getNrDocumento() : null;
		Date vencimentoDe = dadosSearchDialog != null ? dadosSearchDialog.getVencimentoDe() : null;
		Date vencimentoAte = dadosSearchDialog != null ? dadosSearchDialog.getVencimentoAte() : null;
		String descricao = dadosSearchDialog != null ? dadosSearchDialog.getDescricao() : null;
		String portador = dadosSearchDialog != null ? dadosSearchDialog.getPortador() : null;
		String observacao = dadosSearchDialog != null ? dadosSearchDialog.getObservacao() : null;
		if (dadosSearchDialog != null) {
			idParceiro = dadosSearchDialog.getIdParceiro();
			idLocal = dadosSearchDialog.getIdLocal();
			idLocalFilial = dadosSearchDialog.getIdLocalFilial();
		}
		List<FinanceiroTituloTO> titulos = repository.getTitulosAVencer(idParceiro, idLocal, idLocalFilial, 
				nrDocumento, vencimentoDe, vencimentoAte, descricao, portador, observacao, agrupar);
		listener.atualizaFinanceiroTituloList(titulos);		
	}

	@Override
	public void buscarTitulosPagos(DadosPesquisaFinanceiroTituloTO dadosSearchDialog) throws Exception {
		buscarTitulosPagos(dadosSearchDialog, false);
	}

	@Override
	public void buscarTitulosPagos(DadosPesquisaFinanceiroTituloTO dadosSearchDialog, boolean agrupar) throws Exception {
		// Same extraction of dialog fields as buscarTitulosVencidos, sent to the repository's
		// paid-titles query.
		long idParceiro = 0;
		long idLocal = 0;
		long idLocalFilial = 0;
		String nrDocumento = dadosSearchDialog != null ? dadosSearchDialog.getNrDocumento() : null;
		Date vencimentoDe = dadosSearchDialog != null ? dadosSearchDialog.getVencimentoDe() : null;
		Date vencimentoAte = dadosSearchDialog != null ? dadosSearchDialog.getVencimentoAte() : null;
		String descricao = dadosSearchDialog != null ? dadosSearchDialog.getDescricao() : null;
		String portador = dadosSearchDialog != null ? dadosSearchDialog.getPortador() : null;
		String observacao = dadosSearchDialog != null ? dadosSearchDialog.getObservacao() : null;
		if (dadosSearchDialog != null) {
			idParceiro = dadosSearchDialog.getIdParceiro();
			idLocal = dadosSearchDialog.getIdLocal();
			idLocalFilial = dadosSearchDialog.getIdLocalFilial();
		}
		List<FinanceiroTituloTO> titulos = repository.getTitulosPagos(idParceiro, idLocal, idLocalFilial, 
				nrDocumento, vencimentoDe, vencimentoAte, descricao, portador, observacao, agrupar);
		listener.atualizaFinanceiroTituloList(titulos);		
	}

	@Override
	public void buscarTitulosCredito(DadosPesquisaFinanceiroTituloTO dadosSearchDialog) throws Exception {
		buscarTitulosCredito(dadosSearchDialog, false);
	}

	@Override
	public void buscarTitulosCredito(DadosPesquisaFinanceiroTituloTO dadosSearchDialog, boolean agrupar) throws Exception {
		// Same extraction of dialog fields as buscarTitulosVencidos, sent to the repository's
		// credit-titles query.
		long idParceiro = 0;
		long idLocal = 0;
		long idLocalFilial = 0;
		String nrDocumento = dadosSearchDialog != null ? dadosSearchDialog.getNrDocumento() : null;
		Date vencimentoDe = dadosSearchDialog != null ? dadosSearchDialog.getVencimentoDe() : null;
		Date vencimentoAte = dadosSearchDialog != null ? dadosSearchDialog.getVencimentoAte() : null;
		String descricao = dadosSearchDialog != null ? dadosSearchDialog.getDescricao() : null;
		String portador = dadosSearchDialog != null ? dadosSearchDialog.getPortador() : null;
		String observacao = dadosSearchDialog != null ? dadosSearchDialog.getObservacao() : null;
		if (dadosSearchDialog != null) {
			idParceiro = dadosSearchDialog.getIdParceiro();
			idLocal = dadosSearchDialog.getIdLocal();
			idLocalFilial = dadosSearchDialog.getIdLocalFilial();
		}
		List<FinanceiroTituloTO> titulos = repository.getTitulosCredito(idParceiro, idLocal, idLocalFilial, 
				nrDocumento, vencimentoDe, vencimentoAte, descricao, portador, observacao, agrupar);
		listener.atualizaFinanceiroTituloList(titulos);		
	}

	@Override
	public RelatorioTitulosFinanceirosTO getTitulosFinanceiros(ContextoRelatorioTitulosVencidos context) throws Exception {
		// Uses a fresh repository instance instead of the shared field.
		return new FinanceiroTituloEntityRepository().getTitulosFinanceirosRepor(context);
	}

	@Override
	public void validarDataTitulosFinanceiros(TitulosFinanceirosValidacaoRelatorioTO to) throws Exception {
		// Annotation-based validation runs first, so the date logic below only sees a TO that
		// passed it; either step signals failure by throwing.
		Validator.validate(TitulosFinanceirosValidacaoRelatorioTO.class, to);
		new TitulosFinanceirosDataValidacaoLogica().isValid(to);
	}
	
	/**
	 * Busca o id do relatório do BI cadastrado com base no cliente
	 * @param parceiro
	 * @return Id identificador do relatório
	 * @throws DAOException Fábrica de DAO.
	 */
	@Override
	public Long getIdRelatorioTituloFinanceiro(Parceiro parceiro) throws DAOException {
		// Recupera a chave do relatório baseado no parâmetro ou não.
		String chavePosicao = (parceiro != null && parceiro.getPK() != 0) ? ERelatorioBISistemaPosicao.RELATORIO_CLIENTE_TITULOS_FINANCEIROS.getKey()
				: ERelatorioBISistemaPosicao.RELATORIO_VENDA_TITULOS_FINANCEIROS.getKey();
	
		// Retorna o id do relatório.
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		final Long idRelatorio = dao.getIdRelatorioByChavePosicao(chavePosicao);
		return idRelatorio;
	}

	@Override
	public void getList(String pkParceiro, String termo,
			String documento, String local, Long[] localFilial,
			String[] tipoTitulo, String[] situcao, Date fimDataVencimento,
			Date inicioDataVencimento, int first, int rowsPg)
			throws WSException {
		// Fetches one page and publishes it as two listener calls, items first and then the total
		// count across all pages.
		SearchReturn sr = this.getTOList(pkParceiro, termo, documento, local, localFilial, 
				tipoTitulo, situcao, fimDataVencimento, inicioDataVencimento, first, rowsPg);
		listListener.atualizaItems(sr.getList());
		listListener.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void getList(String pkParceiro, String[] tipoTitulo,
			String[] situacao, Date fimDataVencimento, Date inicioDataVencimento) throws WSException {
		// Starts at row 0 with a 25-row page and leaves the term, document, location and branch
		// filters null.
		SearchReturn sr = this.getTOList(pkParceiro, null, null, null, null, tipoTitulo, situacao
				, fimDataVencimento, inicioDataVencimento, 0, 25);
		listListener.atualizaItems(sr.getList());
		listListener.atualizaCount(sr.getCount().intValue());
	}
	
	/**
	 * The DAO does the paging and filtering; this method only supplies the configured sort order
	 * and the TO class the rows are mapped into.
	 */
	private SearchReturn getTOList(String pkParceiro, String termo, String documento, String local, 
			Long[] localFilial, String[] tipoTitulo, String[] situcao, Date fimDataVencimento, 
			Date inicioDataVencimento, int first, int rowsPg) throws DAOException {
		IFinanceiroTituloDAO dao = (IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);
		IGetParam param = ServiceManager.get(IGetParam.class);
		
		String orderBy = "PagVenDocPar";
		
		// If the order parameter cannot be read, the error is logged and the built-in order key is
		// kept, so the search still runs.
		try {
			orderBy = param.getString("sim3g.consulta.titulosfinanceiros.ordem", "PagVenDocPar");
		} catch (Exception e) {
			Log.getLogger(this.getClass()).error("Erro ao buscar parametro de ordenação de titulos financeiros, definindo padrão", e);
		}
		
		SearchReturn sr = dao.getList(pkParceiro, termo, documento, local, localFilial, tipoTitulo, situcao,
				fimDataVencimento, inicioDataVencimento, first, rowsPg, orderBy, TitulosFinanceiroTO.class);
		return sr;
	}
	
	@Override
	public void compartilharCodigoBarras(Long idFinanceiroTitulo) throws WSException {
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		query.field("idFinanceiroTitulo", idFinanceiroTitulo);
		// The title is looked up by its id through the query builder, and the result is cast to
		// the FinanceiroTitulo model.
		FinanceiroTitulo ft = (FinanceiroTitulo) (Object) query.getUniqueResult(false, true, false);
		
		// When no title matches, the method returns without sending anything and without raising
		// an error.
		if (ft != null) {
			FinanceiroTituloCompartilhamentoLogica compartilhamentoLogic = new FinanceiroTituloCompartilhamentoLogica();
			List<String> emails = compartilhamentoLogic.buscarEmailsCompartilhamento(idFinanceiroTitulo);
			
			// A title with no sharing addresses is reported as an error before any send is tried.
			if (ModelUtil.listIsEmpty(emails)) {
				throw new WSException(AppMessages.get("standard.financeiro.codigo.barras.compartilhamento.erro"));
			}
			
			// A failing send is printed and the remaining addresses are still tried; the caller
			// then gets an error.
			boolean falhou = false;
			for (String email : emails) {
				try {
					// The barcode image is rebuilt for each address, so a failure to build it
					// counts as a failed send for that address and the loop goes on to the next
					// one.
					String codigoBarras = ft.getCodigoBarras();
					byte[] imgAnexo = compartilhamentoLogic.gerarImgCodigoBarras(codigoBarras);
					
					// The attachment is named after the barcode text, e.g. barcode "123" gives
					// "123.jpg"; the subject is the localized title filled with the document
					// number.
					compartilhamentoLogic.enviarEmailCompartilhamentoCodigoBarras(email, AppMessages
							.get("standard.financeiro.codigo.barras.compartilhamento.titulo", ft.getNumeroDocumento()), 
							codigoBarras, imgAnexo, String.format("%s.jpg", codigoBarras));
				} catch (Exception e) {
					e.printStackTrace();
					falhou = true;
				}
			}
			if (falhou) {
				throw new WSException(AppMessages.get("standard.financeiro.codigo.barras.compartilhamento.erro"));
			}
		}
	}

	@Override
	public void buscarClientes(EGrupoFinanceiroTitulo grupoTitulo) {
	}
	
	/**
	 * Returns the addresses compartilharCodigoBarras would send to, using a new logic instance for
	 * each call.
	 */
	public List<String> buscarEmailsCompartilhamento(Long idFinanceiroTitulo) {
		FinanceiroTituloCompartilhamentoLogica compartilhamentoLogic = new FinanceiroTituloCompartilhamentoLogica();
		return compartilhamentoLogic.buscarEmailsCompartilhamento(idFinanceiroTitulo);
	}
}
