/*
 * Narrows Pedido records in the serialization store by keeping the current selection in the
 * inherited list field. Each search filter asks the entity manager for rows matching one field and
 * passes them to setaLista, so that consecutive calls combine. The first result is taken as it is,
 * and each later one is merged with it. transmitido instead re-checks, one by one, the ids already
 * selected, so another filter has to run before it. ultimos reads the final result through list()
 * and keeps only its last entries.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.LazyListUtils;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoEntregaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PedidoConsulta extends SerializationConsulta implements IPedidoConsulta {

	public PedidoConsulta(EntityManager em) throws DAOException {
		super(em);
	}

	@Override
	public List listValorTotalPorCidade() {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void periodo(Date inicio, Date fim) throws DAOException {
		throw new RuntimeException("Não implementado");

	}

	@Override
	public void dataAtualizacao(Date inicio, Date fim) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void validado(byte idnValidado) throws DAOException {

	}

	/**
	 * Keeps the selected ids whose state reported by manager.isTransmited equals isTransmitido,
	 * then replaces list with a LazyList over those ids. Example: with ids {1, 2, 3} where only 2
	 * is transmitted, isTransmitido false leaves {1, 3}.
	 */
	@Override
	public void transmitido(boolean isTransmitido) throws DAOException {
		// With nothing selected there are no ids to test, so the call fails with DAOException.
		// Call cliente, local or tipoSituacaoPedido first.
		if(list == null) {
			throw new DAOException("Esse filtro só funciona se já tiver algo filtrado antes");
		} else {
			try {
				Set<Long> ids = list.getIdSet();
				// Sized to the input set, because the result can hold at most every id it started
				// with.
				Set<Long> resultado = new HashSet<Long>(ids.size());
				
				for (Long id : ids) {
					if(manager.isTransmited(id) == isTransmitido) {
						resultado.add(id);
					}
				}
				
				list = new LazyList(manager, resultado);
				
			} catch (PersistenceException e) {
				// A lookup failure on any single id aborts the whole filter. list keeps its
				// previous value, because it is only reassigned after the loop ends.
				throw new DAOException("Erro ao buscar por transmitido", e);
			}
		}
	}

	/**
	 * Merges a search result into the running selection. While list is still null the result
	 * becomes the selection; otherwise the current list and the new result go to
	 * LazyListUtils.intersects, and its return replaces list.
	 */
	protected void setaLista(LazyList lista) {
		if (list == null) {
			list = lista;
		} else {
			list = LazyListUtils.intersects(list,
					(ILazyList) lista);
		}
	}

	@Override
	public void cliente(Parceiro cliente) throws DAOException {
		try {
			// Matches orders whose parceiro field equals the given entity. A PersistenceException
			// from search is rethrown as DAOException, with the original kept as its cause.
			setaLista(manager.search(CriterionUtil.eq("parceiro", cliente)));
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar por Parceiro", e);
		}

	}

	@Override
	public void inPedidoEntrega(IPedidoEntregaConsulta consulta)
			throws Exception {
		throw new RuntimeException("Não implementado");

	}

	@Override
	public void sglTipoSituacaoAprovacao(String sglPedidoAprovacao)
			throws Exception {
		throw new RuntimeException("Não implementado");

	}

	@Override
	public List listProjectionSync() throws DAOException {
		throw new RuntimeException("Não implementado");

	}

	@Override
	public void local(Local local) throws DAOException {
		try {
			// Same pattern as cliente, applied to the local field.
			setaLista(manager.search(CriterionUtil.eq("local", local)));
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar por Local", e);
		}

	}

	@Override
	public void localFilialFaturamento(Local filialFaturamento) {
		throw new RuntimeException("Não implementado");

	}

	@Override
	public void numeroPedido(Long faixaInicial, Long faixaFinal) {
		throw new RuntimeException("Não implementado");

	}

	@Override
	public void produto(Produto produto) {
		throw new RuntimeException("Não implementado");

	}

	@Override
	public void somenteExportados() {
		throw new RuntimeException("Não implementado");

	}

	@Override
	public void tipoPedido(TipoPedido tipoPedido) {
		throw new RuntimeException("Não implementado");

	}

	@Override
	public void tipoSituacaoPedido(TipoSituacaoPedido situacao) {
		// This method declares no checked exception, so a search failure is wrapped in an
		// unchecked RuntimeException rather than a DAOException.
		try {
			setaLista(manager.search(CriterionUtil.eq("tipoSituacaoPedido", situacao)));
		} catch (PersistenceException e) {
			throw new RuntimeException("Erro ao buscar por situação", e);
		}

	}

	@Override
	public void usuario(Usuario usuario, boolean usarHierarquia) {
		throw new RuntimeException("Não implementado");

	}

	@Override
	public void cliente(long longValue) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List ultimos(int quantidade) throws DAOException {
		// Takes the last quantidade entries in the order list() returns them. A quantidade larger
		// than that size gives the whole list; zero or a negative value gives an empty list.
		List<Pedido> pedidos = list();
		List<Pedido> retorno = new ArrayList<Pedido>();
		// Worked numbers: with 5 orders and quantidade 3, inicio is 5 - 3 = 2, so indices 2, 3 and
		// 4 are copied. quantidade 8 is capped at 5, so inicio is 0. quantidade -1 is raised to 0,
		// so inicio is 5 and the loop never runs.
		int inicio = pedidos.size() - Math.max(0, Math.min(quantidade, pedidos.size()));
		
		for(int i = inicio; i < pedidos.size(); i++) {
			retorno.add(pedidos.get(i));
		}
		
		return retorno;
	}

	@Override
	public void sglOrigemPedido(String sglOrigem) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List<Pedido> listOrderHoraPedido() throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void max(String field) throws DAOException {
		throw new RuntimeException("Não implementado");
		
	}

	@Override
	public List listPedidoResumoTO(Set<Long> pedidoIdSet, Object typeRetorno)
			throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List<Object[]> listProjectionSyncSQL() throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void periodoDataAtualizacao(Date inicio, Date fim) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void filtraPorLocalEQtdHistorico(List<Long> idLocalList,	Integer qtdHistorico) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void codigoTipoPedido(String codigo) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void notInTipoPedidoSgl(String sgl) {
		throw new RuntimeException("Não implementado");
	}





}
