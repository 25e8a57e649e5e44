/*
 * Wraps the Linha entity so that its data can be filled in on first use and changes to it can be
 * tracked. An ILazyLoader passed to setLazyLoader is run by lazyLoad, which most overridden
 * setters and several getters call before they touch the inherited state. After the load the
 * loader reference is dropped. Each overridden setter writes through to Linha only when
 * TypeComparator.iguais reports that the new value differs from the current one, and it then
 * raises the modificado flag, which callers can read or reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Linha;

import java.util.List;

public class LinhaLazy extends Linha implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag. It starts false and any overridden setter that actually changes a value sets it
	 * true. Only setModificado sets it back to false.
	 */
	private boolean modificado = false;
	private ILazyFieldLoader lfl;
		
	/**
	 * Pending loader. While this is non-null, lazyLoad has not yet completed a load for this
	 * object.
	 */
	private ILazyLoader lazyLoader;
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) 
	{
		this.lfl = lfl;
	}

	/**
	 * The reference is cleared only after load returns normally. A successful load therefore runs
	 * once, but if load throws, the loader is kept and the next call tries again.
	 */
	public void lazyLoad()
	{
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}	
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}
	
	public boolean modificado()
	{
		return this.modificado;
	}
		
	/**
	 * Loading first makes the comparison see the stored id rather than an unfilled default.
	 * Setting the same value again leaves modificado as it was.
	 */
	@Override
	public void setIdLinha(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdLinha(), val)) 
		{
			super.setIdLinha(val );
			this.setModificado(true);
		}
	}		
	/**
	 * This setter and setDescricao compare against the current inherited value without calling
	 * lazyLoad first.
	 */
	@Override
	public void setIdnAtivo(byte val)
	{
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) 
		{
			super.setIdnAtivo(val );
			this.setModificado(true);
		}
	}		
	@Override
	public void setDescricao(String val)
	{
		if (!TypeComparator.iguais(super.getDescricao(), val)) 
		{
			super.setDescricao(val );
			this.setModificado(true);
		}
	}		
	@Override
	public void setCodigo(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) 
		{
			super.setCodigo(val );
			this.setModificado(true);
		}
	}		
	@Override
	public void setSglLinha(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglLinha(), val)) 
		{
			super.setSglLinha(val );
			this.setModificado(true);
		}
	}		
	@Override
	public void setCodigoERP(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) 
		{
			super.setCodigoERP(val );
			this.setModificado(true);
		}
	}		
	@Override
	public void setWsVersao(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) 
		{
			super.setWsVersao(val );
			this.setModificado(true);
		}
	}		
	/**
	 * getIdnAtivo, getDescricao, getProdutoList and getGrupoProdutoList return the inherited value
	 * directly and never trigger the loader.
	 */
	@Override
	public byte getIdnAtivo(){
		return super.getIdnAtivo();
	}
	@Override
	public String getDescricao(){
		return super.getDescricao();
	}	
	@Override
	public String getCodigo(){
		this.lazyLoad();
		return super.getCodigo();
	}	
	@Override
	public String getSglLinha(){
		this.lazyLoad();
		return super.getSglLinha();
	}
	@Override
	public List getPedidoList()
	{
		this.lazyLoad();
		return super.getPedidoList();
	}
	@Override
	public List getProdutoList()
	{
		return super.getProdutoList();
	}
	@Override
	public List getUsuarioList()
	{
		this.lazyLoad();
		return super.getUsuarioList();
	}
	@Override
	public List getGrupoProdutoList()
	{
		return super.getGrupoProdutoList();
	}
	@Override
	public List getLocalFilialList()
	{
		this.lazyLoad();
		return super.getLocalFilialList();
	}
	@Override
	public List getTipoPedidoList()
	{
		this.lazyLoad();
		return super.getTipoPedidoList();
	}
	@Override
	public List getComissaoList()
	{
		this.lazyLoad();
		return super.getComissaoList();
	}

}
