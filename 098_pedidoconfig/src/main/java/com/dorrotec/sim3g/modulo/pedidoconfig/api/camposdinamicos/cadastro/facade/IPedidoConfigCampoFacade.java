/*
 * Per-user contract for maintaining dynamic order fields, their fixed options and their variables.
 * The list methods return void, so callers receive rows only through listeners registered on the
 * three event delegators. Paging is given as a start and an end index.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener.IPedidoConfigCampoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener.IPedidoConfigCampoOpcaoFixoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener.IPedidoConfigVariavelListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoOpcaoFixoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IPedidoConfigCampoFacade {

	EventDelegatorFactory.IEventDelegator<IPedidoConfigCampoListener> getEventDelegatorCampo();

	EventDelegatorFactory.IEventDelegator<IPedidoConfigCampoOpcaoFixoListener> getEventDelegatorWsConfigCampoOpcaoFixo();

	EventDelegatorFactory.IEventDelegator<IPedidoConfigVariavelListener> getEventDelegatorWsConfigVariaveis();

	void getListVariaveis(int p_inicio, int p_fim) throws WSException;

	public void getList() throws Exception;

	/**
	 * Filtered and paged variant. The array parameters let several ids or flag values be passed
	 * for a single filter.
	 */
	public void getList(String descricao, String campo, String termoBuscado, String tipo, Long[] entidadesId, Long[] idCampoTipo, Byte[] idnAtivo, Byte[] idnObrigatorio, Byte[] idnNotIn, int inicio, int fim) throws Exception;

	void getListWsConfigCampoOpcaoFixo(int p_inicio, int p_fim) throws Exception;

	/**
	 * Works on a batch of ids, like gravar and the OpcaoFixo save and cancel methods.
	 */
	void cancelar(Long[] idsCancelar) throws WSException;

	void cancelarWsConfigCampoOpcaoFixo(Long[] idsCancelar) throws Exception;

	void remove(long p_id) throws Exception;

	void removeWsConfigCampoOpcaoFixo(long p_id) throws Exception;

	/**
	 * Unlike the id-array methods, save takes a single TO and returns a PedidoConfigCampoTO.
	 */
	PedidoConfigCampoTO save(PedidoConfigCampoTO p_to) throws Exception;

	void saveWsConfigCampoOpcaoFixo(Long[] idsGravar) throws Exception;

	PedidoConfigCampoTO getTO(Long p_id) throws DAOException;
	
	/**
	 * Answers for a single id and declares DAOException, so it may query the database.
	 */
	boolean permiteEditar(Long p_id) throws DAOException;

	void alteraOrdem(Long[] idsOrdem) throws Exception;

	void addWsConfigCampoOpcaoFixo(PedidoConfigCampoOpcaoFixoTO wsConfigCampoOpcaoFixoTO) throws Exception;

	void gravar(Long[] idsGravar) throws Exception;

	void add(PedidoConfigCampoTO p_to) throws WSException;

	ComboTO getCampoVinculado(Long aLong) throws DAOException;

	List<ComboTO> getEntidadesVinculadasAoContexto(long idChamadaServico);

	List<ComboTO> getListCampoTipo() throws Exception;
	
}
