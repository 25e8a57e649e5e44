/*
 * Fills a PedidoLog on demand and tracks edits. Every overridden setter and getter first calls
 * lazyLoad, which passes the object once to an injected ILazyLoader. The Pedido, ObservacaoPedido,
 * Usuario and TipoSituacaoPedido relations may be held only as ids, set through the long
 * overloads. The ILazyFieldLoader turns those ids into entities when the relation getters run. A
 * setter changes the superclass field, and raises modificado, only when TypeComparator.iguais
 * finds the new value different.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoLog;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class PedidoLogLazy extends PedidoLog implements ILazy {
	private static final long serialVersionUID = 1L;

	/**
	 * Relation ids used when no entity is held. The getId methods fall back to them, and the
	 * relation getters pass them as the lookup key.
	 */
	private long idPedido;
	private long idObservacaoPedido;
	private long idUsuario;
	private long idTipoSituacaoPedido;

	/**
	 * A one-shot loader that lazyLoad nulls after its first successful use.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be injected before any relation getter is called; otherwise that getter throws
	 * NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Raised only by an accepted change in an overridden setter; the long id setters never touch
	 * it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is nulled only after load returns, so a failed load is retried on the next
	 * access.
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



	@Override
	public void setIdPedidoLog(long idPedidoLog) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoLog(), idPedidoLog)) {
			super.setIdPedidoLog(idPedidoLog);
			this.modificado = true;
		}
	}

	/**
	 * Stores the id alone, with no load, no comparison and no dirty marking.
	 */
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	/**
	 * Besides both entities, the comparison is given the stored idPedido. When a null entity is
	 * accepted, the id is zeroed so no old id survives.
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

	public void setObservacaoPedido(long idObservacaoPedido) {
		this.idObservacaoPedido = idObservacaoPedido;
	}

	@Override
	public void setObservacaoPedido(ObservacaoPedido observacaoPedido) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoPedido(), observacaoPedido, this.idObservacaoPedido)) {
			super.setObservacaoPedido(observacaoPedido);
			if (observacaoPedido == null) {
				this.idObservacaoPedido = 0L;
			}

			this.modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario usuario) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), usuario, this.idUsuario)) {
			super.setUsuario(usuario);
			if (usuario == null) {
				this.idUsuario = 0L;
			}

			this.modificado = true;
		}
	}

	@Override
	public void setData(Date data) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getData(), data)) {
			super.setData(data);
			this.modificado = true;
		}
	}

	@Override
	public void setHora(String hora) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getHora(), hora)) {
			super.setHora(hora);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoErp(), idnExportadoErp)) {
			super.setIdnExportadoErp(idnExportadoErp);
			this.modificado = true;
		}
	}

	/**
	 * TypeComparator.iguais decides array equality. This class stores the array as passed, without
	 * copying it.
	 */
	@Override
	public void setLog(byte[] log) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getLog(), log)) {
			super.setLog(log);
			this.modificado = true;
		}
	}

	public void setTipoSituacaoPedido(long idTipoSituacaoPedido) {
		this.idTipoSituacaoPedido = idTipoSituacaoPedido;
	}

	@Override
	public void setTipoSituacaoPedido(TipoSituacaoPedido tipoSituacaoPedido) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoSituacaoPedido(), tipoSituacaoPedido, this.idTipoSituacaoPedido)) {
			super.setTipoSituacaoPedido(tipoSituacaoPedido);
			if (tipoSituacaoPedido == null) {
				this.idTipoSituacaoPedido = 0L;
			}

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
	 * Returns the entity's PK when one is present after loading, else the stored id; for example,
	 * setPedido(7L) with no Pedido held gives 7.
	 */
	public long getIdPedido() {
		this.lazyLoad();

		Pedido entity = super.getPedido();

		return entity == null ? this.idPedido : entity.getPK();
	}

	public long getIdObservacaoPedido() {
		this.lazyLoad();

		ObservacaoPedido entity = super.getObservacaoPedido();

		return entity == null ? this.idObservacaoPedido : entity.getPK();
	}

	public long getIdUsuario() {
		this.lazyLoad();

		Usuario entity = super.getUsuario();

		return entity == null ? this.idUsuario : entity.getPK();
	}

	public long getIdTipoSituacaoPedido() {
		this.lazyLoad();

		TipoSituacaoPedido entity = super.getTipoSituacaoPedido();

		return entity == null ? this.idTipoSituacaoPedido : entity.getPK();
	}

	@Override
	public Pedido getPedido() {
		this.lazyLoad();

		Pedido field = super.getPedido();

		// The loader gets the current entity, idPedido and the class, and its result replaces the
		// field.
		field = (Pedido) this.lfl.loadLazyField(field, this.idPedido, Pedido.class);
		// Writes through super, so resolving the relation leaves modificado unchanged.
		super.setPedido(field);

		return field;
	}

	@Override
	public ObservacaoPedido getObservacaoPedido() {
		this.lazyLoad();

		ObservacaoPedido field = super.getObservacaoPedido();

		field = (ObservacaoPedido) this.lfl.loadLazyField(field, this.idObservacaoPedido, ObservacaoPedido.class);
		super.setObservacaoPedido(field);

		return field;
	}

	@Override
	public Usuario getUsuario() {
		this.lazyLoad();

		Usuario field = super.getUsuario();

		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);

		return field;
	}

	@Override
	public TipoSituacaoPedido getTipoSituacaoPedido() {
		this.lazyLoad();

		TipoSituacaoPedido field = super.getTipoSituacaoPedido();

		// Uses idTipoSituacaoPedido as the key, following the same resolve-and-store pattern as
		// getPedido.
		field = (TipoSituacaoPedido) this.lfl.loadLazyField(field, this.idTipoSituacaoPedido, TipoSituacaoPedido.class);
		super.setTipoSituacaoPedido(field);

		return field;
	}

	@Override
	public Date getData() {
		this.lazyLoad();
		return super.getData();
	}

	@Override
	public String getHora() {
		this.lazyLoad();
		return super.getHora();
	}

	@Override
	public byte getIdnExportadoErp() {
		this.lazyLoad();
		return super.getIdnExportadoErp();
	}

	/**
	 * Loads first, then returns the superclass array directly; this class makes no copy.
	 */
	@Override
	public byte[] getLog() {
		this.lazyLoad();
		return super.getLog();
	}

}
