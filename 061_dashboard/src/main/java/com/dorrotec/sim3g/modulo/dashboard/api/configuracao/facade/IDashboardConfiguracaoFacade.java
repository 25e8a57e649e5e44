/*
 * Contract for the facade behind dashboard configuration and viewing. It lists dashboards by
 * permission or by user, builds dashboard and indicator transfer objects, loads indicator data
 * with filters and parameters, and reads and stores filter values. The only listener hook it
 * declares is the event delegator typed with IVisualizacaoDashboardFacadeListener.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.configuracao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.AtualizacaoControleTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardConfiguracaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardConfiguracaoTODDMob;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade.IVisualizacaoDashboardFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashMap;
import java.util.List;

public interface IDashboardConfiguracaoFacade {

	/**
	 * Returns dashboards as combo entries for a permission id; getDashboardListNroIndicadores
	 * takes the same kind of argument.
	 */
	public List<ComboTO> getDashboardList(long idPermissao) throws Exception;

	/**
	 * Keyed by user id, whereas getDashboardList is keyed by permission id.
	 */
	public List<ComboTO> getDashboardListDrillDownMobile(long idUsuario) throws Exception;
	
	/**
	 * Looks up indicators by both a dashboard view id and an update-control id.
	 */
	public List<DashboardViewIndicador> getIndicadoresPorDashboardView(long idDashboardView, long idAtualizacaoControle) throws WSException;
	
	public DashboardConfiguracaoTO getDashboardTO(long idDashboard, long idUsuario) throws Exception;
	
	public List<IndicadorSerieTO> buscaSerieListTo(IndicadorTO indicadorTO) throws RepositoryException, DAOException;
	
	public IndicadorTO getIndicadorTO(long idIndicador) throws Exception;
	
	public DashboardConfiguracaoTODDMob getDashboardTODrillDownMob(long idDashboardDrillDown) throws Exception;
	
	/**
	 * Both ids are boxed here, unlike the primitive ids of the lookups above, so callers can pass
	 * null.
	 */
	public List<Long> getIdDashboardViewList(Long idAtualizacaoControle, Long idDashboard) throws Exception;
	
	/**
	 * Returns void and takes a filter list, a parameter map, the logged-in user's parameters and a
	 * Long-to-Long map; getDadosIndicadorParaAndroid takes the same arguments in the same order.
	 */
	public void carregarIndicador(Long idIndicador, Long idUsuario, Long idAtualizacaoControle,
			List<DadosFiltroPesquisaTO> listaFiltro, HashMap<String, Object> mapParametros, IParams usuarioLogado,
			HashMap<Long, Long> indicadoresDashView) throws WSException, Exception;
	
	/**
	 * Declares no checked exception, unlike getDadosFiltroPesquisaTO, which is keyed the same way.
	 */
	public void buscarDadosFiltros(Long idIndicador, Long idUsuario, List<DadosFiltroPesquisaTO> listaFiltros);
	
	public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTO(Long idIndicador, Long idUsuario) throws WSException;
	
	/**
	 * Keyed by a view id instead of an indicator id.
	 */
	public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTOGlobal(Long idView, Long idUsuario) throws WSException;
	
	/**
	 * Declares no checked exception, so any failure while storing can only surface as an unchecked
	 * one.
	 */
	public void persistirDadosFiltros(List<DadosFiltroPesquisaTO> lista, Long idIndicador, Long idUsuario);
	
	public Dashboard getDashboardDrillDown (long idDashboard) throws Exception;

	/**
	 * Takes a boxed view id, while indicadorContainsFiltroSQL takes a primitive indicator id.
	 */
	boolean viewContainsFiltroSQL(Long idView) throws Exception;
	
	List<ComboTO> getDashboardListNroIndicadores(long idPermissao) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IVisualizacaoDashboardFacadeListener> getEventDelegator();
	
	public String getUrl() throws Exception;

	public boolean indicadorContainsFiltroSQL(long idIndicador) throws Exception ;
	
	public IndicadorParametro getIndicadorParametroMobileTO(long idIndicador) throws Exception ;

	public List<IndicadorParametro> getIndicadorParametro(long idIndicador) throws Exception;
	
	/**
	 * The only getter here that declares no exception.
	 */
	public String getParametroTema();
	
	public void getDadosIndicadorParaAndroid(Long idIndicador, Long idUsuario, Long idAtualizacaoControle,
	List<DadosFiltroPesquisaTO> listaFiltro, HashMap<String, Object> mapParametros, IParams usuarioLogado,
	HashMap<Long, Long> indicadoresDashView) throws WSException, Exception;

	/**
	 * Builds the update-control transfer object from a permission id and a user id.
	 */
	AtualizacaoControleTO getAtualizacao(Long idPermissao, Long idUsuario) throws Exception;
}
