/*
 * Converts a PrioridadeAcao entity to a grid row with description, active flag and order, and back
 * again. Loading from an entity marks the row as persisted and reuses the entity key as the grid
 * id. Both toEntity forms write the same four values, and the no-argument form only supplies a
 * fresh entity to the other.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class PrioridadeAcaoTO extends ASlickGridKey {
	
	private String descricao;
	private byte idnAtivo;
	private long ordem;
	
	
	public PrioridadeAcaoTO(IPrimaryKey IPK) {
		PrioridadeAcao acao = (PrioridadeAcao)IPK;
		this.descricao = acao.getDescricao();
		this.idnAtivo = acao.getIdnAtivo();
		this.ordem = acao.getOrdem();
		this.setId(acao.getPK());
		this.setIdnPersistido(true);
	}
	
	public PrioridadeAcaoTO() {}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new PrioridadeAcao());
	}

	/**
	 * Overwrites the description, active flag, order and key on the entity it is given and returns
	 * that same object. Any type other than PrioridadeAcao fails the cast with ClassCastException.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		
		PrioridadeAcao acao = (PrioridadeAcao)entity;
		acao.setDescricao(this.descricao);
		acao.setIdnAtivo(this.idnAtivo);
		acao.setPK(this.getId());
		acao.setOrdem(this.ordem);
		
		return acao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

}
