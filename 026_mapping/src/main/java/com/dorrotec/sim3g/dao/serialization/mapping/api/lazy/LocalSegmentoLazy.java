/*
 * Wraps a LocalSegmento entity with deferred loading and change tracking. Every overridden
 * accessor first calls lazyLoad, which runs the installed loader once and then clears it. Each
 * overriding setter writes a value and marks the object modified only when it differs from the
 * current one. Local, Segmento, Parceiro and Usuario can be held as bare ids set by the long
 * overloads. Their getters pass the held entity and that id to the ILazyFieldLoader and store the
 * result through the superclass, so reading does not set modificado. The field loader must be
 * installed before any entity getter is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalSegmentoLazy extends LocalSegmento implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: becomes true only when a setter changes a value, and can be reset by the caller
	 * through setModificado.
	 */
	private boolean modificado = false;
	private long idLocal;
	private long idSegmento;
	private long idParceiro;
	/**
	 * Keys for the four related entities when only the id is known. Each is zeroed when its entity
	 * setter receives null.
	 */
	private long idUsuario;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Once load returns, the loader is dropped, so the fill happens only once however many
     * accessors call this.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status){
		this.modificado = status;
	}

	public boolean modificado(){
		return this.modificado;
	}

	@Override
	public void setIdLocalSegmento(long val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalSegmento(), val)){
			super.setIdLocalSegmento(val);
			this.modificado = true;
		}
	}

/**
 * Records the key only; use this overload when the Local object itself is not at hand.
 */
public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }
	@Override
	public void setLocal(Local val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)){
			super.setLocal(val);
			if (val == null) this.idLocal = 0;
			this.modificado = true;
		}
	}

public void setSegmento(long idSegmento) {
        this.idSegmento = idSegmento;
    }
	@Override
	public void setSegmento(Segmento val){
		this.lazyLoad();
		// The current Segmento, the new one and the stored key all go into the comparison. Only a
		// difference writes the value and sets modificado.
		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)){
			super.setSegmento(val);
			// Zeroing the key on null stops getSegmento from asking the field loader for the
			// previous Segmento.
			if (val == null) this.idSegmento = 0;
			this.modificado = true;
		}
	}

public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }
	@Override
	public void setParceiro(Parceiro val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)){
			super.setParceiro(val);
			if (val == null) this.idParceiro = 0;
			this.modificado = true;
		}
	}

public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }
	@Override
	public void setUsuario(Usuario val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)){
			super.setUsuario(val);
			if (val == null) this.idUsuario = 0;
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)){
			super.setIdnPadrao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	

/**
 * Prefers the held entity's key over the stored one: after setLocal(15L) with no Local held it
 * returns 15, and once an entity is set it returns that entity's getPK.
 */
public long getIdLocal(){
        this.lazyLoad();
        Local entity = super.getLocal();
        if(entity == null) 
            return idLocal;
        else
            return entity.getPK();
    }
    


public long getIdSegmento(){
        this.lazyLoad();
        Segmento entity = super.getSegmento();
        if(entity == null) 
            return idSegmento;
        else
            return entity.getPK();
    }
    


public long getIdParceiro(){
        this.lazyLoad();
        Parceiro entity = super.getParceiro();
        if(entity == null) 
            return idParceiro;
        else
            return entity.getPK();
    }
    


public long getIdUsuario(){
        this.lazyLoad();
        Usuario entity = super.getUsuario();
        if(entity == null) 
            return idUsuario;
        else
            return entity.getPK();
    }
    

	@Override
	public Local getLocal() {
		this.lazyLoad();
		Local field = super.getLocal();
		// The resolved Local replaces the held one through the superclass setter, skipping both
		// the comparison and the dirty flag.
		Local field1 = this.lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field1);
		return field1;
	}

	@Override
	public Segmento getSegmento() {
		this.lazyLoad();
		Segmento field = super.getSegmento();
		Segmento field1 = this.lfl.loadLazyField(field, this.idSegmento, Segmento.class);
		super.setSegmento(field1);
		return field1;
	}

	@Override
	public Parceiro getParceiro() {
		this.lazyLoad();
		Parceiro field = super.getParceiro();
		Parceiro field1 = this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}

	@Override
	public Usuario getUsuario() {
		this.lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field1 = this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1;
	}
	
    /**
     * Runs the deferred load first, so the flag read here is the loaded value rather than the
     * default.
     */
    @Override
	public byte getIdnPadrao() {
        this.lazyLoad();
        return super.getIdnPadrao();   
    }
           

}
