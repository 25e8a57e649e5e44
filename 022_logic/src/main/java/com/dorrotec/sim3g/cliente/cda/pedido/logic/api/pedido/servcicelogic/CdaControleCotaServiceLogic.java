/*
 * Computes the quota balance an order can count on, adding the quantities of pending quota
 * movements that belong to other orders.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic;

import com.google.gson.GsonBuilder;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaMovimentoQueryBuilder;

import java.math.BigDecimal;
import java.util.List;

public class CdaControleCotaServiceLogic {
	private final transient ICdaAggregate aggregate;

	public CdaControleCotaServiceLogic(final ICdaAggregate aggregate) {
		super();
		this.aggregate = aggregate;
	}

	/**
	 * Soma ao saldo as quantidades dos movimentos ativos nao processados da cota,
	 * exceto os do proprio pedido.
	 * @throws DAOException
	 */
	public BigDecimal buscaValorDisponivelFuturo(Long idPedido, Long idControleCota, BigDecimal saldoControleCota) throws DAOException {

		// Only active, unprocessed movements of the given quota are fetched.
		final List<ControleCotaMovimento> ccmList = 
				ControleCotaMovimentoQueryBuilder.and().
				controleCota(idControleCota).
				idnProcessado((byte) 0).
				idnAtivo((byte) 1).
				getLista();

		
		if(!ModelUtil.listIsEmpty(ccmList)){
			BigDecimal soma = BigDecimal.ZERO;
			Pedido p;
			for(ControleCotaMovimento ccm : ccmList) {
				 p = ccm.getPedido();
				 // Movements of the order being evaluated are skipped so its own quantities are
				 // not counted twice, while movements with no order are always added. idPedido
				 // must be non-null whenever a fetched movement has an order.
				 if(p != null && ccm.getPedido().getPK()==idPedido.longValue()) {
					 continue;
				 }
				soma = soma.add(ccm.getQuantidade());
			}
			// Example: a balance of 100 with pending movements of 20 from another order and 5 from
			// this order gives 100 + 20 = 120. With no matching movements the balance is returned
			// as passed.
			saldoControleCota=saldoControleCota.add(soma);			
		}

		return saldoControleCota;
	}
	
	/* @see java.lang.Object#toString() */
	@Override
	public String toString() {
		return System.getProperty("sim3g.debug") == null ? 
				super.toString() : 
				new GsonBuilder().
				enableComplexMapKeySerialization().
				setPrettyPrinting().
				serializeNulls().
				serializeSpecialFloatingPointValues().
				create().
				toJson(this);
	}
}
