/*
 * Holds a crop stage's active flag, description, day count, key and abbreviation, read through
 * getters and changed through the alterar methods, and writes them back onto a persistence Estagio
 * with toEstagio. The fields are protected so EstagioEntityFactory in the same package can fill
 * them; there is no alterar method for pk, so the key is set only by that factory.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.estagio;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

import java.math.BigDecimal;

public class EstagioEntity implements IEntity<EstagioEntity> {

	protected boolean ativo;

	protected String descricao;

	/**
	 * Kept as BigDecimal, but toEstagio converts it with longValue, which drops any fraction (12.7
	 * becomes 12); a null value makes toEstagio throw NullPointerException.
	 */
	protected BigDecimal numeroDiasEstagio;

	protected long pk;

	protected String sglEstagio;

	@Override
	public Identity<EstagioEntity> getId() {
		return Identity.createFrom(this.pk);
	}

	public boolean isAtivo() {
		return this.ativo;
	}

	public BigDecimal getNumeroDiasEstagio() {
		return this.numeroDiasEstagio;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public String getSglEstagio() {
		return this.sglEstagio;
	}

	public void alterarAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public void alterarNumeroDiasEstagio(BigDecimal numeroDiasEstagio) {
		this.numeroDiasEstagio = numeroDiasEstagio;
	}

	public void alterarDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void alterarSglEstagio(String sglEstagio) {
		this.sglEstagio = sglEstagio;
	}

	public void toEstagio(Estagio estagio) {
		estagio.setPK(this.pk);
		// Active is written as byte 1 and inactive as 0, the inverse of the factory's test.
		estagio.setIdnAtivo((byte) (this.ativo ? 1 : 0));
		estagio.setNumeroDiasEstagio(this.numeroDiasEstagio.longValue());
		estagio.setDescricao(this.descricao);
		estagio.setSglEstagio(this.sglEstagio);
	}
}
