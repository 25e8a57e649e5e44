/*
 * Wraps an OportunidadeComentario so a one-shot ILazyLoader fills its contents on first use. Each
 * related entity (Oportunidade, TipoOportunidadeEtapa, EtapaTipoEtapa, OportunidadeEtapa, Usuario)
 * is resolved on demand from a held id through an ILazyFieldLoader. Most setters call lazyLoad,
 * compare with TypeComparator.iguais, and only on a difference write to the superclass and set
 * modificado; setDescricao and setData skip the lazyLoad step. Id getters prefer the loaded
 * entity's key over the held id, and entity getters store the resolved entity back through the
 * superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class OportunidadeComentarioLazy extends OportunidadeComentario implements ILazy {
    private static final long serialVersionUID = 1L;
    /**
     * Foreign-key ids used while the matching entity reference is still null; the long setter
     * overloads fill them, and setting an entity to null zeroes its id.
     */
    private long idEtapaTipoEtapa;
    private long idOportunidade;
    private long idOportunidadeEtapa;
    private long idTipoOportunidadeEtapa;
    private long idUsuario;
    /**
     * Non-null until the object's own data has been loaded; lazyLoad clears it once load returns.
     */
    private ILazyLoader lazyLoader;
    /**
     * Must be injected before any of the five entity getters, which call it without checking it.
     */
    private ILazyFieldLoader lfl;
    /**
     * Raised only by a setter that finds a different value; callers reset it through
     * setModificado.
     */
    private boolean modificado = false;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    
    /**
     * Loads at most once per successful run. The loader is dropped only after load returns, so a
     * load that throws is retried on the next call.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }
    
    /**
     * Setters can only raise the flag, so clearing it is left to the caller.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }
    
    public boolean modificado() {
        return this.modificado;
    }
    
    /**
     * Loads before comparing so the check sees the stored id; setting the same value leaves
     * modificado as it was.
     */
    @Override
    public void setIdOportunidadeComentario(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOportunidadeComentario(), val)) {
            super.setIdOportunidadeComentario(val);
            this.modificado = true;
        }
    }
    
    /**
     * Compares and stores without loading first, so on an unfilled object the comparison sees
     * whatever the superclass holds right now.
     */
    @Override
    public void setDescricao(String val) {
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }
    
    /**
     * Like setDescricao, there is no lazyLoad before the comparison.
     */
    @Override
    public void setData(Date val) {
        if (!TypeComparator.iguais(super.getData(), val)) {
            super.setData(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setHora(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHora(), val)) {
            super.setHora(val);
            this.modificado = true;
        }
    }
    
    /**
     * Records only the related id: no load, no comparison and no change flag.
     */
    public void setOportunidade(long idOportunidade) {
        this.idOportunidade = idOportunidade;
    }
    
    /**
     * Passes the held id into the comparison as well. A null reference also zeroes idOportunidade,
     * so getIdOportunidade then returns 0 rather than the id set earlier.
     */
    @Override
    public void setOportunidade(Oportunidade val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOportunidade(), val, this.idOportunidade)) {
            super.setOportunidade(val);
            if (val == null) {
                this.idOportunidade = 0;
            }
            this.modificado = true;
        }
    }
    public void setTipoOportunidadeEtapa(long idTipoOportunidadeEtapa) {
        this.idTipoOportunidadeEtapa = idTipoOportunidadeEtapa;
    }
    
    @Override
    public void setTipoOportunidadeEtapa(TipoOportunidadeEtapa val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoOportunidadeEtapa(), val, this.idTipoOportunidadeEtapa)) {
            super.setTipoOportunidadeEtapa(val);
            if (val == null) {
                this.idTipoOportunidadeEtapa = 0;
            }
            this.modificado = true;
        }
    }
    public void setEtapaTipoEtapa(long idEtapaTipoEtapa) {
        this.idEtapaTipoEtapa = idEtapaTipoEtapa;
    }
    
    @Override
    public void setEtapaTipoEtapa(EtapaTipoEtapa val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getEtapaTipoEtapa(), val, this.idEtapaTipoEtapa)) {
            super.setEtapaTipoEtapa(val);
            if (val == null) {
                this.idEtapaTipoEtapa = 0;
            }
            this.modificado = true;
        }
    }
    public void setOportunidadeEtapa(long idOportunidadeEtapa) {
        this.idOportunidadeEtapa = idOportunidadeEtapa;
    }
    
    @Override
    public void setOportunidadeEtapa(OportunidadeEtapa val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOportunidadeEtapa(), val, this.idOportunidadeEtapa)) {
            super.setOportunidadeEtapa(val);
            if (val == null) {
                this.idOportunidadeEtapa = 0;
            }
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
            if (val == null) {
                this.idUsuario = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setIdnExportadoErp(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
            super.setIdnExportadoErp(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setCodigoErp(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
            super.setCodigoErp(val);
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
     * A loaded entity wins over the held id. With idOportunidade 15 and no entity it returns 15,
     * and once an entity with getPK 9 is present it returns 9.
     */
    public long getIdOportunidade() {
        lazyLoad();
        Oportunidade entity = super.getOportunidade();
        return entity == null ? this.idOportunidade : entity.getPK();
    }
    
    public long getIdTipoOportunidadeEtapa() {
        lazyLoad();
        TipoOportunidadeEtapa entity = super.getTipoOportunidadeEtapa();
        return entity == null ? this.idTipoOportunidadeEtapa : entity.getPK();
    }
    
    public long getIdEtapaTipoEtapa() {
        lazyLoad();
        EtapaTipoEtapa entity = super.getEtapaTipoEtapa();
        return entity == null ? this.idEtapaTipoEtapa : entity.getPK();
    }
    
    public long getIdOportunidadeEtapa() {
        lazyLoad();
        OportunidadeEtapa entity = super.getOportunidadeEtapa();
        return entity == null ? this.idOportunidadeEtapa : entity.getPK();
    }
    
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? this.idUsuario : entity.getPK();
    }
    
    /**
     * Resolves through the field loader from the current reference and held id. It writes back
     * with super.setOportunidade so that fetching the entity does not pass through the override's
     * comparison or mark the object modified.
     */
    @Override
    public Oportunidade getOportunidade() {
        lazyLoad();
        Oportunidade field = super.getOportunidade();
        field = (Oportunidade) this.lfl.loadLazyField(field, this.idOportunidade, Oportunidade.class);
        super.setOportunidade(field);
        return field;
    }
    
    @Override
    public TipoOportunidadeEtapa getTipoOportunidadeEtapa() {
        lazyLoad();
        TipoOportunidadeEtapa field = super.getTipoOportunidadeEtapa();
        field = (TipoOportunidadeEtapa) this.lfl.loadLazyField(field, this.idTipoOportunidadeEtapa, TipoOportunidadeEtapa.class);
        super.setTipoOportunidadeEtapa(field);
        return field;
    }
    
    @Override
    public EtapaTipoEtapa getEtapaTipoEtapa() {
        lazyLoad();
        EtapaTipoEtapa field = super.getEtapaTipoEtapa();
        field = (EtapaTipoEtapa) this.lfl.loadLazyField(field, this.idEtapaTipoEtapa, EtapaTipoEtapa.class);
        super.setEtapaTipoEtapa(field);
        return field;
    }
    
    @Override
    public OportunidadeEtapa getOportunidadeEtapa() {
        lazyLoad();
        OportunidadeEtapa field = super.getOportunidadeEtapa();
        field = (OportunidadeEtapa) this.lfl.loadLazyField(field, this.idOportunidadeEtapa, OportunidadeEtapa.class);
        super.setOportunidadeEtapa(field);
        return field;
    }
    
    @Override
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }
    
    /**
     * Returns the superclass value without triggering the loader, like its setter.
     */
    @Override
    public String getDescricao() {
        return super.getDescricao();
    }
    
    @Override
    public Date getData() {
        return super.getData();
    }
    
    /**
     * Unlike getDescricao and getData, this getter makes sure the object is loaded before reading.
     */
    @Override
    public String getHora() {
        lazyLoad();
        return super.getHora();
        
    }

    
}
