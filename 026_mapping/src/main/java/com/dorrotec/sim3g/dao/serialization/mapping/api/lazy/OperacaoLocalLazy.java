/*
 * Wraps an OperacaoLocal so that its state is filled on first access and its changes are tracked.
 * Overridden accessors first call lazyLoad, which runs the attached ILazyLoader once on this
 * object and then drops it. Each association is held two ways: as an entity in the superclass and
 * as a raw id in a local field. The long-argument setters record only the id, and the entity
 * getters pass both to the ILazyFieldLoader to obtain the entity. Setters that take a value write
 * through to the superclass and set the modificado flag only when TypeComparator reports a
 * difference, so modificado() shows whether anything was really changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Both loaders are injected through setters after construction. lazyLoad tolerates a missing
 * ILazyLoader, but the entity getters dereference lfl unconditionally, so setLazyFieldLoader must
 * be called before any of them.
 */
public class OperacaoLocalLazy extends OperacaoLocal implements ILazy {
    private static final long serialVersionUID = 1L;
    
    /**
     * Loader for the whole object; it is cleared after its first successful run so later accesses
     * skip it.
     */
    private ILazyLoader lazyLoader;
    
    private ILazyFieldLoader lfl;
    
    /**
     * Dirty flag: set by any value setter whose input differs and cleared only through
     * setModificado. The id-only setters and the write-backs inside the entity getters never touch
     * it.
     */
    private boolean modificado = false;
    
    /**
     * Raw foreign-key ids, one per association, used while the matching entity is not loaded. Each
     * stays 0 until its long setter is called and is reset to 0 when the entity is cleared with
     * null.
     */
    private long idLocal;
    
    private long idLocalFilial;
    
    private long idOperacao;
    
    private long idParceiro;
    
    private long idSegmento;
    
    private long idTipologia;
    
    private long idUnidadeFedDestino;
    
    private long idUnidadeFedOrigem;
    
    private long idUsuario;
    
    public OperacaoLocalLazy() {
        super();
    }
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    
    /**
     * The loader is nulled only after load returns, so if load throws, the next accessor tries
     * again; after a successful run every call is a no-op.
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
    public void setIdOperacaoLocal(long val) {
        // Loading first makes the comparison run against the stored value rather than the unfilled
        // default, so writing back an unchanged value does not mark the object modified.
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getIdOperacaoLocal(), val)) {
            super.setIdOperacaoLocal(val);
            modificado = true;
        }
    }
    
    
    /**
     * Records only the id: no lazyLoad, no comparison, and modificado stays as it is. getOperacao
     * later resolves the entity from this id.
     */
    public void setOperacao(long val) {
        this.idOperacao = val;
    }
    
    @Override
    public void setOperacao(Operacao val) {
        lazyLoad();
        
        // The stored id is passed along with both entities so the comparison can take into account
        // an association known only by its id.
        if (!TypeComparator.iguais(super.getOperacao(), val, idOperacao)) {
            super.setOperacao(val);
            // Zeroing the id on null matters: otherwise getIdOperacao would keep returning the old
            // id and getOperacao would keep handing it to the field loader. A non-null entity
            // leaves the id untouched.
            if (val == null) {
                this.idOperacao = 0;
            }
            modificado = true;
        }
    }
    
    
    public void setLocal(long val) {
        this.idLocal = val;
    }
    
