/*
 * Wraps a LocalRegiao entity with deferred loading and change tracking. lazyLoad runs the loader
 * once and then drops it. Overriding setters write a value and set modificado only when it differs
 * from the current one. Local, LocalFilial and Regiao can be held as ids from the long overloads.
 * Their getters resolve them through the ILazyFieldLoader, which must be set first, and store the
 * result. Unlike LocalFilial, the Local and Regiao accessors read and write the superclass without
 * calling lazyLoad.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.entity.api.model.Regiao;

public class LocalRegiaoLazy extends LocalRegiao implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Keys of related entities held without the entity; each getId method returns its key while no
	 * entity object is set.
	 */
	private long idLocal;
	private long idLocalFilial;
	private long idRegiao;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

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
	public void setIdLocalRegiao(long val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalRegiao(), val)){
			super.setIdLocalRegiao(val);
			this.modificado = true;
		}
	}

/**
 * Stores only the key; the held entity and modificado are left as they are.
 */
public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }
	@Override
	public void setLocal(Local val){
		// The stored key goes into the comparison alongside both entities. When they differ, the
		// new Local is written and the object is marked modified.
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)){
			super.setLocal(val);
			// A null Local also zeroes its key, so getIdLocal then returns 0 rather than a stale
			// id.
			if (val == null) this.idLocal = 0;
			this.modificado = true;
		}
	}

public void setLocalFilial(long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }
	@Override
	public void setLocalFilial(Local val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)){
			super.setLocalFilial(val);
			if (val == null) this.idLocalFilial = 0;
			this.modificado = true;
		}
	}

public void setRegiao(long idRegiao) {
        this.idRegiao = idRegiao;
    }
	@Override
	public void setRegiao(Regiao val){
		if (!TypeComparator.iguais(super.getRegiao(), val, this.idRegiao)){
			super.setRegiao(val);
			if (val == null) this.idRegiao = 0;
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
 * Returns the held entity's key if there is one, else the stored id. For example, after
 * setLocal(7L) with no entity held it returns 7.
 */
public long getIdLocal(){
        Local entity = super.getLocal();
        if(entity == null) 
            return idLocal;
        else
            return entity.getPK();
    }
    


public long getIdLocalFilial(){
        this.lazyLoad();
        Local entity = super.getLocalFilial();
        if(entity == null) 
            return idLocalFilial;
        else
            return entity.getPK();
    }
    


public long getIdRegiao(){
        Regiao entity = super.getRegiao();
        if(entity == null) 
            return idRegiao;
        else
            return entity.getPK();
    }
    

	@Override
	public Local getLocal() {
		Local field = super.getLocal();
		// The field loader gets the held entity and the stored key and returns the Local to use.
		Local field1 = this.lfl.loadLazyField(field, this.idLocal, Local.class);
		// The write-back uses the superclass setter, so resolving the relation does not set
		// modificado.
		super.setLocal(field1);
		return field1;
	}

	@Override
	public Local getLocalFilial() {
		this.lazyLoad();
		Local field = super.getLocalFilial();
		Local field1 = this.lfl.loadLazyField(field, this.idLocalFilial, Local.class);
		super.setLocalFilial(field1);
		return field1;
	}

	@Override
	public Regiao getRegiao() {
		Regiao field = super.getRegiao();
		Regiao field1 = this.lfl.loadLazyField(field, this.idRegiao, Regiao.class);
		super.setRegiao(field1);
		return field1;
	}
	
           

}
