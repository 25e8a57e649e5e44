/*
 * Lets an OperacaoTabPreProduto have its state filled in on first access, and tracks changes.
 * Every overridden accessor starts with lazyLoad, which gives the object to the ILazyLoader once
 * and then drops the loader. Each setter writes through to the superclass and sets modificado only
 * when TypeComparator.iguais finds the value changed. Three links, TabelaPrecoProduto, Operacao
 * and Segmento, may be known only by id. Their getters resolve the entity through the
 * ILazyFieldLoader from the held reference and the stored id, then keep it in the superclass. A
 * caller therefore wires both loaders before reading, and can use setModificado to reset the dirty
 * flag after saving.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoTabPreProdutoLazy extends OperacaoTabPreProduto implements ILazy {

	private static final long serialVersionUID = 1L;
	private long idOperacao;
	private long idSegmento;
	/**
	 * Id of the linked TabelaPrecoProduto when no entity is held. It is filled by the long
	 * overload and reset to 0 when a null entity is assigned.
	 */
	private long idTabelaPrecoProduto;
	private ILazyLoader lazyLoader ;
	private ILazyFieldLoader lfl ;
	/**
	 * Raised only by setters whose value actually differs. Setting a field to the value it already
	 * holds leaves it false.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}
	
	/**
	 * One-shot load: the loader is cleared after it returns, so repeated accessor calls pay the
	 * cost only once.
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
	public void setIdOperacaoTabPreProduto(long val) {
		// Loading before the comparison means the new value is checked against the loaded state
		// rather than against a default.
		lazyLoad();
		if( !TypeComparator.iguais( super.getIdOperacaoTabPreProduto(), val ) ) {
			super.setIdOperacaoTabPreProduto(val);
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
	public void setTabelaPrecoProduto(TabelaPrecoProduto val) {
		lazyLoad();
		// The current id joins the comparison. Assigning null also zeroes the id, so
		// getIdTabelaPrecoProduto reports 0 afterwards.
		if( !TypeComparator.iguais( super.getTabelaPrecoProduto(), val, this.idTabelaPrecoProduto ) ) {
			super.setTabelaPrecoProduto(val);
			if( val == null ) {
				this.idTabelaPrecoProduto = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Stores only the key, with no load and no dirty flag. This is how a link can be set by id and
	 * left for getTabelaPrecoProduto to resolve later.
	 */
	public void setTabelaPrecoProduto( long idTabelaPrecoProduto ) {
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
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
	
	public long getIdTabelaPrecoProduto() {
		lazyLoad();
		TabelaPrecoProduto entity = super.getTabelaPrecoProduto(); 
		// Reads the superclass field directly, so the field loader is not called. Example: after
		// setTabelaPrecoProduto(15L) with no entity held, the result is 15.
		return entity == null ? this.idTabelaPrecoProduto : entity.getPK();
	}
	
	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao(); 
		return entity == null ? this.idOperacao : entity.getPK();
	}
	
	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento(); 
		return entity == null ? this.idSegmento : entity.getPK();
	}
	
	/**
	 * Passes the held entity and the stored id to lfl, and requires lfl to be set or the call
	 * throws NullPointerException. The answer is written back with super.setTabelaPrecoProduto,
	 * which does not compare and does not flag a change.
	 */
	@Override
	public TabelaPrecoProduto getTabelaPrecoProduto() {
		lazyLoad();
		TabelaPrecoProduto field = super.getTabelaPrecoProduto();
		TabelaPrecoProduto field1 = (TabelaPrecoProduto) lfl.loadLazyField(field, this.idTabelaPrecoProduto, TabelaPrecoProduto.class);
		super.setTabelaPrecoProduto(field1);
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
	
	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		Segmento field1 = (Segmento) lfl.loadLazyField(field, this.idSegmento, Segmento.class);
		super.setSegmento(field1);
		return field1;
	}
	
	/**
	 * The plain getters, down to getQuantidadeMaxima, only trigger the load and then return the
	 * superclass value.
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
