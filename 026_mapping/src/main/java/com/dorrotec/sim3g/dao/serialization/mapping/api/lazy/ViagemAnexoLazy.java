/*
 * Wraps a ViagemAnexo so that its fields are filled by an ILazyLoader on first use and real
 * changes are recorded in a dirty flag. lazyLoad runs the loader once and then drops it, and most
 * accessors call it first. Setters write to the superclass only when TypeComparator.iguais reports
 * a difference, and then set modificado. The Viagem link is held either as an entity or as a bare
 * key in idViagem. getViagem turns that key into an entity through the ILazyFieldLoader, which
 * must be set before the first call.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAnexo;

public class ViagemAnexoLazy extends ViagemAnexo implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the linked Viagem when only the key is known. setViagem(long) fills it, and
	 * setViagem(null) puts it back to 0.
	 */
	private long idViagem;
	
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
	 * The loader is cleared only after load returns, so if load throws, the next accessor call
	 * tries again.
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
	
																																					
	public void setIdViagemAnexo( long val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getIdViagemAnexo(), val ) ) {

			super.setIdViagemAnexo( val );
			
			modificado = true;

		}
		
	}
		
	
	/**
	 * Stores only the key: it does not call lazyLoad and does not set modificado.
	 */
	public void setViagem( long idViagem ) {

		this.idViagem = idViagem;
		
	}	
	
	
	public void setViagem( Viagem val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getViagem(), val, idViagem ) ) {

			super.setViagem( val );
			
			// Clearing the entity also zeroes the kept key, so afterwards getIdViagem returns 0
			// and getViagem passes 0 to the field loader.
			if ( val == null ) 
				idViagem = 0;
			
			modificado = true;

		}
		
	}	
	
	
																																					
	/**
	 * Unlike setAnexo, this compares against the value already held without calling lazyLoad.
	 * setObservacao, setSglExtensaoAnexo and their getters behave the same way.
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
	 * The held entity's key wins over the kept one. With only setViagem(42L) called it returns 42,
	 * and once an entity whose key is 7 is set, it returns 7.
	 */
	public long getIdViagem() {

		lazyLoad();
		
		Viagem entidade = super.getViagem(); 
				
		return ( entidade == null ? idViagem : entidade.getPK() );

	}
		
																						
	public Viagem getViagem() {

		lazyLoad();
		
		Viagem obj = super.getViagem();
		
		// The field loader gets the held entity, the kept key and the class. Its result is stored
		// through super.setViagem, which skips this class's setter, so reading the link never sets
		// modificado.
		obj = ( Viagem ) lfl.loadLazyField( obj, idViagem, Viagem.class );
		
		super.setViagem( obj );
		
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
