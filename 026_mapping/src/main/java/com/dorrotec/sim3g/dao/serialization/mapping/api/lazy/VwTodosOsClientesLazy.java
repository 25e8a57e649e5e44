/*
 * Wraps a VwTodosOsClientes with load-on-first-access. Each shown setter and getter calls
 * lazyLoad, which runs the attached ILazyLoader once and then discards it. There are no related
 * entity objects here: partner and responsible-user ids are plain long fields, so their setters
 * follow the same compare-then-mark path as the other values. Setters that change a value set
 * modificado for callers to inspect.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.VwTodosOsClientes;

public class VwTodosOsClientesLazy extends VwTodosOsClientes implements ILazy {

    private static final long 				serialVersionUID 		= 1L;
    

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;		
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;		
    }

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
     * Loading first ensures the comparison sees the stored id and not a default 0.
     */
    public void setIdVwTodosOsClientes(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdVwTodosOsClientes(), val)) {
            super.setIdVwTodosOsClientes(val);
            modificado = true;
        }
    }


    /**
     * A plain value here, unlike entity references in the other wrappers; a changed id marks the
     * entity modified.
     */
    public void setIdParceiro(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdParceiro(), val)) {
            super.setIdParceiro(val);
            modificado = true;
        }
    }


    public void setIdUsuarioResponsavel(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdUsuarioResponsavel(), val)) {
            super.setIdUsuarioResponsavel(val);
            modificado = true;
        }
    }


    public void setDocumentoIdentificacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDocumentoIdentificacao(), val)) {
            super.setDocumentoIdentificacao(val);
            modificado = true;
        }
    }


    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }


    


    /**
     * Forces the pending load so the id reflects the stored row.
     */
    public long getIdParceiro() {
    	lazyLoad();
    	return super.getIdParceiro();
    }
    
    public long getIdUsuarioResponsavel() {
    	lazyLoad();
    	return super.getIdUsuarioResponsavel();
    }
    
    public String getDocumentoIdentificacao() {
    	lazyLoad();
    	return super.getDocumentoIdentificacao();
    }
    
    public byte getIdnAtivo() {
    	lazyLoad();
    	return super.getIdnAtivo();
    }
    
    


}
