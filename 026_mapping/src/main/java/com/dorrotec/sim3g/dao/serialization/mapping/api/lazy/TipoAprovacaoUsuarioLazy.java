/*
 * Lazily loaded TipoAprovacaoUsuario that links a TipoAprovacao and a Usuario with minimum,
 * maximum and valor amounts, and tracks changes. Every overridden accessor first calls lazyLoad,
 * which runs the armed ILazyLoader once. Setters write to the parent and set modificado only on a
 * real difference. Each of the two references may be held as an entity in the parent or as a key
 * recorded here by its long overload. The entity getters pass both to the ILazyFieldLoader and
 * cache the result in the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;

public class TipoAprovacaoUsuarioLazy extends TipoAprovacaoUsuario implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	/**
	 * These keys are used while no entity is held. The long overloads set them, setting a null
	 * entity resets them to 0, and the getId methods fall back to them.
	 */
	private long idTipoAprovacao;
	private long idUsuario;

	public TipoAprovacaoUsuarioLazy() {
		super();
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is dropped only after load returns, so it runs at most once per assignment and is
	 * retried if it throws.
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
	public void setIdTipoAprovacaoUsuario(long val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdTipoAprovacaoUsuario(), val)) {
			super.setIdTipoAprovacaoUsuario(val);
			this.modificado = true;
		}
	}

	@Override
	public void setLimiteMinimo(BigDecimal val) {
		this.lazyLoad();
		// Loading precedes the comparison so the new limit is compared with the loaded one and is
		// not overwritten afterwards.
		if(!TypeComparator.iguais(super.getLimiteMinimo(), val)) {
			super.setLimiteMinimo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setLimiteMaximo(BigDecimal val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getLimiteMaximo(), val)) {
			super.setLimiteMaximo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setValor(BigDecimal val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			this.modificado = true;
		}
	}

	/**
	 * Only the key is recorded: nothing is loaded and modificado is untouched.
	 */
	public void setTipoAprovacao(long idTipoAprovacao) {
		this.idTipoAprovacao = idTipoAprovacao;
	}

	@Override
	public void setTipoAprovacao(TipoAprovacao val) {
		this.lazyLoad();
		// The stored key accompanies the held entity in the comparison, because the parent field
		// may be null while a key is set.
		if (!TypeComparator.iguais(super.getTipoAprovacao(), val, this.idTipoAprovacao)) {
			super.setTipoAprovacao(val);
			// Resetting the key on null makes getIdTipoAprovacao return 0 instead of the previous
			// key.
			if(val == null) {
				this.idTipoAprovacao = 0;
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
	 * Example: after setTipoAprovacao(3L) with no entity held, this returns 3. Once an entity is
	 * held, its PK wins over the key.
	 */
	public long getIdTipoAprovacao() {
		this.lazyLoad();
		final TipoAprovacao entity = super.getTipoAprovacao();
		return (entity == null ? this.idTipoAprovacao : entity.getPK());
	}

	public long getIdUsuario() {
		this.lazyLoad();
		final Usuario entity = super.getUsuario();
		return (entity == null ? this.idUsuario : entity.getPK());
	}

	@Override
	public TipoAprovacao getTipoAprovacao() {
		this.lazyLoad();
		TipoAprovacao field = super.getTipoAprovacao();
		// lfl must already be set. The loaded entity is written back with the parent setter, so
		// resolving the reference does not mark the object modified.
		field = (TipoAprovacao) this.lfl.loadLazyField(field, this.idTipoAprovacao, TipoAprovacao.class);
		super.setTipoAprovacao(field);
		return field;
	}

	@Override
	public Usuario getUsuario() {
		this.lazyLoad();
		Usuario field = super.getUsuario();
		// Resolves the Usuario the same way, from the held entity and idUsuario.
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public BigDecimal getLimiteMinimo() {
		this.lazyLoad();
		return super.getLimiteMinimo();
	}

	@Override
	public BigDecimal getLimiteMaximo() {
		this.lazyLoad();
		return super.getLimiteMaximo();
	}

	@Override
	public BigDecimal getValor() {
		this.lazyLoad();
		return super.getValor();
	}

}
