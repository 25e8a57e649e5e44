/*
 * Wraps a ChamadoAtualizacao so its fields are filled by an ILazyLoader on first access, and each
 * effective change is flagged in modificado. Both loaders are injected, and lazyLoad runs the
 * ILazyLoader once and then discards it. Every accessor calls lazyLoad first, except the long id
 * setters and the attachment list getter. Five links (Chamado, Usuario, Atendimento,
 * TipoSituacaoChamado and Departamento) each keep a private id beside the inherited object. For
 * each link, a long setter records the id, an object setter replaces the object, getIdX reports a
 * key and getX resolves the id into an object through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacao;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;

import java.util.Date;
import java.util.List;

public class ChamadoAtualizacaoLazy
    extends ChamadoAtualizacao
    implements ILazy
{

    /**
     * Created empty, so setLazyFieldLoader must be called before any link getter runs, because
     * those getters call lfl directly.
     */
    public ChamadoAtualizacaoLazy()
    {
    }

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    public void lazyLoad()
    {
        // Setting lazyLoader to null after load makes this idempotent: a second call does nothing,
        // and so does a call on an object that was never given a loader.
        if(lazyLoader != null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status)
    {
        modificado = status;
    }

    /**
     * Reports whether any setter has changed a value since the flag was last cleared with
     * setModificado.
     */
    public boolean modificado()
    {
        return modificado;
    }

    public void setIdChamadoAtualizacao(long val)
    {
        // Each plain setter loads first so it compares against loaded values, and it sets
        // modificado only when the value really changes.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdChamadoAtualizacao(), val))
        {
            super.setIdChamadoAtualizacao(val);
            modificado = true;
        }
    }

    public void setDescricao(byte val[])
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDescricao(), val))
        {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setIdnInterno(byte val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdnInterno(), val))
        {
            super.setIdnInterno(val);
            modificado = true;
        }
    }

    public void setIdnLog(byte val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdnLog(), val))
        {
            super.setIdnLog(val);
            modificado = true;
        }
    }

    /**
     * Date and time of the record are set separately; each is compared on its own and flags a
     * change independently.
     */
    public void setDataRegistro(Date val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDataRegistro(), val))
        {
            super.setDataRegistro(val);
            modificado = true;
        }
    }

    public void setHoraRegistro(String val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getHoraRegistro(), val))
        {
            super.setHoraRegistro(val);
            modificado = true;
        }
    }

    /**
     * Stores the raw foreign key without loading or flagging; getIdChamado and getChamado use it
     * while no Chamado object is attached.
     */
    public void setChamado(long idChamado)
    {
        this.idChamado = idChamado;
    }

    public void setChamado(Chamado val)
    {
        lazyLoad();
        // The comparison also gets idChamado, since the inherited object can still be null when
        // only the id is known.
        if(!TypeComparator.iguais(super.getChamado(), val, idChamado))
        {
            super.setChamado(val);
            // Clearing the link zeroes the id too, so getIdChamado then yields 0 rather than the
            // previous key.
            if(val == null)
                idChamado = 0L;
            modificado = true;
        }
    }

    /**
     * Uses the same id-only pattern as setChamado(long); the matching object setter below follows
     * the same compare, null-reset and flag steps.
     */
    public void setUsuario(long idUsuario)
    {
        this.idUsuario = idUsuario;
    }

    public void setUsuario(Usuario val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario))
        {
            super.setUsuario(val);
            if(val == null)
                idUsuario = 0L;
            modificado = true;
        }
    }

    public void setAtendimento(long idAtendimento)
    {
        this.idAtendimento = idAtendimento;
    }

    public void setAtendimento(Atendimento val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento))
        {
            super.setAtendimento(val);
            // As with the other links, a non-null Atendimento leaves idAtendimento as it was; only
            // null resets it.
            if(val == null)
                idAtendimento = 0L;
            modificado = true;
        }
    }

    public void setTipoSituacaoChamado(long idTipoSituacaoChamado)
    {
        this.idTipoSituacaoChamado = idTipoSituacaoChamado;
    }

    public void setTipoSituacaoChamado(TipoSituacaoChamado val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getTipoSituacaoChamado(), val, idTipoSituacaoChamado))
        {
            super.setTipoSituacaoChamado(val);
            if(val == null)
                idTipoSituacaoChamado = 0L;
            modificado = true;
        }
    }

    public void setDepartamento(long idDepartamento)
    {
        this.idDepartamento = idDepartamento;
    }

    public void setDepartamento(Departamento val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDepartamento(), val, idDepartamento))
        {
            super.setDepartamento(val);
            if(val == null)
                idDepartamento = 0L;
            modificado = true;
        }
    }

    public void setOrdem(long val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getOrdem(), val))
        {
            super.setOrdem(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val))
        {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public long getIdChamado()
    {
        lazyLoad();
        Chamado entity = super.getChamado();
        // The attached object wins: with idChamado 3 and no object this returns 3, and after
        // setChamado with an object whose key is 8 it returns 8, even though idChamado still holds
        // 3.
        return entity != null ? entity.getPK() : idChamado;
    }

    public long getIdUsuario()
    {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity != null ? entity.getPK() : idUsuario;
    }

    public long getIdAtendimento()
    {
        lazyLoad();
        Atendimento entity = super.getAtendimento();
        return entity != null ? entity.getPK() : idAtendimento;
    }

    public long getIdTipoSituacaoChamado()
    {
        lazyLoad();
        TipoSituacaoChamado entity = super.getTipoSituacaoChamado();
        return entity != null ? entity.getPK() : idTipoSituacaoChamado;
    }

    public long getIdDepartamento()
    {
        lazyLoad();
        Departamento entity = super.getDepartamento();
        return entity != null ? entity.getPK() : idDepartamento;
    }

    public Chamado getChamado()
    {
        lazyLoad();
        Chamado field = super.getChamado();
        // The field loader gets the current object and the stored id. Its result is written back
        // through super, so later calls pass the resolved object and reading does not set
        // modificado.
        Chamado field1 = (Chamado)lfl.loadLazyField(field, idChamado, com.dorrotec.sim3g.entity.api.model.chamado.Chamado.class);
        super.setChamado(field1);
        return field1;
    }

    public Usuario getUsuario()
    {
        lazyLoad();
        Usuario field = super.getUsuario();
        // Repeats the resolve-and-store step of getChamado, keyed by idUsuario; getAtendimento,
        // getTipoSituacaoChamado and getDepartamento follow it with their own ids.
        Usuario field1 = (Usuario)lfl.loadLazyField(field, idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
        super.setUsuario(field1);
        return field1;
    }

    public Atendimento getAtendimento()
    {
        lazyLoad();
        Atendimento field = super.getAtendimento();
        Atendimento field1 = (Atendimento)lfl.loadLazyField(field, idAtendimento, com.dorrotec.sim3g.entity.api.model.Atendimento.class);
        super.setAtendimento(field1);
        return field1;
    }

    public TipoSituacaoChamado getTipoSituacaoChamado()
    {
        lazyLoad();
        TipoSituacaoChamado field = super.getTipoSituacaoChamado();
        TipoSituacaoChamado field1 = (TipoSituacaoChamado)lfl.loadLazyField(field, idTipoSituacaoChamado, com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado.class);
        super.setTipoSituacaoChamado(field1);
        return field1;
    }

    public Departamento getDepartamento()
    {
        lazyLoad();
        Departamento field = super.getDepartamento();
        Departamento field1 = (Departamento)lfl.loadLazyField(field, idDepartamento, com.dorrotec.sim3g.entity.api.model.Departamento.class);
        super.setDepartamento(field1);
        return field1;
    }

    public byte[] getDescricao()
    {
        lazyLoad();
        return super.getDescricao();
    }

    public byte getIdnInterno()
    {
        lazyLoad();
        return super.getIdnInterno();
    }

    public byte getIdnLog()
    {
        lazyLoad();
        return super.getIdnLog();
    }

    public Date getDataRegistro()
    {
        lazyLoad();
        return super.getDataRegistro();
    }

    public String getHoraRegistro()
    {
        lazyLoad();
        return super.getHoraRegistro();
    }

    /**
     * Unlike the other getters here, this one returns the inherited list without calling lazyLoad.
     */
    public List getChamadoAtualizacaoAnexoList()
    {
        return super.getChamadoAtualizacaoAnexoList();
    }

    public long getOrdem()
    {
        lazyLoad();
        return super.getOrdem();
    }

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado;
    /**
     * These five fields hold foreign keys for links whose objects are not attached; each is zeroed
     * when its object setter receives null.
     */
    private long idChamado;
    private long idUsuario;
    private long idAtendimento;
    private long idTipoSituacaoChamado;
    private long idDepartamento;

}
