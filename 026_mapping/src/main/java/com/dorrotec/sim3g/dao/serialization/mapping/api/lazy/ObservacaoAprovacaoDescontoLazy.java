/*
 * Extends the ObservacaoAprovacaoDesconto entity so that its data and linked records are filled on
 * demand and real edits are flagged. The first lazyLoad call, made by every overridden accessor,
 * runs the ILazyLoader once if one is set. Links to the discount approval, user, situation type
 * and a parent ObservacaoAprovacaoDesconto are kept as long ids until their getters ask the
 * ILazyFieldLoader for the object. Setters compare through TypeComparator.iguais and set
 * modificado only on a difference, and outside code reads or resets the flag. setLazyFieldLoader
 * is required before any reference getter is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class ObservacaoAprovacaoDescontoLazy extends ObservacaoAprovacaoDesconto implements ILazy
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Non-null while the whole-object load is outstanding.
     */
    private ILazyLoader lazyLoader;
    /**
     * No null check guards its use in the reference getters.
     */
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    /**
     * Linked-record ids kept until objects are attached; the long setters fill them and clearing
     * an object link sets the matching one to 0.
     */
    private long idDescontoAprovacao;
    private long idUsuario;
    private long idTipoSituacaoAprovacao;
    private long idObservacaoAprovacaoDesconto;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    /**
     * Because the reference is nulled after load returns, a failed load is retried by the next
     * accessor and a successful one is never repeated.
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
    public void setIdObservacaoAprovacaoDesconto(long val)
    {
        // Loading comes first so the comparison is made against the loaded value and not an empty
        // default.
        lazyLoad();
        // Writing and flagging happen only on a difference, so repeating the current value does
        // not make the object dirty.
        if (!TypeComparator.iguais(super.getIdObservacaoAprovacaoDesconto(), val))
        {
            super.setIdObservacaoAprovacaoDesconto(val);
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
     * Sets only the id, with no load, comparison or dirty flag; getDescontoAprovacao uses it later
     * to fetch the object.
     */
    public void setDescontoAprovacao(long idDescontoAprovacao)
    {
        this.idDescontoAprovacao = idDescontoAprovacao;
    }

    @Override
    public void setDescontoAprovacao(DescontoAprovacao val)
    {
        lazyLoad();
        // The comparison also takes idDescontoAprovacao because an unfetched link exists only as
        // that id.
        if (!TypeComparator.iguais(super.getDescontoAprovacao(), val, idDescontoAprovacao))
        {
            super.setDescontoAprovacao(val);
            // A null link zeroes the id too, so getIdDescontoAprovacao and getDescontoAprovacao
            // stop using the old value; for a non-null object the id is left unchanged because the
            // object's PK takes precedence.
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

    public void setObservacaoAprovacaoDesconto(long idObservacaoAprovacaoDesconto)
    {
        this.idObservacaoAprovacaoDesconto = idObservacaoAprovacaoDesconto;
    }

    @Override
    public void setObservacaoAprovacaoDesconto(ObservacaoAprovacaoDesconto val)
    {
        lazyLoad();
        // The parent observation link follows the same id-or-object rule as the other links.
        if (!TypeComparator.iguais(super.getObservacaoAprovacaoDesconto(), val, idObservacaoAprovacaoDesconto))
        {
            super.setObservacaoAprovacaoDesconto(val);
            if (val == null)
                idObservacaoAprovacaoDesconto = 0;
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
     * An attached object's PK wins; otherwise the stored id is returned, so
     * setDescontoAprovacao(15L) with no object yields 15. Reading through super means no field
     * fetch happens here.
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
    public long getIdObservacaoAprovacaoDesconto()
    {
        lazyLoad();
        ObservacaoAprovacaoDesconto entity = super.getObservacaoAprovacaoDesconto();
        return (entity == null) ? idObservacaoAprovacaoDesconto : entity.getPK();
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.DescontoAprovacao getDescontoAprovacao()
    {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.DescontoAprovacao field = super.getDescontoAprovacao();
        // The field loader receives the current object, the stored id and the expected class, and
        // its return value becomes the field.
        field = (com.dorrotec.sim3g.entity.api.model.DescontoAprovacao) lfl.loadLazyField(field, idDescontoAprovacao, com.dorrotec.sim3g.entity.api.model.DescontoAprovacao.class);
        // The result is stored through super to bypass the overriding setter, so a fetch is not
        // reported as a modification.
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
    public com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoDesconto getObservacaoAprovacaoDesconto()
    {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoDesconto field = super.getObservacaoAprovacaoDesconto();
        field = (com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoDesconto) lfl.loadLazyField(field, idObservacaoAprovacaoDesconto, com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoDesconto.class);
        super.setObservacaoAprovacaoDesconto(field);
        return field;
    }

    @Override
    public String getObservacao()
    {
        // Ensures any pending whole-object load has run before the value is read.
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
