package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Grid row that links a season to a crop and turns itself into a SafraCultura entity for saving.
 * The grid key's id stands for the crop, while idSafra and idSafraCultura hold the season and link
 * keys.
 */
public class SafraCulturaTO extends ASlickGridKey {

	/**
	 * This combo is not read by toEntity; the crop key written to the entity comes from getId()
	 * instead.
	 */
	private ComboTO	cultura;

	private String	descricao;

	private byte	idnAtivo;

	private long	idSafra,
					idSafraCultura;

	public String	getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte	getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long	getIdSafra() {
		return idSafra;
	}

	public void setIdSafra(long idSafra) {
		this.idSafra = idSafra;
	}

	public long	getIdSafraCultura() {
		return idSafraCultura;
	}

	public void setIdSafraCultura(long idSafraCultura) {
		this.idSafraCultura = idSafraCultura;
	}

	public ComboTO	getCultura() {
		return cultura;
	}

	public void setCultura(ComboTO cultura) {
		this.cultura = cultura;
	}

	@Override
	public IPrimaryKey toEntity() {
		// Starts from a new SafraCultura, so the entity carries only the keys set below.
		return toEntity(new SafraCultura());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The cast fails with ClassCastException if any other IPrimaryKey type is passed.
		SafraCultura ent = (SafraCultura) entity;
		ent.setPK(getIdSafraCultura());
		Cultura cultura = new Cultura();
		// The crop reference only gets its key set; descricao and idnAtivo are not copied to the
		// entity.
		cultura.setPK(getId());
		Safra sa = new Safra();
		sa.setPK(getIdSafra());
		ent.setCultura(cultura);
		ent.setSafra(sa);
		return ent;
	}

}
