/*
 * Grid row for one sales-performance band, copied to and from the FaixaDesempenhoVenda entity.
 * toEntity writes every field, uses the grid id as the primary key and links a parent
 * DesempenhoVenda built from the combo's id. toTO reverses this onto the same instance and returns
 * it. Rows sort by ordem through compareTo.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.DesempenhoVenda;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class FaixaDesempenhoVendaTO extends ASlickGridKey implements
		Comparable<FaixaDesempenhoVendaTO> {

	private String cor;
	private String descricao;
	private BigDecimal percentualInicial;
	private BigDecimal percentualFinal;
	/**
	 * These flag bytes are copied to and from the entity unchanged; this class gives no meaning to
	 * their values.
	 */
	private byte idnRequerAprovacao;
	private byte idnPermiteFinalizarPedido;
	/**
	 * Sort key read by compareTo and copied into the entity by toEntity.
	 */
	private long ordem;
	private byte idnProdutoRequerAprovacao;
	/**
	 * The parent performance record, held as a combo; only its id travels to the entity.
	 */
	private ComboTO desempenhoVendaTO;

	public FaixaDesempenhoVendaTO() {

	}

	/*
	 * Getters and Setters
	 */

	public String getCor() {
		return this.cor;
	}

	public void setCor(String c) {
		this.cor = c;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String desc) {
		this.descricao = desc;
	}

	public BigDecimal getPercentualInicial() {
		return this.percentualInicial;
	}

	public void setPercentualInicial(BigDecimal percentualInicial) {
		this.percentualInicial = percentualInicial;
	}

	public BigDecimal getPercentualFinal() {
		return this.percentualFinal;
	}

	public void setPercentualFinal(BigDecimal percentualFinal) {
		this.percentualFinal = percentualFinal;
	}

	public byte getIdnRequerAprovacao() {
		return this.idnRequerAprovacao;
	}

	public void setIdnRequerAprovacao(byte reqAprov) {
		this.idnRequerAprovacao = reqAprov;
	}

	public byte getIdnPermiteFinalizarPedido() {
		return this.idnPermiteFinalizarPedido;
	}

	public void setIdnPermiteFinalizarPedido(byte permFinPed) {
		this.idnPermiteFinalizarPedido = permFinPed;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public byte getIdnProdutoRequerAprovacao() {
		return this.idnProdutoRequerAprovacao;
	}

	public void setIdnProdutoRequerAprovacao(byte idnProdutoRequerAprovacao) {
		this.idnProdutoRequerAprovacao = idnProdutoRequerAprovacao;
	}

	public ComboTO getDesempenhoVendaTO() {
		return desempenhoVendaTO;
	}

	public void setDesempenhoVendaTO(ComboTO desempenhoVendaTO) {
		this.desempenhoVendaTO = desempenhoVendaTO;
	}

	/*
	 * ToEntity and ToTO functions
	 */

	public FaixaDesempenhoVenda toEntity() {
		// Overload that fills a new, empty entity.
		return this
				.toEntity(new FaixaDesempenhoVenda());
	}

	/**
	 * Casts the argument, so any other IPrimaryKey type throws ClassCastException. Fills that same
	 * object in place and returns it.
	 */
	public FaixaDesempenhoVenda toEntity(IPrimaryKey entity) {
		FaixaDesempenhoVenda fdv = (FaixaDesempenhoVenda) entity;
		fdv.setCor(this.cor);
		fdv.setDescricao(this.descricao);
		fdv.setPercentualInicial(this.percentualInicial);
		fdv.setPercentualFinal(this.percentualFinal);
		fdv.setIdnRequerAprovacao(this.idnRequerAprovacao);
		fdv.setIdnPermiteFinalizarPedido(this.idnPermiteFinalizarPedido);
		fdv.setOrdem(ordem);
		fdv.setIdnProdutoRequerAprovacao(idnProdutoRequerAprovacao);
		// The grid id becomes the entity's primary key.
		fdv.setPK(this.getId());
		setDesempenhoVenda(fdv);
		return fdv;
	}

	/**
	 * Builds a DesempenhoVenda holding only the combo's id, as a reference for the link. With no
	 * combo set, the entity's existing link is left as it was.
	 */
	private void setDesempenhoVenda(FaixaDesempenhoVenda fdv) {
		if (desempenhoVendaTO != null) {
			DesempenhoVenda desempenhoVenda = new DesempenhoVenda();
			desempenhoVenda.setIdDesempenhoVenda(desempenhoVendaTO
					.getIdLong());
			fdv.setDesempenhoVenda(desempenhoVenda);
		}
	}

	/**
	 * Overwrites this instance from the entity and returns it for chaining.
	 */
	public FaixaDesempenhoVendaTO toTO(FaixaDesempenhoVenda entity) {
		setId(entity.getPK());
		this.cor = entity.getCor();
		this.descricao = entity.getDescricao();
		this.percentualInicial = entity.getPercentualInicial();
		this.percentualFinal = entity.getPercentualFinal();
		this.idnRequerAprovacao = entity.getIdnRequerAprovacao();
		this.idnPermiteFinalizarPedido = entity.getIdnPermiteFinalizarPedido();
		this.ordem = entity.getOrdem();
		this.idnProdutoRequerAprovacao = entity
				.getIdnProdutoRequerAprovacao();
		// desempenhoVendaTO is replaced only when the entity has a parent, so a reused TO
		// otherwise keeps its previous combo.
		if (entity.getDesempenhoVenda() != null) {
			ComboTO desempenhoVendaTO = new ComboTO(entity.getDesempenhoVenda());
			this.desempenhoVendaTO = desempenhoVendaTO;
		}
		return this;
	}

	/**
	 * Orders by ordem ascending. For example, ordem 3 against 5 gives 3 - 5 = -2, so the first row
	 * sorts earlier.
	 */
	public int compareTo(FaixaDesempenhoVendaTO o) {
		int result = (int) (this.ordem - o.getOrdem());
		return result;
	}

}
