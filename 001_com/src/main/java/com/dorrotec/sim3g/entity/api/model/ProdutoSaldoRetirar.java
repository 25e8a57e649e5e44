package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the ProdutoSaldoRetirar database table.
 * 
 */
@Audited
public class ProdutoSaldoRetirar implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so it is 0 until assigned through setIdProdutoSaldoRetirar or setPK.
	 */
	private long idProdutoSaldoRetirar;

	private Parceiro parceiro;

	private Local local;

	private Produto produto;

	/**
	 * This has the same type as local but is a separate reference. Nothing here requires the two
	 * to match or to differ.
	 */
	private Local localFilial;

	/**
	 * Null until set. No sign or scale check is applied, so a negative or unscaled value is stored
	 * as given.
	 */
	private BigDecimal quantidade;

	private String codigoERP;

	private long wsVersao;

	/**
	 * @return the idProdutoSaldoRetirar
	 */
	public long getIdProdutoSaldoRetirar() {
		return this.idProdutoSaldoRetirar;
	}

	/**
	 * @param idProdutoSaldoRetirar
	 *            the idProdutoSaldoRetirar to set
	 */
	public void setIdProdutoSaldoRetirar(long idProdutoSaldoRetirar) {
		this.idProdutoSaldoRetirar = idProdutoSaldoRetirar;
	}

	/**
	 * @return the parceiro
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * @param parceiro
	 *            the parceiro to set
	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * @return the local
	 */
	public Local getLocal() {
		return this.local;
	}

	/**
	 * @param local
	 *            the local to set
	 */
	public void setLocal(Local local) {
		this.local = local;
	}

	/**
	 * @return the produto
	 */
	public Produto getProduto() {
		return this.produto;
	}

	/**
	 * @param produto
	 *            the produto to set
	 */
	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	/**
	 * @return the localFilial
	 */
	public Local getLocalFilial() {
		return this.localFilial;
	}

	/**
	 * @param localFilial
	 *            the localFilial to set
	 */
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * @return the quantidade
	 */
	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	/**
	 * @param quantidade
	 *            the quantidade to set
	 */
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return this.codigoERP;
	}

	/**
	 * @param codigoERP
	 *            the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Delegates to the named getter so that the generic key and idProdutoSaldoRetirar always
	 * return the same value.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoSaldoRetirar();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoSaldoRetirar(pkValue);
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao
	 *            the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
