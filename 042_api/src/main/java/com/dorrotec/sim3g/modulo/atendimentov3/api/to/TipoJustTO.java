/*
 * Grid row for a justification type. toEntity() builds a new TipoJustificativa and delegates to
 * toEntity(IPrimaryKey), which copies the description, the active and default flags and the
 * inherited id onto the given entity.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoJustTO extends ASlickGridKey {
	private String descricao;
    private byte idnAtivo;
    private byte idnPadrao;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public TipoJustificativa toEntity() {
		return toEntity(new TipoJustificativa());
	}

	@Override
	public TipoJustificativa toEntity(IPrimaryKey iPrimaryKey) {
		// Needs a TipoJustificativa argument, or the cast throws ClassCastException. The argument
		// itself is filled and returned, so a caller can pass a loaded entity to update it.
		TipoJustificativa p = (TipoJustificativa) iPrimaryKey;
		p.setDescricao(this.descricao);
		p.setIdnAtivo(this.idnAtivo);
		p.setIdnPadrao(this.idnPadrao);
		p.setPK(this.getId());
		return p;
	}


}
