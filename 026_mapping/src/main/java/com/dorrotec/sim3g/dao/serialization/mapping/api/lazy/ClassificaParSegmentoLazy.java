/*
 * Wraps the ClassificaParSegmento entity so its state is filled in on demand and its edits are
 * tracked. A pending ILazyLoader runs once on the first lazyLoad call, and most getters and
 * setters make that call before touching inherited state. The four references (segment, partner
 * classification, product, product grid) are held either as an attached entity or as a bare long
 * id. Their getters pass both to the ILazyFieldLoader and cache what it returns, while setters
 * raise modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ClassificaParSegmento;

public class ClassificaParSegmentoLazy extends ClassificaParSegmento implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Pending loader for the whole object; non-null means the inherited fields have not been
     * filled yet, and lazyLoad nulls it after its one successful run.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolver for the four reference fields; the entity getters below call it directly, so it has
     * to be set before any of them is used.
     */
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag: starts false, is raised by a field setter whose value differs from the current
     * one, and is lowered only through setModificado.
     */
    private boolean modificado = false;
    /**
     * Foreign-key ids for references with no attached entity; each is read by the matching getId
     * method and passed to loadLazyField when that reference is resolved.
     */
    private long idClassificacaoParceiro;
    private long idProduto;
    private long idProdutoGrade;
    private long idSegmento;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The field is nulled only after load returns, so a successful load happens once, and if load
     * throws, the loader stays set and the next call tries again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    /**
     * Loads first so the comparison runs against the stored value, not an unfilled default;
     * setting the same id again leaves modificado untouched.
     */
    @Override
    public void setIdClassificaParSegmento(final long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdClassificaParSegmento(), val)) {
            super.setIdClassificaParSegmento(val);
            this.modificado = true;
        }
    }

    /** Complemento para satisfazer a forma de Lazy loading */
    public void setSegmento(final long val) {
        // Only records the id: it triggers no lazyLoad and does not raise modificado, and an
        // attached Segmento still takes priority over this id in getIdSegmento.
        this.idSegmento = val;
    }

    @Override
    public void setSegmento(final com.dorrotec.sim3g.entity.api.model.Segmento val) {
        lazyLoad();
        // Unlike the plain setters, this comparison is also given the stored idSegmento, alongside
        // the current and new entities.
        if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
            super.setSegmento(val);
            // Clearing the reference also zeroes the id, so getIdSegmento then returns 0 and
            // getSegmento asks the field loader with id 0; a non-null value leaves the old id,
            // which getIdSegmento ignores while an entity is attached.
            if (val == null) {
                this.idSegmento = 0;
            }
            this.modificado = true;
        }
    }

    /** Complemento para satisfazer a forma de Lazy loading */
    public void setClassificacaoParceiro(final long val) {
        this.idClassificacaoParceiro = val;
    }

    @Override
    public void setClassificacaoParceiro(final com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getClassificacaoParceiro(), val, this.idClassificacaoParceiro)) {
            super.setClassificacaoParceiro(val);
            if (val == null) {
                this.idClassificacaoParceiro = 0;
            }
            this.modificado = true;
        }
    }

    /** Complemento para satisfazer a forma de Lazy loading */
    public void setProduto(final long val) {
        this.idProduto = val;
    }

    @Override
    public void setProduto(final com.dorrotec.sim3g.entity.api.model.Produto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
            super.setProduto(val);
            if (val == null) {
                this.idProduto = 0;
            }
            this.modificado = true;
        }
    }

    /** Complemento para satisfazer a forma de Lazy loading */
    public void setProdutoGrade(final long val) {
        this.idProdutoGrade = val;
    }

    @Override
    public void setProdutoGrade(final com.dorrotec.sim3g.entity.api.model.ProdutoGrade val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade)) {
            super.setProdutoGrade(val);
            if (val == null) {
                this.idProdutoGrade = 0;
            }
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(final long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setQuantidadeApresentacao(final java.math.BigDecimal val) {
        if (!TypeComparator.iguais(super.getQuantidadeApresentacao(), val)) {
            super.setQuantidadeApresentacao(val);
            this.modificado = true;
        }
    }

    /**
     * Prefers the attached entity's primary key over the stored id. Example: after
     * setSegmento(42L) with no entity this returns 42; once an entity with PK 7 is attached it
     * returns 7, and the stored 42 is ignored.
     */
    public long getIdSegmento() {
        lazyLoad();
        final com.dorrotec.sim3g.entity.api.model.Segmento entity = super.getSegmento();
        return entity == null ? this.idSegmento : entity.getPK();
    }

    public long getIdClassificacaoParceiro() {
        lazyLoad();
        final com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro entity = super.getClassificacaoParceiro();
        return entity == null ? this.idClassificacaoParceiro : entity.getPK();
    }

    public long getIdProduto() {
        lazyLoad();
        final com.dorrotec.sim3g.entity.api.model.Produto entity = super.getProduto();
        return entity == null ? this.idProduto : entity.getPK();
    }

    public long getIdProdutoGrade() {
        lazyLoad();
        final com.dorrotec.sim3g.entity.api.model.ProdutoGrade entity = super.getProdutoGrade();
        return entity == null ? this.idProdutoGrade : entity.getPK();
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.Segmento getSegmento() {
        lazyLoad();
        final com.dorrotec.sim3g.entity.api.model.Segmento field = super.getSegmento();
        // Hands the current entity (possibly null) and the stored id to the field loader, which
        // returns the entity to use; the cast relies on it returning a Segmento.
        final com.dorrotec.sim3g.entity.api.model.Segmento field1 = (com.dorrotec.sim3g.entity.api.model.Segmento) this.lfl
                .loadLazyField(field, this.idSegmento, com.dorrotec.sim3g.entity.api.model.Segmento.class);
        // Caches the result through super.setSegmento, bypassing this class's override, so
        // resolving a reference on read never compares values or marks the object modified.
        super.setSegmento(field1);
        return field1;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro getClassificacaoParceiro() {
        lazyLoad();
        final com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro field = super.getClassificacaoParceiro();
        final com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro field1 = (com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro) this.lfl
                .loadLazyField(field, this.idClassificacaoParceiro, com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro.class);
        super.setClassificacaoParceiro(field1);
        return field1;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.Produto getProduto() {
        lazyLoad();
        final com.dorrotec.sim3g.entity.api.model.Produto field = super.getProduto();
        final com.dorrotec.sim3g.entity.api.model.Produto field1 = (com.dorrotec.sim3g.entity.api.model.Produto) this.lfl
                .loadLazyField(field, this.idProduto, com.dorrotec.sim3g.entity.api.model.Produto.class);
        super.setProduto(field1);
        return field1;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.ProdutoGrade getProdutoGrade() {
        lazyLoad();
        final com.dorrotec.sim3g.entity.api.model.ProdutoGrade field = super.getProdutoGrade();
        final com.dorrotec.sim3g.entity.api.model.ProdutoGrade field1 = (com.dorrotec.sim3g.entity.api.model.ProdutoGrade) this.lfl
                .loadLazyField(field, this.idProdutoGrade, com.dorrotec.sim3g.entity.api.model.ProdutoGrade.class);
        super.setProdutoGrade(field1);
        return field1;
    }

    @Override
    public java.math.BigDecimal getQuantidadeApresentacao() {
        return super.getQuantidadeApresentacao();
    }

}
