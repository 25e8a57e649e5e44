/*
 * Wraps an OperacaoLote with once-only lazy filling and dirty tracking for two associations, Lote
 * and Operacao, each kept as an entity plus a raw id. Accessors that call lazyLoad run the
 * attached ILazyLoader once before touching state. Setters write through and set modificado only
 * when TypeComparator reports a change. The id getters prefer a loaded entity's PK over the raw
 * id. The entity getters resolve the entity through the ILazyFieldLoader and store it back without
 * marking the object modified.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoLote;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoLoteLazy extends OperacaoLote implements ILazy {
    private static final long serialVersionUID = 1L;
    
    private ILazyLoader lazyLoader;
    
    private ILazyFieldLoader lfl;
    
    private boolean modificado = false;
    
    private long idLote;
    
    private long idOperacao;
    
    public OperacaoLoteLazy() {
        super();
    }
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    
    /**
     * Clears the loader only after load returns, so a failed load is retried on the next call and
     * a successful one is never repeated.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }
    
    /**
     * The only way to set the dirty flag back to false.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }
    
    public boolean modificado() {
        return modificado;
    }
    

    @Override
    public void setIdOperacaoLote(long val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getIdOperacaoLote(), val)) {
            super.setIdOperacaoLote(val);
            modificado = true;
        }
    }
    
    
    /**
     * Stores only the id, leaving modificado and the loaded state alone; getLote later turns it
     * into an entity.
     */
    public void setLote(long val) {
        this.idLote = val;
    }
    
    @Override
    public void setLote(Lote val) {
        lazyLoad();
        
        // The raw id is passed with both entities so the comparison can account for a lote known
        // only by its id.
        if (!TypeComparator.iguais(super.getLote(), val, idLote)) {
            super.setLote(val);
            // Zeroing the id on null keeps getIdLote and getLote from falling back to the previous
            // lote.
            if (val == null) {
                this.idLote = 0;
            }
            modificado = true;
        }
    }
    
    
    public void setOperacao(long val) {
        this.idOperacao = val;
    }
    
    @Override
    public void setOperacao(Operacao val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getOperacao(), val, idOperacao)) {
            super.setOperacao(val);
            if (val == null) {
                this.idOperacao = 0;
            }
            modificado = true;
        }
    }
    
    
    @Override
    public void setValor(BigDecimal val) {
        if (!TypeComparator.iguais(super.getValor(), val)) {
            super.setValor(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setValorMinimo(BigDecimal val) {
        if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
            super.setValorMinimo(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setValorMaximo(BigDecimal val) {
        if (!TypeComparator.iguais(super.getValorMaximo(), val)) {
            super.setValorMaximo(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setDataInicioVigencia(Date val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
            super.setDataInicioVigencia(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setDataFimVigencia(Date val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
            super.setDataFimVigencia(val);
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
        
    
    /**
     * Reads super.getLote directly, so no field load is triggered. Example: with idLote 15 and no
     * entity it returns 15; after setLote with an entity whose PK is 3 it returns 3.
     */
    public long getIdLote() {
        lazyLoad();
        
        Lote entity = super.getLote();
        return entity == null ? idLote : entity.getPK();
    }
    
    public long getIdOperacao() {
        lazyLoad();
        
        Operacao entity = super.getOperacao();
        return entity == null ? idOperacao : entity.getPK();
    }
    
    
    
    /**
     * Needs setLazyFieldLoader called first, since lfl is dereferenced unconditionally. The result
     * is written through super.setLote, so fetching never sets modificado.
     */
    @Override
    public Lote getLote() {
        lazyLoad();
        Lote current = super.getLote();
        Lote loaded = (Lote) this.lfl.loadLazyField(current, this.idLote, Lote.class);
        super.setLote(loaded);
        return loaded;
    }
    
    /**
     * Same resolution as getLote, keyed by idOperacao and Operacao.class.
     */
    @Override
    public Operacao getOperacao() {
        lazyLoad();
        Operacao current = super.getOperacao();
        Operacao loaded = (Operacao) this.lfl.loadLazyField(current, this.idOperacao, Operacao.class);
        super.setOperacao(loaded);
        return loaded;
    }
    
    
    @Override
    public BigDecimal getValor() {
        return super.getValor();
    }
    
    @Override
    public BigDecimal getValorMinimo() {
        return super.getValorMinimo();
    }
    
    @Override
    public BigDecimal getValorMaximo() {
        return super.getValorMaximo();
    }
    
    @Override
    public Date getDataInicioVigencia() {
        lazyLoad();
        return super.getDataInicioVigencia();
    }
    
    @Override
    public Date getDataFimVigencia() {
        lazyLoad();
        return super.getDataFimVigencia();
    }
    
    
}
