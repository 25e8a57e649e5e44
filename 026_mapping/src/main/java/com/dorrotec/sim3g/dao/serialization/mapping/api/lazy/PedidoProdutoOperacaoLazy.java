/*
 * Wraps PedidoProdutoOperacao with deferred loading and change tracking. A one-shot ILazyLoader
 * fills the object the first time lazyLoad runs. The PedidoProduto, Operacao and Desconto
 * relations are kept as ids until their getters ask the ILazyFieldLoader for the objects. Setters
 * compare via TypeComparator and set modificado only on a difference. Percentual and quantidade,
 * like the id-only setters, are read and written without triggering the loader, while the
 * remaining accessors load first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;

/**
 * Entidade PedidoProdutoOperacao
 */
public class PedidoProdutoOperacaoLazy extends PedidoProdutoOperacao implements ILazy
{
    private static final long serialVersionUID = 1L;
    /**
     * Id do objeto PedidoProduto - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto PedidoProduto sob demanda
     */
    private long idPedidoProduto;
    /**
     * Id do objeto Operacao - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto Operacao sob demanda
     */
    private long idOperacao;
    /**
     * Id do objeto Desconto - Lazy Loading<br>
     * Utilização: lazy loading para carregar o objeto Desconto sob demanda
     */
    private long idDesconto;

    /**
     * Nulled once it has run, so a non-null value means the load is still pending.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolves relation ids into objects in the three relation getters; it must be set before they
     * run, since it is used without a null check.
     */
    private ILazyFieldLoader lfl;

    /**
     * Set true by any setter that detects a change; only setModificado resets it.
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
     * Calls load before clearing the reference, so a load that throws is retried on the next call,
     * and a completed one is never repeated.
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


    public void setIdPedidoProdutoOperacao(long val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdPedidoProdutoOperacao(), val))
        {
            super.setIdPedidoProdutoOperacao(val);

            this.modificado = true;
        }
    }

    /**
     * Only stores the id for later fetching; the entity and modificado are left as they are.
     */
    public void setPedidoProduto( long idPedidoProduto )
    {
        this.idPedidoProduto = idPedidoProduto;
    }

    /**
     * Loads first, then compares with the pending id passed along; a null value clears both the
     * entity and the id, so getIdPedidoProduto then returns 0.
     */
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

    /**
     * Plain values use the same compare-then-write rule: writing an equal amount leaves modificado
     * unchanged.
     */
    public void setValor(java.math.BigDecimal val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getValor(), val))
        {
            super.setValor(val);

            this.modificado = true;
        }
    }

    public void setObservacao(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), val))
        {
            super.setObservacao(val);

            this.modificado = true;
        }
    }

    public void setOperacao( long idOperacao )
    {
        this.idOperacao = idOperacao;
    }

    public void setOperacao(Operacao val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getOperacao(), val, idOperacao))
        {
            super.setOperacao(val);

            if (val == null)
            {
                idOperacao = 0;
            }

            this.modificado = true;
        }
    }

    public void setDesconto( long idDesconto )
    {
        this.idDesconto = idDesconto;
    }

    public void setDesconto(Desconto val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDesconto(), val, idDesconto))
        {
            super.setDesconto(val);

            if (val == null)
            {
                idDesconto = 0;
            }

            this.modificado = true;
        }
    }

    /**
     * Unlike setValor, this skips lazyLoad, so the comparison runs against whatever the base
     * object holds at that moment.
     */
    public void setPercentual(java.math.BigDecimal val)
    {
        if (!TypeComparator.iguais(super.getPercentual(), val))
        {
            super.setPercentual(val);

            this.modificado = true;
        }
    }

    public void setQuantidade(java.math.BigDecimal val)
    {
        if (!TypeComparator.iguais(super.getQuantidade(), val))
        {
            super.setQuantidade(val);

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
        this.lazyLoad();
        PedidoProduto entity = super.getPedidoProduto();
        return entity == null ? idPedidoProduto : entity.getPK();
    }

    public long getIdOperacao()
    {
        this.lazyLoad();
        Operacao entity = super.getOperacao();
        return entity == null ? idOperacao : entity.getPK();
    }

    /**
     * Returns the loaded Desconto's key if present, otherwise the stored id: an id of 5 with no
     * entity gives 5, and after setDesconto(null) the result is 0.
     */
    public long getIdDesconto()
    {
        this.lazyLoad();
        Desconto entity = super.getDesconto();
        return entity == null ? idDesconto : entity.getPK();
    }

    public PedidoProduto getPedidoProduto()
    {
        this.lazyLoad();
        PedidoProduto field = super.getPedidoProduto();
        field = (PedidoProduto) this.lfl.loadLazyField(field, this.idPedidoProduto, PedidoProduto.class);
        super.setPedidoProduto(field);
        return field;
    }

    public Operacao getOperacao()
    {
        this.lazyLoad();
        Operacao field = super.getOperacao();
        field = (Operacao) this.lfl.loadLazyField(field, this.idOperacao, Operacao.class);
        super.setOperacao(field);
        return field;
    }

    /**
     * Resolves the Desconto through the field loader and writes it back via the base setter,
     * bypassing this class's change check, so a fetch never sets modificado.
     */
    public Desconto getDesconto()
    {
        this.lazyLoad();
        Desconto field = super.getDesconto();
        field = (Desconto) this.lfl.loadLazyField(field, this.idDesconto, Desconto.class);
        super.setDesconto(field);
        return field;
    }

    public java.math.BigDecimal getValor()
    {
        this.lazyLoad();
        return super.getValor();
    }

    public String getObservacao()
    {
        this.lazyLoad();
        return super.getObservacao();
    }

    /**
     * Reads straight from the base object without loading.
     */
    public java.math.BigDecimal getPercentual()
    {
        return super.getPercentual();
    }

    public java.math.BigDecimal getQuantidade()
    {
        return super.getQuantidade();
    }
}
