/*
 * Stores planned visit counts in a two-level tree. The root, with semana and dia both 0, branches
 * by week number. Each week node branches by day of week, keyed 1 to 7. addNode fills a leaf from
 * a week and a day name, and buscaVisitas reads it back by week and day number, returning 0 where
 * nothing was stored.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model;

import java.util.HashMap;
import java.util.Map;

public class RotaLocalVisitasTree {
	int dia;
	int semana;
	Long visitas;
	Map<Integer, RotaLocalVisitasTree> branch;

	/**
	 * Maps the day name passed to addNode, DOM through SAB, to the numeric key 1 to 7 used for day
	 * branches; valueOf throws IllegalArgumentException for any other name.
	 */
	private enum EDiaDaSemana {
		DOM(1, "DOMINGO", "SUNDAY"), 
		SEG(2, "SEGUNDA", "MONDAY"), 
		TER(3, "TERCA", "TUESDAY"), 
		QUA(4, "QUARTA", "WEDNESDAY"), 
		QUI(5, "QUINTA", "THURSDAY"), 
		SEX(6, "SEXTA", "FRIDAY"), 
		SAB(7, "SABADO", "SATURDAY");

		private int dia;
		private String descricao;
		private String descricaoI18n;

		private EDiaDaSemana(int dia, String descricao, String descricaoI18n) {
			this.dia = dia;
			this.descricao = descricao;
			this.descricaoI18n = descricaoI18n;
		}

		public int getDia() {
			return dia;
		}

		public String getDescricao() {
			return descricao;
		}

		public String getDescricaoI18N() {
			return descricaoI18n;
		}
	}

	public RotaLocalVisitasTree() {
		super();
		this.dia = 0;
		this.semana = 0;
		this.visitas = 0L;
		this.branch = new HashMap<Integer, RotaLocalVisitasTree>();
	}

	public int getDia() {
		return dia;
	}

	public void setDia(int dia) {
		this.dia = dia;
	}

	public int getSemana() {
		return semana;
	}

	public void setSemana(int semana) {
		this.semana = semana;
	}

	public Long getVisitas() {
		return visitas;
	}

	public void setVisitas(Long visitas) {
		this.visitas = visitas;
	}

	public Map<Integer, RotaLocalVisitasTree> getBranch() {
		return branch;
	}

	public void setBranch(Map<Integer, RotaLocalVisitasTree> branch) {
		this.branch = branch;
	}

	/**
	 * The kind of node is read from its fields: dia > 0 is a leaf, semana and dia both 0 is the
	 * root, and anything else is a week node. A later call for the same week and day overwrites
	 * the leaf's visitas rather than adding to it. Returns the leaf. Example: addNode(root, 2,
	 * "SEG", 5L) creates root.branch[2], and under it branch[2] with visitas 5.
	 */
	public RotaLocalVisitasTree addNode(final RotaLocalVisitasTree tree, final int semana, final String dia,
			final Long visitas) {

		RotaLocalVisitasTree treeAux = tree;

		if (treeAux.getDia() > 0) {
			treeAux.visitas = visitas;
		} else if (treeAux.getSemana() == 0 && treeAux.getDia() == 0) {
			// A week node created with semana 0 would also pass the root test, so semana is
			// expected to be nonzero.
			if (treeAux.getBranch().containsKey(semana)) {
				treeAux = addNode(treeAux.getBranch().get(semana), semana, dia, visitas);
			} else {
				RotaLocalVisitasTree branch = new RotaLocalVisitasTree();
				branch.setSemana(semana);
				treeAux.getBranch().put(semana, branch);
				treeAux = addNode(treeAux.getBranch().get(semana), semana, dia, visitas);
			}
		} else {
			if (treeAux.getBranch().containsKey(EDiaDaSemana.valueOf(dia).getDia())) {
				treeAux = addNode(treeAux.getBranch().get(EDiaDaSemana.valueOf(dia).getDia()), semana, dia, visitas);
			} else {
				RotaLocalVisitasTree branch = new RotaLocalVisitasTree();
				branch.setSemana(semana);
				branch.setDia(EDiaDaSemana.valueOf(dia).getDia());
				treeAux.getBranch().put(EDiaDaSemana.valueOf(dia).getDia(), branch);
				treeAux = addNode(treeAux.getBranch().get(EDiaDaSemana.valueOf(dia).getDia()), semana, dia, visitas);
			}
		}

		return treeAux;
	}

	/**
	 * Expects dia as the number from EDiaDaSemana, not the name. After the addNode example,
	 * buscaVisitas(root, 2, 2) returns 5, and a missing week or day yields 0.
	 */
	public Long buscaVisitas(RotaLocalVisitasTree tree, Integer semana, Integer dia) {
		// The Integer dia is unboxed here, so a null dia throws NullPointerException.
		if (tree.getDia() == dia)
			return tree.visitas;
		else if (tree.getSemana() == 0 && tree.getDia() == 0)
			return (tree.getBranch().containsKey(semana)) ? buscaVisitas(tree.getBranch().get(semana), semana, dia)
					: Long.valueOf(0L);
		else
			return (tree.getBranch().containsKey(dia)) ? buscaVisitas(tree.getBranch().get(dia), semana, dia)
					: Long.valueOf(0L);
	}
}
