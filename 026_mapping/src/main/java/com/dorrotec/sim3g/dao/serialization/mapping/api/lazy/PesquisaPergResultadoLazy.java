/*
 * Wraps a PesquisaPergResultado so that each overridden getter and setter first runs a one-shot
 * ILazyLoader, and its setters raise modificado only when TypeComparator.iguais finds a real
 * change. The PesquisaResultado and PesquisaPergunta references are held as long ids until their
 * getters pass those ids to the ILazyFieldLoader and cache the returned entities in the
 * superclass. The two child lists come straight from the superclass after the load. Both loaders
 * have to be set before use.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

import java.util.List;

public class PesquisaPergResultadoLazy
        extends PesquisaPergResultado
        implements ILazy {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Key of the question, used while no PesquisaPergunta is held; it is zeroed when the entity
     * setter gets null.
     */
    private long idPesquisaPergunta;
    
    /**
     * Key of the survey result, with the same lifecycle as idPesquisaPergunta.
     */
    private long idPesquisaResultado;
    
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag: any setter that really changes a value raises it, and only setModificado lowers
     * it.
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
        // The loader is invoked once and then discarded. A new loader from setLazyLoader arms it
        // again, and a load that throws leaves the reference in place for a retry.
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
    public void setIdPesquisaPergResultado(long val) {
        lazyLoad();
        // An equal value is neither written nor flagged, so repeated identical sets keep
        // modificado as it was.
        if (!TypeComparator.iguais(super.getIdPesquisaPergResultado(), val)) {
            super.setIdPesquisaPergResultado(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setRespostaDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getRespostaDescricao(), val)) {
            super.setRespostaDescricao(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setSglRespostaDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglRespostaDescricao(), val)) {
            super.setSglRespostaDescricao(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setObservacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setValor(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValor(), val)) {
            super.setValor(val);
            modificado = true;
        }
    }
    
    
    
    /**
     * Stores the key only, with no load and no dirty flag, so a loader can fill it without marking
     * the object changed.
     */
    public void setPesquisaResultado(long idPesquisaResultado) {
        this.idPesquisaResultado = idPesquisaResultado;
    }
    
    @Override
    public void setPesquisaResultado(PesquisaResultado val) {
        lazyLoad();
        // The held id is passed to the comparison with both objects. Setting null zeroes the id,
        // so a later getPesquisaResultado hands 0 to the field loader rather than the previous
        // key.
        if (!TypeComparator.iguais(super.getPesquisaResultado(), val, this.idPesquisaResultado)) {
            super.setPesquisaResultado(val);
            if (val==null)
                this.idPesquisaResultado = 0;
            modificado = true;
        }
    }
    
    
    
    public void setPesquisaPergunta(long idPesquisaPergunta) {
        this.idPesquisaPergunta = idPesquisaPergunta;
    }
    
    @Override
    public void setPesquisaPergunta(PesquisaPergunta val) {
        lazyLoad();
        // Same handling for the question: any change, including to null, raises modificado, and
        // null also clears the held key.
        if (!TypeComparator.iguais(super.getPesquisaPergunta(), val, this.idPesquisaPergunta)) {
            super.setPesquisaPergunta(val);
            if (val==null)
                this.idPesquisaPergunta = 0;
            modificado = true;
        }
    }
    
    
    @Override
    public void setIdnPerguntaPulada(byte val) {
        lazyLoad();
        // Byte fields are compared the same way, so storing the value already held leaves the
        // dirty flag untouched.
        if (!TypeComparator.iguais(super.getIdnPerguntaPulada(), val)) {
            super.setIdnPerguntaPulada(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setIdnRespostaOutro(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnRespostaOutro(), val)) {
            super.setIdnRespostaOutro(val);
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
    
    
    public long getIdPesquisaResultado() {
        lazyLoad();
        
        PesquisaResultado entity = super.getPesquisaResultado();
        // Never calls the field loader. If an entity is held its PK is returned, otherwise the
        // stored id: with id 30 set and no entity, the result is 30; after an entity with PK 8 is
        // assigned, it is 8.
        return entity==null ? this.idPesquisaResultado : entity.getPK();
    }
    
    public long getIdPesquisaPergunta() {
        lazyLoad();
        
        PesquisaPergunta entity = super.getPesquisaPergunta();
        // Same lookup for the question reference.
        return entity==null ? this.idPesquisaPergunta : entity.getPK();
    }
    
    
    @Override
    public PesquisaResultado getPesquisaResultado() {
        lazyLoad();
        
        PesquisaResultado field = super.getPesquisaResultado(); 
        // Requires setLazyFieldLoader to have been called, or it throws NullPointerException. The
        // result is cached through super's setter, which skips this class's change check, so
        // reading never sets modificado.
        PesquisaResultado field1 = (PesquisaResultado)lfl.loadLazyField(field, this.idPesquisaResultado, PesquisaResultado.class);
        super.setPesquisaResultado(field1);
        return field1;
    }
    
    
    @Override
    public PesquisaPergunta getPesquisaPergunta() {
        lazyLoad();
        
        PesquisaPergunta field = super.getPesquisaPergunta(); 
        // Same fetch-and-cache step, keyed by idPesquisaPergunta.
        PesquisaPergunta field1 = (PesquisaPergunta)lfl.loadLazyField(field, this.idPesquisaPergunta, PesquisaPergunta.class);
        super.setPesquisaPergunta(field1);
        return field1;
    }
    
    
    @Override
    public String getRespostaDescricao() {
        lazyLoad();
        
        return super.getRespostaDescricao();
    }
    
    
    @Override
    public String getSglRespostaDescricao() {
        lazyLoad();
        
        return super.getSglRespostaDescricao();
    }
    
    
    @Override
    public String getObservacao() {
        lazyLoad();
        
        return super.getObservacao();
    }
    
    
    @Override
    public String getValor() {
        lazyLoad();
        
        return super.getValor();
    }
    
    
    @Override
    public List getPesqPergResultOpcList() {
        lazyLoad();
        
        // The whole-object load is the only lazy step for this list; no field loader is involved.
        List field = super.getPesqPergResultOpcList(); 
        return field;
    }
    
    
    @Override
    public List getPesquisaImagemList() {
        lazyLoad();
        
        // Returned as the superclass holds it after the load.
        List field = super.getPesquisaImagemList(); 
        return field;
    }
    
    
    @Override
    public byte getIdnPerguntaPulada() {
        lazyLoad();
        
        // The byte value comes straight from the superclass once the object has been loaded.
        return super.getIdnPerguntaPulada();
    }
    
    
    @Override
    public byte getIdnRespostaOutro() {
        lazyLoad();
        
        return super.getIdnRespostaOutro();
    }
    
}
