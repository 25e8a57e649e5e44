/*
 * Carries the initial data for a delivery screen: the existing PedidoEntregaTO rows, the ComboTO
 * option lists for freight type, delivery place, carrier and logistics operator, the id currently
 * chosen in each of those lists, a delivery date, two flags and a character limit for the delivery
 * note. The class only holds state, and every setter stores the given reference or value as is
 * while every getter returns it, with no checks, copies or links between fields. Until set, the
 * lists, the date and the ids are null, the flags false and the limit 0.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class DadosIniciaisPedidoEntregaPorPedidoProdutoTO {

	/**
	 * Each ComboTO list is paired with one id field below, and nothing here checks that the chosen
	 * id appears in its list.
	 */
	private List<PedidoEntregaTO> pedidoEntregaList;
	private List<ComboTO> tipoFreteList;
	private List<ComboTO> localEntregaList;
	private List<ComboTO> transportadoraList;
	private List<ComboTO> operadorLogisticoList;
	
	private Date dataEntrega;
	private String idTipoFrete;
	private String idLocalEntrega;
	private String idTransportadora;
	private String idOperadorLogistico;
	
	/**
	 * Exposed through setFinalizado and isFinalizado, so JavaBeans introspection sees a property
	 * named finalizado rather than isFinalizado.
	 */
	private boolean isFinalizado;
	private boolean isPermitidoNovaEntrega;
	
	/**
	 * Stays 0 unless a caller sets it, and no length of any text is checked against it in this
	 * class.
	 */
	private int qtdeMaxCaracteresObservacaoEntrega;
	
	public DadosIniciaisPedidoEntregaPorPedidoProdutoTO() {
	}

	public List<PedidoEntregaTO> getPedidoEntregaList() {
		return pedidoEntregaList;
	}

	public void setPedidoEntregaList(List<PedidoEntregaTO> pedidoEntregaList) {
		this.pedidoEntregaList = pedidoEntregaList;
	}

	public List<ComboTO> getTipoFreteList() {
		return tipoFreteList;
	}

	public void setTipoFreteList(List<ComboTO> tipoFreteList) {
		this.tipoFreteList = tipoFreteList;
	}

	public List<ComboTO> getLocalEntregaList() {
		return localEntregaList;
	}

	public void setLocalEntregaList(List<ComboTO> localEntregaList) {
		this.localEntregaList = localEntregaList;
	}

	public List<ComboTO> getTransportadoraList() {
		return transportadoraList;
	}

	public void setTransportadoraList(List<ComboTO> transportadoraList) {
		this.transportadoraList = transportadoraList;
	}

	public List<ComboTO> getOperadorLogisticoList() {
		return operadorLogisticoList;
	}

	public void setOperadorLogisticoList(List<ComboTO> operadorLogisticoList) {
		this.operadorLogisticoList = operadorLogisticoList;
	}

	public Date getDataEntrega() {
		return dataEntrega;
	}

	public void setDataEntrega(Date dataEntrega) {
		this.dataEntrega = dataEntrega;
	}

	public String getIdTipoFrete() {
		return idTipoFrete;
	}

	public void setIdTipoFrete(String idTipoFrete) {
		this.idTipoFrete = idTipoFrete;
	}

	public String getIdLocalEntrega() {
		return idLocalEntrega;
	}

	public void setIdLocalEntrega(String idLocalEntrega) {
		this.idLocalEntrega = idLocalEntrega;
	}

	public String getIdTransportadora() {
		return idTransportadora;
	}

	public void setIdTransportadora(String idTransportadora) {
		this.idTransportadora = idTransportadora;
	}

	public String getIdOperadorLogistico() {
		return idOperadorLogistico;
	}

	public void setIdOperadorLogistico(String idOperadorLogistico) {
		this.idOperadorLogistico = idOperadorLogistico;
	}

	public void setFinalizado(boolean isFinalizado) {
		this.isFinalizado = isFinalizado;
	}

	public boolean isFinalizado() {
		return isFinalizado;
	}

	public void setPermitidoNovaEntrega(boolean permiteNovaEntrega) {
		this.isPermitidoNovaEntrega = permiteNovaEntrega;
	}

	public boolean isPermitidoNovaEntrega() {
		return isPermitidoNovaEntrega;
	}

	public int getQtdeMaxCaracteresObservacaoEntrega() {
		return qtdeMaxCaracteresObservacaoEntrega;
	}

	public void setQtdeMaxCaracteresObservacaoEntrega(
			int qtdeMaxCaracteresObservacaoEntrega) {
		this.qtdeMaxCaracteresObservacaoEntrega = qtdeMaxCaracteresObservacaoEntrega;
	}
}
