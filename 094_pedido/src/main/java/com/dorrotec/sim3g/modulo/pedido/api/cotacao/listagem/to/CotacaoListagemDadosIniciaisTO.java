/*
 * Carries the data a cotação listing screen starts from: one list of ComboTO options for each of
 * eight filters, plus one String id for each of the same filters. The class only stores and
 * returns values through plain accessors and does no checking. Every list and id therefore stays
 * null until a caller sets it.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class CotacaoListagemDadosIniciaisTO {
	
	/**
	 * Option lists, one per filter. Each setter keeps the caller's list reference rather than a
	 * copy, so later changes to that list are seen through the matching getter.
	 */
	private List<ComboTO> usuarioList;
	private List<ComboTO> segmentoList;
	private List<ComboTO> filialList;
	private List<ComboTO> grupoProdutoList;
	private List<ComboTO> subGrupoProdutoList;
	private List<ComboTO> produtoList;
	private List<ComboTO> clienteList;
	private List<ComboTO> localList;
	
	/**
	 * Ids for the same eight filters, kept as String. CotacaoListagemFiltrosTO holds its filter
	 * ids as Long, so a value moved between the two classes has to be converted.
	 */
	private String idUsuario;
	private String idFilial;
	private String idSegmento;
	private String idGrupoProduto;
	private String idSubGrupoProduto;
	private String idProduto;
	private String idCliente;
	private String idLocal;
	
	
	
	public List<ComboTO> getUsuarioList() {
		return usuarioList;
	}
	public void setUsuarioList(List<ComboTO> usuarioList) {
		this.usuarioList = usuarioList;
	}
	public List<ComboTO> getSegmentoList() {
		return segmentoList;
	}
	public void setSegmentoList(List<ComboTO> segmentoList) {
		this.segmentoList = segmentoList;
	}
	public List<ComboTO> getFilialList() {
		return filialList;
	}
	public void setFilialList(List<ComboTO> filialList) {
		this.filialList = filialList;
	}
	public List<ComboTO> getGrupoProdutoList() {
		return grupoProdutoList;
	}
	public void setGrupoProdutoList(List<ComboTO> grupoProdutoList) {
		this.grupoProdutoList = grupoProdutoList;
	}
	public List<ComboTO> getSubGrupoProdutoList() {
		return subGrupoProdutoList;
	}
	public void setSubGrupoProdutoList(List<ComboTO> subGrupoProdutoList) {
		this.subGrupoProdutoList = subGrupoProdutoList;
	}
	public List<ComboTO> getProdutoList() {
		return produtoList;
	}
	public void setProdutoList(List<ComboTO> produtoList) {
		this.produtoList = produtoList;
	}
	public List<ComboTO> getClienteList() {
		return clienteList;
	}
	public void setClienteList(List<ComboTO> clienteList) {
		this.clienteList = clienteList;
	}
	public List<ComboTO> getLocalList() {
		return localList;
	}
	public void setLocalList(List<ComboTO> localList) {
		this.localList = localList;
	}
	public String getIdUsuario() {
		return idUsuario;
	}
	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}
	public String getIdFilial() {
		return idFilial;
	}
	public void setIdFilial(String idFilial) {
		this.idFilial = idFilial;
	}
	public String getIdSegmento() {
		return idSegmento;
	}
	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}
	public String getIdGrupoProduto() {
		return idGrupoProduto;
	}
	public void setIdGrupoProduto(String idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}
	public String getIdSubGrupoProduto() {
		return idSubGrupoProduto;
	}
	public void setIdSubGrupoProduto(String idSubGrupoProduto) {
		this.idSubGrupoProduto = idSubGrupoProduto;
	}
	public String getIdProduto() {
		return idProduto;
	}
	public void setIdProduto(String idProduto) {
		this.idProduto = idProduto;
	}
	public String getIdCliente() {
		return idCliente;
	}
	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}
	public String getIdLocal() {
		return idLocal;
	}
	public void setIdLocal(String idLocal) {
		this.idLocal = idLocal;
	}
	
}
