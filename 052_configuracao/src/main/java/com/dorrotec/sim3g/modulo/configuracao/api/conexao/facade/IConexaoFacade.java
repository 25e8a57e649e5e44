/*
 * Declares the operations callers use on database connection records: plain and filtered paged
 * listing, adding, saving or cancelling by arrays of ids, removal, testing, and lookups of
 * dialects, drivers and types. Every method returns void, so the listeners registered through
 * getEventDelegator are the only way this interface offers to pass results back.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade;

import com.dorrotec.sim3g.modulo.configuracao.api.conexao.listener.IConexaoListener;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConexaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IConexaoFacade {

	void getList() throws Exception;

	EventDelegatorFactory.IEventDelegator<IConexaoListener> getEventDelegator();

	void save(Long[] ids) throws Exception;

	void cancel(Long[] ids) throws Exception;

	void getDialectTOList(String sglTipoBanco, String actionCommand);

	void getDriverTOList(String actionCommand, String sglBanco);

	void testarConexao(Long idConexao) throws Exception;

	void add(ConexaoTO conexaoTO) throws Exception;

	void getList(String sglConexao, String sglBanco, Byte[] idnAtivo, int inicio, int quantidade) throws Exception;

	void alteraDriver(String sglDriver);

	void remove(Long idConexao) throws Exception;

	void validateVinculoConexao(Long idConexao) throws Exception;

	void getTipoConexaoTOList(String command);
}
