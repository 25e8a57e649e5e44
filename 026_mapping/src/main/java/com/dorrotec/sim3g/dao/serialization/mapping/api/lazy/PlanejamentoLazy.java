/*
 * Wraps a Planejamento entity so that its data is filled in on demand and its changes are tracked.
 * Setters and most getters first call lazyLoad, which hands the object once to an ILazyLoader to
 * populate its fields. Each overriding setter writes through to the superclass only when
 * TypeComparator.iguais reports a difference, and then marks the object as modified. The Usuario
 * and Agendamento references are kept as raw ids until their getters ask the ILazyFieldLoader for
 * the entity, which is then cached on the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agendamento;
import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class PlanejamentoLazy extends Planejamento implements ILazy {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Loader for the whole object. lazyLoad clears it after a successful load, so a null value
	 * means the fields are already populated.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves the referenced Usuario and Agendamento entities from their ids. It must be set
	 * before any reference getter is called, because those getters use it on every access.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Raw foreign-key ids used while the matching entity is not loaded. The long overloads of
	 * setAgendamento, setUsuarioCadastro and setUsuarioAtualizacao fill them without loading or
	 * marking a change.
	 */
	private long idAgendamento;
	/**
	 * Becomes true when an overriding setter sees a differing value. setModificado can also set it
	 * directly either way.
	 */
	private boolean modificado = false;
	private long idUsuarioAtualizacao;
	private long idUsuarioCadastro;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			// The loader is cleared only after load returns, so if load throws, the loader stays
			// set and the next access tries again.
			lazyLoader = null;
		}
	}

    public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}
	

	/**
	 * Like the other value setters, it loads first so the comparison sees the loaded value rather
	 * than an unset default. It leaves modificado alone when the value is unchanged.
	 */
	public void setIdPlanejamento(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdPlanejamento(),val)) {
			super.setIdPlanejamento(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(),val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(),val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setDataInicio(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataInicio(),val)) {
			super.setDataInicio(val);
			modificado = true;
		}
	}

	public void setDataFim(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataFim(),val)) {
			super.setDataFim(val);
			modificado = true;
		}
	}

	public void setObservacao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacao(),val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	public void setIdnFinalizado(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnFinalizado(),val)) {
			super.setIdnFinalizado(val);
			modificado = true;
		}
	}

	public void setDataCadastro(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataCadastro(),val)) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}

	public void setDataAtualizacao(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataAtualizacao(),val)) {
			super.setDataAtualizacao(val);
			modificado = true;
		}
	}

	public void setNomeTabelaFato(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getNomeTabelaFato(),val)) {
			super.setNomeTabelaFato(val);
			modificado = true;
		}
	}

	public void setUsuarioCadastro(long idUsuarioCadastro) {
		this.idUsuarioCadastro = idUsuarioCadastro;
	}

	public void setUsuarioCadastro(Usuario val) {
		lazyLoad();
		// Compares against the cached reference through super rather than the getUsuarioCadastro
		// override, so no field load is triggered here.
		if(!TypeComparator.iguais(super.getUsuarioCadastro(),val, idUsuarioCadastro)) {
			super.setUsuarioCadastro(val);
			// Clearing the id when the reference is removed keeps getIdUsuarioCadastro from
			// returning the old id, which it falls back to once the entity is null.
			if(val==null) {
				idUsuarioCadastro = 0;
			}
			modificado = true;
		}
	}

	public void setUsuarioAtualizacao(long idUsuarioAtualizacao) {
		this.idUsuarioAtualizacao = idUsuarioAtualizacao;
	}

	public void setUsuarioAtualizacao(Usuario val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuarioAtualizacao(),val, idUsuarioAtualizacao)) {
			super.setUsuarioAtualizacao(val);
			if(val==null) {
				idUsuarioAtualizacao = 0;
			}
			modificado = true;
		}
	}

	public void setAgendamento(long idAgendamento) {
		this.idAgendamento = idAgendamento;
	}

	public void setAgendamento(Agendamento val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAgendamento(),val, idAgendamento)) {
			super.setAgendamento(val);
			if(val==null) {
				idAgendamento = 0;
			}
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Prefers the loaded entity's PK and otherwise returns the raw id, without calling the field
	 * loader. For example, with no entity cached and an id of 42, it returns 42 and nothing is
	 * fetched.
	 */
	public long getIdUsuarioCadastro() {
		lazyLoad();
		Usuario entity = super.getUsuarioCadastro();
		return (entity == null) ? idUsuarioCadastro : entity.getPK();
	}

	public long getIdUsuarioAtualizacao() {
		lazyLoad();
		Usuario entity = super.getUsuarioAtualizacao();
		return (entity == null) ? idUsuarioAtualizacao : entity.getPK();
	}

	public long getIdAgendamento() {
		lazyLoad();
		Agendamento entity = super.getAgendamento();
		return (entity == null) ? idAgendamento : entity.getPK();
	}

	/**
	 * Each call passes the cached reference and the raw id to the field loader and returns
	 * whatever the loader gives back.
	 */
	public Usuario getUsuarioCadastro() {
		lazyLoad();
		Usuario field = super.getUsuarioCadastro();
	    Usuario field1 = (Usuario)lfl.loadLazyField(field, idUsuarioCadastro, Usuario.class);
	    // Stores the result through the superclass setter, bypassing this class's override, so
	    // loading a reference neither compares values nor sets modificado.
	    super.setUsuarioCadastro(field1);
		return field1;
	}

	public Usuario getUsuarioAtualizacao() {
		lazyLoad();
		Usuario field = super.getUsuarioAtualizacao();
	    Usuario field1 = (Usuario)lfl.loadLazyField(field, idUsuarioAtualizacao, Usuario.class);
	    super.setUsuarioAtualizacao(field1);
		return field1;
	}

	public Agendamento getAgendamento() {
		lazyLoad();
		Agendamento field = super.getAgendamento();
	    Agendamento field1 = (Agendamento)lfl.loadLazyField(field, idAgendamento, Agendamento.class);
	    super.setAgendamento(field1);
		return field1;
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public Date getDataInicio() {
		lazyLoad();
		return super.getDataInicio();
	}

	public Date getDataFim() {
		lazyLoad();
		return super.getDataFim();
	}

	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	public byte getIdnFinalizado() {
		lazyLoad();
		return super.getIdnFinalizado();
	}

	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}

	public Date getDataAtualizacao() {
		lazyLoad();
		return super.getDataAtualizacao();
	}

	public String getNomeTabelaFato() {
		lazyLoad();
		return super.getNomeTabelaFato();
	}

	/**
	 * No setter for this list is overridden here, so changes to it do not set modificado.
	 */
	public List getPlanPermAcessoList() {
		lazyLoad();
		return super.getPlanPermAcessoList();
	}
}
