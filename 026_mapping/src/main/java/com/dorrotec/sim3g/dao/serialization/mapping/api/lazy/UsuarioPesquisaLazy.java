package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;

/**
 * Implementação lazy da entidade @{link UsuarioPesquisa}.
 * Esta classe é equivalente a @{link UsuarioPesquisa} e conta com
 * todas as funcionalidades lazy.
 * 
 * @see UsuarioPesquisa
 */

public class UsuarioPesquisaLazy extends UsuarioPesquisa implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Objetos auxiliares para leitura lazy e de controle.
     */

    private ILazyLoader lazyLoader;
    /**
     * Dereferenced without a null check by all four related-entity getters, so it must be set
     * before any of them runs.
     */
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Pending ids for Pesquisa, Usuario, GrupoUsuario and PerfilAcesso, consulted only while the
     * entity is null; 0 means none.
     */
    private long    idPesquisa;
    private long    idUsuario;
    private long    idGrupoUsuario;
    private long    idPerfilAcesso;

    /**
     * {@inheritDoc}
     */
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    /**
     * {@inheritDoc}
     */
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * {@inheritDoc}
     */
    public void lazyLoad() {
        // The loader is cleared after load completes, so it runs once. An exception leaves it in
        // place for a retry on the next access.
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    /**
     * {@inheritDoc}
     */
    public boolean modificado() {
        return (modificado);
    }

    /**
     * {@inheritDoc}
     */    
    public void setIdUsuarioPesquisa(long val) {
        // Triggers the load before comparing so the check sees the stored value and no later load
        // can replace this write.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdUsuarioPesquisa(), val)) {
            super.setIdUsuarioPesquisa(val);
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador da pesquisa, para carga lazy posterior.
     */
    public void setPesquisa(long idPesquisa) {
        // Sets the id alone. It does not load or mark the entity modified, and a Pesquisa already
        // held keeps priority in getIdPesquisa.
        this.idPesquisa = idPesquisa;
    }

    /**
     * {@inheritDoc} 
     */
     public void setPesquisa(Pesquisa val) {
        lazyLoad();
        // The pending id is part of the comparison, so setting an entity while only an id is known
        // can still count as a change.
        if (!TypeComparator.iguais(super.getPesquisa(), val, idPesquisa)) {
            super.setPesquisa(val);
            if (val == null) {
                // Resetting the id avoids reporting or resolving the previous relation after it is
                // set to null. Example: setPesquisa(5L) then setPesquisa(null) leaves
                // getIdPesquisa at 0.
                idPesquisa = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do usuário, para carga lazy posterior.
     */
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * {@inheritDoc} 
     */
     public void setUsuario(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                idUsuario = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do grupo de usuário, para carga lazy posterior.
     */
    public void setGrupoUsuario(long idGrupoUsuario) {
        this.idGrupoUsuario = idGrupoUsuario;
    }

    /**
     * {@inheritDoc} 
     */
     public void setGrupoUsuario(GrupoUsuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoUsuario(), val, idGrupoUsuario)) {
            super.setGrupoUsuario(val);
            if (val == null) {
                idGrupoUsuario = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do perfil de acesso, para carga lazy posterior.
     */
    public void setPerfilAcesso(long idPerfilAcesso) {
        this.idPerfilAcesso = idPerfilAcesso;
    }

    /**
     * {@inheritDoc} 
     */
     public void setPerfilAcesso(PerfilAcesso val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPerfilAcesso(), val, idPerfilAcesso)) {
            super.setPerfilAcesso(val);
            if (val == null) {
                idPerfilAcesso = 0L;
            }
            modificado = true;
        }
    }

    /**
     * {@inheritDoc}
     */    
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    /**
     * {@inheritDoc}
     */    
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    //---- MÉTODOS GETTER COM FUNCIONALIDADES LAZY ----//

    /** Retorna o identificador da pesquisa, carregado ou pendente. */
    public long getIdPesquisa() {
        lazyLoad();
        Pesquisa entity = super.getPesquisa();
        // Prefers the held entity's key over the pending id; reads super so the entity is not
        // resolved just to get its id.
        return entity == null ? idPesquisa : entity.getPK(); 
    }

    /** Retorna o identificador do usuário, carregado ou pendente. */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK(); 
    }

    /** Retorna o identificador do grupo de usuário, carregado ou pendente. */
    public long getIdGrupoUsuario() {
        lazyLoad();
        GrupoUsuario entity = super.getGrupoUsuario();
        return entity == null ? idGrupoUsuario : entity.getPK(); 
    }

    /** Retorna o identificador do perfil de acesso, carregado ou pendente. */
    public long getIdPerfilAcesso() {
        lazyLoad();
        PerfilAcesso entity = super.getPerfilAcesso();
        return entity == null ? idPerfilAcesso : entity.getPK(); 
    }

    /** {@inheritDoc} */
    public Pesquisa getPesquisa() {
        lazyLoad();
        Pesquisa field = super.getPesquisa();
        // The loaded entity and the pending id are both passed, and lfl decides what comes back.
        field = (Pesquisa)this.lfl.loadLazyField(field,this.idPesquisa,Pesquisa.class);
        // Goes through super, not the override, so caching the result neither runs the comparison
        // nor sets modificado.
        super.setPesquisa(field);
        return field; 
    }

    /** {@inheritDoc} */
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario)this.lfl.loadLazyField(field,this.idUsuario,Usuario.class);
        super.setUsuario(field);
        return field; 
    }

    /** {@inheritDoc} */
    public GrupoUsuario getGrupoUsuario() {
        lazyLoad();
        GrupoUsuario field = super.getGrupoUsuario();
        field = (GrupoUsuario)this.lfl.loadLazyField(field,this.idGrupoUsuario,GrupoUsuario.class);
        super.setGrupoUsuario(field);
        return field; 
    }

    /** {@inheritDoc} */
    public PerfilAcesso getPerfilAcesso() {
        lazyLoad();
        PerfilAcesso field = super.getPerfilAcesso();
        field = (PerfilAcesso)this.lfl.loadLazyField(field,this.idPerfilAcesso,PerfilAcesso.class);
        super.setPerfilAcesso(field);
        return field; 
    }
}
