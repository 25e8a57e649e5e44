/*
 * Adds lazy filling and change tracking to a LocalReferePagamento that has four references:
 * ReferenciaPagamento, Segmento, Local and Parceiro. Each reference has a long id field set by a
 * long-typed setter. An object-typed getter resolves that id through the ILazyFieldLoader, and
 * getId methods report the id without resolving it. The ILazyLoader set by setLazyLoader fills the
 * object once, on the first lazyLoad call made by an accessor. Setters compare with
 * TypeComparator.iguais and mark modificado only when the value actually changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalReferePagamento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ReferenciaPagamento;
import com.dorrotec.sim3g.entity.api.model.Segmento;

public class LocalReferePagamentoLazy extends LocalReferePagamento implements ILazy {

	private static final long serialVersionUID = 1L;
	private boolean modificado;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Four cached foreign keys, one per reference. Each is set by its long setter, read while no
	 * object is held, and reset to 0 when its reference is set to null.
	 */
	private long idReferenciaPagamento;
	private long idSegmento;
	private long idLocal;
	private long idParceiro;

	public LocalReferePagamentoLazy(){
		modificado = false;
	}

	public void setLazyLoader(ILazyLoader ll) {
		lazyLoader = ll;
	}

	public void setLazyFieldLoader(ILazyFieldLoader ll) {
		lfl = ll;
	}

	/**
	 * The loader is dropped only after load returns normally, so a failed load is retried on the
	 * next accessor call.
	 */
	public void lazyLoad() {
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
	public void setIdLocalReferePagamento(long newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalReferePagamento(), newVal)) {
			super.setIdLocalReferePagamento(newVal);
			modificado = true;
		}
	}

	/**
	 * Records the id alone; there is no load and no dirty flag, and getReferenciaPagamento
	 * resolves it on demand.
	 */
	public void setReferenciaPagamento(long newVal) {
		idReferenciaPagamento = newVal;
	}

	@Override
	public void setReferenciaPagamento(ReferenciaPagamento newVal) {
		lazyLoad();
		// The id is passed along with the two objects, since the current reference may still be
		// unresolved and exist only as idReferenciaPagamento.
		if (!TypeComparator.iguais(super.getReferenciaPagamento(), newVal, idReferenciaPagamento)) {
			super.setReferenciaPagamento(newVal);
			// Clearing the id on null keeps getIdReferenciaPagamento and the field loader from
			// seeing the old key.
			if(newVal == null ) {
				idReferenciaPagamento = 0;
			}
			modificado = true;
		}
	}

	public void setSegmento(long newVal) {
		idSegmento = newVal;
	}

	@Override
	public void setSegmento(Segmento newVal) {
		lazyLoad();
		// Same pattern as the other references: compare, store through super, zero the id on null,
		// then flag the change.
		if (!TypeComparator.iguais(super.getSegmento(), newVal, idSegmento)) {
			super.setSegmento(newVal);
			if(newVal == null ) {
				idSegmento = 0;
			}
			modificado = true;
		}
	}

	public void setLocal(long newVal) {
		idLocal = newVal;
	}

	@Override
	public void setLocal(Local newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), newVal, idLocal)) {
			super.setLocal(newVal);
			if(newVal == null ) {
				idLocal = 0;
			}
			modificado = true;
		}
	}

	public void setParceiro(long newVal) {
		idParceiro = newVal;
	}

	@Override
	public void setParceiro(Parceiro newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), newVal, idParceiro)) {
			super.setParceiro(newVal);
			if(newVal == null ) {
				idParceiro = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String newVal) {
		if (!TypeComparator.iguais(super.getCodigoERP(), newVal)) {
			super.setCodigoERP(newVal);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), newVal)) {
			super.setWsVersao(newVal);
			modificado = true;
		}
	}

	public long getIdReferenciaPagamento(){
		lazyLoad();
		ReferenciaPagamento obj = super.getReferenciaPagamento();
		// For example, with idReferenciaPagamento 15 and no object loaded, this returns 15. Once
		// an object with key 20 is held, it returns 20 regardless of the cached id.
		return obj == null? idReferenciaPagamento : obj.getPK();
	}

	public long getIdSegmento(){
		lazyLoad();
		Segmento obj = super.getSegmento();
		return obj == null? idSegmento : obj.getPK();
	}

	public long getIdLocal(){
		lazyLoad();
		Local obj = super.getLocal();
		return obj == null? idLocal : obj.getPK();
	}

	public long getIdParceiro(){
		lazyLoad();
		Parceiro obj = super.getParceiro();
		return obj == null? idParceiro : obj.getPK();
	}

	@Override
	public ReferenciaPagamento getReferenciaPagamento() {
		lazyLoad();
		ReferenciaPagamento value = super.getReferenciaPagamento();
		value =  (ReferenciaPagamento)lfl.loadLazyField(value, idReferenciaPagamento, ReferenciaPagamento.class);
		// Caches the resolved object through super so a plain read does not set modificado.
		super.setReferenciaPagamento(value);
		return value;
	}

	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento value = super.getSegmento();
		value =  (Segmento)lfl.loadLazyField(value, idSegmento, Segmento.class);
		super.setSegmento(value);
		return value;
	}

	@Override
	public Local getLocal() {
		lazyLoad();
		Local value = super.getLocal();
		value =  (Local)lfl.loadLazyField(value, idLocal, Local.class);
		super.setLocal(value);
		return value;
	}

	/**
	 * The object is resolved from idParceiro on each call and written back, so later getIdParceiro
	 * calls use the object's key.
	 */
	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro value = super.getParceiro();
		value =  (Parceiro)lfl.loadLazyField(value, idParceiro, Parceiro.class);
		super.setParceiro(value);
		return value;
	}

	@Override
	public String getCodigoERP() {
		return super.getCodigoERP();
	}
}
