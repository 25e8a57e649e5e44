/*
 * Finds payment conditions in two ways. A single lookup by sigla goes through the inherited
 * manager's search, while the other lookups walk association lists held on Usuario, Local and
 * TabelaPreco objects and collect the CondicaoPagamento each link points to. The active-only
 * lookups keep conditions whose active flag is the byte 1, either through FindBy over this DAO or
 * by filtering a price table's list in memory. The lookups that walk lists return an empty list
 * rather than null when the source list is null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.searchparams.ICondicaoPagamentoSearchParams;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.CondicaoPagamentoValidacao;
import com.dorrotec.util.api.EntityUtils;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CondicaoPagamentoDAO extends PocketDAO implements ICondicaoPagamentoDAO {

    public CondicaoPagamentoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return CondicaoPagamento.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new CondicaoPagamentoValidacao();
    }


    /* (non-Javadoc)
    * @see com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO#busca(java.lang.String)
    */
    public CondicaoPagamento busca(String sigla) throws DAOException {
        try {
            // Searches on the sglTipoCondicao field equal to the given sigla.
            ILazyList temp = manager.search(CriterionUtil.eq("sglTipoCondicao", sigla));
            // With several matches only the first element of the lazy list is returned; a null or
            // empty result gives null.
            return temp != null && temp.size() > 0 ? (CondicaoPagamento) temp.get(0) : null;
        } catch (PersistenceException ex) {
            // Persistence failures are rewrapped as DAOException with a message key, the entity
            // name key as its argument, and the original exception as cause.
            throw new DAOException("exception.dao", new Object[] { "condicaopagamento.nomeentidade" }, ex);
        }
    }


    /**
    * @see com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO#busca(TabelaPreco)
    */
    public List busca(TabelaPreco tp) throws DAOException {
        throw new DAOException("Não implementado");
    }

    /**
     * Takes the payment condition of every LocalTabelaPreco link on the user with no filtering, so
     * duplicates and null conditions are kept in link order.
     */
    public List buscaPorUsuarioVinculoLocalTabelaPreco(Usuario usuario) throws DAOException {
        List list = new ArrayList(0);
        if (usuario.getLocalTabelaPrecoList() != null) {
            Iterator i = usuario.getLocalTabelaPrecoList().iterator();
            while (i.hasNext()) {
                LocalTabelaPreco ltp = (LocalTabelaPreco) i.next();
                list.add(ltp.getCondicaoPagamento());
            }
        }
        return list;
    }

    /**
     * Walks the same user links as buscaPorUsuarioVinculoLocalTabelaPreco, but keeps a link's
     * condition only when its order type, partner and local all match the given ones by primary
     * key.
     */
    public List buscaPorVinculoLocalTabelaPreco(Usuario usuario, Parceiro parceiro, Local local, TipoPedido tipoPedido) throws DAOException {
        List list = new ArrayList(0);
        if (usuario.getLocalTabelaPrecoList() != null) {
            Iterator i = usuario.getLocalTabelaPrecoList().iterator();
            while (i.hasNext()) {
                LocalTabelaPreco ltp = (LocalTabelaPreco) i.next();
                // All three comparisons must hold. Example: links keyed (order type 1, partner 2,
                // local 3) and (1, 2, 4), with arguments keyed 1, 2, 3, give only the first link's
                // condition.
                if (EntityUtils.equalsByPk(tipoPedido, ltp.getTipoPedido()) && EntityUtils.equalsByPk(parceiro, ltp.getParceiro()) && EntityUtils.equalsByPk(local, ltp.getLocal())) {
                    list.add(ltp.getCondicaoPagamento());
                }
            }
        }
        return list;
    }

    /**
     * Reads the local's LocalCondicaoPagamento links and returns each link's condition in
     * iteration order, duplicates included.
     */
    public List busca(Local local) throws DAOException {
        List retorno = new ArrayList(0);
        if (local.getLocalCondicaoPagamentoList() != null) {
            Iterator i = local.getLocalCondicaoPagamentoList().iterator();
            while (i.hasNext()) {
                LocalCondicaoPagamento lcp = (LocalCondicaoPagamento) i.next();
                retorno.add(lcp.getCondicaoPagamento());
            }
        }
        return retorno;
    }

    public List buscaAtivos() throws DAOException {
        // Passes the byte 1 as the active value and this DAO as the source to FindBy.
        return FindBy.findByAtivo((byte) 1, this);
    }

    /**
     * When ativos is false, the price table's own list is returned as it is. When true, it is
     * filtered on the idnAtivo field equal to 1; for example, conditions flagged 1, 0 and 1 give a
     * two-element list.
     */
    public List busca(TabelaPreco tp, boolean ativos) throws DAOException {
        List condicaoPagamentoList = tp.getCondicaoPagamentoList();
        if (ativos && condicaoPagamentoList != null) {
            byte idnAtivo = 1;
            condicaoPagamentoList = BuscaByte.filtraPorCampo(condicaoPagamentoList.iterator(), idnAtivo, new ByteComparator(new ReturnIdnAtivo()));
        }
        // Covers a price table with no condition list in both modes, so callers always receive a
        // list.
        return condicaoPagamentoList == null ? new ArrayList(0) : condicaoPagamentoList;
    }

    
    public List busca(long longValue) throws DAOException {
        throw new RuntimeException("Não implementado");
    }

   
    public CondicaoPagamento buscaPadrao() throws DAOException {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getList(Long idTabelaPreco, ICondicaoPagamentoSearchParams params, boolean vinculado, Long[] removidos, Long[] adicionados, Class<?> resultClass) {
        return null;
    }

    @Override
    public SearchReturn getList(String termo, String descricao, String codigo, Byte[] idnAtivo, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
        return null;
    }

    @Override
    public List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
        return null;
    }

    @Override
    public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
        return null;
    }
}
