/*
 * Looks up positivação rows for a client and location, filtered by product description or code and
 * by product groups, and turns each row into a PedidoProdutoPositivacaoTO with a suggested
 * quantity and last-order details. Both public methods run the same steps: read the first
 * SugestaoHistorico row, run the query built by buscarProdutoPositivacaoList through the
 * ProdutoPositivacao DAO, then fill one TO per row. The first method keys results by product id,
 * while the second nests them by product id and then produtoGrade id. Each call is timed by a
 * CronometroTempoUtils started on entry and stopped and printed just before returning.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtopositivacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IProdutoPositivacaoDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.produtopositivacao.to.PedidoProdutoPositivacaoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.query.ProdutoPositivacaoQueryBuilder;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProdutoPositivacaoLogic {

	/**
	 * Results are keyed by the id dao.getIdProduto reads from each row, so several rows for one
	 * product overwrite each other and the last one in query order is kept.
	 */
	public Map<Long, PedidoProdutoPositivacaoTO> pesquisaProdutoPositivacao(final Long idCliente, final Long idUsuario,
			final Long idLocal, final String descricao, final String codigo, final Set<Long> idsGrupoProduto,
			final boolean isCodOuDesc) throws Exception {

		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

		final Map<Long, PedidoProdutoPositivacaoTO> map = new HashMap<>(0);
		final IProdutoPositivacaoDAO dao = getProdutoPositivacaoiDAO();

		final List<SugestaoHistorico> shList = getSugestaoHistoricoDAO().getList();
		// With no SugestaoHistorico row, or a null first row, the query is skipped and an empty
		// map is returned, with the timer still stopped and printed.
		if (shList != null && shList.size() > 0) {
			// Only the first SugestaoHistorico row is read, and its two flags decide the
			// suggestion rule for every product in the result.
			final SugestaoHistorico sugestaoHistorico = shList.get(0);
			if (sugestaoHistorico != null) {
				final List<ProdutoPositivacao> list = dao.execute(
						buscarProdutoPositivacaoList(idCliente, idLocal, descricao, codigo, idsGrupoProduto, isCodOuDesc).getQueryObject());

				if (list != null && list.size() > 0) {

					for (int i = 0, listSize = list.size(); i < listSize; i++) {
						final ProdutoPositivacao pp = list.get(i);
						final PedidoProdutoPositivacaoTO to = new PedidoProdutoPositivacaoTO();
						to.setProdutoPositivacao(pp);

						// Both flags at zero give a suggestion of 0. Otherwise idnMaiorQtde equal
						// to 1 takes the largest quantity sold. Any other combination takes the
						// average when it is present, and leaves the suggestion unset when the
						// average is null.
						if (sugestaoHistorico.getIdnQtdeMedia() == 0 && sugestaoHistorico.getIdnMaiorQtde() == 0) {
							to.setQuantidadeSugerida(new BigDecimal(0));
						}else if (sugestaoHistorico.getIdnMaiorQtde() == 1){
							BigDecimal maiorQtdeVendida = pp.getMaiorQtdeVendida();
							// Rounds to a whole number with half-even rounding, so 2.5 becomes 2,
							// 3.5 becomes 4 and 2.6 becomes 3.
							maiorQtdeVendida = maiorQtdeVendida.setScale(0, BigDecimal.ROUND_HALF_EVEN);
							to.setQuantidadeSugerida(maiorQtdeVendida);
						}else if (pp.getQtdeMediaVendida() != null){
							BigDecimal qtdeMediaVendida = pp.getQtdeMediaVendida();
							qtdeMediaVendida = qtdeMediaVendida.setScale(0, BigDecimal.ROUND_HALF_EVEN);
							to.setQuantidadeSugerida(qtdeMediaVendida);
						}
						to.setNumeroPedido(pp.getNumeroPedido());
						to.setDataUltimoPedido(pp.getDataUltimoPedido());
						to.setQuantidadeUltimoPedido(pp.getQuantidadeUltimoPedido());
						to.setPrecoUltimoPedido(pp.getPrecoUltimoPedido());
						map.put(dao.getIdProduto(pp), to);
					}
				}
			}
		}

		// Stopping the timer here means the printed time covers both DAO reads and the whole loop.
		c.pararEImprimirMillisegundosESegundos();

		return map;
	}

	/**
	 * Uses the same query and suggestion rules as pesquisaProdutoPositivacao, but groups the
	 * results: the outer key is the product id and the inner key the produtoGrade id, so each
	 * grade of a product keeps its own TO.
	 */
	public Map<Long, Map<Long, PedidoProdutoPositivacaoTO>> pesquisaProdutoPositivacaoPorProdutoGrade(final Long idCliente,
			final Long idUsuario, final Long idLocal, final String descricao, final String codigo,
			final Set<Long> idsGrupoProduto, final boolean isCodOuDesc) throws Exception {

		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

		final Map<Long, Map<Long, PedidoProdutoPositivacaoTO>> map = new HashMap<>(0);
		final IProdutoPositivacaoDAO dao = getProdutoPositivacaoiDAO();

		final List<SugestaoHistorico> shList = getSugestaoHistoricoDAO().getList();
		if (shList != null && shList.size() > 0) {
			final SugestaoHistorico sugestaoHistorico = shList.get(0);
			if (sugestaoHistorico != null) {
				final List<ProdutoPositivacao> list = dao.execute(
						buscarProdutoPositivacaoList(idCliente, idLocal, descricao, codigo, idsGrupoProduto, isCodOuDesc).getQueryObject());

				if (list != null && list.size() > 0) {

					for (int i = 0, listSize = list.size(); i < listSize; i++) {
						final ProdutoPositivacao pp = list.get(i);
						final PedidoProdutoPositivacaoTO to = new PedidoProdutoPositivacaoTO();
						to.setProdutoPositivacao(pp);

						// These branches repeat the rule in pesquisaProdutoPositivacao, so a
						// change to how the suggestion is chosen has to be made in both methods.
						if (sugestaoHistorico.getIdnQtdeMedia() == 0 && sugestaoHistorico.getIdnMaiorQtde() == 0)
							to.setQuantidadeSugerida(new BigDecimal(0));
						else if (sugestaoHistorico.getIdnMaiorQtde() == 1){
							BigDecimal maiorQtdeVendida = pp.getMaiorQtdeVendida();
							maiorQtdeVendida = maiorQtdeVendida.setScale(0, BigDecimal.ROUND_HALF_EVEN);
							to.setQuantidadeSugerida(maiorQtdeVendida);
						}else if (pp.getQtdeMediaVendida() != null){
							BigDecimal qtdeMediaVendida = pp.getQtdeMediaVendida();
							qtdeMediaVendida = qtdeMediaVendida.setScale(0, BigDecimal.ROUND_HALF_EVEN);
							to.setQuantidadeSugerida(qtdeMediaVendida);
						}
						to.setNumeroPedido(pp.getNumeroPedido());
						to.setDataUltimoPedido(pp.getDataUltimoPedido());
						to.setQuantidadeUltimoPedido(pp.getQuantidadeUltimoPedido());
						to.setPrecoUltimoPedido(pp.getPrecoUltimoPedido());

						final long idProduto = dao.getIdProduto(pp);
						// Reads the id that the row holds under its produtoGrade reference, named
						// by the string passed here.
						final long idProdutoGrade = dao.getFkforIPrimariKey(pp, "produtoGrade");

						// The inner map is created on the first row seen for a product. A repeated
						// product and grade pair replaces the earlier TO.
						if (!map.containsKey(idProduto)) {
							map.put(idProduto, new HashMap<Long, PedidoProdutoPositivacaoTO>(0));
						}

						map.get(idProduto).put(idProdutoGrade, to);
					}
				}
			}
		}

		c.pararEImprimirMillisegundosESegundos();

		return map;
	}

	/**
	 * Builds an AND query from the description and code filters, then adds client, location and
	 * product group restrictions.
	 */
	private ProdutoPositivacaoQueryBuilder buscarProdutoPositivacaoList(final Long idCliente, final Long idLocal,
			final String descricao, final String codigo, final Set<Long> idsGrupoProduto, final boolean isCodOuDesc) throws Exception {
		final Identity<ClienteEntity> parceiro = Identity.createFrom(idCliente);
		final Identity<LocalAggregate> local = Identity.createFrom(idLocal);

		final ProdutoPositivacaoQueryBuilder query = ProdutoPositivacaoQueryBuilder.and();

		// When isCodOuDesc is true, description and code go into an OR subquery, so a match on
		// either one is enough. Otherwise both are added straight to the AND group and both must
		// match.
		if (isCodOuDesc) {

			final ProdutoPositivacaoQueryBuilder subQuery = ProdutoPositivacaoQueryBuilder.or();
			subQuery.descricaoProduto(descricao, false).codigoProduto(codigo, false);

			query.addQuery(subQuery);

		} else {
			query.descricaoProduto(descricao, false).codigoProduto(codigo, false);
		}

		query.parceiro(parceiro);
		query.local(local);
		query.grupoProdutoList(idsGrupoProduto);

		return query;
	}

	/**
	 * Asks DAOFactory for the DAO of ProdutoPositivacao and casts it to the interface whose
	 * execute and id helpers the public methods call. A DAOException from the factory propagates
	 * to the caller.
	 */
	private IProdutoPositivacaoDAO getProdutoPositivacaoiDAO() throws DAOException {
		return (IProdutoPositivacaoDAO) DAOFactory.getDao(ProdutoPositivacao.class);
	}

	private ISugestaoHistoricoDAO getSugestaoHistoricoDAO() throws DAOException {
		return (ISugestaoHistoricoDAO) DAOFactory.getDao(SugestaoHistorico.class);
	}

}
