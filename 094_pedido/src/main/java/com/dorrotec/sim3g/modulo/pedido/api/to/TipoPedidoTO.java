/*
 * Maps an order type from the grid layer onto a TipoPedido entity. It is filled through setters
 * only and converted with toEntity. toEntity copies each field onto a fresh or passed-in entity
 * and links the superior order type by id alone. The superior is the only field written
 * conditionally: a null idTipoPedidoSuperior leaves the target entity's existing superior in
 * place.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;

public class TipoPedidoTO extends ASlickGridKey {

	private String codigo;

	private String descricao;

	/**
	 * Nullable: null means no superior was given. Any other value, 0 included, becomes a superior
	 * stub in toEntity.
	 */
	private Long idTipoPedidoSuperior;

	/**
	 * The flags are bytes that default to 0, and toEntity copies them unchanged.
	 */
	private byte idnAssinaturaObrigatoria;

	private byte idnAtivo;

	private byte idnConsomeFlexIntegral;

	private byte idnDisponivelParaPedido;

	private byte idnMovimentaFlex;

	private byte idnPadrao;

	private byte idnRequerVendedor;

	private byte idnValidaEstoque;

	/**
	 * The BigDecimal minimums may be null and are handed to the entity as they are.
	 */
	private BigDecimal quantidadeMinima;

	private String sglTipoPedido;
	
	private String sglTipoTes;

	private BigDecimal valorMinimo;

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getSglTipoPedido() {
		return this.sglTipoPedido;
	}

	public void setSglTipoPedido(String sglTipoPedido) {
		this.sglTipoPedido = sglTipoPedido;
	}

	public BigDecimal getQuantidadeMinima() {
		return this.quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getValorMinimo() {
		return this.valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public byte getIdnDisponivelParaPedido() {
		return this.idnDisponivelParaPedido;
	}

	public void setIdnDisponivelParaPedido(byte idnDisponivelParaPedido) {
		this.idnDisponivelParaPedido = idnDisponivelParaPedido;
	}

	public byte getIdnConsomeFlexIntegral() {
		return this.idnConsomeFlexIntegral;
	}

	public void setIdnConsomeFlexIntegral(byte idnConsomeFlexIntegral) {
		this.idnConsomeFlexIntegral = idnConsomeFlexIntegral;
	}

	public byte getIdnRequerVendedor() {
		return this.idnRequerVendedor;
	}

	public void setIdnRequerVendedor(byte idnRequerVendedor) {
		this.idnRequerVendedor = idnRequerVendedor;
	}

	public byte getIdnAssinaturaObrigatoria() {
		return this.idnAssinaturaObrigatoria;
	}

	public void setIdnAssinaturaObrigatoria(byte idnAssinaturaObrigatoria) {
		this.idnAssinaturaObrigatoria = idnAssinaturaObrigatoria;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Long getIdTipoPedidoSuperior() {
		return idTipoPedidoSuperior;
	}

	public void setIdTipoPedidoSuperior(Long idTipoPedidoSuperior) {
		this.idTipoPedidoSuperior = idTipoPedidoSuperior;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnValidaEstoque() {
		return idnValidaEstoque;
	}

	public void setIdnValidaEstoque(byte idnValidaEstoque) {
		this.idnValidaEstoque = idnValidaEstoque;
	}

	public byte getIdnMovimentaFlex() {
		return idnMovimentaFlex;
	}

	public void setIdnMovimentaFlex(byte idnMovimentaFlex) {
		this.idnMovimentaFlex = idnMovimentaFlex;
	}

	@Override
	public TipoPedido toEntity() {
		// Delegates with a fresh entity. When idTipoPedidoSuperior is null, the new entity gets no
		// superior.
		return this.toEntity(new TipoPedido());
	}

	@Override
	public TipoPedido toEntity(IPrimaryKey entity) {
		// Throws ClassCastException for other IPrimaryKey types. The setter order has no effect,
		// because each call writes a different property from this object's own state.
		TipoPedido p = (TipoPedido) entity;
		p.setDescricao(this.descricao);
		p.setCodigo(this.codigo);
		p.setSglTipoPedido(this.sglTipoPedido);
		p.setSglTipoTes(this.sglTipoTes);
		p.setQuantidadeMinima(this.quantidadeMinima);
		p.setValorMinimo(this.valorMinimo);
		p.setIdnDisponivelParaPedido(this.idnDisponivelParaPedido);
		p.setIdnConsomeFlexIntegral(this.idnConsomeFlexIntegral);
		p.setIdnRequerVendedor(this.idnRequerVendedor);
		p.setIdnMovimentaFlex(this.idnMovimentaFlex);
		// preeche param
		if (this.idTipoPedidoSuperior != null) {
			// Builds a stub that carries only the id. For example, idTipoPedidoSuperior 12 gives a
			// superior TipoPedido with id 12 and its other fields unset. Unlike TipoAprovacaoTO,
			// an id of 0 is not filtered out.
			TipoPedido tipoPedidoSuperior = new TipoPedido();
			tipoPedidoSuperior.setIdTipoPedido(this.idTipoPedidoSuperior);
			p.setTipoPedidoSuperior(tipoPedidoSuperior);
		}
		p.setIdnAtivo(this.idnAtivo);
		p.setIdnPadrao(this.idnPadrao);
		// The primary key comes from the inherited grid id.
		p.setPK(this.getId());
		p.setIdnAssinaturaObrigatoria(this.idnAssinaturaObrigatoria);
		p.setIdnValidaEstoque(this.idnValidaEstoque);
		return p;
	}

	public String getSglTipoTes() {
		return sglTipoTes;
	}

	public void setSglTipoTes(String sglTipoTes) {
		this.sglTipoTes = sglTipoTes;
	}
	
}
