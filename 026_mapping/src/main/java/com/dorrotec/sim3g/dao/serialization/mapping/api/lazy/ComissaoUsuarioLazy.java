package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ComissaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Classe referente à entidade 'ComissaoUsuario'. Campos que possuem relacionamento
 * lazy estarão com o prefixo 'id'. Recupere a entidade pelo método 
 * 'getNomeColuna' para que a entidade possa ser carregada apenas quando acessada.
 */
public class ComissaoUsuarioLazy extends ComissaoUsuario implements ILazy 
{

	 /**
      * UID serial gerado.
      */
	private static final long serialVersionUID = 1L;
	 
	 /**
	  * Lazy Field
	  */
	 private long idComissao;
	 
	 /**
	  * Lazy Field
	  */
	 private long idUsuario;
	 
	 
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
	 public ComissaoUsuarioLazy()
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
		// The loader runs at most once. It is dropped only after load returns, so if load throws,
		// the next call tries again.
		if(lazyLoader != null)
	 	{
	 		lazyLoader.load(this);
	 		lazyLoader = null;
	 	}
	}
	
	/**
	 * Within this class only this method can set the flag back to false. Every setter below only
	 * ever raises it.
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
	public void setIdComissaoUsuario(long val)
	{		
		// Any pending load runs before the comparison. The check then sees the loaded value, and
		// no later load can run after this write.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdComissaoUsuario(), val))
		{
			super.setIdComissaoUsuario(val);
			// The flag is raised only on a real change. Setting an equal value leaves it as it
			// was.
			modificado = true;
		}
	}

	/**
	  * LazyField - setter
	  */
	 public void setComissao(long idComissao)
	 {
	   	// Stores the key only. No entity is fetched, and the modified flag stays unchanged.
	   	this.idComissao = idComissao;
	 }
	 
	@Override
	public void setComissao (Comissao val)
	{
		if (!TypeComparator.iguais(super.getComissao(), val, this.idComissao))
	    {
	   		super.setComissao(val);
	   		// Clearing the entity also clears the stored key, so getIdComissao returns 0
	   		// afterwards instead of the old key. A non-null entity leaves the key untouched.
	   		if(val == null)
	  			this.idComissao = 0;
	   		
			modificado = true;
		}
	}


	/**
	  * LazyField - setter
	  */
	 public void setUsuario(long idUsuario)
	 {
	   	this.idUsuario = idUsuario;
	 }
	 
	@Override
	public void setUsuario (Usuario val)
	{
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario))
	    {
	   		super.setUsuario(val);
	   		if(val == null)
	  			this.idUsuario = 0;
	   		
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
	 public long getIdComissao()
	 {
		 Comissao entity = super.getComissao();
		 // A set entity wins over the stored key, and nothing is loaded here. For example, key 7
		 // with an entity of PK 9 gives 9.
		 return entity == null ? this.idComissao : entity.getPK();
	 }
		
	/**
	  * Obtem o(s) identificador(es) de lazy
	  */
	 public long getIdUsuario()
	 {
		 Usuario entity = super.getUsuario();
		 return entity == null ? this.idUsuario : entity.getPK();
	 }
		
	/**
	  * FK Lazy - Comissao
	  * @return Comissao
	  */
	public Comissao getComissao()
	{
		Comissao atual = super.getComissao();
		// This runs on every call. setLazyFieldLoader must have been called first, or this throws
		// NullPointerException.
		Comissao carregado = (Comissao) lfl.loadLazyField(atual, idComissao, Comissao.class);
	 	// The result is stored through super, so loading never marks the object as modified.
	 	super.setComissao(carregado);
	 	
	   	return carregado;
	}
		 
	/**
	  * FK Lazy - Usuario
	  * @return Usuario
	  */
	public Usuario getUsuario()
	{
		Usuario atual = super.getUsuario();
		Usuario carregado = (Usuario) lfl.loadLazyField(atual, idUsuario, Usuario.class);
	 	super.setUsuario(carregado);
	 	
	   	return carregado;
	}
	 
}
