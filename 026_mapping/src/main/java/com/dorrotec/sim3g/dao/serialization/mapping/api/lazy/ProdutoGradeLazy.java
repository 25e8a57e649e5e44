/*
 * Adds deferred loading and change tracking to a ProdutoGrade record. Most accessors call
 * lazyLoad, which runs the injected ILazyLoader once to fill the record. The WVesProduto, Tamanho
 * and Cor accessors, together with the Ativo and CodigoBarra pair, work without that call. Each
 * relation is kept as a long id until its getter asks the ILazyFieldLoader for the object, then
 * caches it. Setters that change a value raise modificado, and setModificado lets callers reset it
 * after saving.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;

/**
 * POJO para lazy loading.
 */
public class ProdutoGradeLazy extends ProdutoGrade implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Present until the first lazyLoad completes. After that every accessor treats the record as
     * fully loaded.
     */
    private ILazyLoader lazyLoader;

    /**
     * Must be injected before any relation getter runs, because those getters call it
     * unconditionally.
     */
    private ILazyFieldLoader lfl;

    /**
     * Tracks whether any setter has changed a value since it was last reset through setModificado.
     */
    private boolean modificado = false;

    /**
     * Key for the WVesProduto relation while the object itself is absent. The other id fields hold
     * keys in the same way.
     */
    private long idWVesProduto;

    private long idProduto;

    private long idGrupoCor;

    private long idTamanho;

    private long idCor;

    private long idUnidadeMedida;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The reference is nulled after load returns, so repeated accessor calls do not reload. If
     * load throws, the reference stays and the next call tries again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    /**
     * Loads first, so the comparison runs against the persisted id rather than an unloaded
     * default. The record is marked only when the value differs.
     */
    public void setIdProdutoGrade(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdProdutoGrade(), val)) {
            super.setIdProdutoGrade(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key, without loading or marking the record, so a mapper can seed the
     * relation cheaply.
     */
    public void setWVesProduto(long m) {
        this.idWVesProduto = m;
    }

    /**
     * Skips lazyLoad, as the Tamanho and Cor setters also do, and compares against whatever
     * WVesProduto and id the record already holds.
     */
    public void setWVesProduto(WVesProduto val) {
        if (!TypeComparator.iguais(super.getWVesProduto(), val, idWVesProduto)) {
            super.setWVesProduto(val);
            if (val == null) {
                idWVesProduto = 0;
            }
            modificado = true;
        }
    }

    public void setProduto(long m) {
        this.idProduto = m;
    }

    /**
     * The stored id is passed into the comparison together with the current object, so a change
     * can be detected even when only the key is held.
     */
    public void setProduto(Produto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);
            // Zeroing the id keeps getIdProduto from returning the removed key and keeps
            // getProduto from fetching the object again.
            if (val == null) {
                idProduto = 0;
            }
            modificado = true;
        }
    }

    public void setGrupoCor(long m) {
        this.idGrupoCor = m;
    }

    public void setGrupoCor(GrupoCor val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoCor(), val, idGrupoCor)) {
            super.setGrupoCor(val);
            if (val == null) {
                idGrupoCor = 0;
            }
            modificado = true;
        }
    }

    public void setTamanho(long m) {
        this.idTamanho = m;
    }

    public void setTamanho(Tamanho val) {
        if (!TypeComparator.iguais(super.getTamanho(), val, idTamanho)) {
            super.setTamanho(val);
            if (val == null) {
                idTamanho = 0;
            }
            modificado = true;
        }
    }

    public void setCor(long m) {
        this.idCor = m;
    }

    public void setCor(Cor val) {
        if (!TypeComparator.iguais(super.getCor(), val, idCor)) {
            super.setCor(val);
            if (val == null) {
                idCor = 0;
            }
            modificado = true;
        }
    }

    public void setQuantidadeApresentacao(java.math.BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadeApresentacao(), val)) {
            super.setQuantidadeApresentacao(val);
            modificado = true;
        }
    }

    public void setQuantidadeMaxima(java.math.BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadeMaxima(), val)) {
            super.setQuantidadeMaxima(val);
            modificado = true;
        }
    }

    public void setIdnRequerQtdMultipla(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnRequerQtdMultipla(), val)) {
            super.setIdnRequerQtdMultipla(val);
            modificado = true;
        }
    }

    /**
     * Works without lazyLoad, as setCodigoBarra does. The matching getters also skip it, so these
     * two values are read and written against the record as it stands.
     */
    public void setIdnAtivo(byte val) {
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    public void setCodigoBarra(String val) {
        if (!TypeComparator.iguais(super.getCodigoBarra(), val)) {
            super.setCodigoBarra(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setCodigoBarraAdicional(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoBarraAdicional(), val)) {
            super.setCodigoBarraAdicional(val);
            modificado = true;
        }
    }

    public void setPesoBruto(java.math.BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPesoBruto(), val)) {
            super.setPesoBruto(val);
            modificado = true;
        }
    }

    public void setCubagem(java.math.BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCubagem(), val)) {
            super.setCubagem(val);
            modificado = true;
        }
    }

    /**
     * Seeds the unit key without touching modificado.
     */
    public void setUnidadeMedida(long m) {
        this.idUnidadeMedida = m;
    }

    /**
     * Loads and then compares the current unit and idUnidadeMedida with the new value. A null unit
     * also resets the id to 0.
     */
    public void setUnidadeMedida(UnidadeMedida val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUnidadeMedida(), val, idUnidadeMedida)) {
            super.setUnidadeMedida(val);
            if (val == null) {
                idUnidadeMedida = 0;
            }
            modificado = true;
        }
    }

    public void setOrdem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Returns the object's key when an object is set and otherwise idWVesProduto. For example,
     * after setWVesProduto(7L) alone, this yields 7, with neither a full load nor an lfl call.
     */
    public long getIdWVesProduto() {
        WVesProduto entity = super.getWVesProduto();
        return entity == null ? this.idWVesProduto : entity.getPK();
    }

    /**
     * After the load, the loaded Produto, if any, takes precedence over the stored idProduto.
     */
    public long getIdProduto() {
        lazyLoad();
        Produto entity = super.getProduto();
        return entity == null ? this.idProduto : entity.getPK();
    }

    public long getIdGrupoCor() {
        lazyLoad();
        GrupoCor entity = super.getGrupoCor();
        return entity == null ? this.idGrupoCor : entity.getPK();
    }

    public long getIdTamanho() {
        Tamanho entity = super.getTamanho();
        return entity == null ? this.idTamanho : entity.getPK();
    }

    public long getIdCor() {
        Cor entity = super.getCor();
        return entity == null ? this.idCor : entity.getPK();
    }

    public long getIdUnidadeMedida() {
        lazyLoad();
        UnidadeMedida entity = super.getUnidadeMedida();
        return entity == null ? this.idUnidadeMedida : entity.getPK();
    }

    /**
     * Resolves the relation through lfl without first loading the whole record. Only idWVesProduto
     * and any object already set are available to it.
     */
    public WVesProduto getWVesProduto() {
        WVesProduto field = super.getWVesProduto();
        field = (WVesProduto) lfl.loadLazyField(field, idWVesProduto, WVesProduto.class);
        super.setWVesProduto(field);
        return field;
    }

    /**
     * The object returned by lfl is cached in the superclass field, so later calls pass it back to
     * lfl instead of a null.
     */
    public Produto getProduto() {
        lazyLoad();
        Produto field = super.getProduto();
        field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        // Uses the superclass setter so that caching a fetched object does not count as a
        // modification.
        super.setProduto(field);
        return field;
    }

    public GrupoCor getGrupoCor() {
        lazyLoad();
        GrupoCor field = super.getGrupoCor();
        field = (GrupoCor) lfl.loadLazyField(field, idGrupoCor, GrupoCor.class);
        super.setGrupoCor(field);
        return field;
    }

    public Tamanho getTamanho() {
        Tamanho field = super.getTamanho();
        field = (Tamanho) lfl.loadLazyField(field, idTamanho, Tamanho.class);
        super.setTamanho(field);
        return field;
    }

    public Cor getCor() {
        Cor field = super.getCor();
        field = (Cor) lfl.loadLazyField(field, idCor, Cor.class);
        super.setCor(field);
        return field;
    }

    public UnidadeMedida getUnidadeMedida() {
        lazyLoad();
        UnidadeMedida field = super.getUnidadeMedida();
        field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedida, UnidadeMedida.class);
        super.setUnidadeMedida(field);
        return field;
    }

    public java.math.BigDecimal getQuantidadeApresentacao() {
        lazyLoad();
        return super.getQuantidadeApresentacao();
    }

    public java.math.BigDecimal getQuantidadeMaxima() {
        lazyLoad();
        return super.getQuantidadeMaxima();
    }

    public byte getIdnRequerQtdMultipla() {
        lazyLoad();
        return super.getIdnRequerQtdMultipla();
    }

    /**
     * Returns the stored flag directly. Before any loading accessor runs, this is the unloaded
     * value.
     */
    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    public String getCodigoBarra() {
        return super.getCodigoBarra();
    }

    public String getCodigoBarraAdicional() {
        lazyLoad();
        return super.getCodigoBarraAdicional();
    }

    public java.math.BigDecimal getPesoBruto() {
        lazyLoad();
        return super.getPesoBruto();
    }

    public java.math.BigDecimal getCubagem() {
        lazyLoad();
        return super.getCubagem();
    }

    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    /**
     * Loads first, so the returned list is whatever the loader placed in the superclass. This
     * method adds no fetching of its own.
     */
    public java.util.List getOperacaoProdutoGradeList() {
        lazyLoad();
        return super.getOperacaoProdutoGradeList();
    }
}
