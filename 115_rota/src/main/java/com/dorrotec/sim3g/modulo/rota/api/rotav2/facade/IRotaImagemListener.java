/*
 * Callbacks for image changes: add or update one RotaRealizadaImagemTO, replace the full list, or
 * remove a set by id.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaRealizadaImagemTO;

import java.util.List;
import java.util.Set;

public interface IRotaImagemListener {

	void adicionarImagem(RotaRealizadaImagemTO image);

	void removerImagens(Set<Long> idsImage);

	void atualizarImagens(List<RotaRealizadaImagemTO> rotaRealizadaImagemList);

	void atualizarImagem(RotaRealizadaImagemTO image);
}
