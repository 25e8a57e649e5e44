/*
 * Declares operations on email sending configurations: listing and filtered paged listing, saving
 * from an IParams bundle, several lookups driven by IParams, and handling an attached report file.
 * Apart from getContextoEmailList and downloadRelatorio, the methods return void, so the interface
 * offers no other result path than the listeners from getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.envioemail.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.configuracao.api.envioemail.listener.IConfiguracaoEnvioListener;
import com.dorrotec.sim3g.modulo.configuracao.api.envioemail.to.ConfiguracaoEnvioTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "rawtypes" })
public interface IConfiguracaoEnvioFacade extends IService {

	void getList() throws Exception;

	EventDelegatorFactory.IEventDelegator<IConfiguracaoEnvioListener> getEventDelegator();

	void buscaDadosCadastroTO(ConfiguracaoEnvioTO dadosCadastroTO) throws Exception;

	void save(IParams params) throws Exception;

	List<ComboTO> getContextoEmailList(boolean isSave) throws Exception;
	
	void getList(String nome, String descricao, Long sglContexto, Long[] idsCondicao, Long idTo, Long idCc, Byte[] idnAtivo, int inicio, int f) throws Exception ;
	
	void searchCondicao(IParams params) throws Exception;

	void searchCamposEnvio(IParams params) throws Exception;
	
	void searchEnviarPara(IParams params) throws Exception;
	
	void searchTipoAprovacao(IParams params) throws Exception;
	
	void updateContextoEmail(long idConfiguracaoEnvioEmail) throws Exception;

	// None of the three report methods takes a configuration id, so they act on whatever report
	// state the implementing facade keeps between calls.
	void updateRelatorioFile(File arquivo);
	
	Map<String, Object> downloadRelatorio() throws DAOException;

	void removeRelatorio();
	
	void buscaConexoes(ConfiguracaoEnvioTO configuracaoEnvioTO) throws Exception;
}
