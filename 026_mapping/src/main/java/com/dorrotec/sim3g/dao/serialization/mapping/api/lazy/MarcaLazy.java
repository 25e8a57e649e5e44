/*
 * Extends the Marca entity so it can be filled on demand and can report edits. An ILazyLoader set
 * through setLazyLoader is run by lazyLoad and then dropped. Setters compare the new value with
 * the current one via TypeComparator.iguais and set modificado only when they differ.
 * setModificado can reset that flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Marca;

/**
* MapeamentoDinamico
* <br> Classe de manipulacao lazy da tabela <b>marca</b>
*/

public class MarcaLazy extends Marca implements ILazy {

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
		// Hands this object to the pending loader, if there is one.
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			// The loader is cleared only after load returns, so a load that throws leaves it set
			// and the next call tries again.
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

	public void setIdMarca(long  val) {
		this.lazyLoad();
		// Only a real change marks the object: setting the id to 5 when it is already 5 leaves
		// modificado as it was.
		if(!TypeComparator.iguais(super.getIdMarca(),val)){
			super.setIdMarca(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String  val) {
		// Unlike setIdMarca, this setter does not call lazyLoad, so the comparison uses whatever
		// the superclass holds at this moment.
		if(!TypeComparator.iguais(super.getDescricao(),val)){
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setObservacao(String  val) {
		if(!TypeComparator.iguais(super.getObservacao(),val)){
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	public void setIdnInterna(byte  val) {
		if(!TypeComparator.iguais(super.getIdnInterna(),val)){
			super.setIdnInterna(val);
			this.modificado = true;
		}
	}

	public void setIdnAtivo(byte  val) {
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
		
		// Returns the superclass value without calling lazyLoad, as do the getters below.
		return super.getDescricao();
	}

	public String  getObservacao() {
		
		return super.getObservacao();
	}

	public byte  getIdnInterna() {
		
		return super.getIdnInterna();
	}

	public byte  getIdnAtivo() {
		
		return super.getIdnAtivo();
	}

}
