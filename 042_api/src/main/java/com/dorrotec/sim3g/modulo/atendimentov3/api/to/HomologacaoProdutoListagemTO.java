/*
 * Row of a product homologation listing. It holds the display texts, the start and last visit
 * dates and a visit total for a grid, on top of the grid key inherited from ASlickGridKey. Turning
 * a row into an entity always ends in toEntity(IPrimaryKey): the no-argument form creates a
 * HomologacaoProduto and hands it over, and only the primary key is written.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import java.util.Date;

public class HomologacaoProdutoListagemTO extends ASlickGridKey {

	private static final long serialVersionUID = 1L;

	private String numeroHomologacao;
	private String parceiro;
	private String local;
	private String produto;
	private String frota;
	private String situacao;
	private Date dataInicial;
	private Date ultimaVisita;
	/**
	 * Boxed, so a row with no visit total can hold null instead of zero.
	 */
	private Long totalVisitas;

	public String getNumeroHomologacao() {
		return numeroHomologacao;
	}

	public void setNumeroHomologacao(String numeroHomologacao) {
		this.numeroHomologacao = numeroHomologacao;
	}

	public String getParceiro() {
		return parceiro;
	}

	public void setParceiro(String parceiro) {
		this.parceiro = parceiro;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getProduto() {
		return produto;
	}

	public void setProduto(String produto) {
		this.produto = produto;
	}

	public String getFrota() {
		return frota;
	}

	public void setFrota(String frota) {
		this.frota = frota;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public Date getDataInicial() {
		return dataInicial;
	}

	public void setDataInicial(Date dataInicial) {
		this.dataInicial = dataInicial;
	}

	public Date getUltimaVisita() {
		return ultimaVisita;
	}

	public void setUltimaVisita(Date ultimaVisita) {
		this.ultimaVisita = ultimaVisita;
	}

	public Long getTotalVisitas() {
		return totalVisitas;
	}

	public void setTotalVisitas(Long totalVisitas) {
		this.totalVisitas = totalVisitas;
	}

	@Override
	public IPrimaryKey toEntity() {
		// A new entity is created on every call, so each caller gets its own HomologacaoProduto.
		return toEntity(new HomologacaoProduto());
	}

	/**
	 * A listing row carries only the homologação's id into the entity.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// getId() is the inherited grid key, so the entity's key follows the grid row's id.
		entity.setPK(getId());
		return entity;
	}

}
