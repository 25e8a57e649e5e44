/*
 * Grid-row transfer object for a packaging record that converts to and from the Embalagem entity.
 * The unit of measure travels as a combo of id and description. The primary key and the persisted
 * flag live in the ASlickGridKey base.
 */
package com.dorrotec.sim3g.modulo.produto.api.embalagem;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class EmbalagemTO extends ASlickGridKey {

	private String codigo;
	private String descricao;
	private String sigla;
	private ComboTO unidadeMedida;
	private byte idnAtivo;

	public EmbalagemTO() {
	}

	/**
	 * Throws ClassCastException unless the key object is an Embalagem. A copy made here is marked
	 * as already persisted, unlike one from the no-argument constructor.
	 */
	public EmbalagemTO(IPrimaryKey IPK) {
		Embalagem emb = (Embalagem) IPK;
		this.codigo = emb.getCodigo();
		this.descricao = emb.getDescricao();
		this.sigla = emb.getSglEmbalagem();
		if (emb.getUnidadeMedida() != null) {
			this.unidadeMedida = new ComboTO(emb.getUnidadeMedida().getIdUnidadeMedida(), emb.getUnidadeMedida().getDescricao());
		}
		this.idnAtivo = emb.getIdnAtivo();
		setId(emb.getPK());
		setIdnPersistido(true);
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Embalagem());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Overwrites the fields of the given entity. When unidadeMedida is null, the entity's
		// existing unit is left as it was, not cleared. Only the unit id is set on a fresh
		// UnidadeMedida, so its description stays empty.
		Embalagem i = (Embalagem) entity;
		i.setCodigo(this.codigo);
		i.setDescricao(this.descricao);
		i.setSglEmbalagem(this.sigla);
		if (this.unidadeMedida != null) {
			UnidadeMedida um = new UnidadeMedida();
			um.setIdUnidadeMedida(unidadeMedida.getIdLong());
			i.setUnidadeMedida(um);
		}
		i.setIdnAtivo(this.idnAtivo);
		i.setPK(getId());
		return i;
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

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public ComboTO getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(ComboTO unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
}
