/*
 * Wraps a DescontoAnexo so that its data is loaded on first access and its changes are tracked.
 * Every accessor here, apart from the bookkeeping methods and the long overload, starts with
 * lazyLoad, which passes the object to the ILazyLoader once. Setters write through to the
 * superclass only when TypeComparator.iguais reports a difference, and then raise modificado. The
 * Desconto reference starts as a bare id from setDesconto(long). getDesconto turns it into an
 * object through the ILazyFieldLoader and keeps the result in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoAnexo;

public class DescontoAnexoLazy extends DescontoAnexo implements com.dorrotec.persistence.api.lazy.ILazy {

	private static final long serialVersionUID = 1L;

	private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
	private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
	private boolean modificado = false;

	
	/**
	 * Key of the related Desconto, used while no object is set and zeroed when setDesconto
	 * receives null.
	 */
	private long idDesconto;

	public DescontoAnexoLazy() {
		super();
	}

	public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Once load returns the loader is dropped, so every later call is a no-op; an exception leaves
	 * it in place for a retry.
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
		return this.modificado;
	}

	public void setIdDescontoAnexo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdDescontoAnexo(), val)) {
			super.setIdDescontoAnexo(val);
			modificado = true;
		}
	}

	/**
	 * Records only the key; it neither loads nor marks the object as modified.
	 */
	public void setDesconto(long idDesconto) {
		this.idDesconto = idDesconto;
	}

	/**
	 * Passes the stored id into the comparison as well; for a null argument it also sets
	 * idDesconto to 0, so getIdDesconto reports 0 afterwards.
	 */
	public void setDesconto(Desconto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDesconto(), val, idDesconto)) {
			super.setDesconto(val);
			if (val == null)
				this.idDesconto = 0;
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setData(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
			modificado = true;
		}
	}

	public void setHora(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHora(), val)) {
			super.setHora(val);
			modificado = true;
		}
	}

	/**
	 * Runs the load first, so the comparison sees the loaded attachment instead of the empty
	 * superclass value.
	 */
	public void setAnexo(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAnexo(), val)) {
			super.setAnexo(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Prefers the PK of a set Desconto over the stored id: id 9 with no object gives 9, an object
	 * with PK 4 gives 4.
	 */
	public long getIdDesconto() {
		lazyLoad();
		Desconto entity = super.getDesconto();
		if (entity == null)
			return idDesconto;
		else
			return entity.getPK();
	}

	/**
	 * The resolved value is stored with super.setDesconto, bypassing this class's override, so
	 * reading does not raise modificado; lfl must be set beforehand.
	 */
	@SuppressWarnings("unchecked")
	public Desconto getDesconto() {
		lazyLoad();
		Desconto field = super.getDesconto();
		field = (Desconto) lfl.loadLazyField(field, idDesconto, Desconto.class);
		super.setDesconto(field);
		return field;
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public java.util.Date getData() {
		lazyLoad();
		return super.getData();
	}

	public String getHora() {
		lazyLoad();
		return super.getHora();
	}

	public byte[] getAnexo() {
		lazyLoad();
		return super.getAnexo();
	}

	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}

}
