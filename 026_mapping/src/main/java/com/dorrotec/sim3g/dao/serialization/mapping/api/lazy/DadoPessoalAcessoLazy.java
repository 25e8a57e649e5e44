/*
 * Wraps a DadoPessoalAcesso record, which links to a Usuario, so that its fields are filled in
 * lazily and its edits are tracked. Each access to a lazily loaded field first runs a single-use
 * ILazyLoader. Setters then raise the modified flag only when TypeComparator sees a change. The
 * Usuario link can be given as a bare key, and the ILazyFieldLoader turns that key into an object
 * when getUsuario is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class DadoPessoalAcessoLazy extends DadoPessoalAcesso implements ILazy {
    private static final long serialVersionUID = 1L;    
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;    
    /**
     * Key of the linked Usuario, used until an object is loaded; it is reset to 0 when the link is
     * cleared.
     */
    private long idUsuario;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Nulling the loader after a successful load keeps later getters and setters from loading
     * again.
     */
    public void lazyLoad() {
        if (null != lazyLoader) {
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

    public void setIdDadoPessoalAcesso(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdDadoPessoalAcesso(), val)) {
            super.setIdDadoPessoalAcesso(val);
            modificado = true;
        }
    }

    /**
     * Stores the key only, with no loader run and no change to the modified flag.
     */
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setUsuario(Usuario val) {
        lazyLoad();
        // The comparison also receives the stored key. A null argument also zeroes that key, so
        // getIdUsuario then returns 0 instead of an old key.
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null)
                idUsuario = 0L;
            modificado = true;
        }
    }

    /**
     * The access date is compared and stored without running the loader, and getDataAcesso also
     * reads it without loading.
     */
    public void setDataAcesso(Date val) {
        if (!TypeComparator.iguais(super.getDataAcesso(), val)) {
            super.setDataAcesso(val);
            modificado = true;
        }
    }

    public void setHoraAcesso(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraAcesso(), val)) {
            super.setHoraAcesso(val);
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
     * Uses the loaded Usuario's PK when there is one, and otherwise the stored key.
     */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    /**
     * Needs lfl to be set beforehand. The resolved Usuario is stored through the parent's setter,
     * so reading the link never raises the modified flag.
     */
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        Usuario fields = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(fields);
        return fields;
    }

    public Date getDataAcesso() {
        return super.getDataAcesso();
    }

    public String getHoraAcesso() {
        lazyLoad();
        return super.getHoraAcesso();
    }

    public List getDadoPessoalAcessoList() {
        return super.getDadoPessoalAcessoList();
    }

    
}
