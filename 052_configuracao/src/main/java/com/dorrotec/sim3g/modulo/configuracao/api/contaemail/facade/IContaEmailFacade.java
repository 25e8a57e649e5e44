/*
 * Declares operations on email account records: listing and filtered paged listing, adding, saving
 * or cancelling by arrays of ids, checking one account's configuration, and fetching connection
 * types. Only getTiposConexaoList returns data directly; the other methods return void and leave
 * the event delegator's listeners as the interface's only result path.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.contaemail.facade;

import com.dorrotec.sim3g.modulo.configuracao.api.contaemail.listener.IContaEmailListener;
import com.dorrotec.sim3g.modulo.configuracao.api.contaemail.to.ContaEmailTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IContaEmailFacade {

	void getList() throws Exception;

	EventDelegatorFactory.IEventDelegator<IContaEmailListener> getEventDelegator();

	void add(ContaEmailTO conexaoTO) throws Exception;

	void save(Long[] ids) throws Exception;

	void cancelar(Long[] ids) throws Exception;

	void getList(String nome, String email, String endereco, String porta, String senha, String sglTipoConexaoSegura,
			Byte[] idnAtivo, String[] punctuals, Byte[] startTls, Byte[] autenticacao, Byte[] padrao, int inicio, int quantidade) throws Exception;

	List<ComboTO> getTiposConexaoList();
	
	void buscarTipoConexao() throws Exception;
	
	void verificarConfiguracao(long idContaEmail) throws Exception;
}
