/*
 * Extends ValorMinimoPedido with deferred loading and change tracking. A whole-object ILazyLoader
 * is run through lazyLoad, which several getters and setters call before touching their field, and
 * it is dropped once it returns. An ILazyFieldLoader resolves the four related entities when they
 * are read, using ids kept beside them. The overridden setters write to the superclass and set
 * modificado only when TypeComparator.iguais finds the new value differs, so modificado reports
 * whether a tracked value changed. setLazyFieldLoader must be called before any of the four entity
 * getters, because they dereference lfl directly.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;

import java.math.BigDecimal;
import java.util.Date;

public class ValorMinimoPedidoLazy extends ValorMinimoPedido implements ILazy
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Loader for the whole object; lazyLoad sets it to null after it returns, and that is what
     * makes later calls to lazyLoad do nothing.
     */
    private ILazyLoader lazyLoader;
	/**
	 * Resolves one related entity from its stored id; the four entity getters read it.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: false when the object is built, set true by any overridden setter that changes a
	 * value, and otherwise changed only through setModificado.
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
	
	public void lazyLoad()
	{
		// The loader is cleared only after load returns, so if load throws it stays set and the
		// next call tries again.
		if(lazyLoader != null) { 
			this.lazyLoader.load(this);
			this.lazyLoader = null; 
		}
	}
	
	/**
	 * Overwrites the dirty flag directly, so a caller can clear or force it without changing any
	 * value.
	 */
	public void setModificado(boolean status) 
	{
		modificado = status;
	}
	
	public boolean modificado()
	{
		return modificado;
	}
	
	@Override
	public void setIdValorMinimoPedido(final long val)
	{
        // Loading first makes the comparison below run against the loaded value rather than the
        // unloaded one.
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getIdValorMinimoPedido(), val)) {
			super.setIdValorMinimoPedido(val);
			modificado = true;
		}
	}

	/**
	 * Id of the related GrupoProduto, kept for when the entity object is not held;
	 * getIdGrupoProduto prefers the entity's PK over it.
	 */
	private long idGrupoProduto;
	
	/**
	 * Records only the id: the entity reference and modificado are left as they are, so setting an
	 * id this way does not mark the object modified.
	 */
	public void setGrupoProduto(long idGrupoProduto)
	{
		this.idGrupoProduto = idGrupoProduto;
	}
	
	@Override
	public void setGrupoProduto(final GrupoProduto val)
	{
		// The stored id is passed to the comparison along with both objects. When a change is
		// detected and the new value is null, the id is reset to 0 so getIdGrupoProduto stops
		// reporting the old relation.
		if(!TypeComparator.iguais(super.getGrupoProduto(), val, this.idGrupoProduto)) {
			super.setGrupoProduto(val);
			if(val == null) {
				this.idGrupoProduto = 0;
			}
			modificado = true;
		}
	}
	
	private long idUnidadeFederativa;
	
	public void setUnidadeFederativa(long idUnidadeFederativa)
	{
		this.idUnidadeFederativa = idUnidadeFederativa;
	}
	
	@Override
	public void setUnidadeFederativa(final UnidadeFederativa val)
	{
		// Same rule as setGrupoProduto: the stored id takes part in the comparison and is zeroed
		// when the entity is cleared.
		if(!TypeComparator.iguais(super.getUnidadeFederativa(), val, this.idUnidadeFederativa)) {
			super.setUnidadeFederativa(val);
			if(val == null) {
				this.idUnidadeFederativa = 0;
			}
			modificado = true;
		}
	}
	
	@Override
	public void setDescricao(final String val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	@Override
	public void setSigla(final String val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getSigla(), val)) {
			super.setSigla(val);
			modificado = true;
		}
	}
	
	@Override
	public void setInicioVigencia(final Date val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getInicioVigencia(), val)) {
			super.setInicioVigencia(val);
			modificado = true;
		}
	}
	
	@Override
	public void setFimVigencia(final Date val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getFimVigencia(), val)) {
			super.setFimVigencia(val);
			modificado = true;
		}
	}
	
	@Override
	public void setQuantidadeMinima(final BigDecimal val)
	{
		// No lazyLoad runs here, so the comparison uses whatever value the field holds at this
		// moment.
		if(!TypeComparator.iguais(super.getQuantidadeMinima(), val)) {
			super.setQuantidadeMinima(val);
			modificado = true;
		}
	}

	/**
	 * Id of the related TipoFrete, used by getTipoFrete and getIdTipoFrete when no entity object
	 * is held.
	 */
	private long idTipoFrete;
	
	public void setTipoFrete(long idTipoFrete)
	{
		this.idTipoFrete = idTipoFrete;
	}
	
	@Override
	public void setTipoFrete(final TipoFrete val)
	{
		// Compares with the stored id as well; on a change to null the id is reset to 0.
		if(!TypeComparator.iguais(super.getTipoFrete(), val, this.idTipoFrete)) {
			super.setTipoFrete(val);
			if(val == null) {
				this.idTipoFrete = 0;
			}
			modificado = true;
		}
	}
	
	@Override
	public void setValorMinimo(final BigDecimal val)
	{
		if(!TypeComparator.iguais(super.getValorMinimo(), val)) {
			super.setValorMinimo(val);
			modificado = true;
		}
	}
	
	/**
	 * Id of the related CondicaoPagamento, used by the getters when no entity object is held.
	 */
	private long idCondicaoPagamento;
	
	public void setCondicaoPagamento(long idCondicaoPagamento)
	{
		this.idCondicaoPagamento = idCondicaoPagamento;
	}
	
	@Override
	public void setCondicaoPagamento(final CondicaoPagamento val)
	{
		if(!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			if(val == null) {
				this.idCondicaoPagamento = 0;
			}
			modificado = true;
		}
	}
	
	@Override
	public void setIdnAtivo(final byte val)
	{
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(final String val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(final long val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
    /**
     * Returns the held entity's PK if there is one, otherwise the stored id. For example, stored
     * id 7 with no entity gives 7; after an entity with PK 9 is set it gives 9, whatever the
     * stored id holds.
     */
    public long getIdGrupoProduto()
    {
        GrupoProduto entity = super.getGrupoProduto();
        return entity == null ? this.idGrupoProduto : entity.getPK();
    }

    public long getIdUnidadeFederativa()
    {
        UnidadeFederativa entity = super.getUnidadeFederativa();
        return entity == null ? this.idUnidadeFederativa : entity.getPK();
    }

    public long getIdTipoFrete()
    {
        TipoFrete entity = super.getTipoFrete();
        return entity == null ? this.idTipoFrete : entity.getPK();
    }

    public long getIdCondicaoPagamento()
    {
        CondicaoPagamento entity = super.getCondicaoPagamento();
        return entity == null ? this.idCondicaoPagamento : entity.getPK();
    }

	@Override
	public GrupoProduto getGrupoProduto()
	{
		GrupoProduto field = super.getGrupoProduto();
		// Hands the current value and the stored id to the field loader. The result is written
		// back through super, which skips the change check and modificado, so reading a relation
		// never marks the object dirty.
		field = (GrupoProduto)lfl.loadLazyField(field, this.idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(field);
		return field;
	}

	@Override
	public UnidadeFederativa getUnidadeFederativa()
	{
		UnidadeFederativa field = super.getUnidadeFederativa();
		// Same resolve-and-write-back path as getGrupoProduto, keyed by idUnidadeFederativa.
		field = (UnidadeFederativa)lfl.loadLazyField(field, this.idUnidadeFederativa, UnidadeFederativa.class);
		super.setUnidadeFederativa(field);
		return field;
	}

	@Override
	public TipoFrete getTipoFrete()
	{
		TipoFrete field = super.getTipoFrete();
		// Same resolve-and-write-back path, keyed by idTipoFrete.
		field = (TipoFrete)lfl.loadLazyField(field, this.idTipoFrete, TipoFrete.class);
		super.setTipoFrete(field);
		return field;
	}

	@Override
	public CondicaoPagamento getCondicaoPagamento()
	{
		CondicaoPagamento field = super.getCondicaoPagamento();
		// Same resolve-and-write-back path, keyed by idCondicaoPagamento.
		field = (CondicaoPagamento)lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);
		super.setCondicaoPagamento(field);
		return field;
	}

	@Override
	public String getDescricao()
	{
        // Runs the whole-object loader before reading, so the first read of this field can trigger
        // the full load.
        lazyLoad();
        
		return super.getDescricao();
	}

	@Override
	public Date getInicioVigencia()
	{
        lazyLoad();
        
		return super.getInicioVigencia();
	}

	@Override
	public Date getFimVigencia()
	{
        lazyLoad();
        
		return super.getFimVigencia();
	}

	@Override
	public BigDecimal getQuantidadeMinima()
	{
        
        
		// Returns the field as held, without calling lazyLoad; the same holds for getValorMinimo
		// and getIdnAtivo below.
		return super.getQuantidadeMinima();
	}

	@Override
	public BigDecimal getValorMinimo()
	{
        
        
		return super.getValorMinimo();
	}

	@Override
	public byte getIdnAtivo()
	{
        
        
		return super.getIdnAtivo();
	}

}
