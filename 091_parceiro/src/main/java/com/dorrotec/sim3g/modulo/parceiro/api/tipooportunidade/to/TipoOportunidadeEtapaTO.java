/*
 * A slick-grid row for one Etapa linked to a TipoOportunidade, turned into a TipoOportunidadeEtapa
 * entity by toEntity. The inherited id names the Etapa, idTipoOportunidadeEtapa keys the link row
 * itself, and idTipoOportunidade keys its parent.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class TipoOportunidadeEtapaTO extends ASlickGridKey {

	private String descricao;

	private byte idnAtivo;

	/**
	 * The position of the Etapa within its TipoOportunidade, which toEntity copies to the entity.
	 */
	private long ordem;

	private long idTipoOportunidade;

	private long idTipoOportunidadeEtapa;

	/**
	 * toEntity never reads this combo value.
	 */
	private ComboTO etapa;

	private String cor;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public long getIdTipoOportunidade() {
		return idTipoOportunidade;
	}

	public void setIdTipoOportunidade(long idTipoOportunidade) {
		this.idTipoOportunidade = idTipoOportunidade;
	}

	
	public long getIdTipoOportunidadeEtapa() {
		return idTipoOportunidadeEtapa;
	}

	public void setIdTipoOportunidadeEtapa(long idOportunidadeEtapa) {
		this.idTipoOportunidadeEtapa = idOportunidadeEtapa;
	}

	public ComboTO getEtapa() {
		return etapa;
	}

	public void setEtapa(ComboTO etapa) {
		this.etapa = etapa;
	}

	
	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	@Override
	public IPrimaryKey toEntity() {
		return this
				.toEntity(new TipoOportunidadeEtapa());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		TipoOportunidadeEtapa ent = (TipoOportunidadeEtapa) entity;

		ent.setPK(this.getIdTipoOportunidadeEtapa());
		ent.setCor(this.getCor());
		// Etapa and TipoOportunidade are new objects that hold only a PK, so they refer by key.
		// For example, getId() 5 and idTipoOportunidade 2 give Etapa PK 5 and TipoOportunidade PK
		// 2.
		Etapa etapa = new Etapa();
		etapa.setPK(this.getId());
		
		TipoOportunidade to = new TipoOportunidade();
		to.setPK(getIdTipoOportunidade());

		ent.setEtapa(etapa);
		ent.setTipoOportunidade(to);

		ent.setOrdem(this.getOrdem());
		
		return ent;
	}

}
