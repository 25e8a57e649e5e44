/*
 * Wraps a LocalReferencia entity with deferred loading and change tracking. A loader set through
 * setLazyLoader fills the object the first time lazyLoad runs, and most getters and setters call
 * lazyLoad first. Each overriding setter compares the new value with the current one and writes
 * it, and sets modificado, only when they differ. The related Local, Parceiro and TipoReferencia
 * can be held as a bare id from the long overloads. Their getters pass the held entity and that id
 * to the ILazyFieldLoader and store what it returns. setLazyFieldLoader must be called before
 * those getters, which dereference lfl.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;

public class LocalReferenciaLazy extends LocalReferencia implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Pending loader; non-null means the loader has not run yet for this object.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves the related entities from their stored ids; if it is still null, getLocal,
	 * getParceiro and getTipoReferencia throw NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: set by the overriding setters only when a value really changes, and cleared or
	 * forced only through setModificado.
	 */
	private boolean modificado = false;
	/**
	 * Keys of related entities known only by id; the getId methods fall back to them when no
	 * entity object is held.
	 */
	private long idLocal;
	private long idParceiro;
	private long idTipoReferencia;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once: the reference is cleared after load returns, so later calls do
     * nothing. If load throws, the reference stays set and the next call tries again.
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
	public void setIdLocalReferencia(long val){
		this.lazyLoad();
		// The value is written and the object marked modified only when the old and new values
		// differ, so setting the same value leaves modificado unchanged.
		if (!TypeComparator.iguais(super.getIdLocalReferencia(), val)){
			super.setIdLocalReferencia(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setObservacao(String val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)){
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val){
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)){
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

/**
 * Records only the key of the related Local; it neither touches the held entity nor sets
 * modificado.
 */
public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }
	@Override
	public void setLocal(Local val){
		this.lazyLoad();
		// The stored idLocal is passed along with both entities, so the comparison can take into
		// account a Local known only by its key.
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)){
			super.setLocal(val);
			// Clearing the key keeps getIdLocal from returning the old id and getLocal from
			// passing it to the field loader.
			if (val == null) this.idLocal = 0;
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

	@Override
	public void setIdnExportadoErp(byte val){
		if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)){
			super.setIdnExportadoErp(val);
			this.modificado = true;
		}
	}

	@Override
	public void setObservacaoIntegracao(String val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)){
			super.setObservacaoIntegracao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setTelefone(String val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTelefone(), val)){
			super.setTelefone(val);
			this.modificado = true;
		}
	}

	@Override
	public void setEmail(String val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getEmail(), val)){
			super.setEmail(val);
			this.modificado = true;
		}
	}

public void setTipoReferencia(long idTipoReferencia) {
        this.idTipoReferencia = idTipoReferencia;
    }
	@Override
	public void setTipoReferencia(TipoReferencia val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoReferencia(), val, this.idTipoReferencia)){
			super.setTipoReferencia(val);
			if (val == null) this.idTipoReferencia = 0;
			this.modificado = true;
		}
	}

	@Override
	public void setOrdem(long val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)){
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	@Override
	public void setResponsavel(String val){
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getResponsavel(), val)){
			super.setResponsavel(val);
			this.modificado = true;
		}
	}
	

/**
 * Prefers the held entity's key and otherwise uses the stored id: after setLocal(42L) with no
 * entity held it returns 42, and after setLocal((Local) null) it returns 0.
 */
public long getIdLocal(){
        this.lazyLoad();
        Local entity = super.getLocal();
        if(entity == null) 
            return idLocal;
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
    


public long getIdTipoReferencia(){
        this.lazyLoad();
        TipoReferencia entity = super.getTipoReferencia();
        if(entity == null) 
            return idTipoReferencia;
        else
            return entity.getPK();
    }
    

	@Override
	public Local getLocal() {
		this.lazyLoad();
		Local field = super.getLocal();
		// The held entity, which may be null, and the stored key go to the field loader, which
		// returns the Local to use.
		Local field1 = this.lfl.loadLazyField(field, this.idLocal, Local.class);
		// The result is written back through the superclass setter, which skips the comparison and
		// the dirty flag, so merely reading a relation never marks the object modified.
		super.setLocal(field1);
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
	public TipoReferencia getTipoReferencia() {
		this.lazyLoad();
		TipoReferencia field = super.getTipoReferencia();
		TipoReferencia field1 = this.lfl.loadLazyField(field, this.idTipoReferencia, TipoReferencia.class);
		super.setTipoReferencia(field1);
		return field1;
	}
	
    @Override
	public String getDescricao() {
        this.lazyLoad();
        return super.getDescricao();
    }
                
    @Override
	public String getObservacao() {
        this.lazyLoad();
        return super.getObservacao();
    }
                
    @Override
	public byte getIdnAtivo() {
        return super.getIdnAtivo();   
    }
                
    @Override
	public byte getIdnExportadoErp() {
        return super.getIdnExportadoErp();   
    }
                
    @Override
	public String getObservacaoIntegracao() {
        this.lazyLoad();
        return super.getObservacaoIntegracao();
    }
                
    @Override
	public String getTelefone() {
        this.lazyLoad();
        return super.getTelefone();
    }
                
    @Override
	public String getEmail() {
        this.lazyLoad();
        return super.getEmail();
    }
                
    @Override
	public long getOrdem() {
        this.lazyLoad();
        return super.getOrdem();   
    }
                
    @Override
	public String getResponsavel() {
        this.lazyLoad();
        return super.getResponsavel();
    }
           

}
