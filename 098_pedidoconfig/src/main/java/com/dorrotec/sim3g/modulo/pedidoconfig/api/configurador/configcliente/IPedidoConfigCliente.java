/*
 * Contract for a client's order-configuration service: it names the ERP in use and answers which
 * general, field, product and summary items are not enabled, either as a whole set or as a yes/no
 * check for one item. It also exposes which order-entity fields use custom list or default
 * lookups, or are custom fields in use.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigResumo;

import java.util.Set;

public interface IPedidoConfigCliente extends IService{

	/**
	 * PedidoConfigCliente builds all four disabled sets from this value and calls methods on it,
	 * so a null result there throws NullPointerException.
	 */
	EPedidoConfigErp erpUtilizado();
	
	boolean isConfigGeralNaoHabilitado(EPedidoConfigGeral config);
	
	boolean isConfigCampoNaoHabilitado(EPedidoConfigPedidoEntidade config);
	
	boolean isConfigProdutoNaoHabilitado(EPedidoConfigProduto config);
	
	boolean isConfigResumoNaoHabilitado(EPedidoConfigResumo config);
	
	Set<EPedidoConfigGeral> buscarConfigGeralNaoHabilitados();
	
	Set<EPedidoConfigPedidoEntidade> buscarConfigCamposNaoHabilitados();
	
	Set<EPedidoConfigProduto> buscarConfigProdutoNaoHabilitados();

	Set<EPedidoConfigResumo> buscarConfigResumoNaoHabilitados();
	
	/**
	 * Sets of fields whose list lookup and default lookup are customized; isBuscaListPersonalizada
	 * and isBuscaPadraoPersonalizada test membership in these two sets.
	 */
	Set<EPedidoConfigPedidoEntidade> camposBuscarListPersonalizado();
	Set<EPedidoConfigPedidoEntidade> camposBuscarPadraoPersonalizado();
	
	boolean isCampoPersonalizadoUtilizado(EPedidoConfigPedidoEntidade entidade);

	Set<EPedidoConfigPedidoEntidade> buscarCampoPersonalizadoUtilizado();
	
	boolean isBuscaListPersonalizada(EPedidoConfigPedidoEntidade entidade);
	
	boolean isBuscaPadraoPersonalizada(EPedidoConfigPedidoEntidade entidade);
	
}
