/*
 * Represents one pick-list row pairing a module with an environment, and turns it into a
 * ModuloAmbiente entity. Callers fill the ids, description and active flag through the setters,
 * then call toEntity. That copies the values into the entity and attaches Modulo and WsAmbiente
 * references that carry only a primary key, or null when the id is zero. compareTo sorts rows by
 * descricao in descending order.
 */
package com.dorrotec.sim3g.modulo.tutorial.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ModuloAmbientePickListTO extends ASlickGridKey implements Comparable<ModuloAmbientePickListTO> {
	
	private long idModulo;
	
	private long idModuloAmbiente;
	
	private long idEntidade;
	
	private String descricao;
	
	private byte idnAtivo;

	public long getIdModulo() {
		return idModulo;
	}

	public void setIdModulo(long idModulo) {
		this.idModulo = idModulo;
	}

	public long getIdEntidade() {
		return idEntidade;
	}

	public void setIdEntidade(long idEntidade) {
		this.idEntidade = idEntidade;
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

	@Override
	public int compareTo(ModuloAmbientePickListTO o) {
		return o.getDescricao().compareTo(this.getDescricao());
	}

	public long getIdModuloAmbiente() {
		return idModuloAmbiente;
	}

	public void setIdModuloAmbiente(long idModuloAmbiente) {
		this.idModuloAmbiente = idModuloAmbiente;
	}
	
	public IPrimaryKey toEntity() { return this.toEntity(new ModuloAmbiente()); }

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		ModuloAmbiente ma = (ModuloAmbiente)entity;		
		
		ma.setIdModuloAmbiente(this.getIdModuloAmbiente());
		
		ma.setModulo(this.getModulo());
		
		ma.setWsAmbiente(this.getWsAmbiente());
		
		ma.setIdnAtivo(this.getIdnAtivo());
		
		return ma;
	}
	
	/**
	 * An idEntidade of 0 means no environment and yields null; idEntidade 5 yields a WsAmbiente
	 * whose PK is 5.
	 */
	private WsAmbiente getWsAmbiente(){
		WsAmbiente wsAmbiente = null;		
		if (this.getIdEntidade()  != 0){
			wsAmbiente = new WsAmbiente();
			wsAmbiente.setPK(this.getIdEntidade());
		}
		return wsAmbiente;
		
	}
	
	/**
	 * Same rule as for the environment: idModulo 0 leaves the module null, so the entity gets no
	 * module reference.
	 */
	private Modulo getModulo(){
		Modulo modulo = null;		
		if (this.getIdModulo() != 0){
			modulo = new Modulo();
			modulo.setPK(this.getIdModulo());
		}		
		return modulo;
		
	}

}
