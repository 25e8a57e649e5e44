/*
 * Wraps a PesquisaPergTipoValid so that each overridden accessor first runs a one-shot
 * ILazyLoader, and its setters raise modificado only when TypeComparator.iguais finds a real
 * change. The PesquisaPergunta reference is held as a long id until getPesquisaPergunta passes
 * that id to the ILazyFieldLoader and caches the returned entity in the superclass. Both loaders
 * must be set before the accessors are used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergTipoValid;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

public class PesquisaPergTipoValidLazy
        extends PesquisaPergTipoValid
        implements ILazy {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Key of the question while no entity is held; it is set by the long overload and reset to 0
     * when the entity setter receives null.
     */
    private long idPesquisaPergunta;
    
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    
    
    @Override
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }
    
    @Override
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    
    @Override
    public void lazyLoad() {
        // The loader runs at most once. It is dropped only after load returns, so a failure is
        // retried on the next access, and setLazyLoader can arm a new one.
        if (lazyLoader!=null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }
    
    @Override
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    @Override
    public boolean modificado() {
        return modificado;
    }
    
    
    @Override
    public void setIdPesquisaPergTipoValid(long val) {
        lazyLoad();
        // When the values compare equal, the setter writes nothing and leaves modificado
        // untouched.
        if (!TypeComparator.iguais(super.getIdPesquisaPergTipoValid(), val)) {
            super.setIdPesquisaPergTipoValid(val);
            modificado = true;
        }
    }
    
    
    
    /**
     * Sets only the key: it runs no load and raises no flag, so a loader can use it without
     * marking a change.
     */
    public void setPesquisaPergunta(long idPesquisaPergunta) {
        this.idPesquisaPergunta = idPesquisaPergunta;
    }
    
    @Override
    public void setPesquisaPergunta(PesquisaPergunta val) {
        lazyLoad();
        // The held id is passed into the comparison. A null argument also clears the id, so the
        // field loader is later asked for 0 rather than the old key.
        if (!TypeComparator.iguais(super.getPesquisaPergunta(), val, this.idPesquisaPergunta)) {
            super.setPesquisaPergunta(val);
            if (val==null)
                this.idPesquisaPergunta = 0;
            modificado = true;
        }
    }
    
    
    @Override
    public void setSglTipoValidacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoValidacao(), val)) {
            super.setSglTipoValidacao(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setOrdem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }
    
    
    public long getIdPesquisaPergunta() {
        lazyLoad();
        
        PesquisaPergunta entity = super.getPesquisaPergunta();
        // Returns the held entity's PK if there is one, otherwise the stored id, and never calls
        // the field loader. With id 12 and no entity the result is 12.
        return entity==null ? this.idPesquisaPergunta : entity.getPK();
    }
    
    
    @Override
    public PesquisaPergunta getPesquisaPergunta() {
        lazyLoad();
        
        PesquisaPergunta field = super.getPesquisaPergunta(); 
        // NullPointerException if no field loader was set. Caching through super's setter bypasses
        // the change check, so the fetch never sets modificado.
        PesquisaPergunta field1 = (PesquisaPergunta)lfl.loadLazyField(field, this.idPesquisaPergunta, PesquisaPergunta.class);
        super.setPesquisaPergunta(field1);
        return field1;
    }
    
    
    @Override
    public String getSglTipoValidacao() {
        lazyLoad();
        
        // Scalar values need only the whole-object load before being read from the superclass.
        return super.getSglTipoValidacao();
    }
    
    
    @Override
    public long getOrdem() {
        lazyLoad();
        
        return super.getOrdem();
    }
    
}
