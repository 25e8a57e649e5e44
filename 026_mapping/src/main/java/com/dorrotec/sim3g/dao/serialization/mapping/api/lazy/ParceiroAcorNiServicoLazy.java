/*
 * Wraps a ParceiroAcorNiServico so its state is filled by an ILazyLoader on first use, and its
 * AcordoNivelServico and Parceiro are resolved from stored keys by an ILazyFieldLoader. Each
 * overridden setter runs lazyLoad first. It then writes through to the superclass and raises
 * modificado only when TypeComparator.iguais reports a difference. The long overloads only record
 * a key, which the entity getters later hand to the field loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.sim3g.entity.api.model.chamado.ParceiroAcorNiServico;

public class ParceiroAcorNiServicoLazy extends ParceiroAcorNiServico implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Keys of related rows whose entities may not be attached yet; they feed the getId methods and
	 * the field loader.
	 */
	private long idAcordoNivelServico;
	private long idParceiro;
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
	 * Nulling the loader after load turns later calls into no-ops; if load throws, the loader
	 * stays set and the next access retries.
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
	
	@Override
	public void setIdParceiroAcorNiServico(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdParceiroAcorNiServico(), val)) {
			super.setIdParceiroAcorNiServico(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Records the key only: no lazy load runs and modificado is not touched.
	 */
	public void setAcordoNivelServico(long idAcordoNivelServico) {
		this.idAcordoNivelServico = idAcordoNivelServico;
	}
	
	@Override
	public void setAcordoNivelServico(AcordoNivelServico val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAcordoNivelServico(), val, this.idAcordoNivelServico)) {
			super.setAcordoNivelServico(val);
			// Dropping the key on null stops getIdAcordoNivelServico and getAcordoNivelServico
			// from bringing back the previous row.
			if (val==null) {
				this.idAcordoNivelServico = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if (val==null) {
				this.idParceiro = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Example: after setAcordoNivelServico(7L) with no entity attached this returns 7; once an
	 * entity with PK 9 is attached it returns 9.
	 */
	public long getIdAcordoNivelServico() {
		lazyLoad();
		AcordoNivelServico entity = super.getAcordoNivelServico();
		return (entity==null) ? idAcordoNivelServico : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity==null) ? idParceiro : entity.getPK();
	}

	@Override
	public AcordoNivelServico getAcordoNivelServico() {
		lazyLoad();
		AcordoNivelServico field = super.getAcordoNivelServico();
		// lfl must be injected first or this throws NullPointerException; the result is stored
		// through super's setter, which skips the change check and leaves modificado as it was.
		AcordoNivelServico field1 = (AcordoNivelServico) lfl.loadLazyField(field, idAcordoNivelServico, AcordoNivelServico.class);
		super.setAcordoNivelServico(field1);
		return field1;
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}

}
