/*
 * Adds deferred loading and dirty tracking to PedidoProdutoGrade. The first call to lazyLoad runs
 * the injected ILazyLoader once and then drops it. Every relation setter and getter, and both id
 * getters, call lazyLoad first, so the object is filled before any ProdutoGrade or PedidoProduto
 * reference is read or replaced. Relation getters then ask the ILazyFieldLoader to resolve the
 * stored id, which requires setLazyFieldLoader to have been called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

/**
 * Entidade PedidoProdutoGrade
 */
public class PedidoProdutoGradeLazy extends PedidoProdutoGrade implements ILazy
{
    private static final long serialVersionUID = 1L;
    /**
     * Id do objeto ProdutoGrade - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto ProdutoGrade sob demanda
     */
    private long idProdutoGrade;
    /**
     * Id do objeto PedidoProduto - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto PedidoProduto sob demanda
     */
    private long idPedidoProduto;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * Raised by setters whose comparison finds a difference; only setModificado lowers it.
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
     * Nulls the loader after a successful load so the fill happens once; if load throws, the
     * reference stays and the next call retries.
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


    public void setIdPedidoProdutoGrade(long val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdPedidoProdutoGrade(), val))
        {
            super.setIdPedidoProdutoGrade(val);

            this.modificado = true;
        }
    }

    /**
     * Keeps the id for later resolution without loading, touching the base entity or flagging a
     * change.
     */
    public void setProdutoGrade( long idProdutoGrade )
    {
        this.idProdutoGrade = idProdutoGrade;
    }

    /**
     * Loads before comparing; passing null clears the entity and zeroes the id, so
     * getIdProdutoGrade returns 0 afterwards.
     */
    public void setProdutoGrade(ProdutoGrade val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getProdutoGrade(), val, idProdutoGrade))
        {
            super.setProdutoGrade(val);

            if (val == null)
            {
                idProdutoGrade = 0;
            }

            this.modificado = true;
        }
    }

    public void setPedidoProduto( long idPedidoProduto )
    {
        this.idPedidoProduto = idPedidoProduto;
    }

    public void setPedidoProduto(PedidoProduto val)
    {
        this.lazyLoad();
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
     * Example: a stored id of 8 with no entity gives 8, and after an entity with PK 12 is set, the
     * result is 12.
     */
    public long getIdProdutoGrade()
    {
        this.lazyLoad();
        ProdutoGrade entity = super.getProdutoGrade();
        return entity == null ? idProdutoGrade : entity.getPK();
    }

    public long getIdPedidoProduto()
    {
        this.lazyLoad();
        PedidoProduto entity = super.getPedidoProduto();
        return entity == null ? idPedidoProduto : entity.getPK();
    }

    /**
     * The fetched value goes back through the base setter, so the next call hands loadLazyField
     * the already resolved entity, and modificado stays unchanged.
     */
    public ProdutoGrade getProdutoGrade()
    {
        this.lazyLoad();
        ProdutoGrade field = super.getProdutoGrade();
        field = (ProdutoGrade) this.lfl.loadLazyField(field, this.idProdutoGrade, ProdutoGrade.class);
        super.setProdutoGrade(field);
        return field;
    }

    public PedidoProduto getPedidoProduto()
    {
        this.lazyLoad();
        PedidoProduto field = super.getPedidoProduto();
        field = (PedidoProduto) this.lfl.loadLazyField(field, this.idPedidoProduto, PedidoProduto.class);
        super.setPedidoProduto(field);
        return field;
    }
}
