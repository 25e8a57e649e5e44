/*
 * Lets an OperacaoSegmento have its state filled in when it is first touched, and records whether
 * any of that state is later changed. Each overridden setter and getter calls lazyLoad first, and
 * lazyLoad hands the object to the ILazyLoader once. Setters write to the superclass and raise
 * modificado only when TypeComparator.iguais reports a difference. The Operacao and Segmento links
 * can be held as bare ids. Their getters ask the ILazyFieldLoader for the entity and cache it in
 * the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoSegmento;
import com.dorrotec.sim3g.entity.api.model.Segmento;

import java.math.BigDecimal;

public class OperacaoSegmentoLazy extends OperacaoSegmento implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Key of the linked Operacao when only the id is known. It is set by setOperacao(long) and
	 * reset to 0 when a null Operacao is assigned.
	 */
	private long idOperacao;
	private long idSegmento;
	private ILazyLoader lazyLoader ;
	private ILazyFieldLoader lfl ;
	/**
	 * Dirty flag. Setters raise it only on a real change, and callers read it with modificado()
	 * and can reset it with setModificado.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}
	
	/**
	 * Runs the loader at most once, because the reference is nulled after load returns. Later
	 * calls do nothing until setLazyLoader supplies a new loader.
	 */
	@Override
	public void lazyLoad() {
		if( lazyLoader != null ) {
			lazyLoader.load( this );
			lazyLoader = null;
		}
	}
	
	@Override
	public void setModificado( boolean status ) {
		this.modificado = status;
	}
	@Override
	public boolean modificado() {
		return this.modificado;
	}
	
	@Override
	public void setIdOperacaoSegmento(long val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getIdOperacaoSegmento(), val ) ) {
			super.setIdOperacaoSegmento(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setOperacao(Operacao val) {
		lazyLoad();
		// The stored id goes into the comparison along with the held entity. On a change to null
		// the id is zeroed, so getIdOperacao then returns 0.
		if( !TypeComparator.iguais( super.getOperacao(), val, this.idOperacao ) ) {
			super.setOperacao(val);
			if( val == null ) {
				this.idOperacao = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Records only the key: it does not load and does not mark the object modified. getIdOperacao
	 * still returns the PK of an entity already held.
	 */
	public void setOperacao( long idOperacao ) {
		this.idOperacao = idOperacao;
	}
	
	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getSegmento(), val, this.idSegmento ) ) {
			super.setSegmento(val);
			if( val == null ) {
				this.idSegmento = 0;
			}
			this.modificado = true;
		}
	}

	public void setSegmento( long idSegmento ) {
		this.idSegmento = idSegmento;
	}
	
	@Override
	public void setValor(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getValor(), val ) ) {
			super.setValor(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setValorMinimo(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getValorMinimo(), val ) ) {
			super.setValorMinimo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setValorMaximo(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getValorMaximo(), val ) ) {
			super.setValorMaximo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getCodigoERP(), val ) ) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getWsVersao(), val ) ) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao(); 
		// Example: after setOperacao(7L) with no entity held, this returns 7. Once an entity is
		// held, its getPK wins.
		return entity == null ? this.idOperacao : entity.getPK();
	}
	
	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento(); 
		return entity == null ? this.idSegmento : entity.getPK();
	}
	
	/**
	 * Needs setLazyFieldLoader to be called first, because a null lfl throws NullPointerException.
	 * The result is stored through super.setOperacao, so caching it does not compare and does not
	 * mark the object modified.
	 */
	@Override
	public Operacao getOperacao() {
		lazyLoad();
		Operacao field = super.getOperacao();
		Operacao field1 = (Operacao) lfl.loadLazyField(field, this.idOperacao, Operacao.class);
		super.setOperacao(field1);
		return field1;
	}
	
	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		Segmento field1 = (Segmento) lfl.loadLazyField(field, this.idSegmento, Segmento.class);
		super.setSegmento(field1);
		return field1;
	}
	
	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}
	
	@Override
	public BigDecimal getValorMinimo() {
		lazyLoad();
		return super.getValorMinimo();
	}
	
	@Override
	public BigDecimal getValorMaximo() {
		lazyLoad();
		return super.getValorMaximo();
	}
}
