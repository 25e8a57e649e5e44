/*
 * Service contract for two lookups that return ComboTO lists: one keyed by a market id, the other
 * by a client id filtered with a set of Long values. Either lookup may throw WSException.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface IPesquisaProdutoService extends IService {

	List<ComboTO> buscarParceiroFornecedor(long idMercado) throws WSException; 
	
	List<ComboTO> buscarProdutosPorCliente(long idCliente, Set<Long> multiplataforma) throws WSException;

	
}
