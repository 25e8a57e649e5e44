/*
 * Declares the persistence contract for CondicaoPagamento. It offers single lookups by a String
 * code or a default, raw-List lookups filtered by TabelaPreco, Local, a long id or Usuario links,
 * and two paged getList searches that return SearchReturn. The interface extends both IDAO and
 * IEntidadeVinculoAnonimizavelDAO, so an implementation must satisfy both contracts.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.searchparams.ICondicaoPagamentoSearchParams;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;
import java.util.Set;

public interface ICondicaoPagamentoDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

    CondicaoPagamento busca(String codigo) throws DAOException;

    List buscaAtivos() throws DAOException;

    List busca(TabelaPreco tabelaPreco) throws DAOException;

    /**
     * Same query input as the one-argument TabelaPreco form plus a boolean flag. The shown code
     * does not fix which flag value the shorter form implies.
     */
    List busca(TabelaPreco tabelaPreco, boolean desconsiderarUltimaData) throws DAOException;

    List busca(Local local) throws DAOException;

    /**
     * The parameter is a primitive long, so passing a null Long unboxes and throws
     * NullPointerException at the call. A bare null literal matches the String, TabelaPreco and
     * Local overloads at once and does not compile.
     */
    List busca(long idParceiro) throws DAOException;

    List buscaPorVinculoLocalTabelaPreco(Usuario usr, Parceiro parceiro, Local local, TipoPedido tipoPedido) throws DAOException;

    List buscaPorUsuarioVinculoLocalTabelaPreco(Usuario usuario) throws DAOException;

    CondicaoPagamento buscaPadrao() throws DAOException;

    /**
     * Neither getList form declares a checked exception, unlike the lookups above.
     */
    SearchReturn getList(Long idPedido, ICondicaoPagamentoSearchParams params, boolean paginado, Long[] defaultIdntStatus, Long[] idNotStatus,
            Class<?> returnType);

    /**
     * The compiler picks this overload over the other getList by the type of the first argument: a
     * String selects this one, a Long selects the other.
     */
    public SearchReturn getList(String codigo, String descricao, String condicaoNegocio, Byte[] situacoes,
            int inicio, int quantidade, Set<Long> idsVinculados, Class resultType);
}
