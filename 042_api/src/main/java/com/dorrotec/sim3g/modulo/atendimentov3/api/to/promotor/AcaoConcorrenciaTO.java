/*
 * Converts a competitor-action record to and from its grid row, carrying description, active flag
 * and order, with the grid key used as the entity's key.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class AcaoConcorrenciaTO extends ASlickGridKey {

	private String descricao;
	private byte idnAtivo;
	private long ordem;
	
	/**
	 * Casts to AcaoConcorrencia, throwing ClassCastException for any other entity, copies its
	 * fields and flags the row as persisted through setIdnPersistido(true).
	 */
	public AcaoConcorrenciaTO(IPrimaryKey iPK) {
		AcaoConcorrencia acao = (AcaoConcorrencia) iPK;
		
		descricao = acao.getDescricao();
		idnAtivo = acao.getIdnAtivo();
		ordem = acao.getOrdem();
		this.setId(acao.getPK());
		this.setIdnPersistido(true);
	}
	
	public AcaoConcorrenciaTO() {}

	@Override
	public IPrimaryKey toEntity() {		
		return toEntity(new AcaoConcorrencia()); 
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Every field, including the key taken from getId, overwrites the target entity's value.
		AcaoConcorrencia acao = (AcaoConcorrencia)entity;
		acao.setDescricao(descricao);
		acao.setIdnAtivo(idnAtivo);
		acao.setPK(this.getId());
		acao.setOrdem(ordem);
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
