package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondPagtoGrupoCondPagto;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoCondPagto;

/**
 * Classe referente à entidade 'CondPagtoGrupoCondPagto'. Campos que possuem relacionamento
 * lazy estarão com o prefixo 'id'. Recupere a entidade pelo método 
 * 'getNomeColuna' para que a entidade possa ser carregada apenas quando acessada.
 */
public class CondPagtoGrupoCondPagtoLazy extends CondPagtoGrupoCondPagto implements ILazy 
{

	 /**
      * UID serial gerado.
      */
	private static final long serialVersionUID = 1L;
	 
	 /**
	  * Lazy Field
	  */
	 private long idCondicaoPagamento;
	 
	 /**
	  * Lazy Field
	  */
	 private long idGrupoCondPagto;
	 
	 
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
	 public CondPagtoGrupoCondPagtoLazy()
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
		// The loader runs once at most. It is cleared only after load returns, so a throwing load
		// is retried on the next call.
		if(lazyLoader != null)
	 	{
	 		lazyLoader.load(this);
	 		lazyLoader = null;
	 	}
	}
	
	/**
	 * Only this method can put the flag back to false. The setters here only raise it.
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
	public void setIdCondPagtoGrupoCondPagto(long val)
	{		
		// The pending load runs first, so the comparison uses loaded data and no later load can
		// run after this write.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdCondPagtoGrupoCondPagto(), val))
		{
			super.setIdCondPagtoGrupoCondPagto(val);
			// The flag is raised only when the value really changes.
			modificado = true;
		}
	}

	/**
	  * LazyField - setter
	  */
	 public void setGrupoCondPagto(long idGrupoCondPagto)
	 {
	   	// Keeps the key only. No entity is fetched, and the modified flag is not changed.
	   	this.idGrupoCondPagto = idGrupoCondPagto;
	 }
	 
	@Override
	public void setGrupoCondPagto (GrupoCondPagto val)
	{
		// In this class the entity setters also run the pending load before comparing.
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoCondPagto(), val, this.idGrupoCondPagto))
	    {
	   		super.setGrupoCondPagto(val);
	   		// A null entity also resets the key to 0, so getIdGrupoCondPagto returns 0 instead of
	   		// the old key.
	   		if(val == null)
	  			this.idGrupoCondPagto = 0;
	   		
			modificado = true;
		}
	}


	/**
	  * LazyField - setter
	  */
	 public void setCondicaoPagamento(long idCondicaoPagamento)
	 {
	   	this.idCondicaoPagamento = idCondicaoPagamento;
	 }
	 
	@Override
	public void setCondicaoPagamento (CondicaoPagamento val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento))
	    {
	   		super.setCondicaoPagamento(val);
	   		// Null zeroes the stored key. A non-null entity leaves the key as it is, and its PK is
	   		// read instead.
	   		if(val == null)
	  			this.idCondicaoPagamento = 0;
	   		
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
	 public long getIdGrupoCondPagto()
	 {
		 // Reading the key here triggers the full pending load first. A set entity's PK then wins
		 // over the stored key, for example key 4 with an entity of PK 6 gives 6.
		 lazyLoad();
		 GrupoCondPagto entity = super.getGrupoCondPagto();
		 return entity == null ? this.idGrupoCondPagto : entity.getPK();
	 }
		
	/**
	  * Obtem o(s) identificador(es) de lazy
	  */
	 public long getIdCondicaoPagamento()
	 {
		 lazyLoad();
		 CondicaoPagamento entity = super.getCondicaoPagamento();
		 return entity == null ? this.idCondicaoPagamento : entity.getPK();
	 }
		
	/**
	  * FK Lazy - GrupoCondPagto
	  * @return GrupoCondPagto
	  */
	public GrupoCondPagto getGrupoCondPagto()
	{
		// Loading first means the current reference passed to the field loader reflects loaded
		// data. lfl must be set, or the next call throws NullPointerException.
		lazyLoad();
		GrupoCondPagto atual = super.getGrupoCondPagto();
		GrupoCondPagto carregado = (GrupoCondPagto) lfl.loadLazyField(atual, idGrupoCondPagto, GrupoCondPagto.class);
	 	// Stored through super, so fetching the relation never sets the modified flag.
	 	super.setGrupoCondPagto(carregado);
	 	
	   	return carregado;
	}
		 
	/**
	  * FK Lazy - CondicaoPagamento
	  * @return CondicaoPagamento
	  */
	public CondicaoPagamento getCondicaoPagamento()
	{
		lazyLoad();
		CondicaoPagamento atual = super.getCondicaoPagamento();
		CondicaoPagamento carregado = (CondicaoPagamento) lfl.loadLazyField(atual, idCondicaoPagamento, CondicaoPagamento.class);
	 	super.setCondicaoPagamento(carregado);
	 	
	   	return carregado;
	}
	 
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CondPagtoGrupoCondPagto#getCodigoERP()
	 */
	@Override
	public String getCodigoERP()
	{
		// The pending load runs before reading, so the loaded value is returned.
		lazyLoad();
		return super.getCodigoERP();
	}
}
