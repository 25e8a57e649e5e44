/*
 * Holds one record of a deleted planning entry as a plain bean for Hibernate Envers auditing. It
 * links back to the PlanejamentoItem it concerns and carries the same thirteen dimension
 * references as PlanejamentoItemMetrica, from unidadeFederativa through parceiroFabricante. It has
 * no metric, values or agrupamento slots. Each accessor reads or writes one field with no checks,
 * so callers decide which dimensions are filled. Unset references stay null and unset longs stay
 * 0.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import org.hibernate.envers.Audited;

/**
 * Envers keeps a revision history for this class, so each change to these properties is recorded
 * in its audit tables.
 */
@Audited
public class PlanejamentoItemDelete implements IPrimaryKey{
	
	private static final long serialVersionUID = 1L;

	/**
	 * The primary key is the idPlanejamentoItemDelete field itself, so setPK and
	 * setIdPlanejamentoItemDelete write the same value and either getter reads it back.
	 */
	public long getPK() {
		return this.getIdPlanejamentoItemDelete();
	}

	public void setPK(long pk) {
		this.setIdPlanejamentoItemDelete(pk);
	}

	/**
	 * Dimension references, each null until set; localFilial and local are both Local, and
	 * parceiro and parceiroFabricante are both Parceiro, so each pair holds separate references.
	 */
	private UnidadeFederativa unidadeFederativa;
	private Cidade cidade;
	private Local localFilial;
	private Usuario usuario;
	private GrupoParceiro grupoParceiro;
	private Parceiro parceiro;
	private Local local;
	private GrupoProduto grupoProduto;
	private Produto produto;
	private Regiao regiao;
	private Cultura cultura;
	private Safra safra;
	/**
	 * External code and version number, stored as given; wsVersao stays 0 until a caller sets it.
	 */
	private String codigoERP;
	private long wsVersao;
	/**
	 * Backing field for getPK and setPK.
	 */
	private long idPlanejamentoItemDelete;
	private PlanejamentoItem planejamentoItem;
	private Parceiro parceiroFabricante;

	public UnidadeFederativa getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	public Cidade getCidade() {
		return cidade;
	}

	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Regiao getRegiao() {
		return regiao;
	}

	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public Safra getSafra() {
		return safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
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

	public long getIdPlanejamentoItemDelete() {
		return idPlanejamentoItemDelete;
	}

	/**
	 * The argument, whatever its name, becomes the primary key returned by getPK.
	 */
	public void setIdPlanejamentoItemDelete(long idPlanejamentoVariavel) {
		this.idPlanejamentoItemDelete = idPlanejamentoVariavel;
	}

	public PlanejamentoItem getPlanejamentoItem() {
		return planejamentoItem;
	}

	public void setPlanejamentoItem(PlanejamentoItem planejamentoItem) {
		this.planejamentoItem = planejamentoItem;
	}

	public Parceiro getParceiroFabricante() {
		return parceiroFabricante;
	}

	public void setParceiroFabricante(Parceiro parceiroFabricante) {
		this.parceiroFabricante = parceiroFabricante;
	}

}
