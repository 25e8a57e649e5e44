/*
 * Serializable contract for stored queries: grid listing, loading one, saving, deleting,
 * importing, validating and test-running SQL, and connection and base combo lists. The void
 * methods return nothing directly; the listener reached through getEventDelegator declares
 * callbacks for grid rows, a connection combo list and query bytes.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.consulta.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.listener.IConsultaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.to.ConsultaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.Serializable;
import java.util.List;

public interface IConsultaFacade extends Serializable {
	
	public EventDelegatorFactory.IEventDelegator<IConsultaListener> getEventDelegator();
	
	public void getList() throws Exception;

	/**
	 * consultaSql and descricao are boxed Byte arrays here, while ConsultaTO and the listener use
	 * byte[], so callers must box each byte.
	 */
	public void getList( String campo, String tipoOrdenacao, Long idUsuario, Byte[] consultaSql, Byte[] descricao, int skip, int top ) throws Exception;

	public void buscaDadosConsulta(ConsultaTO consultaTO) throws DAOException;

	public void getConexaoComboList() throws DAOException;

	public void save( ConsultaTO consultaTO ) throws Exception;

	public void excluir(Long idConsulta) throws Exception;

	public void importar(Consulta consulta) throws DAOException, ValidationException;

	/**
	 * campoUsuarioLogado is an ECampoUsuarioLogado here but a plain String in validarDados, so
	 * callers convert between the two.
	 */
	public void executarSql(String SQL, boolean restritivo, String nomeParametro, Boolean considerarUsuario, 
							Integer time, ECampoUsuarioLogado campoUsuarioLogado, Long idUsuario, String ambiente) throws Exception;

	public void validarDados(String SQL, boolean restritivo, String nomeParametro, String campoUsuarioLogado)
			throws ValidationException;

	/**
	 * Returns its list directly, unlike getConexaoComboList, which is void.
	 */
	public List<ComboTO> getBasesComboList() throws DAOException;
	
}
