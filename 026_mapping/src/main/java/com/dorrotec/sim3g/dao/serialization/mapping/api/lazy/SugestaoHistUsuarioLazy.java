/*
 * Gives SugestaoHistUsuario deferred loading and change tracking. The first accessor that calls
 * lazyLoad passes the object to the ILazyLoader, and later calls skip the loader. Setters raise
 * modificado only when the new value differs from the loaded one. The SugestaoHistorico and
 * Usuario links can be held as bare ids, which the id getters report while no entity is attached.
 * The entity getters resolve those links through the ILazyFieldLoader and cache the result in the
 * superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistUsuario;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class SugestaoHistUsuarioLazy 
		extends SugestaoHistUsuario 
		implements ILazy 
{

	private static final long serialVersionUID = 1L;
	

	//--------------------------------------------
	// ATRIBUTOS PARA O LAZYLOADER E LAZYFIELDLOADER
	//--------------------------------------------

	private ILazyLoader lazyLoader;
	/**
	 * Needed by getSugestaoHistorico and getUsuario, which call it without a null check.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Ids of the linked rows, used whenever the matching entity reference is null.
	 */
	private long idSugestaoHistorico;
	private long idUsuario;
	
	/**
	 * True once a setter has stored a value that differs from the previous one; callers can reset
	 * it.
	 */
	private boolean modificado=false;

	
	//--------------------------------------------
	// MÉTODOS PARA O LAZYLOADER E LAZYFIELDLOADER
	//--------------------------------------------
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is dropped after its first run, so it fires once per object.
	 */
	public void lazyLoad() {
		if(lazyLoader!=null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado=status; 
	}

	public boolean modificado() {
		return this.modificado;
	}


	
	//--------------------------------------------
	// PROPERTIES LAZY
	//--------------------------------------------

	
	public void setIdSugestaoHistUsuario(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdSugestaoHistUsuario(), val)) {
			super.setIdSugestaoHistUsuario(val);
			modificado=true;
		}
	}
	
	/**
	 * Only records the id, without loading or marking the object dirty; the entity stays
	 * unresolved until getSugestaoHistorico runs.
	 */
	public void setSugestaoHistorico(long idSugestaoHistorico) {
		this.idSugestaoHistorico=idSugestaoHistorico;
	}

	public void setSugestaoHistorico(SugestaoHistorico val) {
		lazyLoad();
		// The comparison also receives the stored id, so a value that TypeComparator treats as
		// equal leaves both the field and the flag unchanged.
		if(!TypeComparator.iguais(super.getSugestaoHistorico(), val, this.idSugestaoHistorico)) {
			super.setSugestaoHistorico(val);
			// A null entity resets the id to 0, so getIdSugestaoHistorico afterwards returns 0 and
			// not the id set earlier.
			if(val==null)
				this.idSugestaoHistorico=0;
			modificado=true;
		}
	}
	
	public void setUsuario(long idUsuario) {
		this.idUsuario=idUsuario;
	}

	public void setUsuario(Usuario val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if(val==null)
				this.idUsuario=0;
			modificado=true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado=true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado=true;
		}
	}
	

	//--------------------------------------------
	// GET IDs (FK)
	//--------------------------------------------

	
	public long getIdSugestaoHistorico() {
		lazyLoad();
		SugestaoHistorico entity = super.getSugestaoHistorico();
		// Example: with the id set to 15 and no entity this gives 15; after an entity with PK 9 is
		// attached it gives 9.
		return entity==null ? this.idSugestaoHistorico : entity.getPK();
	}
	
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity==null ? this.idUsuario : entity.getPK();
	}
	

	//--------------------------------------------
	// PROPERTIES LAZYFIELD (FETCH ON DEMAND)
	//--------------------------------------------

	
	public SugestaoHistorico getSugestaoHistorico() {
		lazyLoad();
		SugestaoHistorico atual = super.getSugestaoHistorico();
		// The resolved entity is stored with super.setSugestaoHistorico, which skips this class's
		// comparison, so resolving a link never sets modificado.
		SugestaoHistorico carregado = (SugestaoHistorico) lfl.loadLazyField(atual, this.idSugestaoHistorico, SugestaoHistorico.class);
		super.setSugestaoHistorico(carregado);
		return carregado;
	}
	
	public Usuario getUsuario() {
		lazyLoad();
		Usuario atual = super.getUsuario();
		// Same resolve-and-cache step as for SugestaoHistorico, keyed by idUsuario.
		Usuario carregado = (Usuario) lfl.loadLazyField(atual, this.idUsuario, Usuario.class);
		super.setUsuario(carregado);
		return carregado;
	}

}
