/*
 * Serves ProdutoConfigVenda for the serialization layer through PocketDAO, supplying its entity
 * class and validator. Its one computed lookup resolves the product id of a sales configuration,
 * reading it straight from a ProdutoConfigVendaLazy or else through the Produto association of a
 * loaded entity.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoConfigVendaLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.validation.api.entity.ProdutoConfigVendaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

/*
 *! Este DAO possui métodos básicos para ProdutoConfigVendaDAO
 *!
 */

public class ProdutoConfigVendaDAO extends PocketDAO implements IProdutoConfigVendaDAO {

    /**
     * Names ProdutoConfigVenda as the entity class handled by this DAO.
     */
    @Override
    public Class getAcessedClass() {
        return ProdutoConfigVenda.class;
    }

    /**
     * A fresh ProdutoConfigVendaValidacao is returned on every call.
     */
    @Override
    public EntityValidator getValidador() {
        return new ProdutoConfigVendaValidacao();
    }

    /**
     * Returns 0 both for a null argument and for a non-lazy instance whose Produto is null, so 0
     * stands for no product here.
     */
    public long getIdProduto(ProdutoConfigVenda pcv) {
        if (pcv != null) {
            // A lazy instance holds the product id itself, so no Produto has to be reached; e.g. a
            // lazy row with product 42 returns 42 directly, while a loaded entity returns the PK
            // of its Produto.
            if (pcv instanceof ProdutoConfigVendaLazy) {
                ProdutoConfigVendaLazy lazy = (ProdutoConfigVendaLazy) pcv;
                return lazy.getIdProduto();
            } else if (pcv.getProduto() != null)
                return pcv.getProduto().getPK();
        }
        // Reached when pcv is null, or when it is not lazy and has no Produto.
        return 0;
    }

    @Override
    public List getTOSugestaoList(int first, int pageSize, final Class clazz) throws Exception {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    public List getTOLancamentoList(Class clazz) throws Exception {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public int getCountSugestao() {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public List getTOOfertaList(Long idTabelaPrecoProduto, final Long idProduto, int first, int pageSize, final Class clazz) throws Exception {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public int getCountOferta(Long idTabelaPrecoProduto, final Long idProduto, final int first, final int pageSize) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public List getTOLancamentoList(final Long idProduto, final Class clazz, int first, int pageSize) throws Exception {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public int getCount(final Long idProduto) {
        return 0;
    }

    @Override
    public Object getTOOfertaSemVinculos(Long idTabelaPrecoProduto, Long idProduto, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public List getTOLancamentoListSemRestricao(Long idProduto, Class clazz, int first, int pageSize) throws Exception {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public List getTOLancamentoListAll(Long idProduto, Class clazz, int first, int pageSize) throws Exception {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public List buscaPorCampoESugestaoVenda(Set<Long> ids, long idFieldRestrcao, String infoRetorno, Class clazzReturn) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public List buscaPorSugestaoVenda(SugestaoVenda sugestaoVenda) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public Set<Long> getIdsVinculadoSugestaoVenda(long idLista, String campoRetorno, String campoJoin, String atributo, String entityName) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

}
