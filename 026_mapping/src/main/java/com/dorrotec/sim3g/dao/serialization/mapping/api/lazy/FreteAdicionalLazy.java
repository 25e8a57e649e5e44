/*
 * A FreteAdicional subclass that postpones loading its own state until first needed and fetches
 * its four referenced entities on demand from stored ids, while recording whether any setter
 * changed a value. Callers install an ILazyLoader and an ILazyFieldLoader, and may seed bare
 * reference ids through the long overloads. The reference getters pass the cached entity and its
 * id to the field loader and store the result through the superclass setter. Setters raise
 * modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.FreteAdicional;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.math.BigDecimal;

public class FreteAdicionalLazy extends FreteAdicional implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Consumed by lazyLoad and nulled afterwards, so each installed loader runs at most once.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * The four reference getters call this without a null check, so it must be set before any of
	 * them runs.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Fallback key used only while no TipoFreteAdicional entity is cached; the other three id
	 * fields play the same role for their references.
	 */
	private long idTipoFreteAdicional;
	private long idCidadeDestino;
	private long idUnidadeFedDestino;
	private long idLocalFilial;
	/**
	 * Dirty flag raised by setters on a real change; only setModificado lowers it again.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		// If load throws, the loader is not cleared, so the next call retries.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdFreteAdicional(long val) {
		lazyLoad();
		// Equal values leave modificado untouched, e.g. setting 5 when the id is already 5.
		if (!TypeComparator.iguais(super.getIdFreteAdicional(), val)) {
			super.setIdFreteAdicional(val);
			modificado = true;
		}
	}

	@Override
	public void setPercentual(java.math.BigDecimal val) {
		// Unlike the id, ERP code and version setters, the amount setters do not trigger lazyLoad
		// before comparing.
		if (!TypeComparator.iguais(super.getPercentual(), val)) {
			super.setPercentual(val);
			modificado = true;
		}
	}

	@Override
	public void setValor(java.math.BigDecimal val) {
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	@Override
	public void setValorMaximo(java.math.BigDecimal val) {
		if (!TypeComparator.iguais(super.getValorMaximo(), val)) {
			super.setValorMaximo(val);
			modificado = true;
		}
	}

	@Override
	public void setValorMinimo(java.math.BigDecimal val) {
		if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
			super.setValorMinimo(val);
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

	@Override
	public void setTipoFreteAdicional(TipoFreteAdicional val) {
		lazyLoad();
		// The comparison also receives the stored id, since the superclass may hold null while
		// only idTipoFreteAdicional is known.
		if (!TypeComparator.iguais(super.getTipoFreteAdicional(), val,
				idTipoFreteAdicional)) {
			super.setTipoFreteAdicional(val);
			// Clearing the id on null keeps getIdTipoFreteAdicional from returning a stale key; a
			// non-null value keeps the old id, but the id getter then reads the entity's PK
			// instead.
			if (val == null) {
				idTipoFreteAdicional = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Only records the key: it neither loads, marks modificado, nor replaces an already cached
	 * entity.
	 */
	public void setTipoFreteAdicional(long idTipoFreteAdicional) {
		this.idTipoFreteAdicional = idTipoFreteAdicional;
	}

	@Override
	public void setCidadeDestino(Cidade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCidadeDestino(), val, idCidadeDestino)) {
			super.setCidadeDestino(val);
			if (val == null) {
				idCidadeDestino = 0;
			}
			modificado = true;
		}
	}

	public void setCidadeDestino(long idCidadeDestino) {
		this.idCidadeDestino = idCidadeDestino;
	}

	@Override
	public void setUnidadeFedDestino(UnidadeFederativa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeFedDestino(), val, idUnidadeFedDestino)) {
			super.setUnidadeFedDestino(val);
			if (val == null) {
				idUnidadeFedDestino = 0;
			}
			modificado = true;
		}
	}

	public void setUnidadeFedDestino(long idUnidadeFedDestino) {
		this.idUnidadeFedDestino = idUnidadeFedDestino;
	}

	@Override
	public void setLocalFilial(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null) {
				idLocalFilial = 0;
			}
			modificado = true;
		}
	}

	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	/**
	 * Example: no cached entity and id 7 gives 7; a cached entity with PK 12 gives 12 whatever the
	 * stored id is.
	 */
	public long getIdTipoFreteAdicional() {
		lazyLoad();
		TipoFreteAdicional entity = super.getTipoFreteAdicional();
		return (entity == null ? idTipoFreteAdicional : entity.getPK());
	}

	public long getIdCidadeDestino() {
		lazyLoad();
		Cidade entity = super.getCidadeDestino();
		return (entity == null ? idCidadeDestino : entity.getPK());
	}

	public long getIdUnidadeFedDestino() {
		lazyLoad();
		UnidadeFederativa entity = super.getUnidadeFedDestino();
		return (entity == null ? idUnidadeFedDestino : entity.getPK());
	}

	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		return (entity == null ? idLocalFilial : entity.getPK());
	}

	@Override
	public TipoFreteAdicional getTipoFreteAdicional() {
		lazyLoad();
		// The cached entity and the stored id both go to the field loader.
		TipoFreteAdicional field = super.getTipoFreteAdicional();
		field = (TipoFreteAdicional) lfl.loadLazyField(field,
				idTipoFreteAdicional, TipoFreteAdicional.class);
		// Caching through the superclass setter bypasses the overridden setter, so loading never
		// sets modificado.
		super.setTipoFreteAdicional(field);
		return field;
	}

	@Override
	public Cidade getCidadeDestino() {
		lazyLoad();
		Cidade field = super.getCidadeDestino();
		field = (Cidade) lfl.loadLazyField(field, idCidadeDestino,
				Cidade.class);
		super.setCidadeDestino(field);
		return field;
	}

	@Override
	public UnidadeFederativa getUnidadeFedDestino() {
		lazyLoad();
		UnidadeFederativa field = super.getUnidadeFedDestino();
		field = (UnidadeFederativa) lfl.loadLazyField(field,
				idUnidadeFedDestino, UnidadeFederativa.class);
		super.setUnidadeFedDestino(field);
		return field;
	}

	@Override
	public Local getLocalFilial() {
		lazyLoad();
		Local field = super.getLocalFilial();
		field = (Local) lfl.loadLazyField(field, idLocalFilial,
				Local.class);
		super.setLocalFilial(field);
		return field;
	}

	/**
	 * Plain delegations: unlike the reference getters, these read without calling lazyLoad.
	 */
	@Override
	public BigDecimal getPercentual() {
		return super.getPercentual();
	}
	
	@Override
	public BigDecimal getValor() {
		return super.getValor();
	}
	
	@Override
	public BigDecimal getValorMaximo() {
		return super.getValorMaximo();
	}
	
	@Override
	public BigDecimal getValorMinimo() {
		return super.getValorMinimo();
	}

}
