/*
 * Holds initial data for a delivery screen like the two per-order holders, but the transport
 * choice is kept as tipoTransporteList and idTipoTransporte instead of a freight-type pair, and
 * there is no note-length limit. It lists existing PedidoEntregaTO rows, ComboTO options for
 * transport type, delivery place, carrier and logistics operator, the chosen id for each, a
 * delivery date and two flags. Every accessor reads or writes one field directly, with no checks.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class DadosIniciaisPedidoEntregaTO {

	private List<PedidoEntregaTO> pedidoEntregaList;
	/**
	 * PedidoEntregaTO carries idTipoFrete, not a transport-type id, so nothing here ties
	 * idTipoTransporte to the freight-type id of the rows in pedidoEntregaList.
	 */
	private List<ComboTO> tipoTransporteList;
	private List<ComboTO> localEntregaList;
	private List<ComboTO> transportadoraList;
	private List<ComboTO> operadorLogisticoList;
	
	/**
	 * Date is mutable and is stored and returned by reference, so changing the returned object
	 * changes the value held here.
	 */
	private Date dataEntrega;
	private String idTipoTransporte;
	private String idLocalEntrega;
	private String idTransportadora;
	private String idOperadorLogistico;
	
	/**
	 * Both flags default to false and change only through their setters, and neither depends on
	 * pedidoEntregaList.
	 */
	private boolean isFinalizado;
	private boolean isPermitidoNovaEntrega;
	
	public DadosIniciaisPedidoEntregaTO() {
	}

	public List<PedidoEntregaTO> getPedidoEntregaList() {
		return pedidoEntregaList;
	}

	public void setPedidoEntregaList(List<PedidoEntregaTO> pedidoEntregaList) {
		this.pedidoEntregaList = pedidoEntregaList;
	}

	public List<ComboTO> getTipoTransporteList() {
		return tipoTransporteList;
	}

	public void setTipoTransporteList(List<ComboTO> tipoTransporteList) {
		this.tipoTransporteList = tipoTransporteList;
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

	public String getIdTipoTransporte() {
		return idTipoTransporte;
	}

	public void setIdTipoTransporte(String idTipoTransporte) {
		this.idTipoTransporte = idTipoTransporte;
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
}
