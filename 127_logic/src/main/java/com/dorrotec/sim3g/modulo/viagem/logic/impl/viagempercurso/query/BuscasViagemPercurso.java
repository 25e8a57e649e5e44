/*
 * Static entry points that each create a fresh ViagemPercursoQueryBuilder already restricted by
 * either a trip or a vehicle identity, so callers can chain further restrictions or call its
 * result methods.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.model.VeiculoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;

public class BuscasViagemPercurso {

	public static ViagemPercursoQueryBuilder buscarPorViagem(Identity<ViagemEntity> viagem) {
		ViagemPercursoQueryBuilder query = new ViagemPercursoQueryBuilder();
		query.viagem(viagem);
		return query;
	}
	
	public static ViagemPercursoQueryBuilder buscarPorVeiculo(Identity<VeiculoEntity> veiculo) {
		ViagemPercursoQueryBuilder query = new ViagemPercursoQueryBuilder();
		query.veiculo(veiculo);
		return query;
	}
}
