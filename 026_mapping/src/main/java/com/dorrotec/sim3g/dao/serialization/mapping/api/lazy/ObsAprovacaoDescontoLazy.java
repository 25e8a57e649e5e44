/*
 * Extends the ObsAprovacaoDesconto entity so that its data and related records are filled on first
 * use and its edits are tracked. A whole-object ILazyLoader, when one is set, runs on the first
 * call to lazyLoad, which every overridden accessor here makes before anything else. Each link to
 * another entity is kept as a bare long id until its getter asks the ILazyFieldLoader for the
 * object. Overridden setters raise the modificado flag only when the value really changes, and
 * callers can read or reset that flag. setLazyFieldLoader must be called before any of the four
 * reference getters runs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;
import com.dorrotec.sim3g.entity.api.model.ObsAprovacaoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class ObsAprovacaoDescontoLazy extends ObsAprovacaoDesconto implements ILazy
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Pending whole-object loader: non-null means the load has not completed yet.
     */
    private ILazyLoader lazyLoader;
    /**
     * Used by the four reference getters without a null check.
     */
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    /**
     * Foreign-key ids of related entities, filled by the long-taking setters and reset to 0 when
     * the matching object setter receives null.
     */
    private long idDescontoAprovacao;
    private long idUsuario;
    private long idTipoSituacaoAprovacao;
    private long idObsAprovacaoDesconto;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    /**
     * The loader is cleared only after load returns, so a load that throws stays pending and the
     * next accessor tries again; after a normal return, later calls do nothing.
     */
    public void lazyLoad()
    {
        if (lazyLoader != null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status)
    {
        this.modificado = status;
    }

    public boolean modificado()
    {
        return modificado;
    }

    @Override
    public void setIdObsAprovacaoDesconto(long val)
    {
        // Loads first so the comparison sees the stored value and not a default the loader would
        // later overwrite.
        lazyLoad();
        // A write happens and marks the object modified only when TypeComparator.iguais reports a
        // difference; setting the same value again leaves modificado as it was.
        if (!TypeComparator.iguais(super.getIdObsAprovacaoDesconto(), val))
        {
            super.setIdObsAprovacaoDesconto(val);
            modificado = true;
        }
    }

    @Override
    public void setObservacao(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), val))
        {
            super.setObservacao(val);
            modificado = true;
        }
    }

    @Override
    public void setDataCadastro(Date val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataCadastro(), val))
        {
            super.setDataCadastro(val);
            modificado = true;
        }
    }

    @Override
    public void setHoraCadastro(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraCadastro(), val))
        {
            super.setHoraCadastro(val);
            modificado = true;
        }
    }

    /**
     * Stores only the raw id, without loading, comparing or raising modificado;
     * getDescontoAprovacao later fetches the object from this id.
     */
    public void setDescontoAprovacao(long idDescontoAprovacao)
    {
        this.idDescontoAprovacao = idDescontoAprovacao;
    }

    @Override
    public void setDescontoAprovacao(DescontoAprovacao val)
    {
        lazyLoad();
        // Unlike the plain field setters, this comparison also receives idDescontoAprovacao, the
        // only trace of a reference that has not been fetched yet.
        if (!TypeComparator.iguais(super.getDescontoAprovacao(), val, idDescontoAprovacao))
        {
            super.setDescontoAprovacao(val);
            // Clearing the reference also zeroes the id; otherwise getIdDescontoAprovacao and
            // getDescontoAprovacao would still use the old id. A non-null value leaves the id
            // alone because getIdDescontoAprovacao then reads the PK from the object.
            if (val == null)
                idDescontoAprovacao = 0;
            modificado = true;
        }
    }

    public void setUsuario(long idUsuario)
    {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario))
        {
            super.setUsuario(val);
            if (val == null)
                idUsuario = 0;
            modificado = true;
        }
    }

    public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao)
    {
        this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
    }

    @Override
    public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, idTipoSituacaoAprovacao))
        {
            super.setTipoSituacaoAprovacao(val);
            if (val == null)
                idTipoSituacaoAprovacao = 0;
            modificado = true;
        }
    }

    public void setObsAprovacaoDesconto(long idObsAprovacaoDesconto)
    {
        this.idObsAprovacaoDesconto = idObsAprovacaoDesconto;
    }

    @Override
    public void setObsAprovacaoDesconto(ObsAprovacaoDesconto val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObsAprovacaoDesconto(), val, idObsAprovacaoDesconto))
        {
            super.setObsAprovacaoDesconto(val);
            if (val == null)
                idObsAprovacaoDesconto = 0;
            modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val))
        {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Prefers the PK of an attached object and falls back to the stored id, so after
     * setDescontoAprovacao(42L) with no object it returns 42. It reads through super, so it never
     * triggers a field load.
     */
    public long getIdDescontoAprovacao()
    {
        lazyLoad();
        DescontoAprovacao entity = super.getDescontoAprovacao();
        return (entity == null) ? idDescontoAprovacao : entity.getPK();
    }

    public long getIdUsuario()
    {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return (entity == null) ? idUsuario : entity.getPK();
    }

    public long getIdTipoSituacaoAprovacao()
    {
        lazyLoad();
        TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
        return (entity == null) ? idTipoSituacaoAprovacao : entity.getPK();
    }

    @Override
    public long getIdObsAprovacaoDesconto()
    {
        lazyLoad();
        ObsAprovacaoDesconto entity = super.getObsAprovacaoDesconto();
        return (entity == null) ? idObsAprovacaoDesconto : entity.getPK();
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.DescontoAprovacao getDescontoAprovacao()
    {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.DescontoAprovacao field = super.getDescontoAprovacao();
        // The loader receives the current object, the stored id and the target class, and its
        // result replaces the field.
        field = (com.dorrotec.sim3g.entity.api.model.DescontoAprovacao) lfl.loadLazyField(field, idDescontoAprovacao, com.dorrotec.sim3g.entity.api.model.DescontoAprovacao.class);
        // Writing through super bypasses the override above, so fetching a reference neither runs
        // the comparison nor marks the object modified.
        super.setDescontoAprovacao(field);
        return field;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario()
    {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Usuario field = super.getUsuario();
        field = (com.dorrotec.sim3g.entity.api.model.Usuario) lfl.loadLazyField(field, idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
        super.setUsuario(field);
        return field;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao getTipoSituacaoAprovacao()
    {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
        field = (com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao) lfl.loadLazyField(field, idTipoSituacaoAprovacao, com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao.class);
        super.setTipoSituacaoAprovacao(field);
        return field;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.ObsAprovacaoDesconto getObsAprovacaoDesconto()
    {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.ObsAprovacaoDesconto field = super.getObsAprovacaoDesconto();
        field = (com.dorrotec.sim3g.entity.api.model.ObsAprovacaoDesconto) lfl.loadLazyField(field, idObsAprovacaoDesconto, com.dorrotec.sim3g.entity.api.model.ObsAprovacaoDesconto.class);
        super.setObsAprovacaoDesconto(field);
        return field;
    }

    @Override
    public String getObservacao()
    {
        // Plain getters load first so they never return a value the loader has yet to fill in.
        lazyLoad();
        return super.getObservacao();
    }

    @Override
    public Date getDataCadastro()
    {
        lazyLoad();
        return super.getDataCadastro();
    }

    @Override
    public String getHoraCadastro()
    {
        lazyLoad();
        return super.getHoraCadastro();
    }

}
