/*
 * Handles PedidoProduto entities over PocketDAO. Removal first takes out up to four attached
 * records (WVesPedidoProduto, PedidoProdutoGrade, WAgrPedidoProduto and WAliPedidoProduto) through
 * the DAOs that DAOFactory returns for their classes. Only after that does the item itself go
 * through the inherited manager. The product lookup walks orders in memory through the Pedido
 * DAO's iterator rather than running a search. getIdPedido reads the order id either from a
 * PedidoProdutoLazy or from the attached Pedido.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto;
import com.dorrotec.sim3g.validation.api.entity.PedidoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public class PedidoProdutoDAO extends PocketDAO implements IPedidoProdutoDAO {

	/**
	 * Delegates to the PocketDAO constructor and passes on its DAOException.
	 */
	public PedidoProdutoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PedidoProduto.class;
	}

	public EntityValidator getValidador() {
		return new PedidoProdutoValidacao();
	}

	public List busca(Collection pedidoList) throws DAOException {
		throw new RuntimeException("Not implemented. Yet!");

	}

	public List busca(Local localFilial, Parceiro parceiro, Date dataDe, Date dataAte, Usuario usuarioLogado, Usuario supervisor, TipoSituacaoPedido tipo) throws Exception {
		throw new UnsupportedOperationException("N\u00e3o implementado...");
	}

	/**
	 * The cast assumes element is a PedidoProduto; any other type throws ClassCastException before
	 * anything is removed.
	 */
	public void remove(IPrimaryKey element) throws DAOException {

			try {
				PedidoProduto pedidoProduto = (PedidoProduto) element;
				// Each attached record is removed through its own DAO before the item itself.
				// Anything other than a PersistenceException thrown along the way propagates
				// unwrapped and skips the remaining steps, including manager.remove.
				if (pedidoProduto.getWvesPedidoProduto() != null) {
					DAOFactory.getDao(WVesPedidoProduto.class).remove(pedidoProduto.getWvesPedidoProduto());
				}
				if (pedidoProduto.getPedidoProdutoGrade() != null) {
					DAOFactory.getDao(PedidoProdutoGrade.class).remove(pedidoProduto.getPedidoProdutoGrade());
				}
				if (pedidoProduto.getWagrPedidoProduto() != null) {
					DAOFactory.getDao(WAgrPedidoProduto.class).remove(pedidoProduto.getWagrPedidoProduto());
				}
				if (pedidoProduto.getWaliPedidoProduto() != null) {
					DAOFactory.getDao(WAliPedidoProduto.class).remove(pedidoProduto.getWaliPedidoProduto());
				}
				manager.remove(element);
			} catch (PersistenceException e) {
				// Only a PersistenceException is wrapped, with the key "exception.dao.excluir" and
				// "pedidoproduto.nomeentidade" as its argument.
				throw new DAOException("exception.dao.excluir", new Object[] { "pedidoproduto.nomeentidade" }, e);
			}
	}

	/**
	 * Collects every PedidoProduto whose product has the same primary key as prod, taken from
	 * orders whose Local matches an entry of localList. The work grows as orders times locals
	 * times items, and an empty localList gives an empty result.
	 */
	public List busca(List localList, Produto prod) throws DAOException {
		List retorno = new ArrayList(0);
		Iterator i = DAOFactory.getDao(Pedido.class).getIterator();
		while (i.hasNext()) {
			Pedido p = (Pedido) i.next();
			Iterator j = localList.iterator();
			while (j.hasNext()) {
				Local local = (Local) j.next();
				// For example, say localList holds locals 1 and 2 and prod has key 7. An order at
				// local 2 with two items of product 7 and one of product 8 contributes those two
				// items. If local 2 appeared twice in localList, they would be added twice.
				if (local.getPK() == p.getLocal().getPK()){
					Iterator t = p.getPedidoProdutoList().iterator();
					while (t.hasNext()) {
						PedidoProduto pp = (PedidoProduto) t.next();
						if (pp.getProduto().getPK() == prod.getPK()) {
								retorno.add(pp);
						}
					}
				}
			}
		}
		return retorno;
	}
	
	public List buscaOrdenada(Pedido p) throws DAOException {
		return null;
	}
	
	public List<Long> getIdsParceirosPorPedidos(Date data, BigDecimal quantidadeUltimosPedidos) throws DAOException {
		throw new RuntimeException("Not implemented. Yet!");
	}
	
	public List<Long> getIdsParceirosPorPedidos(Date data, String hora, BigDecimal quantidadeUltimosPedidos, String[] sgls) throws DAOException {
		throw new RuntimeException("Not implemented. Yet!");
	}
	
	public List getCountProdutosPorPedido(Long[] idsPedido) {
		return null;

	}
	
	public List<?> getCountProdutosFaturadosPorPedido(long idPedido, String sglTipoSitPedidoProduto) {
		return null;
	}

	public List<?> getCountProdutosFaturadosPorPedido(long idPedido) {
		return null;
	}

	public List getPedidoProdutoSugestaoHistoricoVendas(Date data, String hora,
			boolean idnConsideraDataEmissao, BigDecimal quantidadeUltimosPedidos,
			BigDecimal quantidadeProdutos,
			Long idParceiro,
			boolean agruparPorProdutosMaisVendidos,
			boolean agruparPorProdutosMaisVezesApareceramPedido,
			String[] sgls,
			Class resultClass) throws DAOException {
		
		throw new RuntimeException("Not implemented. Yet!");
	}
	
	public List getPedidoProdutoSugestaoHistoricoVendasPorProdutoProdutoGrade(
			Date data, String hora,
			BigDecimal quantidadeUltimosPedidos, BigDecimal quantidadeProdutos,
			Long idParceiro,
			boolean agruparPorProdutosMaisVendidos,
			boolean agruparPorProdutosMaisVezesApareceramPedido,
			String[] sgls,
			Class resultClass 
			) throws DAOException {
		throw new RuntimeException("Not implemented. Yet!");
	}
	
	public Object getDadosUltipoPedidoProdutoPositivacaoTO(Long idParceiro, Long idProduto, Long idLocal, Date dataUltimoPedido, String[] sgls , Class resultClass) {
		throw new RuntimeException("Not implemented. Yet!");
	}
	
	public <T> T getDadosUltipoPedidoProdutoPositivacaoTOPorProdutoProdutoGrade(Long idParceiro, Long idProduto, Long idLocal, Long idProdutoGrade, Date dataUltimoPedido, String[] sgls, Class<T> resultClass) {
		throw new RuntimeException("Not implemented. Yet!");
	}
	
	/**
	 * Returns 0 for a null item or for an item with no Pedido. A PedidoProdutoLazy answers from
	 * its own getIdPedido without calling getPedido; any other item yields the attached Pedido's
	 * getPK.
	 */
	public long getIdPedido(PedidoProduto pedidoProduto) {
		long iPedido = 0l;
		if (pedidoProduto != null) {
			if (pedidoProduto instanceof PedidoProdutoLazy) {
				iPedido = ((PedidoProdutoLazy) pedidoProduto).getIdPedido();
			} else {
				Pedido pedido = pedidoProduto.getPedido();
				if (pedido != null) {
					iPedido = pedido.getPK();
				}
			}
		}
		return iPedido;
	}

	@Override
	public void evict(PedidoProduto pedidoProduto) throws DAOException {
		throw new RuntimeException("Not implemented. Yet!");
	}

}
