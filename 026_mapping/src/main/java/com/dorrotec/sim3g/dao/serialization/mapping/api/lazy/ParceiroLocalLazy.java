/*
 * Wraps a ParceiroLocal so its state is filled in on first access and each real change is
 * recorded. The overridden getters and the value setters first call lazyLoad, which runs the
 * ILazyLoader once. The setters compare the old and new values through TypeComparator and raise
 * modificado only when the values differ. The Parceiro and Local links are held either as objects
 * in the superclass or as bare ids in this class, and their getters give both to the
 * ILazyFieldLoader to get the object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;

public class ParceiroLocalLazy extends ParceiroLocal implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	private long idParceiro;
	private long idLocal;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so later calls do nothing; if load throws,
	 * the loader stays set and the next access tries again.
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
	 * If the value is unchanged, modificado keeps its current state, so setting the same value
	 * does not mark the row dirty.
	 */
	public void setIdParceiroLocal(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdParceiroLocal(), val)) {
			super.setIdParceiroLocal(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the id, without loading or raising modificado, so getParceiro can resolve the
	 * entity later.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		// The held id is part of the comparison. Clearing the link with null also zeroes the id,
		// so getIdParceiro then returns 0 rather than the old id.
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				idParceiro = 0L;
			}
			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null) {
				idLocal = 0L;
			}
			modificado = true;
		}
	}

	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val);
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
	 * Uses the linked object's key when there is one. For example, after setParceiro(42L) with no
	 * object loaded, this returns 42.
	 */
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}
	
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}
	
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro val;

		val = super.getParceiro();
		// lfl must be set before this runs. The result is written back through super.setParceiro,
		// which skips the override here, so resolving the link never raises modificado.
		val = (Parceiro)lfl.loadLazyField(val, idParceiro, Parceiro.class);
		super.setParceiro(val);
		
		return val;
	}
	
	public Local getLocal() {
		lazyLoad();
		Local val;

		val = super.getLocal();
		val = (Local)lfl.loadLazyField(val, idLocal, Local.class);
		super.setLocal(val);
		
		return val;
	}
	
	public byte getIdnExportadoERP(){
		lazyLoad();
		return super.getIdnExportadoERP();
	}
	
	public String getCodigoERP(){
		lazyLoad();
		return super.getCodigoERP();
	}
}
