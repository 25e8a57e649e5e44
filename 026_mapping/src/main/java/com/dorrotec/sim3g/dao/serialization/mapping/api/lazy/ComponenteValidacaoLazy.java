package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ComponenteValidacao;

/**
 * Classe referente à entidade 'ComponenteValidacao'. Campos que possuem relacionamento
 * lazy estarão com o prefixo 'id'. Recupere a entidade pelo método 
 * 'getNomeColuna' para que a entidade possa ser carregada apenas quando acessada.
 */
public class ComponenteValidacaoLazy extends ComponenteValidacao implements ILazy 
{

	 /**
      * UID serial gerado.
      */
	private static final long serialVersionUID = 1L;
	 
	 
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
	 public ComponenteValidacaoLazy()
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
		// Runs the loader at most once. It is cleared only after load returns, so a failed load is
		// retried on the next call.
		if(lazyLoader != null)
	 	{
	 		lazyLoader.load(this);
	 		lazyLoader = null;
	 	}
	}
	
	/**
	 * Nothing else in this class resets the flag to false.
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
	public void setIdComponenteValidacao(long val)
	{		
		// The pending load runs before comparing, so the check uses loaded data and no load can
		// follow this write.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdComponenteValidacao(), val))
		{
			super.setIdComponenteValidacao(val);
			// Marked only on a real change. An equal value leaves the flag alone.
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val)
	{		
		// Unlike setCodigoERP, no pending load runs here. The comparison is against whatever the
		// field holds now.
		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public void setSglTipoCampo(String val)
	{		
		if (!TypeComparator.iguais(super.getSglTipoCampo(), val))
		{
			super.setSglTipoCampo(val);
			modificado = true;
		}
	}

	@Override
	public void setSglComponenteValidacao(String val)
	{		
		if (!TypeComparator.iguais(super.getSglComponenteValidacao(), val))
		{
			super.setSglComponenteValidacao(val);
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
		 
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.ComponenteValidacao#getDescricao()
	 */
	@Override
	public String getDescricao()
	{
		// Returns the field as is, without running the pending load. Only getCodigoERP loads
		// first.
		return super.getDescricao();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.ComponenteValidacao#getSglTipoCampo()
	 */
	@Override
	public String getSglTipoCampo()
	{
		return super.getSglTipoCampo();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.ComponenteValidacao#getSglComponenteValidacao()
	 */
	@Override
	public String getSglComponenteValidacao()
	{
		return super.getSglComponenteValidacao();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.ComponenteValidacao#getCodigoERP()
	 */
	@Override
	public String getCodigoERP()
	{
		// The pending load runs before reading, so the returned value is the loaded one.
		lazyLoad();
		return super.getCodigoERP();
	}
	 
}
