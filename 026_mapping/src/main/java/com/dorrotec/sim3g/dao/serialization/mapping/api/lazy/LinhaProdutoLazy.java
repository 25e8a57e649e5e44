package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class LinhaProdutoLazy extends LinhaProduto implements ILazy
{
	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	/**
	 * Foreign ids used while no entity object is attached. For example, setLinha(42L) with no
	 * Linha set makes getIdLinha return 42.
	 */
	private long idLinha;
	private long idProduto;
	private ILazyFieldLoader lfl;
		
	private ILazyLoader lazyLoader;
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
		
	@Override
	public void setIdLinhaProduto(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdLinhaProduto(), val)) 
		{
			super.setIdLinhaProduto(val );
			this.setModificado(true);
		}
	}		
	/**
	 * Records the id only. It neither loads nor marks the object modified.
	 */
	public void setLinha(long idLinha)
	{
		this.idLinha = idLinha;
	}

	@Override
	public void setLinha(Linha val)
	{
		this.lazyLoad();
		// The stored id is passed to the comparison along with both objects. When the reference is
		// cleared to null, the id is reset to 0 so getIdLinha no longer reports the old key.
		if (!TypeComparator.iguais(super.getLinha(), val, idLinha)) 
		{
			super.setLinha(val);
			if(val == null){
				idLinha = 0L;
			}
			this.setModificado(true);
		}
	}	
	public void setProduto(long idProduto)
	{
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) 
		{
			super.setProduto(val);
			if(val == null){
				idProduto = 0L;
			}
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
	public long getIdLinha(){
		this.lazyLoad();
		Linha entity = super.getLinha();
		return entity == null ? this.idLinha : entity.getPK();
	}
	public long getIdProduto(){
		this.lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? this.idProduto : entity.getPK();
	}
	@Override
	public Linha getLinha()
	{
		this.lazyLoad();
		Linha field = super.getLinha();
		// setLazyFieldLoader must have been called first, because lfl is dereferenced here. The
		// result is stored through super.setLinha, which bypasses the override above and so does
		// not mark the object modified.
		field = (Linha) this.lfl.loadLazyField(field, this.idLinha, Linha.class);
		super.setLinha(field);
		return field;
	}


	@Override
	public Produto getProduto()
	{
		this.lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) this.lfl.loadLazyField(field, this.idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}


}
