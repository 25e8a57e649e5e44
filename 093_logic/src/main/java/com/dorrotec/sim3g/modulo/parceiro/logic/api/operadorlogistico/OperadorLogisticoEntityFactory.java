/*
 * Copies the key, both names and the registration number of a Parceiro into an
 * OperadorLogisticoEntity; a null Parceiro gives null instead of an exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico;

import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class OperadorLogisticoEntityFactory {

	public OperadorLogisticoEntity createFrom(Parceiro operador) {
		return operador == null ? null : new OperadorLogisticoEntity(operador.getIdParceiro(), operador.getNomeParceiro(), operador.getNomeParceiroFantasia(), operador.getNumeroMatricula());
	}
}
