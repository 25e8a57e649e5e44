/*
 * Grid row for a Cultura, built from an entity by the constructor and turned back into one by
 * toEntity. Each unit-of-measure link becomes an id/description combo one way, and a bare
 * UnidadeMedida holding only its key the other way. Rows built from an entity are flagged as
 * persisted and take the entity's key as their grid id.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class CulturaTO extends ASlickGridKey {
	private String descricao;

	private ComboTO sglClassificacaoCultura;

	private ComboTO unidadeMedida;
	private ComboTO unidadeMedidaArea;
	private ComboTO unidadeMedidaEspacamento;
	private ComboTO unidadeMedidaSemeadura;

	/**
	 * Flag bytes copied to and from the entity unchanged.
	 */
	private byte idnAtivo;
	private byte idnPadrao;

	/**
	 * iPK must be a Cultura, or the cast throws ClassCastException. Null units and an empty
	 * classification leave their combos null.
	 */
	public CulturaTO(IPrimaryKey iPK) {
		Cultura cultura = (Cultura) iPK;
		descricao = cultura.getDescricao();
		setIdnAtivo(cultura.getIdnAtivo());
		idnPadrao = cultura.getIdnPadrao();

		UnidadeMedida um = cultura.getUnidadeMedida();
		if (um != null)
			unidadeMedida = new ComboTO(um.getPK(), um.getDescricao());

		UnidadeMedida uma = cultura.getUnidadeMedidaArea();
		if (uma != null)
			unidadeMedidaArea = new ComboTO(uma.getPK(), uma.getDescricao());

		UnidadeMedida ume = cultura.getUnidadeMedidaEspacamento();
		if (ume != null)
			unidadeMedidaEspacamento = new ComboTO(ume.getPK(), ume.getDescricao());

		UnidadeMedida ums = cultura.getUnidadeMedidaSemeadura();
		if (ums != null)
			unidadeMedidaSemeadura = new ComboTO(ums.getPK(), ums.getDescricao());

		// The classification code serves as the combo id, with no description.
		if (!StringUtil.isEmpty(cultura.getSglClassificacaoCultura()))
			sglClassificacaoCultura = new ComboTO(cultura.getSglClassificacaoCultura(), null);

		setId(cultura.getPK());
		setIdnPersistido(true);
	}

	public CulturaTO() {
	}

	/**
	 * Writes this row's values into the given entity and returns that same entity. A null unit
	 * combo leaves that unit on the entity as it was, but the description, the active and default
	 * flags and the key are always overwritten.
	 */
	@Override
	public Cultura toEntity(IPrimaryKey entity) {
		Cultura c = (Cultura) entity;

		if (unidadeMedida != null) {
			// Only the key is set, so the referenced unit is not loaded here.
			UnidadeMedida um = new UnidadeMedida();
			um.setPK(getUnidadeMedida().getIdLong());
			c.setUnidadeMedida(um);
		}
		
		if (unidadeMedidaArea != null) {
			UnidadeMedida um = new UnidadeMedida();
			um.setPK(getUnidadeMedidaArea().getIdLong());
			c.setUnidadeMedidaArea(um);
		}

		if (unidadeMedidaEspacamento != null) {
			UnidadeMedida um = new UnidadeMedida();
			um.setPK(getUnidadeMedidaEspacamento().getIdLong());
			c.setUnidadeMedidaEspacamento(um);
		}

		if (unidadeMedidaSemeadura != null) {
			UnidadeMedida um = new UnidadeMedida();
			um.setPK(getUnidadeMedidaSemeadura().getIdLong());
			c.setUnidadeMedidaSemeadura(um);
		}

		c.setDescricao(descricao);
		// A null classification combo leaves the entity's existing classification untouched.
		if (sglClassificacaoCultura != null)
			c.setSglClassificacaoCultura(sglClassificacaoCultura.getId());
		c.setIdnAtivo(getIdnAtivo());
		c.setIdnPadrao(idnPadrao);
		c.setPK(getId());

		return c;
	}

	/**
	 * Applies the same mapping to a freshly created Cultura.
	 */
	@Override
	public Cultura toEntity() {
		return toEntity(new Cultura());
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public ComboTO getSglClassificacaoCultura() {
		return sglClassificacaoCultura;
	}

	public void setSglClassificacaoCultura(ComboTO sglClassificacaoCultura) {
		this.sglClassificacaoCultura = sglClassificacaoCultura;
	}

	public ComboTO getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(ComboTO unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public ComboTO getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	public void setUnidadeMedidaArea(ComboTO unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}

	public ComboTO getUnidadeMedidaEspacamento() {
		return unidadeMedidaEspacamento;
	}

	public void setUnidadeMedidaEspacamento(ComboTO unidadeMedidaEspacamento) {
		this.unidadeMedidaEspacamento = unidadeMedidaEspacamento;
	}

	public ComboTO getUnidadeMedidaSemeadura() {
		return unidadeMedidaSemeadura;
	}

	public void setUnidadeMedidaSemeadura(ComboTO unidadeMedidaSemeadura) {
		this.unidadeMedidaSemeadura = unidadeMedidaSemeadura;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

}
