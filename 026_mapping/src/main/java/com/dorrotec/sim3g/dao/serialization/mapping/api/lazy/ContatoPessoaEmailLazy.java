/*
 * Entity subclass that defers filling a ContatoPessoaEmail until a field is first touched. Most
 * getters and setters call lazyLoad first, which hands this object to the ILazyLoader once and
 * then drops the loader. The contato relation may arrive only as a long id, and getContatoPessoa
 * asks the ILazyFieldLoader to resolve it. Setters mark the object modified only when
 * TypeComparator.iguais reports a change, so writing the same value back leaves it clean.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;

public class ContatoPessoaEmailLazy extends ContatoPessoaEmail implements ILazy {

	private static final long serialVersionUID = 1L;

	private long idContatoPessoa;
	/**
	 * Dirty flag: setters raise it on a real change, and only setModificado lowers it.
	 */
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader runs at most once per successful load, since it is cleared after load returns; if
	 * load throws, the reference stays set and the next access retries.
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

	public void setIdContatoPessoaEmail(long val) {
		lazyLoad();
		// lazyLoad runs before the comparison, so the new value is compared with the loaded value
		// rather than with the superclass field before loading.
		if (!TypeComparator.iguais(super.getIdContatoPessoaEmail(), val)) {
			super.setIdContatoPessoaEmail(val);
			modificado = true;
		}
	}

	public void setEmail(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEmail(), val)) {
			super.setEmail(val);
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
	 * Unlike the other setters, this one does not call lazyLoad, so it compares against whatever
	 * the superclass holds at that moment.
	 */
	public void setIdnPadrao(byte val) {
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}

	/**
	 * Records a pending foreign key without loading, comparing or marking the object modified;
	 * getContatoPessoa later resolves it.
	 */
	public void setContatoPessoa(long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}

	public void setContatoPessoa(ContatoPessoa val) {
		lazyLoad();
		// The pending id is passed with both objects, so the comparison also takes into account a
		// relation known only by its id.
		if (!TypeComparator.iguais(super.getContatoPessoa(), val, idContatoPessoa)) {
			super.setContatoPessoa(val);
			if (val == null) {
				// Clearing the id makes getIdContatoPessoa return 0 rather than the earlier id;
				// for example, after setContatoPessoa(42L) and then setContatoPessoa(null), the
				// result is 0.
				idContatoPessoa = 0;
			}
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

	public long getIdContatoPessoa() {
		lazyLoad();
		ContatoPessoa entity = super.getContatoPessoa();
		// A present entity wins; otherwise the pending id is returned, e.g. 42 after
		// setContatoPessoa(42L) with no object loaded.
		return entity == null ? idContatoPessoa : entity.getPK();
	}

	public ContatoPessoa getContatoPessoa() {
		lazyLoad();
		Object field = super.getContatoPessoa();
		// lfl is dereferenced without a check, so setLazyFieldLoader must be called first; the
		// result is stored back so later calls pass the resolved object.
		field = lfl.loadLazyField(field, idContatoPessoa, ContatoPessoa.class);
		super.setContatoPessoa((ContatoPessoa) field);
		return (ContatoPessoa) field;
	}

	public String getEmail() {
		lazyLoad();
		return super.getEmail();
	}

	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	public byte getIdnPadrao() {
		return super.getIdnPadrao();
	}

}
