/*
 * Local data source for the invoice listing screen, built on the query builders of the invoice and
 * invoice-product entities. getList turns the optional filter params into conditions of one AND
 * query, batch-loads the products of the returned invoices, sorts newest first and sums value and
 * quantity totals into a counters map returned with the list. getItens does the same for the
 * product lines of a single invoice, and getNotaFiscal fetches one invoice by id.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.consulta.CdaSearchReturn;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalRepository;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalProdutoTO;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.NotaFiscalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.notafiscalproduto.NotaFiscalProdutoQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaConsultaNotaFiscalAndRepository implements ICdaConsultaNotaFiscalRepository {

	@Override
	public CdaSearchReturn<CdaConsultaNotaFiscalTO> getList(long idUsuario, IParams params) throws WSException {
		// All conditions added below are combined with AND; with null params the query has no
		// conditions.
		NotaFiscalQueryBuilder query = NotaFiscalQueryBuilder.and();
		if (params != null) {
			Long[] idsProfissional = params.getLongArray("usuario");
			// Each id-array filter is applied only when present and non-empty, and ids are placed
			// in a HashSet so duplicates are dropped.
			if (idsProfissional != null && idsProfissional.length > 0) {
				query.in("usuario.idUsuario", new HashSet<Long>(Arrays.asList(idsProfissional)));
			}
			String numeroNotaFiscal = params.getString("numeroNotaFiscal");
			if (!StringUtil.isEmpty(numeroNotaFiscal)) {
				query.fieldEQ("numeroNotaFiscal", numeroNotaFiscal);
			}			
			
			Date dataEmissaoInicio = params.getDate("dataEmissaoInicio");
			Date dataEmissaoFim = params.getDate("dataEmissaoFim");
			// The emission date range is applied only when both bounds are given; a single bound
			// is ignored. Both ends are inclusive.
			if (dataEmissaoInicio != null && dataEmissaoFim != null) {
				query.fieldGE("dataEmissao", dataEmissaoInicio);
				query.fieldLE("dataEmissao", dataEmissaoFim);
			}
			// ---- Filtros
			Long[] idsParceiro = params.getLongArray("parceiro");
			if (idsParceiro != null && idsParceiro.length > 0) {
				query.in("parceiro.idParceiro", new HashSet<Long>(Arrays.asList(idsParceiro)));
			}
			Long[] idsLocal = params.getLongArray("local");
			if (idsLocal != null && idsLocal.length > 0) {
				query.in("local.idLocal", new HashSet<Long>(Arrays.asList(idsLocal)));
			}
			Long[] idsFilialVenda = params.getLongArray("localFilialVenda");
			if (idsFilialVenda != null && idsFilialVenda.length > 0) {
				query.in("localFilialVenda.idLocal", new HashSet<Long>(Arrays.asList(idsFilialVenda)));
			}
			Long[] idsFilialFaturamento = params.getLongArray("localFilialFaturamento");
			if (idsFilialFaturamento != null && idsFilialFaturamento.length > 0) {
				query.in("localFilialFaturamento.idLocal", new HashSet<Long>(Arrays.asList(idsFilialFaturamento)));
			}	
			
			Long[] idsFilialRetirada  = params.getLongArray("localFilialRetirada");
			if (idsFilialRetirada != null && idsFilialRetirada.length > 0) {
				query.in("localFilialRetirada.idLocal", new HashSet<Long>(Arrays.asList(idsFilialRetirada)));
			}				
			Long[] idsTipoNotaFiscal = params.getLongArray("tipoNotaFiscal");
			if (idsTipoNotaFiscal != null && idsTipoNotaFiscal.length > 0) {
				query.in("tipoNotaFiscal.idTipoNotaFiscal", new HashSet<Long>(Arrays.asList(idsTipoNotaFiscal)));
			}	
			Long[] idsCondicaoPagamento = params.getLongArray("condicaoPagamento");
			if (idsCondicaoPagamento != null && idsCondicaoPagamento.length > 0) {
				query.in("condicaoPagamento.idCondicaoPagamento", new HashSet<Long>(Arrays.asList(idsCondicaoPagamento)));
			}			
			
			Long[] idsCentroCusto = params.getLongArray("centroCusto");
			if (idsCentroCusto != null && idsCentroCusto.length > 0) {
				query.in("centroCusto.idCentroCusto", new HashSet<Long>(Arrays.asList(idsCentroCusto)));
			}	
			Long[] idsSegmento = params.getLongArray("segmento");
			if (idsSegmento != null && idsSegmento.length > 0) {
				query.in("segmento.idSegmento", new HashSet<Long>(Arrays.asList(idsSegmento)));
			}			
			
			Boolean cancelada   = params.getBoolean("cancelada");
			// Only true restricts the result to cancelled invoices; false or absent adds no
			// condition, so cancelled invoices are then included.
			if (cancelada != null && cancelada) {
				query.fieldByObject("idnCancelada", (byte) 1);
			}			
		}
		
		List<NotaFiscal> notasList = query.getLista();
		Set<Long> idNotas = ModelUtil.getIdSet(notasList);
		
		// Loads the products of all listed invoices in one query instead of one query per invoice.
		Map<Long, List<CdaConsultaNotaFiscalProdutoTO>> map = buscarProdutos(idNotas);
		
		Collections.sort(notasList, new Comparator<NotaFiscal>() {
			@Override
			public int compare(NotaFiscal o1, NotaFiscal o2) {
				 // Arguments are swapped (o2 before o1) so the list is ordered by emission date
				 // descending, newest first.
				 int compareTo = DateUtil.compareTo(o2.getDataEmissao(), o1.getDataEmissao());
				return compareTo;
			}
		});
		
		BigDecimal valorTotal = BigDecimal.ZERO;
		BigDecimal quantidadeProdutos = BigDecimal.ZERO;
		BigDecimal quantidadeItens = BigDecimal.ZERO;
		
		List<CdaConsultaNotaFiscalTO> retorno = new ArrayList<CdaConsultaNotaFiscalTO>();
		for (NotaFiscal nota : notasList) {
			// An invoice without products has no map entry, so null is passed to
			// atualizarNotaFiscalProduto here.
			List<CdaConsultaNotaFiscalProdutoTO> notaFiscalProdutoList = map.get(nota.getIdNotaFiscal());
			CdaConsultaNotaFiscalTO to = new CdaConsultaNotaFiscalTO(nota);
			to.atualizarNotaFiscalProduto(notaFiscalProdutoList);
			// Totals accumulate from each invoice TO; for example two invoices with value totals
			// 10.00 and 5.50 give valorTotal 15.50 before formatting.
			valorTotal = DecimalUtils.somar(valorTotal, DecimalUtils.parseObject(to.getValorTotal()));
			quantidadeProdutos = DecimalUtils.somar(quantidadeProdutos, DecimalUtils.parseObject(to.getQuantidadeProdutos()));	
			quantidadeItens = DecimalUtils.somar(quantidadeItens, 		DecimalUtils.parseObject(to.getQuantidadeItens()));	
			
			retorno.add(to);
		}
		
		// Counters are returned as formatted strings keyed by "count", "quantidadeProdutos",
		// "quantidadeItens" and "valorTotal"; getItens uses the same keys.
		Map<String, String> contadores = new HashMap<String, String>();
		contadores.put("count", DecimalUtils.formatar(Long.valueOf(retorno.size()), 2));
		contadores.put("quantidadeProdutos", DecimalUtils.formatar(quantidadeProdutos, 2));	
		contadores.put("quantidadeItens", DecimalUtils.formatar(quantidadeItens, 2));	
		contadores.put("valorTotal", DecimalUtils.formatar(valorTotal, 1, true));
		return new CdaSearchReturn<>(retorno, contadores);
	}

	/**
	 * Groups the products by invoice id; for example products A and B of invoice 7 and C of
	 * invoice 9 yield {7: [A, B], 9: [C]}. Invoices without products get no entry.
	 */
	private Map<Long, List<CdaConsultaNotaFiscalProdutoTO>> buscarProdutos(Set<Long> idNotas) throws WSException {
		Map<Long, List<CdaConsultaNotaFiscalProdutoTO>> retorno = new HashMap<Long, List<CdaConsultaNotaFiscalProdutoTO>>();
		
		List<NotaFiscalProduto> list = NotaFiscalProdutoQueryBuilder.and().in("notaFiscal.idNotaFiscal", idNotas).getLista();
		for (NotaFiscalProduto nfp : list) {
			long idNotaFiscal = nfp.getNotaFiscal().getIdNotaFiscal();
			
			List<CdaConsultaNotaFiscalProdutoTO> lista = retorno.get(idNotaFiscal);
			if (lista == null) {
				lista = new ArrayList<CdaConsultaNotaFiscalProdutoTO>();
			}
			lista.add(new CdaConsultaNotaFiscalProdutoTO(nfp));
			// Put on every iteration so a list created just above is stored; re-putting an
			// existing list is harmless.
			retorno.put(idNotaFiscal, lista);
		}
		return retorno;
	}

	@Override
	public CdaSearchReturn<CdaConsultaNotaFiscalProdutoTO> getItens(long idNotaFiscal) throws WSException {
		// Unlike getList, no sorting is applied; lines keep the order returned by the query.
		List<NotaFiscalProduto> list = NotaFiscalProdutoQueryBuilder.and().field("notaFiscal.idNotaFiscal", idNotaFiscal).getLista();
		
		List<CdaConsultaNotaFiscalProdutoTO> retorno = new ArrayList<CdaConsultaNotaFiscalProdutoTO>();
		
		BigDecimal valorTotal = BigDecimal.ZERO;
		BigDecimal quantidadeProdutos = BigDecimal.ZERO;
		BigDecimal quantidadeItens = BigDecimal.ZERO;

		for (NotaFiscalProduto notaFiscalProduto : list) {
			CdaConsultaNotaFiscalProdutoTO to = new CdaConsultaNotaFiscalProdutoTO(notaFiscalProduto);
			valorTotal = DecimalUtils.somar(valorTotal, DecimalUtils.parseObject(to.getValorTotal()));
			// Here quantidadeProdutos counts product lines (one per line), while quantidadeItens
			// sums the invoiced quantity of each line; for example lines with quantities 2 and 3
			// give 2 products and 5 items.
			quantidadeProdutos = DecimalUtils.somar(quantidadeProdutos, BigDecimal.ONE);	
			quantidadeItens = DecimalUtils.somar(quantidadeItens, 		DecimalUtils.parseObject(to.getQuantidadeFaturada()));
			
			retorno.add(to);
		}
		
		Map<String, String> contadores = new HashMap<String, String>();
		contadores.put("count", DecimalUtils.formatar(Long.valueOf(retorno.size()), 2));
		contadores.put("quantidadeProdutos", DecimalUtils.formatar(quantidadeProdutos, 2));	
		contadores.put("quantidadeItens", DecimalUtils.formatar(quantidadeItens, 2));	
		contadores.put("valorTotal", DecimalUtils.formatar(valorTotal, 1, true));
		return new CdaSearchReturn<>(retorno, contadores);
	}

	@Override
	public CdaConsultaNotaFiscalTO getNotaFiscal(long idNotaFiscal) throws WSException {
		NotaFiscalQueryBuilder query = NotaFiscalQueryBuilder.and();
		query.field("idNotaFiscal", idNotaFiscal);
		// Fetches the single invoice matching the id, casting through Object to NotaFiscal, and
		// wraps it in a TO.
		NotaFiscal notaFiscal = (NotaFiscal) (Object) query.getUniqueResult(true,true,true);
		CdaConsultaNotaFiscalTO retorno = new CdaConsultaNotaFiscalTO(notaFiscal);
		return retorno;
	}
}
