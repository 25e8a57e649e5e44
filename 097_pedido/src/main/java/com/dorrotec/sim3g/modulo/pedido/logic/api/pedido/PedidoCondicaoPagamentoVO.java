/*
 * Holds an order's payment condition reference, its note, the minimum installment value and the
 * average term, and copies them between an order and the order logic. Instances are built from an
 * order (createFrom), from a copied order (cloneFrom, which can reject an inactive condition) or
 * from values (createNew). The alter methods return a new instance, or the same one when nothing
 * changes. toPedido writes the condition and note back onto an order, loading the condition record
 * by id when it can.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class PedidoCondicaoPagamentoVO {

	private Identity<CondicaoPagamentoEntity> condicaoPagamento;

	/**
	 * Free text note about the payment condition, written to the order's observacaoCondicao.
	 */
	private String observacao;

	/**
	 * May be null; the getter turns null into zero.
	 */
	private BigDecimal precoMinimoParcela;
	
	private BigDecimal prazoMedio;
	
	public PedidoCondicaoPagamentoVO(Identity<CondicaoPagamentoEntity> condicaoPagamento, String observacao) {
		super();
		this.condicaoPagamento = condicaoPagamento;
		this.observacao = observacao;
	}


	public PedidoCondicaoPagamentoVO(Identity<CondicaoPagamentoEntity> condicaoPagamento, String observacao,
			BigDecimal precoMinimoParcela) {
		super();
		this.condicaoPagamento = condicaoPagamento;
		this.observacao = observacao;
		this.precoMinimoParcela = precoMinimoParcela;
	}


	public PedidoCondicaoPagamentoVO(Identity<CondicaoPagamentoEntity> condicaoPagamento, String observacao,
			BigDecimal precoMinimoParcela, BigDecimal prazoMedio) {
		super();
		this.condicaoPagamento = condicaoPagamento;
		this.observacao = observacao;
		this.precoMinimoParcela = precoMinimoParcela;
		this.prazoMedio = prazoMedio;
	}


	public Identity<CondicaoPagamentoEntity> getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public String getObservacao() {
		return observacao;
	}

	public BigDecimal getPrecoMinimoParcela() {
		// Zero stands in for an unset minimum, so callers comparing installment values need no
		// null check.
		return precoMinimoParcela == null ? DecimalUtils.zero() : precoMinimoParcela;
	}

	/**
	 * Returns this when the id is unchanged, otherwise a new instance that keeps the note but
	 * leaves minimum installment and average term unset.
	 */
	public PedidoCondicaoPagamentoVO alteraCondicaoPagamento(Identity<CondicaoPagamentoEntity> condicaoPagamento) {
		PedidoCondicaoPagamentoVO vo = this;

		// An identity for which isNew() is true is treated like no condition, so replacing a
		// condition with a new one clears it.
		if(condicaoPagamento != null && condicaoPagamento.isNew()){
			condicaoPagamento = null;
		}

		if(!ModelUtil.compararId(condicaoPagamento, this.condicaoPagamento)) {
			vo = new PedidoCondicaoPagamentoVO(condicaoPagamento, this.observacao);
		}

		return vo;
	}

	/**
	 * Like alteraCondicaoPagamento, the result keeps only condition and note; minimum installment
	 * and average term come back unset.
	 */
	public PedidoCondicaoPagamentoVO alteraObservacao(String observacao) {
		return new PedidoCondicaoPagamentoVO(this.condicaoPagamento, observacao);
	}

	public static PedidoCondicaoPagamentoVO createNew(Identity<CondicaoPagamentoEntity> condicaoPagamento) {
		return new PedidoCondicaoPagamentoVO(condicaoPagamento, null);
	}

	public static PedidoCondicaoPagamentoVO createNew(
			Identity<CondicaoPagamentoEntity> condicaoPagamento, String observacao, BigDecimal valorMinimoParcela) {
		return new PedidoCondicaoPagamentoVO(condicaoPagamento, observacao, valorMinimoParcela);
	}

	public static PedidoCondicaoPagamentoVO createNew(
			Identity<CondicaoPagamentoEntity> condicaoPagamento, BigDecimal valorMinimoParcela) {
		return new PedidoCondicaoPagamentoVO(condicaoPagamento, null, valorMinimoParcela);
	}
	

	public static PedidoCondicaoPagamentoVO createNew(
			Identity<CondicaoPagamentoEntity> condicaoPagamento, String observacao, BigDecimal precoMinimoParcela,
			BigDecimal prazoMedio) {
		return new PedidoCondicaoPagamentoVO(condicaoPagamento, observacao, precoMinimoParcela, prazoMedio);
	}


	/**
	 * Minimum installment and average term are read from the order's loaded condition; with no
	 * condition they stay null.
	 */
	public static PedidoCondicaoPagamentoVO createFrom(Pedido pedido) {
		Identity<CondicaoPagamentoEntity> idcondicaoPagamento = Identity.createFrom(pedido.getCondicaoPagamento());
		BigDecimal valorMinimoParcela = null;
		BigDecimal prazoMedio = null;
		if (pedido.getCondicaoPagamento() != null) {
			valorMinimoParcela = pedido.getCondicaoPagamento().getValorMinimoParcela();
			prazoMedio = pedido.getCondicaoPagamento().getPrazoMedio();
		}
		return new PedidoCondicaoPagamentoVO(idcondicaoPagamento, pedido.getObservacaoCondicao(), valorMinimoParcela, prazoMedio);
	}

	/**
	 * Cria PedidoCondicaoPagamentoVO para cópia do pedido.
	 * 
	 * Valida se a Condição de Pagamento do pedido está ativa.
	 * 
	 * @param pedido que esta sendo copiado.
	 */
	
	public static PedidoCondicaoPagamentoVO cloneFrom(Pedido pedido) throws WSException {
		return cloneFrom(pedido, true);
	}
	
	/**
	 * Cria PedidoCondicaoPagamentoVO para cópia do pedido.
	 * 
	 * @param pedido que esta sendo copiado.
	 * @param validarInativo se deve falhar quando a Condição de Pagamento estiver inativa.
	 */
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static PedidoCondicaoPagamentoVO cloneFrom(Pedido pedido, boolean validarInativo) throws WSException {
		Identity<CondicaoPagamentoEntity> idcondicaoPagamento = Identity.createFrom(pedido.getCondicaoPagamento());
		
		EntityRepository<CondicaoPagamentoEntity> entityRepCondPagamento = new EntityRepository(CondicaoPagamento.class);
		
		if(validarInativo && !entityRepCondPagamento.isAtivo(idcondicaoPagamento)) {
			Log.getLogger(PedidoCondicaoPagamentoVO.class.getSimpleName()).info("Condicao Pagamento inativo.");
			// The condition's inactive state is only logged; the caller receives the generic copy
			// error key.
			throw new WSException("standard.pedido.erro.clonar.pedido");
		}
		
		BigDecimal valorMinimoParcela = null;
		BigDecimal prazoMedio = null;
		if (pedido.getCondicaoPagamento() != null) {
			valorMinimoParcela = pedido.getCondicaoPagamento().getValorMinimoParcela();
			prazoMedio = pedido.getCondicaoPagamento().getPrazoMedio();
		}
		return new PedidoCondicaoPagamentoVO(idcondicaoPagamento, pedido.getObservacaoCondicao(), valorMinimoParcela, prazoMedio);
	}
	
	
	public void toPedido(Pedido pedido){
		CondicaoPagamento cp = null;
		if(this.condicaoPagamento != null){
			
			try {
				// A DAOException here leaves cp null, so the id-only reference below is used
				// instead.
				IDAO dao = DAOFactory.getDao(CondicaoPagamento.class);
				cp = (CondicaoPagamento) dao.findByPk(this.condicaoPagamento.longValue());
			} catch (DAOException e) {
				Log.getLogger(e.getMessage());
			}

			// sem registro carregado, usa uma referência apenas com o id
			if(cp == null){
				cp = new CondicaoPagamento();
				// Both id setters get the same value so the entity is identified whichever field
				// is read.
				cp.setIdCondicaoPagamento(this.condicaoPagamento.longValue());
				cp.setPK(this.condicaoPagamento.longValue());
			}
		}
		
		pedido.setObservacaoCondicao(this.observacao);
		pedido.setCondicaoPagamento(cp);
	}

	/**
	 * @return the prazoMedio
	 */
	public BigDecimal getPrazoMedio() {
		return prazoMedio;
	}

	/**
	 * @param prazoMedio the prazoMedio to set
	 */
	public void setPrazoMedio(BigDecimal prazoMedio) {
		this.prazoMedio = prazoMedio;
	}
}
