/*
 * Wraps a PedidoProdutoAprov so its data can arrive in two steps. A whole-object ILazyLoader fills
 * the plain fields once, on the first call to lazyLoad. An ILazyFieldLoader turns the stored ids
 * of PedidoProduto, PedidoAprovacao, TipoSituacaoAprovacao and the approving Usuario into objects
 * when their getters run. Setters that see a changed value write through to the base class and
 * raise the modificado flag, while the id-only setters just record the id. The field loader must
 * be injected before any relation getter runs; the whole-object loader is optional, since lazyLoad
 * skips it when it is null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoAprov;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Entidade PedidoProdutoAprov
 */
public class PedidoProdutoAprovLazy extends PedidoProdutoAprov implements ILazy
{
    private static final long serialVersionUID = 1L;
    /**
     * Id do objeto PedidoProduto - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto PedidoProduto sob demanda
     */
    private long idPedidoProduto;
    /**
     * Id do objeto PedidoAprovacao - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto PedidoAprovacao sob demanda
     */
    private long idPedidoAprovacao;
    /**
     * Id do objeto TipoSituacaoAprovacao - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto TipoSituacaoAprovacao sob demanda
     */
    private long idTipoSituacaoAprovacao;
    /**
     * Id do objeto UsuarioAprovador - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto UsuarioAprovador sob demanda
     */
    private long idUsuarioAprovador;

    /**
     * Loader for the whole object; lazyLoad clears it after its one run, so a null here means the
     * plain fields are already in place or were never deferred.
     */
    private ILazyLoader lazyLoader;
    /**
     * Fetches single related objects from their stored ids in the relation getters, which use it
     * without a null check.
     */
    private ILazyFieldLoader lfl;

