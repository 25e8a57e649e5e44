/*
 * Single callback delivering the user options together with the set of selected user ids.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface IOportunidadePermissaoListener {

	void atualizarUsuarioPermissaoList(List<ComboTO> usuarioList, Set<Long> usuarioSelecionadoList);

}
