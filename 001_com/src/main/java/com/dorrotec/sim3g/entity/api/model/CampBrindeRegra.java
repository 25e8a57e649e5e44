/*
 * Holds one audited rule record for a CampanhaBrinde. It pairs a grupoRegra number and a
 * sglTipoValidacao string with a valorMinimo and valorMaximo pair. It also holds optional
 * references to Produto, GrupoProduto, a second Produto, Embalagem, Parceiro and ProdutoTipologia.
 * The setters store whatever they are given without checks, so no ordering between valorMinimo and
 * valorMaximo is enforced here.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class CampBrindeRegra implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private CampanhaBrinde campanhaBrinde;
	/**
	 * Same BigDecimal type as grupoRegra in CampBrindeProduto, so compareTo is the way to match
	 * the two. For example, 2 and 2.0 are equal under compareTo but not under equals.
	 */
	private BigDecimal grupoRegra;
	private String sglTipoValidacao;
	/**
	 * Both values start as null, and either one may be left unset independently of the other.
	 */
	private BigDecimal valorMinimo;
	private BigDecimal valorMaximo;
	private Produto produto;
	private GrupoProduto grupoProduto;
	/**
	 * Held apart from produto although it has the same type; the two references may point to
	 * different objects or to the same one.
	 */
	private Produto produtoSuperior;
	private Embalagem embalagem;
	private Parceiro parceiro;
	private ProdutoTipologia produtoTipologia;
	/**
	 * Boxed Long, so null stays distinct from 0. Assigning a null value to a primitive long throws
	 * NullPointerException.
	 */
	private Long quantMinRegraGrupo;
	private String codigoERP;
	private long wsVersao;
	private long idCampBrindeRegra;

	public CampBrindeRegra() {

	}

	/**
	 * Reads idCampBrindeRegra directly, the same field that getIdCampBrindeRegra returns and both
	 * setters write.
	 */
	@Override
	public long getPK() {
		return idCampBrindeRegra;
	}

	@Override
	public void setPK(long pkValue) {
		this.idCampBrindeRegra = pkValue;
	}

	public long getIdCampBrindeRegra() {
		return idCampBrindeRegra;
	}

	public void setIdCampBrindeRegra(long idCampBrindeRegra) {
		this.idCampBrindeRegra = idCampBrindeRegra;
	}

	public CampanhaBrinde getCampanhaBrinde() {
		return campanhaBrinde;
	}

	public void setCampanhaBrinde(CampanhaBrinde campanhaBrinde) {
		this.campanhaBrinde = campanhaBrinde;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public Produto getProdutoSuperior() {
		return produtoSuperior;
	}

	public void setProdutoSuperior(Produto produtoSuperior) {
		this.produtoSuperior = produtoSuperior;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public ProdutoTipologia getProdutoTipologia() {
		return produtoTipologia;
	}

	public void setProdutoTipologia(ProdutoTipologia produtoTipologia) {
		this.produtoTipologia = produtoTipologia;
	}

	public BigDecimal getGrupoRegra() {
		return grupoRegra;
	}

	public void setGrupoRegra(BigDecimal grupoRegra) {
		this.grupoRegra = grupoRegra;
	}

	public String getSglTipoValidacao() {
		return sglTipoValidacao;
	}

	public void setSglTipoValidacao(String sglTipoValidacao) {
		this.sglTipoValidacao = sglTipoValidacao;
	}

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getValorMaximo() {
		return valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	public Embalagem getEmbalagem() {
		return embalagem;
	}

	public void setEmbalagem(Embalagem embalagem) {
		this.embalagem = embalagem;
	}

	public Long getQuantMinRegraGrupo() {
		return quantMinRegraGrupo;
	}

	public void setQuantMinRegraGrupo(Long quantMinRegraGrupo) {
		this.quantMinRegraGrupo = quantMinRegraGrupo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
