/*
 * Wraps an OportEtapaHistorico entity so that its data, its Oportunidade and two Etapa references
 * are filled in on demand. Most overridden accessors call lazyLoad, which runs the ILazyLoader
 * once and then discards it; setData and getData use the superclass field without it. Each
 * relation can be primed with a key through its long overload and is resolved by the
 * ILazyFieldLoader when its getter runs. Setters raise modificado only when TypeComparator.iguais
 * finds a different value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.OportEtapaHistorico;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;

import java.util.Date;

public class OportEtapaHistoricoLazy extends OportEtapaHistorico implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The two Etapa keys are independent and pair with different getters, so the origin and
	 * destination keys must not be swapped.
	 */
	private long idOportunidade;
	private long idEtapaOrigem;
	private long idEtapaDestino;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * A single load per instance: the loader is dropped after load returns, or kept for a retry if
	 * it throws.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loads first so the comparison sees the loaded id. Repeating the current value leaves
	 * modificado as it was, and the setters below do the same.
	 */
	@Override
	public void setIdOportEtapaHistorico(long val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdOportEtapaHistorico(),val) ) {
			super.setIdOportEtapaHistorico(val);
			this.modificado=true;
		}
	}

	/**
	 * Compares and writes without running the one-time load first.
	 */
	@Override
	public void setData(Date val) {
		if ( ! TypeComparator.iguais(super.getData(),val) ) {
			super.setData(val);
			this.modificado=true;
		}
	}

	@Override
	public void setHora(String val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getHora(),val) ) {
			super.setHora(val);
			this.modificado=true;
		}
	}

	public void setOportunidade(long idOportunidade) {
		this.idOportunidade = idOportunidade;
	}

	@Override
	public void setOportunidade(Oportunidade val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getOportunidade(),val, this.idOportunidade) ) {
			super.setOportunidade(val);
			if (val == null) this.idOportunidade=0;
			this.modificado=true;
		}
	}

	/**
	 * Only records the key, with no load and no dirty mark.
	 */
	public void setEtapaOrigem(long idEtapaOrigem) {
		this.idEtapaOrigem = idEtapaOrigem;
	}

	/**
	 * Compares with the primed key as well, since the field may still be null. Null resets
	 * idEtapaOrigem to 0.
	 */
	@Override
	public void setEtapaOrigem(Etapa val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getEtapaOrigem(),val, this.idEtapaOrigem) ) {
			super.setEtapaOrigem(val);
			if (val == null) this.idEtapaOrigem=0;
			this.modificado=true;
		}
	}

	public void setEtapaDestino(long idEtapaDestino) {
		this.idEtapaDestino = idEtapaDestino;
	}

	@Override
	public void setEtapaDestino(Etapa val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getEtapaDestino(),val, this.idEtapaDestino) ) {
			super.setEtapaDestino(val);
			if (val == null) this.idEtapaDestino=0;
			this.modificado=true;
		}
	}

	@Override
	public void setTempoEtapa(long val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getTempoEtapa(),val) ) {
			super.setTempoEtapa(val);
			this.modificado=true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getCodigoERP(),val) ) {
			super.setCodigoERP(val);
			this.modificado=true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getWsVersao(),val) ) {
			super.setWsVersao(val);
			this.modificado=true;
		}
	}

	/**
	 * Prefers an attached entity's PK over the stored key: with key 5 and no entity it gives 5;
	 * with an entity whose PK is 8 it gives 8.
	 */
	public long getIdOportunidade() {
		lazyLoad();
		Oportunidade entity = super.getOportunidade();
		return entity == null ? this.idOportunidade : entity.getPK();
	}
	
	public long getIdEtapaOrigem() {
		lazyLoad();
		Etapa entity = super.getEtapaOrigem();
		return entity == null ? this.idEtapaOrigem : entity.getPK();
	}
	
	public long getIdEtapaDestino() {
		lazyLoad();
		Etapa entity = super.getEtapaDestino();
		return entity == null ? this.idEtapaDestino : entity.getPK();
	}
	
	@Override
	public Oportunidade getOportunidade() {
		lazyLoad();
		Oportunidade field = super.getOportunidade();
		Oportunidade fieldLoadded = (Oportunidade) this.lfl.loadLazyField(field, this.idOportunidade, Oportunidade.class);
		super.setOportunidade(fieldLoadded);
		return fieldLoadded;
	}

	/**
	 * Resolves with idEtapaOrigem and caches through super.setEtapaOrigem, which leaves modificado
	 * alone. With origin key 3 and destination key 5, the two Etapa getters fetch different rows.
	 */
	@Override
	public Etapa getEtapaOrigem() {
		lazyLoad();
		Etapa field = super.getEtapaOrigem();
		Etapa fieldLoadded = (Etapa) this.lfl.loadLazyField(field, this.idEtapaOrigem, Etapa.class);
		super.setEtapaOrigem(fieldLoadded);
		return fieldLoadded;
	}

	@Override
	public Etapa getEtapaDestino() {
		lazyLoad();
		Etapa field = super.getEtapaDestino();
		Etapa fieldLoadded = (Etapa) this.lfl.loadLazyField(field, this.idEtapaDestino, Etapa.class);
		super.setEtapaDestino(fieldLoadded);
		return fieldLoadded;
	}

	/**
	 * Returns the superclass value without triggering the load.
	 */
	@Override
	public Date getData() {
		return super.getData();
	}

	@Override
	public String getHora() {
		lazyLoad();
		return super.getHora();
	}

	@Override
	public long getTempoEtapa() {
		lazyLoad();
		return super.getTempoEtapa();
	}
}
