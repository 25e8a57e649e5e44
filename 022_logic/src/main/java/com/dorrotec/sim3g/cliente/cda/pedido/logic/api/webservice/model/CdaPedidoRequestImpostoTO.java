/*
 * Forms the JSON body of a tax-calculation request: the client, store and branch codes, the list
 * of item wrappers, and two lists of field names to be returned at header and item level.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CdaPedidoRequestImpostoTO {

	@SerializedName("C5_CLIENTE")
	@Expose
	private String nomeCliente;
	
	@SerializedName("C5_LOJACLI")
	@Expose
	private String localCliente;

	@SerializedName("campos_retorno_nivel_cabecalho")
	@Expose
	private List<String> retornCabecalho;
	
	@SerializedName("campos_retorno_nivel_itens")
	@Expose
	private List<String> retornoItens;

	@SerializedName("C5_FILIAL")
	@Expose
	private String filialCliente;

	@SerializedName("itens")
	@Expose
	private List<CdaPedidoProdutoImpostoTO> itens;
	
	
	public String getNomeCliente() {
		return nomeCliente;
	}
	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}
	public String getLocalCliente() {
		return localCliente;
	}
	public void setLocalCliente(String localCliente) {
		this.localCliente = localCliente;
	}
	public List<String> getRetornCabecalho() {
		return retornCabecalho;
	}
	public void setRetornCabecalho(List<String> retornCabecalho) {
		this.retornCabecalho = retornCabecalho;
	}
	public List<String> getRetornoItens() {
		return retornoItens;
	}
	public void setRetornoItens(List<String> retornoItens) {
		this.retornoItens = retornoItens;
	}
	
	public String getFilialCliente() {
		return filialCliente;
	}
	public void setFilialCliente(String filialCliente) {
		this.filialCliente = filialCliente;
	}
	public List<CdaPedidoProdutoImpostoTO> getItens() {
		return itens;
	}
	public void setItens(List<CdaPedidoProdutoImpostoTO> itens) {
		this.itens = itens;
	}

}
