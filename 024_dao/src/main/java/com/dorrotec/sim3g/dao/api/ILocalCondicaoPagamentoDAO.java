/*
 * Declares LocalCondicaoPagamento queries: raw-List lookups by Local, by a CondicaoPagamento and
 * Local pair, and by a Usuario with a boxed situacao, plus a paged search.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;
import java.util.Set;

/**
 * Interface que contem todos os metodos acessores de banco de dados da classe LocalCondicaoPagamento
 */
public interface ILocalCondicaoPagamentoDAO extends IDAO {

    public List buscaPorLocal(Local local) throws DAOException;

    public List buscaPorCondicaoPagamentoELocal(CondicaoPagamento condicaoPagamento, Local local) throws DAOException;

    public List busca(Usuario usuario, Byte situacao) throws DAOException;

    /**
     * Takes situacao as a primitive boolean rather than a Byte array, and takes a Set of ids plus
     * a result Class; it declares no checked exception.
     */
    public SearchReturn getList(String numero, String boleto,
            Long idLocal, boolean situacao,
            int primeiroElemento, int quantidade,
            Set<Long> ids, Class retorno);
}
