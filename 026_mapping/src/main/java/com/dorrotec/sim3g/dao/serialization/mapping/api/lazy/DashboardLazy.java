/*
 * Wraps a Dashboard record so that its scalar fields and its two links, a parent Dashboard and a
 * DashboardViewIndicador, are filled in lazily and its edits are tracked. Most getters and setters
 * first run a one-shot ILazyLoader. Setters then store a value and raise the modified flag only
 * when TypeComparator reports a difference. Each link can be set as a bare key and is resolved
 * into an object by the ILazyFieldLoader on the first read. The child lists are passed straight
 * through from the parent class.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;

import java.util.Date;
import java.util.List;

public class DashboardLazy extends Dashboard implements ILazy {
    private static final long serialVersionUID = 1L;    
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Raised by any setter whose value differs; setModificado is the only way to lower it.
     */
    private boolean modificado = false;    
    /**
     * Key of the parent Dashboard, used while no object is loaded; it is zeroed when that link is
     * cleared.
     */
    private long idDashboardSuperior;
    /**
     * Key of the linked DashboardViewIndicador, handled like idDashboardSuperior.
     */
    private long idDashboardViewIndicador;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Because the loader is nulled once load returns, every later call skips loading. If load
     * throws, the loader stays set, so the next access retries.
     */
    public void lazyLoad() {
        if (null != lazyLoader) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * Lets the caller reset or force the flag directly; the setters only ever raise it.
     */
    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    /**
     * As in every setter that calls lazyLoad, the loader runs before the comparison, so a new
     * value is checked against the loaded value and not against an unfilled one.
     */
    public void setIdDashboard(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdDashboard(), val)) {
            super.setIdDashboard(val);
            modificado = true;
        }
    }

    public void setSglModulo(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglModulo(), val)) {
            super.setSglModulo(val);
            modificado = true;
        }
    }

    public void setTempoParaAtualizacao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTempoParaAtualizacao(), val)) {
            super.setTempoParaAtualizacao(val);
            modificado = true;
        }
    }

    public void setTempoTrocaSlide(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTempoTrocaSlide(), val)) {
            super.setTempoTrocaSlide(val);
            modificado = true;
        }
    }

    public void setQuantidadeVisoes(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadeVisoes(), val)) {
            super.setQuantidadeVisoes(val);
            modificado = true;
        }
    }

    public void setDataUltimaModificacao(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataUltimaModificacao(), val)) {
            super.setDataUltimaModificacao(val);
            modificado = true;
        }
    }

    public void setIdnTrocaManual(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnTrocaManual(), val)) {
            super.setIdnTrocaManual(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    /**
     * This flag is compared and stored without running the loader, as are setIdnPadrao and
     * setIdnAtivo and their three getters.
     */
    public void setIdnTelaInicial(byte val) {
        if (!TypeComparator.iguais(super.getIdnTelaInicial(), val)) {
            super.setIdnTelaInicial(val);
            modificado = true;
        }
    }

    public void setIdnPadrao(byte val) {
        if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    public void setIdnBloqueado(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnBloqueado(), val)) {
            super.setIdnBloqueado(val);
            modificado = true;
        }
    }

    public void setNivel(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getNivel(), val)) {
            super.setNivel(val);
            modificado = true;
        }
    }

    /**
     * Stores only the parent key; it does not raise the modified flag or replace a loaded parent.
     */
    public void setDashboardSuperior(long idDashboardSuperior) {
        this.idDashboardSuperior = idDashboardSuperior;
    }

    public void setDashboardSuperior(Dashboard val) {
        lazyLoad();
        // The stored key is passed to the comparison along with the loaded parent. A null argument
        // also zeroes the key, so with key 15 stored, setting null makes getIdDashboardSuperior
        // return 0.
        if (!TypeComparator.iguais(super.getDashboardSuperior(), val, idDashboardSuperior)) {
            super.setDashboardSuperior(val);
            if (val == null)
                idDashboardSuperior = 0L;
            modificado = true;
        }
    }

    public void setIdnInconsistente(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnInconsistente(), val)) {
            super.setIdnInconsistente(val);
            modificado = true;
        }
    }

    public void setIcone(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIcone(), val)) {
            super.setIcone(val);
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

    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key and leaves the modified flag and any loaded object as they are.
     */
    public void setDashboardViewIndicador(long idDashboardViewIndicador) {
        this.idDashboardViewIndicador = idDashboardViewIndicador;
    }

    public void setDashboardViewIndicador(DashboardViewIndicador val) {
        lazyLoad();
        // Passes the stored key to the comparison, and zeroes it when the link is set to null, the
        // same rule as the parent link.
        if (!TypeComparator.iguais(super.getDashboardViewIndicador(), val, idDashboardViewIndicador)) {
            super.setDashboardViewIndicador(val);
            if (val == null)
                idDashboardViewIndicador = 0L;
            modificado = true;
        }
    }

    /**
     * Returns the loaded parent's PK if there is one, and otherwise the stored key, so the id can
     * be read without resolving the link.
     */
    public long getIdDashboardSuperior() {
        lazyLoad();
        Dashboard entity = super.getDashboardSuperior();
        return entity == null ? idDashboardSuperior : entity.getPK();
    }

    public long getIdDashboardViewIndicador() {
        lazyLoad();
        DashboardViewIndicador entity = super.getDashboardViewIndicador();
        return entity == null ? idDashboardViewIndicador : entity.getPK();
    }

    /**
     * lfl must be set beforehand because it is called unchecked. The resolved parent is stored
     * through the parent class's setter, so reading it never raises the modified flag.
     */
    public Dashboard getDashboardSuperior() {
        lazyLoad();
        Dashboard field = super.getDashboardSuperior();
        Dashboard fields = (Dashboard) lfl.loadLazyField(field, idDashboardSuperior, Dashboard.class);
        super.setDashboardSuperior(fields);
        return fields;
    }

    /**
     * Resolves the indicator link in the same way, from idDashboardViewIndicador.
     */
    public DashboardViewIndicador getDashboardViewIndicador() {
        lazyLoad();
        DashboardViewIndicador field = super.getDashboardViewIndicador();
        DashboardViewIndicador fields = (DashboardViewIndicador) lfl.loadLazyField(field, idDashboardViewIndicador, DashboardViewIndicador.class);
        super.setDashboardViewIndicador(fields);
        return fields;
    }

    /**
     * These getters run the loader before reading, so the first read of any of them fills the
     * whole record.
     */
    public String getSglModulo() {
        lazyLoad();
        return super.getSglModulo();
    }

    public long getTempoParaAtualizacao() {
        lazyLoad();
        return super.getTempoParaAtualizacao();
    }

    public long getTempoTrocaSlide() {
        lazyLoad();
        return super.getTempoTrocaSlide();
    }

    public long getQuantidadeVisoes() {
        lazyLoad();
        return super.getQuantidadeVisoes();
    }

    public Date getDataUltimaModificacao() {
        lazyLoad();
        return super.getDataUltimaModificacao();
    }

    public byte getIdnTrocaManual() {
        lazyLoad();
        return super.getIdnTrocaManual();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public byte getIdnTelaInicial() {
        return super.getIdnTelaInicial();
    }

    public byte getIdnPadrao() {
        return super.getIdnPadrao();
    }

    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    public byte getIdnBloqueado() {
        lazyLoad();
        return super.getIdnBloqueado();
    }

    public long getNivel() {
        lazyLoad();
        return super.getNivel();
    }

    public byte getIdnInconsistente() {
        lazyLoad();
        return super.getIdnInconsistente();
    }

    public byte[] getIcone() {
        lazyLoad();
        return super.getIcone();
    }

    /**
     * These four list accessors do not run the loader, so they return whatever the parent class
     * currently holds.
     */
    public List getDashboardViewList() {
        return super.getDashboardViewList();
    }

    public List getDashboardList() {
        return super.getDashboardList();
    }

    public List getAtualizacaoList() {
        return super.getAtualizacaoList();
    }

    public List getDashboardTelaInicialList() {
        return super.getDashboardTelaInicialList();
    }

    
}
