/*
 * Keeps a WsPontoGpsCidades whose fields are filled by an ILazyLoader on first access, and records
 * whether any field has changed. Every setter loads first, compares the new value with
 * TypeComparator.iguais, and writes it and sets modificado only when the comparator reports a
 * difference. The getters overridden here load first: uf, descricao, codigo, ordemPonto and
 * descricaoSemAcento. Reads of tamanhoArea, latitude and longitude come from the superclass as it
 * stands.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsPontoGpsCidades;

import java.math.BigDecimal;

public class WsPontoGpsCidadesLazy extends WsPontoGpsCidades implements ILazy {
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Starts false and becomes true only when a setter changes a value; setModificado is the way
	 * to reset it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		// Clearing the loader after the call limits loading to one run; if load throws, the loader
		// remains and the next access retries.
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

	// Campos do Objeto

	public void setIdWsPontoGpsCidades(long val) {
		// Loading comes before the comparison, so the id is checked against the loaded value.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsPontoGpsCidades(), val)) {
			super.setIdWsPontoGpsCidades(val);
			this.modificado = true;
		}
	}

	public void setUf(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUf(), val)) {
			super.setUf(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setTamanhoArea(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTamanhoArea(), val)) {
			super.setTamanhoArea(val);
			this.modificado = true;
		}
	}

	public void setCodigo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			this.modificado = true;
		}
	}

	public void setOrdemPonto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdemPonto(), val)) {
			super.setOrdemPonto(val);
			this.modificado = true;
		}
	}

	/**
	 * Coordinates are BigDecimal, and the comparator decides whether a new value counts as a
	 * change.
	 */
	public void setLatitude(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLatitude(), val)) {
			super.setLatitude(val);
			this.modificado = true;
		}
	}

	public void setLongitude(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLongitude(), val)) {
			super.setLongitude(val);
			this.modificado = true;
		}
	}

	/**
	 * Kept as its own field beside descricao; each has its own setter and is compared separately.
	 */
	public void setDescricaoSemAcento(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricaoSemAcento(), val)) {
			super.setDescricaoSemAcento(val);
			this.modificado = true;
		}
	}

	public String getUf() {
		lazyLoad();
		return super.getUf();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	/**
	 * Returns the primitive long after loading, so the result is never null.
	 */
	public long getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	public long getOrdemPonto() {
		lazyLoad();
		return super.getOrdemPonto();
	}

	public String getDescricaoSemAcento() {
		lazyLoad();
		return super.getDescricaoSemAcento();
	}

}
