/*
 * Wraps FiltroPesquisaOpcao with the same lazy-load and change-tracking scheme. Every value setter
 * and getter first calls lazyLoad, which runs the injected ILazyLoader once and then drops it, and
 * a setter marks the object modified only when TypeComparator.iguais sees a new value. The one
 * relation, a FiltroPesquisa, can be held as a bare id and is resolved through the
 * ILazyFieldLoader when read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;

@SuppressWarnings("unchecked")
public class FiltroPesquisaOpcaoLazy extends FiltroPesquisaOpcao implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	/**
	 * Parent key kept while the FiltroPesquisa is not attached. It is 0 until set and is reset to
	 * 0 when a null parent is accepted.
	 */
	private long idFiltroPesquisa;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/*
	 * Loads the remaining state once; the loader is dropped afterwards.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	public void setIdFiltroPesquisaOpcao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdFiltroPesquisaOpcao(), val)) {
			super.setIdFiltroPesquisaOpcao(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setValor(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}

	/**
	 * Records only the key, with no load and no dirty marking.
	 */
	public void setFiltroPesquisa(long idFiltroPesquisa) {
		this.idFiltroPesquisa = idFiltroPesquisa;
	}

	/**
	 * The comparison includes the stored id, and an accepted null parent clears that id, so
	 * getIdFiltroPesquisa then returns 0.
	 */
	public void setFiltroPesquisa(FiltroPesquisa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFiltroPesquisa(), val, idFiltroPesquisa)) {
			super.setFiltroPesquisa(val);
			if (val == null) {
				idFiltroPesquisa = 0;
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

	/**
	 * Returns the attached parent's key, or else the stored id; with no parent attached and after
	 * setFiltroPesquisa(9L), it returns 9.
	 */
	public long getIdFiltroPesquisa() {
		lazyLoad();
		FiltroPesquisa entity = super.getFiltroPesquisa();
		return entity == null ? idFiltroPesquisa : entity.getPK();
	}

	/**
	 * Resolves the parent through lfl, which must be set first. The result is stored through the
	 * superclass setter, so modificado stays as it was.
	 */
	public FiltroPesquisa getFiltroPesquisa() {
		lazyLoad();
		FiltroPesquisa field = super.getFiltroPesquisa();
		FiltroPesquisa field1 = (FiltroPesquisa) lfl.loadLazyField(field, idFiltroPesquisa, FiltroPesquisa.class);
		super.setFiltroPesquisa(field1);
		return field1;
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getValor() {
		lazyLoad();
		return super.getValor();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

}
