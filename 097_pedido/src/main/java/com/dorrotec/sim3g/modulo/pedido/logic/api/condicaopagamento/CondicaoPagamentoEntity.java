/*
 * Holds one payment condition in memory: its discount and surcharge percentages, installment
 * settings, per-operation values keyed by operation code, indexers, minimum value, average and
 * suggested terms, and linked locations. The three constructors chain: each longer form calls the
 * shorter one and then sets one more term, so prazoMedio and prazoSugerido stay null unless the
 * longer forms are used. Most methods hand back stored fields. getValorOperacao adds a lookup over
 * the operations map, and vinculaLocal checks for duplicates before it adds to the
 * linked-locations map.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.vo.LocalCondicaoPagamentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacaocondpagamento.OperacaoCondicaoPagamentoEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CondicaoPagamentoEntity implements IEntity<CondicaoPagamentoEntity> {

	long pk;
	String descricao;
	String sglTipoCondicao;
	BigDecimal percentualDesconto;
	BigDecimal percentualAcrescimo;
	ParcelamentoVO parcelamento;
	/**
	 * Keyed by the operation's code (sglOperacao); getValorOperacao reads values from here.
	 */
	Map<String, OperacaoCondicaoPagamentoEntity> operacoes;
	List<IndexadorEntity> indexadorList;
	BigDecimal valorMinimoParcela;
	BigDecimal valorMinimo;
	Long numeroDiasPriParcela;
	BigDecimal prazoMedio;
	BigDecimal prazoSugerido;
	String codigo;
	/**
	 * Identity of the general payment condition this one points to; the factory builds it from the
	 * source record's related condition.
	 */
	Identity<CondicaoPagamentoEntity> condicaoPagamentoGeral;
	/**
	 * Linked locations keyed by their pk, so linking a location whose pk is already present
	 * replaces that entry instead of adding a second one.
	 */
	Map<Long, LocalCondicaoPagamentoVO> locaisVinculados;

	CondicaoPagamentoEntity(long pk, String descricao, String sglTipoCondicao,
			BigDecimal percentualDesconto, BigDecimal percentualAcrescimo,
			ParcelamentoVO parcelamento, 
			Map<String, OperacaoCondicaoPagamentoEntity> operacoes, 
			List<IndexadorEntity> indexadorList, BigDecimal valorMinimo,
			Long numeroDiasPriParcela, Identity<CondicaoPagamentoEntity> condicaoPagamentoGeral, String codigo) {
		
		this.pk = pk;
		this.descricao = descricao;
		this.sglTipoCondicao = sglTipoCondicao;
		this.percentualDesconto = percentualDesconto;
		this.percentualAcrescimo = percentualAcrescimo;
		this.parcelamento = parcelamento;
		this.operacoes = operacoes;
		this.indexadorList = indexadorList;
		this.valorMinimo = valorMinimo;
		this.numeroDiasPriParcela = numeroDiasPriParcela;
		this.condicaoPagamentoGeral = condicaoPagamentoGeral;
		this.codigo = codigo;
		// Both terms start as null here; only the longer constructors overwrite them, after this
		// body has run.
		this.prazoMedio = null;
		this.prazoSugerido = null;
	}
	
	CondicaoPagamentoEntity(long pk, String descricao, String sglTipoCondicao,
			BigDecimal percentualDesconto, BigDecimal percentualAcrescimo,
			ParcelamentoVO parcelamento,
			Map<String, OperacaoCondicaoPagamentoEntity> operacoes, 
			List<IndexadorEntity> indexadorList, BigDecimal valorMinimo,
			Long numeroDiasPriParcela, Identity<CondicaoPagamentoEntity> condicaoPagamentoGeral, BigDecimal prazoMedio, String codigo) {
		
		this(pk, descricao, sglTipoCondicao, percentualDesconto, percentualAcrescimo,
				parcelamento, operacoes, indexadorList, valorMinimo, numeroDiasPriParcela, condicaoPagamentoGeral, codigo);
		// Set after delegation, because the delegated constructor has just set prazoMedio to null.
		this.prazoMedio = prazoMedio;
	}
	
	public CondicaoPagamentoEntity(long pk, String descricao, String sglTipoCondicao,
			BigDecimal percentualDesconto, BigDecimal percentualAcrescimo,
			ParcelamentoVO parcelamento,
			Map<String, OperacaoCondicaoPagamentoEntity> operacoes, 
			List<IndexadorEntity> indexadorList, BigDecimal valorMinimo,
			Long numeroDiasPriParcela, Identity<CondicaoPagamentoEntity> condicaoPagamentoGeral,
			BigDecimal prazoMedio, BigDecimal prazoSugerido, String codigo) {
		
		this(pk, descricao, sglTipoCondicao, percentualDesconto, percentualAcrescimo,
				parcelamento, operacoes, indexadorList, valorMinimo, numeroDiasPriParcela, 
				condicaoPagamentoGeral, prazoMedio, codigo);
		this.prazoSugerido = prazoSugerido;
	}
	
	public Identity<CondicaoPagamentoEntity> getId() {
		// Wraps pk in a new Identity on each call; an entity built by createNew yields an identity
		// for pk 0.
		return new Identity(pk);
	}
	
	@Override
	public String toString() {
		// Shows the description, so an entity created blank by the factory prints as null.
		return getDescricao();
	}
	
	public OperacaoValorVO getValorOperacao(String sglOperacao) {
		// An unknown code yields null instead of an exception: with no "X" key,
		// getValorOperacao("X") returns null.
		OperacaoCondicaoPagamentoEntity operacaoCondicaoPagamentoEntity = operacoes.get(sglOperacao);
		return operacaoCondicaoPagamentoEntity != null ? 
				operacaoCondicaoPagamentoEntity.getValor() : null;
	}
	
	public ParcelamentoVO getDadosParcelamento() {
		return parcelamento;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public String getSglTipoCondicao() {
		return sglTipoCondicao;
	}
	
	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}
	
	public BigDecimal getPercentualAcrescimo() {
		return percentualAcrescimo;
	}

	public List<IndexadorEntity> getIndexadorList() {
		return indexadorList;
	}
	
	public BigDecimal getValorMinimoParcela() {
		return valorMinimoParcela;
	}
	
	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}
	
	public Long getNumeroDiasPriParcela() {
		return numeroDiasPriParcela;
	}
	
	public List<LocalCondicaoPagamentoVO> getLocaisVinculados() {
		// Copies the map values into a new ArrayList, so adding to or removing from the returned
		// list does not change the linked locations.
		return new ArrayList<LocalCondicaoPagamentoVO>(locaisVinculados.values());
	}
	
	public LocalCondicaoPagamentoVO getLocalVinculado(long id) {
		return locaisVinculados.get(id);
	}
	
	/**
	 * Rejects a location that equals one already linked under a different pk; it generates a pk
	 * for new locations and then stores the location under that pk.
	 */
	public void vinculaLocal(LocalCondicaoPagamentoVO local) throws LogicException {
		Collection<LocalCondicaoPagamentoVO> locais = locaisVinculados.values();
		for (LocalCondicaoPagamentoVO vo : locais) {
			// Equality alone decides duplication, and the pk test lets an edited location replace
			// itself. A stored pk 5 and an equal incoming pk 5 pass; an equal incoming pk 0
			// against a stored pk 5 throws.
			if (vo.equals(local) && vo.pk != local.pk) {
				throw new LogicException("standard.pedido.tabelapreco.local.duplicado");
			}
		}
		
		// A pk of 0 marks a location not yet saved; it receives a generated id so it is not stored
		// under key 0.
		if (local.pk == 0) {
			local.pk = ModelUtil.generateId(LocalCondicaoPagamento.class);
		}
		
		locaisVinculados.put(local.pk, local);
	}

	public Identity<CondicaoPagamentoEntity> getCondicaoPagamentoGeral() {
		return condicaoPagamentoGeral;
	}

	public String getCodigo() {
		return codigo;
	}

	public BigDecimal getPrazoMedio() {
		return prazoMedio;
	}

	public BigDecimal getPrazoSugerido() {
		return prazoSugerido;
	}
	
}
