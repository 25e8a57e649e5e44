/*
 * Subclass of the AtendimentoRuptura entity that postpones loading its data and tracks whether
 * setters changed it. Each accessor triggers lazyLoad, a single call into the injected
 * ILazyLoader. The relations to Atendimento, TipoProdutoRuptura and Produto can be seeded with ids
 * through the long overloads. Their getters then ask the ILazyFieldLoader to resolve these ids and
 * cache the results, so setLazyFieldLoader must be called before any relation getter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;

/**
 * Implementação LAZY da entidade AtendimentoRuptura.
 * 
 */
public class AtendimentoRupturaLazy extends AtendimentoRuptura implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idAtendimento;
	
	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idTipoProdutoRuptura;
	
	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idProduto;
	
	/**
	 * Pending loader for the entity's own state, nulled once it has run.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. Only a setter that sees a different value sets it, and setModificado clears or
	 * forces it.
	 */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		// Because the loader is cleared after load, an exception leaves it in place for a retry.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	@Override
	public void setModificado(final boolean status) {
		this.modificado = status;
	}
	
	@Override
	public boolean modificado() {
		return this.modificado;
	}
	
	@Override
	public void setIdAtendimentoRuptura(final long val) {
		// The value is compared after loading, so writing back the loaded id does not count as a
		// change.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdAtendimentoRuptura(), val)) {
			super.setIdAtendimentoRuptura(val);
			modificado = true;
		}
	}
	
	/**
	 * Sets just the key, with no load, comparison or dirty flag. It serves as the source for a
	 * later getAtendimento fetch.
	 */
	public void setAtendimento(final long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	
	@Override
	public void setAtendimento(final Atendimento val) {
		lazyLoad();
		// The stored id is passed to the comparison so that a relation held only as a key is also
		// taken into account.
		if(!TypeComparator.iguais(super.getAtendimento(), val, this.idAtendimento)) {
			super.setAtendimento(val);
			// A null relation also resets the key, so getIdAtendimento yields 0 rather than a
			// stale id.
			if(val == null)
				this.idAtendimento = 0;
			modificado = true;
		}
	}
	
	public void setTipoProdutoRuptura(final long idTipoProdutoRuptura) {
		this.idTipoProdutoRuptura = idTipoProdutoRuptura;
	}
	
	@Override
	public void setTipoProdutoRuptura(final TipoProdutoRuptura val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoProdutoRuptura(), val, this.idTipoProdutoRuptura)) {
			super.setTipoProdutoRuptura(val);
			if(val == null)
				this.idTipoProdutoRuptura = 0;
			modificado = true;
		}
	}
	
	public void setProduto(final long idProduto) {
		this.idProduto = idProduto;
	}
	
	@Override
	public void setProduto(final Produto val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			// Same rule for Produto: removing it zeroes idProduto.
			if(val == null)
				this.idProduto = 0;
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(final String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(final long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public long getIdAtendimento() {
		lazyLoad();
		Atendimento entity = super.getAtendimento();
		// Returns the attached entity's key when present, otherwise the stored id. For example,
		// after setAtendimento(15L) alone, this gives 15 without a fetch.
		return entity == null ? idAtendimento : entity.getPK(); 
	}
	
	public long getIdTipoProdutoRuptura() {
		lazyLoad();
		TipoProdutoRuptura entity = super.getTipoProdutoRuptura();
		return entity == null ? idTipoProdutoRuptura : entity.getPK(); 
	}
	
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK(); 
	}
	
	@Override
	public Atendimento getAtendimento() {
		lazyLoad();
		final Atendimento field = super.getAtendimento();
		// super.getAtendimento reads the field directly, so this override is not reentered.
		final Atendimento field1 = (Atendimento) this.lfl.loadLazyField(field, this.idAtendimento, Atendimento.class);
		// Caching the fetched entity through super bypasses the dirty check, so reading never
		// flags the entity.
		super.setAtendimento(field1);
		return field1;
	}
	
	@Override
	public TipoProdutoRuptura getTipoProdutoRuptura() {
		lazyLoad();
		final TipoProdutoRuptura field = super.getTipoProdutoRuptura();
		final TipoProdutoRuptura field1 = (TipoProdutoRuptura) this.lfl.loadLazyField(field, this.idTipoProdutoRuptura, TipoProdutoRuptura.class);
		super.setTipoProdutoRuptura(field1);
		return field1;
	}
	
	@Override
	public Produto getProduto() {
		lazyLoad();
		final Produto field = super.getProduto();
		// If both the field and idProduto are empty, the outcome depends on the field loader.
		// Whatever it returns, including null, is stored and returned.
		final Produto field1 = (Produto) this.lfl.loadLazyField(field, this.idProduto, Produto.class);
		super.setProduto(field1);
		return field1;
	}

}
