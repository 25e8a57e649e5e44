/*
 * Service for customized block lookups. It returns the blocks for a client, given the current
 * partner id and the service partner id, and lists the documents of a partner by id. Both calls
 * report failure as WSException.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bloqueio;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DocumentoParceiroTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public interface IBuscaBloqueiosCustomizadosService extends IService {
	public List<BloqueioTO> buscarBloqueiosCliente (long idParceiroCorrente, long idParceiroServico)throws WSException;
	public List<DocumentoParceiroTO> buscarDocumentosTOPorParceiro (long idParceiro)throws WSException;
}
