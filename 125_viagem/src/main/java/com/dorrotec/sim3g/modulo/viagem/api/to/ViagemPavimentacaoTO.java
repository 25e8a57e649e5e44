/*
 * Grid row for a pavement type that copies its grid id, descricao and idnAtivo onto a
 * TipoPavimentacao entity through the one-argument toEntity; the no-argument form passes in a new
 * TipoPavimentacao.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ViagemPavimentacaoTO extends ASlickGridKey {

	private String descricao;
	private byte idnAtivo;
	
	@Override
	public TipoPavimentacao toEntity() { return toEntity(new TipoPavimentacao()); }
	
	@Override
	public TipoPavimentacao toEntity(IPrimaryKey entity) {
		TipoPavimentacao tp = (TipoPavimentacao) entity;
		tp.setPK(getId());
		tp.setDescricao(descricao);
		tp.setIdnAtivo(getIdnAtivo());
		return tp;
	}
	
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

}
