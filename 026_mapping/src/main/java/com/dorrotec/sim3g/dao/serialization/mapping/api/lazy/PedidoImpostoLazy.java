/*
 * Fills a PedidoImposto on demand and tracks whether it was edited. The first call to lazyLoad
 * passes the object once to an injected ILazyLoader, and most accessors call lazyLoad before they
 * touch state. The Pedido, PedidoProduto, Imposto and ImpostoReducao relations can be held as bare
 * ids, set through the long overloads, until their getters ask the ILazyFieldLoader to resolve the
 * entity. Each overridden setter writes to the superclass only when TypeComparator.iguais reports
 * a difference, and then raises modificado so a caller can tell whether the object needs saving.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoImpostoLazy extends PedidoImposto implements ILazy {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids of related rows that let a relation exist without its entity. The long setters fill
	 * them, and an entity setter zeroes them when it is given null. The getId methods fall back to
	 * them, and the relation getters use them as the lookup key.
	 */
	private long idImposto;
	private long idImpostoReducao;
	private long idPedido;
	private long idPedidoProduto;

	/**
	 * A one-shot loader: lazyLoad calls it once and then nulls it, so later calls do nothing.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves relation entities from ids. It must be set before any relation getter runs, or that
	 * getter throws NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag that the overridden setters raise only on an actual change; this class clears it
	 * only through setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so if load throws, the next access tries
	 * again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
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
	 * Loads first and then compares the current id with the new one; an equal value leaves
	 * modificado untouched.
	 */
	@Override
	public void setIdPedidoImposto(long idPedidoImposto) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoImposto(), idPedidoImposto)) {
			super.setIdPedidoImposto(idPedidoImposto);
			this.modificado = true;
		}
	}

	/**
	 * Unlike most accessors, this and the other setValor setters do not call lazyLoad, so they
	 * compare against and write the value as it stands at that moment.
	 */
	@Override
	public void setValorPartida(BigDecimal valorPartida) {
		if (!TypeComparator.iguais(super.getValorPartida(), valorPartida)) {
			super.setValorPartida(valorPartida);
			this.modificado = true;
		}
	}

	@Override
	public void setValorBaseCalculo(BigDecimal valorBaseCalculo) {
		if (!TypeComparator.iguais(super.getValorBaseCalculo(), valorBaseCalculo)) {
			super.setValorBaseCalculo(valorBaseCalculo);
			this.modificado = true;
		}
	}

	@Override
	public void setValorBaseCalculoReducao(BigDecimal valorBaseCalculoReducao) {
		if (!TypeComparator.iguais(super.getValorBaseCalculoReducao(), valorBaseCalculoReducao)) {
			super.setValorBaseCalculoReducao(valorBaseCalculoReducao);
			this.modificado = true;
		}
	}

	@Override
	public void setValorImposto(BigDecimal valorImposto) {
		if (!TypeComparator.iguais(super.getValorImposto(), valorImposto)) {
			super.setValorImposto(valorImposto);
			this.modificado = true;
		}
	}

	@Override
	public void setValorImpostoOrigem(BigDecimal valorImpostoOrigem) {
		if (!TypeComparator.iguais(super.getValorImpostoOrigem(), valorImpostoOrigem)) {
			super.setValorImpostoOrigem(valorImpostoOrigem);
			this.modificado = true;
		}
	}

	@Override
	public void setValorImpostoFrete(BigDecimal valorImpostoFrete) {
		if (!TypeComparator.iguais(super.getValorImpostoFrete(), valorImpostoFrete)) {
			super.setValorImpostoFrete(valorImpostoFrete);
			this.modificado = true;
		}
	}

	@Override
	public void setValorSubstituicao(BigDecimal valorSubstituicao) {
		if (!TypeComparator.iguais(super.getValorSubstituicao(), valorSubstituicao)) {
			super.setValorSubstituicao(valorSubstituicao);
			this.modificado = true;
		}
	}

	@Override
	public void setValorReducao(BigDecimal valorReducao) {
		if (!TypeComparator.iguais(super.getValorReducao(), valorReducao)) {
			super.setValorReducao(valorReducao);
			this.modificado = true;
		}
	}

	/**
	 * Records only the id, with no load, no comparison and no change to modificado.
	 */
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	/**
	 * The comparison also receives the stored idPedido alongside both entities. When the change is
	 * accepted and the new entity is null, the id is zeroed too, so getIdPedido then returns 0
	 * rather than an old id.
	 */
	@Override
	public void setPedido(Pedido pedido) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPedido(), pedido, this.idPedido)) {
			super.setPedido(pedido);
			if (pedido == null) {
				this.idPedido = 0L;
			}

			this.modificado = true;
		}
	}

	public void setPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}

	@Override
	public void setPedidoProduto(PedidoProduto pedidoProduto) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPedidoProduto(), pedidoProduto, this.idPedidoProduto)) {
			super.setPedidoProduto(pedidoProduto);
			if (pedidoProduto == null) {
				this.idPedidoProduto = 0L;
			}

			this.modificado = true;
		}
	}

	public void setImposto(long idImposto) {
		this.idImposto = idImposto;
	}

	@Override
	public void setImposto(Imposto imposto) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getImposto(), imposto, this.idImposto)) {
			super.setImposto(imposto);
			if (imposto == null) {
				this.idImposto = 0L;
			}

			this.modificado = true;
		}
	}

	public void setImpostoReducao(long idImpostoReducao) {
		this.idImpostoReducao = idImpostoReducao;
	}

	@Override
	public void setImpostoReducao(Imposto impostoReducao) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getImpostoReducao(), impostoReducao, this.idImpostoReducao)) {
			super.setImpostoReducao(impostoReducao);
			if (impostoReducao == null) {
				this.idImpostoReducao = 0L;
			}

			this.modificado = true;
		}
	}

	@Override
	public void setDataAtualizacao(Date dataAtualizacao) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataAtualizacao(), dataAtualizacao)) {
			super.setDataAtualizacao(dataAtualizacao);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String codigoERP) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP)) {
			super.setCodigoERP(codigoERP);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long wsVersao) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
			super.setWsVersao(wsVersao);
			this.modificado = true;
		}
	}

	/**
	 * Prefers the loaded entity's PK and falls back to the stored id. For example, after
	 * setPedido(42L), with no Pedido present once loading is done, this returns 42.
	 */
	public long getIdPedido() {
		this.lazyLoad();

		Pedido entity = super.getPedido();

		return entity == null ? this.idPedido : entity.getPK();
	}

	/**
	 * Uses the same PK-or-stored-id fallback as getIdPedido, here for PedidoProduto.
	 */
	public long getIdPedidoProduto() {
		this.lazyLoad();

		PedidoProduto entity = super.getPedidoProduto();

		return entity == null ? this.idPedidoProduto : entity.getPK();
	}

	public long getIdImposto() {
		this.lazyLoad();

		Imposto entity = super.getImposto();

		return entity == null ? this.idImposto : entity.getPK();
	}

	public long getIdImpostoReducao() {
		this.lazyLoad();

		Imposto entity = super.getImpostoReducao();

		return entity == null ? this.idImpostoReducao : entity.getPK();
	}

	@Override
	public Pedido getPedido() {
		this.lazyLoad();

		Pedido field = super.getPedido();

		// Hands the current entity, the stored id and the target class to the field loader, and
		// keeps whatever it returns, which may be null.
		field = (Pedido) this.lfl.loadLazyField(field, this.idPedido, Pedido.class);
		// Stores through super.setPedido rather than this class's override, so resolving a
		// relation never raises modificado.
		super.setPedido(field);

		return field;
	}

	@Override
	public PedidoProduto getPedidoProduto() {
		this.lazyLoad();

		PedidoProduto field = super.getPedidoProduto();

		field = (PedidoProduto) this.lfl.loadLazyField(field, this.idPedidoProduto, PedidoProduto.class);
		super.setPedidoProduto(field);

		return field;
	}

	@Override
	public Imposto getImposto() {
		this.lazyLoad();

		Imposto field = super.getImposto();

		field = (Imposto) this.lfl.loadLazyField(field, this.idImposto, Imposto.class);
		super.setImposto(field);

		return field;
	}

	/**
	 * Uses idImpostoReducao as the key, not idImposto, even though both relations resolve to
	 * Imposto.
	 */
	@Override
	public Imposto getImpostoReducao() {
		this.lazyLoad();

		Imposto field = super.getImpostoReducao();

		field = (Imposto) this.lfl.loadLazyField(field, this.idImpostoReducao, Imposto.class);
		super.setImpostoReducao(field);

		return field;
	}

	/**
	 * A plain pass-through with no lazyLoad, like the other getValor getters.
	 */
	@Override
	public BigDecimal getValorPartida() {
		return super.getValorPartida();
	}

	@Override
	public BigDecimal getValorBaseCalculo() {
		return super.getValorBaseCalculo();
	}

	@Override
	public BigDecimal getValorBaseCalculoReducao() {
		return super.getValorBaseCalculoReducao();
	}

	@Override
	public BigDecimal getValorImposto() {
		return super.getValorImposto();
	}

	@Override
	public BigDecimal getValorImpostoOrigem() {
		return super.getValorImpostoOrigem();
	}

	@Override
	public BigDecimal getValorImpostoFrete() {
		return super.getValorImpostoFrete();
	}

	@Override
	public BigDecimal getValorSubstituicao() {
		return super.getValorSubstituicao();
	}

	@Override
	public BigDecimal getValorReducao() {
		return super.getValorReducao();
	}

	@Override
	public Date getDataAtualizacao() {
		// Unlike the getValor getters, this one loads before returning.
		this.lazyLoad();
		return super.getDataAtualizacao();
	}

}
