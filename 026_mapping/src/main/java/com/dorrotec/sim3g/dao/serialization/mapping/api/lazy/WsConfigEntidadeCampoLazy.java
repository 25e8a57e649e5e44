/*
 * Lazily loaded, change-tracking form of WsConfigEntidadeCampo that also holds three associations,
 * to WsConfigEntidade, WsAmbiente and PerfilAcesso, by key until the entity itself is needed. The
 * object-level lazyLoader fills the inherited fields once, on first access. The lazy field loader
 * resolves each association in its getter from whatever entity is held plus the cached key. Each
 * association has a long-taking setter that only records the key and an entity-taking setter that
 * compares, writes and marks the object modified. The getId methods take the key from the held
 * entity when there is one and from the cached field otherwise.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;

import java.util.List;

public class WsConfigEntidadeCampoLazy extends WsConfigEntidadeCampo implements ILazy {
	private static final long serialVersionUID=1L;
	
	private ILazyLoader lazyLoader;
	/**
	 * Resolves associated entities in the getWsConfigEntidade, getWsAmbiente and getPerfilAcesso
	 * getters; it must be set before any of them runs, because they call it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado=false;

	/**
	 * Cached foreign keys, used while the matching association object is not held; they start at 0
	 * and return to 0 when that association is set to null.
	 */
	private long idPerfilAcesso;
	private long idWsAmbiente;
	private long idWsConfigEntidade;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader=lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl=lfl;
	}
	
	/**
	 * Runs the pending loader once and then drops it, so later accessors skip the load; a loader
	 * that throws stays set and is tried again.
	 */
	public void lazyLoad() {
		if(lazyLoader!=null) {
			lazyLoader.load(this);
			lazyLoader=null;
		}
	}
	
	public void setModificado(boolean status) {
		modificado=status;
	}
	
	public boolean modificado() {
		return modificado;
	}

	public void setIdWsConfigEntidadeCampo(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdWsConfigEntidadeCampo(),val)) {
			super.setIdWsConfigEntidadeCampo(val);
			modificado=true;
		}
	}

	public void setNomeCampo(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getNomeCampo(),val)) {
			super.setNomeCampo(val);
			modificado=true;
		}
	}

	public void setLabelCampo(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getLabelCampo(),val)) {
			super.setLabelCampo(val);
			modificado=true;
		}
	}

	public void setIdnPermiteCadastrar(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnPermiteCadastrar(),val)) {
			super.setIdnPermiteCadastrar(val);
			modificado=true;
		}
	}

	public void setIdnPermiteEditar(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnPermiteEditar(),val)) {
			super.setIdnPermiteEditar(val);
			modificado=true;
		}
	}

	public void setIdnPermiteVisualizar(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnPermiteVisualizar(),val)) {
			super.setIdnPermiteVisualizar(val);
			modificado=true;
		}
	}

	public void setIdnObrigatorio(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnObrigatorio(),val)) {
			super.setIdnObrigatorio(val);
			modificado=true;
		}
	}

	public void setOrdem(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(),val)) {
			super.setOrdem(val);
			modificado=true;
		}
	}

	public void setSglComponente(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglComponente(),val)) {
			super.setSglComponente(val);
			modificado=true;
		}
	}

	public void setSglComponenteValidacao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglComponenteValidacao(),val)) {
			super.setSglComponenteValidacao(val);
			modificado=true;
		}
	}

	/**
	 * Records only the key for a later resolve; it neither calls lazyLoad nor touches modificado,
	 * so it does not count as a change.
	 */
	public void setWsConfigEntidade(long idWsConfigEntidade) {
		this.idWsConfigEntidade=idWsConfigEntidade;
	}

	public void setWsConfigEntidade(WsConfigEntidade val) {
		lazyLoad();
		// The cached key is passed to the comparison along with both entities; when the new value
		// is null the key is zeroed, so getIdWsConfigEntidade reports 0 instead of a stale id.
		if(!TypeComparator.iguais(super.getWsConfigEntidade(),val,idWsConfigEntidade)) {
			super.setWsConfigEntidade(val);
			if(val==null) idWsConfigEntidade=0;
			modificado=true;
		}
	}

	public void setWsAmbiente(long idWsAmbiente) {
		this.idWsAmbiente=idWsAmbiente;
	}

	public void setWsAmbiente(WsAmbiente val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsAmbiente(),val,idWsAmbiente)) {
			super.setWsAmbiente(val);
			if(val==null) idWsAmbiente=0;
			modificado=true;
		}
	}

	public void setPerfilAcesso(long idPerfilAcesso) {
		this.idPerfilAcesso=idPerfilAcesso;
	}

	public void setPerfilAcesso(PerfilAcesso val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPerfilAcesso(),val,idPerfilAcesso)) {
			super.setPerfilAcesso(val);
			if(val==null) idPerfilAcesso=0;
			modificado=true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)) {
			super.setWsVersao(val);
			modificado=true;
		}
	}

	/**
	 * Example: after setWsConfigEntidade(12L) with no entity held, this returns 12; once an entity
	 * is held, its getPK() takes precedence over the cached 12.
	 */
	public long getIdWsConfigEntidade() {
		lazyLoad();
		WsConfigEntidade entity=super.getWsConfigEntidade();
		return (entity==null)?idWsConfigEntidade:entity.getPK();
	}

	public long getIdWsAmbiente() {
		lazyLoad();
		WsAmbiente entity=super.getWsAmbiente();
		return (entity==null)?idWsAmbiente:entity.getPK();
	}

	public long getIdPerfilAcesso() {
		lazyLoad();
		PerfilAcesso entity=super.getPerfilAcesso();
		return (entity==null)?idPerfilAcesso:entity.getPK();
	}

	public WsConfigEntidade getWsConfigEntidade() {
		lazyLoad();
		WsConfigEntidade field=super.getWsConfigEntidade();
		// The loader receives the held entity, possibly null, and the cached key. Its result is
		// stored through the superclass setter, which bypasses this class's dirty tracking, so
		// resolving an association never marks the object modified.
		WsConfigEntidade field1=(WsConfigEntidade)lfl.loadLazyField(field,idWsConfigEntidade,WsConfigEntidade.class);
		super.setWsConfigEntidade(field1);
		return field1;
	}

	public WsAmbiente getWsAmbiente() {
		lazyLoad();
		WsAmbiente field=super.getWsAmbiente();
		WsAmbiente field1=(WsAmbiente)lfl.loadLazyField(field,idWsAmbiente,WsAmbiente.class);
		super.setWsAmbiente(field1);
		return field1;
	}

	public PerfilAcesso getPerfilAcesso() {
		lazyLoad();
		PerfilAcesso field=super.getPerfilAcesso();
		PerfilAcesso field1=(PerfilAcesso)lfl.loadLazyField(field,idPerfilAcesso,PerfilAcesso.class);
		super.setPerfilAcesso(field1);
		return field1;
	}

	/**
	 * Scalar getters load first, so a value read straight after construction reflects what the
	 * loader filled in.
	 */
	public String getNomeCampo() {
		lazyLoad();
		return super.getNomeCampo();
	}

	public String getLabelCampo() {
		lazyLoad();
		return super.getLabelCampo();
	}

	public byte getIdnPermiteCadastrar() {
		lazyLoad();
		return super.getIdnPermiteCadastrar();
	}

	public byte getIdnPermiteEditar() {
		lazyLoad();
		return super.getIdnPermiteEditar();
	}

	public byte getIdnPermiteVisualizar() {
		lazyLoad();
		return super.getIdnPermiteVisualizar();
	}

	public byte getIdnObrigatorio() {
		lazyLoad();
		return super.getIdnObrigatorio();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public String getSglComponente() {
		lazyLoad();
		return super.getSglComponente();
	}

	public String getSglComponenteValidacao() {
		lazyLoad();
		return super.getSglComponenteValidacao();
	}

	public List getConfigDadoPessoalList() {
		return super.getConfigDadoPessoalList();
	}

}
