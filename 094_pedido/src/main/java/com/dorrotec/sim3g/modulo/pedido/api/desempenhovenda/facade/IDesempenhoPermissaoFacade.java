/*
 * Contract for managing which access profiles may view sales-performance value, percentage and
 * indicator. Callers add or remove permission rows and list them, either all at once or paged with
 * filters. They save or cancel by profile ids and load initial data. Listeners register directly
 * or through the event delegator; the void query methods return nothing to the caller.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.PermissaoDesempenhoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IDesempenhoPermissaoFacade {
	
	EventDelegatorFactory.IEventDelegator<IDesempenhoPermissaoListener> getEventDelegator();
	
	void addListener(IDesempenhoPermissaoListener listener);
	
	void removeListener(IDesempenhoPermissaoListener listener);
	
	void addPermissao(PermissaoDesempenhoVendaTO permissao) throws Exception;
	
	void removerDesempenhoPermissao(Long id) throws Exception;
	
	List<PermissaoDesempenhoVendaTO> getList() throws Exception;
	
	void getList(String descricao, Long[] perfisAcesso, Byte[] visualizaValor, Byte[] visualizaPercentual, Byte[] visualizaIndicador, int inicio, int quantidade) throws Exception;
	
	void save(Long[] perfisAcesso) throws Exception;
	
	void cancelar(Long[] perfisAcesso) throws Exception;
	
	void getDadosIniciais() throws Exception;
	
	void getPerfilAcessoList(String descricao, int inicio, int quantidade) throws WSException;
}
