/*
 * Turns a PerfilAcesso entity into a PerfilAcessoAggregate, collecting each Regra's chave into a
 * set so that duplicate keys collapse. Only an idnAdministrador equal to 1 marks the profile as
 * admin.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso;

import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Regra;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PerfilAcessoAggregateFactory {

	public PerfilAcessoAggregate create(PerfilAcesso pa) {
		final Set<String> regraSet = new HashSet<>();
		final List<Regra> regras = pa.getRegraList();
		for(Regra r : regras) {
			regraSet.add(r.getChave());
		}
		boolean isAdmin = pa.getIdnAdministrador() == 1 ? true : false;
		return new PerfilAcessoAggregate(pa.getPK(), pa.getDescricao(), isAdmin, regraSet, pa.getSglPerfilAcesso());
	}
	
}
