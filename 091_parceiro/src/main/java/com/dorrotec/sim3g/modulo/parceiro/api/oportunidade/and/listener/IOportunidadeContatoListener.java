/*
 * Single callback delivering the contact options together with the set of selected contact ids.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface IOportunidadeContatoListener {

	void atualizarContatoList(List<ComboTO> contatoList, Set<Long> contatoSelecionadoList);

}
