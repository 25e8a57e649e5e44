/*
 * Holds one audited restriction record for a CampanhaBrinde. A sglTipoRestricao string sits beside
 * optional references to a price table, region, partner group, partner, two Local entries, a
 * Segmento, a supervising Usuario and a sglClasseVenda string. Each field is a plain stored value
 * with no checks, and the primary key is idCampBrindeRestricao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CampBrindeRestricao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private String sglTipoRestricao;
	private CampanhaBrinde campanhaBrinde;
	private TabelaPreco tabelaPreco;
	private Regiao regiao;
	private GrupoParceiro grupoParceiro;
	private Parceiro parceiro;
	/**
	 * localPrincipal and localFilial are separate references of the same type, and nothing ties
	 * one to the other.
	 */
	private Local localPrincipal;
	private Local localFilial;
	private Segmento segmento;
	/**
	 * Typed as a plain Usuario, so any user object can be stored here.
	 */
	private Usuario supervisor;
	private String sglClasseVenda;
	/**
	 * Boxed Long, unlike the BigDecimal grupoRegra in CampBrindeProduto and CampBrindeRegra. For
	 * example, a Long 4 matches BigDecimal 4 only after longValue() or BigDecimal.valueOf.
	 * Unboxing a null value throws NullPointerException.
	 */
	private Long grupoRegra;
	private String codigoERP;
	private long wsVersao;
	private long idCampBrindeRestricao;

	public CampBrindeRestricao() {

	}

	/**
	 * Reads idCampBrindeRestricao directly, the same field exposed through
	 * getIdCampBrindeRestricao, so both accessor pairs stay in step.
	 */
	@Override
	public long getPK() {
		return idCampBrindeRestricao;
	}

	@Override
	public void setPK(long pkValue) {
		this.idCampBrindeRestricao = pkValue;
	}

	public long getIdCampBrindeRestricao() {
		return idCampBrindeRestricao;
	}

	public void setIdCampBrindeRestricao(long idCampBrindeRestricao) {
		this.idCampBrindeRestricao = idCampBrindeRestricao;
	}

	public String getSglTipoRestricao() {
		return sglTipoRestricao;
	}

	public void setSglTipoRestricao(String sglTipoRestricao) {
		this.sglTipoRestricao = sglTipoRestricao;
	}

	public CampanhaBrinde getCampanhaBrinde() {
		return campanhaBrinde;
	}

	public void setCampanhaBrinde(CampanhaBrinde campanhaBrinde) {
		this.campanhaBrinde = campanhaBrinde;
	}

	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public Regiao getRegiao() {
		return regiao;
	}

	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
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

	public Local getLocalPrincipal() {
		return localPrincipal;
	}

	public void setLocalPrincipal(Local localPrincipal) {
		this.localPrincipal = localPrincipal;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Usuario getSupervisor() {
		return supervisor;
	}

	public void setSupervisor(Usuario supervisor) {
		this.supervisor = supervisor;
	}

	public String getSglClasseVenda() {
		return sglClasseVenda;
	}

	public void setSglClasseVenda(String sglClasseVenda) {
		this.sglClasseVenda = sglClasseVenda;
	}

	public Long getGrupoRegra() {
		return grupoRegra;
	}

	public void setGrupoRegra(Long grupoRegra) {
		this.grupoRegra = grupoRegra;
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
