/*
 * Extends CompValidacaoValor so that its data is loaded only when first used. The lazyLoader fills
 * the entity's own fields once, the first time a scalar setter, getValor or getCodigoERP runs, and
 * is then dropped. Each of the three related entities is held as a bare id until its getter asks
 * lfl to load it; the loaded entity is then kept in the superclass. Setters raise modificado only
 * when the new value differs from the current one. lfl must be set before any related-entity
 * getter is called, because those getters call it without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CompValidacaoValor;
import com.dorrotec.sim3g.entity.api.model.ComponenteValidacao;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;

/**
 * Classe referente à entidade 'CompValidacaoValor'. Campos que possuem relacionamento
 * lazy estarão com o prefixo 'id'. Recupere a entidade pelo método 
 * 'getNomeColuna' para que a entidade possa ser carregada apenas quando acessada.
 */
public class CompValidacaoValorLazy extends CompValidacaoValor implements ILazy 
{

	 /**
      * UID serial gerado.
      */
	private static final long serialVersionUID = 1L;
	 
	 /**
	  * Lazy Field
	  */
	 private long idComponenteValidacao;
	 
	 /**
	  * Lazy Field
	  */
	 private long idWsConfigEntidadeCampo;
	 
	 /**
	  * Lazy Field
	  */
	 private long idWsConfigPedidoCampo;
	 
	 
	 /**
	  * Lazy Loader para carregamento da entidade.
	  */
	 private ILazyLoader lazyLoader;
	 
	 /**
	  * LazyFieldLoader para carregamento dos campos lazy
	  */
	 private ILazyFieldLoader lfl;
	 
	 /**
	  * Determina se o objeto obteve atualizações nos campos da sua estrutura
	  */
	 private boolean modificado = false;
	 
	 /**
	  * Construtor padrao da classe. 
	  */
	 public CompValidacaoValorLazy()
	 {
		 super();
	 }
	 
