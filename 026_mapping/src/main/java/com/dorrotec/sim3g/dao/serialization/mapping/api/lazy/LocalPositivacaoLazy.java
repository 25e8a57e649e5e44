/*
 * Extends LocalPositivacao with a load-on-first-access step and a dirty flag. The object's scalar
 * fields, the four dates among them, are filled by the ILazyLoader when any overridden accessor
 * first calls lazyLoad. The Local and Parceiro references are held as ids until getLocal or
 * getParceiro asks the ILazyFieldLoader for the object. Setters compare old and new values with
 * TypeComparator.iguais and set modificado only when they differ, so modificado() reports whether
 * any tracked field changed since the flag was last set with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalPositivacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.Date;

public class LocalPositivacaoLazy extends LocalPositivacao implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Set to true by the overridden setters on a change and never cleared by them; only
	 * setModificado and the constructor set it to false.
	 */
	private boolean modificado;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idLocal;
	private long idParceiro;

	public LocalPositivacaoLazy(){
		modificado = false;
	}

	public void setLazyLoader(ILazyLoader ll) {
		lazyLoader = ll;
	}

	public void setLazyFieldLoader(ILazyFieldLoader ll) {
		lfl = ll;
	}

	/**
	 * One-shot: lazyLoader is nulled after a successful load, so a second call skips straight
	 * past.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Lets outside code reset or force the dirty state; none of the setters here set it back to
	 * false.
	 */
	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdLocalPositivacao(long newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalPositivacao(), newVal)) {
			super.setIdLocalPositivacao(newVal);
			modificado = true;
		}
	}

	@Override
	public void setDataUltimoAtendimento(Date newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimoAtendimento(), newVal)) {
			super.setDataUltimoAtendimento(newVal);
			modificado = true;
		}
	}

	@Override
	public void setDataUltimoPedido(Date newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimoPedido(), newVal)) {
			super.setDataUltimoPedido(newVal);
			modificado = true;
		}
	}

	@Override
	public void setDataUltimaNotaFiscal(Date newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimaNotaFiscal(), newVal)) {
			super.setDataUltimaNotaFiscal(newVal);
			modificado = true;
		}
	}

	@Override
	public void setDataPrimeiraCompra(Date newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataPrimeiraCompra(), newVal)) {
			super.setDataPrimeiraCompra(newVal);
			modificado = true;
		}
	}

	/**
	 * Raw id path: it skips lazyLoad and modificado, unlike setLocal(Local).
	 */
	public void setLocal(long newVal) {
		idLocal = newVal;
	}

	@Override
	public void setLocal(Local newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), newVal, idLocal)) {
			super.setLocal(newVal);
			// A null reference also clears the id, so getIdLocal then returns 0 rather than the
			// previous key.
			if(newVal == null ) {
				idLocal = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Caches the Parceiro key for later resolution by getParceiro.
	 */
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
		lazyLoad();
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

	public long getIdLocal(){
		lazyLoad();
		Local obj = super.getLocal();
		return obj == null? idLocal : obj.getPK();
	}

	public long getIdParceiro(){
		lazyLoad();
		// With a Parceiro loaded, its getPK wins over idParceiro; otherwise the cached id is
		// returned, and it is 0 if none was set.
		Parceiro obj = super.getParceiro();
		return obj == null? idParceiro : obj.getPK();
	}

	@Override
	public Local getLocal() {
		lazyLoad();
		Local value = super.getLocal();
		value =  (Local)lfl.loadLazyField(value, idLocal, Local.class);
		super.setLocal(value);
		return value;
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro value = super.getParceiro();
		// The field loader receives the current object, the cached id and the target class. Its
		// result replaces the stored reference through super, so modificado stays as it was.
		value =  (Parceiro)lfl.loadLazyField(value, idParceiro, Parceiro.class);
		super.setParceiro(value);
		return value;
	}

	/**
	 * The date getters only ensure the object is loaded before reading.
	 */
	@Override
	public Date getDataUltimoAtendimento() {
		lazyLoad();
		return super.getDataUltimoAtendimento();
	}

	@Override
	public Date getDataUltimoPedido() {
		lazyLoad();
		return super.getDataUltimoPedido();
	}

	@Override
	public Date getDataUltimaNotaFiscal() {
		lazyLoad();
		return super.getDataUltimaNotaFiscal();
	}

	@Override
	public Date getDataPrimeiraCompra() {
		lazyLoad();
		return super.getDataPrimeiraCompra();
	}
}
