/*
 * Converts Tipologia records in both directions. The entity constructor fills codigo, descricao
 * and idnAtivo from a Tipologia, and toEntity writes them back together with the key.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipologiaTO extends ASlickGridKey {

	private String codigo;
	private String descricao;
	private byte idnAtivo;

	public TipologiaTO() {
		
	}

	/**
	 * Marks the row persisted only when the entity's key is non-zero. For example, PK 15 sets the
	 * flag, while PK 0 leaves it untouched. An argument that is not a Tipologia fails the cast
	 * with ClassCastException.
	 */
	public TipologiaTO(IPrimaryKey entity) {
		Tipologia tp = (Tipologia) entity;
		setId(tp.getPK());
		if(entity.getPK() != 0L) {
			setIdnPersistido(true);
		}
		this.codigo = tp.getCodigo();
		this.descricao = tp.getDescricao();
		this.idnAtivo = tp.getIdnAtivo();
	}

	@Override
	public Tipologia toEntity() {
		return  toEntity(new Tipologia());
	}

	/**
	 * Mutates the given Tipologia in place, so the caller's instance comes back with the key and
	 * all three fields replaced, null codigo or descricao included.
	 */
	@Override
	public Tipologia toEntity(IPrimaryKey entity) {
		Tipologia tp = (Tipologia) entity;
		tp.setPK(getId());
		tp.setCodigo(codigo);
		tp.setDescricao(descricao);
		tp.setIdnAtivo(getIdnAtivo());

		return tp;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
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
