/*
 * Audited product-type record holding a short code, a description, an active flag, an ERP code and
 * a version, plus a link to a parent TipoProduto and a raw list of products. It exposes its key,
 * description and active flag through IPrimaryKey, IDescricao and IIdnAtivo, and each of these is
 * backed by the same field as the matching named accessor.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoProduto implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;
	/**
	 * Named code strings published as static fields for other classes to read.
	 */
	public static String INSUMO = "IS";
	public static String IMPLEMENTO = "IP";
	public static String SOFTWARE = "SOFTWARE";
	public static String PRODUTO_CHAMADO = "PRODCH";
	

	private long idTipoProduto;
	private String sglTipoProduto;
	private String descricao;
	/**
	 * Starts at 1, so a new type reports active through getIdnAtivo until setIdnAtivo changes it.
	 */
	private byte idnAtivo = 1;
	private List produtoList;
	/**
	 * Campo utilizado para mapear códigos ERP de tipos de produtos
	 */
	private String codigoERP;
  private long wsVersao;
	/**
	 * Reference to another TipoProduto, which lets types nest; null leaves the type without a
	 * parent.
	 */
	private TipoProduto tipoProdutoSuperior;

	@Override
	public long getPK() {
		return getIdTipoProduto();
	}

	@Override
	public void setPK(long pkValue) {
		setIdTipoProduto(pkValue);
	}

	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public long getIdTipoProduto() {
		return idTipoProduto;
	}

	public void setIdTipoProduto(long idTipoProduto) {
		this.idTipoProduto = idTipoProduto;
	}

	public String getSglTipoProduto() {
		return sglTipoProduto;
	}

	public void setSglTipoProduto(String sglTipoProduto) {
		this.sglTipoProduto = sglTipoProduto;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@NotAudited
	public List getProdutoList() {
		return produtoList;
	}

	public void setProdutoList(List produtoList) {
		this.produtoList = produtoList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public TipoProduto getTipoProdutoSuperior() {
		return tipoProdutoSuperior;
	}

	public void setTipoProdutoSuperior(TipoProduto tipoProdutoSuperior) {
		this.tipoProdutoSuperior = tipoProdutoSuperior;
	}
}
