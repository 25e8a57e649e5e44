/*
 * Wraps a BaseConheciAprovacao so its state is loaded on first access and changes are tracked in
 * modificado. Most setters and getters start with lazyLoad, which runs the ILazyLoader once and
 * then clears it. A setter writes through and raises modificado only when TypeComparator.iguais
 * reports a difference. Three references, the BaseConhecimento, the TipoSituacaoAprovacao and the
 * approving Usuario, can each be held as an entity or a bare id. Their getters pass both to the
 * ILazyFieldLoader and store the result back in the superclass. The ILazyFieldLoader must
 * therefore be set before any of them is read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAprovacao;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

import java.util.Date;

public class BaseConheciAprovacaoLazy extends BaseConheciAprovacao implements ILazy {

	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * These three ids hold reference keys set through the long overloads. Each is used when its
	 * matching entity is null.
	 */
	private long idBaseConhecimento;
	private long idTipoSituacaoAprovacao;
	private long idUsuarioAprovador;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The load runs at most once per assigned loader. If load throws, the loader stays set and the
	 * next access retries.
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
	public void setIdBaseConheciAprovacao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdBaseConheciAprovacao(), val)) {
			super.setIdBaseConheciAprovacao(val);
			modificado = true;
		}
	}
	
	public void setBaseConhecimento(long val) {
		this.idBaseConhecimento = val;
	}

	
	@Override
	public void setBaseConhecimento(BaseConhecimento val) {
		lazyLoad();
		// The comparison receives the stored id along with both entities. The write happens only
		// when iguais reports a difference.
		if (!TypeComparator.iguais(super.getBaseConhecimento(), val, this.idBaseConhecimento)) {
			super.setBaseConhecimento(val);
			// Clearing the reference also zeroes its id. After setBaseConhecimento(6L) and then
			// setBaseConhecimento(null), getIdBaseConhecimento returns 0, not 6.
			if (val == null)
				this.idBaseConhecimento = 0l;
			modificado = true;
		}
	}
	
	public void setTipoSituacaoAprovacao(long val) {
		this.idTipoSituacaoAprovacao = val;
	}

	
	@Override
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, this.idTipoSituacaoAprovacao)) {
			super.setTipoSituacaoAprovacao(val);
			if (val == null)
				this.idTipoSituacaoAprovacao = 0l;
			modificado = true;
		}
	}
	
	/**
	 * Sets only the key for the approving user, without loading or raising modificado.
	 */
	public void setUsuarioAprovador(long val) {
		this.idUsuarioAprovador = val;
	}

	
	@Override
	public void setUsuarioAprovador(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioAprovador(), val, this.idUsuarioAprovador)) {
			super.setUsuarioAprovador(val);
			if (val == null)
				this.idUsuarioAprovador = 0l;
			modificado = true;
		}
	}
	
	
	@Override
	public void setChave(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getChave(), val)) {
			super.setChave(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setDataAprovacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAprovacao(), val)) {
			super.setDataAprovacao(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setHoraAprovacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraAprovacao(), val)) {
			super.setHoraAprovacao(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setDataNotificacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataNotificacao(), val)) {
			super.setDataNotificacao(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setHoraNotificacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraNotificacao(), val)) {
			super.setHoraNotificacao(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setObservacao(String val) {
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setSglOrigemAprovacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglOrigemAprovacao(), val)) {
			super.setSglOrigemAprovacao(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setCodigoErp(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
			super.setCodigoErp(val);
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
	 * A set entity wins over the stored id. After setBaseConhecimento(2L) this returns 2. Once a
	 * BaseConhecimento with key 11 is set, it returns 11 while the field still holds 2.
	 */
	public long getIdBaseConhecimento() {
		lazyLoad();
		BaseConhecimento entity = super.getBaseConhecimento();
		return entity == null ? this.idBaseConhecimento : entity.getPK();
	}

	public long getIdTipoSituacaoAprovacao() {
		lazyLoad();
		TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
		return entity == null ? this.idTipoSituacaoAprovacao : entity.getPK();
	}

	public long getIdUsuarioAprovador() {
		lazyLoad();
		Usuario entity = super.getUsuarioAprovador();
		return entity == null ? this.idUsuarioAprovador : entity.getPK();
	}
	
	
	
	@Override
	public BaseConhecimento getBaseConhecimento() {
		lazyLoad();
		BaseConhecimento field = super.getBaseConhecimento();
		field = lfl.loadLazyField(field, this.idBaseConhecimento, BaseConhecimento.class);
		// Storing through super.setBaseConhecimento bypasses this class's setter, so resolving a
		// reference never raises modificado.
		super.setBaseConhecimento(field);
		return field;
	}
	
	
	@Override
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		lazyLoad();
		TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
		field = lfl.loadLazyField(field, this.idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
		super.setTipoSituacaoAprovacao(field);
		return field;
	}
	
	
	@Override
	public Usuario getUsuarioAprovador() {
		lazyLoad();
		Usuario field = super.getUsuarioAprovador();
		field = lfl.loadLazyField(field, this.idUsuarioAprovador, Usuario.class);
		super.setUsuarioAprovador(field);
		return field;
	}
	
	
	@Override
	public String getChave() {
		// Loading before the read returns the loaded value rather than whatever the unloaded
		// object held.
		lazyLoad();
		return super.getChave();
	}
	
	
	@Override
	public Date getDataAprovacao() {
		lazyLoad();
		return super.getDataAprovacao();
	}
	
	
	@Override
	public String getHoraAprovacao() {
		lazyLoad();
		return super.getHoraAprovacao();
	}
	
	
	@Override
	public Date getDataNotificacao() {
		lazyLoad();
		return super.getDataNotificacao();
	}
	
	
	@Override
	public String getHoraNotificacao() {
		lazyLoad();
		return super.getHoraNotificacao();
	}
	
	
	@Override
	public String getObservacao() {
		return super.getObservacao();
	}
	
	
	@Override
	public String getSglOrigemAprovacao() {
		lazyLoad();
		return super.getSglOrigemAprovacao();
	}
}
