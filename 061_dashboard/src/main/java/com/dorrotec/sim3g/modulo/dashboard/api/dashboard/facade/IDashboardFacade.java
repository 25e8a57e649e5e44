/*
 * Declares the operations on one dashboard: managing its views (add, remove, reorder, grid size,
 * description, timing), placing and editing indicators with their drill-down links, and granting
 * access to users, user groups and access profiles. Many methods return void, including the paged
 * searches and getPermissaoAcesso, so anything they produce can only reach callers through the
 * listeners handed out by the four event-delegator getters, or through later calls. Several
 * methods take no dashboard id, such as alterarActMinutos and alterarIcone, so an implementation
 * must already be bound to the dashboard it works on.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DadosIniciaisDashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.tipografico.TipoGraficoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IDashboardFacade {
    /**
     * Shared limit of 20, typed long so it compares directly with the long values used for views.
     * Nothing in this interface enforces it.
     */
    public static final long QTD_MAX_VISAO = 20;

    /**
     * The template id is a boxed Long, so callers may pass null. The result is a primitive long
     * and can never be null.
     */
    public long addVisao(Long idDashboardTemplate) throws WSException;

    public void alteraNumeroColunas(long idVisao, long numeroColunas);

    public void alteraNumeroLinhas(long idVisao, long numeroLinhas);

    public void removeVisao(Long idVisao);

    public String buscarDescricaoVisao(Long idVisao);

    /**
     * The parent indicator is given only by id, while the children come as full transfer objects.
     */
    public void alteraParentIndicador(Long idIndicador, List<DashboardViewIndicadorTO> filhos);

    public void limparDrillDownVisao(Long idVisao);

    public void saveDescricaoVisao(Long idVisao, String descricao);

    /**
     * Verifica se existe mais de um indicador com a mesma ordem de exibicao.
     *
     * @param indicador
     * @throws WSException
     * @throws ValidationException
     */
    public void verificarIndicadorDashboard(DashboardViewIndicadorTO indicador) throws WSException, ValidationException;

    public void alterarIndicador(DashboardViewIndicadorTO indicador) throws WSException;

    /**
     * Takes the same transfer object as alterarIndicador. The two are kept as separate operations
     * so a layout change can be requested on its own.
     */
    public void alterarPosicaoTamanhoIndicador(DashboardViewIndicadorTO indicador) throws WSException;

    /**
     * The element order of the array is the only ordering information this call receives.
     */
    public void alteraOrdemVisoes(Long[] idsVisoes);

    /**
    * Alterar numero de Minutos para atulizar dashboard
    *
    */
    public void alterarActMinutos(Long actMinutos);

    /**
    * Alterar numero de Segundos para mostrar essa visao
    *
    */
    public void alterarAvcSegundos(Long avcSegundos);

    /**
    * Alterar Mostrar ou Nao ou filtro de Data
    *
    */
    public void alterarExibirFiltros(boolean exibirFiltros, Long idVisao);

    /**
    * Alterar se Avanca Automaticamente Visão
    *
    */
    public void alterarTrocaManual(Boolean trocaAutomatica);

    public String getModulo();

    /**
    * Retorna o IEventDelegator que ira propagar os eventos deste facade
    *
    */
    public EventDelegatorFactory.IEventDelegator<IDashboardFacadeListener> getEventDelegator();

    /**
     * Despite the get prefix it returns nothing, so its result can only come back through a
     * listener or through state read by later calls.
     */
    public void getPermissaoAcesso(Long idDashboard) throws WSException;

    public void aplicarPermissoes(Long idDashboard) throws Exception;

    public void alterarQtdVisoes(long visao);

    public List<ComboTO> getModulosTO() throws DAOException;

    public void addGrupoUsuario(Long[] idsGrupoUsuario) throws WSException;

    /**
     * The N variant below has the identical signature. Paging is given by a page index and a page
     * size, both plain ints.
     */
    public void getUsuarioList(String nome, String login, String email, int paginaAtual, int tamanhoPagina) throws Exception;

    public void getUsuarioListN(String nome, String login, String email, int paginaAtual, int tamanhoPagina) throws Exception;

    public void getPerfilAcessoList(String nome, String descricao, String login, int paginaAtual, int tamanhoPagina)
            throws Exception;

    public void getPerfilAcessoListN(String nome, String descricao, String login, int paginaAtual, int tamanhoPagina)
            throws Exception;

    public void getGrupoUsuarioList(String nome, String descricao, int paginaAtual, int tamanhoPagina) throws Exception;

    public void getGrupoUsuarioListN(String nome, String descricao, int paginaAtual, int tamanhoPagina) throws Exception;

    public void addPerfilAcesso(Long[] idsPerfilAcesso) throws WSException;

    public void addUsuario(Long[] idsUsuario) throws WSException;

    /**
     * Each of the three delegators is typed to a grid listener for its own transfer object: user
     * group, user and access profile.
     */
    public EventDelegatorFactory.IEventDelegator<IDashboardViewGrupoUsuarioListener> getEventDelegatorGrupoUsuario();

    public EventDelegatorFactory.IEventDelegator<IDashboardViewUsuarioListener> getEventDelegatorUsuario();

    public EventDelegatorFactory.IEventDelegator<IDashboardViewPerfilAcessoListener> getEventDelegatorPerfilAcess();

    public DadosIniciaisDashboardTO getDadosIniciais() throws WSException;

    public List<TipoGraficoTO> getTipoGraficoTOList() throws WSException;

    public long getNivelDashboard();

    /**
     * The atualizar methods declare plain Exception, while the matching add and remove methods
     * declare only WSException. Callers must handle the wider type.
     */
    public void atualizarPerfilAcesso(Long[] idsPerfilAcesso) throws Exception;

    public void atualizarUsuario(Long[] idsUsuario) throws Exception;

    public void atualizarGrupoUsuario(Long[] idsGrupoUsuario) throws Exception;

    public void removePerfilAcesso(Long[] idsPerfil) throws WSException;

    public void removeGrupoUsuario(Long[] idsGrupoUsuario) throws WSException;

    public void removeUsuario(Long[] idsUsuario) throws WSException;

    public void limparPermissaoAcesso();

    /**
     * Takes no ids, unlike getDashboardViewIndicador below, so which indicator it builds depends
     * on the facade's own state.
     */
    public DashboardViewIndicadorTO getDashboardViewIndicadorTO() throws WSException;

    /**
     * Indicador - Alterar drill-down
     *
     * @param idIndicador
     * @throws WSException
     */
    public void getPathGraficoIndicador(Long idIndicador) throws WSException;

    public void gravar(Usuario usuario, String descricao) throws WSException, ValidationException;

    public List<Long> getIndicadoresIds(Long idDashboard, Long idVisao);

    public void getIndicadores(Long idVisao);

    public List<IndicadorTO> getIndicadoresInconsistentes() throws WSException;

    /**
     * The only removal that reports a boolean result. removeDrill chooses whether drill-down links
     * are handled in the same call.
     */
    public boolean removeIndicador(Long idVisao, Long idIndicador, boolean removeDrill) throws WSException;

    public void removerDrillDown(Long idVisao, Long idIndicador) throws WSException;

    public DashboardViewIndicadorTO getDashboardViewIndicador(Long idIndicador, Long idVisao);

    /**
     * Carries no dashboard id; the bytes apply to whatever dashboard the instance is bound to.
     */
    void alterarIcone(byte[] icone);
}
