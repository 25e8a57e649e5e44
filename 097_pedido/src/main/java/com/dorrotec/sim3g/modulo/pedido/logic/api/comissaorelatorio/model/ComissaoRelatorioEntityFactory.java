/*
 * Turns a persisted ComissaoRelatorio record into a ComissaoRelatorioEntity, which the repository
 * below uses to load entities.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.comissaorelatorio.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ComissaoRelatorio;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class ComissaoRelatorioEntityFactory implements IFactory<ComissaoRelatorio> {

	@Override
	public ComissaoRelatorioEntity createFrom(ComissaoRelatorio comissaoRelatorio) {
		ComissaoRelatorioEntity comissaoRelatorioEntity;
		// A null record gives a null entity instead of an exception.
		if(comissaoRelatorio == null) {
			comissaoRelatorioEntity = null;
		} else {
			Identity<UsuarioEntity> idUsuario = null;
			// A record with no user gives a null idUsuario rather than an empty identity.
			if(comissaoRelatorio.getUsuario() != null)
				idUsuario = Identity.createFrom(comissaoRelatorio.getUsuario().getPK());
			// Paid is true only for idnPago equal to 1, so any other value such as 0 or 2 reads as
			// unpaid.
			comissaoRelatorioEntity = new ComissaoRelatorioEntity(
					comissaoRelatorio.getPK(), idUsuario, comissaoRelatorio.getDescricao(), comissaoRelatorio.getValorComissao(),
					comissaoRelatorio.getDataComissao(), comissaoRelatorio.getIdnPago() == 1);
		}
		return comissaoRelatorioEntity;
	}
}
