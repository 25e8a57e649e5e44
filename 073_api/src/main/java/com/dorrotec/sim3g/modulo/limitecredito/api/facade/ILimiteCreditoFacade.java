/*
 * Contract for maintaining credit limits: getDadosIniciais loads starting data, each altera method
 * changes one selection by code, the pesquisar methods run searches and gravarLimiteCredito saves.
 * Most methods return void, while the listener type registered on the event delegator has
 * callbacks for locations, branches, users, segments, limits, movements and the available balance.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.limitecredito.api.listener.ILimiteCreditoFacadeListener;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.DadosIniciaisLimiteCreditoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ILimiteCreditoFacade {

	public DadosIniciaisLimiteCreditoTO getDadosIniciais(String codigoCliente, String codigoParceiro) throws Exception;

	public void alteraFilial(String codigoFilial) throws Exception;

	public void alteraLocal(String codigoLocal) throws Exception;

	public void alteraUsuario(String codigoUsuario) throws Exception;

	public void alteraCliente(String codigoCliente) throws Exception;

	public void alteraSegmento(String codigoSegmento) throws Exception;

	public void alteraLimiteCredito(String codigoLimiteCredito) throws Exception;

	public void alteraTipoLimiteCredito(String codigoTipoLimiteCredito) throws Exception;

	/**
	 * Takes the acting user along with the released balance, unlike the other altera methods,
	 * which take a single code or date.
	 */
	public void alteraSaldoLimite(BigDecimal saldoLiberado, Usuario usuario) throws Exception;
	
	public List<ComboTO> pesquisarFiliais(String codLocal, String descricao,boolean isLogged) throws Exception;

	public List<ComboTO> pesquisarLocais(String codFilial, String descricao, boolean isLogged) throws Exception;


	public List<ComboTO> pesquisarUsuariosHierarquia(String codLocal, String nome) throws Exception;

	/**
	 * Returns a yes-or-no answer for a numeric user id rather than a list like the other searches.
	 */
	public boolean pesquisarUsuariosPermissao(long idUsuario) throws Exception;

	public List<ComboTO> pesquisarSegmentos(String nomeParceiro, String tipoNegocio, boolean isLogged) throws LogicException;

	/**
	 * Returns a raw List, so callers must cast its elements themselves; only DAOException is
	 * declared.
	 */
	public List pesquisarTipoLimiteCredito(String on) throws DAOException;

	public void alteraDataInicioVigencia(Date date) throws Exception;

	public void alteraFimVigencia(Date date) throws Exception;

	/**
	 * Takes every search filter in one call; codUsuario is a code string, while the trailing
	 * idUsuario is a numeric id.
	 */
	public void pesquisarLimiteCredito(String codCliente, String codFilial, String codLocal, String codSegmento, String codStatus, String codUsuario, Date dataInicioVigencia, Date dataTerminoVigencia, long idUsuario) throws Exception;

	/**
	 * Takes no arguments, so what it saves must come from state set by earlier calls on the same
	 * facade.
	 */
	public void gravarLimiteCredito() throws Exception;

	public void pesquisarMovimentos(String movimentoPai) throws Exception;

	/**
	 * Takes only an amount, so the movement's target must already be held by the facade from
	 * earlier calls.
	 */
	public void adicionarMovimento(BigDecimal valorMovimento) throws Exception;

	public EventDelegatorFactory.IEventDelegator<ILimiteCreditoFacadeListener> getEventDelegatorListener();

}
