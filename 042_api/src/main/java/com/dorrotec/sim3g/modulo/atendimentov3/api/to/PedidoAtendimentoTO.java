/*
 * Order row for the atendimento screen's grid. It carries quantities, the total value, order
 * numbers, a status code and the names of client, place, professional and unit. Its own idPedido,
 * not the inherited grid key, is the id that toEntity gives a Pedido entity. The nine-argument
 * constructor fills only the order fields; client, place, professional and unit stay null unless
 * set through their setters.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import java.math.BigDecimal;
import java.util.Date;

public class PedidoAtendimentoTO extends ASlickGridKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so it is 0 until set, and toEntity would then write key 0.
	 */
	private long idPedido;
	private BigDecimal quantidadeItens;
	private BigDecimal valorTotal;
	/**
	 * An int count, unlike the BigDecimal item quantity beside it.
	 */
	private int quantidadeProdutos;
	private String descricao;
	private Date data;
	private String numeroPedido;
	private String numeroPedidoCliente;
	private String sglTipoStituacaoPedido;
	private String cliente;
	private String local;
	private String profissional;
	private String unidade;

	public long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	public BigDecimal getQuantidadeItens() {
		return quantidadeItens;
	}

	public void setQuantidadeItens(BigDecimal quantidadeItens) {
		this.quantidadeItens = quantidadeItens;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public int getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	public void setQuantidadeProdutos(int quantidadeProdutos) {
		this.quantidadeProdutos = quantidadeProdutos;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}

	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	public String getNumeroPedidoCliente() {
		return numeroPedidoCliente;
	}

	public void setNumeroPedidoCliente(String numeroPedidoCliente) {
		this.numeroPedidoCliente = numeroPedidoCliente;
	}

	public String getSglTipoStituacaoPedido() {
		return sglTipoStituacaoPedido;
	}

	public void setSglTipoStituacaoPedido(String sglTipoStituacaoPedido) {
		this.sglTipoStituacaoPedido = sglTipoStituacaoPedido;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getProfissional() {
		return profissional;
	}

	public void setProfissional(String profissional) {
		this.profissional = profissional;
	}

	public String getUnidade() {
		return unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	/**
	 * Leaves every reference field null and the numbers at 0.
	 */
	public PedidoAtendimentoTO() {
	}

	/**
	 * Arguments are positional, and valorTotal and quantidadeItens share a type, so a call that
	 * swaps them still compiles.
	 */
	public PedidoAtendimentoTO(long idPedido, BigDecimal quantidadeItens, BigDecimal valorTotal, int quantidadeProdutos, String descricao,
			Date data, String numeroPedido, String numeroPedidoCliente, String sglTipoStituacaoPedido) {
		this.idPedido = idPedido;
		this.quantidadeItens = quantidadeItens;
		this.valorTotal = valorTotal;
		this.quantidadeProdutos = quantidadeProdutos;
		this.descricao = descricao;
		this.data = data;
		this.numeroPedido = numeroPedido;
		this.numeroPedidoCliente = numeroPedidoCliente;
		this.sglTipoStituacaoPedido = sglTipoStituacaoPedido;
	}

	@Override
	public IPrimaryKey toEntity() {
		// Creates a new Pedido on each call and lets the overload set its key.
		return toEntity(new Pedido());
	}

	/**
	 * A listing row carries only the pedido's id into the entity.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Uses idPedido rather than the inherited getId(), so the grid key and the entity key
		// differ whenever they are set to different values.
		entity.setPK(idPedido);
		return entity;
	}

}
