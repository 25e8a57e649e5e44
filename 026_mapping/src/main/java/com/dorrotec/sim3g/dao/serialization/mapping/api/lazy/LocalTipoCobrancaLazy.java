/*
 * Wraps a LocalTipoCobranca so its data is filled in on demand. lazyLoad hands the object once to
 * the ILazyLoader, and the six reference getters resolve Local, filial Local, TipoCobranca,
 * Usuario, Segmento and Parceiro through the ILazyFieldLoader, from the object held or from a
 * stored id. Setters forward to the superclass only when TypeComparator.iguais reports a
 * difference, and then raise the modificado flag, which is read by modificado() and reset by
 * setModificado. The Local, LocalFilial and TipoCobranca accessors never call lazyLoad, so using
 * them does not trigger the full load; the Usuario, Segmento and Parceiro accessors, getIdnPadrao
 * and most setters do.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTipoCobrancaLazy extends LocalTipoCobranca implements ILazy 
{

	private static final long serialVersionUID = 1L;
	
	// Lazy loading
	private ILazyLoader lazyLoader;
	/**
	 * Used without a null check by all six reference getters, so it must be set before any of them
	 * runs.
	 */
	private ILazyFieldLoader lfl;
	
	// Controle: permite persistência 
	private boolean modificado = false;
	
	/**
	 * Ids for the six references; idLocalFilial is a second, independent Local reference, kept
	 * apart from idLocal.
	 */
	private long idLocal;
	private long idLocalFilial;
	private long idTipoCobranca;	
	private long idUsuario;
	private long idSegmento;	
	private long idParceiro;	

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
		// Clearing the loader after a successful load means the full load happens once; a load
		// that throws leaves the loader in place for a retry.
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
	
	
	// Campos não-lazy
	
	@Override
	public void setIdLocalTipoCobranca(long val)
	{
		// Loading before comparing keeps a later read from showing loaded data in place of this
		// change, and modificado is raised only on a real difference.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalTipoCobranca(), val))
		{
			super.setIdLocalTipoCobranca(val);
			modificado = true;
		}
	}
	
	// Campos lazy
	
		
	@Override
	public void setLocal(Local val)
	{
		// No lazyLoad here, so the comparison uses only what the superclass and idLocal hold at
		// this moment; a null value zeroes idLocal, so getIdLocal then reports 0.
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal))
		{
			super.setLocal(val);
			if (val == null)
			{
				this.idLocal = 0;					
			}
			modificado = true;
		}		
	}
	
	/**
	 * Stores only the id: no object is set and modificado stays as it was.
	 */
	public void setLocal(long idLocal)
	{
		this.idLocal = idLocal;
	}
	
			
		
	@Override
	public void setLocalFilial(Local val)
	{
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial))
		{
			super.setLocalFilial(val);
			if (val == null)
			{
				this.idLocalFilial = 0;					
			}
			modificado = true;
		}		
	}
	
	/**
	 * Works like setLocal(long) but for the filial reference; the two ids never affect each other
	 * even though both resolve to Local.
	 */
	public void setLocalFilial(long idLocalFilial)
	{
		this.idLocalFilial = idLocalFilial;
	}
	
			
		
	@Override
	public void setTipoCobranca(TipoCobranca val)
	{
		if (!TypeComparator.iguais(super.getTipoCobranca(), val, idTipoCobranca))
		{
			super.setTipoCobranca(val);
			if (val == null)
			{
				this.idTipoCobranca = 0;					
			}
			modificado = true;
		}		
	}
	
	public void setTipoCobranca(long idTipoCobranca)
	{
		this.idTipoCobranca = idTipoCobranca;
	}
	
			
		
	@Override
	public void setUsuario(Usuario val)
	{
		lazyLoad();
		// Triggers the full load before comparing, unlike the Local setters above; clearing to
		// null zeroes idUsuario.
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario))
		{
			super.setUsuario(val);
			if (val == null)
			{
				this.idUsuario = 0;					
			}
			modificado = true;
		}		
	}
	
	public void setUsuario(long idUsuario)
	{
		this.idUsuario = idUsuario;
	}
	
			
		
	@Override
	public void setSegmento(Segmento val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento))
		{
			super.setSegmento(val);
			if (val == null)
			{
				this.idSegmento = 0;					
			}
			modificado = true;
		}		
	}
	
	public void setSegmento(long idSegmento)
	{
		this.idSegmento = idSegmento;
	}
	
			
		
	@Override
	public void setParceiro(Parceiro val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro))
		{
			super.setParceiro(val);
			if (val == null)
			{
				this.idParceiro = 0;					
			}
			modificado = true;
		}		
	}
	
	public void setParceiro(long idParceiro)
	{
		this.idParceiro = idParceiro;
	}
	
			
	@Override
	public void setIdnPadrao(byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val))
		{
			super.setIdnPadrao(val);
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
					
			
	
	public long getIdLocal()
	{
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}

			
	
	public long getIdLocalFilial()
	{
		// Without a held filial Local this falls back to the id: an idLocalFilial of 15 is
		// returned as 15 until a Local is stored, after which that Local's PK is returned.
		Local entity = super.getLocalFilial();
		return entity == null ? idLocalFilial : entity.getPK();
	}

			
	
	public long getIdTipoCobranca()
	{
		TipoCobranca entity = super.getTipoCobranca();
		return entity == null ? idTipoCobranca : entity.getPK();
	}

			
	
	public long getIdUsuario()
	{
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

			
	
	public long getIdSegmento()
	{
		lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null ? idSegmento : entity.getPK();
	}

			
	
	public long getIdParceiro()
	{
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}

		
	@Override
	public Local getLocal()
	{
		Local atual = super.getLocal();
		// Resolves without a prior lazyLoad. The result is written back through super.setLocal, so
		// the next call passes the loaded object and modificado stays unchanged.
		Local carregado = (Local) lfl.loadLazyField(atual, idLocal, Local.class);
		super.setLocal(carregado);
		return carregado;		
	}
		
	@Override
	public Local getLocalFilial()
	{
		Local atual = super.getLocalFilial();
		Local carregado = (Local) lfl.loadLazyField(atual, idLocalFilial, Local.class);
		super.setLocalFilial(carregado);
		return carregado;		
	}
		
	@Override
	public TipoCobranca getTipoCobranca()
	{
		TipoCobranca atual = super.getTipoCobranca();
		TipoCobranca carregado = (TipoCobranca) lfl.loadLazyField(atual, idTipoCobranca, TipoCobranca.class);
		super.setTipoCobranca(carregado);
		return carregado;		
	}
		
	@Override
	public Usuario getUsuario()
	{
		lazyLoad();
		Usuario atual = super.getUsuario();
		// Unlike getLocal, this runs lazyLoad first, so the object and id handed to lfl are those
		// present after the full load.
		Usuario carregado = (Usuario) lfl.loadLazyField(atual, idUsuario, Usuario.class);
		super.setUsuario(carregado);
		return carregado;		
	}
		
	@Override
	public Segmento getSegmento()
	{
		lazyLoad();
		Segmento atual = super.getSegmento();
		Segmento carregado = (Segmento) lfl.loadLazyField(atual, idSegmento, Segmento.class);
		super.setSegmento(carregado);
		return carregado;		
	}
		
	@Override
	public Parceiro getParceiro()
	{
		lazyLoad();
		Parceiro atual = super.getParceiro();
		Parceiro carregado = (Parceiro) lfl.loadLazyField(atual, idParceiro, Parceiro.class);
		super.setParceiro(carregado);
		return carregado;		
	}
		
					
	@Override
	public byte getIdnPadrao()
	{
		// Reads after lazyLoad, so the value returned is the one present after the full load.
		lazyLoad();
		return super.getIdnPadrao();
	}
					
}
