/*
 * Extends the RelatorioBI entity so its state is loaded only when first touched, and records
 * whether a setter really changed a value. Every getter and value setter calls lazyLoad first,
 * which runs the pending ILazyLoader and drops it. The RelatorioBIIcone, RelatorioBIPasta and
 * Conexao references can exist as bare ids from the long-argument setters until an entity getter
 * asks the ILazyFieldLoader to resolve them. Value setters write through only when
 * TypeComparator.iguais reports a difference, then raise the modificado flag, which callers read
 * and reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIIcone;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;

import java.util.Date;
import java.util.List;

public class RelatorioBILazy extends RelatorioBI implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Related-entity ids are kept here while no entity object is attached; setting a null entity
	 * resets the matching id to 0.
	 */
	private long idConexao;
	private long idRelatorioBIIcone;
	private long idRelatorioBIPasta;
	/**
	 * Must be set before any of the three entity getters runs, or those getters throw
	 * NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	/**
	 * Raised only by the value setters on a real change; the long-id setters and the entity
	 * getters never touch it.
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
     * Clearing the loader after it runs makes later calls return at once. If load throws, the
     * field is not cleared and the next call tries again.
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

	public void setIdRelatorioBI(long val)
	{
		lazyLoad();
		// Loading first means the comparison sees loaded state; an equal value leaves modificado
		// as it was.
		if (TypeComparator.iguais(super.getIdRelatorioBI(), val) == false)
		{
			super.setIdRelatorioBI(val);
			modificado = true;
		}
	}
	
	public void setNome(String val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getNome(), val) == false)
		{
			super.setNome(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getDescricao(), val) == false)
		{
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setQtdVisualizacao(Long val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getQtdVisualizacao(), val) == false)
		{
			super.setQtdVisualizacao(val);
			modificado = true;
		}
	}
	
	public void setDataPublicacao(Date val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getDataPublicacao(), val) == false)
		{
			super.setDataPublicacao(val);
			modificado = true;
		}
	}
	
	public void setArquivo(byte[] val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getArquivo(), val) == false)
		{
			super.setArquivo(val);
			modificado = true;
		}
	}
	
	/**
	 * Only records the id: it neither loads nor marks the entity modified.
	 */
	public void setRelatorioBIIcone(long idRelatorioBIIcone)
	{
		this.idRelatorioBIIcone = idRelatorioBIIcone;
	}
	public void setRelatorioBIIcone(RelatorioBIIcone val)
	{
		lazyLoad();
		// The stored id goes into the comparison along with both entities. A null argument resets
		// the id to 0, so getIdRelatorioBIIcone then returns 0.
		if (TypeComparator.iguais(super.getRelatorioBIIcone(), val, idRelatorioBIIcone) == false)
		{
			super.setRelatorioBIIcone(val);
			if ( val == null)
				idRelatorioBIIcone = 0 ;
			modificado = true;
		}
	}
	
	public void setRelatorioBIPasta(long idRelatorioBIPasta)
	{
		this.idRelatorioBIPasta = idRelatorioBIPasta;
	}
	public void setRelatorioBIPasta(RelatorioBIPasta val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getRelatorioBIPasta(), val, idRelatorioBIPasta) == false)
		{
			super.setRelatorioBIPasta(val);
			if ( val == null)
				idRelatorioBIPasta = 0 ;
			modificado = true;
		}
	}
	
	public void setConexao(long idConexao)
	{
		this.idConexao = idConexao;
	}
	public void setConexao(Conexao val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getConexao(), val, idConexao) == false)
		{
			super.setConexao(val);
			if ( val == null)
				idConexao = 0 ;
			modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getCodigoERP(), val) == false)
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getWsVersao(), val) == false)
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}
    
	
    public long getIdRelatorioBIIcone()
    {
    	lazyLoad();
		RelatorioBIIcone entity = super.getRelatorioBIIcone();
	    // An attached entity takes precedence over the stored id. With id 7 recorded and no
	    // entity, this returns 7; once an entity with PK 9 is attached, it returns 9.
	    return entity == null ? idRelatorioBIIcone : entity.getPK();
    }
    
    public long getIdRelatorioBIPasta()
    {
    	lazyLoad();
		RelatorioBIPasta entity = super.getRelatorioBIPasta();
	    return entity == null ? idRelatorioBIPasta : entity.getPK();
    }
    
    public long getIdConexao()
    {
    	lazyLoad();
		Conexao entity = super.getConexao();
	    return entity == null ? idConexao : entity.getPK();
    }


    public RelatorioBIIcone getRelatorioBIIcone()
    {
    	lazyLoad();
    	RelatorioBIIcone field = super.getRelatorioBIIcone();
		// The field loader receives the current entity and the stored id. Its result is written
		// back through super, so modificado is not raised, and later calls pass the resolved
		// entity in.
		RelatorioBIIcone field1 =  (RelatorioBIIcone)lfl.loadLazyField(field, idRelatorioBIIcone, RelatorioBIIcone.class);
		super.setRelatorioBIIcone(field1);
		return field1;
	}
    
    public RelatorioBIPasta getRelatorioBIPasta()
    {
    	lazyLoad();
    	RelatorioBIPasta field = super.getRelatorioBIPasta();
		RelatorioBIPasta field1 =  (RelatorioBIPasta)lfl.loadLazyField(field, idRelatorioBIPasta, RelatorioBIPasta.class);
		super.setRelatorioBIPasta(field1);
		return field1;
	}
    
    public Conexao getConexao()
    {
    	lazyLoad();
    	Conexao field = super.getConexao();
		Conexao field1 =  (Conexao)lfl.loadLazyField(field, idConexao, Conexao.class);
		super.setConexao(field1);
		return field1;
	}
    
    public String getNome()
    {
    	lazyLoad();
    	return super.getNome();
    }
    
    public String getDescricao()
    {
    	lazyLoad();
    	return super.getDescricao();
    }
    
    public Long getQtdVisualizacao()
    {
    	lazyLoad();
    	return super.getQtdVisualizacao();
    }
    
    public Date getDataPublicacao()
    {
    	lazyLoad();
    	return super.getDataPublicacao();
    }
    
    public byte[] getArquivo()
    {
    	lazyLoad();
    	return super.getArquivo();
    }
    
    /**
     * The list getters only make sure loading has happened before returning the superclass list.
     */
    public List getRelatorioBIPerfilAcessoList()
    {
    	lazyLoad();
    	return super.getRelatorioBIPerfilAcessoList();
    }
    
    public List getRelatorioBIGrupoUsuarioList()
    {
    	lazyLoad();
    	return super.getRelatorioBIGrupoUsuarioList();
    }
    
    public List getRelatorioBIUsuarioList()
    {
    	lazyLoad();
    	return super.getRelatorioBIUsuarioList();
    }
    
    public List getRelatorioBISistemaList()
    {
    	lazyLoad();
    	return super.getRelatorioBISistemaList();
    }
}