    /**
     * Dirty flag that starts false and is set true by any setter whose comparison finds a change;
     * only setModificado clears it.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once per injection, because the reference is nulled after load
     * returns and later calls then do nothing; if load throws, the reference stays and the next
     * call tries again.
     */
    public void lazyLoad()
    {
        if (this.lazyLoader != null)
        {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status)
    {
        modificado = status;
    }

    public boolean modificado()
    {
        return modificado;
    }


    /**
     * Loads first so the comparison runs against the loaded key; setting the same value again
     * leaves modificado as it was.
     */
    public void setIdPedidoProdutoAprov(long val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdPedidoProdutoAprov(), val))
        {
            super.setIdPedidoProdutoAprov(val);

            this.modificado = true;
        }
    }

    /**
     * Records only the id for later fetching; neither the base entity nor modificado changes, and
     * getIdPedidoProduto returns this id only while no entity is set.
     */
    public void setPedidoProduto( long idPedidoProduto )
    {
        this.idPedidoProduto = idPedidoProduto;
    }

    public void setPedidoProduto(PedidoProduto val)
    {
        // Passes the pending id to iguais along with both entities; unlike setUsuarioAprovador, no
        // lazyLoad runs first.
        if (!TypeComparator.iguais(super.getPedidoProduto(), val, idPedidoProduto))
        {
            super.setPedidoProduto(val);

            // Clearing the relation also zeroes the id, so after setPedidoProduto(null)
            // getIdPedidoProduto returns 0 instead of a stale id.
            if (val == null)
            {
                idPedidoProduto = 0;
            }

            this.modificado = true;
        }
    }

    public void setPedidoAprovacao( long idPedidoAprovacao )
    {
        this.idPedidoAprovacao = idPedidoAprovacao;
    }

    public void setPedidoAprovacao(PedidoAprovacao val)
    {
        if (!TypeComparator.iguais(super.getPedidoAprovacao(), val, idPedidoAprovacao))
        {
            super.setPedidoAprovacao(val);

            if (val == null)
            {
                idPedidoAprovacao = 0;
            }

            this.modificado = true;
        }
    }

    public void setTipoSituacaoAprovacao( long idTipoSituacaoAprovacao )
    {
        this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
    }

    public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val)
    {
        if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, idTipoSituacaoAprovacao))
        {
            super.setTipoSituacaoAprovacao(val);

            if (val == null)
            {
                idTipoSituacaoAprovacao = 0;
            }

            this.modificado = true;
        }
    }

    public void setUsuarioAprovador( long idUsuarioAprovador )
    {
        this.idUsuarioAprovador = idUsuarioAprovador;
    }

    public void setUsuarioAprovador(Usuario val)
    {
        // Of the four relations, only this one loads the whole object before comparing.
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioAprovador(), val, idUsuarioAprovador))
        {
            super.setUsuarioAprovador(val);

            if (val == null)
            {
                idUsuarioAprovador = 0;
            }

            this.modificado = true;
        }
    }

    /**
     * Plain values follow one pattern: load, compare through iguais, and write and flag only when
     * they differ.
     */
    public void setDataAprovacao(java.util.Date val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataAprovacao(), val))
        {
            super.setDataAprovacao(val);

            this.modificado = true;
        }
    }

    public void setHoraAprovacao(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getHoraAprovacao(), val))
        {
            super.setHoraAprovacao(val);

            this.modificado = true;
        }
    }

    public void setCodigoERP(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val))
        {
            super.setCodigoERP(val);

            this.modificado = true;
        }
    }

    public void setWsVersao(long val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val);

            this.modificado = true;
        }
    }

    /**
     * Prefers the loaded entity's key over the stored id: with id 42 recorded and no entity, this
     * returns 42; once an entity with PK 7 is set, it returns 7 even though the field still holds
     * 42.
     */
    public long getIdPedidoProduto()
    {
        PedidoProduto entity = super.getPedidoProduto();
        return entity == null ? idPedidoProduto : entity.getPK();
    }

    public long getIdPedidoAprovacao()
    {
        PedidoAprovacao entity = super.getPedidoAprovacao();
        return entity == null ? idPedidoAprovacao : entity.getPK();
    }

    public long getIdTipoSituacaoAprovacao()
    {
        TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
        return entity == null ? idTipoSituacaoAprovacao : entity.getPK();
    }

    public long getIdUsuarioAprovador()
    {
        this.lazyLoad();
        Usuario entity = super.getUsuarioAprovador();
        return entity == null ? idUsuarioAprovador : entity.getPK();
    }

    /**
     * Hands the current value, stored id and class to the field loader and stores the result
     * through the base setter. That setter cannot reach the private modificado, so a fetch never
     * marks the object as changed.
     */
    public PedidoProduto getPedidoProduto()
    {
        PedidoProduto field = super.getPedidoProduto();
        field = (PedidoProduto) this.lfl.loadLazyField(field, this.idPedidoProduto, PedidoProduto.class);
        super.setPedidoProduto(field);
        return field;
    }

    public PedidoAprovacao getPedidoAprovacao()
    {
        PedidoAprovacao field = super.getPedidoAprovacao();
        field = (PedidoAprovacao) this.lfl.loadLazyField(field, this.idPedidoAprovacao, PedidoAprovacao.class);
        super.setPedidoAprovacao(field);
        return field;
    }

    public TipoSituacaoAprovacao getTipoSituacaoAprovacao()
    {
        TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
        field = (TipoSituacaoAprovacao) this.lfl.loadLazyField(field, this.idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
        super.setTipoSituacaoAprovacao(field);
        return field;
    }

    public Usuario getUsuarioAprovador()
    {
        this.lazyLoad();
        Usuario field = super.getUsuarioAprovador();
        field = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioAprovador, Usuario.class);
        super.setUsuarioAprovador(field);
        return field;
    }

    public java.util.Date getDataAprovacao()
    {
        this.lazyLoad();
        return super.getDataAprovacao();
    }

    public String getHoraAprovacao()
    {
        this.lazyLoad();
        return super.getHoraAprovacao();
    }

    /**
     * Returns the base list without calling lazyLoad.
     */
    public java.util.List getObsAprovPedidoProdutoList()
    {
        return super.getObsAprovPedidoProdutoList();
    }
}
