package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampBrindeMovimento;
import com.dorrotec.sim3g.entity.api.model.CampBrindeProduto;
import com.dorrotec.sim3g.entity.api.model.CampBrindeRegra;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.math.BigDecimal;

/**
 * Lazy proxy over CampBrindeMovimento with four to-one relations. Each relation keeps its key in a
 * field here until lfl loads the entity. Every overridden access calls lazyLoad first.
 */
public class CampBrindeMovimentoLazy extends CampBrindeMovimento implements ILazy
{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Each of these keys is set on its own by the long overload, and zeroed when a null entity is
	 * passed to the matching setter.
	 */
	private long idCampBrindeRegra;
	private long idParceiro;
	private long idPedido;
	private long idCampBrindeProduto;
	//LAZY LOAD VARIABLES:
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	/**
	 * Define uma instância de carregador lazy.
	 * @param lazyLoader - carregador lazy
	 */
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	/**
	 * Define uma instância de carregador de campo lazy, usada para
	 * carregar somente o valor de um campo lazy.
	 * @param lfl - carregador de campo lazy
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * Realiza o carregamento lazy do objeto, uma única vez.
	 */
	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			// Cleared only after load returns, so the load happens once. If load throws, the next
			// access retries it.
			lazyLoader = null;
		}
	}

	
	/**
	 * Define o status de modificação do objeto.
	 * @param status - novo status de modificação
	 */
	public void setModificado(boolean status)
	{
		modificado = status;
	}

	/**
	 * Informa se o objeto está modificado.
	 * @return 'true' se modificado
	 */
	public boolean modificado()
	{
		return modificado;
	}

	@Override
	public void setIdCampBrindeMovimento(long val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		// Loading before the comparison keeps a later load from overwriting this value. Setting an
		// equal value leaves modificado unchanged.
		if (! TypeComparator.iguais(super.getIdCampBrindeMovimento(), val))
		{
			super.setIdCampBrindeMovimento(val);
			modificado = true;
		}
	}
	/**
	 * Stores the key only. No lazy load runs and modificado is not raised.
	 */
	public void setCampBrindeRegra(long idCampBrindeRegra)
	{
		this.idCampBrindeRegra = idCampBrindeRegra;
	}

	@Override
	public void setCampBrindeRegra(CampBrindeRegra val)
	{
		// LAZY LOAD:
		lazyLoad();

		// The comparison uses the current entity and the stored key.
		if (! TypeComparator.iguais(super.getCampBrindeRegra(), val, idCampBrindeRegra))
		{
			super.setCampBrindeRegra(val);
			// ZERA A CHAVE ESTRANGEIRA:
			if (val == null)
			{
				// With the key at zero, getCampBrindeRegra has no key to load the old entity from,
				// and getIdCampBrindeRegra returns 0.
				idCampBrindeRegra = 0;
			}
			modificado = true;
		}
	}
	public void setParceiro(long idParceiro)
	{
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val)
	{
		// LAZY LOAD:
		lazyLoad();

		if (! TypeComparator.iguais(super.getParceiro(), val, idParceiro))
		{
			super.setParceiro(val);
			// ZERA A CHAVE ESTRANGEIRA:
			if (val == null)
			{
				// The same reasoning applies to the Parceiro key.
				idParceiro = 0;
			}
			modificado = true;
		}
	}
	public void setPedido(long idPedido)
	{
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido(Pedido val)
	{
		// LAZY LOAD:
		lazyLoad();

		if (! TypeComparator.iguais(super.getPedido(), val, idPedido))
		{
			super.setPedido(val);
			// ZERA A CHAVE ESTRANGEIRA:
			if (val == null)
			{
				// The same reasoning applies to the Pedido key.
				idPedido = 0;
			}
			modificado = true;
		}
	}
	@Override
	public void setValor(BigDecimal val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getValor(), val))
		{
			super.setValor(val);
			modificado = true;
		}
	}
	@Override
	public void setQuantidadeBrindes(BigDecimal val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getQuantidadeBrindes(), val))
		{
			super.setQuantidadeBrindes(val);
			modificado = true;
		}
	}
	public void setCampBrindeProduto(long idCampBrindeProduto)
	{
		this.idCampBrindeProduto = idCampBrindeProduto;
	}

	@Override
	public void setCampBrindeProduto(CampBrindeProduto val)
	{
		// LAZY LOAD:
		lazyLoad();

		if (! TypeComparator.iguais(super.getCampBrindeProduto(), val, idCampBrindeProduto))
		{
			super.setCampBrindeProduto(val);
			// ZERA A CHAVE ESTRANGEIRA:
			if (val == null)
			{
				idCampBrindeProduto = 0;
			}
			modificado = true;
		}
	}
	@Override
	public void setCodigoERP(String val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	@Override
	public void setWsVersao(long val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Retorna o id da CampBrindeRegra: o da entidade associada, se houver,
	 * ou o id guardado.
	 * @return id da CampBrindeRegra
	 */
	public long getIdCampBrindeRegra()
	{
		// LAZY LOAD:
		lazyLoad();
		CampBrindeRegra entity = super.getCampBrindeRegra();
		// The PK of a set entity wins over the stored key, so no field load is needed here.
		return (entity == null ? idCampBrindeRegra : entity.getPK());
	}
	
	@Override
	public CampBrindeRegra getCampBrindeRegra()
	{
		// LAZY LOAD:
		lazyLoad();
		CampBrindeRegra field = super.getCampBrindeRegra();
	    // lfl must be set before this call, or a NullPointerException is thrown.
	    field = (CampBrindeRegra) lfl.loadLazyField(field, idCampBrindeRegra, CampBrindeRegra.class);
	    // Stored through super, so caching the loaded entity is not counted as a change and skips
	    // the comparison.
	    super.setCampBrindeRegra(field);
	    return field;
	}

	/**
	 * Retorna o id do Parceiro: o da entidade associada, se houver,
	 * ou o id guardado.
	 * @return id do Parceiro
	 */
	public long getIdParceiro()
	{
		// LAZY LOAD:
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity == null ? idParceiro : entity.getPK());
	}
	
	@Override
	public Parceiro getParceiro()
	{
		// LAZY LOAD:
		lazyLoad();
		Parceiro field = super.getParceiro();
	    field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
	    super.setParceiro(field);
	    return field;
	}

	/**
	 * Retorna o id do Pedido: o da entidade associada, se houver,
	 * ou o id guardado.
	 * @return id do Pedido
	 */
	public long getIdPedido()
	{
		// LAZY LOAD:
		lazyLoad();
		Pedido entity = super.getPedido();
		return (entity == null ? idPedido : entity.getPK());
	}
	
	@Override
	public Pedido getPedido()
	{
		// LAZY LOAD:
		lazyLoad();
		Pedido field = super.getPedido();
	    field = (Pedido) lfl.loadLazyField(field, idPedido, Pedido.class);
	    super.setPedido(field);
	    return field;
	}

	/**
	 * Retorna o id do CampBrindeProduto: o da entidade associada, se houver,
	 * ou o id guardado.
	 * @return id do CampBrindeProduto
	 */
	public long getIdCampBrindeProduto()
	{
		// LAZY LOAD:
		lazyLoad();
		CampBrindeProduto entity = super.getCampBrindeProduto();
		return (entity == null ? idCampBrindeProduto : entity.getPK());
	}
	
	@Override
	public CampBrindeProduto getCampBrindeProduto()
	{
		// LAZY LOAD:
		lazyLoad();
		CampBrindeProduto field = super.getCampBrindeProduto();
	    field = (CampBrindeProduto) lfl.loadLazyField(field, idCampBrindeProduto, CampBrindeProduto.class);
	    super.setCampBrindeProduto(field);
	    // The returned entity is the one now cached, so later calls pass it back to lfl instead of
	    // null.
	    return field;
	}

	@Override
	public BigDecimal getValor()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getValor();
	}

	@Override
	public BigDecimal getQuantidadeBrindes()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getQuantidadeBrindes();
	}
}
