/*
 * Wraps an IndicadorTabelaFormat, a set of scalar formatting fields plus one
 * IndicadorGraficoTabela link, so that the fields load on first access and edits are recorded.
 * Every overridden getter and setter calls lazyLoad first, which runs the injected ILazyLoader
 * once and then discards it. Setters compare old and new values with TypeComparator.iguais and
 * raise modificado only when they differ. The link lives as a bare id until
 * getIndicadorGraficoTabela asks the ILazyFieldLoader for the object and stores the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;

import java.math.BigDecimal;

public class IndicadorTabelaFormatLazy extends IndicadorTabelaFormat implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of the linked IndicadorGraficoTabela, used in place of the object until one is held and
	 * reset to 0 when a null object is set.
	 */
	private long idIndicadorGraficoTabela;
	/**
	 * Non-null only until the first lazyLoad, which marks whether the deferred load is still
	 * pending.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getIndicadorGraficoTabela is called, since that getter uses it without a
	 * null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Raised by the overridden setters on an actual change and lowered only through setModificado.
	 */
	private boolean modificado = false;

	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
		
	/**
	 * Runs the loader once against this object and drops it, so every later accessor goes straight
	 * to the superclass fields.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loads first, then writes and raises the flag only when the new id differs, so assigning the
	 * current id leaves the object clean.
	 */
	@Override
	public void setIdIndicadorTabelaFormat(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdIndicadorTabelaFormat(), val)) {
			super.setIdIndicadorTabelaFormat(val);
			modificado = true;
		}
	}

	@Override
	public String getSglTipoCondicao() {
		lazyLoad();
		return super.getSglTipoCondicao();
	}
	
	@Override
	public void setSglTipoCondicao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglTipoCondicao(), val)) {
			super.setSglTipoCondicao(val);
			modificado = true;
		}
	}

	@Override
	public String getColuna() {
		lazyLoad();
		return super.getColuna();
	}
	
	@Override
	public void setColuna(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getColuna(), val)) {
			super.setColuna(val);
			modificado = true;
		}
	}

	@Override
	public BigDecimal getValorPrimeiraCondicao() {
		lazyLoad();
		return super.getValorPrimeiraCondicao();
	}
	
	@Override
	public void setValorPrimeiraCondicao(BigDecimal val) {
		lazyLoad();
		// The BigDecimal values are compared by TypeComparator.iguais rather than by reference,
		// and only a difference it reports causes a write.
		if(!TypeComparator.iguais(super.getValorPrimeiraCondicao(), val)) {
			super.setValorPrimeiraCondicao(val);
			modificado = true;
		}
	}

	@Override
	public BigDecimal getValorSegundaCondicao() {
		lazyLoad();
		return super.getValorSegundaCondicao();
	}
	
	@Override
	public void setValorSegundaCondicao(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getValorSegundaCondicao(), val)) {
			super.setValorSegundaCondicao(val);
			modificado = true;
		}
	}

	@Override
	public String getColunaPrimeiraCondicao() {
		lazyLoad();
		return super.getColunaPrimeiraCondicao();
	}
	
	@Override
	public void setColunaPrimeiraCondicao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getColunaPrimeiraCondicao(), val)) {
			super.setColunaPrimeiraCondicao(val);
			modificado = true;
		}
	}

	@Override
	public String getColunaSegundaCondicao() {
		lazyLoad();
		return super.getColunaSegundaCondicao();
	}
	
	@Override
	public void setColunaSegundaCondicao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getColunaSegundaCondicao(), val)) {
			super.setColunaSegundaCondicao(val);
			modificado = true;
		}
	}

	@Override
	public byte getIdnPrimeiraCondicaoManual() {
		lazyLoad();
		return super.getIdnPrimeiraCondicaoManual();
	}
	
	@Override
	public void setIdnPrimeiraCondicaoManual(byte val) {
		lazyLoad();
		// Byte flags follow the same rule as the other fields: an unchanged value neither writes
		// nor raises modificado.
		if(!TypeComparator.iguais(super.getIdnPrimeiraCondicaoManual(), val)) {
			super.setIdnPrimeiraCondicaoManual(val);
			modificado = true;
		}
	}

	@Override
	public byte getIdnSegundaCondicaoManual() {
		lazyLoad();
		return super.getIdnSegundaCondicaoManual();
	}
	
	@Override
	public void setIdnSegundaCondicaoManual(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnSegundaCondicaoManual(), val)) {
			super.setIdnSegundaCondicaoManual(val);
			modificado = true;
		}
	}

	@Override
	public byte getIdnNegrito() {
		lazyLoad();
		return super.getIdnNegrito();
	}
	
	@Override
	public void setIdnNegrito(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnNegrito(), val)) {
			super.setIdnNegrito(val);
			modificado = true;
		}
	}

	@Override
	public byte getIdnItalico() {
		lazyLoad();
		return super.getIdnItalico();
	}
	
	@Override
	public void setIdnItalico(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnItalico(), val)) {
			super.setIdnItalico(val);
			modificado = true;
		}
	}

	@Override
	public byte getIdnSublinhado() {
		lazyLoad();
		return super.getIdnSublinhado();
	}
	
	@Override
	public void setIdnSublinhado(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnSublinhado(), val)) {
			super.setIdnSublinhado(val);
			modificado = true;
		}
	}

	@Override
	public String getCorFonte() {
		lazyLoad();
		return super.getCorFonte();
	}
	
	@Override
	public void setCorFonte(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCorFonte(), val)) {
			super.setCorFonte(val);
			modificado = true;
		}
	}

	@Override
	public String getCorFundo() {
		lazyLoad();
		return super.getCorFundo();
	}
	
	@Override
	public void setCorFundo(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCorFundo(), val)) {
			super.setCorFundo(val);
			modificado = true;
		}
	}

	@Override
	public String getFonte() {
		lazyLoad();
		return super.getFonte();
	}
	
	@Override
	public void setFonte(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getFonte(), val)) {
			super.setFonte(val);
			modificado = true;
		}
	}

	@Override
	public long getTamanho() {
		lazyLoad();
		return super.getTamanho();
	}
	
	@Override
	public void setTamanho(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTamanho(), val)) {
			super.setTamanho(val);
			modificado = true;
		}
	}

	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
	
	@Override
	public void setOrdem(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}

	@Override
	public String getAlinhamento() {
		lazyLoad();
		return super.getAlinhamento();
	}
	
	@Override
	public void setAlinhamento(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAlinhamento(), val)) {
			super.setAlinhamento(val);
			modificado = true;
		}
	}

	/**
	 * Sets the foreign id alone, without loading and without marking the object modified.
	 */
	public void setIndicadorGraficoTabela(long idIndicadorGraficoTabela) {
		this.idIndicadorGraficoTabela = idIndicadorGraficoTabela;
	}
	
	@Override
	public void setIndicadorGraficoTabela(IndicadorGraficoTabela val) {
		lazyLoad();
		// The stored id goes into the comparison along with the held and new objects, so a link
		// known only by id can still be checked against an incoming object.
		if(!TypeComparator.iguais(super.getIndicadorGraficoTabela(), val, this.idIndicadorGraficoTabela)) {
			super.setIndicadorGraficoTabela(val);
			// Clearing the link also zeroes the fallback id, so getIdIndicadorGraficoTabela
			// reports 0 afterwards.
			if(val == null)
				this.idIndicadorGraficoTabela = 0L;
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			// Same change-only write as the other setters; no getter override appears here, so
			// reads of this value come from the superclass.
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}


	/**
	 * Reads the superclass field directly to avoid a field load; e.g. with no object held and id
	 * 12 set by the long setter, this returns 12.
	 */
	public long getIdIndicadorGraficoTabela() {
		lazyLoad(); 
		IndicadorGraficoTabela entity = super.getIndicadorGraficoTabela();
		return entity == null ? this.idIndicadorGraficoTabela : entity.getPK() ;
	}

	@Override
	public IndicadorGraficoTabela getIndicadorGraficoTabela() {
		lazyLoad(); 
		IndicadorGraficoTabela val = super.getIndicadorGraficoTabela();
		// The field loader gets the held object, which may be null, plus the id and class, and the
		// reference it returns replaces the held one.
		val = (IndicadorGraficoTabela) this.lfl.loadLazyField(val, this.idIndicadorGraficoTabela, IndicadorGraficoTabela.class);
		// Stored through super so that filling the link on read never marks the object modified.
		super.setIndicadorGraficoTabela(val);
		return val;
	}
	
}
