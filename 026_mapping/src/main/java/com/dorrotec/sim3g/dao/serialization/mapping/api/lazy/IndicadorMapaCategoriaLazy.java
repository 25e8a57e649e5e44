/*
 * Wraps an IndicadorMapaCategoria so its columns load on first access and edits mark it dirty.
 * Each overridden accessor calls lazyLoad, which runs the ILazyLoader once and then forgets it.
 * Setters write through and set modificado only when TypeComparator.iguais reports a difference.
 * The Indicador and MarcadorIcone references live either as objects in the superclass or as bare
 * ids here. Their object getters resolve them through the ILazyFieldLoader, which must be set
 * before those getters are used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;

public class IndicadorMapaCategoriaLazy extends IndicadorMapaCategoria implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Bare id used when no Indicador object is held. It is reset to 0 when setIndicador(null)
     * counts as a change.
     */
    private long idIndicador;

    private long idMarcadorIcone;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Raised only by the setters on a real change. Callers lower it through setModificado.
     */
    private boolean modificado = false;

    public IndicadorMapaCategoriaLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * A second call does nothing once load has returned, because the loader reference is cleared.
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
        return this.modificado;
    }

    /**
     * The load runs before the comparison so the new value is checked against loaded data and is
     * not overwritten afterwards by a pending load.
     */
    public void setIdIndicadorMapaCategoria(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdIndicadorMapaCategoria(), val)) {
            super.setIdIndicadorMapaCategoria(val);
            this.modificado = true;
        }
    }

    public void setIcone(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIcone(), val)) {
            super.setIcone(val);
            this.modificado = true;
        }
    }

    public void setRgb(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getRgb(), val)) {
            super.setRgb(val);
            this.modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    /**
     * Fills only the bare id, without loading or raising modificado.
     */
    public void setIndicador(long idIndicador) {
        this.idIndicador = idIndicador;
    }

    public void setIndicador(Indicador val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIndicador(), val, this.idIndicador)) {
            super.setIndicador(val);
            if(val == null) {
                this.idIndicador = 0;
            }
            this.modificado = true;
        }
    }

    public void setMarcadorIcone(long idMarcadorIcone) {
        this.idMarcadorIcone = idMarcadorIcone;
    }

    /**
     * Example: with no icon object and idMarcadorIcone 3, passing null zeroes the id if the
     * comparison counts it as a change. After that, getIdMarcadorIcone returns 0.
     */
    public void setMarcadorIcone(MarcadorIcone val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getMarcadorIcone(), val, this.idMarcadorIcone)) {
            super.setMarcadorIcone(val);
            if(val == null) {
                this.idMarcadorIcone = 0;
            }
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    /**
     * This class declares no getters for codigoERP or wsVersao, so reading those values does not
     * pass through lazyLoad here.
     */
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    public long getIdIndicador() {
        lazyLoad();
        Indicador entity = super.getIndicador();
        return (entity == null ? idIndicador : entity.getPK());
    }

    /**
     * Returns the held object's PK if one is set, otherwise the bare id.
     */
    public long getIdMarcadorIcone() {
        lazyLoad();
        MarcadorIcone entity = super.getMarcadorIcone();
        return (entity == null ? idMarcadorIcone : entity.getPK());
    }

    public Indicador getIndicador() {
        lazyLoad();
        Indicador field = super.getIndicador();
        field = (com.dorrotec.sim3g.entity.api.model.Indicador)lfl.loadLazyField(field, this.idIndicador, Indicador.class);
        
        super.setIndicador(field);
        return field;
    }

    /**
     * Hands the held object and bare id to lfl and stores the result through the superclass
     * setter. This call never changes modificado.
     */
    public MarcadorIcone getMarcadorIcone() {
        lazyLoad();
        MarcadorIcone field = super.getMarcadorIcone();
        field = (com.dorrotec.sim3g.entity.api.model.MarcadorIcone)lfl.loadLazyField(field, this.idMarcadorIcone, MarcadorIcone.class);
        
        super.setMarcadorIcone(field);
        return field;
    }

    /**
     * The column getters only trigger the load and then delegate.
     */
    public String getIcone() {
        lazyLoad();
        return super.getIcone();
    }

    public String getRgb() {
        lazyLoad();
        return super.getRgb();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }
}
