/*
 * Extends ProjetoAgrArFinanciada so that its stored state is loaded on first access and so that it
 * tracks whether setters changed anything. Each value setter and getter calls lazyLoad, which runs
 * the ILazyLoader once and then discards it. The ProjetoAgricolaArea, banco (a Parceiro) and
 * agencia (a Local) references can be set as bare keys through the long overloads. Their entity
 * getters then resolve those keys through the ILazyFieldLoader and cache the entity in the
 * superclass. Setters raise modificado only when TypeComparator reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;

public class ProjetoAgrArFinanciadaLazy extends ProjetoAgrArFinanciada implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Non-null until the first lazyLoad; its presence means the inherited fields are still
	 * unloaded.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Used by the three entity getters to turn a stored key into an object; it must be assigned
	 * before those getters run.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	/**
	 * Keys for references not yet held as entities; banco and agencia keys refer to Parceiro and
	 * Local records respectively.
	 */
	private long idProjetoAgricolaArea;
	private long idBanco;
	private long idAgencia;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Nulling the loader after load means state is fetched at most once per successful load; a
	 * thrown exception leaves it set for a retry.
	 */
	public void lazyLoad() {
		if ( this.lazyLoader != null ) {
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

	public void setIdProjetoAgrArFinanciada(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProjetoAgrArFinanciada(), val)) {
			super.setIdProjetoAgrArFinanciada(val);
			modificado = true;
		}
	}

	/**
	 * Loading first means the comparison sees the stored size, so re-setting the same value keeps
	 * modificado false.
	 */
	public void setTamanhoArea(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTamanhoArea(), val)) {
			super.setTamanhoArea(val);
			modificado = true;
		}
	}

	public void setValor(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	/**
	 * Stores just the key, skipping the load and the dirty flag, so the reference stays unresolved
	 * until getProjetoAgricolaArea is called.
	 */
	public void setProjetoAgricolaArea(long idProjetoAgricolaArea) {
		this.idProjetoAgricolaArea = idProjetoAgricolaArea;
	}
	
	public void setProjetoAgricolaArea(ProjetoAgricolaArea val) {
		lazyLoad();
		// Includes the stored key in the comparison so the check can account for a reference that
		// so far exists only as an id.
		if (!TypeComparator.iguais(super.getProjetoAgricolaArea(), val, this.idProjetoAgricolaArea)) {
			super.setProjetoAgricolaArea(val);
			if(val==null) this.idProjetoAgricolaArea=0;
			modificado = true;
		}
	}

	public void setBanco(long idBanco) {
		this.idBanco = idBanco;
	}
	
	public void setBanco(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBanco(), val, this.idBanco)) {
			super.setBanco(val);
			// A null banco also zeroes idBanco, so getIdBanco returns 0 and getBanco has no key to
			// resolve.
			if(val==null) this.idBanco=0;
			modificado = true;
		}
	}

	public void setAgencia(long idAgencia) {
		this.idAgencia = idAgencia;
	}
	
	public void setAgencia(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAgencia(), val, this.idAgencia)) {
			super.setAgencia(val);
			if(val==null) this.idAgencia=0;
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

	public void setIdnFinanciamentoInterno(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnFinanciamentoInterno(), val)) {
			super.setIdnFinanciamentoInterno(val);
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

	public long getIdProjetoAgricolaArea() {
		lazyLoad();
		ProjetoAgricolaArea entity = super.getProjetoAgricolaArea();
		return entity == null ? idProjetoAgricolaArea : entity.getPK();
	}

	/**
	 * Returns the loaded Parceiro's key when there is one, otherwise the stored id; with only
	 * setBanco(7L) applied this yields 7.
	 */
	public long getIdBanco() {
		lazyLoad();
		Parceiro entity = super.getBanco();
		return entity == null ? idBanco : entity.getPK();
	}

	public long getIdAgencia() {
		lazyLoad();
		Local entity = super.getAgencia();
		return entity == null ? idAgencia : entity.getPK();
	}


	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		lazyLoad();
		ProjetoAgricolaArea field = super.getProjetoAgricolaArea();
		field = (ProjetoAgricolaArea) lfl.loadLazyField(field, this.idProjetoAgricolaArea, ProjetoAgricolaArea.class);
		super.setProjetoAgricolaArea(field);
		return field;
	}

	/**
	 * The resolved entity is written back through super, which caches it without going through the
	 * overriding setter, so modificado is not raised.
	 */
	public Parceiro getBanco() {
		lazyLoad();
		Parceiro field = super.getBanco();
		field = (Parceiro) lfl.loadLazyField(field, this.idBanco, Parceiro.class);
		super.setBanco(field);
		return field;
	}

	public Local getAgencia() {
		lazyLoad();
		Local field = super.getAgencia();
		field = (Local) lfl.loadLazyField(field, this.idAgencia, Local.class);
		super.setAgencia(field);
		return field;
	}

	public BigDecimal getTamanhoArea() {
		lazyLoad();
		return super.getTamanhoArea();
	}

	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	public byte getIdnExportadoERP() {
		lazyLoad();
		return super.getIdnExportadoERP();
	}

	public byte getIdnFinanciamentoInterno() {
		lazyLoad();
		return super.getIdnFinanciamentoInterno();
	}


}
