/*
 * Wraps a TipoProdAgrVigencia whose plain fields are filled by a one-shot ILazyLoader. Its
 * references TipoProducaoAgricola, Cultura and Safra may be held either as an object or only as an
 * id. The id fields keep the key until the matching getter resolves it through the
 * ILazyFieldLoader and stores the result. The getId methods prefer the held object's primary key.
 * Setters compare old and new values through TypeComparator.iguais and set modificado only on a
 * change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProdAgrVigencia;

public class TipoProdAgrVigenciaLazy extends TipoProdAgrVigencia implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Key of the referenced Cultura when only the id is known. getCultura uses it to resolve the
	 * object, and getIdCultura falls back to it.
	 */
	private long idCultura;
	private long idSafra;
	private long idTipoProducaoAgricola;
	private boolean modificado = false;
	public TipoProdAgrVigenciaLazy() {
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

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
		return modificado;
	}

	@Override public void setIdTipoProdAgrVigencia(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoProdAgrVigencia(), val)) {
			super.setIdTipoProdAgrVigencia(val);
			modificado = true;
		}
	}
	/**
	 * Stores only the key, without loading, comparing or touching modificado. A populating step
	 * can set the reference this way and leave the object to be resolved later by
	 * getTipoProducaoAgricola.
	 */
	public void setTipoProducaoAgricola(long idTipoProducaoAgricola) {
		this.idTipoProducaoAgricola = idTipoProducaoAgricola;
	}
	/**
	 * The stored id is passed to the comparison together with both objects. Clearing the id on
	 * null keeps getIdTipoProducaoAgricola from returning a stale key: with id 9 stored and no
	 * object, setting null makes it return 0.
	 */
	@Override public void setTipoProducaoAgricola(com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola val) {
		if (!TypeComparator.iguais(super.getTipoProducaoAgricola(), val, idTipoProducaoAgricola)) {
			super.setTipoProducaoAgricola(val);
			if (val == null) idTipoProducaoAgricola = 0;
			modificado = true;
		}
	}
	public void setCultura(long idCultura) {
		this.idCultura = idCultura;
	}
	@Override public void setCultura(com.dorrotec.sim3g.entity.api.model.agricola.Cultura val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCultura(), val, idCultura)) {
			super.setCultura(val);
			if (val == null) idCultura = 0;
			modificado = true;
		}
	}
	public void setSafra(long idSafra) {
		this.idSafra = idSafra;
	}
	@Override public void setSafra(com.dorrotec.sim3g.entity.api.model.agricola.Safra val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSafra(), val, idSafra)) {
			super.setSafra(val);
			if (val == null) idSafra = 0;
			modificado = true;
		}
	}
	@Override public void setDataInicioVigencia(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
			super.setDataInicioVigencia(val);
			modificado = true;
		}
	}
	@Override public void setDataFimVigencia(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
			super.setDataFimVigencia(val);
			modificado = true;
		}
	}
	@Override public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	@Override public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	/**
	 * Prefers the held object's primary key and falls back to the stored id. With id 4 stored and
	 * no object it returns 4; with an object whose PK is 11 it returns 11.
	 */
	public long getIdTipoProducaoAgricola() {
		com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola entity = super.getTipoProducaoAgricola();
		return entity == null ? idTipoProducaoAgricola : entity.getPK();
	}
	public long getIdCultura() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.Cultura entity = super.getCultura();
		return entity == null ? idCultura : entity.getPK();
	}
	public long getIdSafra() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.Safra entity = super.getSafra();
		return entity == null ? idSafra : entity.getPK();
	}
	@Override public com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola getTipoProducaoAgricola() {
		com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola field = super.getTipoProducaoAgricola();
		// lfl must be set before this call, or dereferencing it throws NullPointerException. The
		// resolved value is stored through the superclass setter, which skips the overridden
		// comparison, so reading never sets modificado.
		com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola field1 = (com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola) lfl.loadLazyField(field, idTipoProducaoAgricola, com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola.class);
		super.setTipoProducaoAgricola(field1);
		return field1;
	}
	@Override public com.dorrotec.sim3g.entity.api.model.agricola.Cultura getCultura() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.Cultura field = super.getCultura();
		// Resolves the same way as getTipoProducaoAgricola. It runs after lazyLoad, so the current
		// object and idCultura come from the loaded state.
		com.dorrotec.sim3g.entity.api.model.agricola.Cultura field1 = (com.dorrotec.sim3g.entity.api.model.agricola.Cultura) lfl.loadLazyField(field, idCultura, com.dorrotec.sim3g.entity.api.model.agricola.Cultura.class);
		super.setCultura(field1);
		return field1;
	}
	@Override public com.dorrotec.sim3g.entity.api.model.agricola.Safra getSafra() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.Safra field = super.getSafra();
		com.dorrotec.sim3g.entity.api.model.agricola.Safra field1 = (com.dorrotec.sim3g.entity.api.model.agricola.Safra) lfl.loadLazyField(field, idSafra, com.dorrotec.sim3g.entity.api.model.agricola.Safra.class);
		super.setSafra(field1);
		return field1;
	}
	@Override public java.util.Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}
	@Override public java.util.Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}
}
