/*
 * Binds the VisitaProd entity to the PocketDAO base under the IVisitaProdDAO contract.
 * getAcessedClass reports VisitaProd.class, and getValidador creates a VisitaProdValidacao. The
 * other members cover products and competing products linked to a visit or demand, taking ids, id
 * sets, paging values and a target class as arguments.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IVisitaProdDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.VisitaProd;
import com.dorrotec.sim3g.validation.api.entity.VisitaProdValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class VisitaProdDAO extends PocketDAO implements IVisitaProdDAO {

    @Override
    public EntityValidator getValidador() {
        // Creates the validator on every call rather than holding one in a field.
        return new VisitaProdValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // Raw Class return type, so callers needing Class<VisitaProd> must cast.
        return VisitaProd.class;
    }

    @Override
    public List getIdsProdutosPorVisita(Long idVisita) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getProdutos(String termo, String descricao, String codigo, Byte[] idnAtivo, Long idVisita, Set idsNotIn, int first, int rowsPg, Class clazz, boolean isConsideraProdutosMonsanto) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Collection<? extends Long> getIdsProdutosConcorrentePorVisita(Long idVisita) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getProdutosConcorrente(String termo, String descricao, String codigo, Byte[] idnAtivo, Long idVisita, Set<Long> idsNotIn, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Collection<? extends Long> getIdsProdutoPorDemandaESglTipoVisita(Long idDemanda, String sglTipoVisita) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Collection<? extends Long> getIdsProdutoConcorrentePorDemandaESglTipoVisita(Long idDemanda, String sglTipoVisita) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getProdutosPorIds(Set<Long> idsProdutos, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getProdutosConcorrentePorIds(Set<Long> idsProdutosConcorrente, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List<Produto> getIdsEDescricaoProdutosPorVisita(Long idVisita) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List<ProdutoConcorrente> getIdsEDescricaoProdutosConcorrentePorVisita(Long idVisita) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List<Long> getIdVisitaProdPorVisitaEProduto(Long idVisita, Long idProduto) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List<Long> getIdVisitaProdPorVisitaEProdutoConcorrente(Long idVisita, Long idProdutoConcorrente) {
        throw new RuntimeException("Não implementado");
    }
}
