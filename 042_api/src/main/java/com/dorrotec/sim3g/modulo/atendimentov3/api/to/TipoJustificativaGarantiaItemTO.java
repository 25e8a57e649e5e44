/*
 * Grid row converted to a TipoJustificativaItem entity. toEntity() supplies a new instance, and
 * toEntity(IPrimaryKey) fills in the description, the active flag and the inherited id.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoJustificativaGarantiaItemTO extends ASlickGridKey {

	private String descricao;
	private byte idnAtivo;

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
	public IPrimaryKey toEntity() {

		return toEntity(new TipoJustificativaItem());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey iPrimaryKey) {
		// Both methods are declared to return IPrimaryKey, so callers must cast to
		// TipoJustificativaItem. An argument of any other type fails this cast.
		TipoJustificativaItem a = (TipoJustificativaItem) iPrimaryKey;

		a.setDescricao(this.descricao);
		a.setIdnAtivo(this.idnAtivo);
		a.setPK(this.getId());
		return a;
	}

}
