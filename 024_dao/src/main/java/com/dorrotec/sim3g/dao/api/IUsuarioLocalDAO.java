package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.List;
import java.util.Set;

public interface IUsuarioLocalDAO extends IDAO {

    /**
     * Método para retornar a lista de locais vinculados a usuários.
     *
     * @param razaoSocial
     * @param cnpjCpf
     * @param idGrupoLocal
     * @param idRegiao
     * @param idTipoLocal
     * @param idLocal
     * @param idUsuario
     * @param situacao
     * @param padrao
     * @param primeiroResultado
     * @param quantidadeResultados
     * @param idsDesconsiderados
     * @param classe
     * @return
     */
    public SearchReturn getList(String razaoSocial,
                                String cnpjCpf,
                                Long[] idGrupoLocal,
                                Long[] idRegiao,
                                Long[] idTipoLocal,
                                Long[] idLocal,
                                Long idUsuario,
                                Byte situacao,
                                boolean padrao,
                                int primeiroResultado,
                                int quantidadeResultados,
                                Set<Long> idsDesconsiderados,
                                Class classe);


    /**
     * Método para retornar a lista de locais vinculados ao usuário resultante da pesquisa
     *
     * @param razaoSocial
     * @param nomeFantasia
     * @param situacao
     * @param idUsuario
     * @param primeiroResultado
     * @param quantidadeResultados
     * @param idsDesconsiderados
     * @param classeConclusao
     * @return
     */
    public SearchReturn getList(String razaoSocial,
                                String nomeFantasia,
                                Byte[] situacao,
                                long idUsuario,
                                int primeiroResultado,
                                int quantidadeResultados,
                                Set<Long> idsDesconsiderados,
                                Class classeConclusao);

    public UsuarioLocal busca(Usuario usuario, Local local) throws DAOException;

    /**
     * A bare null second argument matches the Byte, String and Local overloads of busca and does
     * not compile, so cast it to the intended type.
     */
    public List busca(Usuario usuario, Byte situacao) throws DAOException;

    public List busca(Usuario usuario, String sessionSituacaoPadrao) throws DAOException;

    public List busca(Usuario usuario) throws DAOException;

    /**
     * This overload takes a boxed id and an array, unlike the entity-based overloads, and its
     * result is typed as List<UsuarioLocal>.
     */
    public List<UsuarioLocal> busca(Long idUsuario, Long[] idTipoVinculo) throws DAOException;

    /**
     * ativo is a primitive boolean, so it always carries a value.
     */
    public List<UsuarioLocal> busca(Usuario usuario, Local local, Parceiro parceiro, boolean ativo) throws DAOException;

    /**
     * The result is returned as a Set, so each id appears at most once.
     */
    public Set<Long> getIdsUsuarioLocalPorUsuario(long codigoUsuario);

    /**
     * Both counts return a primitive int, which is never null.
     */
    public int countLocaisPorUsuario(Long idUsuario) throws DAOException;

    public int countSemPontoSede(Long idUsuario) throws DAOException;
}
