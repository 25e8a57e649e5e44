/*
 * Lazily loaded, change-tracking WsConfigEntidade that keeps its WsAmbiente, PerfilAcesso and
 * Segmento associations as bare keys until they are asked for. A one-shot lazyLoader fills the
 * inherited fields on first access. The field loader resolves associated entities separately
 * inside their getters and writes them back to the superclass. Setters compare through
 * TypeComparator.iguais before writing and raise modificado only on a real change. The getId
 * methods prefer the held entity's getPK() over the cached key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;

import java.util.List;

public class WsConfigEntidadeLazy extends WsConfigEntidade implements ILazy {
	private static final long serialVersionUID=1L;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado=false;

	/**
	 * Keys for associations not yet held as objects; each is zeroed when its entity setter
	 * receives null and a change is detected.
	 */
	private long idPerfilAcesso;
	private long idSegmento;
	private long idWsAmbiente;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader=lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl=lfl;
	}
	
	/**
	 * Dropping the loader after a successful load turns every later accessor into a cheap null
	 * check; if load throws, the loader is kept and retried.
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

	public void setIdWsConfigEntidade(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdWsConfigEntidade(),val)) {
			super.setIdWsConfigEntidade(val);
			modificado=true;
		}
	}

	public void setNomeEntidade(String val) {
		if(!TypeComparator.iguais(super.getNomeEntidade(),val)) {
			super.setNomeEntidade(val);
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

	public void setIdnPermiteEditar(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnPermiteEditar(),val)) {
			super.setIdnPermiteEditar(val);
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

	public void setIdnPermiteExcluir(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnPermiteExcluir(),val)) {
			super.setIdnPermiteExcluir(val);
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

	/**
	 * Stores the key only; no load runs and modificado is unchanged, so the key can be set before
	 * any access.
	 */
	public void setSegmento(long idSegmento) {
		this.idSegmento=idSegmento;
	}

	public void setSegmento(Segmento val) {
		lazyLoad();
		// When the comparison reports a change to null, idSegmento drops to 0, so getIdSegmento
		// then returns 0 instead of the old key, for example 3.
		if(!TypeComparator.iguais(super.getSegmento(),val,idSegmento)) {
			super.setSegmento(val);
			if(val==null) idSegmento=0;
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

	public long getIdSegmento() {
		lazyLoad();
		Segmento entity=super.getSegmento();
		return (entity==null)?idSegmento:entity.getPK();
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

	public Segmento getSegmento() {
		lazyLoad();
		Segmento field=super.getSegmento();
		// loadLazyField receives the held Segmento, or null, and idSegmento; lfl must be set first
		// or this throws NullPointerException. The result replaces the held value through
		// super.setSegmento, which leaves modificado untouched.
		Segmento field1=(Segmento)lfl.loadLazyField(field,idSegmento,Segmento.class);
		super.setSegmento(field1);
		return field1;
	}

	public String getNomeEntidade() {
		return super.getNomeEntidade();
	}

	public byte getIdnPermiteVisualizar() {
		lazyLoad();
		return super.getIdnPermiteVisualizar();
	}

	public byte getIdnPermiteEditar() {
		lazyLoad();
		return super.getIdnPermiteEditar();
	}

	public byte getIdnPermiteCadastrar() {
		lazyLoad();
		return super.getIdnPermiteCadastrar();
	}

	public byte getIdnPermiteExcluir() {
		lazyLoad();
		return super.getIdnPermiteExcluir();
	}

	/**
	 * Loads the entity first, so the campo list is read from the loaded state.
	 */
	public List getWsConfigEntidadeCampoList() {
		lazyLoad();
		return super.getWsConfigEntidadeCampoList();
	}

}
