package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampBrindeProduto;
import com.dorrotec.sim3g.entity.api.model.CampanhaBrinde;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

/**
 * Lazy proxy over CampBrindeProduto with three to-one relations, CampanhaBrinde, Produto and
 * Embalagem, plus several BigDecimal fields. Every overridden getter and setter calls lazyLoad
 * first. Setters mark the object modified only when TypeComparator reports a difference.
 */
public class CampBrindeProdutoLazy extends CampBrindeProduto implements ILazy
{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Keys of the relations, used by lfl while the entities are not loaded. Each is zeroed when
	 * its entity setter receives null.
	 */
	private long idCampanhaBrinde;
	private long idProduto;
	private long idEmbalagem;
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
			// The loader is dropped after a successful load, so the object loads at most once. An
			// exception keeps it for the next attempt.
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
	public void setIdCampBrindeProduto(long val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		// lazyLoad runs before the comparison so the value set here is not replaced by a later
		// load. An equal value does not raise modificado.
		if (! TypeComparator.iguais(super.getIdCampBrindeProduto(), val))
		{
			super.setIdCampBrindeProduto(val);
			modificado = true;
		}
	}
	/**
	 * The long overload sets only the key. It does not load, does not clear the entity and does
	 * not mark the object modified.
	 */
	public void setCampanhaBrinde(long idCampanhaBrinde)
	{
		this.idCampanhaBrinde = idCampanhaBrinde;
	}

