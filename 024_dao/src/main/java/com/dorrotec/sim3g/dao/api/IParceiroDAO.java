/*
 * Declares the persistence contract for Parceiro records: single-record lookups, filtered lists
 * and count queries that match them. Several list methods take intervaloDe and limite for paging.
 * Most of them have a count method with the same filters, so a caller can show a total beside one
 * page. Many results are raw List or SearchReturn values, and the signatures leave their element
 * types open.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.Filtro;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

/**
 * Implementations must also meet the IEntidadeVinculoAnonimizavelDAO contract, on top of the
 * methods declared here.
 */
public interface IParceiroDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

    public Parceiro buscaParceiroDorroTec(TipoParceiro tipoParceiro) throws DAOException;

    /**
     * The busca overloads are resolved by argument type at compile time, so passing a null literal
     * for cidade or tabelaPreco needs a cast to pick one.
     */
    public List busca(Cidade cidade) throws DAOException;
    
    public List busca(TabelaPreco tabelaPreco) throws DAOException;
    
    public List busca(Usuario usuario, Byte tipo) throws DAOException;
    
    public List busca(String texto, boolean cooperativa) throws DAOException;
    
    public List buscaParceiroListTipoFabricante() throws DAOException;
    
    public List buscaVinculoLocal(Local model) throws DAOException;
    
    /**
     * Método responsável por retornar os dados de um parceiro
     * dado um Id (chave).
     *
     */
    public String buscaParceiroPorId(long idparceiro);
    
    public Parceiro buscaParceiroPorCodigoErp(String codigoErp) throws DAOException;
    
    public List buscaParceirosClientesPorNome(String nome, Usuario usuario, boolean countdown, byte tipomobile) throws DAOException;
    
    public List buscaParceirosClientesPorMatricula(String matricula, boolean coop) throws DAOException;
    
    /**
     * Takes the same user, type and name filters as buscaTotalParceiroPorTipoParceiro, which
     * returns their total as an int.
     */
    public List findParceiroByTipoParceiro(Usuario usuario, Byte tipo, String nome) throws DAOException;
    
    public int buscaTotalParceiroPorTipoParceiro(Usuario usuario, Byte tipo, String nome) throws DAOException;
    
    public List<Parceiro> buscaIdsParceirosPorUsuario(Long usuarioId);
    
    public List countTipoParceiro(String nome, Filtro[] params, boolean bol) throws DAOException;
    
    /**
     * Declares the broad Exception, so callers must handle any checked exception, not only
     * DAOException.
     */
    public SearchReturn getParceiroSearchStrategy(List<String> searchTerms, List<String> searchOptions, IParams params, long usuarioLongId, boolean retornarCombo, boolean apenasResultado) throws Exception;
    
    
    /**
     * Shares its filter and paging parameters with getCount, which has no entidade argument, so
     * keep both in step when changing the filters.
     */
    public List getList(String matchString, String pesquisaString, Byte[] tipoList, int intervaloDe, int limite, Set<Long> ids, Class entidade);
    
    /**
     * Has the same name as the List overload but returns a SearchReturn, and it filters by ativo,
     * idMeioContato and idIndicador instead of tipoList.
     */
    public SearchReturn getList(String matchString, String pesquisaString, Boolean ativo, Long idMeioContato, Long idIndicador, int intervaloDe, int limite, Set<Long> ids, Class entidade);
    
    public List getListComEmail(String matchString, String pesquisaString, String email, int intervaloDe, int limite, Class entidade);
    
    public SearchReturn getParceiroLicencaList(String matchString, Long[] idsIgnorados, int intervaloDe, int limite, Class entidade);
    
    public int getCountComEmail(String email);
    
    public int getCount(String matchString, String pesquisaString, Byte[] tipoList, int intervaloDe, int limite, Set<Long> ids) throws Exception;
    
    /**
     * Counterpart of getParceiroBancoList without paging; its second argument is named matchString
     * where the list method names it pesquisaString.
     */
    public int getParceiroBancoCount(String nome, String matchString, String ativo, Byte[] tipoList, String email);
    
    public List getParceiroBancoList(String nome, String pesquisaString, String ativo, Byte[] tipoList, String email, int intervaloDe, int limite, Class entidade);
    
    public List getParceiroComboTO(String matchString) throws DAOException;
    
    /**
     * Takes the same nineteen filter arguments, in the same order, as getParceiroList, which adds
     * intervaloDe, limite and entidade.
     */
    public int getCountParceiro(Long usuarioId, boolean usuarioModoRestrito, String nome, String[] cpfCnpjs, Byte[] tipos, String matchString, String email, Long[] classificacoes, String cidades, String matchString2, String matchString3, String matchString4, Long[] regioes, Long[] rotas, Long[] vendedores, Long[] supervisores, Long[] gerentes, Long[] filiais, Long[] grupoEconomicos) throws Exception;
    
    public List getParceiroList(Long usuarioId, boolean usuarioModoRestrito, String nome, String[] cpfCnpjs, Byte[] tipos, String matchString, String email, Long[] classificacoes, String cidades, String matchString2, String matchString3, String matchString4, Long[] regioes, Long[] rotas, Long[] vendedores, Long[] supervisores, Long[] gerentes, Long[] filiais, Long[] grupoEconomicos, int intervaloDe, int limite, Class entidade) throws Exception;
    
    public SearchReturn getListParceiroTipoDespesa(Long usuarioId, String nome, Boolean modoRestricao, int intervaloDe, int limite, Class entidade, Long[] classificacaoIds, Long[] regiaoIds, Byte[] tipos);
    
    public List<ComboTO> getComboTO(List<Long> idList) throws DAOException;
    
    public List getListSomenteAtivosComboTO() throws DAOException;
    
    public List buscaParceiroTipoFilial() throws DAOException;
    
    public List getEmailTelefonePadrao(List idList, Class<?> dtoClass) throws DAOException;
    
}
