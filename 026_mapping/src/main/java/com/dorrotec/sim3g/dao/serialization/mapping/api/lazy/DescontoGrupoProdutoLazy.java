/*
 * Wraps a DescontoGrupoProduto so that its stored data is fetched through an ILazyLoader only when
 * it is first touched. The Desconto and GrupoProduto relations are held as long keys until a
 * getter resolves them through an ILazyFieldLoader. Setters raise the modificado flag only when
 * the new value differs from the current one. The field loader must be set before getGrupoProduto
 * or getDesconto runs, because both call it without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

import java.math.BigDecimal;

public class DescontoGrupoProdutoLazy extends DescontoGrupoProduto implements ILazy {

	private static final long serialVersionUID = 1L;

	private long idDesconto;
	private long idGrupoProduto;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	/**
	 * Only setters that change a value raise this flag. The long key overloads never touch it, and
	 * only setModificado clears it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	// Loads the entity's data on first access only; the loader is discarded afterwards
	public void lazyLoad() {
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdDescontoGrupoProduto(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdDescontoGrupoProduto(), val)) {
			super.setIdDescontoGrupoProduto(val);
			modificado = true;
		}
	}
	
	// Keeps only the key; the related entity is loaded on demand
	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	public void setGrupoProduto(GrupoProduto val) {
		lazyLoad();
		// The comparison also receives idGrupoProduto, the key kept while no entity is attached.
		// Clearing with null zeroes that key, so getIdGrupoProduto then returns 0. A non-null
		// entity leaves the key alone, because getIdGrupoProduto reads the entity's PK first.
		if(!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto)) {
			super.setGrupoProduto(val);
			if(val == null) {
				idGrupoProduto = 0;
			}
			modificado = true;
		}
	}

	public void setDesconto(long idDesconto) {
		this.idDesconto = idDesconto;
	}

	public void setDesconto(Desconto val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDesconto(), val, idDesconto)) {
			super.setDesconto(val);
			if(val == null) {
				idDesconto = 0;
			}
			modificado = true;
		}
	}
	
	public void setFaixaQuantidadeMinima(BigDecimal val) {
		if(!TypeComparator.iguais(super.getFaixaQuantidadeMinima(), val)) {
			super.setFaixaQuantidadeMinima(val);
			modificado = true;
		}
	}
	
	public void setFaixaQuantidadeMaxima(BigDecimal val) {
		if(!TypeComparator.iguais(super.getFaixaQuantidadeMaxima(), val)) {
			super.setFaixaQuantidadeMaxima(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public long getIdGrupoProduto() {
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		// Example: after setGrupoProduto(42L) with no entity attached, this returns 42. Once an
		// entity with PK 7 is attached, it returns 7, whatever the key field holds.
		return entity == null ? idGrupoProduto : entity.getPK();
	}

	public long getIdDesconto() {
		lazyLoad();
		Desconto entity = super.getDesconto();
		return entity == null ? idDesconto : entity.getPK();
	}
	
	public GrupoProduto getGrupoProduto() {
		lazyLoad();
		GrupoProduto field = super.getGrupoProduto();
		// Writes the resolved entity back through the superclass setter, which bypasses the change
		// check, so a read never raises modificado.
		field = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(field);
		return field;
	}

	public Desconto getDesconto() {
		lazyLoad();
		Desconto field = super.getDesconto();
		field = (Desconto) lfl.loadLazyField(field, idDesconto, Desconto.class);
		super.setDesconto(field);
		return field;
	}
	
	public BigDecimal getFaixaQuantidadeMinima() {
		return super.getFaixaQuantidadeMinima();
	}
	
	public BigDecimal getFaixaQuantidadeMaxima() {
		return super.getFaixaQuantidadeMaxima();
	}
	
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}
}
