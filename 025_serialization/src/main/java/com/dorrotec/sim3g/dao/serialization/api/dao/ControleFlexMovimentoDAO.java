/*
 * Reads ControleFlexMovimento records for the PocketDAO storage layer in two ways. The busca
 * overloads scan the whole in-memory list from getList() and match the related ControleFlex,
 * Pedido, PedidoProduto or NotaFiscalProduto by identity or primary key. The buscaMovimentos and
 * buscarMovimentos methods and getCacheParaControleFlexMovimento instead build a Search over
 * this.manager from CriterionUtil criteria. They receive ControleFlexMovimentoLazy rows and
 * flatten each one into an Object[] of ids, flags and values. The buscarMovimentos variants pass
 * every row through a caller-supplied commons-collections Transformer, so the caller decides the
 * element type.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.persistence.impl.search.criterion.ICriterion;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleFlexMovimentoLazy;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.ControleFlexMovimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.Transformer;

public class ControleFlexMovimentoDAO extends PocketDAO implements IControleFlexMovimentoDAO {

	public ControleFlexMovimentoDAO() throws DAOException {		
	}
	
	@Override
	public Class getAcessedClass() {
		return ControleFlexMovimento.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ControleFlexMovimentoValidacao();
	}

	public List buscaControleFlexMovimentoListAtivosPorUsuarioEFlexVigente(Usuario usuario) throws DAOException {
		throw new DAOException("Não implementado...");
	}
	
	public BigDecimal somaControleFlexMovimentoListAtivosPorUsuarioEFlexVigente(Usuario usuario) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public List buscaPorSglTipoMovimentacaoEIdnAtivo(String sglTipoMovimentacao, byte idnAtivo) throws DAOException {
		throw new DAOException("Metodo com erro devido a remoção do campo sglTipoMovimentacao de ControleFlexMovimento");
	}

	@Override
	public ControleFlexMovimento busca(ControleFlex controleFlex, PedidoProduto pedidoProduto, NotaFiscalProduto notaFiscalProduto) throws DAOException {
		// Scans every movement held by getList() in memory without issuing a query, so the cost
		// grows with the number of stored movements.
		final List l = getList();
		for(final Iterator iterator = l.iterator() ; iterator.hasNext() ; ) {
			ControleFlexMovimento movimento = (ControleFlexMovimento) iterator.next();
			ControleFlex cf = movimento.getControleFlex();
			// Each of the three references matches when it is the same object, including when both
			// are null, or when both are non-null with equal getPK(). A null argument therefore
			// matches only movements that lack that link. For example, passing a null
			// notaFiscalProduto finds only movements with no note product.
			if (cf == controleFlex || (cf != null && controleFlex != null && cf.getPK() == controleFlex.getPK())) {
				PedidoProduto pp = movimento.getPedidoProduto();
				if (pp == pedidoProduto || (pp != null && pedidoProduto != null && pp.getPK() == pedidoProduto.getPK())) {
					NotaFiscalProduto nfp = movimento.getNotaFiscalProduto();
					if (nfp == notaFiscalProduto || (nfp != null && notaFiscalProduto != null && nfp.getPK() == notaFiscalProduto.getPK())) {
						// The first movement in list order that matches all three wins, and later
						// duplicates are ignored.
						return movimento;
					}
				}
			}
		}
		return null;
	}

	@Override
	public List busca(PedidoProduto pedidoProduto) throws DAOException {
		final List retorno = new ArrayList();
		final List l = getList();
		// The argument must be non-null because its key is read before the loop.
		long pkPP = pedidoProduto.getPK();
		for(final Iterator iterator = l.iterator() ; iterator.hasNext() ; ) {
			ControleFlexMovimento cfm = (ControleFlexMovimento) iterator.next();
			PedidoProduto pp = cfm.getPedidoProduto();
			// A movement without a PedidoProduto is given key 0, so an argument whose getPK() is 0
			// also collects every unlinked movement. With pk 5, only movements whose product line
			// has pk 5 are returned.
			long pk = (pp != null ? pp.getPK() : 0);
			if (pkPP == pk) {
				retorno.add(cfm);
			}
		}
		return retorno;
	}

	@Override
	public ControleFlexMovimento busca(ControleFlex controleFlex, Pedido pedido) throws DAOException {
		final List l = getList();
		for(final Iterator iterator = l.iterator() ; iterator.hasNext() ; ) {
			ControleFlexMovimento movimento = (ControleFlexMovimento) iterator.next();
			ControleFlex cf = movimento.getControleFlex();
			// This uses the same matching rule as the three-way search: identity or equal getPK(),
			// with null matching only null. The first movement matching both controleFlex and
			// pedido is returned.
			if (cf == controleFlex || (cf != null && controleFlex != null && cf.getPK() == controleFlex.getPK())) {
				Pedido p = movimento.getPedido();
				if (p == pedido || (p != null && pedido != null && p.getPK() == pedido.getPK())) {
					return movimento;
				}
			}
		}
		return null;
	}

	@Override
	public List busca(Pedido pedido) throws DAOException {
		final List retorno = new ArrayList();
		final List l = getList();
		// Requires a non-null pedido. Movements with no Pedido count as key 0, so a pedido with pk
		// 0 also gathers them.
		long pkP = pedido.getPK();
		for(final Iterator iterator = l.iterator() ; iterator.hasNext() ; ) {
			ControleFlexMovimento cfm = (ControleFlexMovimento) iterator.next();
			Pedido p = cfm.getPedido();
			long pk = (p != null ? p.getPK() : 0);
			if (pkP == pk) {
				retorno.add(cfm);
			}
		}
		return retorno;
	}

    @Override
    public List buscaControleFlexMovimentoListPorIdnAtivoPorUsuarioEFlexVigente(Usuario usuario, Byte idnAtivo) throws DAOException {
        return null;
    }

    @Override
    public BigDecimal somaControleFlexMovimentoListPorIdnAtivoPorUsuarioEFlexVigente(Usuario usuario, Byte idnAtivo) throws DAOException {
        return null;
    }

    public List<Object[]> buscaMovimentos(List<ControleFlex> cf) throws Exception {
        throw new DAOException("Não implementado...");
    }

    @Override
    public List<Object[]> buscaSomatoriosFlex(ControleFlex cf) throws Exception {
        throw new DAOException("Não implementado...");
    }

    @Override
    public List<Object[]> consultaFlex(List<ControleFlex> cf) throws Exception {
        throw new DAOException("Não implementado...");
    }

    @Override
    public List<Object[]> buscaMovimentos(List<ControleFlex> cf, boolean filtraNaoProcessados) throws Exception {
        Search search = new Search(this.manager);
        // Restricts the search to movements whose controleFlex is any element of cf. Unlike the
        // buscarMovimentos variants, this does not exclude inactive movements (idnAtivo).
        search.add(CriterionUtil.in("controleFlex", cf));

        if (filtraNaoProcessados) {
            // With the filter on, a movement is kept when it is not yet processed or not yet
            // released. Only rows with both idnProcessado and idnLiberado non-zero are dropped.
            ICriterion nProc = CriterionUtil.eq("idnProcessado", (byte) 0);
            ICriterion nLib = CriterionUtil.eq("idnLiberado", (byte) 0);
            search.add(CriterionUtil.or(nProc, nLib));
        }

        List<ControleFlexMovimentoLazy> list = search.list();
        List<Object[]> response = new ArrayList<>(list.size());

        for (ControleFlexMovimentoLazy lazy : list) {
            // Column order is the contract with callers that read rows by index: 0 controleFlex
            // id, 1 movement id, 2 pedido id, 3 pedido product id, 4 to 6 the liberado, processado
            // and ativo flags, 7 valorPrevisto, 8 sglOrigem, 9 last update date, 10 usuario id, 11
            // observacao, 12 valorAProcessar, 13 valorProcessado. The buscarMovimentos methods
            // build the same 14-column layout.
            Object[] array = new Object[] {
                lazy.getIdControleFlex(),
                lazy.getIdControleFlexMovimento(),
                lazy.getIdPedido(),
                lazy.getIdPedidoProduto(),
                lazy.getIdnLiberado(),
                lazy.getIdnProcessado(),
                lazy.getIdnAtivo(),
                lazy.getValorPrevisto(),
                lazy.getSglOrigem(),
                lazy.getDataUltimaAtualizacao(),
                lazy.getIdUsuario(),
                lazy.getObservacao(),
                lazy.getValorAProcessar(),
                lazy.getValorProcessado()
            };
            response.add(array);
        }

        return response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Map<Long, T> buscarMovimentos(ControleFlex controleFlex, boolean filtrarNaoProcessados, Transformer transformer) throws DAOException {
        try {
            Search search = new Search(this.manager);
            search.add(CriterionUtil.eq("controleFlex", controleFlex));
            // Only active movements (idnAtivo 1) of this one ControleFlex are read. A
            // PersistenceException from the search is rethrown wrapped in DAOException.
            search.add(CriterionUtil.eq("idnAtivo", (byte) 1));

            if (filtrarNaoProcessados) {
                search.add(CriterionUtil.eq("idnProcessado", (byte) 0));
            }

            List<ControleFlexMovimentoLazy> list = search.list();
            Map<Long, T> response = new HashMap<>(list.size());

            for (ControleFlexMovimentoLazy lazy : list) {
                Object[] array = new Object[] {
                    lazy.getIdControleFlex(),
                    lazy.getIdControleFlexMovimento(),
                    lazy.getIdPedido(),
                    lazy.getIdPedidoProduto(),
                    lazy.getIdnLiberado(),
                    lazy.getIdnProcessado(),
                    lazy.getIdnAtivo(),
                    lazy.getValorPrevisto(),
                    lazy.getSglOrigem(),
                    lazy.getDataUltimaAtualizacao(),
                    lazy.getIdUsuario(),
                    lazy.getObservacao(),
                    lazy.getValorAProcessar(),
                    lazy.getValorProcessado()
                };
                // Each 14-column row goes through the caller's Transformer, and the unchecked cast
                // relies on it returning a T. The result is keyed by the movement's PK, so map
                // order follows hashing, not the search order.
                T transformed = (T) transformer.transform(array);
                response.put(lazy.getPK(), transformed);
            }

            return response;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Map<Long, T> buscarMovimentos(ControleFlex controleFlex, Pedido pedido, boolean filtrarNaoProcessados, Transformer transformer) throws DAOException {
        try {
            Search search = new Search(this.manager);

            // The base condition is this ControleFlex and active. When filtrarNaoProcessados is
            // set, the condition is narrowed further with idnProcessado 0.
            ICriterion criterionAnd = CriterionUtil.and(
                CriterionUtil.eq("controleFlex", controleFlex),
                CriterionUtil.eq("idnAtivo", (byte) 1));

            if (filtrarNaoProcessados) {
                criterionAnd = CriterionUtil.and(criterionAnd, CriterionUtil.eq("idnProcessado", (byte) 0));
            }

            if (pedido != null) {
                // With a pedido, movements of that pedido are added by OR regardless of their
                // ControleFlex, idnAtivo or idnProcessado. For example, an inactive movement of
                // the pedido under another ControleFlex is still returned.
                search.add(CriterionUtil.or(criterionAnd, CriterionUtil.eq("pedido", pedido)));
            } else {
                search.add(criterionAnd);
            }

            List<ControleFlexMovimentoLazy> list = search.list();
            Map<Long, T> response = new HashMap<>(list.size());

            for (ControleFlexMovimentoLazy lazy : list) {
                Object[] array = new Object[] {
                    lazy.getIdControleFlex(),
                    lazy.getIdControleFlexMovimento(),
                    lazy.getIdPedido(),
                    lazy.getIdPedidoProduto(),
                    lazy.getIdnLiberado(),
                    lazy.getIdnProcessado(),
                    lazy.getIdnAtivo(),
                    lazy.getValorPrevisto(),
                    lazy.getSglOrigem(),
                    lazy.getDataUltimaAtualizacao(),
                    lazy.getIdUsuario(),
                    lazy.getObservacao(),
                    lazy.getValorAProcessar(),
                    lazy.getValorProcessado()
                };
                T transformed = (T) transformer.transform(array);
                response.put(lazy.getPK(), transformed);
            }

            return response;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public <T> List<T> buscarMovimentos(Pedido pedido, Transformer transformer) throws DAOException {
        try {
            Search search = new Search(this.manager);
            search.add(CriterionUtil.eq("pedido", pedido));
            search.add(CriterionUtil.eq("idnAtivo", (byte) 1));

            List<ControleFlexMovimentoLazy> list = search.list();
            // Unlike the map-returning variants, the results keep the order in which the search
            // returned them.
            List<T> response = new ArrayList<>(list.size());

            for (ControleFlexMovimentoLazy lazy : list) {
                Object[] array = new Object[] {
                    lazy.getIdControleFlex(),
                    lazy.getIdControleFlexMovimento(),
                    lazy.getIdPedido(),
                    lazy.getIdPedidoProduto(),
                    lazy.getIdnLiberado(),
                    lazy.getIdnProcessado(),
                    lazy.getIdnAtivo(),
                    lazy.getValorPrevisto(),
                    lazy.getSglOrigem(),
                    lazy.getDataUltimaAtualizacao(),
                    lazy.getIdUsuario(),
                    lazy.getObservacao(),
                    lazy.getValorAProcessar(),
                    lazy.getValorProcessado()
                };
                T transformed = (T) transformer.transform(array);
                response.add(transformed);
            }

            return response;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public Map<Long, Object[]> getCacheParaControleFlexMovimento(Long idFlex, Long idControleFlex) throws DAOException {
        try {
            Search search = new Search(this.manager);
            // Compares controleFlex with the id value and the nested controleFlex.flex path with
            // idFlex, so both ids must agree for a movement to be included. Only active movements
            // are read.
            search.add(CriterionUtil.eq("controleFlex", idControleFlex));
            search.add(CriterionUtil.eq("controleFlex.flex", idFlex));
            search.add(CriterionUtil.eq("idnAtivo", (byte) 1));

            List<ControleFlexMovimentoLazy> lazys = search.list();
            Map<Long, Object[]> response = new HashMap<>();

            for (ControleFlexMovimentoLazy lazy : lazys) {
                // Builds a compact six-column row: movement PK, pedido id, order number, pedido
                // product id, product PK and product description. The rows are keyed again by
                // movement PK.
                Object[] array = new Object[6];
                array[0] = lazy.getPK();
                array[1] = lazy.getIdPedido();
                // Dereferences the pedido and its product line's Produto, so every selected
                // movement must have a Pedido and a PedidoProduto with a Produto. Otherwise a
                // NullPointerException escapes, and because it is not a PersistenceException it is
                // not wrapped.
                array[2] = lazy.getPedido().getNumeroPedido();
                array[3] = lazy.getIdPedidoProduto();
                Produto produto = lazy.getPedidoProduto().getProduto();
                array[4] = produto.getPK();
                array[5] = produto.getDescricao();
                response.put(lazy.getPK(), array);
            }

            return response;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List busca(Long idControleFlex, String pedido, BigDecimal valorDe, BigDecimal valorAte, Byte[] idnAtivo, Byte[] idnProcessado, Byte[] idnLiberado, String termo, List<String> ambientes, Date dataDe, Date dataAte, int first, int rowPg, Class clazz) {
        return null;
    }

    @Override
    public int getCount(Long idControleFlex, String pedido, BigDecimal valorDe, BigDecimal valorAte, Byte[] idnAtivo, Byte[] idnProcessado, Byte[] idnLiberado, String termo, List<String> ambientes, Date dataDe, Date dataAte, int first, int rowPg) {
        return 0;
    }

}
