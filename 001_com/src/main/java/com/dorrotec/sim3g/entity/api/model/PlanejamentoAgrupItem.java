/*
 * Holds one item of a PlanejamentoAgrupamento: optional references to state, region, city, branch
 * Local, user, partner, manufacturer partner, Cultura, Safra, Local, product group and product.
 * Its fields follow those of PlanejamentoItem, except that it has no Planejamento and no
 * GrupoParceiro. getPK, setPK and the named id accessors all reach idPlanejamentoAgrupItem, and
 * Envers audits the class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import org.hibernate.envers.Audited;

@Audited
public class PlanejamentoAgrupItem implements IPrimaryKey {

	private static final long 			serialVersionUID		= 1L;
	
	private long 						idPlanejamentoAgrupItem;
	/**
	 * The owning grouping. This class does not keep it in step with that grouping's own item list.
	 */
	private PlanejamentoAgrupamento		planejamentoAgrupamento;
	private UnidadeFederativa			unidadeFederativa;
	private Regiao						regiao;
	private Cidade						cidade;
	/**
	 * Two separate Local references are kept, localFilial and local. Each has its own accessors,
	 * so setting one leaves the other unchanged.
	 */
	private Local 						localFilial;
	private Usuario						usuario;
	/**
	 * In the same way, parceiro and parceiroFabricante are distinct Parceiro fields. Unlike
	 * PessoaJuridica, setting a partner here does not touch the key.
	 */
	private Parceiro					parceiro;
	private Parceiro					parceiroFabricante;
	private Cultura						cultura;
	private Safra						safra;
	private Local 						local;
	private GrupoProduto 				grupoProduto;
	private Produto						produto;
	
	private String						codigoERP;
	private long						wsVersao;

	/**
	 * Reads the field directly instead of calling getIdPlanejamentoAgrupItem. Both return the same
	 * value today, so a change to one accessor's logic must be matched in getPK and setPK.
	 */
	public long getPK() {
		return idPlanejamentoAgrupItem;
	}

	public void setPK(long pkValue) {
		this.idPlanejamentoAgrupItem = pkValue;
	}

	public long getIdPlanejamentoAgrupItem() {
		return idPlanejamentoAgrupItem;
	}

	public void setIdPlanejamentoAgrupItem(long idPlanejamentoAgrupItem) {
		this.idPlanejamentoAgrupItem = idPlanejamentoAgrupItem;
	}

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

	public PlanejamentoAgrupamento getPlanejamentoAgrupamento() {
		return planejamentoAgrupamento;
	}

	public void setPlanejamentoAgrupamento(PlanejamentoAgrupamento planejamentoAgrupamento) {
		this.planejamentoAgrupamento = planejamentoAgrupamento;
	}

	public Regiao getRegiao() {
		return regiao;
	}

	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}

	public Parceiro getParceiroFabricante() {
		return parceiroFabricante;
	}

	public void setParceiroFabricante(Parceiro parceiroFabricante) {
		this.parceiroFabricante = parceiroFabricante;
	}

	public Safra getSafra() {
		return safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

}
