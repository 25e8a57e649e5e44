/*
 * Contract for working with Campo rows and their fixed options (CampoOpcaoFixo) for one user, as
 * handed out by ICampoFacadeFactory. It covers listing, saving, adding and removing rows, gravar
 * and cancelar by token arrays, personal-data settings, and the next order value for an entity.
 * Two event delegators, typed to the row listeners, let callers attach ICampoListener and
 * ICampoOpcaoFixoListener instances.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.listener.ICampoListener;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.listener.ICampoOpcaoFixoListener;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.to.CampoOpcaoFixoTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.to.CampoTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.ConfigDadoPessoalCampoDinamicoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ICampoFacade
{
	List<ComboTO> getListCampoTipo() throws Exception;

	List<ComboTO> getEntidadesVinculadasAoContexto(long contextoId);

	/**
	 * Both getList overloads return nothing, so callers cannot take rows from the return value.
	 */
	void getList() throws Exception;

	void getList(String descricao, String chave, String sglEntidade, String sglTabela, Long[]TipoBusca, Byte[] permiteBusca, Byte[] obrigatorio, int inicio, int quantidade) throws Exception;

	void getListCampoOpcaoFixo(int inicio, int quantidade) throws Exception;

	CampoTO save(CampoTO to) throws Exception;

	/**
	 * Unlike save, add hands nothing back and declares only WSException.
	 */
	void add(CampoTO to) throws WSException;

	void removerDadosPessoais(Long idCampo) throws Exception;

	void editDadosPessoais(Long idCampo, String info) throws Exception;

	void saveCampoOpcaoFixo(Long[] params) throws Exception;

	void addCampoOpcaoFixo(CampoOpcaoFixoTO to) throws Exception;

	void removeCampoOpcaoFixo(long longToken) throws Exception;

	CampoTO getTO(Long id) throws DAOException;
	
	EventDelegatorFactory.IEventDelegator<ICampoListener> getEventDelegatorCampo();

	EventDelegatorFactory.IEventDelegator<ICampoOpcaoFixoListener> getEventDelegatorCampoOpcaoFixo();

	void gravar(Long[] token) throws Exception;

	void saveDadosPessoais(ConfigDadoPessoalCampoDinamicoTO configDadoPessoal) throws Exception;

	void cancelar(Long[] token) throws WSException;

	void remove(long longToken) throws Exception;

	void cancelarCampoOpcaoFixo(Long[] longToken) throws Exception;

	/**
	 * Gives a long order value for the given entity id, the same kind of value CampoTO keeps in
	 * ordem.
	 */
	long getNovaOrdemCampoContexto(long idEntidade);
}
