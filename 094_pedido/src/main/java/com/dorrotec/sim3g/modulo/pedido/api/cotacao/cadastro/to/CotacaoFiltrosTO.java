/*
 * Holds the search criteria for picking items for a quotation. These are the Long ids of user,
 * segment, branch, price table, client and location, an optional product group and subgroup, free
 * text for description and code, the set of item ids already added, and a flag that narrows the
 * results. The class has only fields with getters and setters and no logic. Every field except the
 * boolean starts as null, so consumers must treat null as a criterion that was never set.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to;

import java.util.Set;

public class CotacaoFiltrosTO {

	private Long idUsuario;
	private Long idSegmento;
	private Long idFilial;
	private Long idTabelaPreco;
	private Long idCliente;
	private Long idLocal;

	private Long idGrupoProduto;
	private Long idSubGrupoProduto;

	private String descricao;
	private String codigo;

	/**
	 * A Set, so an id added twice is held once; it starts as null rather than as an empty set.
	 */
	private Set<Long> idItensAdicionados;

	/**
	 * Primitive, so it reads false when never set.
	 */
	private boolean somenteComLimite;

	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Long getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(Long idSegmento) {
		this.idSegmento = idSegmento;
	}

	public Long getIdFilial() {
		return idFilial;
	}

	public void setIdFilial(Long idFilial) {
		this.idFilial = idFilial;
	}

	public Long getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(Long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	public Long getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(Long idCliente) {
		this.idCliente = idCliente;
	}

	public Long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}

	public Set<Long> getIdItensAdicionados() {
		return idItensAdicionados;
	}

	public void setIdItensAdicionados(Set<Long> idItensAdicionados) {
		this.idItensAdicionados = idItensAdicionados;
	}

	public Long getIdGrupoProduto() {
		return idGrupoProduto;
	}

	public void setIdGrupoProduto(Long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	public Long getIdSubGrupoProduto() {
		return idSubGrupoProduto;
	}

	public void setIdSubGrupoProduto(Long idSubGrupoProduto) {
		this.idSubGrupoProduto = idSubGrupoProduto;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public boolean isSomenteComLimite() {
		return somenteComLimite;
	}

	public void setSomenteComLimite(boolean somenteComLimite) {
		this.somenteComLimite = somenteComLimite;
	}
}
