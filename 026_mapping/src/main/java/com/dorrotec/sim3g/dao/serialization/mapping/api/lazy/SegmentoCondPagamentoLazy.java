/*
 * Wraps a SegmentoCondPagamento entity, linking a segmento and a condicao de pagamento, with
 * deferred loading and change tracking. Every overriding setter calls lazyLoad, so the one-shot
 * ILazyLoader runs before any field is written, and each setter raises modificado only when
 * TypeComparator.iguais reports a difference. Both references keep a long key that the long setter
 * overloads fill and that getIdX returns while no entity is attached. The entity getters then
 * resolve each key through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento;

public class SegmentoCondPagamentoLazy extends SegmentoCondPagamento implements ILazy {

	private static final long serialVersionUID = 1L;


	private boolean modificado = false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Keys for the two references, read only while the matching super field is null; they remain 0
	 * until the long overloads set them or stay as set until a null entity is assigned.
	 */
	private long idSegmento;
	private long idCondicaoPagamento;




	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The load happens once; later calls find the reference null and return immediately.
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
	public void setIdSegmentoCondPagamento( final long val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdSegmentoCondPagamento(), val ) ){
			super.setIdSegmentoCondPagamento( val );
			modificado = true;
		}
	}





	/**
	 * Stores the key without lazyLoad and without raising modificado, so a freshly mapped instance
	 * can carry it unchanged.
	 */
	public void setSegmento( long idSegmento ){
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento( final Segmento val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getSegmento(), val, idSegmento ) ){
			super.setSegmento( val );
			if ( val == null ){
				idSegmento = 0;
			}
			modificado = true;
		}
	}





	public void setCondicaoPagamento( long idCondicaoPagamento ){
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	@Override
	public void setCondicaoPagamento( final CondicaoPagamento val ){
		lazyLoad();
		// The comparison also receives idCondicaoPagamento; assigning null resets that key to 0,
		// so neither getIdCondicaoPagamento nor getCondicaoPagamento falls back to the earlier id.
		if ( !TypeComparator.iguais( super.getCondicaoPagamento(), val, idCondicaoPagamento ) ){
			super.setCondicaoPagamento( val );
			if ( val == null ){
				idCondicaoPagamento = 0;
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




	public long getIdSegmento(){
		lazyLoad();
		final Segmento entity = super.getSegmento(); 
		return ( entity == null ? idSegmento : entity.getPK() );
	}


	public long getIdCondicaoPagamento(){
		lazyLoad();
		final CondicaoPagamento entity = super.getCondicaoPagamento(); 
		// For example, with idCondicaoPagamento 3 and no entity this returns 3; after an entity
		// with PK 8 is attached it returns 8.
		return ( entity == null ? idCondicaoPagamento : entity.getPK() );
	}



	@Override
	public Segmento getSegmento(){
		lazyLoad();
		final Segmento field = super.getSegmento();
		final Segmento field1 = (Segmento) lfl.loadLazyField( field, idSegmento, Segmento.class );
		super.setSegmento( field1 );
		return field1;
	}


	@Override
	public CondicaoPagamento getCondicaoPagamento(){
		lazyLoad();
		final CondicaoPagamento field = super.getCondicaoPagamento();
		// The result of the field loader, given the current reference, the key and the class,
		// replaces the super field through the superclass setter, which leaves modificado
		// unchanged; calling this before setLazyFieldLoader throws NullPointerException.
		final CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField( field, idCondicaoPagamento, CondicaoPagamento.class );
		super.setCondicaoPagamento( field1 );
		return field1;
	}




}
