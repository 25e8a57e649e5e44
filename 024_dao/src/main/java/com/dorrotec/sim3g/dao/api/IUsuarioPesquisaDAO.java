/*
 * Declares the data-access contract for linking a Pesquisa to users, user groups and profiles. Id
 * lookups come as a Set<Long> or a raw List, and there are two membership checks plus a
 * status-and-date query. Searches for each target come in pairs, a List variant and a SearchReturn
 * variant. Removals work per user and pesquisa or for a whole pesquisa.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IUsuarioPesquisaDAO extends IDAO {

    /**
     * Returns a Set<Long>, so duplicates collapse. The id lookups below return raw Lists.
     */
    public Set<Long> getIdsUsuarioVinculadoPesquisa(Long idPesquisa);

    public Set<Long> getIdsGrupoUsuarioVinculadoPesquisa(Long idPesquisa);

    /**
     * Declares the broad checked Exception instead of DAOException, so callers must catch or
     * rethrow Exception.
     */
    public List getByPesquisa(Pesquisa pesquisa) throws Exception;

    public List getUsuariosIdsByPesquisa(long idPesquisa);

    public List getGruposIdsByPesquisa(long idPesquisa);

    public List getPerfilIdsByPesquisa(long idPesquisa);

    public boolean isUsuarioVinculadoComPesquisa(Pesquisa pesquisa, Usuario usuario) throws Exception;

    public boolean isUsuarioVinculadoComPesquisaPF(Pesquisa pesquisa, Usuario usuario) throws Exception;

    public List busca(Usuario usuario, Byte situacao, Date inicioEvento);

    public List getListUsuario(long idPesquisa) throws DAOException;

    /**
     * Raw-List counterpart of getSearchOnUsuario with the same parameters.
     */
    public List getListOnUsuario(long idPesquisa, String razaoSocial, Long[] tipoUsuario, String cnpjCpf, Byte[] situacoes,
                                 int primeiroResultado, int quantidadeResultados, Class classe) throws Exception;

    public List getListOnGrupo(long idPesquisa, String nome, String codigo, Byte[] tipoLocal, int primeiroResultado, int quantidadeResultados, Class classe) throws Exception;

    public List getListOnPerfil(long idPesquisa, String nome, String codigo, Byte[] regiao, int primeiroResultado, int quantidadeResultados, Class classe) throws Exception;

    /**
     * The only SearchReturn search in this interface that declares no checked exception.
     */
    public SearchReturn getSearchOnUsuario(long idPesquisa, String razaoSocial, Long[] tipoUsuario, String cnpjCpf, Byte[] situacoes,
                                           int primeiroResultado, int quantidadeResultados, Class classe);

    public SearchReturn getSearchOnGrupo(long idPesquisa, String nome, String codigo, Byte[] tipoLocal,
                                         int primeiroResultado, int quantidadeResultados, Class classe) throws Exception;

    public SearchReturn getSearchOnPerfil(long idPesquisa, String nome, String codigo, Byte[] regiao,
                                          int primeiroResultado, int quantidadeResultados, Class classe) throws Exception;

    /**
     * Both removal methods declare no checked exception.
     */
    public void removePorUsuarioEPesquisa(Usuario usuario, Pesquisa pesquisa);

    public void removeTodosPorPesquisa(Pesquisa pesquisa);

}
