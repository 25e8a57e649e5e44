package com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.util.api.lang.Validate;

/**
 * NivelTecnologico entity.
 */
public class NivelTecnologicoEntity implements IEntity<NivelTecnologicoEntity> {
	/** ID da entidade. */
	protected long pk;
	/** Flag indicativa de ativo. */
	protected boolean ativo;
	/** Descrição do nivel Tecnologico. */
	protected String descricao;
	/** Código do nivel Tecnologico. */
	protected String codigo;
	/** Sigla do Nivel Tecnologico*/
	protected String sglNivelTecnologico;
	
	/** {@inheritDoc}. */
	@Override
	public Identity<NivelTecnologicoEntity> getId() {
		// The Identity is rebuilt from pk on each call. This class has no setter for pk, so only
		// the factory sets it.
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
	 * Altera o atributo ativo da entidade.
	 * 
	 * @param ativo
	 *            ativo
	 */
	public void alterarAtivo(final boolean ativo) {
		this.ativo = ativo;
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
	 * Altera a descrição da entidade.
	 * 
	 * @param descricao
	 *            Descricao
	 */
	public void alterarDescricao(final String descricao) {
		// Null is rejected before the assignment, so the old description is kept.
		Validate.notNull(descricao, "Descricao não pode ser nulo");
		this.descricao = descricao;
	}

	/**
	 * Método que retorna o código.
	 * 
	 * @return O campo codigo na classe
	 */
	public String getCodigo() {
		return codigo;
	}
	
	/**
	 * Método que altera o código.
	 * 
	 * @param codigo
	 *            codigo
	 */
	public void alterarCodigo(final String codigo) {
		// Null is rejected before the assignment, so the previous code stays in place.
		Validate.notNull(codigo, "Codigo não pode ser nulo");
		this.codigo = codigo;
	}

	/**
	 * @return the sglNivelTecnologico
	 */
	public String getSglNivelTecnologico() {
		return sglNivelTecnologico;
	}

	/**
	 * @param sglNivelTecnologico the sglNivelTecnologico to set
	 */
	public void alterarSglNivelTecnologico(final String sglNivelTecnologico) {
		// Null is rejected before the assignment. The factory sets this field directly, so a null
		// from the source can still end up here.
		Validate.notNull(sglNivelTecnologico, "sglNivelTecnologico não pode ser nulo");
		this.sglNivelTecnologico = sglNivelTecnologico;
	}
}
