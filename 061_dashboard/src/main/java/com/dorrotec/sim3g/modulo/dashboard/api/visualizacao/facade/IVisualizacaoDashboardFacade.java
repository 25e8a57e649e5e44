/*
 * The operations a dashboard viewing screen calls on: finding dashboards, views and indicators by
 * id, profile, user or module acronym; loading and exporting indicator data; and reading,
 * changing, persisting and clearing filter and drill-down selections. Filter maps, drill-down
 * parameters and a parent dashboard pass in and out through paired getters, setters and clear
 * methods, so an instance holds state between calls. Many loading methods return void. Listeners
 * are reached through getEventDelegator, whose type ties them to
 * IVisualizacaoDashboardFacadeListener. Instances come from
 * IVisualizacaoDashboardFacadeFactory.createNew.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDrillDownTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.IndicadorFiltroParametroTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IVisualizacaoDashboardFacade {

	/**
	 * The delegator's type parameter is what binds this facade's events to
	 * IVisualizacaoDashboardFacadeListener.
	 */
	public EventDelegatorFactory.IEventDelegator<IVisualizacaoDashboardFacadeListener> getEventDelegator();
	public Long buscarIndicadorPorSglModulo(String sglModulo) throws WSException;
	/**
	 * Unlike most lookups here, this one declares RepositoryException rather than WSException.
	 */
	public Long buscarIdDasbhoardPorModulo(String sglModulo) throws RepositoryException;
	public void limparFiltros();
	public Long buscarDashboardPorDashViewIndicador(Long dashView) throws Exception;

	/**
	 * 	Retorna o objeto PerfilAcesso para abrir a página inicial do usuário.
	 *  Após consultado no BD, verifica se o perfil possui objeto,
	 *  caso não tenha, coloca, após consultar no cache do servidor.
	 *
	 * @param perfilAcesso
	 * @return
	 */
	public Object[] buscarDashboradTelaInicial(PerfilAcesso perfilAcesso) throws Exception;

	/**
	 *	Retorna o Dashboard Padrão para apresentar na página de acesso, cadastro
	 *  de usuários.
	 *
	 * @return
	 * @throws Exception
	 */
	public Long buscarDashboardPadrao() throws Exception;

	/**
	 *	Retorna o texto de ajuda avançada para apresentar na tela de ajuda
	 *  do dashboard e modal criar atribuição.
	 *
	 * @return String
	 * @throws DAOException
	 */
	public String buscarTextoAjudaAvancada(Long moduloId) throws DAOException;

	/**
	 *  Método utilizado para montar o TO forçadamente pelo seu PK.
	 * @param dashboardId
	 * @return
	 * @throws WSException
	 */
	public DashboardTO getDashboardTOByPK(Long dashboardId)	throws WSException;

	public String getParametroTema();

	public void listarDashboard(Usuario usuario) throws Exception;

	/**
	 * Returns a ComboTO list for a plain user id, while the overload below takes a Usuario and
	 * returns nothing.
	 */
	public List<ComboTO> getDashboardList(long usuarioId) throws WSException;
	public int getQtdDashboardView(Long dashboardId) throws WSException;
	/**
	 * Counts the same way as the overload above, but the dashboard is chosen by module acronym
	 * instead of by id.
	 */
	public int getQtdDashboardView(final String sglModulo) throws WSException;
	public void getDashboardList(Usuario usuario) throws Exception;
	/**
	 * The boolean separates the personalization case. The overload below narrows the load to the
	 * given indicator ids and takes a validar flag instead.
	 */
	public void carregarDadosIndicadores(Long dashboardId, Long viewID,
			boolean personalizacao) throws WSException, Exception;
	/**
	 * The file comes back to the caller, which must handle it once the call returns.
	 */
	public File exportarDadosXLSX(Long dashboardId, Long dashboardViewID, Long indicadorId) throws WSException,
			Exception;
	public void carregarDadosIndicadores(Long dashboardId, Long viewID, Long[] indicadorIds, boolean validar)
			throws WSException, Exception;
	/**
	 * Takes new filter values as IParams for a single indicator. calcularLayout states whether
	 * layout is computed again.
	 */
	public void alterarFiltrosIndicador(Long dashboardId, Long viewID, Long indicadorId,
			boolean calcularLayout, IParams params) throws WSException,
			Exception;
	public List<ComboTO> getFiltro();
	public IndicadorTO getIndicador(long indicadorId) throws Exception;
	public List<IndicadorDrillDownTO> getPathDrillDown(Long indicadorId)
			throws WSException;
	public void getIndicadorParamsDrillDown(Long indicadorId, Long paramId,
			Long indicadoItemId) throws WSException;
	/**
	 * The parameter map has the same String-to-Object shape as the inner maps from
	 * getFiltrosAlteradosIndicadores. atualizar is passed with it.
	 */
	public void setParamsDrillDown(Map<String, Object> params, Long indicadoId,
			Long dashboardViewId, Long indicadorItemId, boolean atualizar);
	public void buscarDadosFiltros(Long dashboardId, Long viewID, Long indicadorId, List<DadosFiltroPesquisaTO> filter);
	/**
	 * The update flag is passed through. The overload below adds isPersonalizar.
	 */
	public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTO(Long dashboardId, Long dashboardViewID, boolean update)
			throws WSException;
	public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTO(Long dashboardId, Long dashboardViewID, boolean update, boolean isPersonalizar)
			throws WSException;
	public void  persistirDadosFiltros(
			Long dashboardId, final Long dashboardViewId, long usuarioId) throws Exception;
	/**
	 * Two nested Long keys above each filter list. atualizaFiltroMap takes this same shape, so a
	 * map read here can be changed and handed back.
	 */
	public Map<Long, Map<Long, List<DadosFiltroPesquisaTO>>> getFiltroMap();
	public List<DadosFiltroPesquisaTO> getFiltrosVisao(Long dashboardId);
	/**
	 * Pairs with atualizaFiltroVisaoMap and is emptied by clearParamsVisao. One
	 * DadosFiltroPesquisaTO is kept per Long key.
	 */
	public Map<Long, DadosFiltroPesquisaTO> getFiltrosVisaoMap();
	public void clearParamsVisao();
	/**
	 * Unlike clearParamsVisao, this clears only what is kept under the given dashboard.
	 */
	public void clearParams(Long dashboardId);
	public Map<Long, Map<String, Object>> getFiltrosAlteradosIndicadores()
			throws WSException;

	public void atualizaFiltroVisaoMap(Map<Long, DadosFiltroPesquisaTO> visaoMap);

	public void atualizaFiltroMap(
			Map<Long, Map<Long, List<DadosFiltroPesquisaTO>>> indicadoresMap);
	public List<Long> getIdDashboardViewList(Long dashboardId,
			Long dashboardViewId) throws WSException;

	/**
	 * Each Set in listaCamposSelecionados is one group of selected field names. The result maps a
	 * Long to one IndicadorFiltroParametroTO.
	 */
	public Map<Long, IndicadorFiltroParametroTO> buscaIndicadorFiltroParametro(long indicadorId,
			List<Set<String>> listaCamposSelecionados, long dashboardId, long viewId, long indicadorItemId) throws Exception;

	/**
	 * 	retorna o conteúdo do indicador item (grid | grafico)
	 * dependendo do tipo, retorna um objeto, ou uma lista de objetos
	 *
	 * @param indicador
	 * @return
	 * @throws WSException
	 */
	public List<Object> buscaIndicadorItem(IndicadorTO indicador, long dashboardId, long viewId, long indicadorId) throws WSException;
	/**
	 * Batch form of the method above: one list of content objects per Long key, with no dashboard,
	 * view or indicator ids passed.
	 */
	public Map<Long, List<Object>> buscaIndicadorItem(
			final List<IndicadorTO> indicadorList) throws WSException;
	public DashboardViewTO getDashboardView(Long dashboardId, Long dashboardViewId)
			throws WSException;
	public DashboardTO getDashboardTO(long perfilAcessoId) throws WSException;

	/**
	 * Returns DashboardView entities rather than TOs and declares DAOException, unlike
	 * getDashboardView above.
	 */
	public List<DashboardView> getDashboardViewList(Long dashboardId)
			throws DAOException;

	public List<DashboardViewIndicadorTO> getDashboardVeiwIndicadorList(Long dashboardViewId)
			throws WSException;

	/**
	 * Pairs with setDashboardParent below; the facade keeps the last value set.
	 */
	public DashboardTO getDashboardParent();
	public void setDashboardParent(DashboardTO parent);
}
