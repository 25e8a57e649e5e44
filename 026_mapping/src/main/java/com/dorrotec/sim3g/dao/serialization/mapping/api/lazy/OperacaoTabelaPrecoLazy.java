/*
 * Lets an OperacaoTabelaPreco have its fields loaded on first use, and tracks later changes.
 * Overridden getters and setters all call lazyLoad first, and lazyLoad runs the ILazyLoader a
 * single time. Setters forward to the superclass and raise modificado only on a difference
 * reported by TypeComparator.iguais. The TabelaPreco and Operacao links may exist only as ids.
 * Their getters call the ILazyFieldLoader with the held reference and id, and cache the resolved
 * entity in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoTabelaPrecoLazy extends OperacaoTabelaPreco implements ILazy {

	private static final long serialVersionUID = 1L;
	private long idOperacao;
	/**
	 * Id of the linked TabelaPreco while no entity is held. A null assignment through
	 * setTabelaPreco(TabelaPreco) resets it to 0.
	 */
	private long idTabelaPreco;
	private ILazyLoader lazyLoader ;
	private ILazyFieldLoader lfl ;
	private boolean modificado = false;
	
	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}
	
	/**
	 * The loader field doubles as the "not yet loaded" marker. Nulling it after load returns keeps
	 * the load from running twice.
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
	public void setIdOperacaoTabelaPreco(long val) {
		// Each setter loads first and then compares, so an unchanged value does not mark the
		// object modified.
		lazyLoad();
		if( !TypeComparator.iguais( super.getIdOperacaoTabelaPreco(), val ) ) {
			super.setIdOperacaoTabelaPreco(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDataInicioVigencia(java.util.Date val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataInicioVigencia(), val ) ) {
			super.setDataInicioVigencia(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDataFimVigencia(java.util.Date val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataFimVigencia(), val ) ) {
			super.setDataFimVigencia(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setPercentualBaseCalculo(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getPercentualBaseCalculo(), val ) ) {
			super.setPercentualBaseCalculo(val);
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
	public void setValor(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getValor(), val ) ) {
			super.setValor(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigo(String val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getCodigo(), val ) ) {
			super.setCodigo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDescricao(), val ) ) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setQuantidadeMinima(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getQuantidadeMinima(), val ) ) {
			super.setQuantidadeMinima(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setQuantidadeMaxima(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getQuantidadeMaxima(), val ) ) {
			super.setQuantidadeMaxima(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setTabelaPreco(TabelaPreco val) {
		lazyLoad();
		// On a change to null the stored id is cleared. On a change to a non-null entity the old
		// id is kept, but getIdTabelaPreco then reports the entity's PK.
		if( !TypeComparator.iguais( super.getTabelaPreco(), val, this.idTabelaPreco ) ) {
			super.setTabelaPreco(val);
			if( val == null ) {
				this.idTabelaPreco = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Stores only the key: it does not load, does not compare and does not raise the dirty flag.
	 */
	public void setTabelaPreco( long idTabelaPreco ) {
		this.idTabelaPreco = idTabelaPreco;
	}
	
	@Override
	public void setOperacao(Operacao val) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getOperacao(), val, this.idOperacao ) ) {
			super.setOperacao(val);
			if( val == null ) {
				this.idOperacao = 0;
			}
			this.modificado = true;
		}
	}

	public void setOperacao( long idOperacao ) {
		this.idOperacao = idOperacao;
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
	
	/**
	 * Returns the held entity's PK when there is one, otherwise the stored id. It never calls lfl.
	 */
	public long getIdTabelaPreco() {
		lazyLoad();
		TabelaPreco entity = super.getTabelaPreco(); 
		return entity == null ? this.idTabelaPreco : entity.getPK();
	}
	
	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao(); 
		return entity == null ? this.idOperacao : entity.getPK();
	}
	
	/**
	 * Requires setLazyFieldLoader first, because a null lfl throws NullPointerException. The
	 * resolved entity is saved via super.setTabelaPreco, bypassing the override so that caching is
	 * not counted as a change.
	 */
	@Override
	public TabelaPreco getTabelaPreco() {
		lazyLoad();
		TabelaPreco field = super.getTabelaPreco();
		TabelaPreco field1 = (TabelaPreco) lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(field1);
		return field1;
	}
	
	@Override
	public Operacao getOperacao() {
		lazyLoad();
		Operacao field = super.getOperacao();
		Operacao field1 = (Operacao) lfl.loadLazyField(field, this.idOperacao, Operacao.class);
		super.setOperacao(field1);
		return field1;
	}
	
	/**
	 * Simple getters from here to the end only force the load before returning the superclass
	 * value.
	 */
	@Override
	public Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}
	
	@Override
	public Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}
	
	@Override
	public BigDecimal getPercentualBaseCalculo() {
		lazyLoad();
		return super.getPercentualBaseCalculo();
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
	
	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}
	
	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}
	
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	@Override
	public BigDecimal getQuantidadeMinima() {
		lazyLoad();
		return super.getQuantidadeMinima();
	}
	
	@Override
	public BigDecimal getQuantidadeMaxima() {
		lazyLoad();
		return super.getQuantidadeMaxima();
	}
}