	 /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader)
     */
    @Override
    public void setLazyLoader(ILazyLoader lazyLoader) 
    {	
	   	 this.lazyLoader = lazyLoader;
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader)
     */
    @Override
    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
   	 	this.lfl = lfl;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.lazy.ILazy#lazyLoad()
     */
	@Override
	public void lazyLoad()
	{
		// After one load the loader is cleared, so load runs at most once for each loader given
		// through setLazyLoader.
		if(lazyLoader != null)
	 	{
	 		lazyLoader.load(this);
	 		lazyLoader = null;
	 	}
	}
	
	/**
	 * Lets a caller clear or force the flag; the setters below only ever set it to true.
	 */
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.lazy.ILazy#modificado()
     */
	@Override
	public boolean modificado()
	{
		return this.modificado;
	}

	@Override
	public void setIdCompValidacaoValor(long val)
	{		
		// Loading first makes the comparison use the stored value rather than the unloaded
		// default. For example, if the stored id is 7, setting 7 leaves modificado false.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdCompValidacaoValor(), val))
		{
			super.setIdCompValidacaoValor(val);
			modificado = true;
		}
	}

	/**
	  * LazyField - setter
	  */
	 public void setComponenteValidacao(long idComponenteValidacao)
	 {
	   	// Stores only the pending id. It does not touch the superclass entity or the modificado
	   	// flag.
	   	this.idComponenteValidacao = idComponenteValidacao;
	 }
	 
	@Override
	public void setComponenteValidacao (ComponenteValidacao val)
	{
		// The comparison also receives the pending id, so both the current entity and the bare id
		// decide whether the value changed. Unlike the scalar setters, this setter does not call
		// lazyLoad.
		if (!TypeComparator.iguais(super.getComponenteValidacao(), val, this.idComponenteValidacao))
	    {
	   		super.setComponenteValidacao(val);
	   		// Clearing the relation also zeroes the pending id. getIdComponenteValidacao then
	   		// returns 0, and the getter passes 0 to lfl instead of the old id.
	   		if(val == null)
	  			this.idComponenteValidacao = 0;
	   		
			modificado = true;
		}
	}


	/**
	  * LazyField - setter
	  */
	 public void setWsConfigEntidadeCampo(long idWsConfigEntidadeCampo)
	 {
	   	this.idWsConfigEntidadeCampo = idWsConfigEntidadeCampo;
	 }
	 
	@Override
	public void setWsConfigEntidadeCampo (WsConfigEntidadeCampo val)
	{
		if (!TypeComparator.iguais(super.getWsConfigEntidadeCampo(), val, this.idWsConfigEntidadeCampo))
	    {
	   		super.setWsConfigEntidadeCampo(val);
	   		if(val == null)
	  			this.idWsConfigEntidadeCampo = 0;
	   		
			modificado = true;
		}
	}


	/**
	  * LazyField - setter
	  */
	 public void setWsConfigPedidoCampo(long idWsConfigPedidoCampo)
	 {
	   	this.idWsConfigPedidoCampo = idWsConfigPedidoCampo;
	 }
	 
	@Override
	public void setWsConfigPedidoCampo (WsConfigPedidoCampo val)
	{
		if (!TypeComparator.iguais(super.getWsConfigPedidoCampo(), val, this.idWsConfigPedidoCampo))
	    {
	   		super.setWsConfigPedidoCampo(val);
	   		if(val == null)
	  			this.idWsConfigPedidoCampo = 0;
	   		
			modificado = true;
		}
	}

	@Override
	public void setValor(String val)
	{		
		lazyLoad();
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
	  * Obtem o(s) identificador(es) de lazy
	  */
	 public long getIdComponenteValidacao()
	 {
		 ComponenteValidacao entity = super.getComponenteValidacao();
		 // Uses the PK of an entity that is already present, or else falls back to the pending id
		 // without loading anything. For example, with no entity and a pending id of 15, the
		 // result is 15.
		 return entity == null ? this.idComponenteValidacao : entity.getPK();
	 }
		
	/**
	  * Obtem o(s) identificador(es) de lazy
	  */
	 public long getIdWsConfigEntidadeCampo()
	 {
		 WsConfigEntidadeCampo entity = super.getWsConfigEntidadeCampo();
		 return entity == null ? this.idWsConfigEntidadeCampo : entity.getPK();
	 }
		
	/**
	  * Obtem o(s) identificador(es) de lazy
	  */
	 public long getIdWsConfigPedidoCampo()
	 {
		 WsConfigPedidoCampo entity = super.getWsConfigPedidoCampo();
		 return entity == null ? this.idWsConfigPedidoCampo : entity.getPK();
	 }
		
	/**
	  * FK Lazy - ComponenteValidacao
	  * @return ComponenteValidacao
	  */
	public ComponenteValidacao getComponenteValidacao()
	{
		ComponenteValidacao atual = super.getComponenteValidacao();
		// lfl is called on every access with the current entity and the pending id, so whether a
		// database hit happens is decided inside lfl.
		ComponenteValidacao carregado = (ComponenteValidacao) lfl.loadLazyField(atual, idComponenteValidacao, ComponenteValidacao.class);
	 	// The result is written straight to the superclass, which bypasses the overriding setter.
	 	// Loading the relation therefore never sets modificado, and later calls pass this entity
	 	// as atual.
	 	super.setComponenteValidacao(carregado);
	 	
	   	return carregado;
	}
		 
	/**
	  * FK Lazy - WsConfigEntidadeCampo
	  * @return WsConfigEntidadeCampo
	  */
	public WsConfigEntidadeCampo getWsConfigEntidadeCampo()
	{
		WsConfigEntidadeCampo atual = super.getWsConfigEntidadeCampo();
		// Same load-and-store pattern as getComponenteValidacao, for the WsConfigEntidadeCampo
		// relation.
		WsConfigEntidadeCampo carregado = (WsConfigEntidadeCampo) lfl.loadLazyField(atual, idWsConfigEntidadeCampo, WsConfigEntidadeCampo.class);
	 	super.setWsConfigEntidadeCampo(carregado);
	 	
	   	return carregado;
	}
		 
	/**
	  * FK Lazy - WsConfigPedidoCampo
	  * @return WsConfigPedidoCampo
	  */
	public WsConfigPedidoCampo getWsConfigPedidoCampo()
	{
		WsConfigPedidoCampo atual = super.getWsConfigPedidoCampo();
		// Same load-and-store pattern, for the WsConfigPedidoCampo relation.
		WsConfigPedidoCampo carregado = (WsConfigPedidoCampo) lfl.loadLazyField(atual, idWsConfigPedidoCampo, WsConfigPedidoCampo.class);
	 	super.setWsConfigPedidoCampo(carregado);
	 	
	   	return carregado;
	}
	 
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CompValidacaoValor#getValor()
	 */
	@Override
	public String getValor()
	{
		// Reads need the entity's own fields loaded first; without this the getter would return
		// the default value.
		lazyLoad();
		return super.getValor();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CompValidacaoValor#getCodigoERP()
	 */
	@Override
	public String getCodigoERP()
	{
		lazyLoad();
		return super.getCodigoERP();
	}
}
