/*
 * Extends the LocalCondicaoPagamento entity with deferred loading and change tracking for its nine
 * references: Local, filial Local, CondicaoPagamento, Usuario, Segmento, Parceiro, GrupoCondPagto,
 * TabelaPreco and TipoPedido. Each reference has three access paths. A long setter records the
 * bare id, an entity setter compares and replaces the object, and an entity getter resolves the id
 * through the ILazyFieldLoader on demand. Every overridden accessor first calls lazyLoad so that
 * the ILazyLoader can fill the object in once before any value is read or compared. The modificado
 * flag is raised only by the overridden setters when a value really changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoCondPagto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;

public class LocalCondicaoPagamentoLazy extends LocalCondicaoPagamento implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * One stored id per reference, used while the matching parent field holds no entity; each id
     * is reset to 0 when its entity setter receives null.
     */
    private long idCondicaoPagamento;
    private long idGrupoCondPagto;
    private long idLocal;
    private long idLocalFilial;
    private long idParceiro;
    private long idSegmento;
    private long idTabelaPreco;
    private long idTipoPedido;
    private long idUsuario;

    /**
     * The lazyLoader fills the whole object once and is then dropped; lfl resolves single
     * references each time a reference getter runs, so it must be set before any of those getters
     * is called.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * Dirty flag: it starts false and becomes true only through an overridden setter that saw a
     * difference, or through setModificado.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Clearing the loader after load returns makes this a one-shot step, so accessors that call it
     * on every access pay the loading cost only once.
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

    @Override
    public void setIdLocalCondicaoPagamento(long val) {
        // Loading first makes the comparison run against the loaded value, so a call that repeats
        // the stored id leaves modificado false.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdLocalCondicaoPagamento(), val)) {
            super.setIdLocalCondicaoPagamento(val);
            modificado = true;
        }
    }

    /**
     * Writes the id directly, with no lazyLoad and no dirty flag, so loaders can set up references
     * without marking the object modified.
     */
    public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    @Override
    public void setLocal(Local val) {
        lazyLoad();
        // The stored idLocal is passed to iguais along with both objects, so the comparison can
        // also take into account a reference that is known only by its id.
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            // Without zeroing, getIdLocal would still report the old id, and getLocal could reload
            // it, after the reference was cleared.
            if (val == null) {
                idLocal = 0;
            }
            modificado = true;
        }
    }

    public void setCondicaoPagamento(long idCondicaoPagamento) {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    @Override
    public void setCondicaoPagamento(CondicaoPagamento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
            super.setCondicaoPagamento(val);
            if (val == null) {
                idCondicaoPagamento = 0;
            }
            modificado = true;
        }
    }

    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                idUsuario = 0;
            }
            modificado = true;
        }
    }

    public void setLocalFilial(long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }

    /**
     * The filial is also a Local but keeps its own id, idLocalFilial, so the two Local references
     * never share state.
     */
    @Override
    public void setLocalFilial(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
            super.setLocalFilial(val);
            if (val == null) {
                idLocalFilial = 0;
            }
            modificado = true;
        }
    }

    /**
     * Scalar setters follow the same pattern without any id: load, compare through iguais, and
     * write and flag only on a difference.
     */
    @Override
    public void setIdnRegraEspecial(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnRegraEspecial(), val)) {
            super.setIdnRegraEspecial(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnPadrao(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }

    public void setSegmento(long idSegmento) {
        this.idSegmento = idSegmento;
    }


    @Override
    public void setSegmento(Segmento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
            super.setSegmento(val);
            if (val == null) {
                idSegmento = 0;
            }
            modificado = true;
        }
    }

    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(Parceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
            super.setParceiro(val);
            if (val == null) {
                idParceiro = 0;
            }
            modificado = true;
        }
    }

    @Override
    public void setPercentualJuros(BigDecimal val) {
        lazyLoad();
        // The BigDecimal comparison is delegated to TypeComparator.iguais, so whether values with
        // different scales count as equal depends on that helper.
        if (!TypeComparator.iguais(super.getPercentualJuros(), val)) {
            super.setPercentualJuros(val);
            modificado = true;
        }
    }

    public void setGrupoCondPagto(long idGrupoCondPagto) {
        this.idGrupoCondPagto = idGrupoCondPagto;
    }

    @Override
    public void setGrupoCondPagto(GrupoCondPagto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoCondPagto(), val, idGrupoCondPagto)) {
            super.setGrupoCondPagto(val);
            if (val == null) {
                idGrupoCondPagto = 0;
            }
            modificado = true;
        }
    }

    public void setTabelaPreco(long idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
    }

    @Override
    public void setTabelaPreco(TabelaPreco val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTabelaPreco(), val, idTabelaPreco)) {
            super.setTabelaPreco(val);
            if (val == null) {
                idTabelaPreco = 0;
            }
            modificado = true;
        }
    }

    public void setTipoPedido(long idTipoPedido) {
        this.idTipoPedido = idTipoPedido;
    }

    @Override
    public void setTipoPedido(TipoPedido val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
            super.setTipoPedido(val);
            if (val == null) {
                idTipoPedido = 0;
            }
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

    @Override
    public void setPrazoMaximo(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPrazoMaximo(), val)) {
            super.setPrazoMaximo(val);
            modificado = true;
        }
    }

    /**
     * Returns the PK of the loaded entity when there is one, and the stored id otherwise, without
     * touching the field loader. For example, after setLocal(7L) with no entity, this returns 7.
     */
    public long getIdLocal() {
        lazyLoad();
        Local entity = super.getLocal();
        return entity == null ? idLocal : entity.getPK();
    }

    public long getIdCondicaoPagamento() {
        lazyLoad();
        CondicaoPagamento entity = super.getCondicaoPagamento();
        return entity == null ? idCondicaoPagamento : entity.getPK();
    }

    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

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

    public long getIdParceiro() {
        lazyLoad();
        Parceiro entity = super.getParceiro();
        return entity == null ? idParceiro : entity.getPK();
    }

    public long getIdGrupoCondPagto() {
        lazyLoad();
        GrupoCondPagto entity = super.getGrupoCondPagto();
        return entity == null ? idGrupoCondPagto : entity.getPK();
    }

    public long getIdTabelaPreco() {
        lazyLoad();
        TabelaPreco entity = super.getTabelaPreco();
        return entity == null ? idTabelaPreco : entity.getPK();
    }

    public long getIdTipoPedido() {
        lazyLoad();
        TipoPedido entity = super.getTipoPedido();
        return entity == null ? idTipoPedido : entity.getPK();
    }

    @Override
    public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        // The field loader receives the current object, the stored id and the target class, and
        // its result replaces the parent field. Writing it through super avoids the overridden
        // setter, so resolving a reference never flips modificado.
        Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
        super.setLocal(field1);
        return field1;
    }

    @Override
    public CondicaoPagamento getCondicaoPagamento() {
        lazyLoad();
        CondicaoPagamento field = super.getCondicaoPagamento();
        CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamento, CondicaoPagamento.class);
        super.setCondicaoPagamento(field1);
        return field1;
    }

    @Override
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field1);
        return field1;
    }

    @Override
    public Local getLocalFilial() {
        lazyLoad();
        // Uses idLocalFilial and not idLocal, so the filial resolves independently of the main
        // Local.
        Local field = super.getLocalFilial();
        Local field1 = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
        super.setLocalFilial(field1);
        return field1;
    }

    @Override
    public Segmento getSegmento() {
        lazyLoad();
        Segmento field = super.getSegmento();
        Segmento field1 = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
        super.setSegmento(field1);
        return field1;
    }

    @Override
    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro field = super.getParceiro();
        Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
        super.setParceiro(field1);
        return field1;
    }

    @Override
    public GrupoCondPagto getGrupoCondPagto() {
        lazyLoad();
        GrupoCondPagto field = super.getGrupoCondPagto();
        GrupoCondPagto field1 = (GrupoCondPagto) lfl.loadLazyField(field, idGrupoCondPagto, GrupoCondPagto.class);
        super.setGrupoCondPagto(field1);
        return field1;
    }

    @Override
    public TabelaPreco getTabelaPreco() {
        lazyLoad();
        TabelaPreco field = super.getTabelaPreco();
        TabelaPreco field1 = (TabelaPreco) lfl.loadLazyField(field, idTabelaPreco, TabelaPreco.class);
        super.setTabelaPreco(field1);
        return field1;
    }

    @Override
    public TipoPedido getTipoPedido() {
        lazyLoad();
        TipoPedido field = super.getTipoPedido();
        TipoPedido field1 = (TipoPedido) lfl.loadLazyField(field, idTipoPedido, TipoPedido.class);
        super.setTipoPedido(field1);
        return field1;
    }

    /**
     * Plain getters only need lazyLoad before they delegate, because these values are filled by
     * the object loader and not by the field loader.
     */
    @Override
    public byte getIdnRegraEspecial() {
        lazyLoad();
        return super.getIdnRegraEspecial();
    }

    @Override
    public byte getIdnPadrao() {
        lazyLoad();
        return super.getIdnPadrao();
    }

    @Override
    public BigDecimal getPercentualJuros() {
        lazyLoad();
        return super.getPercentualJuros();
    }

    @Override
    public BigDecimal getPrazoMaximo() {
        lazyLoad();
        return super.getPrazoMaximo();
    }

}
