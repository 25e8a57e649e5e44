package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.relatorio;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one partner's titles split into paid, overdue and upcoming, plus the location shown for
 * the partner.
 */
public class FinanceiroTituloVO {

	public static final String TITULOS_PAGO = "PAGOS";
	public static final String TITULOS_VENCIDOS = "VENCIDOS";
	public static final String TITULOS_AVENCER = "AVENCER";

	private Local local;
	private Parceiro parceiro;
	private List titulosAVencer;
	private List titulosVencidos;
	private List titulosPagos;

	/**
	 * All three lists start empty and never null, so possuiTitulos and the add methods can rely on
	 * them.
	 */
	public FinanceiroTituloVO(Parceiro p) {
		this.parceiro = p;
		this.titulosAVencer = new ArrayList(0);
		this.titulosVencidos = new ArrayList(0);
		this.titulosPagos = new ArrayList(0);
	}

	/**
	 * @return Returns the parceiro.
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * @param parceiro
	 *            The parceiro to set.
	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * @return Returns the titulosVencidos.
	 */
	public List getTitulosVencidos() {
		return titulosVencidos;
	}

	/**
	 * @param titulosVencidos
	 *            The titulosVencidos to add.
	 */
	public void addTitulosVencidos(List titulosVencidos) {
		// ArrayList.addAll throws NullPointerException for a null argument, so callers must pass a
		// list.
		this.titulosVencidos.addAll(titulosVencidos);
	}

	/**
	 * @return Returns the titulosAVencer.
	 */
	public List getTitulosAVencer() {
		return titulosAVencer;
	}

	/**
	 * @param titulosAVencer
	 *            The titulosAVencer to add.
	 */
	public void addTitulosAVencer(List titulosAVencer) {
		this.titulosAVencer.addAll(titulosAVencer);
	}

	/**
	 * @return Returns the titulosPagos.
	 */
	public List getTitulosPagos() {
		// Getters return the live lists, so callers' changes show up here.
		return titulosPagos;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	/**
	 * @param titulosPagos
	 *            The titulosPagos to add.
	 */
	public void addTitulosPagos(List titulosPagos) {
		this.titulosPagos.addAll(titulosPagos);
	}

	/**
	 * True when any of the three lists has at least one title.
	 */
	public boolean possuiTitulos() {
		return titulosPagos.size() > 0 || titulosVencidos.size() > 0 || titulosAVencer.size() > 0;
	}
}
