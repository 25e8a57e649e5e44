/*
 * Builds FiltroPesquisaOpcaoEntity objects in three ways: a new option tied to a filter that
 * already exists, a copy of a stored FiltroPesquisaOpcao model, or a duplicate of another entity.
 * It sets the entity's package-private fields directly, so it has to stay in the same package as
 * the entity.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.util.api.exception.WSException;

import org.apache.commons.lang.Validate;

public class FiltroPesquisaOpcaoEntityFactory implements IFactory<FiltroPesquisaOpcao> {

	/**
	 * Cria uma nova entidade
	 * 
	 * @param filtroPesquisa Identity do filtroPesquisa
	 * @return Entidade FiltroPesquisaOpcaoEntity
	 * @throws WSException Erro de Negocio
	 */
	public FiltroPesquisaOpcaoEntity createNew(Identity<FiltroPesquisaEntity> filtroPesquisa) throws WSException {
		// Validate throws IllegalArgumentException if the parent filter is null or has not been
		// saved yet, so no entity is built.
		Validate.notNull(filtroPesquisa, "FiltroPesquisaOpcao: o filtroPesquisa não pode ser nulo.");
		Validate.isTrue(!filtroPesquisa.isNew(), "FiltroPesquisaOpcao: o filtroPesquisa não pode ser novo.");

		FiltroPesquisaOpcaoEntity entity = new FiltroPesquisaOpcaoEntity();
		// The new option gets its own generated key at once, before it is saved.
		entity.pk = ModelUtil.generateId(FiltroPesquisaOpcao.class);

		entity.descricao = null;
		entity.valor = null;
		// An ordem of 0 sorts ahead of any positive ordem under the entity's compareTo.
		entity.ordem = 0;
		entity.ativo = true;
		entity.padrao = false;
		entity.filtroPesquisa = filtroPesquisa;

		return entity;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.model.api.IFactory#createFrom(java.lang.Object)
	 */
	@Override
	public FiltroPesquisaOpcaoEntity createFrom(FiltroPesquisaOpcao filtroPesquisaopcao) {
		FiltroPesquisaOpcaoEntity entity = new FiltroPesquisaOpcaoEntity();

		entity.pk = filtroPesquisaopcao.getPK();
		entity.descricao = filtroPesquisaopcao.getDescricao();
		entity.valor = filtroPesquisaopcao.getValor();
		entity.ordem = filtroPesquisaopcao.getOrdem();
		// Only a stored flag of exactly 1 gives true; 0 or any other byte gives false.
		entity.ativo = filtroPesquisaopcao.getIdnAtivo() == 1 ? true : false;
		entity.padrao = filtroPesquisaopcao.getIdnPadrao() == 1 ? true : false;
		entity.filtroPesquisa = Identity.createFrom(filtroPesquisaopcao.getFiltroPesquisa());

		return entity;
	}

	/**
	 * Cria duplicata completa da entidade informada.
	 * 
	 * @param filtroPesquisaopcaoEntity Entidade base para criacao da duplicata.
	 * @return Duplicata da entidade informada.
	 */
	public FiltroPesquisaOpcaoEntity clonar(FiltroPesquisaOpcaoEntity filtroPesquisaopcaoEntity) {
		FiltroPesquisaOpcaoEntity clone = new FiltroPesquisaOpcaoEntity();

		// The duplicate keeps the same pk, so it stands for the same record, and it shares the
		// same filtroPesquisa Identity reference.
		clone.pk = filtroPesquisaopcaoEntity.pk;
		clone.descricao = filtroPesquisaopcaoEntity.descricao;
		clone.valor = filtroPesquisaopcaoEntity.valor;
		clone.ordem = filtroPesquisaopcaoEntity.ordem;
		clone.ativo = filtroPesquisaopcaoEntity.ativo;
		clone.padrao = filtroPesquisaopcaoEntity.padrao;
		clone.filtroPesquisa = filtroPesquisaopcaoEntity.filtroPesquisa;

		return clone;
	}

}
