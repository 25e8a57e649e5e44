/*
 * Wraps a CampDescRestricao entity with deferred loading and change tracking for its data and for
 * nine references: LocalFilial, TabelaPreco, Segmento, two Usuario references, Parceiro,
 * GrupoUsuario, CondicaoPagamento and CampanhaDesconto. If an ILazyLoader is set, it fills the
 * whole object once, on the first lazyLoad call. Each reference may be held as a bare id from its
 * long setter, and its getter turns that id into an entity through the ILazyFieldLoader. Setters
 * write through and raise modificado only when the value differs. The LocalFilial setter, id
 * getter and getter never call lazyLoad, unlike the other references.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampDescRestricao;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class CampDescRestricaoLazy extends CampDescRestricao implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * One stored id per reference, filled by the long setters. It is reported while the base
     * entity field is null, and it is passed to the field loader to resolve that field.
     */
    private long            idLocalFilial;
    private long            idTabelaPreco;
    private long            idSegmento;
    private long            idUsuario;
    /**
     * Kept apart from idUsuario: both references have the Usuario type, but each keeps its own id,
     * comparison and loader call.
     */
    private long            idUsuarioSuperior;
    private long            idParceiro;
    private long            idGrupoUsuario;
    private long            idCondicaoPagamento;
    private long            idCampanhaDesconto;

    /**
     * Raised by any setter that changes a value; only setModificado lowers it again.
     */
    private boolean         modificado = false;
    /**
     * Non-null until the whole-object load has completed once.
     */
    private ILazyLoader      lazyLoader;
    /**
     * Used by every entity getter without a null check, so it has to be set before any of them
     * runs.
     */
    private ILazyFieldLoader lfl;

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
        // Clearing the loader after load returns makes later calls no-ops; if load throws, the
        // loader stays and the next call retries.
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
    public void setIdCampDescRestricao(long val) {
        // Loads first so the comparison is made against the loaded value rather than the pre-load
        // default.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCampDescRestricao(), val)) {
            super.setIdCampDescRestricao(val);
            this.modificado = true;
        }
    }

    /**
     * Stores only the id: no lazyLoad, no comparison and no modificado change. The other long
     * setters below behave the same way.
     */
    public void setLocalFilial(long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }

    @Override
    public void setLocalFilial(Local val) {
        // Runs without lazyLoad, so it compares against whatever the base field and stored id hold
        // at call time. On a change, a null value resets idLocalFilial to 0, while a non-null
        // value leaves the id and lets the entity's PK take over.
        if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
            super.setLocalFilial(val);
            if (val == null)
                this.idLocalFilial = 0;
            this.modificado = true;
        }
    }

    public void setTabelaPreco(long idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
    }

    @Override
    public void setTabelaPreco(TabelaPreco val) {
        lazyLoad();
        // If the comparison reports a change for a null value, the id is reset. For example, with
        // only idTabelaPreco 5 held, getIdTabelaPreco then returns 0 instead of 5.
        if (!TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco)) {
            super.setTabelaPreco(val);
            if (val == null)
                this.idTabelaPreco = 0;
            this.modificado = true;
        }
    }

    public void setSegmento(long idSegmento) {
        this.idSegmento = idSegmento;
    }

    @Override
    public void setSegmento(Segmento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
            super.setSegmento(val);
            if (val == null)
                this.idSegmento = 0;
            this.modificado = true;
        }
    }

    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
            super.setUsuario(val);
            if (val == null)
                this.idUsuario = 0;
            this.modificado = true;
        }
    }

    public void setUsuarioSuperior(long idUsuarioSuperior) {
        this.idUsuarioSuperior = idUsuarioSuperior;
    }

    /**
     * Same steps as setUsuario, but against the superior field and idUsuarioSuperior, so changing
     * one Usuario reference never touches the other.
     */
    @Override
    public void setUsuarioSuperior(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioSuperior(), val, this.idUsuarioSuperior)) {
            super.setUsuarioSuperior(val);
            if (val == null)
                this.idUsuarioSuperior = 0;
            this.modificado = true;
        }
    }

    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(Parceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
            super.setParceiro(val);
            if (val == null)
                this.idParceiro = 0;
            this.modificado = true;
        }
    }

    public void setGrupoUsuario(long idGrupoUsuario) {
        this.idGrupoUsuario = idGrupoUsuario;
    }

    @Override
    public void setGrupoUsuario(GrupoUsuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoUsuario(), val, this.idGrupoUsuario)) {
            super.setGrupoUsuario(val);
            if (val == null)
                this.idGrupoUsuario = 0;
            this.modificado = true;
        }
    }

    public void setCondicaoPagamento(long idCondicaoPagamento) {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    @Override
    public void setCondicaoPagamento(CondicaoPagamento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento)) {
            super.setCondicaoPagamento(val);
            if (val == null)
                this.idCondicaoPagamento = 0;
            this.modificado = true;
        }
    }

    public void setCampanhaDesconto(long idCampanhaDesconto) {
        this.idCampanhaDesconto = idCampanhaDesconto;
    }

    @Override
    public void setCampanhaDesconto(CampanhaDesconto val) {
        lazyLoad();
        // Passes the stored id along with both entities, as in the other reference setters, so a
        // reference known only by id takes part in the comparison.
        if (!TypeComparator.iguais(super.getCampanhaDesconto(), val, this.idCampanhaDesconto)) {
            super.setCampanhaDesconto(val);
            if (val == null)
                this.idCampanhaDesconto = 0;
            this.modificado = true;
        }
    }

    /**
     * Loads first and marks the object changed only when the new code differs from the loaded one.
     */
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
        // Same load-then-compare steps as setCodigoERP, applied to the long version number.
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Does not call lazyLoad and reads the base field directly, so it neither runs the deferred
     * load nor resolves the entity. It returns the entity's PK if one is held, otherwise the
     * stored id.
     */
    public long getIdLocalFilial() {
        Local entity = super.getLocalFilial();
        return (entity == null ? idLocalFilial : entity.getPK());
    }

    /**
     * Loads first, then prefers the held entity's PK. For example, with no entity and
     * setTabelaPreco(12L) it returns 12, and with an entity of PK 3 it returns 3.
     */
    public long getIdTabelaPreco() {
        lazyLoad();
        TabelaPreco entity = super.getTabelaPreco();
        return (entity == null ? idTabelaPreco : entity.getPK());
    }

    public long getIdSegmento() {
        lazyLoad();
        Segmento entity = super.getSegmento();
        return (entity == null ? idSegmento : entity.getPK());
    }

    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return (entity == null ? idUsuario : entity.getPK());
    }

    /**
     * Reads the superior Usuario field and its own id, never the plain usuario ones.
     */
    public long getIdUsuarioSuperior() {
        lazyLoad();
        Usuario entity = super.getUsuarioSuperior();
        return (entity == null ? idUsuarioSuperior : entity.getPK());
    }

    public long getIdParceiro() {
        lazyLoad();
        Parceiro entity = super.getParceiro();
        return (entity == null ? idParceiro : entity.getPK());
    }

    public long getIdGrupoUsuario() {
        lazyLoad();
        GrupoUsuario entity = super.getGrupoUsuario();
        return (entity == null ? idGrupoUsuario : entity.getPK());
    }

    public long getIdCondicaoPagamento() {
        lazyLoad();
        CondicaoPagamento entity = super.getCondicaoPagamento();
        return (entity == null ? idCondicaoPagamento : entity.getPK());
    }

    public long getIdCampanhaDesconto() {
        lazyLoad();
        CampanhaDesconto entity = super.getCampanhaDesconto();
        return (entity == null ? idCampanhaDesconto : entity.getPK());
    }

    /**
     * Skips lazyLoad like the other LocalFilial methods. It asks the field loader for the entity
     * from the current value and idLocalFilial, then stores the result through the base setter, so
     * reading never raises modificado.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Local getLocalFilial() {
        Local atual = super.getLocalFilial();
        Local carregado = (Local) lfl.loadLazyField(atual, this.idLocalFilial, Local.class);
        super.setLocalFilial(carregado);
        return carregado;
    }

    /**
     * Each remaining entity getter loads the whole object, resolves its reference through the
     * field loader, and caches the result in the base field. Later calls hand the already loaded
     * entity back to the loader.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TabelaPreco getTabelaPreco() {
        lazyLoad();
        TabelaPreco atual = super.getTabelaPreco();
        TabelaPreco carregado = (TabelaPreco) lfl.loadLazyField(atual, this.idTabelaPreco, TabelaPreco.class);
        super.setTabelaPreco(carregado);
        return carregado;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Segmento getSegmento() {
        lazyLoad();
        Segmento atual = super.getSegmento();
        Segmento carregado = (Segmento) lfl.loadLazyField(atual, this.idSegmento, Segmento.class);
        super.setSegmento(carregado);
        return carregado;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Usuario getUsuario() {
        lazyLoad();
        Usuario atual = super.getUsuario();
        Usuario carregado = (Usuario) lfl.loadLazyField(atual, this.idUsuario, Usuario.class);
        super.setUsuario(carregado);
        return carregado;
    }

    /**
     * Resolves with idUsuarioSuperior and writes only the superior field, so the plain Usuario
     * reference is unaffected.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Usuario getUsuarioSuperior() {
        lazyLoad();
        Usuario atual = super.getUsuarioSuperior();
        Usuario carregado = (Usuario) lfl.loadLazyField(atual, this.idUsuarioSuperior, Usuario.class);
        super.setUsuarioSuperior(carregado);
        return carregado;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro atual = super.getParceiro();
        Parceiro carregado = (Parceiro) lfl.loadLazyField(atual, this.idParceiro, Parceiro.class);
        super.setParceiro(carregado);
        return carregado;
    }

    @SuppressWarnings("unchecked")
    @Override
    public GrupoUsuario getGrupoUsuario() {
        lazyLoad();
        GrupoUsuario atual = super.getGrupoUsuario();
        GrupoUsuario carregado = (GrupoUsuario) lfl.loadLazyField(atual, this.idGrupoUsuario, GrupoUsuario.class);
        super.setGrupoUsuario(carregado);
        return carregado;
    }

    @SuppressWarnings("unchecked")
    @Override
    public CondicaoPagamento getCondicaoPagamento() {
        lazyLoad();
        CondicaoPagamento atual = super.getCondicaoPagamento();
        CondicaoPagamento carregado = (CondicaoPagamento) lfl.loadLazyField(atual, this.idCondicaoPagamento, CondicaoPagamento.class);
        super.setCondicaoPagamento(carregado);
        return carregado;
    }

    /**
     * The write-back goes through the base setter rather than this class's setter, which avoids
     * another comparison and keeps modificado unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public CampanhaDesconto getCampanhaDesconto() {
        lazyLoad();
        CampanhaDesconto atual = super.getCampanhaDesconto();
        CampanhaDesconto carregado = (CampanhaDesconto) lfl.loadLazyField(atual, this.idCampanhaDesconto, CampanhaDesconto.class);
        super.setCampanhaDesconto(carregado);
        return carregado;
    }
}
