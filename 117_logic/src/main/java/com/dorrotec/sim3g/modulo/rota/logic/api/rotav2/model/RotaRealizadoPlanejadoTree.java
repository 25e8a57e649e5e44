/*
 * Aggregates RealizadoPlanejadoTO records into a calendar tree: a root with ano 0, year nodes
 * keyed by year, month nodes keyed 1 to 12, and day nodes keyed by day of month. Each addNode call
 * adds the record into the dados of every node on its path. Every node therefore holds the totals
 * for its period, and the root holds the grand total. TreeMap branches keep children in ascending
 * key order. toRotaIndicadorTO turns any one node into a RotaIndicadorTO, with the caller
 * supplying the parent id.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.ERotaIndicador;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaIndicadorTO;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

public class RotaRealizadoPlanejadoTree {
	int ano;
	int mes;
	int dia;
	RealizadoPlanejadoTO dados;
	Map<Integer, RotaRealizadoPlanejadoTree> branch;

	public RotaRealizadoPlanejadoTree() {
		super();
		this.ano = 0;
		this.mes = 0;
		this.dia = 0;
		this.dados = new RealizadoPlanejadoTO();
		this.branch = new TreeMap<Integer, RotaRealizadoPlanejadoTree>();
	}

	public int getAno() {
		return ano;
	}

	public void setAno(int ano) {
		this.ano = ano;
	}

	public int getMes() {
		return mes;
	}

	public void setMes(int mes) {
		this.mes = mes;
	}

	public int getDia() {
		return dia;
	}

	public void setDia(int dia) {
		this.dia = dia;
	}

	public RealizadoPlanejadoTO getDados() {
		return dados;
	}

	public void setDados(RealizadoPlanejadoTO dados) {
		this.dados = dados;
	}

	public Map<Integer, RotaRealizadoPlanejadoTree> getBranch() {
		return branch;
	}

	public void setBranch(Map<Integer, RotaRealizadoPlanejadoTree> branch) {
		this.branch = branch;
	}

	public RotaRealizadoPlanejadoTree addNode(RotaRealizadoPlanejadoTree tree, RealizadoPlanejadoTO to) {

		// Year, month and day come from the default Calendar, so the default time zone decides
		// which day a record falls on; to.getData() must not be null.
		Calendar cal = Calendar.getInstance();
		cal.setTime(to.getData());
		// The record is added before descending, so each ancestor accumulates it too, and each
		// node's data ends up as the date of the last record added through it.
		tree.dados.add(to);

		// The level is read from the fields: a set dia marks a day leaf, ano 0 the root, mes and
		// dia both 0 a year node, and anything else a month node.
		if (tree.getDia() > 0) {
			// NAO FAZ NADA, ULTIMO ITEM
		} else if (tree.getAno() == 0) { // ano
			if (tree.getBranch().containsKey(cal.get(Calendar.YEAR))) {
				tree = addNode(tree.getBranch().get(cal.get(Calendar.YEAR)), to);
			} else {
				RotaRealizadoPlanejadoTree branch = new RotaRealizadoPlanejadoTree();
				branch.setAno(cal.get(Calendar.YEAR));
				// The tipoIndicador set on each new node later picks which field becomes the
				// descricao; the root keeps null.
				branch.dados.setTipoIndicador(ERotaIndicador.YEAR);
				tree.getBranch().put(cal.get(Calendar.YEAR), branch);
				tree = addNode(tree.getBranch().get(cal.get(Calendar.YEAR)), to);
			}
		} else if (tree.getMes() == 0 && tree.getDia() == 0) { // mes
			// Calendar.MONTH is zero-based, so month index 2 is filed under key 3, matching the
			// mes stored on the new node.
			if (tree.getBranch().containsKey(cal.get(Calendar.MONTH) + 1)) {
				tree = addNode(tree.getBranch().get(cal.get(Calendar.MONTH) + 1), to);
			} else {
				RotaRealizadoPlanejadoTree branch = new RotaRealizadoPlanejadoTree();
				branch.setAno(cal.get(Calendar.YEAR));
				branch.setMes(cal.get(Calendar.MONTH) + 1);
				branch.dados.setTipoIndicador(ERotaIndicador.MONTH);
				tree.getBranch().put(cal.get(Calendar.MONTH) + 1, branch);
				tree = addNode(tree.getBranch().get(cal.get(Calendar.MONTH) + 1), to);
			}
		} else { // dia
			if (tree.getBranch().containsKey(cal.get(Calendar.DAY_OF_MONTH))) {
				tree = addNode(tree.getBranch().get(cal.get(Calendar.DAY_OF_MONTH)), to);
			} else {
				RotaRealizadoPlanejadoTree branch = new RotaRealizadoPlanejadoTree();
				branch.setAno(cal.get(Calendar.YEAR));
				branch.setMes(cal.get(Calendar.MONTH) + 1);
				branch.setDia(cal.get(Calendar.DAY_OF_MONTH));
				branch.dados.setTipoIndicador(ERotaIndicador.DAY);
				tree.getBranch().put(cal.get(Calendar.DAY_OF_MONTH), branch);
				tree = addNode(tree.getBranch().get(cal.get(Calendar.DAY_OF_MONTH)), to);
			}
		}
		return tree;
	}

	/**
	 * Copies this node's aggregated counters into a new RotaIndicadorTO and derives descricao and
	 * the average attendance time; it is always marked as a non-parent.
	 */
	public RotaIndicadorTO toRotaIndicadorTO(Long idSuperior) {
		RotaIndicadorTO indicadorTO = new RotaIndicadorTO();
		String descricao = "";
		Long tempoMedioAtendimento = 0L;

		indicadorTO.setAno(String.valueOf(this.ano));
		indicadorTO.setData(this.getDados().getData());
		switch (this.getDados().getTipoIndicador()) {
		case DAY:
			descricao = String.valueOf(this.getDia());
			break;
		case MONTH:
			descricao = String.valueOf(this.getMes());
			break;
		case YEAR:
			descricao = String.valueOf(this.getAno());
			break;
		default:
			descricao = "";
			break;
		}
		// The average uses integer division and is computed only when both values are positive:
		// 900 over 4 attendances gives 225, and 10 over 3 gives 3; otherwise it stays 0.
		if (this.getDados().getTempoTotalAtendimento() > 0 && this.getDados().getTotalAtendimento() > 0) {
			tempoMedioAtendimento = this.getDados().getTempoTotalAtendimento() / this.getDados().getTotalAtendimento(); 
		}
		indicadorTO.setDescricao(descricao);
		// The id is the idSlick of dados, which stays 0 unless it is set, because add never
		// carries it.
		indicadorTO.setId(this.getDados().getIdSlick());
		indicadorTO.setIdRota(this.getDados().getIdRota());
		indicadorTO.setIdSuperior(idSuperior);
		// Year nodes report mes as "0", since only month and day nodes store a month.
		indicadorTO.setMes(String.valueOf(this.mes));
		indicadorTO.setParent(false);
		indicadorTO.setPositivacaoDentroDeRota(this.getDados().getPositivacaoDentroDeRota());
		indicadorTO.setPositivacaoForaDeRota(this.getDados().getPositivacaoForaDeRota());
		indicadorTO.setTempoMedioAtendimento(tempoMedioAtendimento);
		indicadorTO.setTempoTotalAtendimento(this.getDados().getTempoTotalAtendimento());
		indicadorTO.setTipoIndicador(this.getDados().getTipoIndicador());
		indicadorTO.setTotalAtendimento(this.getDados().getTotalAtendimento());
		indicadorTO.setTotalJustificado(this.getDados().getTotalJustificado());
		indicadorTO.setTotalLocalForaDeRota(this.getDados().getTotalLocalForaDeRota());
		indicadorTO.setTotalLocalPrevisto(this.getDados().getTotalLocalPrevisto());
		indicadorTO.setTotalLocalRealizado(this.getDados().getTotalLocalRealizado());
		indicadorTO.setTotalPedidos(this.getDados().getTotalPedidos());
		return indicadorTO;
	}
}
