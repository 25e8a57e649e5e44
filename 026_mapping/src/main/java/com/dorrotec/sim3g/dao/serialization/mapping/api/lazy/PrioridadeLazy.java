/*
 * Wraps Prioridade so its fields load on first access through a one-shot ILazyLoader, and its
 * TipoImpacto and TipoUrgencia links are resolved on demand by an ILazyFieldLoader from stored raw
 * ids. Every overridden setter triggers the load, then writes and sets modificado only when
 * TypeComparator reports a change. The getId methods return the linked object's key when one is
 * set and the raw id otherwise. The object getters pass the current reference and raw id to the
 * field loader and store the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.Prioridade;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

public class PrioridadeLazy extends Prioridade implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Raw foreign keys for the two links, used while the object reference is null. Setting a null
	 * object resets them to 0.
	 */
	private long idTipoImpacto;
	private long idTipoUrgencia;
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
	 * One-shot: the loader reference is dropped after load, so later calls do nothing.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	/**
	 * Loading before comparing means the new value is checked against real data. Setting the
	 * current value again neither writes nor flags.
	 */
	@Override
	public void setIdPrioridade(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPrioridade(), val)) {
			super.setIdPrioridade(val);
			modificado = true;
		}
	}

	@Override
	public void setPeso(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPeso(), val)) {
			super.setPeso(val);
			modificado = true;
		}
	}

	@Override
	public void setCor(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCor(), val)) {
			super.setCor(val);
			modificado = true;
		}
	}

	/**
	 * Only records the raw id, with no load and no dirty flag. If a TipoImpacto object is held,
	 * getIdTipoImpacto keeps returning that object's key instead.
	 */
	public void setTipoImpacto(long idTipoImpacto) {
		this.idTipoImpacto = idTipoImpacto;
	}

	/**
	 * The stored raw id takes part in the comparison. On null, the id is zeroed too, so
	 * getIdTipoImpacto then returns 0.
	 */
	@Override
	public void setTipoImpacto(TipoImpacto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoImpacto(), val, idTipoImpacto)) {
			super.setTipoImpacto(val);
			if (val == null) {
				idTipoImpacto = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public void setTipoUrgencia(long idTipoUrgencia) {
		this.idTipoUrgencia = idTipoUrgencia;
	}

	@Override
	public void setTipoUrgencia(TipoUrgencia val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoUrgencia(), val, idTipoUrgencia)) {
			super.setTipoUrgencia(val);
			if (val == null) {
				idTipoUrgencia = 0;
			}
			modificado = true;
		}
	}

	/**
	 * For example, after setTipoImpacto(3L) alone this returns 3; once a TipoImpacto with key 8 is
	 * set, it returns 8.
	 */
	public long getIdTipoImpacto() {
		lazyLoad();
		TipoImpacto entity = super.getTipoImpacto();
		return (entity == null) ? idTipoImpacto : entity.getPK();
	}

	public long getIdTipoUrgencia() {
		lazyLoad();
		TipoUrgencia entity = super.getTipoUrgencia();
		return (entity == null) ? idTipoUrgencia : entity.getPK();
	}

	/**
	 * Resolves through the field loader, then stores the result via the superclass setter so that
	 * filling in the link is not recorded as a change.
	 */
	@Override
	public TipoImpacto getTipoImpacto() {
		lazyLoad();
		TipoImpacto field = super.getTipoImpacto();
		field = (TipoImpacto) lfl.loadLazyField(field, idTipoImpacto, TipoImpacto.class);
		super.setTipoImpacto(field);
		return field;
	}

	@Override
	public TipoUrgencia getTipoUrgencia() {
		lazyLoad();
		TipoUrgencia field = super.getTipoUrgencia();
		field = (TipoUrgencia) lfl.loadLazyField(field, idTipoUrgencia, TipoUrgencia.class);
		super.setTipoUrgencia(field);
		return field;
	}

	/**
	 * Also forces the one-time load before reading.
	 */
	@Override
	public long getPeso() {
		lazyLoad();
		return super.getPeso();
	}

	@Override
	public String getCor() {
		lazyLoad();
		return super.getCor();
	}
}
