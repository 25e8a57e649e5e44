/*
 * Abstract base that answers the configuration queries from the ERP the subclass reports in
 * erpUtilizado. Each buscar…NaoHabilitados method creates a new set and hands it to the matching
 * EPedidoConfigErp method, which fills it and returns it. Each is…NaoHabilitado method rebuilds
 * that set on every call and tests contains. The customization sets start as new ListUtil sets.
 * Their is-methods call them through dynamic dispatch, so a subclass that overrides only a set
 * method also changes the matching check.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigResumo;
import com.dorrotec.util.api.ListUtil;

import java.util.Set;

public abstract class PedidoConfigCliente implements IPedidoConfigCliente{

	@Override
	public java.util.Set<EPedidoConfigGeral> buscarConfigGeralNaoHabilitados(){
		// A new set is built per call, so a caller may modify the returned set without affecting
		// later results.
		Set<EPedidoConfigGeral> retorno = ListUtil.newHashSet();
		
		return  erpUtilizado().buscarConfiGeralNaoHabilitadosPorErp(retorno);
	}
	
	@Override
	public boolean isConfigGeralNaoHabilitado(EPedidoConfigGeral config) {
		// The whole set is recomputed for each check; callers testing many items can fetch the set
		// once instead.
		return this.buscarConfigGeralNaoHabilitados().contains(config);
	}
	
	@Override
	public java.util.Set<EPedidoConfigPedidoEntidade> buscarConfigCamposNaoHabilitados(){
		Set<EPedidoConfigPedidoEntidade> retorno = ListUtil.newHashSet();
		
		// Goes through the public merging method, which adds the constant's field hook result into
		// retorno.
		return  erpUtilizado().buscarCamposNaoHabilitados(retorno);
	}
	
	@Override
	public boolean isConfigCampoNaoHabilitado(EPedidoConfigPedidoEntidade config) {
		return this.buscarConfigCamposNaoHabilitados().contains(config);
	}
	
	@Override
	public java.util.Set<EPedidoConfigProduto> buscarConfigProdutoNaoHabilitados(){
		Set<EPedidoConfigProduto> retorno = ListUtil.newHashSet();
		
		return  erpUtilizado().buscarConfiProdutoNaoHabilitadosPorErp(retorno);
	}
	
	@Override
	public boolean isConfigProdutoNaoHabilitado(EPedidoConfigProduto config) {
		return this.buscarConfigProdutoNaoHabilitados().contains(config);
	}
	
	@Override
	public java.util.Set<EPedidoConfigResumo> buscarConfigResumoNaoHabilitados(){
		Set<EPedidoConfigResumo> retorno = ListUtil.newHashSet();
		
		return  erpUtilizado().buscarConfiResumoNaoHabilitadosPorErp(retorno);
	}
	
	@Override
	public boolean isConfigResumoNaoHabilitado(EPedidoConfigResumo config) {
		return this.buscarConfigResumoNaoHabilitados().contains(config);
	}

	@Override
	public java.util.Set<EPedidoConfigPedidoEntidade> camposBuscarListPersonalizado() {
		// Default means no field has a customized list lookup until a subclass overrides this.
		return ListUtil.newHashSet();
	}

	@Override
	public java.util.Set<EPedidoConfigPedidoEntidade> camposBuscarPadraoPersonalizado() {
		return ListUtil.newHashSet();
	}

	@Override
	public boolean isCampoPersonalizadoUtilizado(EPedidoConfigPedidoEntidade entidade) {
		// Follows any subclass override of buscarCampoPersonalizadoUtilizado, since the call is
		// dispatched virtually.
		return buscarCampoPersonalizadoUtilizado().contains(entidade);
	}

	@Override
	public java.util.Set<EPedidoConfigPedidoEntidade> buscarCampoPersonalizadoUtilizado() {
		return ListUtil.newHashSet();
	}

	@Override
	public boolean isBuscaListPersonalizada(EPedidoConfigPedidoEntidade entidade) {
		return this.camposBuscarListPersonalizado().contains(entidade);
	}

	@Override
	public boolean isBuscaPadraoPersonalizada(EPedidoConfigPedidoEntidade entidade) {
		return this.camposBuscarPadraoPersonalizado().contains(entidade);
	}

	
}
