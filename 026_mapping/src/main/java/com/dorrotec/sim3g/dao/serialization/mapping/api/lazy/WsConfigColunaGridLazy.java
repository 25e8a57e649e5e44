/*
 * Wraps a WsConfigColunaGrid entity so that its data and its Usuario and WsConfigPedidoProduto
 * references can be loaded on demand and its changes can be tracked. A one-shot ILazyLoader runs
 * on the first lazyLoad call, which every overridden accessor except the IdnAtivo pair and the
 * long-id overloads makes first. References are held as an entity in the superclass or as an id
 * here. The id getters prefer the entity's PK, and the entity getters have the ILazyFieldLoader
 * resolve and cache the entity. Setters set modificado only when TypeComparator.iguais reports a
 * change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigColunaGrid;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;

import java.math.BigDecimal;

public class WsConfigColunaGridLazy extends WsConfigColunaGrid implements ILazy  
{ 
	private static final long serialVersionUID = 1L; 
	
	private ILazyLoader lazyLoader; 
	private ILazyFieldLoader lfl; 
	private boolean modificado = false; 
	private long idUsuario;
	/**
	 * Foreign keys used while the matching entity is null. The long overloads set them, and a null
	 * entity passed to the entity setter resets them to 0.
	 */
	private long idWsConfigPedidoProduto;
   
	public void setLazyLoader(ILazyLoader lazyLoader) 
	{ 
		this.lazyLoader = lazyLoader; 
	} 

	public void setLazyFieldLoader(ILazyFieldLoader lfl) 
	{ 
		this.lfl = lfl; 
	} 
	
	/**
	 * The loader is nulled once load returns, so repeated calls from accessors do the bulk load
	 * only once.
	 */
	public void lazyLoad() 
	{ 
		if (lazyLoader != null) 
		{ 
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
		return modificado; 
	} 

	public void setIdWsConfigColunaGrid(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdWsConfigColunaGrid(), val))
		{
			super.setIdWsConfigColunaGrid(val);
			this.modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	public void setUsuario(Usuario val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario))
		{
			super.setUsuario(val);

			if (val == null) {
				this.idUsuario = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setWsConfigPedidoProduto(long idWsConfigPedidoProduto) {
		this.idWsConfigPedidoProduto = idWsConfigPedidoProduto;
	}
	
	/**
	 * Marks the record modified only on a reported change. Passing null also zeroes the stored id,
	 * so getIdWsConfigPedidoProduto then returns 0 instead of a stale key.
	 */
	public void setWsConfigPedidoProduto(WsConfigPedidoProduto val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsConfigPedidoProduto(), val, this.idWsConfigPedidoProduto))
		{
			super.setWsConfigPedidoProduto(val);

			if (val == null) {
				this.idWsConfigPedidoProduto = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setLargura(BigDecimal val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getLargura(), val))
		{
			super.setLargura(val);
			this.modificado = true;
		}
	}

	/**
	 * Does not call lazyLoad, so the comparison is against the flag as it stands before any
	 * pending bulk load.
	 */
	public void setIdnAtivo(byte val) 
	{
		if(!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	public void setOrdem(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(), val))
		{
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}


	/**
	 * Prefers the loaded Usuario's PK and falls back to the stored id. No field loader call is
	 * made, so, for example, setUsuario(5L) followed by this call returns 5 with no lookup.
	 */
	public long getIdUsuario() 
	{
		lazyLoad();
		Usuario entity = super.getUsuario();
		
		return (entity == null) ? this.idUsuario : entity.getPK();
	}

	public long getIdWsConfigPedidoProduto() 
	{
		lazyLoad();
		WsConfigPedidoProduto entity = super.getWsConfigPedidoProduto();
		
		return (entity == null) ? this.idWsConfigPedidoProduto : entity.getPK();
	}

	/**
	 * Requires setLazyFieldLoader to have been called. The resolved entity is cached through the
	 * superclass setter, which leaves modificado untouched.
	 */
	public Usuario getUsuario() 
	{
		this.lazyLoad(); 
		
		Usuario field = super.getUsuario();
		Usuario field1 = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		
		super.setUsuario(field1);
		
		return field1;
	}

	public WsConfigPedidoProduto getWsConfigPedidoProduto() 
	{
		this.lazyLoad(); 
		
		WsConfigPedidoProduto field = super.getWsConfigPedidoProduto();
		WsConfigPedidoProduto field1 = (WsConfigPedidoProduto) this.lfl.loadLazyField(field, this.idWsConfigPedidoProduto, WsConfigPedidoProduto.class);
		
		super.setWsConfigPedidoProduto(field1);
		
		return field1;
	}

	public BigDecimal getLargura() 
	{
		lazyLoad(); 
		
		return super.getLargura();
	}

	public byte getIdnAtivo() 
	{
		return super.getIdnAtivo();
	}

	public long getOrdem() 
	{
		lazyLoad(); 
		
		return super.getOrdem();
	}

 
}
