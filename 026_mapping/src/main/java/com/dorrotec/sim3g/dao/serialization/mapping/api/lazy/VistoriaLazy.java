/*
 * Wraps a Vistoria so that its fields are filled on first use. Nearly every getter and setter
 * first calls lazyLoad, which passes the object once to the attached ILazyLoader and then drops
 * that loader. Each of the four related entities is held either as an object in the superclass or
 * as a bare id in this class. The long setters record the id, the id getters prefer the loaded
 * object's PK, and the entity getters ask the ILazyFieldLoader to turn object-or-id into an
 * object. Setters that really change a value raise modificado, which callers read and can reset
 * through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoVistoria;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

public class VistoriaLazy extends Vistoria implements ILazy {

    private static final long 				serialVersionUID 		= 1L;
    /**
     * Foreign keys kept when only the key is known, for example right after mapping a row; id
     * getters fall back to them and entity getters pass them to lfl.
     */
    private long idProjetoAgricola;
    private long idTipoVistoria;
    private long idUsuario;
    private long idAtendimento;
    

    /**
     * A non-null value means the fields are not filled yet; lazyLoad clears it after use, so each
     * attached loader runs once.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag: setters set it only when the value differs, and nothing here clears it except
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
     * The loader is nulled only after load returns. If load throws, the field stays set and the
     * next access tries again; after a successful load, later calls do nothing.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            this.lazyLoader.load(this);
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
     * Loading first makes the comparison run against the stored value rather than an unfilled
     * default; assigning the same value again leaves modificado as it was.
     */
    public void setIdVistoria(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdVistoria(), val)) {
            super.setIdVistoria(val);
            modificado = true;
        }
    }


    public void setCodigo(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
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


    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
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


    public void setObservacaoIntegracao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) {
            super.setObservacaoIntegracao(val);
            modificado = true;
        }
    }


    public void setIdnExportadoERP(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
            super.setIdnExportadoERP(val);
            modificado = true;
        }
    }


    

    /**
     * Stores only the key: no lazy load and no dirty flag. An object already held in the
     * superclass is kept and still takes precedence in getIdProjetoAgricola.
     */
    public void setProjetoAgricola(long idProjetoAgricola) {
        this.idProjetoAgricola = idProjetoAgricola;
    }
    
    public void setProjetoAgricola(ProjetoAgricola val) {
        lazyLoad();
        // The held id is passed to the comparison along with both objects, because the current
        // reference may exist only as a key. Passing null also zeroes the id, so
        // getIdProjetoAgricola returns 0 and not the old key.
        if (!TypeComparator.iguais(super.getProjetoAgricola(), val, this.idProjetoAgricola)) {
            super.setProjetoAgricola(val);
            if(val == null) this.idProjetoAgricola = 0;
            modificado = true;
        }
    }
    

    public void setTipoVistoria(long idTipoVistoria) {
        this.idTipoVistoria = idTipoVistoria;
    }
    
    public void setTipoVistoria(TipoVistoria val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoVistoria(), val, this.idTipoVistoria)) {
            super.setTipoVistoria(val);
            if(val == null) this.idTipoVistoria = 0;
            modificado = true;
        }
    }
    

    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }
    
    public void setUsuario(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
            super.setUsuario(val);
            if(val == null) this.idUsuario = 0;
            modificado = true;
        }
    }
    

    public void setAtendimento(long idAtendimento) {
        this.idAtendimento = idAtendimento;
    }
    
    public void setAtendimento(Atendimento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getAtendimento(), val, this.idAtendimento)) {
            super.setAtendimento(val);
            if(val == null) this.idAtendimento = 0;
            modificado = true;
        }
    }
    


    /**
     * Example: after setProjetoAgricola(42L) with no object loaded, this returns 42; once an
     * object is present, its getPK() wins and the stored 42 is ignored.
     */
    public  long getIdProjetoAgricola() {
    	lazyLoad();
    	ProjetoAgricola entity = super.getProjetoAgricola();
    	return entity == null ? this.idProjetoAgricola : entity.getPK();
    }
    

    public  long getIdTipoVistoria() {
    	lazyLoad();
    	TipoVistoria entity = super.getTipoVistoria();
    	return entity == null ? this.idTipoVistoria : entity.getPK();
    }
    

    public  long getIdUsuario() {
    	lazyLoad();
    	Usuario entity = super.getUsuario();
    	return entity == null ? this.idUsuario : entity.getPK();
    }
    

    public  long getIdAtendimento() {
    	lazyLoad();
    	Atendimento entity = super.getAtendimento();
    	return entity == null ? this.idAtendimento : entity.getPK();
    }
    


    /**
     * Passes the current object (possibly null) and the held id to lfl and uses the object it
     * returns. The result is cached through the superclass setter, so this step never marks the
     * entity modified. lfl must be set before this call, because it is dereferenced without a
     * check.
     */
    public ProjetoAgricola getProjetoAgricola() {
        lazyLoad();
    	ProjetoAgricola entity = super.getProjetoAgricola(); 
        entity = (ProjetoAgricola) lfl.loadLazyField(entity, this.idProjetoAgricola , ProjetoAgricola.class);
        super.setProjetoAgricola(entity);
        return entity;
    }



    /**
     * Same resolve-and-cache path as getProjetoAgricola, keyed by idTipoVistoria.
     */
    public TipoVistoria getTipoVistoria() {
        lazyLoad();
    	TipoVistoria entity = super.getTipoVistoria(); 
        entity = (TipoVistoria) lfl.loadLazyField(entity, this.idTipoVistoria , TipoVistoria.class);
        super.setTipoVistoria(entity);
        return entity;
    }



    /**
     * Same path again, keyed by idUsuario; a null result from lfl is stored as null.
     */
    public Usuario getUsuario() {
        lazyLoad();
    	Usuario entity = super.getUsuario(); 
        entity = (Usuario) lfl.loadLazyField(entity, this.idUsuario , Usuario.class);
        super.setUsuario(entity);
        return entity;
    }



    public Atendimento getAtendimento() {
        lazyLoad();
    	Atendimento entity = super.getAtendimento(); 
        entity = (Atendimento) lfl.loadLazyField(entity, this.idAtendimento , Atendimento.class);
        super.setAtendimento(entity);
        return entity;
    }
    


    /**
     * Simple getters only force the pending load before delegating, so they never return unfilled
     * defaults.
     */
    public String getCodigo() {
    	lazyLoad();
    	return super.getCodigo();
    }
    
    public String getCodigoERP() {
    	lazyLoad();
    	return super.getCodigoERP();
    }
    
    public String getDescricao() {
    	lazyLoad();
    	return super.getDescricao();
    }
    
    public long getWsVersao() {
    	lazyLoad();
    	return super.getWsVersao();
    }
    
    public String getObservacaoIntegracao() {
    	lazyLoad();
    	return super.getObservacaoIntegracao();
    }
    
    public byte getIdnExportadoERP() {
    	lazyLoad();
    	return super.getIdnExportadoERP();
    }
    


}
