/*
 * Lists the ERP options and, for each one, reports which configuration items of four kinds
 * (general, order-entity fields, product, summary) are not enabled. Each kind has a
 * package-private no-argument hook that returns a new set from ListUtil.newHashSet(). Each kind
 * also has a public method that adds the hook's result into a set the caller passes in. A constant
 * changes its answer by overriding a hook, as DESENVOLVIMENTO_INTERNO does for fields.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigResumo;
import com.dorrotec.util.api.ListUtil;

import java.util.HashSet;
import java.util.Set;

public enum EPedidoConfigErp {
	DATASUL,
	
	/**
	 * Overrides only the field hook and keeps the defaults for the other three kinds; every other
	 * constant keeps all four defaults.
	 */
	DESENVOLVIMENTO_INTERNO{
		
		@Override
		public java.util.Set<EPedidoConfigPedidoEntidade> buscarCamposNaoHabilitadosPorErp() {
			return ListUtil.newHashSet();
		}

	},
	
	LOGIX, NEO_SITEMAS, ORACLE_EBS, PROTHEUS, RM, SAP, SAPIENS, SENIOR, SIAGRI, SISATACK, SYS_TEAM, VIRTUAL_AGE,
	
	UNO,
	
	WINTHOR;
	
	/**
	 * Default hooks are package-private, so code outside this package cannot call them directly
	 * and must use the public merging overloads below.
	 */
	java.util.Set<EPedidoConfigGeral> buscarConfiGeralNaoHabilitadosPorErp() {
		return ListUtil.newHashSet();
	}
	
	java.util.Set<EPedidoConfigPedidoEntidade> buscarCamposNaoHabilitadosPorErp() {
		return ListUtil.newHashSet();
	}
	
	java.util.Set<EPedidoConfigProduto> buscarConfiProdutoNaoHabilitadosPorErp() {
		return ListUtil.newHashSet();
	}
	
	java.util.Set<EPedidoConfigResumo> buscarConfiResumoNaoHabilitadosPorErp() {
		return ListUtil.newHashSet();
	}

	/**
	 * Fills retorno and returns that same instance, so the caller's set is changed in place; null
	 * makes a fresh HashSet. Example: passing {A} when the hook yields {B} returns the same
	 * object, now {A, B}.
	 */
	public java.util.Set<EPedidoConfigGeral> buscarConfiGeralNaoHabilitadosPorErp(java.util.Set<EPedidoConfigGeral> retorno) {
		if(retorno == null) {
			retorno = new HashSet<EPedidoConfigGeral>();
		}
		
		retorno.addAll(this.buscarConfiGeralNaoHabilitadosPorErp());
		return retorno;
	}

	/**
	 * Unlike its siblings, this public name drops "PorErp", so it is not an overload of the hook
	 * it calls.
	 */
	public java.util.Set<EPedidoConfigPedidoEntidade> buscarCamposNaoHabilitados(java.util.Set<EPedidoConfigPedidoEntidade> retorno) {
		if(retorno == null) {
			retorno = new HashSet<EPedidoConfigPedidoEntidade>();
		}
		
		retorno.addAll(this.buscarCamposNaoHabilitadosPorErp());
		return retorno;
	}

	public java.util.Set<EPedidoConfigProduto> buscarConfiProdutoNaoHabilitadosPorErp(java.util.Set<EPedidoConfigProduto> retorno) {
		if(retorno == null) {
			retorno = new HashSet<EPedidoConfigProduto>();
		}
		
		retorno.addAll(this.buscarConfiProdutoNaoHabilitadosPorErp());
		return retorno;
	}

	public java.util.Set<EPedidoConfigResumo> buscarConfiResumoNaoHabilitadosPorErp(java.util.Set<EPedidoConfigResumo> retorno) {
		if(retorno == null) {
			retorno = new HashSet<EPedidoConfigResumo>();
		}
		
		retorno.addAll(this.buscarConfiResumoNaoHabilitadosPorErp());
		return retorno;
	}

}
