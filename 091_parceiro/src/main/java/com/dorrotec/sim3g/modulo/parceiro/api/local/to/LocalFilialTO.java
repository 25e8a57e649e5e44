/*
 * Turns a branch-distance grid row into a LocalFilial entity that links two Local records, the
 * local itself and the branch. Each side is a Local that carries only its key.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;

public class LocalFilialTO extends ASlickGridKey {
	/**
	 * Key of the link record itself. It is separate from getId(), which supplies the branch Local
	 * in toEntity.
	 */
	private long idLocalFilial;
	private String descricao;
	private BigDecimal distanciaFilial;
	private byte idnAtivo;
	private long idLocal;
	
	public long getIdLocalFilial() {
		return idLocalFilial;
	}
	public void setIdLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public BigDecimal getDistanciaFilial() {
		return distanciaFilial;
	}
	public void setDistanciaFilial(BigDecimal distanciaFilial) {
		this.distanciaFilial = distanciaFilial;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public long getIdLocal() {
		return idLocal;
	}
	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new LocalFilial());
	}
	
	/**
	 * Three keys meet here: idLocalFilial becomes the LocalFilial key, idLocal the local side, and
	 * getId() the branch side. Of the remaining fields only distanciaFilial is copied; descricao
	 * and idnAtivo stay in the row.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		LocalFilial lf=(LocalFilial)entity;
		lf.setPK(this.idLocalFilial);
		Local local = new Local();
		local.setPK(idLocal);
		Local filial = new Local();
		filial.setPK(this.getId());
		lf.setDistanciaFilial(this.getDistanciaFilial());
		lf.setLocal(local);
		lf.setFilial(filial);
		return lf;
	}
	

}
