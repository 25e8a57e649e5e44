package com.dorrotec.sim3g.modulo.agricola.logic.api.model.nivelcomprometimento;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;

/**
 * NivelComprometimento entity.
 */
public class NivelComprometimentoEntity implements IEntity<NivelComprometimentoEntity> {
	/** ID da entidade. */
	protected long pk;
	/** Flag indicativa de ativo. */
	protected boolean ativo;
	/** Descrição do nível de comprometimento. */
	protected String descricao;

	
	/** {@inheritDoc}. */
	@Override
	public Identity<NivelComprometimentoEntity> getId() {
		// The Identity is rebuilt from pk on each call, so it follows alterarPk changes.
		return Identity.createFrom(this.pk);
	}
	
	/**
	 * Método que retorna o atributo ativo.
	 * 
	 * @return ativo O campo ativo na classe
	 */
	public boolean isAtivo() {
		return ativo;
	}

	/**
	 * Método que retorna a descrição.
	 * 
	 * @return O campo descricao na classe
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Altera a chave primária.
	 * 
	 * @param pk
	 *            Primary key
	 */
	public void alterarPk(final long pk) {
		// Unlike the other entities, this class lets callers replace the key. The new pk is used
		// by both getId and toNivelComprometimento.
		this.pk = pk;
	}

	/**
	 * Altera o ativo da entidade.
	 * 
	 * @param ativo
	 *            flag ativo
	 */
	public void alterarAtivo(final boolean ativo) {
		this.ativo = ativo;
	}

	/**
	 * Altera a descrição da entidade.
	 * 
	 * @param descricao
	 *            descrição do nível de comprometimento
	 */
	public void alterarDescricao(final String descricao) {
		// No null check is made here, unlike NivelTecnologicoEntity's alterarDescricao.
		this.descricao = descricao;
	}
	
	/**
	 * Este método tranporta os valores dos atributos da entidade para o entity
	 * real.
	 * 
	 * @param rfNivelComprometimento
	 *            nivel Comprometimento
	 */
	public void toNivelComprometimento(final NivelComprometimento rfNivelComprometimento) {
		rfNivelComprometimento.setDescricao(descricao);
		// true is written as 1 and false as 0.
		rfNivelComprometimento.setIdnAtivo((byte) (ativo ? 1 : 0));
		// The key is copied too, so pass the target row that this entity's pk belongs to.
		rfNivelComprometimento.setPK(this.pk);
	}
}
