/*
 * Wraps the LancamentoVinculo entity with load-on-first-use and change tracking for its seven
 * references: a Usuario, two Local references (filial and plain), a Parceiro, a TipoPedido, a
 * GrupoParceiro and a Produto. Each reference can be held as an entity or as a bare key. The id
 * getters prefer the entity's key, and the entity getters resolve through the ILazyFieldLoader and
 * cache the result. Most accessors first call lazyLoad, which runs the ILazyLoader once and then
 * clears it. Setters raise modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.LancamentoVinculo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LancamentoVinculoLazy
    extends LancamentoVinculo implements ILazy {
    private static final long serialVersionUID = 1L;
    /**
     * Pending state loader. It is cleared only after a successful load, so the load runs once.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag. Setters raise it on a real change, and setModificado can reset it.
     */
    private boolean modificado = false;


    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }


    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }


    /**
     * If load throws, lazyLoader is not cleared and the next accessor tries again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }


    public void setModificado(boolean status) {
        this.modificado = status;
    }


    public boolean modificado() {
        return modificado;
    }

    /**
     * Loads first so the comparison sees the stored key. Setting the same value leaves modificado
     * untouched.
     */
    public void setIdLancamentoVinculo(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdLancamentoVinculo(), val)) {
            super.setIdLancamentoVinculo(val);
            modificado = true;
        }
    }

    /**
     * Key of the referenced Usuario. The long setter below stores it with no load and no dirty
     * flag.
     */
    private long idUsuario;
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * The comparison uses both the held entity and the key. A detected change to null also resets
     * the key to 0.
     */
    public void setUsuario(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                this.idUsuario = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Separate from idLocal even though both refer to Local, so the filial and the plain local
     * reference are stored and resolved independently.
     */
    private long idLocalFilial;
    public void setLocalFilial(long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }

    /**
     * The same entity-or-key change rule applies. Clearing with null resets idLocalFilial to 0.
     */
    public void setLocalFilial(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalFilial(), val,
                                   idLocalFilial)) {
            super.setLocalFilial(val);
            if (val == null) {
                this.idLocalFilial = 0L;
            }
            modificado = true;
        }
    }

    private long idParceiro;
    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    public void setParceiro(Parceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
            super.setParceiro(val);
            if (val == null) {
                this.idParceiro = 0L;
            }
            modificado = true;
        }
    }

    private long idLocal;
    public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    public void setLocal(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            if (val == null) {
                this.idLocal = 0L;
            }
            modificado = true;
        }
    }

    private long idTipoPedido;
    public void setTipoPedido(long idTipoPedido) {
        this.idTipoPedido = idTipoPedido;
    }

    public void setTipoPedido(TipoPedido val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoPedido(), val,
                                   idTipoPedido)) {
            super.setTipoPedido(val);
            if (val == null) {
                this.idTipoPedido = 0L;
            }
            modificado = true;
        }
    }

    private long idGrupoParceiro;
    public void setGrupoParceiro(long idGrupoParceiro) {
        this.idGrupoParceiro = idGrupoParceiro;
    }

    public void setGrupoParceiro(GrupoParceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoParceiro(), val,
                                   idGrupoParceiro)) {
            super.setGrupoParceiro(val);
            if (val == null) {
                this.idGrupoParceiro = 0L;
            }
            modificado = true;
        }
    }

    private long idProduto;
    public void setProduto(long idProduto) {
        this.idProduto = idProduto;
    }

    public void setProduto(Produto val) {
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);
            if (val == null) {
                this.idProduto = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Scalar setter. It loads, compares, and marks the object modified only on a difference.
     */
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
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
     * Same compare-then-mark pattern as the other scalar setters, applied to a byte value.
     */
    public void setIdnExportadoErp(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
            super.setIdnExportadoErp(val);
            modificado = true;
        }
    }


    /**
     * Returns the held Usuario's key if present. For example, with 12 stored and no entity it
     * returns 12, and with a Usuario of key 4 it returns 4.
     */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    /**
     * Reads the filial entity, not getLocal. The two Local keys never fall back to each other.
     */
    public long getIdLocalFilial() {
        lazyLoad();
        Local entity = super.getLocalFilial();
        return entity == null ? idLocalFilial : entity.getPK();
    }

    public long getIdParceiro() {
        lazyLoad();
        Parceiro entity = super.getParceiro();
        return entity == null ? idParceiro : entity.getPK();
    }

    public long getIdLocal() {
        lazyLoad();
        Local entity = super.getLocal();
        return entity == null ? idLocal : entity.getPK();
    }

    public long getIdTipoPedido() {
        lazyLoad();
        TipoPedido entity = super.getTipoPedido();
        return entity == null ? idTipoPedido : entity.getPK();
    }

    public long getIdGrupoParceiro() {
        lazyLoad();
        GrupoParceiro entity = super.getGrupoParceiro();
        return entity == null ? idGrupoParceiro : entity.getPK();
    }

    public long getIdProduto() {
        Produto entity = super.getProduto();
        return entity == null ? idProduto : entity.getPK();
    }

    /**
     * Passes the current field and the stored key to the field loader, then caches the result
     * through super.setUsuario so the read does not raise modificado.
     */
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        field =
                (Usuario)lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    public Local getLocalFilial() {
        lazyLoad();
        Local field = super.getLocalFilial();
        field =
                (Local)lfl.loadLazyField(field, idLocalFilial, Local.class);
        super.setLocalFilial(field);
        return field;
    }

    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro field = super.getParceiro();
        field =
                (Parceiro)lfl.loadLazyField(field, idParceiro, Parceiro.class);
        super.setParceiro(field);
        return field;
    }

    /**
     * Resolves the plain Local with idLocal, independently of getLocalFilial.
     */
    public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        field = (Local)lfl.loadLazyField(field, idLocal, Local.class);
        super.setLocal(field);
        return field;
    }

    public TipoPedido getTipoPedido() {
        lazyLoad();
        TipoPedido field = super.getTipoPedido();
        field =
                (TipoPedido)lfl.loadLazyField(field, idTipoPedido, TipoPedido.class);
        super.setTipoPedido(field);
        return field;
    }

    public GrupoParceiro getGrupoParceiro() {
        lazyLoad();
        GrupoParceiro field = super.getGrupoParceiro();
        field =
                (GrupoParceiro)lfl.loadLazyField(field, idGrupoParceiro, GrupoParceiro.class);
        super.setGrupoParceiro(field);
        return field;
    }

    public Produto getProduto() {
        Produto field = super.getProduto();
        field =
                (Produto)lfl.loadLazyField(field, idProduto, Produto.class);
        super.setProduto(field);
        return field;
    }

    /**
     * Returns the flag only after any pending load has run.
     */
    public byte getIdnExportadoErp() {
        lazyLoad();
        return super.getIdnExportadoErp();
    }

}
