/*
 * Turns a persisted CondicaoPagamento record into a CondicaoPagamentoEntity. createFrom validates
 * the record and its description and copies the scalar fields. It converts installment rows into
 * ConfigParcelaVO items ordered by ordemParcela, builds operation entities keyed by operation code
 * and indexer entities through their own factories, and packs the installment settings into a
 * ParcelamentoVO. It then calls the full constructor. createNew builds a blank entity with pk 0
 * and null fields.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoParcela;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntityFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacaocondpagamento.OperacaoCondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacaocondpagamento.OperacaoCondicaoPagamentoEntityFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class CondicaoPagamentoEntityFactory {

	public CondicaoPagamentoEntity createFrom(CondicaoPagamento condicaoPagamento) throws LogicException {

		// Validate.notNull throws IllegalArgumentException with the given message; checking
		// descricao as well means the result's toString never returns null.
		Validate.notNull(condicaoPagamento, "A CondicaoPagamento não pode ser nula");
		Validate.notNull(condicaoPagamento.getDescricao(), "CondicaoPagamento: a descricao não pode ser nula");

		long pk = condicaoPagamento.getPK();
		String descricao = condicaoPagamento.getDescricao();
		String sglTipoCondicao = condicaoPagamento.getSglTipoCondicao();
		BigDecimal percentualDesconto = condicaoPagamento.getPercentualDesconto();
		BigDecimal percentualAcrescimo = condicaoPagamento.getPercentualAcrescimo();
		BigDecimal valorMinimo = condicaoPagamento.getValorMinimo();
		Long numeroDiasPriParcela = condicaoPagamento.getNumeroDiasPriParcela();
		BigDecimal prazoMedio = condicaoPagamento.getPrazoMedio();
		String codigo = condicaoPagamento.getCodigo();
		BigDecimal prazoSugerido = condicaoPagamento.getPrazoSugerido();
		
		List<ConfigParcelaVO> configParcelas = getConfiguracaoParcelas(condicaoPagamento);

		Map<String, OperacaoCondicaoPagamentoEntity> operacoes = getOperacoes(condicaoPagamento);

		// Capacity 0 only sizes the starting array; the list grows as indexers are added.
		List<IndexadorEntity> indexadorList = new ArrayList<IndexadorEntity>(0);
		// The source list is untyped, so each item is cast to Indexador; an item of another type
		// throws ClassCastException.
		for (Object item : condicaoPagamento.getIndexadorList()) {
			Indexador indexador = (Indexador) item;
			IndexadorEntity entity = new IndexadorEntityFactory().createFrom(indexador);
			indexadorList.add(entity);
		}
		
		Identity<CondicaoPagamentoEntity> condicaoPagamentoGeral = 
				Identity.createFrom(condicaoPagamento.getCondicaoPagamentoGeral());

		//Dados do parcelamento
		ParcelamentoVO parcelamento = new ParcelamentoVO();
		// The source's first-installment days and average term also go into the entity's own
		// fields, so the entity and this VO carry the same values.
		parcelamento.numeroParcelas = condicaoPagamento.getNumeroParcelas();
		parcelamento.numeroParcelasMaximo = condicaoPagamento.getNumeroParcelasMaximo();
		parcelamento.diasPrimeiraParcela = condicaoPagamento.getNumeroDiasPriParcela();
		parcelamento.diaFixoParcela = condicaoPagamento.getDiaFixoParcela();
		parcelamento.numDiasEntreParcelas = condicaoPagamento.getNumeroDiasEntreParcelas();
		parcelamento.valorMinimoParcela = condicaoPagamento.getValorMinimoParcela();
		parcelamento.prazoMedio = condicaoPagamento.getPrazoMedio();
		parcelamento.configParcelas = configParcelas;

		// Uses the 14-argument constructor so that both prazoMedio and prazoSugerido are set, not
		// left null.
		CondicaoPagamentoEntity condicaoPagamentoEntity = new CondicaoPagamentoEntity(
				pk, 
				descricao, 
				sglTipoCondicao, 
				percentualDesconto, 
				percentualAcrescimo, 
				parcelamento,
				operacoes, 
				indexadorList, 
				valorMinimo, 
				numeroDiasPriParcela, 
				condicaoPagamentoGeral, 
				prazoMedio, 
				prazoSugerido,
				codigo);

		return condicaoPagamentoEntity;

	}

	/**
	 * Sorts the record's installment rows by ordemParcela and maps each row to a ConfigParcelaVO,
	 * so list position follows installment order; a null row list yields an empty list.
	 */
	private List<ConfigParcelaVO> getConfiguracaoParcelas(CondicaoPagamento condicaoPagamento) {
		List<ConfigParcelaVO> configParcelas = new ArrayList<ConfigParcelaVO>();
		
		List<CondicaoPagtoParcela> parcelas = condicaoPagamento.getCondicaoPagtoParcelaList();
		if (parcelas != null) {
			// Collections.sort reorders the list object the record returned. The comparator
			// returns the difference of the orders cast to int: orders 1 and 3 give -2, so order 1
			// comes first.
			Collections.sort(parcelas, new Comparator<CondicaoPagtoParcela>() {
				@Override
				public int compare(CondicaoPagtoParcela o1, CondicaoPagtoParcela o2) {
					return (int) (o1.getOrdemParcela() - o2.getOrdemParcela());
				}
			});
			
			for (CondicaoPagtoParcela cpp : parcelas) {
				ConfigParcelaVO confParc = new ConfigParcelaVO();
				confParc.ordemParcela = cpp.getOrdemParcela();
				confParc.numDiasProximaParcela = cpp.getDiasProximaParcela();
				confParc.percentualParcela = cpp.getPercentualParcela();
				confParc.valorMinimoParcela = cpp.getValorMinimo();
				
				configParcelas.add(confParc);
			}
		}
		
		return configParcelas;
	}

	/**
	 * Each operation is keyed by its operation's code; if two rows share a code, the later row in
	 * the list replaces the earlier one.
	 */
	private Map<String, OperacaoCondicaoPagamentoEntity> getOperacoes(CondicaoPagamento condicaoPagamento) {
		Map<String, OperacaoCondicaoPagamentoEntity> operacoes = new HashMap<String, OperacaoCondicaoPagamentoEntity>();
		
		List<OperacaoCondiPagamento> operacaoCondiPagamentoList = condicaoPagamento.getOperacaoCondiPagamentoList();
		for (OperacaoCondiPagamento ocp : operacaoCondiPagamentoList) {
			String sgl = ocp.getOperacao().getSglOperacao();
			operacoes.put(sgl, new OperacaoCondicaoPagamentoEntityFactory().createFrom(ocp));
		}
		
		return operacoes;
	}

	public CondicaoPagamentoEntity createNew() {
		// Uses the 12-argument package-private constructor with pk 0 and every other argument
		// null, so operations, installment data, indexers and terms all start null.
		CondicaoPagamentoEntity entity = new CondicaoPagamentoEntity(
				0, 
				null, 
				null, 
				null, 
				null, 
				null, 
				null, 
				null,
				null, 
				null,
				null, 
				null);
		
		return entity;
	}
}
