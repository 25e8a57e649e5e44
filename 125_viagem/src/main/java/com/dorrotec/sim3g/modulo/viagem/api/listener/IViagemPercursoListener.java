package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPercursoTO;

/**
 * Define as ações que um observador tem que executar dos requisitos para manter os seus dependentes atualizados.
 */
public interface IViagemPercursoListener {

	/**
	 * Atualizar os campos do Percurso.
	 * 
	 * @param percurso
	 */
	void atualizarViagemPercurso(ViagemPercursoTO percurso);
}
