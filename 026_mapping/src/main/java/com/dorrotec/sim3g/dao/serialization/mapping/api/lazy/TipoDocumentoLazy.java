/*
 * Wraps the TipoDocumento entity so that its fields are filled on first use and its changes are
 * tracked. A loader set through setLazyLoader runs once, from lazyLoad, before most overridden
 * getters and setters touch a field. Setters write and raise the modificado flag only when the
 * value differs. The unit of measure can be held as an object or as a bare key, and
 * getUnidadeMedida resolves the object through the field loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.math.BigDecimal;
import java.util.Date;

public class TipoDocumentoLazy extends TipoDocumento implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the related UnidadeMedida when only the key is known; getIdUnidadeMedida falls back
	 * to it and getUnidadeMedida passes it to the field loader.
	 */
	private long idUnidadeMedida;
	private ILazyLoader lazyLoader;
	/**
	 * getUnidadeMedida calls this without a null check, so it must be set before that getter runs.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so later calls never reload; if load throws,
	 * the next call tries again.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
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

	public void setIdTipoDocumento(long val) {
		lazyLoad();
		// Loading first makes the comparison see stored values, and an equal value returns before
		// the flag is raised.
		if(TypeComparator.iguais(super.getIdTipoDocumento(), val)) {
			return;
		}
		super.setIdTipoDocumento(val);
		this.modificado = true;
	}

	public void setIdnAtivo(byte val) {
		if(TypeComparator.iguais(super.getIdnAtivo(), val)) {
			return;
		}
		super.setIdnAtivo(val);
		this.modificado = true;
	}

	public void setDescricao(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getDescricao(), val)) {
			return;
		}
		super.setDescricao(val);
		this.modificado = true;
	}

	public void setObservacao(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getObservacao(), val)) {
			return;
		}
		super.setObservacao(val);
		this.modificado = true;
	}

	public void setObservacaoObtencao(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getObservacaoObtencao(), val)) {
			return;
		}
		super.setObservacaoObtencao(val);
		this.modificado = true;
	}

	public void setTempoValidade(BigDecimal val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getTempoValidade(), val)) {
			return;
		}
		super.setTempoValidade(val);
		this.modificado = true;
	}

	public void setDataValidade(Date val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getDataValidade(), val)) {
			return;
		}
		super.setDataValidade(val);
		this.modificado = true;
	}

	/**
	 * Stores the key only: no load, no comparison and no change to modificado.
	 */
	public void setUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getUnidadeMedida(), val, this.idUnidadeMedida)) {
			return;
		}
		super.setUnidadeMedida(val);
		// Clearing the object also zeroes the key, so getIdUnidadeMedida then returns 0 instead of
		// an old id.
		if(val == null) {
			this.idUnidadeMedida = 0L;
		}
		this.modificado = true;
	}

	public void setSglTipoDocumento(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getSglTipoDocumento(), val)) {
			return;
		}
		super.setSglTipoDocumento(val);
		this.modificado = true;
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getCodigoERP(), val)) {
			return;
		}
		super.setCodigoERP(val);
		this.modificado = true;
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getWsVersao(), val)) {
			return;
		}
		super.setWsVersao(val);
		this.modificado = true;
	}

	public long getIdUnidadeMedida() {
		lazyLoad();
		UnidadeMedida entity = super.getUnidadeMedida();
		// Example: with key 5 and no object set, this returns 5; once an object whose PK is 7 is
		// set, it returns 7.
		return entity == null ? this.idUnidadeMedida : entity.getPK();
	}

	public UnidadeMedida getUnidadeMedida() {
		lazyLoad();
		UnidadeMedida field = super.getUnidadeMedida();
		// The result is written back through super, which skips the compare-and-mark step, so the
		// next call hands the loaded object back to the loader.
		UnidadeMedida field1 = (UnidadeMedida) this.lfl.loadLazyField(field,this.idUnidadeMedida,UnidadeMedida.class);
		super.setUnidadeMedida(field1);
		return field1;
	}

	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	public String getObservacaoObtencao() {
		lazyLoad();
		return super.getObservacaoObtencao();
	}

	public BigDecimal getTempoValidade() {
		lazyLoad();
		return super.getTempoValidade();
	}

	public Date getDataValidade() {
		lazyLoad();
		return super.getDataValidade();
	}

	public String getSglTipoDocumento() {
		lazyLoad();
		return super.getSglTipoDocumento();
	}
}
