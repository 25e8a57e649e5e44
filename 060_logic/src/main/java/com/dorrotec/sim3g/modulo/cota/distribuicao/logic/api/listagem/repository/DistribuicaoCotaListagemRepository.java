/*
 * Serves a listing screen for quota distribution. It lists quotas and products through DAOs and
 * builds combo lists for the segment, branch, product group, subgroup and product filters. It
 * splits a product's available balance among users by percentage, and totals and checks those
 * balances and percentages. It also detects vigency conflicts and deactivates a conflicting quota
 * with its control and movement rows. The instance methods do the queries and the split, the
 * static helpers do the totals, checks and deactivation, and the only state shared between calls
 * is the logger.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.dao.api.INotaFiscalDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.IDistribuicaoCotaTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.listener.IDistribuicaoCotaListagemListener;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaPercentuaisSQLTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.SegmentoGrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class DistribuicaoCotaListagemRepository {

    /**
     * Used only by substituiCotaAntiga, to record a failure before the exception is rethrown.
     */
    private static Logger logger = Log.getLogger(DistribuicaoCotaListagemRepository.class);

    /**
     * Asks for the first page with zero for every id, no dates or term, type "CA", starting at row
     * 0 with 25 rows.
     */
    public SearchReturn getList() throws Exception {
	ICotaDAO cotaDao = DAOFactory.getDao(Cota.class);
	SearchReturn cotas = cotaDao.getDistribuicaoCotaList(0l, 0l, 0l, 0l, null, null, null, "CA", null, 0, 25,
		DistribuicaoCotaListagemTO.class);
	return cotas;
    }

    /**
     * Pages through the DAO with first and rowsPg; the type passed to the DAO is the literal "CA".
     */
    public SearchReturn getList(long idSegmento, long idGrupoProduto, long idSubGrupoProduto, long idProduto,
	    String sglTipoCota, String termo, Date dataInicio, Date dataFim, int first, int rowsPg) throws Exception {
	ICotaDAO cotaDao = DAOFactory.getDao(Cota.class);
	SearchReturn cotas = cotaDao.getDistribuicaoCotaList(idSegmento, idSubGrupoProduto, idGrupoProduto, idProduto,
		dataInicio, dataFim, termo, "CA", null, first, rowsPg, DistribuicaoCotaListagemTO.class);
	return cotas;

    }

    /**
     * Same product query as the overload below, with zero for every id and a null term.
     */
    public SearchReturn getListProdutos() throws Exception {
	IProdutoDAO produtoDAO = DAOFactory.getDao(Produto.class);
	SearchReturn produtos = produtoDAO.getProdutosListPorTermoEFilialESegmentoEGrupo(0l, 0l, 0l, 0l, 0l, null,
		DistribuicaoCotaListagemTO.class);
	return produtos;
    }

    public SearchReturn getListProdutos(long idSegmento, long idFilial, long idGrupoProduto, long idSubGrupoProduto,
	    long idProduto, String termo) throws Exception {
	IProdutoDAO produtoDAO = DAOFactory.getDao(Produto.class);
	SearchReturn produtos = produtoDAO.getProdutosListPorTermoEFilialESegmentoEGrupo(idSegmento, idFilial,
		idGrupoProduto, idSubGrupoProduto, idProduto, termo, DistribuicaoCotaListagemTO.class);
	return produtos;
    }

    public List<ComboTO> buscarSegmentoList() throws WSException {
	return ModelUtil.configureComboToList(SegmentoQueryBuilder.and().somenteAtivos().getComboList(), true, true);
    }

    /**
     * Lists locals whose type has code UEM, BRO or IND and whose id appears as the local of a
     * LocalSegmento row; with a null segment that subquery has no segment restriction. A
     * DAOException is rethrown as a WSException.
     */
    public List<ComboTO> buscarFilialList(Long idSegmento) throws WSException {
	QueryObject subQuery = new QueryObject(LocalSegmento.class);

	if (idSegmento != null) {
	    subQuery.getGroup().add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento));
	}

	subQuery.addProjection("local");

	// The OR builder makes one query matching any of the three codes, and its ids feed the
	// tipoLocal filter below.
	Set<Long> idsTipoLocal = TipoLocalQueryBuilder.or().sglTipoLocal("UEM")
		.sglTipoLocal("BRO").sglTipoLocal("IND").getIds();

	LocalQueryBuilder localQuery = LocalQueryBuilder.and().tipoLocal(idsTipoLocal);
	localQuery.getQueryObject().getGroup().add(new Restriction(IRestriction.IN, "idLocal", subQuery));

	try {
	    return ModelUtil.configureComboToList(localQuery.getComboList(), true, true);
	} catch (DAOException e) {
	    throw new WSException(e);
	}
    }

    /**
     * Fills produto.listPercentuais with one entry per user and superior pair, each holding a cota
     * amount and a percentage of produto's available balance. It reads users with sales and users
     * without sales, and each entry's cota and percentage are derived from that balance.
     */
    public void distribuirPercentual(DistribuicaoCotaListagemTO produto) throws DAOException {
	INotaFiscalDAO nfDao = DAOFactory.getDao(NotaFiscal.class);
	List<DistribuicaoCotaPercentuaisSQLTO> listPercentuaisADistribuirCota = nfDao
		.getDistribuicaoCotaList(produto.getIdProduto(), DistribuicaoCotaPercentuaisSQLTO.class);

	List<DistribuicaoCotaPercentuaisSQLTO> listUsuariosSemPercentual = nfDao
		.getDistribuicaoCotaListSemVendas(produto.getIdProduto(), DistribuicaoCotaPercentuaisSQLTO.class);

	HashMap<String, DistribuicaoCotaPercentuaisSQLTO> mapPercentuais = getMapPercentuais(
		listPercentuaisADistribuirCota);
	HashMap<String, DistribuicaoCotaPercentuaisSQLTO> mapPercentuaisSemVenda = getMapPercentuais(
		listUsuariosSemPercentual);
	// Entries from the with-sales list replace those without sales under the same user and
	// superior key, so each pair appears once.
	mapPercentuaisSemVenda.putAll(mapPercentuais);
	ArrayList<DistribuicaoCotaPercentuaisSQLTO> listPercentuaisADistribuir = new ArrayList<DistribuicaoCotaPercentuaisSQLTO>(
		mapPercentuaisSemVenda.values());

	// An empty merged list skips the calculation, and an empty list is still stored on produto
	// below.
	if (listPercentuaisADistribuir.size() > 0) {
	    DistribuicaoCotaPercentuaisSQLTO vendedorComMaiorCota = null;
	    BigDecimal cotaUtilizada = BigDecimal.ZERO;
	    BigDecimal percentualSobra = DecimalUtils.cem();
	    Produto produtoEntity = ProdutoQueryBuilder.and().produto(Identity.createFrom(produto.getIdProduto()))
		    .getUniqueResult(false, true, false);

	    for (DistribuicaoCotaPercentuaisSQLTO cotaPercentualADistribuir : listPercentuaisADistribuir) {

		// Whenever the with-sales list has rows, every entry, including those from the
		// without-sales query, keeps its own percentage floored to 3 decimals, with null becoming
		// zero. Otherwise all entries share equally: with 3 entries, 100 / 3 floored gives 33.333
		// each.
		if (listPercentuaisADistribuirCota != null && listPercentuaisADistribuirCota.size() > 0) {
		    cotaPercentualADistribuir
			    .setPercentual_para_distribuicao(cotaPercentualADistribuir
				    .getPercentual_para_distribuicao() != null
					    ? cotaPercentualADistribuir.getPercentual_para_distribuicao()
						    .setScale(3, RoundingMode.FLOOR)
					    : BigDecimal.ZERO);
		} else {
		    cotaPercentualADistribuir.setPercentual_para_distribuicao(DecimalUtils.cem()
			    .divide(new BigDecimal(mapPercentuaisSemVenda.size()), 3, RoundingMode.FLOOR));
		}

		// Keeps the entry with the highest percentage; the strict comparison means a tie keeps the
		// entry met first in HashMap iteration order.
		if (vendedorComMaiorCota == null || vendedorComMaiorCota.getPercentual_para_distribuicao()
			.compareTo(cotaPercentualADistribuir.getPercentual_para_distribuicao()) < 0) {
		    vendedorComMaiorCota = cotaPercentualADistribuir;
		}

		// The amount is balance times percentage over 100, floored to a whole number, then rounded
		// up to a multiple of the product's presentation quantity. Balance 1000 at 33.333% gives
		// 333; with presentation 12, 333 / 12 = 27.75, which rounds up to 28 and gives 336.
		BigDecimal cotaGerada = produto.getSaldoDisponivel()
			.multiply(cotaPercentualADistribuir.getPercentual_para_distribuicao())
			.divide(DecimalUtils.cem(), 0, RoundingMode.FLOOR);

		BigDecimal quantidadeMultipla = cotaGerada
			.divide(produtoEntity.getQuantidadeApresentacao(), 0, RoundingMode.CEILING);
		cotaGerada = quantidadeMultipla.multiply(produtoEntity.getQuantidadeApresentacao());

		cotaUtilizada = cotaUtilizada.add(cotaGerada);

		cotaPercentualADistribuir.setCota(cotaGerada);
		cotaPercentualADistribuir.setIdproduto(BigInteger.valueOf(produto.getIdProduto()));
		// The percentage is recomputed from the rounded amount: 336 / 1000 = 0.336, times 100
		// gives 33.600. A zero balance or a zero presentation quantity makes divide throw
		// ArithmeticException.
		cotaPercentualADistribuir.setPercentual_para_distribuicao(cotaGerada
			.divide(produto.getSaldoDisponivel(), 3, RoundingMode.HALF_UP).multiply(DecimalUtils.cem()));

		percentualSobra = percentualSobra.subtract(cotaPercentualADistribuir.getPercentual_para_distribuicao());

	    }

	    // Units left over after the floors go to the top entry. Balance 1000 with presentation 1
	    // and three users at 33.333% gives 333 each; 999 is used and the top entry gets 334. When
	    // rounding up makes the amounts exceed the balance, as with 336 three times, nothing is
	    // added or taken away.
	    if (produto.getSaldoDisponivel().compareTo(cotaUtilizada) > 0 && vendedorComMaiorCota != null) {
		vendedorComMaiorCota.setCota(
			vendedorComMaiorCota.getCota().add(produto.getSaldoDisponivel().subtract(cotaUtilizada)));
	    }

	    // Sobra do percentual deve ser colocada no vendedor com cota maior
	    if (percentualSobra.compareTo(BigDecimal.ZERO) > 0) {
		// The top entry is never null here, because the loop ran at least once. In the 1000 / 3
		// example each percentage is 33.300 and the remainder of 0.1 makes the top entry 33.4; its
		// percentage is not recomputed from its enlarged amount.
		vendedorComMaiorCota.setPercentual_para_distribuicao(
			vendedorComMaiorCota.getPercentual_para_distribuicao().add(percentualSobra));
	    }
	}
	produto.setListPercentuais(listPercentuaisADistribuir);
    }

    /**
     * The key is idusuario, "-", idusuariosuperior, with a null id written as "null". A repeated
     * key within one list keeps the last row.
     */
    private HashMap<String, DistribuicaoCotaPercentuaisSQLTO> getMapPercentuais(
	    List<DistribuicaoCotaPercentuaisSQLTO> listPercentuaisADistribuir) {
	HashMap<String, DistribuicaoCotaPercentuaisSQLTO> mapPercentuais = new HashMap<String, DistribuicaoCotaPercentuaisSQLTO>();

	for (DistribuicaoCotaPercentuaisSQLTO to : listPercentuaisADistribuir) {
	    mapPercentuais.put(String.valueOf(to.getIdusuario()) + "-" + String.valueOf(to.getIdusuariosuperior()), to);
	}
	return mapPercentuais;
    }

    /**
     * Null balances are skipped, so an empty list or one with only nulls yields zero.
     */
    public static BigDecimal calculaSaldoDisponivelTotal(List<? extends IDistribuicaoCotaTO> cotas) {
	BigDecimal saldoInicial = BigDecimal.ZERO;
	for (IDistribuicaoCotaTO cota : cotas) {
	    BigDecimal saldoDisponivel = cota.getSaldoDisponivel();
	    if (saldoDisponivel != null) {
		saldoInicial = saldoInicial.add(saldoDisponivel);
	    }
	}
	return saldoInicial;
    }

    /**
     * Same summing rule as calculaSaldoDisponivelTotal, applied to the starting balance.
     */
    public static BigDecimal calculaSaldoInicioTotal(List<? extends IDistribuicaoCotaTO> cotas) {
	BigDecimal saldoInicial = BigDecimal.ZERO;
	for (IDistribuicaoCotaTO cota : cotas) {
	    BigDecimal saldoInicio = cota.getSaldoInicio();
	    if (saldoInicio != null) {
		saldoInicial = saldoInicial.add(saldoInicio);
	    }
	}
	return saldoInicial;
    }

    /**
     * Prefixes "Total: " to the sum formatted with a 3-decimal configuration.
     */
    public static String calculaSaldoInicioTotalFormatado(List<IDistribuicaoCotaTO> cotas) {
	return "Total: "
		+ DecimalUtils.formatar(calculaSaldoInicioTotal(cotas), new ConfiguracaoDecimal(3));
    }

    public static String calculaSaldoDisponivelTotalFormatado(List<IDistribuicaoCotaTO> cotas) {
	return "Total: "
		+ DecimalUtils.formatar(calculaSaldoDisponivelTotal(cotas), new ConfiguracaoDecimal(3));
    }

    /**
     * Sums non-null percentages; an empty list gives zero.
     */
    public static BigDecimal calculaPercentualTotal(List<IDistribuicaoCotaTO> cotas) {
	BigDecimal percentualTotal = BigDecimal.ZERO;
	for (IDistribuicaoCotaTO cota : cotas) {
	    if (cota.getPercentualCota() != null) {
		percentualTotal = percentualTotal.add(cota.getPercentualCota());
	    }
	}
	return percentualTotal;
    }

    /**
     * Uses 4 decimals, one more than the balance totals, and appends " %".
     */
    public static String calculaPercentualTotalFormatado(List<IDistribuicaoCotaTO> cotas) {
	return "Total: "
		+ DecimalUtils.formatar(calculaPercentualTotal(cotas), new ConfiguracaoDecimal(4)) + " %";
    }

    /**
     * Counts quotas of type "CA" for the same product whose vigency overlaps this one, with a null
     * product or quota id sent as 0. Any conflict adds a message keyed by product id to
     * msgVigencia and raises the listener flag sobrescreverCotaAntiga. It then throws a
     * ValidationException carrying an error on each date field; the message and flag stay set
     * after the throw.
     */
    public static void validaDatas(List<ComboTO> msgVigencia, DistribuicaoCotaListagemTO to,
	    IDistribuicaoCotaListagemListener listener) throws DAOException, ValidationException {
	ICotaDAO dao = DAOFactory.getDao(Cota.class);
	Long controleConflito = dao.getCountCotasComConflito(to.getIdProduto() != null ? to.getIdProduto() : 0l,
		to.getIdCota() != null ? to.getIdCota() : 0l, to.getDataInicioVigencia(), to.getDataFimVigencia(),
		"CA");
	if (controleConflito != null && controleConflito > 0) {
	    String msg = AppMessages.get("standard.pedido.limite.cota.validation.vigencia", to.getDescricao());
	    msgVigencia.add(new ComboTO(to.getIdProduto(), msg));
	    List<ValidationError> errors = new ArrayList<ValidationError>();
	    errors.add(new ValidationError(to, "dataFimVigencia",
		    AppMessages.get("standard.distribuicaocota.cota.validation.vigencia", to.getDescricao()), null));
	    errors.add(new ValidationError(to, "dataInicioVigencia",
		    AppMessages.get("standard.distribuicaocota.cota.validation.vigencia", to.getDescricao()), null));
	    if (listener != null) {

		listener.atualizarFlag("sobrescreverCotaAntiga", true);

	    }
	    throw new ValidationException(msg, errors.toArray(new ValidationError[] {}));
	}
    }

    /**
     * For each new quota, fetches the ids of conflicting quotas and removes each in its own
     * transaction. The removal takes out the grid's original rows with that quota id, then
     * deactivates the quota. A failure rolls back, logs and throws a WSException, which stops the
     * remaining quotas from being processed.
     */
    public static void substituiCotaAntiga(List<DistribuicaoCotaListagemTO> novasCotas,
	    SlickGridComponent<DistribuicaoCotaListagemTO> slickGrid) throws WSException {
	ICotaDAO daoCota = DAOFactory.getDao(Cota.class);

	for (DistribuicaoCotaListagemTO to : novasCotas) {
	    List controleConflito = daoCota.getCotaComConflito(to.getIdProduto() != null ? to.getIdProduto() : 0l,
		    to.getIdCota() != null ? to.getIdCota() : 0l, to.getDataInicioVigencia(),
		    to.getDataFimVigencia(), "CA");
	    if (controleConflito != null) {
		for (Object idCota : controleConflito) {
		    try {
			DAOFactory.getFactory().beginTransaction();

			for (DistribuicaoCotaListagemTO toOriginal : slickGrid.getItensOriginais().values()) {
			    // Each conflict id is cast to Long, so the list from getCotaComConflito must hold
			    // Long values; any other type throws inside the try and rolls back.
			    if (toOriginal.getIdCota().equals((Long) idCota)) {
				slickGrid.remove(toOriginal.getId());
			    }
			}

			inativarCotaEDependencias((Long) idCota);
			DAOFactory.getFactory().commitTransaction();
		    } catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			logger.error("Erro ao remover a cota", e);
			throw new WSException(e);
		    }
		}
	    }
	}
    }

    /**
     * Sets idnAtivo to 0 on every control row of the quota, on each row's movements and then on
     * the quota, persisting each one; an id with no row does nothing. It opens no transaction
     * itself; from substituiCotaAntiga it runs inside the transaction opened there.
     */
    public static void inativarCotaEDependencias(Long idCota) throws DAOException, ValidationException {
	ICotaDAO daoCota = DAOFactory.getDao(Cota.class);
	IControleCotaDAO daoControleCota = DAOFactory.getDao(ControleCota.class);
	IControleCotaMovimentoDAO daoControleCotaMovimento = DAOFactory.getDao(ControleCotaMovimento.class);

	Cota cota = (Cota) DAOFactory.getDao(Cota.class).findByPk(idCota);
	if (cota != null) {
	    List<ControleCota> controleCotaList = cota.getControleCotaList();
	    if (controleCotaList != null) {
		for (ControleCota cc : controleCotaList) {
		    cc.setIdnAtivo((byte) 0);
		    daoControleCota.persist(cc);

		    List<ControleCotaMovimento> controleCotaMovimentoList = cc.getControleCotaMovimentoList();
		    if (controleCotaMovimentoList != null) {
			for (ControleCotaMovimento ccml : controleCotaMovimentoList) {
			    ccml.setIdnAtivo((byte) 0);
			    daoControleCotaMovimento.persist(ccml);
			}
		    }
		}
	    }
	    cota.setIdnAtivo((byte) 0);
	    daoCota.persist(cota);
	}
    }

    /**
     * Lists active product groups that appear in some SegmentoGrupoProduto row, with the superior
     * filter given a null identity. The segment filter is added only for an id that is neither
     * null nor 0.
     */
    public List<ComboTO> buscarGrupoProdutoList(Long idSegmento) throws WSException {
	Identity<GrupoProdutoEntity> idGrupoProdutoSuperior = null;

	GrupoProdutoQueryBuilder grupoProdutoQueryBuilder = GrupoProdutoQueryBuilder.and()
		.in("idGrupoProduto", SegmentoGrupoProdutoQueryBuilder.and().addProjection("grupoProduto"))
		.grupoProdutoSuperior(idGrupoProdutoSuperior).somenteAtivos();
	if (idSegmento != null && idSegmento != 0) {
	    grupoProdutoQueryBuilder.segmento(Identity.createFrom(idSegmento));
	}

	return ModelUtil.configureComboToList(grupoProdutoQueryBuilder.getComboList(), true, true);
    }

    /**
     * When ModelUtil accepts the identity, lists the children of that group. Otherwise it lists
     * every group that has a superior group, so a null id yields all subgroups.
     */
    public List<ComboTO> buscarSubGrupoProdutoList(Long idGrupoSuperior) throws WSException {
	GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and();
	Identity<GrupoProdutoEntity> grupoSuperior = Identity.createFrom(idGrupoSuperior);
	if (ModelUtil.isNotEmptyAndNotNew(grupoSuperior)) {
	    query.grupoProdutoSuperior(grupoSuperior);
	} else {
	    query.getQueryObject().getGroup()
		    .add(new Restriction(IRestriction.IS_NOT_NULL, "grupoProdutoSuperior", null));
	}
	return ModelUtil.configureComboToList(query.somenteAtivos().getComboList(), true, true);
    }

    /**
     * Lists active products whose group is linked in SegmentoGrupoProduto, optionally within one
     * group. A group id of 0 means no group filter, but a segment id of 0 is still applied,
     * because only null skips the segment restriction.
     */
    public List<ComboTO> buscarProdutoList(Long idSegmento, Long idGrupoProduto) throws WSException {
	ProdutoQueryBuilder queryProduto = ProdutoQueryBuilder.and();
	IQueryBuilder localSegmentoQuery = new QueryBuilder(LocalSegmento.class).addProjection("segmento");

	if (idGrupoProduto != null && idGrupoProduto != 0) {
	    queryProduto.grupoProduto(idGrupoProduto);
	}

	SegmentoGrupoProdutoQueryBuilder segmentoGrupoProdutoQuery = SegmentoGrupoProdutoQueryBuilder
		.and().addProjection("grupoProduto");

	if (idSegmento != null) {
	    // With a segment, the linked segment must also be one projected from LocalSegmento and
	    // must equal the given segment.
	    segmentoGrupoProdutoQuery.in("segmento.idSegmento", localSegmentoQuery);

	    Identity<SegmentoEntity> segmento = Identity.createFrom(idSegmento);
	    segmentoGrupoProdutoQuery.segmento(segmento);
	}

	queryProduto.in("grupoProduto.idGrupoProduto", segmentoGrupoProdutoQuery);

	return ModelUtil.configureComboToList(queryProduto.somenteAtivos().getComboList(), true, true);
    }

    /**
     * Returns an empty string when no product is found for the quota.
     */
    public static String getDescricaoProdutoCota(Long idCota) {
	ComboTO produto = ModelUtil.iDescricaoToComboTO(getProdutoCota(idCota));
	return produto != null ? produto.getDescricao() : "";
    }

    /**
     * Returns the product of the first control row of the quota that has one, and null when the
     * list is null or no row has a product. A DAOException becomes an unchecked
     * WSRuntimeException.
     */
    public static Produto getProdutoCota(Long idCota) {
	ControleCotaQueryBuilder ccQuery = ControleCotaQueryBuilder.and();
	ccQuery.cota(Identity.createFrom(idCota));
	try {
	    List<ControleCota> controleCotaList = ccQuery.getLista();
	    if (controleCotaList != null) {
		for (ControleCota controleCota : controleCotaList) {
		    if (controleCota.getProduto() != null) {
			return controleCota.getProduto();
		    }
		}
	    } else {
		return null;
	    }
	} catch (DAOException e) {
	    throw new WSRuntimeException(e);
	}
	return null;
    }

    /**
     * Sums the non-null percentages, rounds HALF_UP to 3 decimals and compares with 100 by value.
     * Three items of 33.3333 sum to 99.9999, which rounds to 100.000 and passes. A null list sums
     * to zero and fails, adding a message keyed 0.
     */
    public static boolean validarPercentualTotal(List<? extends IDistribuicaoCotaTO> itens,
	    List<ComboTO> msgVigencia) {
	boolean validoPercentualTotal = true;

	BigDecimal totalPercentual = BigDecimal.ZERO;
	if (itens != null) {
	    for (IDistribuicaoCotaTO to : itens) {
		if (to.getPercentualCota() != null) {
		    totalPercentual = totalPercentual.add(to.getPercentualCota());
		}
	    }
	}

	if (totalPercentual.setScale(3, RoundingMode.HALF_UP).compareTo(DecimalUtils.cem()) != 0) {
	    msgVigencia.add(new ComboTO(0l,
		    AppMessages.get("standard.distribuicaocota.cota.cadastro.supervisor.msg.percentual.total.diferente.de.100")));
	    validoPercentualTotal = false;
	}
	return validoPercentualTotal;
    }

    /**
     * Derives the supervisor's share as the supervisor's available balance times 100 over the
     * quota's total available balance, 3 decimals HALF_UP. For 250 of 1000 that is 25.000, and the
     * items must round to exactly 25.000. A total of zero makes divide throw ArithmeticException.
     */
    public static boolean validarPercentualTotalSupervisor(List<? extends IDistribuicaoCotaTO> itens, Long idCota,
	    Long idSupervisor, List<ComboTO> msgVigencia) throws WSException {
	boolean validoPercentualTotal = true;

	// A supervisor id of 0 leaves out the hierarchy filter, so this is the sum over every active
	// control row of the quota.
	BigDecimal saldoGeral = getSaldoCota(0l, idCota, 0l).get("saldoDisponivel");

	BigDecimal saldoSupervisor = getSaldoCota(idSupervisor, idCota, 0l).get("saldoDisponivel");

	BigDecimal percentualSupervisor = saldoSupervisor.multiply(DecimalUtils.cem()).divide(saldoGeral, 3,
		RoundingMode.HALF_UP);

	BigDecimal totalPercentual = BigDecimal.ZERO;
	if (itens != null) {
	    for (IDistribuicaoCotaTO to : itens) {
		if (to.getPercentualCota() != null) {
		    totalPercentual = totalPercentual.add(to.getPercentualCota());
		}
	    }
	}

	if (totalPercentual.setScale(3, RoundingMode.HALF_UP).compareTo(percentualSupervisor) != 0) {
	    msgVigencia.add(new ComboTO(0l, AppMessages.get(
		    "standard.distribuicaocota.cota.cadastro.vendedor.msg.percentual.total.diferente.do.total.supervisor",
		    DecimalUtils.formatar(percentualSupervisor, new ConfiguracaoDecimal(4)))));
	    validoPercentualTotal = false;
	}
	return validoPercentualTotal;
    }

    /**
     * Sums the starting and available balances of the quota's active control rows and returns them
     * under the keys "saldoInicial" and "saldoDisponivel". The sums can be narrowed to rows whose
     * superior user is in the supervisor's hierarchy, to one user, or both; null or 0 means no
     * filter. A row with a null balance makes add throw NullPointerException.
     */
    public static Map<String, BigDecimal> getSaldoCota(Long idSupervisor, Long idCota, Long idUsuario)
	    throws WSException {
	try {
	    BigDecimal saldoInicial = BigDecimal.ZERO;
	    BigDecimal saldoDisponivel = BigDecimal.ZERO;

	    ControleCotaQueryBuilder cotaQuery = ControleCotaQueryBuilder.and().somenteAtivos()
		    .cota(Identity.createFrom(idCota));

	    if (idSupervisor != null && idSupervisor != 0) {
		QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(idSupervisor).getQueryObject();
		cotaQuery.getQueryObject().getGroup().add(new Restriction(IRestriction.IN, "usuarioSuperior.idUsuario", subQuery));
	    }

	    if (idUsuario != null && idUsuario != 0) {
		cotaQuery.usuario(Identity.createFrom(idUsuario));
	    }

	    List<ControleCota> list = cotaQuery.getLista();
	    if (list != null) {
		for (ControleCota controleCota : list) {
		    saldoInicial = saldoInicial.add(controleCota.getSaldoInicio());
		    saldoDisponivel = saldoDisponivel.add(controleCota.getSaldoDisponivel());
		}
	    }

	    Map<String, BigDecimal> mapSaldos = new HashMap<String, BigDecimal>();
	    mapSaldos.put("saldoInicial", saldoInicial);
	    mapSaldos.put("saldoDisponivel", saldoDisponivel);

	    return mapSaldos;

	} catch (DAOException e) {
	    throw new WSException(e);
	}
    }

}
