/*
 * Lazily filled ContatoPessoaImagem: the first access to most fields calls lazyLoad, which runs
 * the ILazyLoader once, and the contato relation is held as a pending long id until
 * getContatoPessoa resolves it through the ILazyFieldLoader. Setters store a value and set
 * modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;

public class ContatoPessoaImagemLazy extends ContatoPessoaImagem implements
		ILazy {

	private static final long serialVersionUID = 1L;

	private long idContatoPessoa;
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
	 * The loader is cleared only after load returns, so each later call is a no-op unless loading
	 * threw.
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

	public void setIdContatoPessoaImagem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdContatoPessoaImagem(), val)) {
			super.setIdContatoPessoaImagem(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the pending id; nothing is loaded or marked modified.
	 */
	public void setContatoPessoa(long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}

	public void setContatoPessoa(ContatoPessoa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getContatoPessoa(), val,
				idContatoPessoa)) {
			super.setContatoPessoa(val);
			if (val == null) {
				// Resetting to 0 keeps getIdContatoPessoa and getContatoPessoa from falling back
				// to the earlier id.
				idContatoPessoa = 0;
			}
			modificado = true;
		}
	}

	public void setImagem(byte[] val) {
		lazyLoad();
		// Arrays go through TypeComparator.iguais like the other fields, so an unchanged image
		// does not set modificado.
		if (!TypeComparator.iguais(super.getImagem(), val)) {
			super.setImagem(val);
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
		// Returns the entity's PK when one is held, else the pending id, e.g. 7 after
		// setContatoPessoa(7L).
		return entity == null ? idContatoPessoa : entity.getPK();
	}

	public ContatoPessoa getContatoPessoa() {
		lazyLoad();
		Object field = super.getContatoPessoa();
		// setLazyFieldLoader must have been called, since lfl is used unchecked; the resolved
		// object is written back into the superclass field.
		field = lfl.loadLazyField(field, idContatoPessoa, ContatoPessoa.class);
		super.setContatoPessoa((ContatoPessoa) field);
		return (ContatoPessoa) field;
	}

	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}

}
