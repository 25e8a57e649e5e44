/*
 * Wraps a ChamadoExpectador whose own state is loaded on first access and whose Usuario and
 * Chamado references are resolved from stored ids when read. The object getters and setters call
 * lazyLoad before touching the inherited state. Reference getters pass the current object and its
 * id to the ILazyFieldLoader and then write the result back without marking a change. Overriding
 * setters set modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoExpectador;

public class ChamadoExpectadorLazy
        extends ChamadoExpectador
        implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    /**
     * Chaves primarias das entidades referenciadas. Sao usadas caso o atributo
     * correspondente nao esteja completamente carregado, pois os atributos que se
     * referem a outras entidades sao carregados em seu estado minimo.
     */
    private long idUsuario;
    private long idChamado;


    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader once and then clears it, so later calls do nothing.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }


    @Override
    public void setIdChamadoExpectador(long val) {
        lazyLoad();
        // A change in the primary key counts as a modification like any other field.
        if (!TypeComparator.iguais(super.getIdChamadoExpectador(), val)) {
            super.setIdChamadoExpectador(val);
            this.modificado = true;
        }
    }

    
    /**
     * Sets only the key; the dirty flag and the loaded state are not touched.
     */
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }
    
    @Override
    public void setUsuario(Usuario val) {
        lazyLoad();
        // The comparison is given idUsuario as well, so an unloaded reference can still be
        // compared by its key.
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            // A null user also zeroes the key, so getIdUsuario then returns 0.
            if (val == null) {
                idUsuario = 0L;
            }
            modificado = true;
        }
    }

    public void setChamado(long idChamado) {
        this.idChamado = idChamado;
    }
    
    @Override
    public void setChamado(Chamado val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getChamado(), val, idChamado)) {
            super.setChamado(val);
            if (val == null) {
                idChamado = 0L;
            }
            modificado = true;
        }
    }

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
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Returns the loaded user's PK if one is present, otherwise the stored key. The inherited
     * getter is used so the field loader is not called.
     */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    public long getIdChamado() {
        lazyLoad();
        Chamado entity = super.getChamado();
        return entity == null ? idChamado : entity.getPK();
    }



    @Override
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        Usuario field1;
        // The field loader receives the current reference and its id. Its result is written back
        // through super.setUsuario, so reading never sets modificado.
        field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field1);
        return field1;
    }

    @Override
    public Chamado getChamado() {
        lazyLoad();
        Chamado field = super.getChamado();
        Chamado field1;
        field1 = (Chamado) lfl.loadLazyField(field, idChamado, Chamado.class);
        super.setChamado(field1);
        return field1;
    }

}
