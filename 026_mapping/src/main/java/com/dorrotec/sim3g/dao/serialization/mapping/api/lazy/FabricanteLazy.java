/*
 * Wraps a Fabricante so its fields load on first use and edits are tracked. lazyLoad runs the
 * injected ILazyLoader once and then drops it. Each field setter and each of the three overridden
 * getters calls it first. Setters write to the superclass and set modificado only when
 * TypeComparator.iguais reports a different value; this class holds no parent references.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Fabricante;

public class FabricanteLazy extends Fabricante implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * True only after setModificado(true) or after a field setter that changed a value; getters
     * leave it alone.
     */
    private boolean modificado = false;

    public FabricanteLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Clearing the loader after load returns makes loading happen once; if load throws, the loader
     * stays and the next access retries.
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

    /*  idFabricante  */
        public void setIdFabricante(long val) {
            // Loading first compares against the loaded state and leaves no pending load to run
            // after this write.
            lazyLoad();
            if (!TypeComparator.iguais(super.getIdFabricante(), val)) {
                super.setIdFabricante(val) ;
                modificado = true;
            }
        }

    /*  descricao  */
    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val) ;
            modificado = true;
        }
    }

    /*  idnAtivo  */
    public void setIdnAtivo(byte val) {
        lazyLoad();
        // A repeated value that iguais reports as equal leaves both the field and modificado
        // untouched, so writing back what was read does not mark the object modified.
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val) ;
            modificado = true;
        }
    }

    /*  idnExportadoErp  */
    public void setIdnExportadoErp(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
            super.setIdnExportadoErp(val) ;
            modificado = true;
        }
    }

    /*  codigoERP  */
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val) ;
            modificado = true;
        }
    }

    /*  wsVersao  */
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val) ;
            modificado = true;
        }
    }

    @Override
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    @Override
    public byte getIdnAtivo() {
        // Loads before reading, so a caller never sees the flag before the loader has run.
        lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public byte getIdnExportadoErp() {
        lazyLoad();
        return super.getIdnExportadoErp();
    }
}
