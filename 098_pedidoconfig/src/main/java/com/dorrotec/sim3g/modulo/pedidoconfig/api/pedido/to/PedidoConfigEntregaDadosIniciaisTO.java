/*
 * Gathers, in one mutable bean, the data a caller fills before returning the initial delivery
 * information. That data is a delivery configuration, one delivery plus a list of deliveries, six
 * lists of ComboTO options, two items of the general configuration and an int limit. Every field
 * starts null or zero and changes only through its setter. Nothing checks consistency between
 * fields, for example that entrega is one of the elements of entregaList. The only behaviour is
 * toString, which emits JSON when the sim3g.debug property is set.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.entrega.ConfigPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class PedidoConfigEntregaDadosIniciaisTO {

	/**
	 * The setter stores the reference it receives, so later changes made to that object through
	 * other references are visible here too.
	 */
	private ConfigPedidoEntregaTO configuracaoEntrega;
	
	private PedidoConfigEntregaTO entrega;
	
	/**
	 * As with every list field, the setter keeps the caller's list itself, so adding to that list
	 * afterwards also changes this bean. Null is accepted, and the getter then returns null.
	 */
	private List<PedidoConfigEntregaTO> entregaList;	

	private List<ComboTO> tipoFreteList;
	
	private List<ComboTO> parceiroEntregaList;
	
	private List<ComboTO> localEntregaList;
	
	private List<ComboTO> parceiroTransportadorList;
	
	private List<ComboTO> parceiroOperadorLogisticoList;
	
	private List<ComboTO> parceiroRedespachoList;
	
	/**
	 * Both this field and pluginEntrega use the nested ConfigPedidoGeralTO.ConfigPedidoGeralItemTO
	 * type, and either may stay null if never set.
	 */
	private ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaPorItem;
	
	/**
	 * Stays 0 until seQtdeMaxObservacaoEntrega is called; no range is enforced, so negative values
	 * are stored as given.
	 */
	private int qtdeMaxObservacaoEntrega;
	
	private ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginEntrega;

	
	/**
	 * The explicit super() reaches only Object's constructor, so a new instance has every
	 * reference null and the int at 0.
	 */
	public PedidoConfigEntregaDadosIniciaisTO() {
		
		super();
		
	}

	public ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getPluginEntrega() {
		return pluginEntrega;
	}

	public void setPluginEntrega(ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginEntrega) {
		this.pluginEntrega = pluginEntrega;
	}

	public ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getEntregaPorItem() {
		return entregaPorItem;
	}
	
	public void setEntregaPorItem(ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaPorItem) {
		this.entregaPorItem = entregaPorItem;
	}

	public ConfigPedidoEntregaTO getConfiguracaoEntrega() {
		return configuracaoEntrega;
	}

	public void setConfiguracaoEntrega(ConfigPedidoEntregaTO configuracaoEntrega) {
		this.configuracaoEntrega = configuracaoEntrega;
	}
	
	public PedidoConfigEntregaTO getEntrega() {
		return entrega;
	}

	public void setEntrega(PedidoConfigEntregaTO entrega) {
		this.entrega = entrega;
	}
	
	public List<PedidoConfigEntregaTO> getEntregaList() {
		return entregaList;
	}

	public void setEntregaList(List<PedidoConfigEntregaTO> entregaList) {
		this.entregaList = entregaList;
	}

	public List<ComboTO> getTipoFreteList() {
		return tipoFreteList;
	}

	public void setTipoFreteList(List<ComboTO> tipoFreteList) {
		this.tipoFreteList = tipoFreteList;
	}

	public List<ComboTO> getParceiroEntregaList() {
		return parceiroEntregaList;
	}

	public void setParceiroEntregaList(List<ComboTO> parceiroEntregaList) {
		this.parceiroEntregaList = parceiroEntregaList;
	}
	
	public List<ComboTO> getLocalEntregaList() {
		return localEntregaList;
	}

	public void setLocalEntregaList(List<ComboTO> localEntregaList) {
		this.localEntregaList = localEntregaList;
	}

	public List<ComboTO> getParceiroTransportadorList() {
		return parceiroTransportadorList;
	}

	public void setParceiroTransportadorList(List<ComboTO> parceiroTransportadorList) {
		this.parceiroTransportadorList = parceiroTransportadorList;
	}

	public List<ComboTO> getParceiroOperadorLogisticoList() {
		return parceiroOperadorLogisticoList;
	}

	public void setParceiroOperadorLogisticoList(List<ComboTO> parceiroOperadorLogisticoList) {
		this.parceiroOperadorLogisticoList = parceiroOperadorLogisticoList;
	}
	
	public List<ComboTO> getParceiroRedespachoList() {
		return parceiroRedespachoList;
	}

	public void setParceiroRedespachoList(List<ComboTO> parceiroRedespachoList) {
		this.parceiroRedespachoList = parceiroRedespachoList;
	}
	
	public int getQtdeMaxObservacaoEntrega() {
		return qtdeMaxObservacaoEntrega;
	}

	public void seQtdeMaxObservacaoEntrega(int qtdeMaxObservacaoEntrega) {
		this.qtdeMaxObservacaoEntrega = qtdeMaxObservacaoEntrega;
	}

	@Override
	public String toString() {
		// With sim3g.debug unset, the default class-name-and-hash text is returned instead of the
		// field contents.
		if (System.getProperty("sim3g.debug") == null) { //NAO_TEM_DEBUG
			return super.toString();
		} else {
			// Because serializeNulls is on, lists that were never set still appear in the debug
			// output, as null.
			return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
		}
	}
}
