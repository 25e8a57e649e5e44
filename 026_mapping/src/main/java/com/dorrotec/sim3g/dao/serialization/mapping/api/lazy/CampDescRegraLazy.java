/*
 * Wraps a CampDescRegra entity so that its data and its Produto, CampanhaDesconto and Embalagem
 * references can be filled in on demand, and so that changes are tracked. If an ILazyLoader is
 * set, it fills the whole object the first time a getter or setter calls lazyLoad. Until then, a
 * referenced entity may be held only as a bare id stored through its long setter, and its getter
 * resolves it through the ILazyFieldLoader. Each overriding setter writes through to the base
 * class only when the value differs, and then raises the modificado flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampDescRegra;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

public class CampDescRegraLazy extends CampDescRegra implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Ids of the referenced entities as set through the long setters. They are reported while the
     * base entity field is null, and they are handed to the field loader to resolve that entity.
     */
    private long              idProduto;
    private long              idCampanhaDesconto;
    private long              idEmbalagem;

    /**
     * Raised by every setter that changes a value; nothing in this class lowers it except
     * setModificado.
     */
    private boolean           modificado       = false;
    /**
     * Whole-object loader; while non-null, the deferred load has not yet run.
     */
    private ILazyLoader       lazyLoader;
    /**
     * Resolves a referenced entity from its current value and stored id; it must be set before
     * getProduto, getCampanhaDesconto or getEmbalagem runs, because those call it without a null
     * check.
     */
    private ILazyFieldLoader  lfl;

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
        // The loader is cleared only after load returns, so after one successful load later calls
        // do nothing; if load throws, the field stays set and the next call tries again.
        if (lazyLoader != null) {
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
        return this.modificado;
    }

    @Override
    public void setIdCampDescRegra(long val) {
        // Loading first means the comparison sees the loaded value rather than whatever the base
        // held before loading.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCampDescRegra(), val)) {
            super.setIdCampDescRegra(val);
            this.modificado = true;
        }
    }

    /**
     * Records only the id, with no lazyLoad and no comparison, and leaves the modificado flag
     * alone, so setting an id this way does not count as a change.
     */
    public void setProduto(long idProduto) {
        this.idProduto = idProduto;
    }

    @Override
    public void setProduto(Produto val) {
        lazyLoad();
        // The comparison takes the held entity, the new one and the stored id. On a change, a null
        // value resets the id to 0 so getIdProduto stops reporting the old id; a non-null value
        // leaves the id as is, and getIdProduto then reads the entity's PK instead.
        if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
            super.setProduto(val);
            if (val == null)
                this.idProduto = 0;
            this.modificado = true;
        }
    }

    public void setCampanhaDesconto(long idCampanhaDesconto) {
        this.idCampanhaDesconto = idCampanhaDesconto;
    }

    @Override
    public void setCampanhaDesconto(CampanhaDesconto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCampanhaDesconto(), val, this.idCampanhaDesconto)) {
            super.setCampanhaDesconto(val);
            if (val == null)
                this.idCampanhaDesconto = 0;
            this.modificado = true;
        }
    }

    public void setEmbalagem(long idEmbalagem) {
        this.idEmbalagem = idEmbalagem;
    }

    @Override
    public void setEmbalagem(Embalagem val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getEmbalagem(), val, this.idEmbalagem)) {
            super.setEmbalagem(val);
            if (val == null)
                this.idEmbalagem = 0;
            this.modificado = true;
        }
    }

    @Override
    public void setQuantidadeMinima(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadeMinima(), val)) {
            super.setQuantidadeMinima(val);
            this.modificado = true;
        }
    }

    @Override
    public void setFaixaQuantidadeMinima(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getFaixaQuantidadeMinima(), val)) {
            super.setFaixaQuantidadeMinima(val);
            this.modificado = true;
        }
    }

    @Override
    public void setFaixaQuantidadeMaxima(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getFaixaQuantidadeMaxima(), val)) {
            super.setFaixaQuantidadeMaxima(val);
            this.modificado = true;
        }
    }

    @Override
    public void setPercentual(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPercentual(), val)) {
            super.setPercentual(val);
            this.modificado = true;
        }
    }

    /**
     * The Idn byte setters and getters do not call lazyLoad, so they compare against and return
     * whatever the base object holds at the time of the call.
     */
    @Override
    public void setIdnDescontoEditavel(byte val) {
        if (!TypeComparator.iguais(super.getIdnDescontoEditavel(), val)) {
            super.setIdnDescontoEditavel(val);
            this.modificado = true;
        }
    }

    @Override
    public void setPreco(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPreco(), val)) {
            super.setPreco(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnPrecoEditavel(byte val) {
        if (!TypeComparator.iguais(super.getIdnPrecoEditavel(), val)) {
            super.setIdnPrecoEditavel(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnQuantidadeEditavel(byte val) {
        if (!TypeComparator.iguais(super.getIdnQuantidadeEditavel(), val)) {
            super.setIdnQuantidadeEditavel(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnPermiteRepetirCampanha(byte val) {
        if (!TypeComparator.iguais(super.getIdnPermiteRepetirCampanha(), val)) {
            super.setIdnPermiteRepetirCampanha(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Reads the base field directly rather than through getProduto, so no field load is triggered.
     * For example, after setProduto(42L) with no entity held this returns 42, and once an entity
     * with PK 7 is held it returns 7.
     */
    public long getIdProduto() {
        lazyLoad();
        Produto entity = super.getProduto();
        return (entity == null ? idProduto : entity.getPK());
    }

    public long getIdCampanhaDesconto() {
        lazyLoad();
        CampanhaDesconto entity = super.getCampanhaDesconto();
        return (entity == null ? idCampanhaDesconto : entity.getPK());
    }

    public long getIdEmbalagem() {
        lazyLoad();
        Embalagem entity = super.getEmbalagem();
        return (entity == null ? idEmbalagem : entity.getPK());
    }

    /**
     * Hands the current entity and stored id to the field loader and writes the result back
     * through the base setter. That setter bypasses the comparison and the modificado flag, so
     * reading a reference never marks the object changed; later calls pass the loaded entity back
     * in.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Produto getProduto() {
        lazyLoad();
        Produto atual = super.getProduto();
        Produto carregado = (Produto) lfl.loadLazyField(atual, this.idProduto, Produto.class);
        super.setProduto(carregado);
        return carregado;
    }

    @SuppressWarnings("unchecked")
    @Override
    public CampanhaDesconto getCampanhaDesconto() {
        lazyLoad();
        CampanhaDesconto atual = super.getCampanhaDesconto();
        CampanhaDesconto carregado = (CampanhaDesconto) lfl.loadLazyField(atual, this.idCampanhaDesconto, CampanhaDesconto.class);
        super.setCampanhaDesconto(carregado);
        return carregado;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Embalagem getEmbalagem() {
        lazyLoad();
        Embalagem atual = super.getEmbalagem();
        Embalagem carregado = (Embalagem) lfl.loadLazyField(atual, this.idEmbalagem, Embalagem.class);
        super.setEmbalagem(carregado);
        return carregado;
    }

    /**
     * The BigDecimal getters load first, so they never return the values the base held before the
     * deferred load.
     */
    @Override
    public BigDecimal getQuantidadeMinima() {
        lazyLoad();
        return super.getQuantidadeMinima();
    }

    @Override
    public BigDecimal getFaixaQuantidadeMinima() {
        lazyLoad();
        return super.getFaixaQuantidadeMinima();
    }

    @Override
    public BigDecimal getFaixaQuantidadeMaxima() {
        lazyLoad();
        return super.getFaixaQuantidadeMaxima();
    }

    @Override
    public BigDecimal getPercentual() {
        lazyLoad();
        return super.getPercentual();
    }

    @Override
    public byte getIdnDescontoEditavel() {
        return super.getIdnDescontoEditavel();
    }

    @Override
    public BigDecimal getPreco() {
        lazyLoad();
        return super.getPreco();
    }

    @Override
    public byte getIdnPrecoEditavel() {
        return super.getIdnPrecoEditavel();
    }

    @Override
    public byte getIdnQuantidadeEditavel() {
        return super.getIdnQuantidadeEditavel();
    }

    @Override
    public byte getIdnPermiteRepetirCampanha() {
        return super.getIdnPermiteRepetirCampanha();
    }
}
