package com.dorrotec.sim3g.modulo.parceiro.impl.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

/**
 * Exibir semaforo do cliente na lista de seleção de cliente para iniciar atendimento
 */
public interface IExibeSemaforoClienteListagemService extends IService {

	/**
	 * Atribui as cores do semáforo aos clientes da listagem.
	 * @param parceiroTOList
	 * @throws WSException
	 */
	public void setCoresSemaforo(List<ParceiroTO> parceiroTOList) throws WSException;

	/**
	 * Returns the semaphore colors for one partner in the given idParFilial, instead of filling a
	 * list.
	 */
	public List<String> getCoresSemaforo(Long idParFilial, Long idParceiro) throws WSException;
}
