/*
 * Extends the ObsAprovacaoParceiro entity with deferred loading and change tracking. A
 * whole-object ILazyLoader runs on the first lazyLoad call, which most overridden accessors make
 * first. The links to the partner approval, user, situation type and a parent ObsAprovacaoParceiro
 * are held as long ids until their getters call the ILazyFieldLoader. Overridden setters raise
 * modificado only when TypeComparator.iguais reports a change, and callers can read it through
 * modificado() or reset it with setModificado. The field loader has to be installed before those
 * reference getters are used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ObsAprovacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class ObsAprovacaoParceiroLazy extends ObsAprovacaoParceiro implements ILazy
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Stays non-null until a load completes; lazyLoad clears it afterwards.
     */
    private ILazyLoader lazyLoader;
    /**
     * Dereferenced directly by the reference getters, so it must be set before they are called.
     */
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    /**
     * Ids of the linked records, meaningful only while no object is attached; each drops to 0 when
     * the object setter clears the link.
     */
    private long idParceiroAprovacao;
    private long idUsuario;
    private long idTipoSituacaoAprovacao;
    private long idObsAprovParcSup;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    /**
     * The reference is cleared after load returns, so later calls skip the load, while a load that
     * throws leaves it set for a retry.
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
    public void setIdObsAprovacaoParceiro(long val)
    {
        // Loading precedes the comparison so an edit is measured against the persisted value, not
        // an unfilled default.
        lazyLoad();
        // Equal values are ignored, so modificado is raised only by a real change.
        if (!TypeComparator.iguais(super.getIdObsAprovacaoParceiro(), val))
        {
            super.setIdObsAprovacaoParceiro(val);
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
    public void setObsFinanceiraInterna(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObsFinanceiraInterna(), val))
        {
            super.setObsFinanceiraInterna(val);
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
     * Records the id alone, with no load and no effect on modificado; the object is fetched from
     * it later by getParceiroAprovacao.
     */
    public void setParceiroAprovacao(long idParceiroAprovacao)
    {
        this.idParceiroAprovacao = idParceiroAprovacao;
    }

    @Override
    public void setParceiroAprovacao(ParceiroAprovacao val)
    {
        lazyLoad();
        // The stored id joins the comparison because, before fetching, the current link may exist
        // only as that number.
        if (!TypeComparator.iguais(super.getParceiroAprovacao(), val, idParceiroAprovacao))
        {
            super.setParceiroAprovacao(val);
            // Nulling the link zeroes the id so neither getIdParceiroAprovacao nor the lazy getter
            // can fall back to the old value; with an object attached, the id getter uses its PK
            // instead.
            if (val == null)
                idParceiroAprovacao = 0;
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

    public void setObsAprovParcSup(long idObsAprovParcSup)
    {
        this.idObsAprovParcSup = idObsAprovParcSup;
    }

    @Override
    public void setObsAprovParcSup(ObsAprovacaoParceiro val)
    {
        lazyLoad();
        // A parent observation of the same type is handled like the other links, with
        // idObsAprovParcSup standing in until it is fetched.
        if (!TypeComparator.iguais(super.getObsAprovParcSup(), val, idObsAprovParcSup))
        {
            super.setObsAprovParcSup(val);
            if (val == null)
                idObsAprovParcSup = 0;
            modificado = true;
        }
    }

    @Override
    public void setValor(java.math.BigDecimal val)
    {
        if (!TypeComparator.iguais(super.getValor(), val))
        {
            super.setValor(val);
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
     * Returns the attached object's PK when there is one, else the stored id; for example
     * setParceiroAprovacao(7L) alone gives 7. It uses super's getter and so never fetches the
     * object.
     */
    public long getIdParceiroAprovacao()
    {
        lazyLoad();
        ParceiroAprovacao entity = super.getParceiroAprovacao();
        return (entity == null) ? idParceiroAprovacao : entity.getPK();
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

    public long getIdObsAprovParcSup()
    {
        lazyLoad();
        ObsAprovacaoParceiro entity = super.getObsAprovParcSup();
        return (entity == null) ? idObsAprovParcSup : entity.getPK();
    }

    @Override
    public ParceiroAprovacao getParceiroAprovacao()
    {
        lazyLoad();
        ParceiroAprovacao field = super.getParceiroAprovacao();
        // The field loader gets the current object, the stored id and the class, and returns the
        // object to keep.
        field = (ParceiroAprovacao) lfl.loadLazyField(field, idParceiroAprovacao, ParceiroAprovacao.class);
        // Storing through super skips this class's setter, so a fetch is not counted as an edit
        // and does no comparison.
        super.setParceiroAprovacao(field);
        return field;
    }

    @Override
    public Usuario getUsuario()
    {
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    @Override
    public TipoSituacaoAprovacao getTipoSituacaoAprovacao()
    {
        lazyLoad();
        TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
        field = (TipoSituacaoAprovacao) lfl.loadLazyField(field, idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
        super.setTipoSituacaoAprovacao(field);
        return field;
    }

    @Override
    public ObsAprovacaoParceiro getObsAprovParcSup()
    {
        lazyLoad();
        ObsAprovacaoParceiro field = super.getObsAprovParcSup();
        field = (ObsAprovacaoParceiro) lfl.loadLazyField(field, idObsAprovParcSup, ObsAprovacaoParceiro.class);
        super.setObsAprovParcSup(field);
        return field;
    }

    @Override
    public String getObservacao()
    {
        // Loads before reading so a pending whole-object load cannot be skipped.
        lazyLoad();
        return super.getObservacao();
    }

    @Override
    public String getObsFinanceiraInterna()
    {
        lazyLoad();
        return super.getObsFinanceiraInterna();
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

    @Override
    public java.math.BigDecimal getValor()
    {
        return super.getValor();
    }

}
