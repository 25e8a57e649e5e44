/*
 * Input for IPedidoImpostoFacade.callWebServiceInMobile: the selling branch code, the order-type
 * code, the local and partner ids, and the item list. It has no Gson annotations, so any JSON
 * mapping uses the Java field names as they stand.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to;

import java.util.List;

public class ImpostoWebServiceRequestTO {
	
	private String filialVenda;
	
	private String codigoTipoPedido;
	
	/**
	 * These ids are primitive longs, so an id that was never set reads as 0 rather than null.
	 */
	private long idLocal;
	
	private long idParceiro;
	
	private List<ImpostoWebServiceItemTO> itens; 
	
	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public String getFilialVenda() {
		return filialVenda;
	}

	public void setFilialVenda(String filialVenda) {
		this.filialVenda = filialVenda;
	}

	public String getCodigoTipoPedido() {
		return codigoTipoPedido;
	}

	public void setCodigoTipoPedido(String codigoTipoPedido) {
		this.codigoTipoPedido = codigoTipoPedido;
	}

	public List<ImpostoWebServiceItemTO> getItens() {
		return itens;
	}

	public void setItens(List<ImpostoWebServiceItemTO> itens) {
		this.itens = itens;
	}
}
