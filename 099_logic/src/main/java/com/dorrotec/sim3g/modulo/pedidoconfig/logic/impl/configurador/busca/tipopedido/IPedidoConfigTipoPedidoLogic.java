/*
 * Declares the order-type field of the order configurator. Beyond the shared search-field
 * contract, it exposes the chosen type's identity, description, flags, codes and minimum quantity
 * and value, plus two hooks that set the chosen identity.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;

public interface IPedidoConfigTipoPedidoLogic extends IPedidoConfigBusca {

	public Identity<TipoPedidoEntity> getIdTipoPedido();
	
	public String getDescricao();
	
	public boolean isDisponivelParaPedido();
	
	public boolean isConsomeFlexIntegral();
	
	public boolean isMovimentaFlex();
	
	public boolean isValidaEstoque();
	
	public String getCodigo();
	
	public String getSglTipoPedido();
	
	public String getSglTipoTes();
	
	public BigDecimal getQuantidadeMinima();
	
	public BigDecimal getValorMinimo();
	
	public boolean isRequerVendedor();
	
	public boolean isAssinaturaObrigatoria();
	
	public String getCodigoERP();
	
	public void onValueChanged(Identity<TipoPedidoEntity> id) throws WSException;
	
	/**
	 * In the implementation shown, buscar true also reloads every attribute from the repository,
	 * while the one-argument form leaves them as they were.
	 */
	public void onValueChanged(Identity<TipoPedidoEntity> id, boolean buscar) throws WSException;
	
}
