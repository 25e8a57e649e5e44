package com.dorrotec.sim3g.modulo.parceiro.api.to;

import java.util.List;

/**
 * Receives the attachment list of a client whenever the client facade loads or changes it.
 */
public interface IParceiroAnexoListener {

	void atualizaItems(List<ParceiroAnexoTO> itens);
}
