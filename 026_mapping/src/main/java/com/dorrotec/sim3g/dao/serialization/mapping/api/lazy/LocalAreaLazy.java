package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class LocalAreaLazy extends LocalArea implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag. It starts false, each setter that changes a value sets it true, and only
	 * setModificado sets it back to false.
	 */
	private boolean modificado = false;
	/**
	 * Fallback keys, one per reference. Each getId method returns its key only while the matching
	 * entity object is null. The object setter resets the key to 0 when it clears that reference
	 * to null.
	 */
	private long idLocal;
	/**
	 * The Sede point and the ordinary point are both PontoGpsArea but keep separate ids, so
	 * setting one never affects the other.
	 */
	private long idPontoGpsAreaSede;
	private long idPontoGpsArea;
	private long idUnidadeMedidaArea;
	private long idUsuario;
	private ILazyFieldLoader lfl;
		
	/**
	 * Non-null until a load completes. If load throws, it stays set and the next lazyLoad call
	 * tries again.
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
	 * Loading before the comparison matters: against an unfilled object, a value equal to the
	 * stored one would look different and falsely set modificado.
	 */
	@Override
	public void setIdLocalArea(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalArea(), val)) 
		{
			super.setIdLocalArea(val );
			this.setModificado(true);
		}
	}		
	@Override
	public void setObservacaoIntegracao(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) 
		{
			super.setObservacaoIntegracao(val );
			this.setModificado(true);
		}
	}		
	@Override
	public void setIdnExportaDoErp(byte val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportaDoErp(), val)) 
		{
			super.setIdnExportaDoErp(val );
			this.setModificado(true);
		}
	}		
	/**
	 * Date and BigDecimal values are compared by TypeComparator.iguais, so passing a value that
	 * iguais treats as equal leaves both the field and modificado unchanged.
	 */
	@Override
	public void setData(Date val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) 
		{
			super.setData(val );
			this.setModificado(true);
		}
	}		
	@Override
	public void setTamanhoArea(BigDecimal val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTamanhoArea(), val)) 
		{
			super.setTamanhoArea(val );
			this.setModificado(true);
		}
	}		
	@Override
	public void setObservacao(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) 
		{
			super.setObservacao(val );
			this.setModificado(true);
		}
	}		
	/**
	 * Stores the key alone, with no load, no comparison and no modificado change.
	 */
	public void setLocal(long idLocal)
	{
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(Local val)
	{
		this.lazyLoad();
		// A non-null Local leaves idLocal untouched, but getIdLocal then reports the entity's PK
		// instead. A null Local resets idLocal to 0.
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) 
		{
			super.setLocal(val);
			if(val == null){
				idLocal = 0L;
			}
			this.setModificado(true);
		}
	}	
	public void setPontoGpsAreaSede(long idPontoGpsAreaSede)
	{
		this.idPontoGpsAreaSede = idPontoGpsAreaSede;
	}

	@Override
	public void setPontoGpsAreaSede(PontoGpsArea val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPontoGpsAreaSede(), val, idPontoGpsAreaSede)) 
		{
			super.setPontoGpsAreaSede(val);
			if(val == null){
				idPontoGpsAreaSede = 0L;
			}
			this.setModificado(true);
		}
	}	
	public void setPontoGpsArea(long idPontoGpsArea)
	{
		this.idPontoGpsArea = idPontoGpsArea;
	}

	@Override
	public void setPontoGpsArea(PontoGpsArea val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPontoGpsArea(), val, idPontoGpsArea)) 
		{
			super.setPontoGpsArea(val);
			if(val == null){
				idPontoGpsArea = 0L;
			}
			this.setModificado(true);
		}
	}	
	public void setUnidadeMedidaArea(long idUnidadeMedidaArea)
	{
		this.idUnidadeMedidaArea = idUnidadeMedidaArea;
	}

	@Override
	public void setUnidadeMedidaArea(UnidadeMedida val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeMedidaArea(), val, idUnidadeMedidaArea)) 
		{
			super.setUnidadeMedidaArea(val);
			if(val == null){
				idUnidadeMedidaArea = 0L;
			}
			this.setModificado(true);
		}
	}	
	public void setUsuario(long idUsuario)
	{
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) 
		{
			super.setUsuario(val);
			if(val == null){
				idUsuario = 0L;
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
	public long getIdLocal(){
		this.lazyLoad();
		Local entity = super.getLocal();
		// Worked case: setLocal(15L) with no Local attached returns 15. After a Local with PK 20
		// is attached, it returns 20.
		return entity == null ? this.idLocal : entity.getPK();
	}
	public long getIdPontoGpsAreaSede(){
		this.lazyLoad();
		PontoGpsArea entity = super.getPontoGpsAreaSede();
		return entity == null ? this.idPontoGpsAreaSede : entity.getPK();
	}
	public long getIdPontoGpsArea(){
		this.lazyLoad();
		PontoGpsArea entity = super.getPontoGpsArea();
		return entity == null ? this.idPontoGpsArea : entity.getPK();
	}
	public long getIdUnidadeMedidaArea(){
		this.lazyLoad();
		UnidadeMedida entity = super.getUnidadeMedidaArea();
		return entity == null ? this.idUnidadeMedidaArea : entity.getPK();
	}
	public long getIdUsuario(){
		this.lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	@Override
	public Local getLocal()
	{
		this.lazyLoad();
		Local field = super.getLocal();
		// lfl must have been set, since it is dereferenced here. The loader receives the current
		// object, which may be null, together with the stored id and target class, and whatever it
		// returns is cached.
		field = (Local) this.lfl.loadLazyField(field, this.idLocal, Local.class);
		// Writes through super so that resolving a reference does not count as a user change.
		super.setLocal(field);
		return field;
	}


	@Override
	public PontoGpsArea getPontoGpsAreaSede()
	{
		this.lazyLoad();
		PontoGpsArea field = super.getPontoGpsAreaSede();
		field = (PontoGpsArea) this.lfl.loadLazyField(field, this.idPontoGpsAreaSede, PontoGpsArea.class);
		super.setPontoGpsAreaSede(field);
		return field;
	}


	@Override
	public PontoGpsArea getPontoGpsArea()
	{
		this.lazyLoad();
		PontoGpsArea field = super.getPontoGpsArea();
		field = (PontoGpsArea) this.lfl.loadLazyField(field, this.idPontoGpsArea, PontoGpsArea.class);
		super.setPontoGpsArea(field);
		return field;
	}


	@Override
	public UnidadeMedida getUnidadeMedidaArea()
	{
		this.lazyLoad();
		UnidadeMedida field = super.getUnidadeMedidaArea();
		field = (UnidadeMedida) this.lfl.loadLazyField(field, this.idUnidadeMedidaArea, UnidadeMedida.class);
		super.setUnidadeMedidaArea(field);
		return field;
	}


	@Override
	public Usuario getUsuario()
	{
		this.lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}


	/**
	 * Plain fields are also loaded before being read, so callers never see defaults from an
	 * unloaded object.
	 */
	@Override
	public String getObservacaoIntegracao()
	{
		this.lazyLoad();
		return super.getObservacaoIntegracao();
	}
	@Override
	public byte getIdnExportaDoErp()
	{
		this.lazyLoad();
		return super.getIdnExportaDoErp();
	}
	@Override
	public Date getData()
	{
		this.lazyLoad();
		return super.getData();
	}
	@Override
	public BigDecimal getTamanhoArea()
	{
		this.lazyLoad();
		return super.getTamanhoArea();
	}
	@Override
	public String getObservacao()
	{
		this.lazyLoad();
		return super.getObservacao();
	}
	/**
	 * The sub-area list is returned as the parent holds it, after the load has run.
	 */
	@Override
	public List getLocalAreaSubAreaList()
	{
		this.lazyLoad();
		return super.getLocalAreaSubAreaList();
	}

}
