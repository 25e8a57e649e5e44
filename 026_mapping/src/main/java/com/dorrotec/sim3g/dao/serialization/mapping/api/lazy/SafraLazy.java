/*
 * Wraps a Safra entity so that its fields are filled on demand and writes are tracked. The
 * ILazyLoader given through setLazyLoader runs at the first lazyLoad call, which several getters
 * and setters trigger before touching their field. The tipo safra reference is resolved on each
 * read through the ILazyFieldLoader, using the stored id. Each overriding setter compares the old
 * and new values with TypeComparator.iguais and raises modificado only when they differ.
 * setLazyFieldLoader must be called before getTipoSafra, which dereferences the field loader
 * directly.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra;

import java.util.Date;
import java.util.List;

public class SafraLazy extends Safra implements ILazy {

	private static final long serialVersionUID = 1L;


	/**
	 * Dirty flag, raised only by a setter whose new value differs from the current one or
	 * explicitly through setModificado; nothing in this class lowers it by itself.
	 */
	private boolean modificado = false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Foreign key of the tipo safra, kept while no entity is attached; getIdTipoSafra uses it only
	 * when the super field is null.
	 */
	private long idTipoSafra;




	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader after a successful load turns later calls into no-ops; a load that
	 * throws skips the clearing, so the next call tries again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado( boolean status ){
		this.modificado = status;
	}

	public boolean modificado(){
		return modificado;
	}

	





	@Override
	public void setIdSafra( final long val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdSafra(), val ) ){
			super.setIdSafra( val );
			modificado = true;
		}
	}





	@Override
	public void setDescricao( final String val ){
		if ( !TypeComparator.iguais( super.getDescricao(), val ) ){
			super.setDescricao( val );
			modificado = true;
		}
	}





	@Override
	public void setDataInicio( final Date val ){
		if ( !TypeComparator.iguais( super.getDataInicio(), val ) ){
			super.setDataInicio( val );
			modificado = true;
		}
	}





	@Override
	public void setDataFim( final Date val ){
		if ( !TypeComparator.iguais( super.getDataFim(), val ) ){
			super.setDataFim( val );
			modificado = true;
		}
	}





	@Override
	public void setDataEncerramento( final Date val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getDataEncerramento(), val ) ){
			super.setDataEncerramento( val );
			modificado = true;
		}
	}





	@Override
	public void setIdnAtivo( final byte val ){
		if ( !TypeComparator.iguais( super.getIdnAtivo(), val ) ){
			super.setIdnAtivo( val );
			modificado = true;
		}
	}





	@Override
	public void setIdnSafraEncerrada( final byte val ){
		if ( !TypeComparator.iguais( super.getIdnSafraEncerrada(), val ) ){
			super.setIdnSafraEncerrada( val );
			modificado = true;
		}
	}





	@Override
	public void setOrdem( final long val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getOrdem(), val ) ){
			super.setOrdem( val );
			modificado = true;
		}
	}





	/**
	 * Records only the key, with no lazyLoad and no change to modificado; e.g. setTipoSafra(7)
	 * with no entity attached makes getIdTipoSafra return 7 and makes getTipoSafra hand 7 to the
	 * field loader.
	 */
	public void setTipoSafra( long idTipoSafra ){
		this.idTipoSafra = idTipoSafra;
	}

	@Override
	public void setTipoSafra( final TipoSafra val ){
		lazyLoad();
		// The three-argument comparison also receives idTipoSafra, the key held while no entity is
		// attached; a null argument resets that key to 0, so getIdTipoSafra then returns 0 rather
		// than the old id.
		if ( !TypeComparator.iguais( super.getTipoSafra(), val, idTipoSafra ) ){
			super.setTipoSafra( val );
			if ( val == null ){
				idTipoSafra = 0;
			}
			modificado = true;
		}
	}





	@Override
	public void setCodigoERP( String val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCodigoERP(), val ) ){
			super.setCodigoERP( val );
			modificado = true;
		}
	}



	@Override
	public void setWsVersao( long val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getWsVersao(), val ) ){
			super.setWsVersao( val );
			modificado = true;
		}
	}




	public long getIdTipoSafra(){
		lazyLoad();
		final TipoSafra entity = super.getTipoSafra(); 
		// An attached entity's key wins over the stored one: with idTipoSafra 7 and an entity
		// whose PK is 9, this returns 9.
		return ( entity == null ? idTipoSafra : entity.getPK() );
	}


	@Override
	public TipoSafra getTipoSafra(){
		lazyLoad();
		final TipoSafra field = super.getTipoSafra();
		// Passes the current reference, the stored key and the target class to the field loader,
		// then stores the result through super.setTipoSafra, which bypasses this class's override,
		// so a read never raises modificado.
		final TipoSafra field1 = (TipoSafra) lfl.loadLazyField( field, idTipoSafra, TipoSafra.class );
		super.setTipoSafra( field1 );
		return field1;
	}


	/**
	 * Descricao, the dates other than encerramento, and the idn flags are read and written without
	 * lazyLoad, so they return whatever the super field holds at that moment.
	 */
	@Override
	public String getDescricao(){
		return super.getDescricao();
	}


	@Override
	public Date getDataInicio(){
		return super.getDataInicio();
	}


	@Override
	public Date getDataFim(){
		return super.getDataFim();
	}


	@Override
	public Date getDataEncerramento(){
		lazyLoad();
		return super.getDataEncerramento();
	}


	@Override
	public byte getIdnAtivo(){
		return super.getIdnAtivo();
	}


	@Override
	public byte getIdnSafraEncerrada(){
		return super.getIdnSafraEncerrada();
	}


	@Override
	public long getOrdem(){
		lazyLoad();
		return super.getOrdem();
	}



	@Override
	public List getCulturaList(){
		lazyLoad();
		return super.getCulturaList();
	}


}