    @Override
    public void setLocal(Local val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            if (val == null) {
                this.idLocal = 0;
            }
            modificado = true;
        }
    }
    
    
    public void setUsuario(long val) {
        this.idUsuario = val;
    }
    
    @Override
    public void setUsuario(Usuario val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                this.idUsuario = 0;
            }
            modificado = true;
        }
    }
    
    
    public void setParceiro(long val) {
        this.idParceiro = val;
    }
    
    @Override
    public void setParceiro(Parceiro val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
            super.setParceiro(val);
            if (val == null) {
                this.idParceiro = 0;
            }
            modificado = true;
        }
    }
    
    
    /**
     * Plain value fields use the two-argument comparison because there is no raw id to consider.
     */
    @Override
    public void setValor(BigDecimal val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getValor(), val)) {
            super.setValor(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setPercentualBaseCalculo(BigDecimal val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getPercentualBaseCalculo(), val)) {
            super.setPercentualBaseCalculo(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setValorMinimo(BigDecimal val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
            super.setValorMinimo(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setValorMaximo(BigDecimal val) {
        lazyLoad();
        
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
    public void setObservacao(String val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
            modificado = true;
        }
    }
    
    
    public void setLocalFilial(long val) {
        this.idLocalFilial = val;
    }
    
    /**
     * Same entity-and-id pattern as setOperacao. idLocalFilial is kept apart from idLocal even
     * though both hold Local entities, so clearing one leaves the other intact.
     */
    @Override
    public void setLocalFilial(Local val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
            super.setLocalFilial(val);
            if (val == null) {
                this.idLocalFilial = 0;
            }
            modificado = true;
        }
    }
    
    
    public void setSegmento(long val) {
        this.idSegmento = val;
    }
    
    @Override
    public void setSegmento(Segmento val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
            super.setSegmento(val);
            if (val == null) {
                this.idSegmento = 0;
            }
            modificado = true;
        }
    }
    
    
    public void setUnidadeFedOrigem(long val) {
        this.idUnidadeFedOrigem = val;
    }
    
    @Override
    public void setUnidadeFedOrigem(UnidadeFederativa val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getUnidadeFedOrigem(), val, idUnidadeFedOrigem)) {
            super.setUnidadeFedOrigem(val);
            if (val == null) {
                this.idUnidadeFedOrigem = 0;
            }
            modificado = true;
        }
    }
    
    
    public void setUnidadeFedDestino(long val) {
        this.idUnidadeFedDestino = val;
    }
    
    @Override
    public void setUnidadeFedDestino(UnidadeFederativa val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getUnidadeFedDestino(), val, idUnidadeFedDestino)) {
            super.setUnidadeFedDestino(val);
            if (val == null) {
                this.idUnidadeFedDestino = 0;
            }
            modificado = true;
        }
    }
    
    
    public void setTipologia(long val) {
        this.idTipologia = val;
    }
    
    @Override
    public void setTipologia(Tipologia val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getTipologia(), val, idTipologia)) {
            super.setTipologia(val);
            if (val == null) {
                this.idTipologia = 0;
            }
            modificado = true;
        }
    }
    
    
    @Override
    public void setCodigo(String val) {
        lazyLoad();
        
        if (!TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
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
     * Reads super.getOperacao directly, so it never triggers the field loader: a loaded entity's
     * PK wins, otherwise the raw id is returned. Example: after setOperacao(42L) with no entity it
     * returns 42; once an entity with PK 7 is set it returns 7, even though idOperacao still holds
     * 42.
     */
    public long getIdOperacao() {
        lazyLoad();
        
        Operacao entity = super.getOperacao();
        return entity == null ? idOperacao : entity.getPK();
    }
    
    public long getIdLocal() {
        lazyLoad();
        
        Local entity = super.getLocal();
        return entity == null ? idLocal : entity.getPK();
    }
    
    public long getIdUsuario() {
        lazyLoad();
        
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }
    
    public long getIdParceiro() {
        lazyLoad();
        
        Parceiro entity = super.getParceiro();
        return entity == null ? idParceiro : entity.getPK();
    }
    
    /**
     * Uses the filial association and idLocalFilial, not idLocal.
     */
    public long getIdLocalFilial() {
        lazyLoad();
        
        Local entity = super.getLocalFilial();
        return entity == null ? idLocalFilial : entity.getPK();
    }
    
    public long getIdSegmento() {
        lazyLoad();
        
        Segmento entity = super.getSegmento();
        return entity == null ? idSegmento : entity.getPK();
    }
    
    public long getIdUnidadeFedOrigem() {
        lazyLoad();
        
        UnidadeFederativa entity = super.getUnidadeFedOrigem();
        return entity == null ? idUnidadeFedOrigem : entity.getPK();
    }
    
    public long getIdUnidadeFedDestino() {
        lazyLoad();
        
        UnidadeFederativa entity = super.getUnidadeFedDestino();
        return entity == null ? idUnidadeFedDestino : entity.getPK();
    }
    
    public long getIdTipologia() {
        lazyLoad();
        
        Tipologia entity = super.getTipologia();
        return entity == null ? idTipologia : entity.getPK();
    }
    
    
    
    /**
     * Hands the current entity and the raw id to the field loader and stores whatever it returns
     * through super.setOperacao. Bypassing the override means the fetch neither compares values
     * nor marks the object modified. The write-back happens on every call, even when the loader
     * returns the same object.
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
    public Local getLocal() {
        lazyLoad();
        Local current = super.getLocal();
        Local loaded = (Local) this.lfl.loadLazyField(current, this.idLocal, Local.class);
        super.setLocal(loaded);
        return loaded;
    }
    
    @Override
    public Usuario getUsuario() {
        lazyLoad();
        Usuario current = super.getUsuario();
        Usuario loaded = (Usuario) this.lfl.loadLazyField(current, this.idUsuario, Usuario.class);
        super.setUsuario(loaded);
        return loaded;
    }
    
    @Override
    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro current = super.getParceiro();
        Parceiro loaded = (Parceiro) this.lfl.loadLazyField(current, this.idParceiro, Parceiro.class);
        super.setParceiro(loaded);
        return loaded;
    }
    
    /**
     * Resolves the filial from idLocalFilial and writes it back to the filial slot, independent of
     * getLocal.
     */
    @Override
    public Local getLocalFilial() {
        lazyLoad();
        Local current = super.getLocalFilial();
        Local loaded = (Local) this.lfl.loadLazyField(current, this.idLocalFilial, Local.class);
        super.setLocalFilial(loaded);
        return loaded;
    }
    
    @Override
    public Segmento getSegmento() {
        lazyLoad();
        Segmento current = super.getSegmento();
        Segmento loaded = (Segmento) this.lfl.loadLazyField(current, this.idSegmento, Segmento.class);
        super.setSegmento(loaded);
        return loaded;
    }
    
    @Override
    public UnidadeFederativa getUnidadeFedOrigem() {
        lazyLoad();
        UnidadeFederativa current = super.getUnidadeFedOrigem();
        UnidadeFederativa loaded = (UnidadeFederativa) this.lfl.loadLazyField(current, this.idUnidadeFedOrigem, UnidadeFederativa.class);
        super.setUnidadeFedOrigem(loaded);
        return loaded;
    }
    
    @Override
    public UnidadeFederativa getUnidadeFedDestino() {
        lazyLoad();
        UnidadeFederativa current = super.getUnidadeFedDestino();
        UnidadeFederativa loaded = (UnidadeFederativa) this.lfl.loadLazyField(current, this.idUnidadeFedDestino, UnidadeFederativa.class);
        super.setUnidadeFedDestino(loaded);
        return loaded;
    }
    
    @Override
    public Tipologia getTipologia() {
        lazyLoad();
        Tipologia current = super.getTipologia();
        Tipologia loaded = (Tipologia) this.lfl.loadLazyField(current, this.idTipologia, Tipologia.class);
        super.setTipologia(loaded);
        return loaded;
    }
    
    
    /**
     * Plain value fields need only the object-level load; there is no per-field loader for them.
     */
    @Override
    public BigDecimal getValor() {
        lazyLoad();
        return super.getValor();
    }
    
    @Override
    public BigDecimal getPercentualBaseCalculo() {
        lazyLoad();
        return super.getPercentualBaseCalculo();
    }
    
    @Override
    public BigDecimal getValorMinimo() {
        lazyLoad();
        return super.getValorMinimo();
    }
    
    @Override
    public BigDecimal getValorMaximo() {
        lazyLoad();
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
    
    @Override
    public String getObservacao() {
        lazyLoad();
        return super.getObservacao();
    }
    
    
    @Override
    public String getCodigo() {
        lazyLoad();
        return super.getCodigo();
    }
    
    
}
