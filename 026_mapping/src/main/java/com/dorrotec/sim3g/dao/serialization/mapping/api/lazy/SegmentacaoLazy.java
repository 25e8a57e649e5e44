/*
 * Wraps a Segmentacao entity so that a deferred loader fills it on first need and setters record
 * real changes in modificado. The only reference, cultura, is held in the superclass alongside an
 * idCultura key. The key is filled by the long overload of setCultura, and getCultura turns it
 * into an entity through the ILazyFieldLoader. Descricao and idnAtivo skip lazyLoad, while
 * observacao, the id, codigo and versao fields and cultura trigger it first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Segmentacao;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

public class SegmentacaoLazy extends Segmentacao implements ILazy {

	private static final long serialVersionUID = 1L;


	private boolean modificado = false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Key of the cultura while the super field is null; getIdCultura and getCultura both fall back
	 * to it.
	 */
	private long idCultura;




	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once after a successful load, because the reference is nulled only
	 * after load returns.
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
	public void setIdSegmentacao( final long val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdSegmentacao(), val ) ){
			super.setIdSegmentacao( val );
			modificado = true;
		}
	}





	/**
	 * Sets only the key; lazyLoad and modificado are left alone.
	 */
	public void setCultura( long idCultura ){
		this.idCultura = idCultura;
	}

	@Override
	public void setCultura( final Cultura val ){
		lazyLoad();
		// The stored idCultura goes into the comparison together with both entities; a null
		// argument zeroes the key, so a later getIdCultura returns 0.
		if ( !TypeComparator.iguais( super.getCultura(), val, idCultura ) ){
			super.setCultura( val );
			if ( val == null ){
				idCultura = 0;
			}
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
	public void setObservacao( final String val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getObservacao(), val ) ){
			super.setObservacao( val );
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




	public long getIdCultura(){
		lazyLoad();
		final Cultura entity = super.getCultura(); 
		// For example, idCultura 4 with no entity attached returns 4, while an attached Cultura
		// whose PK is 6 returns 6 regardless of the stored key.
		return ( entity == null ? idCultura : entity.getPK() );
	}



	@Override
	public Cultura getCultura(){
		lazyLoad();
		final Cultura field = super.getCultura();
		// Resolves through the field loader with the current reference, idCultura and
		// Cultura.class, then writes the result back via super.setCultura so that reading does not
		// mark the object modified; setLazyFieldLoader must have run first.
		final Cultura field1 = (Cultura) lfl.loadLazyField( field, idCultura, Cultura.class );
		super.setCultura( field1 );
		return field1;
	}


	@Override
	public String getDescricao(){
		return super.getDescricao();
	}


	/**
	 * Unlike getDescricao, this getter triggers the pending full load before reading observacao.
	 */
	@Override
	public String getObservacao(){
		lazyLoad();
		return super.getObservacao();
	}


	@Override
	public byte getIdnAtivo(){
		return super.getIdnAtivo();
	}




}
