package com.dorrotec.sim3g.modulo.parceiro.api;

import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PesquisaAvancadaSelecionadosTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * Drives client selection; results reach listeners registered through the event delegator instead
 * of being returned.
 */
public interface ISelecionaClienteController
{
	public EventDelegatorFactory.IEventDelegator<ISelecionaClienteController.ISelecionaClienteControllerListener> getEventDelegator();
	public PesquisaAvancadaSelecionadosTO getDadosIniciaisSelecionaClienteTO() throws Exception;

	/**
	 * verifica se o combo de unidade deve ser mostrado para o usuário
	 *
	 * @return true se o combo deve ser mostrado, false caso contrario
	 * @throws Exception
	 */
	public boolean mostrarComboUnidade() throws Exception;

	public void pesquisaClientes(String razaoSocial, String jsonDados) throws Exception;

	public interface ISelecionaClienteControllerListener
	{
		public void updateClientes(List<ClienteTO> clienteTOList);
		public void updateCliente(TableTO tableClienteTO);
		/**
		 * Reports how many clients the search returned against the overall total.
		 */
		public void updateGroupClientes(int qtdPesquisada, int qtdTotal);
	}
}
