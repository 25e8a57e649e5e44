/*
 * Adds deferred loading and change tracking to a ControleCota. It holds eleven entity references
 * (cota, two users, produto, grupo, parceiro, two locals, segmento, tabela de preço, grade), each
 * paired with a raw id field. Most getters and setters first call lazyLoad, which runs the
 * injected ILazyLoader once and then drops it. Entity getters resolve their reference through the
 * ILazyFieldLoader from the held entity or the stored id, and cache the result in the superclass.
 * getId* methods answer from the held entity's PK or the stored id without resolving anything.
 * Setters flag modificado only when the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.List;

public class ControleCotaLazy extends ControleCota implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Raised only by the tracking setters when a value differs. The id-only setters and the
     * caching done by entity getters never touch it. Only setModificado resets it.
     */
    private boolean modificado = false;

    /**
     * Cleared by lazyLoad after its first run, so the superclass values are filled in at most once
     * per loader given.
     */
    private ILazyLoader lazyLoader;

    /**
     * Every entity getter dereferences this without a null check, so setLazyFieldLoader must be
     * called before any of them.
     */
    private ILazyFieldLoader lfl;

    /**
     * Each id field below is the key for the matching entity. It is used when no entity object is
     * held, and it is passed to the field loader so the entity can be fetched on demand.
     */
    private long idCota;

    private long idUsuario;

    /**
     * A second Usuario reference with its own key, kept apart from idUsuario so the two users
     * resolve independently.
     */
    private long idUsuarioSuperior;

    private long idProduto;

    private long idGrupoProduto;

    private long idParceiro;

    private long idLocal;

    /**
     * Second Local reference, kept apart from idLocal the same way.
     */
    private long idLocalFilial;

    private long idSegmento;

    private long idTabelaPreco;

    private long idProdutoGrade;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Clearing the reference after load returns makes every later call a no-op, so the getters and
     * setters can call this freely.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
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

    public void setIdControleCota(final long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdControleCota(), val)) {
            super.setIdControleCota(val);
            this.modificado = true;
        }
    }

    public void setIdnAtivo(final byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    /**
     * The comparison decides the change flag. Passing a value equal to the current one, for
     * example the same BigDecimal, leaves modificado unchanged.
     */
    public void setSaldoCota(final BigDecimal val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSaldoCota(), val)) {
            super.setSaldoCota(val);
            this.modificado = true;
        }
    }

    public void setSaldoDisponivel(final BigDecimal val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSaldoDisponivel(), val)) {
            super.setSaldoDisponivel(val);
            this.modificado = true;
        }
    }

    public void setPrecoOriginal(final BigDecimal val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getPrecoOriginal(), val)) {
            super.setPrecoOriginal(val);
            this.modificado = true;
        }
    }

    public void setPreco(final BigDecimal val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getPreco(), val)) {
            super.setPreco(val);
            this.modificado = true;
        }
    }

    /**
     * Records only the key: no lazyLoad, no comparison and no change flag. This lets the mapping
     * layer set the relation without fetching a Cota.
     */
    public void setCota(final long idCota) {
        this.idCota = idCota;
    }

    @Override
    public void setCota(final Cota val) {
        this.lazyLoad();
        // The stored id goes to the comparison together with both objects, so a relation known
        // only by id can be compared against an entity. On a change to null the id is zeroed, so
        // getIdCota returns 0 and a later getCota hands 0 to the field loader.
        if (!TypeComparator.iguais(super.getCota(), val, this.idCota)) {
            super.setCota(val);
            if (val == null) {
                this.idCota = 0L;
            }
            this.modificado = true;
        }
    }

    public void setUsuario(final long idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(final Usuario val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                this.idUsuario = 0L;
            }
            this.modificado = true;
        }
    }

    public void setUsuarioSuperior(final long idUsuarioSuperior) {
        this.idUsuarioSuperior = idUsuarioSuperior;
    }

    @Override
    public void setUsuarioSuperior(final Usuario val) {
        this.lazyLoad();
        // Same pattern as setUsuario, but it uses idUsuarioSuperior. Changing one user never
        // alters the other's key.
        if (!TypeComparator.iguais(super.getUsuarioSuperior(), val, this.idUsuarioSuperior)) {
            super.setUsuarioSuperior(val);
            if (val == null) {
                this.idUsuarioSuperior = 0L;
            }
            this.modificado = true;
        }
    }

    public void setProduto(final long idProduto) {
        this.idProduto = idProduto;
    }

    @Override
    public void setProduto(final Produto val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
            super.setProduto(val);
            if (val == null) {
                this.idProduto = 0L;
            }
            this.modificado = true;
        }
    }

    public void setGrupoProduto(final long idGrupoProduto) {
        this.idGrupoProduto = idGrupoProduto;
    }

    @Override
    public void setGrupoProduto(final GrupoProduto val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoProduto(), val, this.idGrupoProduto)) {
            super.setGrupoProduto(val);
            if (val == null) {
                this.idGrupoProduto = 0L;
            }
            this.modificado = true;
        }
    }

    public void setParceiro(final long idParceiro) {
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(final Parceiro val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
            super.setParceiro(val);
            if (val == null) {
                this.idParceiro = 0L;
            }
            this.modificado = true;
        }
    }

    public void setLocal(final long idLocal) {
        this.idLocal = idLocal;
    }

    @Override
    public void setLocal(final Local val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
            super.setLocal(val);
            if (val == null) {
                this.idLocal = 0L;
            }
            this.modificado = true;
        }
    }

    public void setLocalFilial(final long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }

    @Override
    public void setLocalFilial(final Local val) {
        this.lazyLoad();
        // Uses idLocalFilial, not idLocal, so the two Local relations keep separate keys even when
        // both point to the same kind of entity.
        if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
            super.setLocalFilial(val);
            if (val == null) {
                this.idLocalFilial = 0L;
            }
            this.modificado = true;
        }
    }

    public void setSegmento(final long idSegmento) {
        this.idSegmento = idSegmento;
    }

    @Override
    public void setSegmento(final Segmento val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
            super.setSegmento(val);
            if (val == null) {
                this.idSegmento = 0L;
            }
            this.modificado = true;
        }
    }

    public void setCodigoERP(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    public void setWsVersao(final long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Like the other id-only setters, this can be called before or after loading. It only matters
     * while no TabelaPreco entity is held, because a held entity's PK takes precedence.
     */
    public void setTabelaPreco(final long idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
    }

    @Override
    public void setTabelaPreco(final TabelaPreco val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco)) {
            super.setTabelaPreco(val);
            if (val == null) {
                this.idTabelaPreco = 0L;
            }
            this.modificado = true;
        }
    }

    public void setProdutoGrade(final long idProdutoGrade) {
        this.idProdutoGrade = idProdutoGrade;
    }

    @Override
    public void setProdutoGrade(final ProdutoGrade val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade)) {
            super.setProdutoGrade(val);
            if (val == null) {
                this.idProdutoGrade = 0L;
            }
            this.modificado = true;
        }
    }

    public void setSaldoInicio(final BigDecimal val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSaldoInicio(), val)) {
            super.setSaldoInicio(val);
            this.modificado = true;
        }
    }

    /**
     * This setter, like getPercentual, does not call lazyLoad. It compares against whatever
     * percentual is held at call time, even if the loader has not run yet.
     */
    public void setPercentual(final BigDecimal val) {
        if (!TypeComparator.iguais(super.getPercentual(), val)) {
            super.setPercentual(val);
            this.modificado = true;
        }
    }

    // ============== GETTERS ==============
    public long getIdCota() {
        // The loader runs first so that an entity it sets is seen here. Example: setCota(7L) with
        // no Cota held gives 7. Once a Cota is present, its getPK() is returned and 7 is ignored.
        this.lazyLoad();
        final Cota entity = super.getCota();
        return (entity == null) ? this.idCota : entity.getPK();
    }

    public long getIdUsuario() {
        this.lazyLoad();
        final Usuario entity = super.getUsuario();
        return (entity == null) ? this.idUsuario : entity.getPK();
    }

    public long getIdUsuarioSuperior() {
        this.lazyLoad();
        // Reads the superior user's own slot, so the result is independent of getIdUsuario.
        final Usuario entity = super.getUsuarioSuperior();
        return (entity == null) ? this.idUsuarioSuperior : entity.getPK();
    }

    public long getIdProduto() {
        this.lazyLoad();
        final Produto entity = super.getProduto();
        return (entity == null) ? this.idProduto : entity.getPK();
    }

    public long getIdGrupoProduto() {
        this.lazyLoad();
        final GrupoProduto entity = super.getGrupoProduto();
        return (entity == null) ? this.idGrupoProduto : entity.getPK();
    }

    public long getIdParceiro() {
        this.lazyLoad();
        final Parceiro entity = super.getParceiro();
        return (entity == null) ? this.idParceiro : entity.getPK();
    }

    public long getIdLocal() {
        this.lazyLoad();
        final Local entity = super.getLocal();
        return (entity == null) ? this.idLocal : entity.getPK();
    }

    public long getIdLocalFilial() {
        this.lazyLoad();
        // Answers from the filial Local or idLocalFilial, never from the main Local.
        final Local entity = super.getLocalFilial();
        return (entity == null) ? this.idLocalFilial : entity.getPK();
    }

    public long getIdSegmento() {
        this.lazyLoad();
        final Segmento entity = super.getSegmento();
        return (entity == null) ? this.idSegmento : entity.getPK();
    }

    public long getIdTabelaPreco() {
        this.lazyLoad();
        final TabelaPreco entity = super.getTabelaPreco();
        return (entity == null) ? this.idTabelaPreco : entity.getPK();
    }

    public long getIdProdutoGrade() {
        this.lazyLoad();
        final ProdutoGrade entity = super.getProdutoGrade();
        return (entity == null) ? this.idProdutoGrade : entity.getPK();
    }

    @Override
    public Cota getCota() {
        this.lazyLoad();
        final Cota field = super.getCota();
        // Gives the field loader the held entity (possibly null) and the stored id. Its result
        // replaces the held value through super, which caches it without setting modificado. If
        // the loader returns null, null is cached and returned.
        final Cota field1 = (Cota) this.lfl.loadLazyField(field, this.idCota, Cota.class);
        super.setCota(field1);
        return field1;
    }

    @Override
    public Usuario getUsuario() {
        this.lazyLoad();
        final Usuario field = super.getUsuario();
        final Usuario field1 = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
        super.setUsuario(field1);
        return field1;
    }

    @Override
    public Usuario getUsuarioSuperior() {
        this.lazyLoad();
        final Usuario field = super.getUsuarioSuperior();
        // Resolved with idUsuarioSuperior, so this can fetch a different Usuario than getUsuario
        // does.
        final Usuario field1 = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioSuperior, Usuario.class);
        super.setUsuarioSuperior(field1);
        return field1;
    }

    @Override
    public Produto getProduto() {
        this.lazyLoad();
        final Produto field = super.getProduto();
        final Produto field1 = (Produto) this.lfl.loadLazyField(field, this.idProduto, Produto.class);
        super.setProduto(field1);
        return field1;
    }

    @Override
    public GrupoProduto getGrupoProduto() {
        this.lazyLoad();
        final GrupoProduto field = super.getGrupoProduto();
        final GrupoProduto field1 = (GrupoProduto) this.lfl.loadLazyField(field, this.idGrupoProduto, GrupoProduto.class);
        super.setGrupoProduto(field1);
        return field1;
    }

    @Override
    public Parceiro getParceiro() {
        this.lazyLoad();
        final Parceiro field = super.getParceiro();
        final Parceiro field1 = (Parceiro) this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
        super.setParceiro(field1);
        return field1;
    }

    @Override
    public Local getLocal() {
        this.lazyLoad();
        final Local field = super.getLocal();
        final Local field1 = (Local) this.lfl.loadLazyField(field, this.idLocal, Local.class);
        super.setLocal(field1);
        return field1;
    }

    @Override
    public Local getLocalFilial() {
        this.lazyLoad();
        final Local field = super.getLocalFilial();
        // Uses idLocalFilial as the key and caches the result in the filial slot only.
        final Local field1 = (Local) this.lfl.loadLazyField(field, this.idLocalFilial, Local.class);
        super.setLocalFilial(field1);
        return field1;
    }

    @Override
    public Segmento getSegmento() {
        this.lazyLoad();
        final Segmento field = super.getSegmento();
        final Segmento field1 = (Segmento) this.lfl.loadLazyField(field, this.idSegmento, Segmento.class);
        super.setSegmento(field1);
        return field1;
    }

    @Override
    public TabelaPreco getTabelaPreco() {
        this.lazyLoad();
        final TabelaPreco field = super.getTabelaPreco();
        final TabelaPreco field1 = (TabelaPreco) this.lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
        super.setTabelaPreco(field1);
        return field1;
    }

    @Override
    public ProdutoGrade getProdutoGrade() {
        this.lazyLoad();
        final ProdutoGrade field = super.getProdutoGrade();
        final ProdutoGrade field1 = (ProdutoGrade) this.lfl.loadLazyField(field, this.idProdutoGrade, ProdutoGrade.class);
        // As with every entity getter, calling this after setProdutoGrade(null) passes an id of 0
        // to the field loader.
        super.setProdutoGrade(field1);
        return field1;
    }

    @Override
    public byte getIdnAtivo() {
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public BigDecimal getSaldoCota() {
        this.lazyLoad();
        return super.getSaldoCota();
    }

    @Override
    public BigDecimal getSaldoDisponivel() {
        this.lazyLoad();
        return super.getSaldoDisponivel();
    }

    @Override
    public BigDecimal getPrecoOriginal() {
        this.lazyLoad();
        return super.getPrecoOriginal();
    }

    @Override
    public BigDecimal getPreco() {
        this.lazyLoad();
        return super.getPreco();
    }

    @Override
    public List getControleCotaMovimentoList() {
        // Only triggers the row load. The list comes from the superclass as loaded, with no field
        // loader involved.
        this.lazyLoad();
        return super.getControleCotaMovimentoList();
    }

    @Override
    public BigDecimal getSaldoInicio() {
        this.lazyLoad();
        return super.getSaldoInicio();
    }

    @Override
    public BigDecimal getPercentual() {
        // Returns the field without lazyLoad, the same as setPercentual.
        return super.getPercentual();
    }
}
