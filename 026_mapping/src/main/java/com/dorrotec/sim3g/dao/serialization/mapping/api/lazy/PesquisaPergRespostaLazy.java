/*
 * Wraps a PesquisaPergResposta so that each overridden getter and setter first runs a one-shot
 * ILazyLoader, and its setters raise a modified flag only when TypeComparator.iguais finds the new
 * value different. The linked PesquisaPergunta is kept as a bare long id until getPesquisaPergunta
 * passes that id to the ILazyFieldLoader and caches the returned entity in the superclass. Both
 * loaders must be installed before the accessors are used, because the field loader is
 * dereferenced without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.List;

public class PesquisaPergRespostaLazy
        extends PesquisaPergResposta
        implements ILazy {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Key of the question, used while no PesquisaPergunta object is held; it is filled by the long
     * overload of setPesquisaPergunta and reset to 0 when the entity setter receives null.
     */
    private long idPesquisaPergunta;
    
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag: any setter that really changes a value raises it, and only setModificado lowers
     * it again.
     */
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
        // The loader runs at most once. The reference is dropped only after load returns, so a
        // loader that throws is tried again on the next access, and a new loader given to
        // setLazyLoader arms it again.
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
    public void setIdPesquisaPergResposta(long val) {
        lazyLoad();
        // When the stored and new values compare equal, nothing is written and modificado keeps
        // its value, so setting the same id twice never marks the object dirty.
        if (!TypeComparator.iguais(super.getIdPesquisaPergResposta(), val)) {
            super.setIdPesquisaPergResposta(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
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
    
    
    
    /**
     * Records only the key: no lazy load runs and modificado is untouched, so a loader can fill
     * the foreign key without flagging a change.
     */
    public void setPesquisaPergunta(long idPesquisaPergunta) {
        this.idPesquisaPergunta = idPesquisaPergunta;
    }
    
    @Override
    public void setPesquisaPergunta(PesquisaPergunta val) {
        lazyLoad();
        // The held id goes into the comparison along with both objects. Passing null also zeroes
        // the id, so a later getPesquisaPergunta asks the field loader for id 0 rather than the
        // old key.
        if (!TypeComparator.iguais(super.getPesquisaPergunta(), val, this.idPesquisaPergunta)) {
            super.setPesquisaPergunta(val);
            if (val==null)
                this.idPesquisaPergunta = 0;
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
        // Prefers the PK of an already held entity over the stored id and never calls the field
        // loader. With id 42 set through the long setter and no entity, the result is 42; once an
        // entity whose PK is 7 is set, the result is 7.
        return entity==null ? this.idPesquisaPergunta : entity.getPK();
    }
    
    
    @Override
    public PesquisaPergunta getPesquisaPergunta() {
        lazyLoad();
        
        PesquisaPergunta field = super.getPesquisaPergunta(); 
        // Throws NullPointerException if setLazyFieldLoader was never called. The result is
        // written back through super's setter, which skips this class's change check, so fetching
        // the question never sets modificado.
        PesquisaPergunta field1 = (PesquisaPergunta)lfl.loadLazyField(field, this.idPesquisaPergunta, PesquisaPergunta.class);
        super.setPesquisaPergunta(field1);
        return field1;
    }
    
    
    @Override
    public String getDescricao() {
        lazyLoad();
        
        return super.getDescricao();
    }
    
    
    @Override
    public long getOrdem() {
        lazyLoad();
        
        return super.getOrdem();
    }
    
    
    @Override
    public List getPesquisaPergResulOpcaoList() {
        lazyLoad();
        
        // The list comes straight from the superclass once the whole-object load has run; the
        // field loader plays no part here.
        List field = super.getPesquisaPergResulOpcaoList(); 
        return field;
    }
    
}
