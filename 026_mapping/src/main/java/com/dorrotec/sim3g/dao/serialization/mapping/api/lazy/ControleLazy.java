/*
 * Wraps a Controle with the same scheme of one-shot loading, on-demand references and change
 * tracking. lazyLoad runs the injected ILazyLoader once and then drops it. The Funcionalidade and
 * Tela references can start as ids and are resolved through the ILazyFieldLoader when read.
 * Overriding setters raise modificado only when the value differs. The accessors for codigo, the
 * three descricao fields and idnAtivo never call lazyLoad, so they work on whatever the base
 * object already holds.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.Tela;

public class ControleLazy extends Controle implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending ids for Funcionalidade and Tela, used until the entity itself is held and reset to
	 * zero when its setter receives null.
	 */
	private long idFuncionalidade;
	private long idTela;

	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getFuncionalidade or getTela runs, since both call it without a null
	 * check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Carrega os dados pelo lazyLoader uma única vez.
	 */
	public void lazyLoad() {
		// The loader is dropped only after load returns, so a throwing load is retried on the next
		// call, while a successful one never runs again.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#setIdControle(long)
	 */
	@Override
	public void setIdControle(long val) {
		// Loads first so the id is compared against loaded data, and so no later load can follow
		// this write.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdControle(), val)) {
			super.setIdControle(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#setIdnAtivo(byte)
	 */
	@Override
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#setCodigo(java.lang.String)
	 */
	@Override
	public void setCodigo(String val) {
		// Compares and writes without triggering the pending load, as do the descricao setters and
		// setIdnAtivo.
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#setDescricao1(java.lang.String)
	 */
	@Override
	public void setDescricao1(String val) {
		if (!TypeComparator.iguais(super.getDescricao1(), val)) {
			super.setDescricao1(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#setDescricao2(java.lang.String)
	 */
	@Override
	public void setDescricao2(String val) {
		if (!TypeComparator.iguais(super.getDescricao2(), val)) {
			super.setDescricao2(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#setDescricao3(java.lang.String)
	 */
	@Override
	public void setDescricao3(String val) {
		if (!TypeComparator.iguais(super.getDescricao3(), val)) {
			super.setDescricao3(val);
			modificado = true;
		}
	}

	/**
	 * @param idFuncionalidade id da Funcionalidade carregada sob demanda
	 */
	public void setFuncionalidade(long idFuncionalidade) {
		// Records the id only; modificado is not raised and nothing is loaded.
		this.idFuncionalidade = idFuncionalidade;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#setFuncionalidade(com.dorrotec.sim3g.entity.api.model.Funcionalidade)
	 */
	@Override
	public void setFuncionalidade(Funcionalidade val) {
		lazyLoad();
		// Reads the current entity through super, so the comparison does not resolve the reference
		// through lfl.
		if (!TypeComparator.iguais(super.getFuncionalidade(), val, idFuncionalidade)) {
			super.setFuncionalidade(val);
			// Resetting to zero on null keeps getIdFuncionalidade from returning a stale id: with
			// id 5 pending, setFuncionalidade(null) makes it return 0.
			if (val == null) idFuncionalidade = 0l;
			modificado = true;
		}
	}

	/**
	 * @param idTela id da Tela carregada sob demanda
	 */
	public void setTela(long idTela) {
		this.idTela = idTela;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#setTela(com.dorrotec.sim3g.entity.api.model.Tela)
	 */
	@Override
	public void setTela(Tela val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTela(), val, idTela)) {
			super.setTela(val);
			if (val == null) idTela = 0l;
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#setWsVersao(long)
	 */
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * @return id da Funcionalidade, tirado da entidade se já carregada
	 */
	public long getIdFuncionalidade() {
		lazyLoad();
		// The held entity's PK takes precedence over the pending id. With idFuncionalidade 5 and
		// no entity, this returns 5; after an entity with PK 9 is set, it returns 9.
		Funcionalidade entity = super.getFuncionalidade();
		return entity == null ? idFuncionalidade : entity.getPK();
	}

	/**
	 * @return id da Tela, tirado da entidade se já carregada
	 */
	public long getIdTela() {
		lazyLoad();
		Tela entity = super.getTela();
		return entity == null ? idTela : entity.getPK();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#getFuncionalidade()
	 */
	@Override
	public Funcionalidade getFuncionalidade() {
		lazyLoad();
		Funcionalidade field = super.getFuncionalidade();
		// lfl gets the held value, the pending id and Funcionalidade.class. Its result is stored
		// through super, so resolving the reference does not mark the object modified.
		Funcionalidade field1 = (Funcionalidade) lfl.loadLazyField(field, idFuncionalidade, Funcionalidade.class);
		super.setFuncionalidade(field1);
		return field1;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#getTela()
	 */
	@Override
	public Tela getTela() {
		lazyLoad();
		Tela field = super.getTela();
		// Same resolution as getFuncionalidade, keyed by idTela.
		Tela field1 = (Tela) lfl.loadLazyField(field, idTela, Tela.class);
		super.setTela(field1);
		return field1;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#getIdnAtivo()
	 */
	@Override
	public byte getIdnAtivo() {
		// Plain pass-through with no lazyLoad; reading it never fires the pending load.
		return super.getIdnAtivo();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#getCodigo()
	 */
	@Override
	public String getCodigo() {
		return super.getCodigo();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#getDescricao1()
	 */
	@Override
	public String getDescricao1() {
		return super.getDescricao1();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#getDescricao2()
	 */
	@Override
	public String getDescricao2() {
		return super.getDescricao2();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Controle#getDescricao3()
	 */
	@Override
	public String getDescricao3() {
		return super.getDescricao3();
	}

}
