package com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

import java.math.BigDecimal;

/**
 * Factory capaz de criar um {@link EstagioEntity} a partir de um
 * {@link Estagio}.
 * 
 * 
 */
public class EstagioEntityFactory implements IFactory<Estagio> {

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.dorrotec.model.api.IFactory#createFrom
	 * @param estagio - Estagio Cultura
	 * @return novo EstagioEntity
	 */
	@Override
	public EstagioEntity createFrom(Estagio estagio) {
		EstagioEntity entity = new EstagioEntity();

		// Only 1 counts as active; 0 or any other byte value gives false.
		entity.ativo = estagio.getIdnAtivo() == 1;
		entity.descricao = estagio.getDescricao();
		// The day count is wrapped in a BigDecimal so it can go through alterarNumeroDiasEstagio
		// and later be turned back with longValue.
		entity.numeroDiasEstagio = new BigDecimal(estagio.getNumeroDiasEstagio());
		// pk is copied so that toEstagio writes back to the same key. estagio must be non-null.
		entity.pk = estagio.getPK();
		entity.sglEstagio = estagio.getSglEstagio();

		return entity;
	}
}
