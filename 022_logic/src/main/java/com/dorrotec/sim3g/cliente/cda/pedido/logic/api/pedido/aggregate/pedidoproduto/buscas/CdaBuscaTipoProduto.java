/*
 * Builds a map from each given product id to the set of product type ids linked to it. It queries
 * product–type links filtered by those ids and by tipoProdutoIdnAtivo equal to 1, then groups the
 * type ids under their product, timing the whole lookup.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtotipoproduto.query.ProdutoTipoProdutoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaBuscaTipoProduto {

    public Map<Long, Set<Long>> buscarTipoProdutoMap(Set<Long> idProdutos) throws WSException {
        CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
        
        Map<Long, Set<Long>> retorno = new HashMap<>();
        // Both filters are combined with AND, so only links that match a requested product and
        // have the type flag at 1 come back.
        ProdutoTipoProdutoQueryBuilder query = ProdutoTipoProdutoQueryBuilder.and().produtos(idProdutos)
				.tipoProdutoIdnAtivo((byte) 1);
        List<ProdutoTipoProduto> list = query.getLista();
        for (ProdutoTipoProduto ptp : list) {
            Produto p = ptp.getProduto();
            TipoProduto tp = ptp.getTipoProduto();
            // Links missing either side are skipped, so a product with no complete link gets no
            // key, and the result may be empty.
            if (p != null && tp != null) {
                Set<Long> ids = retorno.get(p.getIdProduto());
                // The first link for a product creates its set. The HashSet drops repeats, so two
                // links to type 7 yield {7}.
                if (ids == null) {
                    ids = new HashSet<>();
                }
                ids.add(tp.getIdTipoProduto());
                retorno.put(p.getIdProduto(), ids);
            }
        }
		c.pararEImprimirMillisegundos();
        return retorno;
    }
}
