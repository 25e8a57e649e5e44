package com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

import java.math.BigDecimal;

/**
 * Entidade representando Estagio Cultura
 * 
 * 
 */
public class EstagioEntity implements IEntity<EstagioEntity> {

	/**ID do estágio. */
	protected long pk;
	
	/**Indica se o estagio está ativo ou nao. */
	protected boolean ativo;

	/**Indica o número de dias do estagio. */
	protected BigDecimal numeroDiasEstagio;

	/**Indica fase do crescimento da cultura. */
	protected String descricao;

	/**Sigla do estágio. */
	protected String sglEstagio;


	/**
	 * (non-Javadoc).
	 * 
	 * @see com.dorrotec.model.api.IEntity#getId()
	 * @return id
	 */
	@Override
	public Identity<EstagioEntity> getId() {
		// A new Identity is built from pk on every call, so it always reflects the current pk.
		Identity<EstagioEntity> id = Identity.createFrom(pk);
		return id;
	}

	/**
	 * Retorna boolean se está ou não ativo.
	 *             
	 * @return Retorna ativo
	 */
	public boolean isAtivo() {
		return ativo;
	}

	/**
	 * Retorna numero dias do estágio.
	 *             
	 * @return Número dias estágio.
	 */
	public BigDecimal getNumeroDiasEstagio() {
		return numeroDiasEstagio;
	}

	/**
	 * Retorna Descrição do Estágio.
	 *             
	 * @return Descrição Estágio.
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @return Sigla.
	 */
	public String getSglEstagio() {
		return sglEstagio;
	}

	/**
	 * Altera o Atributo ativo.
	 * 
	 * @param ativo Indicador de ativo
	 */
	public void alterarAtivo(final boolean ativo) {
		this.ativo = ativo;
	}

	/**
	 * Altera o número de dias do estágio.
	 * 
	 * @param numeroDiasEstagio numero de dias estágio
	 */
	public void alterarNumeroDiasEstagio(BigDecimal numeroDiasEstagio) {
		this.numeroDiasEstagio = numeroDiasEstagio;
	}

	/**
	 * Altera a descrição do estágio.
	 * 
	 * @param descricao descricao do estágio
	 */
	public void alterarDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Altera a Sigla do estágio.
	 * 
	 * @param sglEstagio Sigla do estágio
	 */
	public void alterarSglEstagio(final String sglEstagio) {
		this.sglEstagio = sglEstagio;
	}

	/**
	 * Seta os valores do Entity para a Entidade real.
	 * 
	 * @param file
	 *            Neste caso o {@link Estagio}.
	 */
	public void toEstagio(Estagio file) {
		// The same pk is written back, so the target row keeps the key that EstagioEntityFactory
		// copied in.
		file.setPK(pk);
		// true is written as 1 and false as 0. The factory reads only 1 as active.
		file.setIdnAtivo((byte) (ativo ? 1 : 0));
		// numeroDiasEstagio must be non-null here. longValue drops any fraction, so 12.7 is
		// written as 12.
		file.setNumeroDiasEstagio(this.numeroDiasEstagio.longValue());
		file.setDescricao(this.descricao);
		file.setSglEstagio(this.sglEstagio);
	}
}
