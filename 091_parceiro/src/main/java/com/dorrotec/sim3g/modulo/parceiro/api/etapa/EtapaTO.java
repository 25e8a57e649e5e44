/*
 * Maps an etapa between grid rows and the Etapa entity, carrying a description, an active flag and
 * a numeric position used for ordering.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.etapa;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class EtapaTO extends ASlickGridKey{

	private String descricao;
	private byte idnAtivo;
	private long ordem;
	
	public EtapaTO(){}
	
	/**
	 * Copies the description, active flag and ordem from an Etapa. The argument must be an Etapa,
	 * or the cast throws ClassCastException.
	 */
	public EtapaTO(IPrimaryKey ipk){
		Etapa et = (Etapa)ipk;
		descricao = et.getDescricao();
		idnAtivo = et.getIdnAtivo();
		ordem = et.getOrdem();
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
	
	public long getOrdem() {
		return ordem;
	}
	
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Etapa());	
	}

	/**
	 * Writes the grid key both as the primary key and as idEtapa, so the two match on the returned
	 * entity. The cast needs an Etapa.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		Etapa e = (Etapa)entity;
		e.setDescricao(this.descricao);
		e.setIdnAtivo(idnAtivo);
		e.setOrdem(this.ordem);
		e.setPK(this.getId());
		e.setIdEtapa(getId());
		return e;
	}
}
