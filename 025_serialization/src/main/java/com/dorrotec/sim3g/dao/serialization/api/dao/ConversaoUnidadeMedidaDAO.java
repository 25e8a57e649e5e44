/*
 * Looks up ConversaoUnidadeMedida entries, each linking an origin and a destination UnidadeMedida,
 * through PocketDAO QueryObject queries run by execute. conversaoUnidadeMedida finds the
 * conversion for one pair of units. buscaPorProjetoAgricolaArea first reads the products
 * recommended and applied in a set of agricultural project areas. It collects the units those rows
 * use and their products' default units, then fetches every conversion touching those units.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IConversaoUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoAplicacaoLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoCompendioLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoRecomendadoLazy;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.validation.api.entity.ConversaoUnidadeMedidaValidacao;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversaoUnidadeMedidaDAO extends PocketDAO implements IConversaoUnidadeMedidaDAO {

	@Override
	public EntityValidator getValidador() {
		return new ConversaoUnidadeMedidaValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ConversaoUnidadeMedida.class;
	}

    @Override
    public List<ConversaoUnidadeMedida> unidadeMedidaOrigem(UnidadeMedida umPadrao) {
        return null;
    }
	
	@Override
	public ConversaoUnidadeMedida conversaoUnidadeMedida(final UnidadeMedida unidadeMedidaPadrao, final UnidadeMedida unidadeMedidaDestino) throws DAOException {
		final QueryObject c = new QueryObject(ConversaoUnidadeMedida.class);
		// Both restrictions go into the query's default group: origin equal to unidadeMedidaPadrao
		// and destination equal to unidadeMedidaDestino.
		c.getGroup().add(new Restriction(IRestriction.EQ, "unidadeMedidaOrigem", unidadeMedidaPadrao));
		c.getGroup().add(new Restriction(IRestriction.EQ, "unidadeMedidaDestino", unidadeMedidaDestino));
		final List list = execute(c);
		final ConversaoUnidadeMedida retorno;
		if (list.isEmpty()) {
			retorno = null;
		} else {
			// Duplicates are not treated as an error. They are logged at info level with
			// getSglUnidadeMedida of both units, which requires both arguments to be non-null, and
			// the first row returned is used.
			if (list.size() > 1) {
				Log.getLogger(this.getClass()).info("Encontrado mais de uma conversão unidade medida. De " + unidadeMedidaPadrao.getSglUnidadeMedida() + ", para " + unidadeMedidaDestino.getSglUnidadeMedida());
			}
			retorno = (ConversaoUnidadeMedida) list.get(0);
		}
		return retorno;
	}
	
	@Override
	public Object[] getListTO(Class clazz, String termo, Long[] unidadeMedida, BigDecimal fatorConversao, Long idUnidadeMedidaOrigem, int first, int rowsPg) {
		return null;
	}
	
    @Override
    public List<ConversaoUnidadeMedida> buscaPorProjetoAgricolaArea(Set<Long> idsArea) throws DAOException {
        // idsMedida gathers the units in which quantities were recommended or applied, and
        // idsMedidaPadrao gathers the default units of the products involved. The sets drop
        // repeats across both queries.
        Set<Long> idsMedida = new HashSet<Long>();
        Set<Long> idsMedidaPadrao = new HashSet<Long>();

        QueryObject query = new QueryObject(ProdutoRecomendado.class);
        query.getGroup().add(new Restriction(IRestriction.IN, "projetoAgricolaArea.idProjetoAgricolaArea" , idsArea));
        query.getGroup().add(new Restriction(IRestriction.IS_NOT_NULL, "unidadeMedida", null));
        List<ProdutoRecomendadoLazy> recomendados = execute(query);
        for (ProdutoRecomendadoLazy recomendado : recomendados) {
            // An id of 0 marks a missing link and is never added to either set.
            if (recomendado.getIdUnidadeMedida() != 0L) {
                idsMedida.add(recomendado.getIdUnidadeMedida());
            }
            // A Produto takes precedence, and the compendium product's default unit is read only
            // when the row has no Produto id. The casts rely on execute returning lazy-mapped rows
            // whose product getters yield the lazy product types.
            if (recomendado.getIdProduto() != 0L) {
                ProdutoLazy produto = (ProdutoLazy) recomendado.getProduto();
                if (produto.getIdUnidadeMedidaPadrao() != 0L) {
                    idsMedidaPadrao.add(produto.getIdUnidadeMedidaPadrao());
                }
            } else if (recomendado.getIdProdutoCompendio() != 0L) {
                ProdutoCompendioLazy produto = (ProdutoCompendioLazy) recomendado.getProdutoCompendio();
                if (produto.getIdUnidadeMedidaPadrao() != 0L) {
                    idsMedidaPadrao.add(produto.getIdUnidadeMedidaPadrao());
                }
            }
        }

        // Repeats the same collection over applied products, feeding the same two sets.
        QueryObject query1 = new QueryObject(ProdutoAplicacao.class);
        query1.getGroup().add(new Restriction(IRestriction.IN, "projetoAgricolaArea.idProjetoAgricolaArea" , idsArea));
        query1.getGroup().add(new Restriction(IRestriction.IS_NOT_NULL, "unidadeMedida", null));
        List<ProdutoAplicacaoLazy> aplicados = execute(query1);
        for (ProdutoAplicacaoLazy aplicado : aplicados) {
            if (aplicado.getIdUnidadeMedida() != 0L) {
                idsMedida.add(aplicado.getIdUnidadeMedida());
            }
            if (aplicado.getIdProduto() != 0L) {
                ProdutoLazy produto = (ProdutoLazy) aplicado.getProduto();
                if (produto.getIdUnidadeMedidaPadrao() != 0L) {
                    idsMedidaPadrao.add(produto.getIdUnidadeMedidaPadrao());
                }
            } else if (aplicado.getIdProdutoCompendio() != 0L) {
                ProdutoCompendioLazy produto = (ProdutoCompendioLazy) aplicado.getProdutoCompendio();
                if (produto.getIdUnidadeMedidaPadrao() != 0L) {
                    idsMedidaPadrao.add(produto.getIdUnidadeMedidaPadrao());
                }
            }
        }

        // The OR group returns conversions whose origin is a collected default unit or whose
        // destination is a collected used unit. For example, a recommendation in unit 7 for a
        // product with default unit 3 yields every conversion from 3 and every conversion into 7,
        // not only 3 to 7.
        QueryObject query2 = new QueryObject(ConversaoUnidadeMedida.class, new RestrictionGroup(IRestriction.OR));
        query2.getGroup().add(new Restriction(IRestriction.IN, "unidadeMedidaOrigem" , idsMedidaPadrao));
        query2.getGroup().add(new Restriction(IRestriction.IN, "unidadeMedidaDestino" , idsMedida));
        return execute(query2);
    }

    @Override
    public SearchReturn unidadeMedidaOrigem(UnidadeMedida umPadrao, int first, int rowsPg) {
        return null;
    }

}
