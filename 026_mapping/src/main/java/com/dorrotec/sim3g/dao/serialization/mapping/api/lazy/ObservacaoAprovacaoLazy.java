/*
 * Wraps an ObservacaoAprovacao so that its state is filled in on first use and its changes are
 * tracked. Every overridden setter and getter first calls lazyLoad, which hands the object to the
 * ILazyLoader once and then drops the loader. Each setter writes to the superclass only when
 * TypeComparator.iguais reports a difference, and then raises the modificado flag. Each related
 * entity is held either as an object in the superclass or as a bare long id here. The getIdX
 * methods read whichever is present, and the entity getters pass the id to the ILazyFieldLoader to
 * obtain the object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class ObservacaoAprovacaoLazy extends ObservacaoAprovacao implements ILazy
{
    @SuppressWarnings("compatibility:-9046438380463061000")
    private static final long serialVersionUID = 1L;

    /**
     * Loader for the whole object. A non-null value means the load has not yet completed; lazyLoad
     * sets it back to null once load returns.
     */
    private ILazyLoader lazyLoader;

    /**
     * Field loader used by every entity getter. It is dereferenced without a null check, so
     * setLazyFieldLoader must be called before getPedidoAprovacao or its sibling getters.
     */
    private ILazyFieldLoader lfl;

    /**
     * Dirty flag raised by any setter that changes a value; only setModificado lowers it again.
     */
    private boolean modificado = false;

    /**
     * Foreign-key ids kept while the matching entity object is not attached. Each is 0 when unset
     * or after its entity was cleared with null.
     */
    private long idPedidoAprovacao;

    private long idOportunidadeAprovacao;

    private long idUsuario;

    private long idTipoSituacaoAprovacao;

    private long idObservacaoAprovacaoSuperior;



    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the whole-object load at most once per assigned loader. The field is cleared only after
     * load returns, so a load that throws leaves the loader in place and the next accessor tries
     * again.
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
        return this.modificado;
    }

    /**
     * Plain-value setters share one pattern. They load first so the comparison sees the stored
     * value rather than a default, then write and mark the object dirty only on a real change.
     * Setting the same id twice leaves modificado untouched.
     */
    @Override
    public void setIdObservacaoAprovacao(long idObservacaoAprovacao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdObservacaoAprovacao(),
                                   idObservacaoAprovacao))
        {
            super.setIdObservacaoAprovacao(idObservacaoAprovacao);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setObservacao(String observacao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), observacao))
        {
            super.setObservacao(observacao);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setDataCadastro(Date dataCadastro)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataCadastro(), dataCadastro))
        {
            super.setDataCadastro(dataCadastro);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setHoraCadastro(String horaCadastro)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraCadastro(), horaCadastro))
        {
            super.setHoraCadastro(horaCadastro);
            this.modificado =
                    true;
        }
    }

    /**
     * Overload taking a raw id. It only records the key, without loading, comparing or marking the
     * object as modified, so it suits filling the object from stored data.
     */
    public void setPedidoAprovacao(long idPedidoAprovacao)
    {
        this.idPedidoAprovacao = idPedidoAprovacao;
    }

    /**
     * Entity setters pass the stored id to the comparison along with both objects, so the check
     * can take into account a relation known only by its key.
     */
    @Override
    public void setPedidoAprovacao(PedidoAprovacao aPedidoAprovacao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPedidoAprovacao(), aPedidoAprovacao, this.idPedidoAprovacao))
        {
            super.setPedidoAprovacao(aPedidoAprovacao);
            // Clearing the relation with null also zeroes the id. getIdPedidoAprovacao then
            // returns 0 instead of a stale key, and the field loader is given 0.
            if (aPedidoAprovacao == null)
                this.idPedidoAprovacao =
                        0L;
            this.modificado = true;
        }
    }

    public void setOportunidadeAprovacao(long idOportunidadeAprovacao)
    {
        this.idOportunidadeAprovacao = idOportunidadeAprovacao;
    }

    @Override
    public void setOportunidadeAprovacao(OportunidadeAprovacao aOportunidadeAprovacao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOportunidadeAprovacao(), aOportunidadeAprovacao, this.idOportunidadeAprovacao))
        {
            super.setOportunidadeAprovacao(aOportunidadeAprovacao);
            if (aOportunidadeAprovacao == null)
                this.idOportunidadeAprovacao =
                        0L;
            this.modificado = true;
        }
    }

    public void setUsuario(long idUsuario)
    {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario aUsuario)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), aUsuario, this.idUsuario))
        {
            super.setUsuario(aUsuario);
            if (aUsuario == null)
                this.idUsuario =
                        0L;
            this.modificado = true;
        }
    }

    public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao)
    {
        this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
    }

    @Override
    public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao aTipoSituacaoAprovacao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), aTipoSituacaoAprovacao, this.idTipoSituacaoAprovacao))
        {
            super.setTipoSituacaoAprovacao(aTipoSituacaoAprovacao);
            if (aTipoSituacaoAprovacao == null)
                this.idTipoSituacaoAprovacao =
                        0L;
            this.modificado = true;
        }
    }

    public void setObservacaoAprovacaoSuperior(long idObservacaoAprovacaoSuperior)
    {
        this.idObservacaoAprovacaoSuperior = idObservacaoAprovacaoSuperior;
    }

    @Override
    public void setObservacaoAprovacaoSuperior(ObservacaoAprovacao aObservacaoAprovacaoSuperior)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacaoAprovacaoSuperior(), aObservacaoAprovacaoSuperior, this.idObservacaoAprovacaoSuperior))
        {
            super.setObservacaoAprovacaoSuperior(aObservacaoAprovacaoSuperior);
            if (aObservacaoAprovacaoSuperior == null)
                this.idObservacaoAprovacaoSuperior =
                        0L;
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String codigoERP)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP))
        {
            super.setCodigoERP(codigoERP);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setWsVersao(long wsVersao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao))
        {
            super.setWsVersao(wsVersao);
            this.modificado =
                    true;
        }
    }

    /**
     * Prefers the attached entity's key over the stored id. Example: after setPedidoAprovacao(5L)
     * with no entity attached it returns 5; once an entity whose getPK is 8 is attached it returns
     * 8. It reads the superclass getter, so it never goes through the field loader.
     */
    public long getIdPedidoAprovacao()
    {
        lazyLoad();
        PedidoAprovacao entity = super.getPedidoAprovacao();
        return entity == null ? this.idPedidoAprovacao :
                                entity.getPK();
    }


    public long getIdOportunidadeAprovacao()
    {
        lazyLoad();
        OportunidadeAprovacao entity = super.getOportunidadeAprovacao();
        return entity == null ? this.idOportunidadeAprovacao :
                                entity.getPK();
    }


    public long getIdUsuario()
    {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? this.idUsuario :
                                entity.getPK();
    }


    public long getIdTipoSituacaoAprovacao()
    {
        lazyLoad();
        TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
        return entity == null ? this.idTipoSituacaoAprovacao :
                                entity.getPK();
    }


    public long getIdObservacaoAprovacaoSuperior()
    {
        lazyLoad();
        ObservacaoAprovacao entity = super.getObservacaoAprovacaoSuperior();
        return entity == null ? this.idObservacaoAprovacaoSuperior :
                                entity.getPK();
    }



    /**
     * Entity getters hand the current object and the stored id to the field loader and keep
     * whatever it returns.
     */
    @Override
    public PedidoAprovacao getPedidoAprovacao()
    {
        lazyLoad();
        PedidoAprovacao field = super.getPedidoAprovacao();
        field = (PedidoAprovacao)lfl.loadLazyField(field, this.idPedidoAprovacao, PedidoAprovacao.class);
        // Stores the result through the superclass setter, bypassing this class's override, so
        // resolving the relation neither sets modificado nor resets the id.
        super.setPedidoAprovacao(field);
        return field;
    }

    @Override
    public OportunidadeAprovacao getOportunidadeAprovacao()
    {
        lazyLoad();
        OportunidadeAprovacao field = super.getOportunidadeAprovacao();
        field = (OportunidadeAprovacao)lfl.loadLazyField(field, this.idOportunidadeAprovacao, OportunidadeAprovacao.class);
        super.setOportunidadeAprovacao(field);
        return field;
    }

    @Override
    public Usuario getUsuario()
    {
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario)lfl.loadLazyField(field, this.idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    @Override
    public TipoSituacaoAprovacao getTipoSituacaoAprovacao()
    {
        lazyLoad();
        TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
        field = (TipoSituacaoAprovacao)lfl.loadLazyField(field, this.idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
        super.setTipoSituacaoAprovacao(field);
        return field;
    }

    @Override
    public ObservacaoAprovacao getObservacaoAprovacaoSuperior()
    {
        lazyLoad();
        ObservacaoAprovacao field = super.getObservacaoAprovacaoSuperior();
        field = (ObservacaoAprovacao)lfl.loadLazyField(field, this.idObservacaoAprovacaoSuperior, ObservacaoAprovacao.class);
        super.setObservacaoAprovacaoSuperior(field);
        return field;
    }


    /**
     * Plain getters only make sure the whole-object load has run before returning the superclass
     * value.
     */
    @Override
    public String getObservacao()
    {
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
