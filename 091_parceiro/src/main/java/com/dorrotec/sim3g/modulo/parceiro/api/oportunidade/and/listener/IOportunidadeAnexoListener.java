/*
 * Callbacks for attachment changes: one attachment updated, the whole list replaced, or a set of
 * attachment ids removed.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeAnexoTO;

import java.util.List;
import java.util.Set;

public interface IOportunidadeAnexoListener {

	void atualizarOportunidadeAnexo(OportunidadeAnexoTO to);
	void atualizarOportunidadeAnexoList(List<OportunidadeAnexoTO> list);
	void removerAnexos(Set<Long> idsAnexos);
	
}
