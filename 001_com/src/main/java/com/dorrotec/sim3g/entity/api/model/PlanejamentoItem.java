/*
 * Holds one line of a Planejamento: its owning plan, an optional PlanejamentoAgrupamento, and
 * optional references to state, region, city, branch Local, user, partner group, partner,
 * manufacturer partner, Cultura, Safra, Local, product group and product. Three raw lists travel
 * with it: planItemSuperiorList, planItemHierarquiaList and planejamentoItemDeleteList.
 * PlanItemHierarquia points at PlanejamentoItem records in two roles, the item and its superior,
 * which lets items form a hierarchy. getPK and setPK delegate to idPlanejamentoItem, and Envers
 * audits the class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class PlanejamentoItem implements IPrimaryKey {

	private static final long 	serialVersionUID 			= 1L;
	
	private long 				idPlanejamentoItem;
	/**
	 * This field and grupoParceiro are the two references that PlanejamentoAgrupItem does not
	 * carry.
	 */
	private Planejamento		planejamento;
	private PlanejamentoAgrupamento		planejamentoAgrupamento;
	private UnidadeFederativa	unidadeFederativa;
	private Regiao 				regiao;
	private Cidade 				cidade;
	/**
	 * localFilial and local are separate Local references, and parceiro and parceiroFabricante are
	 * separate Parceiro references. Each field must be set through its own setter.
	 */
	private Local 				localFilial;
	private Usuario 			usuario;
	private GrupoParceiro 		grupoParceiro;
	private Parceiro 			parceiro;
	private Parceiro 			parceiroFabricante;
	private Cultura				cultura;
	private Safra				safra;
	private Local 				local;
	private GrupoProduto 		grupoProduto;
	private Produto 			produto;
	
	private String				codigoERP;
	private long				wsVersao;
	
	/**
	 * These three lists are raw, start as null and are stored by reference. Each setter keeps the
	 * caller's List object, so later edits to that list show through the getter, and elements must
	 * be cast on read.
	 */
	private List 				planItemSuperiorList;
	private List 				planItemHierarquiaList;
	
	private List				planejamentoItemDeleteList;	
	
	/**
	 * Delegates to getIdPlanejamentoItem, so both return the same value unless only one of them is
	 * changed.
	 */
	@Override
	public long getPK() {
		return getIdPlanejamentoItem();
	}
	
	@Override
	public void setPK(long pkValue) {
		setIdPlanejamentoItem(pkValue);
	}

	public long getIdPlanejamentoItem() {
		return idPlanejamentoItem;
	}

	public void setIdPlanejamentoItem(long idPlanejamentoItem) {
		this.idPlanejamentoItem = idPlanejamentoItem;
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

	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * Only stores the partner and leaves the key unchanged, unlike PessoaJuridica.setParceiro,
	 * which copies the partner's key.
	 */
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

	public Parceiro getParceiroFabricante() {
		return parceiroFabricante;
	}

	public void setParceiroFabricante(Parceiro parceiroFabricante) {
		this.parceiroFabricante = parceiroFabricante;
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
	
	public Planejamento getPlanejamento() {
		return planejamento;
	}
	
	public void setPlanejamento(Planejamento planejamento) {
		this.planejamento = planejamento;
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
	
	public List getPlanejamentoItemDeleteList() {
		return planejamentoItemDeleteList;
	}
	
	public void setPlanejamentoItemDeleteList(List planejamentoItemDeleteList) {
		this.planejamentoItemDeleteList = planejamentoItemDeleteList;
	}
	
	public PlanejamentoAgrupamento getPlanejamentoAgrupamento() {
		return planejamentoAgrupamento;
	}
	
	public void setPlanejamentoAgrupamento(PlanejamentoAgrupamento planejamentoAgrupamento) {
		this.planejamentoAgrupamento = planejamentoAgrupamento;
	}

	public List getPlanItemSuperiorList() {
		return planItemSuperiorList;
	}

	public void setPlanItemSuperiorList(List planItemSuperiorList) {
		this.planItemSuperiorList = planItemSuperiorList;
	}

	public List getPlanItemHierarquiaList() {
		return planItemHierarquiaList;
	}

	public void setPlanItemHierarquiaList(List planItemHierarquiaList) {
		this.planItemHierarquiaList = planItemHierarquiaList;
	}

}
