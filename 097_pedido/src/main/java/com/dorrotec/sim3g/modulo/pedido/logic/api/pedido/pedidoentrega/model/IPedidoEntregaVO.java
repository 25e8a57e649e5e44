/*
 * Contract for an order delivery value object. It converts to a transfer object and into a
 * PedidoEntrega entity, and it exposes the freight type, freight value, quantity, date and primary
 * key.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;

import java.math.BigDecimal;
import java.util.Date;

public interface IPedidoEntregaVO<T extends IPedidoEntregaVO<?>>  {

	public PedidoEntregaTO toPedidoEntregaTO() throws Exception;
	public Identity<TipoFreteEntity> getTipoFrete();

	public BigDecimal getValorFrete();

	public BigDecimal getQuantidade();

	public Date getData();

	/**
	 * The components call this with a key and then store and return the result, not the object
	 * they were given.
	 */
	public T alteraChave(Integer proximaChave);

	public long getPK();
	public void toEntrega(PedidoEntrega pedidoEntrega);

}