	@Override
	public void setCampanhaBrinde(CampanhaBrinde val)
	{
		// LAZY LOAD:
		lazyLoad();

		// Both the current entity and the stored key are given to the comparison.
		if (! TypeComparator.iguais(super.getCampanhaBrinde(), val, idCampanhaBrinde))
		{
			super.setCampanhaBrinde(val);
			// ZERA A CHAVE ESTRANGEIRA:
			if (val == null)
			{
				// Zeroing the key keeps getCampanhaBrinde from loading the previous entity again,
				// and getIdCampanhaBrinde then returns 0. A non-null entity leaves the stored key
				// untouched.
				idCampanhaBrinde = 0;
			}
			modificado = true;
		}
	}
	@Override
	public void setQuantidadeDisponivel(BigDecimal val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		// lazyLoad first, so the comparison uses the loaded quantity rather than an unloaded one.
		if (! TypeComparator.iguais(super.getQuantidadeDisponivel(), val))
		{
			super.setQuantidadeDisponivel(val);
			modificado = true;
		}
	}
	public void setProduto(long idProduto)
	{
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val)
	{
		// LAZY LOAD:
		lazyLoad();

		if (! TypeComparator.iguais(super.getProduto(), val, idProduto))
		{
			super.setProduto(val);
			// ZERA A CHAVE ESTRANGEIRA:
			if (val == null)
			{
				// Same as above for the Produto key.
				idProduto = 0;
			}
			modificado = true;
		}
	}
	@Override
	public void setGrupoRegra(BigDecimal val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getGrupoRegra(), val))
		{
			super.setGrupoRegra(val);
			modificado = true;
		}
	}
	@Override
	public void setQuantidade(BigDecimal val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getQuantidade(), val))
		{
			super.setQuantidade(val);
			modificado = true;
		}
	}
	public void setEmbalagem(long idEmbalagem)
	{
		this.idEmbalagem = idEmbalagem;
	}

	@Override
	public void setEmbalagem(Embalagem val)
	{
		// LAZY LOAD:
		lazyLoad();

		if (! TypeComparator.iguais(super.getEmbalagem(), val, idEmbalagem))
		{
			super.setEmbalagem(val);
			// ZERA A CHAVE ESTRANGEIRA:
			if (val == null)
			{
				// Same as above for the Embalagem key.
				idEmbalagem = 0;
			}
			modificado = true;
		}
	}
	@Override
	public void setQuantidadeMaxima(BigDecimal val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getQuantidadeMaxima(), val))
		{
			super.setQuantidadeMaxima(val);
			modificado = true;
		}
	}
	@Override
	public void setQuantidadeMaximaCliente(BigDecimal val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getQuantidadeMaximaCliente(), val))
		{
			super.setQuantidadeMaximaCliente(val);
			modificado = true;
		}
	}
	@Override
	public void setQuantidadeMaximaUsuario(BigDecimal val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getQuantidadeMaximaUsuario(), val))
		{
			super.setQuantidadeMaximaUsuario(val);
			modificado = true;
		}
	}
	@Override
	public void setQuantidadeMaximaSupervisor(BigDecimal val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getQuantidadeMaximaSupervisor(), val))
		{
			super.setQuantidadeMaximaSupervisor(val);
			modificado = true;
		}
	}
	@Override
	public void setQuantidadeMaximaMultiplos(BigDecimal val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getQuantidadeMaximaMultiplos(), val))
		{
			super.setQuantidadeMaximaMultiplos(val);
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
	 * Retorna o id da CampanhaBrinde: o da entidade associada, se houver,
	 * ou o id guardado.
	 * @return id da CampanhaBrinde
	 */
	public long getIdCampanhaBrinde()
	{
		// LAZY LOAD:
		lazyLoad();
		CampanhaBrinde entity = super.getCampanhaBrinde();
		// A set entity's PK is preferred, so this never triggers a field load.
		return (entity == null ? idCampanhaBrinde : entity.getPK());
	}
	
	@Override
	public CampanhaBrinde getCampanhaBrinde()
	{
		// LAZY LOAD:
		lazyLoad();
		CampanhaBrinde field = super.getCampanhaBrinde();
	    // lfl must have been set with setLazyFieldLoader, or this throws NullPointerException. The
	    // current field and key are passed together.
	    field = (CampanhaBrinde) lfl.loadLazyField(field, idCampanhaBrinde, CampanhaBrinde.class);
	    // Written through super so caching the loaded entity does not raise modificado.
	    super.setCampanhaBrinde(field);
	    return field;
	}

	/**
	 * Retorna o id do Produto: o da entidade associada, se houver,
	 * ou o id guardado.
	 * @return id do Produto
	 */
	public long getIdProduto()
	{
		// LAZY LOAD:
		lazyLoad();
		Produto entity = super.getProduto();
		return (entity == null ? idProduto : entity.getPK());
	}
	
	@Override
	public Produto getProduto()
	{
		// LAZY LOAD:
		lazyLoad();
		Produto field = super.getProduto();
	    field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
	    super.setProduto(field);
	    return field;
	}

	/**
	 * Retorna o id da Embalagem: o da entidade associada, se houver,
	 * ou o id guardado.
	 * @return id da Embalagem
	 */
	public long getIdEmbalagem()
	{
		// LAZY LOAD:
		lazyLoad();
		Embalagem entity = super.getEmbalagem();
		return (entity == null ? idEmbalagem : entity.getPK());
	}
	
	@Override
	public Embalagem getEmbalagem()
	{
		// LAZY LOAD:
		lazyLoad();
		Embalagem field = super.getEmbalagem();
	    field = (Embalagem) lfl.loadLazyField(field, idEmbalagem, Embalagem.class);
	    // The Embalagem is cached the same way, and later calls hand the cached entity back to
	    // lfl.
	    super.setEmbalagem(field);
	    return field;
	}

	@Override
	public BigDecimal getQuantidadeDisponivel()
	{
		// LAZY LOAD:
		lazyLoad();
		// Each getter loads first, so it never returns a field before the loader has filled it.
		return super.getQuantidadeDisponivel();
	}

	@Override
	public BigDecimal getGrupoRegra()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getGrupoRegra();
	}

	@Override
	public BigDecimal getQuantidade()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getQuantidade();
	}

	@Override
	public BigDecimal getQuantidadeMaxima()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getQuantidadeMaxima();
	}

	@Override
	public BigDecimal getQuantidadeMaximaCliente()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getQuantidadeMaximaCliente();
	}

	@Override
	public BigDecimal getQuantidadeMaximaUsuario()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getQuantidadeMaximaUsuario();
	}

	@Override
	public BigDecimal getQuantidadeMaximaSupervisor()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getQuantidadeMaximaSupervisor();
	}

	@Override
	public BigDecimal getQuantidadeMaximaMultiplos()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getQuantidadeMaximaMultiplos();
	}
}
