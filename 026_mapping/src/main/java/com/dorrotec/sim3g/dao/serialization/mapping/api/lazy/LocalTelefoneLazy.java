/*
 * Wraps a LocalTelefone so its data is filled in on first use. Most getters and setters first call
 * lazyLoad, which hands the object to the ILazyLoader once. The getters for Local, Parceiro and
 * TipoTelefone then resolve those references through the ILazyFieldLoader, from the object already
 * held or from a stored numeric id. Setters write through to the superclass only when
 * TypeComparator.iguais reports a change, and then set the modificado flag, which is read through
 * modificado() and reset with setModificado. The reference getters dereference lfl
 * unconditionally, so setLazyFieldLoader must be called before them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;

public class LocalTelefoneLazy extends LocalTelefone implements ILazy 
{

	private static final long serialVersionUID = 1L;
	
	// Lazy loading
	private ILazyLoader lazyLoader;
	/**
	 * Resolves the Local, Parceiro and TipoTelefone references on every call to their getters, so
	 * it must be non-null by then.
	 */
	private ILazyFieldLoader lfl;
	
	// Controle: permite persistência 
	private boolean modificado = false;
	
	/**
	 * Ids of the referenced entities; they are consulted only while the superclass holds no object
	 * for that reference.
	 */
	private long idLocal;
	private long idParceiro;	
	private long idTipoTelefone;		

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
		// The loader runs at most once, because it is cleared after load returns and later calls
		// then do nothing; if load throws, the field stays set and the next access tries again.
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
	public void setIdLocalTelefone(long val)
	{
		// Loading first makes the comparison see the stored value rather than the not-yet-loaded
		// default, and a change is flagged only when the values differ.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalTelefone(), val))
		{
			super.setIdLocalTelefone(val);
			modificado = true;
		}
	}
	
	// Campos lazy
	
					
	@Override
	public void setTelefone(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTelefone(), val))
		{
			super.setTelefone(val);
			modificado = true;
		}
	}
					
	@Override
	public void setObservacao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val))
		{
			super.setObservacao(val);
			modificado = true;
		}
	}
					
	@Override
	public void setIdnPadrao(byte val)
	{
		// Unlike the other setters, idnPadrao is compared and written without calling lazyLoad,
		// and its getter does the same.
		if (!TypeComparator.iguais(super.getIdnPadrao(), val))
		{
			super.setIdnPadrao(val);
			modificado = true;
		}
	}
					
	@Override
	public void setOperadora(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getOperadora(), val))
		{
			super.setOperadora(val);
			modificado = true;
		}
	}
			
		
	@Override
	public void setLocal(Local val)
	{
		lazyLoad();
		// The id is passed as well, so the comparison can account for a reference known only by
		// its id; a null value also zeroes idLocal, so getIdLocal returns 0 afterwards instead of
		// the old id.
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
	 * Records only the id: no object is stored and modificado is left unchanged, so this call
	 * alone does not mark the row for persistence.
	 */
	public void setLocal(long idLocal)
	{
		this.idLocal = idLocal;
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
	public void setTipoTelefone(TipoTelefone val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoTelefone(), val, idTipoTelefone))
		{
			super.setTipoTelefone(val);
			if (val == null)
			{
				this.idTipoTelefone = 0;					
			}
			modificado = true;
		}		
	}
	
	public void setTipoTelefone(long idTipoTelefone)
	{
		this.idTipoTelefone = idTipoTelefone;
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
					
	@Override
	public void setIdnExportadoErp(byte val)
	{
		if (!TypeComparator.iguais(super.getIdnExportadoErp(), val))
		{
			super.setIdnExportadoErp(val);
			modificado = true;
		}
	}
					
	@Override
	public void setObservacaoIntegracao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val))
		{
			super.setObservacaoIntegracao(val);
			modificado = true;
		}
	}
					
			
	
	public long getIdLocal()
	{
		lazyLoad();
		Local entity = super.getLocal();
		// A held entity wins over the stored id: with idLocal 42 and no Local loaded this returns
		// 42; once a Local with PK 7 is set, it returns 7.
		return entity == null ? idLocal : entity.getPK();
	}

			
	
	public long getIdParceiro()
	{
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}

			
	
	public long getIdTipoTelefone()
	{
		lazyLoad();
		TipoTelefone entity = super.getTipoTelefone();
		return entity == null ? idTipoTelefone : entity.getPK();
	}

		
	@Override
	public Local getLocal()
	{
		lazyLoad();
		Local atual = super.getLocal();
		// The loader receives both the held object and the id. Its result is stored back through
		// super.setLocal, which bypasses this class's setLocal, so later calls pass the loaded
		// object and modificado stays untouched.
		Local carregado = (Local) lfl.loadLazyField(atual, idLocal, Local.class);
		super.setLocal(carregado);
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
	public TipoTelefone getTipoTelefone()
	{
		lazyLoad();
		TipoTelefone atual = super.getTipoTelefone();
		TipoTelefone carregado = (TipoTelefone) lfl.loadLazyField(atual, idTipoTelefone, TipoTelefone.class);
		super.setTipoTelefone(carregado);
		return carregado;		
	}
		
					
	@Override
	public String getTelefone()
	{
		lazyLoad();
		return super.getTelefone();
	}
					
	@Override
	public String getObservacao()
	{
		lazyLoad();
		return super.getObservacao();
	}
					
	@Override
	public byte getIdnPadrao()
	{
		return super.getIdnPadrao();
	}
					
	@Override
	public String getOperadora()
	{
		lazyLoad();
		return super.getOperadora();
	}
					
	@Override
	public String getCodigoERP()
	{
		lazyLoad();
		return super.getCodigoERP();
	}
					
	@Override
	public byte getIdnExportadoErp()
	{
		return super.getIdnExportadoErp();
	}
					
	@Override
	public String getObservacaoIntegracao()
	{
		lazyLoad();
		return super.getObservacaoIntegracao();
	}
					
			
}
