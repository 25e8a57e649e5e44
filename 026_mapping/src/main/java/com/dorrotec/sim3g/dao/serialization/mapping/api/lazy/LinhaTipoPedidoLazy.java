package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class LinhaTipoPedidoLazy extends LinhaTipoPedido implements ILazy
{
	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	/**
	 * Ids kept for references not yet materialised. They are reset to 0 when the matching object
	 * setter clears the reference to null.
	 */
	private long idLinha;
	private long idTipoPedido;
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
	public void setIdLinhaTipoPedido(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdLinhaTipoPedido(), val)) 
		{
			super.setIdLinhaTipoPedido(val );
			this.setModificado(true);
		}
	}		
	/**
	 * A plain id assignment: it triggers no load, no comparison and no modificado change.
	 */
	public void setLinha(long idLinha)
	{
		this.idLinha = idLinha;
	}

	@Override
	public void setLinha(Linha val)
	{
		this.lazyLoad();
		// A non-null value leaves idLinha as it was, but getIdLinha then prefers the attached
		// entity's PK, so the stored id is hidden rather than reported.
		if (!TypeComparator.iguais(super.getLinha(), val, idLinha)) 
		{
			super.setLinha(val);
			if(val == null){
				idLinha = 0L;
			}
			this.setModificado(true);
		}
	}	
	public void setTipoPedido(long idTipoPedido)
	{
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(TipoPedido val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) 
		{
			super.setTipoPedido(val);
			if(val == null){
				idTipoPedido = 0L;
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
		// Worked case: after setLinha(7L) with no Linha object this returns 7, and once a Linha
		// with PK 9 is attached it returns 9.
		return entity == null ? this.idLinha : entity.getPK();
	}
	public long getIdTipoPedido(){
		this.lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return entity == null ? this.idTipoPedido : entity.getPK();
	}
	@Override
	public Linha getLinha()
	{
		this.lazyLoad();
		Linha field = super.getLinha();
		// Depends on lfl having been set beforehand. Writing back through super avoids the
		// comparing override, so resolving the reference never flags the record modified.
		field = (Linha) this.lfl.loadLazyField(field, this.idLinha, Linha.class);
		super.setLinha(field);
		return field;
	}


	@Override
	public TipoPedido getTipoPedido()
	{
		this.lazyLoad();
		TipoPedido field = super.getTipoPedido();
		field = (TipoPedido) this.lfl.loadLazyField(field, this.idTipoPedido, TipoPedido.class);
		super.setTipoPedido(field);
		return field;
	}


}
