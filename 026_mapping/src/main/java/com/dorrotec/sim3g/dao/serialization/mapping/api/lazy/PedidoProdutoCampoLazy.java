/*
 * Layers on-demand loading and change tracking over PedidoProdutoCampo. Plain fields come from a
 * one-shot ILazyLoader run by lazyLoad. The PedidoProduto and WsConfigCampo relations start as
 * bare ids, which the ILazyFieldLoader turns into objects when their getters are called. Setters
 * compare old and new values through TypeComparator and raise modificado only on a real change;
 * the field loader must be injected before either relation getter runs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

/**
 * Entidade PedidoProdutoCampo
 */
public class PedidoProdutoCampoLazy extends PedidoProdutoCampo implements ILazy
{
    private static final long serialVersionUID = 1L;
    /**
     * Id do objeto PedidoProduto - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto PedidoProduto sob demanda
     */
    private long idPedidoProduto;
    /**
     * Id do objeto WsConfigCampo - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto WsConfigCampo sob demanda
     */
    private long idWsConfigCampo;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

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
     * Clears the loader only after load returns, so a failed load is retried by the next call and
     * a finished one is never repeated.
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


    public void setIdPedidoProdutoCampo(long val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdPedidoProdutoCampo(), val))
        {
            super.setIdPedidoProdutoCampo(val);

            this.modificado = true;
        }
    }

    /**
     * Id-only setter that changes neither the base entity nor modificado.
     */
    public void setPedidoProduto( long idPedidoProduto )
    {
        this.idPedidoProduto = idPedidoProduto;
    }

    /**
     * Compares without loading first; on a change, a null value also zeroes the id, so
     * getIdPedidoProduto then yields 0.
     */
    public void setPedidoProduto(PedidoProduto val)
    {
        if (!TypeComparator.iguais(super.getPedidoProduto(), val, idPedidoProduto))
        {
            super.setPedidoProduto(val);

            if (val == null)
            {
                idPedidoProduto = 0;
            }

            this.modificado = true;
        }
    }

    public void setWsConfigCampo( long idWsConfigCampo )
    {
        this.idWsConfigCampo = idWsConfigCampo;
    }

    public void setWsConfigCampo(WsConfigCampo val)
    {
        if (!TypeComparator.iguais(super.getWsConfigCampo(), val, idWsConfigCampo))
        {
            super.setWsConfigCampo(val);

            if (val == null)
            {
                idWsConfigCampo = 0;
            }

            this.modificado = true;
        }
    }

    /**
     * Loads the object before comparing so the check sees loaded content; an unchanged value keeps
     * modificado as it was.
     */
    public void setValor(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getValor(), val))
        {
            super.setValor(val);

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

    public long getIdPedidoProduto()
    {
        PedidoProduto entity = super.getPedidoProduto();
        return entity == null ? idPedidoProduto : entity.getPK();
    }

    /**
     * The loaded entity wins: a stored id of 15 with no entity gives 15, while an entity with PK 3
     * gives 3. No load runs here.
     */
    public long getIdWsConfigCampo()
    {
        WsConfigCampo entity = super.getWsConfigCampo();
        return entity == null ? idWsConfigCampo : entity.getPK();
    }

    public PedidoProduto getPedidoProduto()
    {
        PedidoProduto field = super.getPedidoProduto();
        field = (PedidoProduto) this.lfl.loadLazyField(field, this.idPedidoProduto, PedidoProduto.class);
        super.setPedidoProduto(field);
        return field;
    }

    /**
     * Stores the fetched result through the base setter; since modificado is private to this
     * class, fetching never flags a change.
     */
    public WsConfigCampo getWsConfigCampo()
    {
        WsConfigCampo field = super.getWsConfigCampo();
        field = (WsConfigCampo) this.lfl.loadLazyField(field, this.idWsConfigCampo, WsConfigCampo.class);
        super.setWsConfigCampo(field);
        return field;
    }

    public String getValor()
    {
        this.lazyLoad();
        return super.getValor();
    }
}
