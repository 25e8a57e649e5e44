/*
 * A lazy-loading variant of the product payment-condition entity: it defers loading of its own
 * fields and of five related entities. Each relation keeps a raw id beside the inherited
 * reference. The relation getters resolve the reference through the field loader using that id,
 * then store the result back. The overridden setters set the change flag only when the value
 * actually differs. Both loaders are injected through setters; the field loader is used without a
 * null check, so it must be set before any relation getter runs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.Segmento;

public class ProdutoCondicaoPagtoLazy extends ProdutoCondicaoPagto implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idSegmento;
	private long idLocalfilial;
	private long idCondicaoPagamento;
	private long idProduto;
	private long idGrupoProduto;
	/**
	 * Set to true by any overridden setter that changes a value; otherwise changed only through
	 * setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the whole-object loader at most once, because clearing it afterwards makes later calls
	 * do nothing; if no loader was set, this does nothing.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdProdutoCondicaoPagto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProdutoCondicaoPagto(), val)) {
			super.setIdProdutoCondicaoPagto(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the raw id used to resolve the segment later; it neither replaces the reference
	 * nor marks the entity modified.
	 */
	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento val) {
		// The stored id is passed to the comparison along with the current reference, since the
		// reference may still be unloaded while only the id is known.
		if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
			super.setSegmento(val);
			// Clearing the id on null makes getIdSegmento return 0 and stops getSegmento from
			// being handed the old id; a non-null value keeps the old id, but getIdSegmento then
			// reads the entity's PK instead.
			if (val == null) {
				idSegmento = 0;
			}
			modificado = true;
		}
	}

	public void setLocalfilial(long idLocalfilial) {
		this.idLocalfilial = idLocalfilial;
	}

	@Override
	public void setLocalfilial(LocalFilial val) {
		if (!TypeComparator.iguais(super.getLocalfilial(), val, idLocalfilial)) {
			super.setLocalfilial(val);
			if (val == null) {
				idLocalfilial = 0;
			}
			modificado = true;
		}
	}

	public void setCondicaoPagamento(long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	@Override
	public void setCondicaoPagamento(CondicaoPagamento val) {
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			if (val == null) {
				idCondicaoPagamento = 0;
			}
			modificado = true;
		}
	}

	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			if (val == null) {
				idProduto = 0;
			}
			modificado = true;
		}
	}

	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto(GrupoProduto val) {
		if (!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto)) {
			super.setGrupoProduto(val);
			if (val == null) {
				idGrupoProduto = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		// Loading first means the comparison and the write act on loaded state, so the pending
		// load runs before the new value is written.
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Prefers the loaded entity's PK and falls back to the raw id, e.g. no reference and
	 * idSegmento 42 gives 42.
	 */
	public long getIdSegmento() {
		Segmento entity = super.getSegmento();
		return entity == null ? idSegmento : entity.getPK();
	}

	public long getIdLocalfilial() {
		LocalFilial entity = super.getLocalfilial();
		return entity == null ? idLocalfilial : entity.getPK();
	}

	public long getIdCondicaoPagamento() {
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return entity == null ? idCondicaoPagamento : entity.getPK();
	}

	public long getIdProduto() {
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}

	public long getIdGrupoProduto() {
		GrupoProduto entity = super.getGrupoProduto();
		return entity == null ? idGrupoProduto : entity.getPK();
	}

	@Override
	public Segmento getSegmento() {
		Segmento field = super.getSegmento();
		// The loader receives both the current reference and the raw id; the result is written
		// through the superclass setter, bypassing the override, so reading never sets modificado.
		Segmento field1 = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field1);
		return field1;
	}

	@Override
	public LocalFilial getLocalfilial() {
		LocalFilial field = super.getLocalfilial();
		LocalFilial field1 = (LocalFilial) lfl.loadLazyField(field, idLocalfilial, LocalFilial.class);
		super.setLocalfilial(field1);
		return field1;
	}

	@Override
	public CondicaoPagamento getCondicaoPagamento() {
		CondicaoPagamento field = super.getCondicaoPagamento();
		CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamento,
				CondicaoPagamento.class);
		super.setCondicaoPagamento(field1);
		return field1;
	}

	@Override
	public Produto getProduto() {
		Produto field = super.getProduto();
		Produto field1 = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field1);
		return field1;
	}

	@Override
	public GrupoProduto getGrupoProduto() {
		GrupoProduto field = super.getGrupoProduto();
		// Follows the same resolve-and-store pattern as the other relation getters, keyed by
		// idGrupoProduto.
		GrupoProduto field1 = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(field1);
		return field1;
	}

}
