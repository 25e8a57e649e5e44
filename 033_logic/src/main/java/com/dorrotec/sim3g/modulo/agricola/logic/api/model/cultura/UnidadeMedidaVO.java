package com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura;

import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

/**
 * Entity representando {@link UnidadeMedida}.
 * 
 * 
 */
public class UnidadeMedidaVO {

	/** ID da entidade. */
	private long idUnidadeMedida;
	/** Descrição da entidade. */
	private String descricao;
	/** Código da entidade. */
	private String codigo;
	/** Sigla da unidade de medida. */
	private String sglUnidadeMedida;
	/** Sigla do tipo de unidade de medida. */
	private String sglTipoUnidadeMedida;

	/**
	 * Construtor.
	 * 
	 * @param idUnidadeMedida
	 *            ID da entidade
	 * @param descricao
	 *            Descrição da entidade
	 * @param codigo
	 *            Código da entidade
	 * @param sglUnidadeMedida
	 *            Sigla da entidade
	 * @param sglTipoUnidadeMedida
	 *            Sigla do tipo de entidade
	 */
	public UnidadeMedidaVO(long idUnidadeMedida, String descricao, String codigo, String sglUnidadeMedida, String sglTipoUnidadeMedida) {
		// Plain value copy. The object has no setters, so its fields never change after
		// construction.
		this.idUnidadeMedida = idUnidadeMedida;

		this.descricao = descricao;
		this.codigo = codigo;
		this.sglUnidadeMedida = sglUnidadeMedida;
		this.sglTipoUnidadeMedida = sglTipoUnidadeMedida;
	}

	/**
	 * @return the idUnidadeMedida
	 */
	public long getIdUnidadeMedida() {
		return idUnidadeMedida;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * @return the sglUnidadeMedida
	 */
	public String getSglUnidadeMedida() {
		return sglUnidadeMedida;
	}

	/**
	 * @return the sglTipoUnidadeMedida
	 */
	public String getSglTipoUnidadeMedida() {
		return sglTipoUnidadeMedida;
	}

	/**
	 * Returns descricao as is, so the text is null when the description is null.
	 */
	@Override
	public String toString() {
		return descricao;
	}

	/**
	 * Cria uma instancia a partir de um entity {@link UnidadeMedida} .
	 * 
	 * @param unidadeMedida
	 *            {@link UnidadeMedida} para ser clonada
	 * 
	 * @return Uma nova instancia, caso a {@link UnidadeMedida} seja null o
	 *         retorno também será.
	 */
	public static UnidadeMedidaVO createFrom(UnidadeMedida unidadeMedida) {
		// A null source gives null rather than an empty VO, so callers must check the result. The
		// source's getPK() becomes idUnidadeMedida.
		return unidadeMedida == null ? null : new UnidadeMedidaVO(unidadeMedida.getPK(), unidadeMedida.getDescricao(), unidadeMedida.getCodigo(), unidadeMedida.getSglUnidadeMedida(), unidadeMedida.getSglTipoUnidadeMedida());
	}

}
