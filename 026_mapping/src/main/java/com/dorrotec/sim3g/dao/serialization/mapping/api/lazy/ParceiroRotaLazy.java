/*
 * Wraps a ParceiroRota so its fields are loaded on first access and real changes are tracked.
 * Before touching a field, the getters and value setters call lazyLoad, which runs the ILazyLoader
 * once and then drops it. The setters for the type string, the seven weekday longs, the delivery
 * days, the note, the ERP fields and the Parceiro and Local links each raise modificado only when
 * TypeComparator finds a difference. The Parceiro and Local links can exist only as ids held here
 * until their getters ask the ILazyFieldLoader for the entities.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;

public class ParceiroRotaLazy extends ParceiroRota implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * The bare key of the Parceiro link, used when no entity is stored. It is set by
	 * setParceiro(long) and zeroed when the link is cleared with null.
	 */
	private long idParceiro;
	private long idLocal;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Calling it twice is harmless because the loader is set to null after a successful load. A
	 * loader that throws stays set, so the next access runs load again.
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

	public void setIdParceiroRota(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdParceiroRota(), val)) {
			super.setIdParceiroRota(val);
			modificado = true;
		}
	}

	/**
	 * Runs the load first, so the comparison is against the stored value and not an unloaded
	 * default.
	 */
	public void setTipoFrequencia(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoFrequencia(), val)) {
			super.setTipoFrequencia(val);
			modificado = true;
		}
	}

	/**
	 * Each weekday setter has the same shape: load, compare, store, flag. The stored long is
	 * passed through as given, with no range check in this class.
	 */
	public void setSegundaFeira(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSegundaFeira(), val)) {
			super.setSegundaFeira(val);
			modificado = true;
		}
	}

	public void setTercaFeira(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTercaFeira(), val)) {
			super.setTercaFeira(val);
			modificado = true;
		}
	}

	public void setQuartaFeira(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuartaFeira(), val)) {
			super.setQuartaFeira(val);
			modificado = true;
		}
	}

	public void setQuintaFeira(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuintaFeira(), val)) {
			super.setQuintaFeira(val);
			modificado = true;
		}
	}

	public void setSextaFeira(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSextaFeira(), val)) {
			super.setSextaFeira(val);
			modificado = true;
		}
	}

	public void setSabado(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSabado(), val)) {
			super.setSabado(val);
			modificado = true;
		}
	}

	public void setDomingo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDomingo(), val)) {
			super.setDomingo(val);
			modificado = true;
		}
	}

	/**
	 * Both strings are passed to TypeComparator, so null is a valid value that can be compared.
	 */
	public void setDiasEntrega(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDiasEntrega(), val)) {
			super.setDiasEntrega(val);
			modificado = true;
		}
	}

	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	/**
	 * Only records the id; no load happens and modificado does not change.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		// The comparison includes the held idParceiro. On null, the id is zeroed as well, so
		// getIdParceiro then reports 0.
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

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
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

	/**
	 * Returns the entity's PK if one is stored, otherwise the raw id. For example,
	 * setParceiro(15L) and then this call gives 15 without loading any entity.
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
	
	/**
	 * Requires setLazyFieldLoader to have been called. The resolved entity is stored through
	 * super.setParceiro and not through the override above, so modificado stays as it was.
	 */
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro val;

		val = super.getParceiro();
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
	
	public String getTipoFrequencia() {
		lazyLoad();
		return super.getTipoFrequencia();
	}
	
	/**
	 * The weekday getters load before reading, so they return the loaded value and not the
	 * superclass default.
	 */
	public long getSegundaFeira() {
		lazyLoad();
		return super.getSegundaFeira();
	}
	
	public long getTercaFeira() {
		lazyLoad();
		return super.getTercaFeira();
	}
	
	public long getQuartaFeira() {
		lazyLoad();
		return super.getQuartaFeira();
	}
	
	public long getQuintaFeira() {
		lazyLoad();
		return super.getQuintaFeira();
	}
	
	public long getSextaFeira() {
		lazyLoad();
		return super.getSextaFeira();
	}
	
	public long getSabado() {
		lazyLoad();
		return super.getSabado();
	}
	
	public long getDomingo() {
		lazyLoad();
		return super.getDomingo();
	}
	
	public String getDiasEntrega() {
		lazyLoad();
		return super.getDiasEntrega();
	}
	
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}
}
