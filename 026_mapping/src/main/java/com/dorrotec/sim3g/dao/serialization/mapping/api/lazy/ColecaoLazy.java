/*
 * Wraps the Colecao entity so its data is fetched only on first use: every overridden getter and
 * setter first calls lazyLoad, which hands the object to the configured ILazyLoader once and then
 * drops it. Setters write through to the superclass only when TypeComparator.iguais reports that
 * the stored and new values differ, and only then raise the modificado flag, so callers can tell
 * whether a loaded object was actually changed. setLazyLoader must be called before the first
 * access for the deferred load to happen; without a loader the object acts as a plain Colecao.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Colecao;

import java.util.Date;

public class ColecaoLazy extends Colecao implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Pending loader; while it is non-null, the next accessor call runs it, and lazyLoad sets it
	 * to null after use.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag that setters raise on a real change; it stays true until setModificado clears it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so it runs once per successful load; if load
	 * throws, the field stays set and the next accessor tries again.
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
	
	@Override
	public void setIdColecao(long val) {
		// Loading first makes the comparison run against loaded data rather than the superclass
		// defaults, so a value equal to the loaded one does not count as a change.
		lazyLoad();
		if ( !TypeComparator.iguais(super.getIdColecao(), val) ) {
			super.setIdColecao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getDescricao(), val) ) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setSglColecao(String val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getSglColecao(), val) ) {
			super.setSglColecao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getIdnAtivo(), val) ) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}
	@Override
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getIdnExportadoERP(), val) ) {
			super.setIdnExportadoERP(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDataInicioVigencia(Date val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getDataInicioVigencia(), val) ) {
			super.setDataInicioVigencia(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDataFimVigencia(Date val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getDataFimVigencia(), val) ) {
			super.setDataFimVigencia(val);
			this.modificado = true;
		}
	}
	@Override
	public void setCodigo(String val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getCodigo(), val) ) {
			super.setCodigo(val);
			this.modificado = true;
		}
	}
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getCodigoERP(), val) ) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getWsVersao(), val) ) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	@Override
	public String getSglColecao() {
		lazyLoad();
		return super.getSglColecao();
	}
	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
	@Override
	public byte getIdnExportadoERP() {
		lazyLoad();
		return super.getIdnExportadoERP();
	}
	@Override
	public Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}
	@Override
	public Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}
	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

}
