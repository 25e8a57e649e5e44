/*
 * Lazily loaded TipoAprovacaoControle whose three references (PedidoAprovacao, Usuario,
 * TipoSituacaoAprovacao) can be held either as an entity in the parent or as a bare key in this
 * class. Every overridden accessor first calls lazyLoad, which runs the one-shot ILazyLoader, and
 * setters change the parent and raise modificado only on a real difference. The long overloads of
 * the reference setters store just a key. The entity getters then pass the held entity and that
 * key to the ILazyFieldLoader and write its result back into the parent. setLazyFieldLoader must
 * be called before any entity getter, because they dereference lfl directly.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoControle;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class TipoAprovacaoControleLazy extends TipoAprovacaoControle implements ILazy {
	
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	/**
	 * These keys stand in when no entity is held. The long overloads set them, setting a null
	 * entity clears them to 0, and the getId methods read them as a fallback.
	 */
	private long idPedidoAprovacao;
	private long idUsuario;
	private long idTipoSituacaoAprovacao;
	
	public TipoAprovacaoControleLazy() {
		super();
	}
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is dropped only after load returns, so it runs once per assignment, and an
	 * exception leaves it armed for a retry.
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
	public void setIdTipoAprovacaoControle(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoAprovacaoControle(), val)) {
			super.setIdTipoAprovacaoControle(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Records only the key: it neither loads anything nor sets modificado.
	 */
	public void setPedidoAprovacao(long idPedidoAprovacao) {
		this.idPedidoAprovacao = idPedidoAprovacao;
	}
	
	@Override
	public void setPedidoAprovacao(PedidoAprovacao val) {
		this.lazyLoad();
		// The stored key is passed to the comparison alongside the held entity, because the parent
		// field may be null while a key is still set.
		if (!TypeComparator.iguais(super.getPedidoAprovacao(), val, this.idPedidoAprovacao)) {
			super.setPedidoAprovacao(val);
			// A null entity also clears the key, so getIdPedidoAprovacao returns 0 rather than a
			// stale key.
			if(val == null) {
				this.idPedidoAprovacao = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	@Override
	public void setUsuario(Usuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if(val == null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
	}
	
	@Override
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, this.idTipoSituacaoAprovacao)) {
			super.setTipoSituacaoAprovacao(val);
			if(val == null) {
				this.idTipoSituacaoAprovacao = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setSequencia(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSequencia(), val)) {
			super.setSequencia(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Prefers the held entity's PK and falls back to the stored key. Example: after
	 * setPedidoAprovacao(15L) with no entity held, this returns 15 without going through lfl.
	 */
	public long getIdPedidoAprovacao() {
		this.lazyLoad();
		final PedidoAprovacao entity = super.getPedidoAprovacao();
		return (entity == null ? this.idPedidoAprovacao :  entity.getPK());
	}

	public long getIdUsuario() {
		this.lazyLoad();
		final Usuario entity = super.getUsuario();
		return (entity == null ? this.idUsuario :  entity.getPK()); 
	}

	public long getIdTipoSituacaoAprovacao() {
		this.lazyLoad();
		final TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
		return (entity == null ? this.idTipoSituacaoAprovacao :  entity.getPK());
	}
		
	@Override
	public PedidoAprovacao getPedidoAprovacao() {
		this.lazyLoad();
		PedidoAprovacao field = super.getPedidoAprovacao();
		// The loaded entity is cached with the parent setter, which bypasses the override here, so
		// resolving a reference never marks the object modified.
		field = (PedidoAprovacao) this.lfl.loadLazyField(field, this.idPedidoAprovacao, PedidoAprovacao.class);
		super.setPedidoAprovacao(field);
		return field;
	}

	@Override
	public Usuario getUsuario() {
		this.lazyLoad();
		Usuario field = super.getUsuario();
		// Same resolution as for PedidoAprovacao: the held Usuario and idUsuario go to lfl, and
		// the result replaces the parent field.
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		this.lazyLoad();
		TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
		// Same resolution as for the other references, keyed by idTipoSituacaoAprovacao; the
		// result is stored without touching modificado.
		field = (TipoSituacaoAprovacao) this.lfl.loadLazyField(field, this.idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
		super.setTipoSituacaoAprovacao(field);
		return field;
	}

	@Override
	public long getSequencia() {
		this.lazyLoad();
		return super.getSequencia();
	}

}
