/*
 * Adds deferred loading and dirty tracking to SugestaoHistorico, which has no foreign-key
 * references of its own. The ILazyLoader is run once, on the first accessor that calls lazyLoad,
 * and then discarded. Each overridden setter loads first, compares the current value with the new
 * one through TypeComparator, and sets modificado only when they differ. The overridden getters
 * load first and then return the superclass value, so reads see the loaded data. No lazy-field
 * resolution happens here, although an ILazyFieldLoader can still be stored.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;

public class SugestaoHistoricoLazy 
		extends SugestaoHistorico 
		implements ILazy 
{

	private static final long serialVersionUID = 1L;
	

	//--------------------------------------------
	// ATRIBUTOS PARA O LAZYLOADER E LAZYFIELDLOADER
	//--------------------------------------------

	private ILazyLoader lazyLoader;
	/**
	 * Stored through setLazyFieldLoader, but nothing below reads it.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Starts false; becomes true on the first setter call that changes a value and stays true
	 * until setModificado resets it.
	 */
	private boolean modificado=false;

	
	//--------------------------------------------
	// MÉTODOS PARA O LAZYLOADER E LAZYFIELDLOADER
	//--------------------------------------------
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing lazyLoader after load makes repeated calls free and keeps the loader from running
	 * again.
	 */
	public void lazyLoad() {
		if(lazyLoader!=null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado=status; 
	}

	public boolean modificado() {
		return this.modificado;
	}


	
	//--------------------------------------------
	// PROPERTIES LAZY
	//--------------------------------------------

	
	public void setIdSugestaoHistorico(long val) {
		// Load before comparing so the check sees the stored value; if val equals the loaded id,
		// the object stays clean.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdSugestaoHistorico(), val)) {
			super.setIdSugestaoHistorico(val);
			modificado=true;
		}
	}
	
	/**
	 * The byte flags from here on share one pattern: load, compare with TypeComparator, write and
	 * mark dirty only on a difference. Passing the current value again leaves modificado
	 * unchanged.
	 */
	public void setIdnSugerirQtdeCompra(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnSugerirQtdeCompra(), val)) {
			super.setIdnSugerirQtdeCompra(val);
			modificado=true;
		}
	}

	public void setIdnQtdeMedia(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnQtdeMedia(), val)) {
			super.setIdnQtdeMedia(val);
			modificado=true;
		}
	}

	public void setIdnMaiorQtde(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnMaiorQtde(), val)) {
			super.setIdnMaiorQtde(val);
			modificado=true;
		}
	}

	/**
	 * BigDecimal values go through TypeComparator rather than ==. Whether a different scale counts
	 * as a change, such as 1.0 against 1.00, depends on TypeComparator.
	 */
	public void setQuantidadeProdutos(java.math.BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getQuantidadeProdutos(), val)) {
			super.setQuantidadeProdutos(val);
			modificado=true;
		}
	}

	public void setIdnMaisVendidos(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnMaisVendidos(), val)) {
			super.setIdnMaisVendidos(val);
			modificado=true;
		}
	}

	public void setIdnMaisVezesPedidos(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnMaisVezesPedidos(), val)) {
			super.setIdnMaisVezesPedidos(val);
			modificado=true;
		}
	}

	public void setIdnDataPedido(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnDataPedido(), val)) {
			super.setIdnDataPedido(val);
			modificado=true;
		}
	}

	public void setIdnDataFaturamento(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnDataFaturamento(), val)) {
			super.setIdnDataFaturamento(val);
			modificado=true;
		}
	}

	public void setIdnAtualizarHistorico(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtualizarHistorico(), val)) {
			super.setIdnAtualizarHistorico(val);
			modificado=true;
		}
	}

	public void setIdnAdicionaAutomatico(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAdicionaAutomatico(), val)) {
			super.setIdnAdicionaAutomatico(val);
			modificado=true;
		}
	}

	public void setDiasUltimosPedidos(java.math.BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDiasUltimosPedidos(), val)) {
			super.setDiasUltimosPedidos(val);
			modificado=true;
		}
	}

	public void setQuantidadeUltimosPedidos(java.math.BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getQuantidadeUltimosPedidos(), val)) {
			super.setQuantidadeUltimosPedidos(val);
			modificado=true;
		}
	}

	/**
	 * Date and String values are likewise compared through TypeComparator, so setting an equal
	 * value does not set the flag.
	 */
	public void setDataAtualizacao(java.util.Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataAtualizacao(), val)) {
			super.setDataAtualizacao(val);
			modificado=true;
		}
	}

	public void setHoraAtualizacao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getHoraAtualizacao(), val)) {
			super.setHoraAtualizacao(val);
			modificado=true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado=true;
		}
	}

	/**
	 * Included in change tracking like the domain fields, so a new wsVersao alone makes the object
	 * dirty.
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado=true;
		}
	}
	

	//--------------------------------------------
	// PROPERTIES
	//--------------------------------------------

	
	public byte getIdnSugerirQtdeCompra() {
		// Each getter below triggers the load first, so the first read of any of these fields
		// fills the whole object.
		lazyLoad();
		return super.getIdnSugerirQtdeCompra();
	}
	
	public byte getIdnQtdeMedia() {
		lazyLoad();
		return super.getIdnQtdeMedia();
	}
	
	public byte getIdnMaiorQtde() {
		lazyLoad();
		return super.getIdnMaiorQtde();
	}
	
	/**
	 * Returns the superclass reference as it is; callers that change the BigDecimal in place
	 * cannot, since BigDecimal is immutable, but they must use the setter to register a change.
	 */
	public java.math.BigDecimal getQuantidadeProdutos() {
		lazyLoad();
		return super.getQuantidadeProdutos();
	}
	
	public byte getIdnMaisVendidos() {
		lazyLoad();
		return super.getIdnMaisVendidos();
	}
	
	public byte getIdnMaisVezesPedidos() {
		lazyLoad();
		return super.getIdnMaisVezesPedidos();
	}
	
	public byte getIdnDataPedido() {
		lazyLoad();
		return super.getIdnDataPedido();
	}
	
	public byte getIdnDataFaturamento() {
		lazyLoad();
		return super.getIdnDataFaturamento();
	}
	
	public byte getIdnAtualizarHistorico() {
		lazyLoad();
		return super.getIdnAtualizarHistorico();
	}
	
	public byte getIdnAdicionaAutomatico() {
		lazyLoad();
		return super.getIdnAdicionaAutomatico();
	}
	
	public java.math.BigDecimal getDiasUltimosPedidos() {
		lazyLoad();
		return super.getDiasUltimosPedidos();
	}
	
	public java.math.BigDecimal getQuantidadeUltimosPedidos() {
		lazyLoad();
		return super.getQuantidadeUltimosPedidos();
	}
	
	/**
	 * The Date returned is the one held by the superclass, so changing it in place bypasses the
	 * comparison and leaves modificado as it was.
	 */
	public java.util.Date getDataAtualizacao() {
		lazyLoad();
		return super.getDataAtualizacao();
	}
	
	public String getHoraAtualizacao() {
		lazyLoad();
		return super.getHoraAtualizacao();
	}
	
	/**
	 * Loads first, then returns the child list held by the superclass; adding to or removing from
	 * it does not touch modificado.
	 */
	public java.util.List getSugestaoHistUsuarioList() {
		lazyLoad();
		return super.getSugestaoHistUsuarioList();
	}
}
