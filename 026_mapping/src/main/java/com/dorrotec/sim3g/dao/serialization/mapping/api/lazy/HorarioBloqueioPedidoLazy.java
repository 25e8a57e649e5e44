/*
 * Wraps HorarioBloqueioPedido so that its fields load lazily and its changes are tracked. The
 * whole-object loader runs once on first field access, and the PerfilAcesso relation is resolved
 * through the field loader from a kept id. Setters raise modificado only when the value differs.
 * Unlike HomologacaoProdutoVisitaLazy, both the id getter and the relation accessors here call
 * lazyLoad first, so the full load finishes before the stored id or entity is read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.HorarioBloqueioPedido;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class HorarioBloqueioPedidoLazy extends HorarioBloqueioPedido 
	implements ILazy
	{
	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	/**
	 * Key of the PerfilAcesso relation, used until the entity is loaded; reset to 0 when the
	 * relation is set to null.
	 */
	private long idPerfilAcesso;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
		
	public void setLazyLoader(ILazyLoader loader)
		{
		this.lazyLoader = loader;
		}
		
	public void setLazyFieldLoader(ILazyFieldLoader loader)
		{
		this.lfl = loader;
		}
	
	/**
	 * Nulls the loader only after load returns, so later calls do nothing and a load that throws
	 * is retried on the next access.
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
	    modificado = status;
	    }

	public boolean modificado()
	    {
	    return modificado;
	    }
	
	public void setIdHorarioBloqueioPedido(long val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdHorarioBloqueioPedido(), val)) 
			{
			super.setIdHorarioBloqueioPedido(val);
			modificado = true;
			}
		}
	
	public String getHoraInicio()
		{
		lazyLoad();
		return super.getHoraInicio();
		}
	
	public void setHoraInicio(String val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraInicio(), val)) 
			{
			super.setHoraInicio(val);
			modificado = true;
			}
		}
	
	public String getHoraFim()
		{
		lazyLoad();
		return super.getHoraFim();
		}
	
	public void setHoraFim(String val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraFim(), val)) 
			{
			super.setHoraFim(val);
			modificado = true;
			}
		}
	
	/**
	 * Returns the loaded entity's key when there is one, otherwise the stored id. For example, a
	 * stored id of 5 with no entity gives 5.
	 */
	public long getIdPerfilAcesso()
	    {
		lazyLoad();
		PerfilAcesso entity = super.getPerfilAcesso();
		
		return entity == null ? idPerfilAcesso : entity.getPK();
	    }
	
	/**
	 * Sets only the key: it raises no change flag and has no effect on an already loaded entity,
	 * whose key getIdPerfilAcesso keeps preferring.
	 */
	public void setPerfilAcesso(long idPerfilAcesso)
		{
		this.idPerfilAcesso = idPerfilAcesso;
		} 
	
	public PerfilAcesso getPerfilAcesso()
	    {
		lazyLoad();
		PerfilAcesso field = super.getPerfilAcesso();
		field = (PerfilAcesso) lfl.loadLazyField(field,idPerfilAcesso,PerfilAcesso.class);
		super.setPerfilAcesso(field); 
		return field;
	    }
	
	public void setPerfilAcesso(PerfilAcesso val)
		{
		lazyLoad();
		if(!TypeComparator.iguais(super.getPerfilAcesso(),val,idPerfilAcesso))
			{
			super.setPerfilAcesso(val);
			if(val == null) idPerfilAcesso = 0;
			modificado = true;
			}
		}
	
	public byte getIdnAtivo()
		{
		lazyLoad();
		return super.getIdnAtivo();
		}
	
	public void setIdnAtivo(byte val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) 
			{
			super.setIdnAtivo(val);
			modificado = true;
			}
		}

	public void setCodigoERP(String val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) 
			{
			super.setCodigoERP(val);
			modificado = true;
			}
		}
	
	public void setWsVersao(long val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) 
			{
			super.setWsVersao(val);
			modificado = true;
			}
		}
	
	
	}
