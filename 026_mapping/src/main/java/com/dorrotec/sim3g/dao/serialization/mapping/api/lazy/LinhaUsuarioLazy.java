package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LinhaUsuarioLazy extends LinhaUsuario implements ILazy
{
	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	private long idLinha;
	/**
	 * Fallback keys for the two references, read by getIdUsuario and getIdLinha when no entity
	 * object is attached.
	 */
	private long idUsuario;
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
	public void setIdLinhaUsuario(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdLinhaUsuario(), val)) 
		{
			super.setIdLinhaUsuario(val );
			this.setModificado(true);
		}
	}		
	/**
	 * Only stores the key. The object stays unresolved until getUsuario asks the field loader.
	 */
	public void setUsuario(long idUsuario)
	{
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val)
	{
		this.lazyLoad();
		// Marks modified only on a real change. Passing null resets idUsuario to 0, so
		// getIdUsuario returns 0 afterwards instead of a stale key.
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) 
		{
			super.setUsuario(val);
			if(val == null){
				idUsuario = 0L;
			}
			this.setModificado(true);
		}
	}	
	public void setLinha(long idLinha)
	{
		this.idLinha = idLinha;
	}

	@Override
	public void setLinha(Linha val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getLinha(), val, idLinha)) 
		{
			super.setLinha(val);
			if(val == null){
				idLinha = 0L;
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
	public long getIdUsuario(){
		this.lazyLoad();
		Usuario entity = super.getUsuario();
		// Returns the PK of the attached Usuario when there is one, otherwise the stored
		// idUsuario.
		return entity == null ? this.idUsuario : entity.getPK();
	}
	public long getIdLinha(){
		this.lazyLoad();
		Linha entity = super.getLinha();
		return entity == null ? this.idLinha : entity.getPK();
	}
	@Override
	public Usuario getUsuario()
	{
		this.lazyLoad();
		Usuario field = super.getUsuario();
		// lfl must already be set, or this dereference fails. The resolved object is cached via
		// super.setUsuario so the next call passes a non-null field, and the record is not flagged
		// modified.
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}


	@Override
	public Linha getLinha()
	{
		this.lazyLoad();
		Linha field = super.getLinha();
		field = (Linha) this.lfl.loadLazyField(field, this.idLinha, Linha.class);
		super.setLinha(field);
		return field;
	}


}
