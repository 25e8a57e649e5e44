/*
 * Wraps a CampDescPedido so its data is loaded on first access and its changes are recorded. Each
 * overridden getter and setter begins with lazyLoad, which hands this object to the injected
 * ILazyLoader only once. Setters write through only when TypeComparator.iguais reports a
 * difference, and then set modificado. This covers the BigDecimal quantity and percentage fields
 * as well as the ids. The CampanhaDesconto and Pedido references may be set as keys through the
 * long overloads, and the ILazyFieldLoader resolves them on read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampDescPedido;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.math.BigDecimal;

public class CampDescPedidoLazy
    extends CampDescPedido
    implements ILazy
{

    private static final long serialVersionUID = 1L;

    /**
     * Loader still to be run; lazyLoad clears it after its single call.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Raised by setters that change a value; nothing here lowers it except setModificado.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader ll)
    {
        lazyLoader = ll;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    public void lazyLoad()
    {
        if (lazyLoader != null)
        {
            // Clearing happens after load returns, so each later getter or setter finds no loader
            // and skips loading.
            lazyLoader.load(this);
            lazyLoader = null; //whatever happens , this lazy proxy should not try it again.
        }
    }

    public void setModificado(boolean st)
    {
        modificado = st;
    }

    public boolean modificado()
    {
        return modificado;
    }

    public void setIdCampDescPedido(long val)
    {
        lazyLoad();
        // lazyLoad precedes the comparison so the id compared is the loaded one; an equal id
        // changes nothing.
        if (!TypeComparator.iguais(super.getIdCampDescPedido(), val))
        {
            super.setIdCampDescPedido(val); modificado = true;
        }
    }

	/**
	 * Key standing in for campanhaDesconto while no entity is referenced; the long overload sets
	 * it without loading or flagging a change.
	 */
	private long idCampanhaDesconto;

	public void setCampanhaDesconto(long id)
	{
		idCampanhaDesconto = id;
	}

	public void setCampanhaDesconto(CampanhaDesconto val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCampanhaDesconto(), val, idCampanhaDesconto))
        {
            super.setCampanhaDesconto(val); modificado = true;
            // Clearing the reference zeroes the key too, so getIdCampanhaDesconto returns 0
            // afterwards.
            if(val==null) idCampanhaDesconto = 0;
        }
    }

	/**
	 * Key for pedido, kept under the same rules as idCampanhaDesconto.
	 */
	private long idPedido;

	public void setPedido(long id)
	{
		idPedido = id;
	}

	public void setPedido(Pedido val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPedido(), val, idPedido))
        {
            super.setPedido(val); modificado = true;
            if(val==null) idPedido = 0;
        }
    }

    public void setQuantidadeCampanha(BigDecimal val)
    {
        lazyLoad();
        // The new value is handed to TypeComparator.iguais together with the loaded quantity, and
        // only a difference stores it and sets modificado.
        if (!TypeComparator.iguais(super.getQuantidadeCampanha(), val))
        {

            super.setQuantidadeCampanha(val); modificado = true;
        }
    }

    public void setPercentualCampanha(BigDecimal val)
    {
        lazyLoad();
        // Same guarded write as the quantity, applied to the campaign percentage.
        if (!TypeComparator.iguais(super.getPercentualCampanha(), val))
        {

            super.setPercentualCampanha(val); modificado = true;
        }
    }

    public void setCodigoERP(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val))
        {

            super.setCodigoERP(val); modificado = true;
        }
    }

    public void setWsVersao(long val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val); modificado = true;
        }
    }

    public long getIdCampanhaDesconto()
    {
        lazyLoad();

        CampanhaDesconto entity = super.getCampanhaDesconto();
        return entity == null ? this.idCampanhaDesconto : entity.getPK();
    }

    public long getIdPedido()
    {
        lazyLoad();

        Pedido entity = super.getPedido();
        // The held Pedido's getPK() wins. For example, after setPedido(3L) with no entity set,
        // this returns 3.
        return entity == null ? this.idPedido : entity.getPK();
    }


	public CampanhaDesconto getCampanhaDesconto()
    {
        lazyLoad();

		// lfl must already be set, since it is called without a null check. The result of
		// loadLazyField replaces the superclass field through super, so the read does not set
		// modificado.
		CampanhaDesconto field = super.getCampanhaDesconto();

		// descer para o loader fazer a verificacao se ja tem o objeto
		CampanhaDesconto field2 = (CampanhaDesconto) lfl.loadLazyField(field, idCampanhaDesconto, CampanhaDesconto.class);

		super.setCampanhaDesconto(field2);

		return field2;
    }



	public Pedido getPedido()
    {
        lazyLoad();

		// Same resolution keyed by idPedido.
		Pedido field = super.getPedido();

		// descer para o loader fazer a verificacao se ja tem o objeto
		Pedido field2 = (Pedido) lfl.loadLazyField(field, idPedido, Pedido.class);

		super.setPedido(field2);

		return field2;
    }


    public BigDecimal getQuantidadeCampanha()
    {
        // There is no lookup here; the only added step is making sure load(this) has run before
        // the stored value is returned.
        lazyLoad();

        return super.getQuantidadeCampanha();
    }

    public BigDecimal getPercentualCampanha()
    {
        lazyLoad();

        return super.getPercentualCampanha();
    }




}
