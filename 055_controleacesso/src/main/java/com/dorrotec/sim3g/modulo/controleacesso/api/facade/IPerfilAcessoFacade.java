package com.dorrotec.sim3g.modulo.controleacesso.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.controleacesso.api.listener.IPerfilAcessoListener;
import com.dorrotec.sim3g.modulo.controleacesso.api.to.perfilacesso.PerfilAcessoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Interface para a fachada.
 */
public interface IPerfilAcessoFacade {

	/**
	 * This uses IPerfilAcessoListener from the listener package, not IPerfilAcessoFacadeListener
	 * from this package.
	 */
	public EventDelegatorFactory.IEventDelegator<IPerfilAcessoListener> getEventDelegator();
	public void addPerfilAcesso(PerfilAcessoTO novo) throws Exception;
	public void save(Long[] selYield) throws Exception;
	/**
	 * Unlike addPerfilAcesso, this returns a long.
	 */
	public long gravar(PerfilAcessoTO novo) throws Exception;
	
	/**
	 * 
	 * @return lista de ComboTO's
	 * @throws DAOException 
	 */
	public List<ComboTO> getAtendimentoConfigList() throws DAOException;
	
	/** 
	 * 
	 * @return List de ComboTO's com os tipos possíveis para autenticação.
	 */ 
	public List<ComboTO> getTipoAutenticacaoList();
	
	public List<ComboTO> getTipoAtendimentoList() throws DAOException;
	
	/**
	 * 
	 * @return lista de ComboTO's com ações de seleção de cliente
	 * @throws DAOException 
	 */
	public List<ComboTO> getSglAcaoSelecaoCliente() throws DAOException;

	/**
	 * Takes an array of ids, like save.
	 */
	public void cancelar(Long[] allIds) throws Exception;
	public void getList() throws Exception;

	/**
	 * ativo and tipoAcesso are arrays, so several values can be filtered at once. firstResult and
	 * maxResult page the result. Like the overload above, it returns nothing.
	 */
	public void getList(String codigo, String descricao, Byte[] ativo, Byte[] tipoAcesso, int firstResult, int maxResult) throws Exception;
	
	
}
