/*
 * Wraps a PesquisaPergunta record in dbEntity and exposes its columns in typed form. Numeric flag
 * columns become booleans, and the parent survey becomes an Identity. Lookups of linked results
 * use the record's own list through EntityHelper. Every getter reads dbEntity directly, so changes
 * to the record show up at once.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;

public class PesquisaPerguntaEntity extends AEntity<PesquisaPergunta> implements
		IPesquisaPerguntaEntity {

	/**
	 * Starts from a new, empty record, used when a question is being created instead of loaded.
	 */
	public PesquisaPerguntaEntity() {
		super(new PesquisaPergunta());
	}

	public PesquisaPerguntaEntity(final PesquisaPergunta pesquisaPergunta) {
		super(pesquisaPergunta);
	}

	@Override
	public Identity<PesquisaEntity> getPesquisa() {
		return Identity.createFrom(this.dbEntity.getPesquisa());
	}

	@Override
	public String getDescricao() {
		return this.dbEntity.getDescricao();
	}

	public String getTitulo() {
		return this.dbEntity.getTitulo();
	}

	@Override
	public String getSglComponente() {
		return this.dbEntity.getSglComponente();
	}

	@Override
	public String getSglTipoDado() {
		return this.dbEntity.getSglTipoDado();
	}

	@Override
	public String nomeTabelaOrigem() {
		return this.dbEntity.getNomeTabelaOrigem();
	}

	@Override
	public String nomeColunaOrigem() {
		return this.dbEntity.getNomeColunaOrigem();
	}

	/**
	 * Only the stored value 1 counts as true; 0, or any other number such as 2, gives false. The
	 * three flag getters below follow the same rule.
	 */
	@Override
	public boolean idnAtivo() {
		return this.dbEntity.getIdnAtivo() == 1;
	}

	@Override
	public boolean idnCabecalho() {
		return this.dbEntity.getIdnCabecalho() == 1;
	}

	@Override
	public boolean idnObrigatorio() {
		return this.dbEntity.getIdnObrigatorio() == 1;
	}

	/**
	 * Not part of IPesquisaPerguntaEntity, so callers need the concrete type;
	 * PesquisaPerguntaQueryBuilder uses it to fill the TO.
	 */
	public boolean idnPermitirVariasRespostas() {
		return this.dbEntity.getIdnVariasResp() == 1;
	}

	@Override
	public long getOrdem() {
		return this.dbEntity.getOrdem();
	}

	@Override
	public PesquisaResultadoEntity getPesquisaPerguntaResultado(final String pk) {
		// A null, empty or all-blank pk returns null without a search. Otherwise pk must parse as
		// a long, so "12" searches the record's result list for id 12, while "abc" throws
		// NumberFormatException.
		return pk != null && pk.trim().length() > 0 ? EntityHelper.getFromList(
				Long.parseLong(pk),
				this.dbEntity.getPesqPergResultadoList(),
				PesquisaResultadoEntity.class) : null;
	}

	@Override
	public void addPesquisaPergResultado(
			final PesquisaPerguntaResultadoEntity pesquisaPergResultadoEntity) {
		// Links only by setting the child's back-reference to this question; nothing is added
		// directly to this record's list here.
		pesquisaPergResultadoEntity.setPesquisaPergunta(this);
	}

}
