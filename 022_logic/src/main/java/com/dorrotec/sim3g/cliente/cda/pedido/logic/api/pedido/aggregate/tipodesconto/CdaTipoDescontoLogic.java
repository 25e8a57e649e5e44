/*
 * Keeps the discount types attached to one order in a map keyed by discount-type id, apart from
 * the catalogue list given through setTipoDescontoList. Entries come in one at a time through
 * adicionarTipoDescontoAoPedido or in bulk from stored order records through
 * carregarPedidoTipoDesconto. Each entry is a new copy of the catalogue entry that carries the
 * order's own percentage, so changing it leaves the catalogue untouched. The map then feeds the
 * searchable listing, the entity list for persistence and the list of positive percentages. Set
 * the catalogue list before adding or loading, because both look entries up by iterating it.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.tipodesconto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipodesconto.query.PedidoTipoDescontoQueryBuilder;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class CdaTipoDescontoLogic {

	/**
	 * A LinkedHashMap keeps insertion order, so listings and rebuilt entities follow the order in
	 * which types were added. Putting an existing key again replaces the value but keeps its
	 * position.
	 */
	private final Map<Long, CdaTipoDescontoVO> tipoDescontoPedidoMap = new LinkedHashMap<>();

	private List<CdaTipoDescontoVO> tipoDescontoList;

	private boolean tipoDescontoAtivo;

	/**
	 * The type must exist in the catalogue list when it is not yet on the order. If it is already
	 * on the order, only its percentage is replaced. For example, adding id 5 with 10 and then
	 * with 12 leaves one entry at 12.
	 */
	public void adicionarTipoDescontoAoPedido(Long idPedido, Long idTipoDesconto, BigDecimal percentual) {
		CdaTipoDescontoVO tipoDescontoNovoVO = tipoDescontoPedidoMap.get(idTipoDesconto);

		if (tipoDescontoNovoVO == null) {
			CdaTipoDescontoVO clone = getTipoDescontoVO(idTipoDesconto);
			tipoDescontoNovoVO = new CdaTipoDescontoVO(clone.getIdTipoDesconto(), clone.getCodigo(), clone.getDescricao(), clone.getPercentual(), clone.isAplicaMaximo(), clone.isEditavel());
		}
		tipoDescontoNovoVO.setPercentual(percentual);
		tipoDescontoPedidoMap.put(tipoDescontoNovoVO.getIdTipoDesconto(), tipoDescontoNovoVO);
	}

	public void removerTipoDescontoDoPedido(Long idTipoDesconto) {
		if (tipoDescontoPedidoMap.containsKey(idTipoDesconto)) {
			tipoDescontoPedidoMap.remove(idTipoDesconto);
		}
	}

	/**
	 * With true this lists the order's own types and excludes nothing. With false it lists
	 * catalogue types not yet on the order, so a picker offers only types that can still be added.
	 */
	public List<CdaTipoDescontoTO> buscarTipoDescontoTOList(boolean buscarTipoDescontoPedido, String valorPesquisa) {
		return buscarTipoDescontoPedido ? filtrarTipoDescontoList(valorPesquisa, new ArrayList<>(this.tipoDescontoPedidoMap.values()), new HashSet<>())
				: filtrarTipoDescontoList(valorPesquisa, this.tipoDescontoList, this.tipoDescontoPedidoMap.keySet());
	}

	/**
	 * An empty or absent search text matches every entry; otherwise the description must contain
	 * it, ignoring case. The order numbers count only kept entries, so three entries with the
	 * second filtered out are numbered 1 and 2.
	 */
	private List<CdaTipoDescontoTO> filtrarTipoDescontoList(String valorPesquisa, List<CdaTipoDescontoVO> lista, Set<Long> idsIgnorados) {
		List<CdaTipoDescontoTO> retorno = new ArrayList<>();
		int ordem = 1;
		for (CdaTipoDescontoVO vo : ModelUtil.isEmpty(lista)) {

			boolean isFiltro = (StringUtil.isEmpty(valorPesquisa) || StringUtils.containsIgnoreCase(vo.getDescricao(), valorPesquisa));

			if (!isFiltro || idsIgnorados.contains(vo.getIdTipoDesconto())) {
				continue;
			}
			CdaTipoDescontoTO to = vo.toTipoDescontoTO();
			to.setOrdem(ordem);
			retorno.add(to);
			ordem++;
		}
		return retorno;
	}

	public boolean isTipoDescontoAtivo() {
		return tipoDescontoAtivo;
	}

	public void setTipoDescontoAtivo(boolean tipoDescontoAtivo) {
		this.tipoDescontoAtivo = tipoDescontoAtivo;
	}

	/**
	 * Builds one new entity per map entry, in map order. Each holds only the percentage and a
	 * TipoDesconto carrying just the id.
	 */
	public List<PedidoTipoDesconto> getPedidoTipoDescontoList() {
		List<PedidoTipoDesconto> retorno = new ArrayList<>();

		for (CdaTipoDescontoVO tipoDescontoVO : this.tipoDescontoPedidoMap.values()) {
			PedidoTipoDesconto pedidoTipoDesconto = new PedidoTipoDesconto();
			pedidoTipoDesconto.setPercentual(tipoDescontoVO.getPercentual());
			TipoDesconto tipoDesconto = new TipoDesconto();
			tipoDesconto.setIdTipoDesconto(tipoDescontoVO.getIdTipoDesconto());
			pedidoTipoDesconto.setTipoDesconto(tipoDesconto);
			retorno.add(pedidoTipoDesconto);
		}

		return retorno;
	}

	public List<CdaTipoDescontoVO> getTipoDescontoList() {
		return tipoDescontoList;
	}

	public void setTipoDescontoList(List<CdaTipoDescontoVO> tipoDescontoList) {
		this.tipoDescontoList = tipoDescontoList;
	}

	/**
	 * Keeps only the percentages that DecimalUtils.maiorQueZero accepts, in map order.
	 */
	public List<BigDecimal> getPercentualTipoDescontoList() {
		List<BigDecimal> retorno = new ArrayList<>();
		for (CdaTipoDescontoVO tipoDescontoVO : this.tipoDescontoPedidoMap.values()) {
			if (DecimalUtils.maiorQueZero(tipoDescontoVO.getPercentual())) {
				retorno.add(tipoDescontoVO.getPercentual());
			}
		}
		return retorno;
	}

	/**
	 * Scans the catalogue linearly. vo is reset to null after each mismatch, so null comes back
	 * when no id matches. Both ids are unboxed by Long.compare, so neither may be null.
	 */
	public CdaTipoDescontoVO getTipoDescontoVO(Long idTipoDesconto) {
		CdaTipoDescontoVO vo = null;
		for (Iterator<CdaTipoDescontoVO> iterator = getTipoDescontoList().iterator(); iterator.hasNext();) {
			vo = iterator.next();
			if ((Long.compare(vo.getIdTipoDesconto(), idTipoDesconto) == 0)) {
				break;
			}
			vo = null;

		}
		return vo;
	}

	/**
	 * For each stored record it copies the catalogue entry when one exists. Otherwise it builds
	 * the entry from the record's own TipoDesconto. Either way the stored percentage overrides,
	 * and an existing entry with the same id is replaced.
	 */
	public void carregarPedidoTipoDesconto(long idPedido) {
		try {
			List<PedidoTipoDesconto> list = PedidoTipoDescontoQueryBuilder.and()
					.pedido(idPedido)
					.getLista();

			for (PedidoTipoDesconto ptd : list) {

				TipoDesconto tipoDesconto = ptd.getTipoDesconto();
				CdaTipoDescontoVO clone = getTipoDescontoVO(tipoDesconto.getIdTipoDesconto());
				
				CdaTipoDescontoVO vo;
				if(clone == null) {
					vo = CdaTipoDescontoVO.createFrom(tipoDesconto);
				} else {
					vo = new CdaTipoDescontoVO(clone.getIdTipoDesconto(), clone.getCodigo(), clone.getDescricao(), clone.getPercentual(), clone.isAplicaMaximo(), clone.isEditavel());					
				}

				vo.setPercentual(ptd.getPercentual());
				tipoDescontoPedidoMap.put(tipoDesconto.getIdTipoDesconto(), vo);
			}

		} catch (DAOException e) {
			e.printStackTrace();
		}
	}
}
