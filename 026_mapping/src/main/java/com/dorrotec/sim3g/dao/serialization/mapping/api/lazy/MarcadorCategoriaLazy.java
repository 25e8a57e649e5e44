/*
 * Extends MarcadorCategoria with on-demand loading and change tracking. Every setter and getter
 * here calls lazyLoad first, so the pending ILazyLoader runs before any field is read or compared.
 * Setters then set modificado only when TypeComparator.iguais finds the new value different from
 * the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;

/**
* MapeamentoDinamico
* <br> Classe de manipulacao lazy da tabela <b>marcador_categoria</b>
*/

public class MarcadorCategoriaLazy extends MarcadorCategoria implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;


	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		// The loader runs at most once per setLazyLoader call, because it is dropped as soon as
		// load returns.
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	* Informa se o objeto foi alterado ou nao
	*/
	public void setModificado(boolean  status) {
		this.modificado = status;
	}

	/**
	* Retorna verdadeiro caso o objeto tenha sido alterado
	*/
	public boolean  modificado() {
		return this.modificado;
	}

	public void setIdMarcadorCategoria(long  val) {
		this.lazyLoad();
		// Loading first makes the comparison use the value the loader supplies rather than the one
		// held before loading.
		if(!TypeComparator.iguais(super.getIdMarcadorCategoria(),val)){
			super.setIdMarcadorCategoria(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(),val)){
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setIdnAtivo(byte  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(),val)){
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(String  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public String  getDescricao() {
		// Triggers the pending load so the returned description reflects it.
		this.lazyLoad();
		return super.getDescricao();
	}

	public byte  getIdnAtivo() {
		this.lazyLoad();
		return super.getIdnAtivo();
	}

}
