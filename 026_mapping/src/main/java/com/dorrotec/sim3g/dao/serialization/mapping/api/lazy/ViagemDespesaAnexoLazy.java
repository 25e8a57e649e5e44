/*
 * Keeps a ViagemDespesaAnexo whose data arrives from an ILazyLoader the first time a loading
 * accessor runs, and remembers whether a setter really changed anything. Each setter compares old
 * and new values with TypeComparator.iguais, writes through to the superclass only on a
 * difference, and marks modificado. The owning ViagemDespesa can be known just by its key,
 * idViagemDespesa, until getViagemDespesa asks the ILazyFieldLoader for the entity. That loader
 * has to be set before getViagemDespesa is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesaAnexo;

public class ViagemDespesaAnexoLazy extends ViagemDespesaAnexo implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the owning ViagemDespesa, used while no entity is held. It is set by
	 * setViagemDespesa(long) and reset to 0 when the entity is set to null.
	 */
	private long idViagemDespesa;
	
	/**
	 * Set only by setters that changed a value. Callers clear it with setModificado(false).
	 */
	private boolean modificado = false;
	
	private ILazyLoader lazyLoader;
	
	private ILazyFieldLoader lfl;

	public void setLazyLoader( ILazyLoader lazyLoader ) {

		this.lazyLoader = lazyLoader;
		
	}
	
	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		
		this.lfl = lfl;
		
	}
	
	/**
	 * Once load has returned, lazyLoader is null, so further calls do nothing. If load throws, the
	 * reference stays and the load is retried.
	 */
	public void lazyLoad() {
		
		if ( lazyLoader != null ) {
			
			lazyLoader.load( this );
			
			lazyLoader = null;
			
		}
		
	}

	public void setModificado( boolean status ) {

		modificado = status;
	}
	
	public boolean modificado() {
		
		return modificado;
		
	}
	
																																					
	public void setIdViagemDespesaAnexo( long val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getIdViagemDespesaAnexo(), val ) ) {

			super.setIdViagemDespesaAnexo( val );
			
			modificado = true;

		}
		
	}
		
	
	/**
	 * Records the key alone, with no load and no change mark, so the link can be resolved later by
	 * getViagemDespesa.
	 */
	public void setViagemDespesa( long idViagemDespesa ) {

		this.idViagemDespesa = idViagemDespesa;
		
	}	
	
	
	public void setViagemDespesa( ViagemDespesa val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getViagemDespesa(), val, idViagemDespesa ) ) {

			super.setViagemDespesa( val );
			
			// A null entity also drops the kept key to 0, so the old key cannot be resolved again.
			if ( val == null ) 
				idViagemDespesa = 0;
			
			modificado = true;

		}
		
	}	
	
	
																																					
	/**
	 * This setter skips lazyLoad and compares with whatever value is currently held. The same
	 * holds for setObservacao and setSglExtensaoAnexo.
	 */
	public void setNomeArquivo( String val ) {

		if ( ! TypeComparator.iguais( super.getNomeArquivo(), val ) ) {

			super.setNomeArquivo( val );
			
			modificado = true;

		}
		
	}
		
																																					
	public void setObservacao( String val ) {

		if ( ! TypeComparator.iguais( super.getObservacao(), val ) ) {

			super.setObservacao( val );
			
			modificado = true;

		}
		
	}
		
	
	/**
	 * Loads first, so the comparison sees the stored attachment bytes rather than an unfilled
	 * field.
	 */
	public void setAnexo( byte[] val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getAnexo(), val ) ) {

			super.setAnexo( val );
			
			modificado = true;

		}
		
	}	
	
																																					
	public void setSglExtensaoAnexo( String val ) {

		if ( ! TypeComparator.iguais( super.getSglExtensaoAnexo(), val ) ) {

			super.setSglExtensaoAnexo( val );
			
			modificado = true;

		}
		
	}
		
	
	public void setIdnExportadoErp( byte val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getIdnExportadoErp(), val ) ) {

			super.setIdnExportadoErp( val );
			
			modificado = true;

		}
		
	}	
	
																																					
	public void setCodigoErp( String val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getCodigoErp(), val ) ) {

			super.setCodigoErp( val );
			
			modificado = true;

		}
		
	}
		
	
	public void setWsVersao( long val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getWsVersao(), val ) ) {

			super.setWsVersao( val );
			
			modificado = true;

		}
		
	}	
	
																						
	/**
	 * Returns the held entity's key if there is one, else the kept key. For example,
	 * setViagemDespesa(15L) with no entity gives 15.
	 */
	public long getIdViagemDespesa() {

		lazyLoad();
		
		ViagemDespesa entidade = super.getViagemDespesa(); 
				
		return ( entidade == null ? idViagemDespesa : entidade.getPK() );

	}
		
																						
	public ViagemDespesa getViagemDespesa() {

		lazyLoad();
		
		ViagemDespesa obj = super.getViagemDespesa();
		
		// The resolved entity is written back with super.setViagemDespesa, bypassing the checking
		// setter, so the lookup does not mark the object as modified.
		obj = ( ViagemDespesa ) lfl.loadLazyField( obj, idViagemDespesa, ViagemDespesa.class );
		
		super.setViagemDespesa( obj );
		
		return obj;

	}
		
																																					
	public String getNomeArquivo() {

		return super.getNomeArquivo();

	}
		
																																					
	public String getObservacao() {

		return super.getObservacao();

	}
		
																																					
	public byte[] getAnexo() {

		lazyLoad();
		
		return super.getAnexo();

	}
		
																																					
	public String getSglExtensaoAnexo() {

		return super.getSglExtensaoAnexo();

	}
		
	
}
