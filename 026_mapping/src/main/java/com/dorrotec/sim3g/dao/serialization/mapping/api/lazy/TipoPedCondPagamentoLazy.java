/*
 * Lazy-loading, change-tracking form of the TipoPedCondPagamento link entity. Its scalar fields
 * are filled once by the ILazyLoader through lazyLoad. Its two references, TipoPedido and
 * CondicaoPagamento, can be known only by id, in the long fields, until a getter asks the
 * ILazyFieldLoader to resolve them. The object-typed setters compare the stored entity, the new
 * entity and the stored id through TypeComparator.iguais, and set modificado on a difference. The
 * id getters return the loaded entity's key when there is one, and otherwise the stored id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoPedCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class TipoPedCondPagamentoLazy extends TipoPedCondPagamento implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * These ids stand for the referenced entities while the entity fields are still null. They are
	 * filled by the long overloads of setTipoPedido and setCondicaoPagamento.
	 */
	private long idCondicaoPagamento;
	private long idTipoPedido;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = Boolean.valueOf(false);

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
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoPedCondPagamento(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoPedCondPagamento(), val)) {
			super.setIdTipoPedCondPagamento(val);
			modificado = true;
		}
	}

	/**
	 * This overload only records the id. It neither runs lazyLoad nor sets modificado, so it suits
	 * filling in the key of a reference before that reference is resolved.
	 */
	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(TipoPedido val) {
		lazyLoad();
		// The stored id goes into the comparison along with both entities, so it takes part in
		// deciding whether the reference changed.
		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val);
			// Clearing the reference also zeroes the id. Without this, getIdTipoPedido would go on
			// returning the old id after the entity was set to null.
			if (val == null)
				idTipoPedido = 0;
			modificado = true;
		}
	}

	public void setCondicaoPagamento(long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	@Override
	public void setCondicaoPagamento(CondicaoPagamento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			if (val == null)
				idCondicaoPagamento = 0;
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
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
	 * This calls super.getTipoPedido rather than the overridden getter, so it reads the key
	 * without resolving the reference. For example, with idTipoPedido 7 and no entity it returns
	 * 7; once an entity with PK 9 is set, it returns 9.
	 */
	public long getIdTipoPedido() {
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return (entity == null ? idTipoPedido : entity.getPK());
	}

	public long getIdCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return (entity == null ? idCondicaoPagamento : entity.getPK());
	}

	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		// lfl is dereferenced here without a null check, so setLazyFieldLoader must have been
		// called before this getter is used. The loader receives the current entity, the stored id
		// and the target class, and its result replaces the field.
		field = (TipoPedido) lfl.loadLazyField(field, idTipoPedido, com.dorrotec.sim3g.entity.api.model.TipoPedido.class);
		// The result is stored through super.setTipoPedido so that resolving the reference neither
		// runs the comparison nor raises modificado.
		super.setTipoPedido(field);
		return field;
	}

	@Override
	public CondicaoPagamento getCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		// This resolves the payment condition from idCondicaoPagamento in the same way, and
		// likewise needs lfl to be set.
		field = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamento, com.dorrotec.sim3g.entity.api.model.CondicaoPagamento.class);
		super.setCondicaoPagamento(field);
		return field;
	}

}
