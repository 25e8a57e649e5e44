/*
 * Carries the data for a title listing's first load: choice lists for filial, local and title
 * type, the current filter (idFilial, idLocal, nomeCliente and the situacao codes), and per-group
 * counts and amounts with the date and time they were taken. getAvencer, getPagos and getVencidos
 * turn the situacao codes into "true" or "false" strings through the private get.
 * getTotaisTitulosTO and setTotaisTitulosTO copy the ten count, amount and position fields to and
 * from a TotaisTitulosTO, leaving the lists and filter fields alone.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class DadosIniciaisTitulosTO {

	private String dataPosicao;
	private String horaPosicao;
	private List<ComboTO> filiais;
	private List<ComboTO> locais;
	private List<ComboTO> tipoTitulos;
	private String idFilial;
	private String idLocal;
	private String nomeCliente;
	/**
	 * Situation codes held as strings, which get compares with "1", "2" and "3". The array may be
	 * null or hold null entries, and get handles both.
	 */
	private String [] situacao;
	/**
	 * Counts per group, paired with the BigDecimal amounts below. As primitives they read 0 until
	 * set, while the amounts read null.
	 */
	private long totalVencido;
	private long totalAVencer;
	private long totalPago;
	private long totalCredito;
	private BigDecimal valorTotalVencido;
	private BigDecimal valorTotalAVencer;
	private BigDecimal valorTotalPago;
	private BigDecimal valorTotalCredito;
	private ComboTO tipoTitulo;

	public String getNomeCliente() {
		return nomeCliente;
	}

	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}

	public String getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(String idLocal) {
		this.idLocal = idLocal;
	}

	public String getIdFilial() {
		return idFilial;
	}

	public void setIdFilial(String idFilial) {
		this.idFilial = idFilial;
	}

	public String[] getSituacao() {
		return situacao;
	}

	public void setSituacao(String[] situacao) {
		this.situacao = situacao;
	}

	public List<ComboTO> getLocais() {
		return locais;
	}

	public void setLocais(List<ComboTO> locais) {
		this.locais = locais;
	}

	public List<ComboTO> getFiliais() {
		return filiais;
	}

	public void setFiliais(List<ComboTO> filiais) {
		this.filiais = filiais;
	}

	public List<ComboTO> getTipoTitulos() {
		return tipoTitulos;
	}

	public void setTipoTitulos(List<ComboTO> tipoTitulos) {
		this.tipoTitulos = tipoTitulos;
	}

	public ComboTO getTipoTitulo() {
		return tipoTitulo;
	}

	public void setTipoTitulo(ComboTO tipoTitulo) {
		this.tipoTitulo = tipoTitulo;
	}

	/**
	 * Checks for code "2". For example, with situacao {"2", "3"} this returns "true", getPagos
	 * returns "false" and getVencidos returns "true".
	 */
	public String getAvencer(){
		return get(2);
	}

	public String getPagos(){
		return get(1);
	}

	public String getVencidos(){
		return get(3);
	}

	/**
	 * Returns the string "true" as soon as a non-null entry equals the decimal text of valSit, and
	 * "false" otherwise. A null array, or one with no matching entry, gives "false".
	 */
	private String get(int valSit) {

		if(situacao != null) {
			for (String sit : situacao) {
				if (sit != null && sit.equals(String.valueOf(valSit))) {
					return "true";
				}
			}
		}
		return "false";
	}

	public long getTotalVencido() {
		return totalVencido;
	}

	public void setTotalVencido(long totalVendido) {
		this.totalVencido = totalVendido;
	}

	public long getTotalAVencer() {
		return totalAVencer;
	}

	public void setTotalAVencer(long totalAVencer) {
		this.totalAVencer = totalAVencer;
	}

	public long getTotalPago() {
		return totalPago;
	}

	public void setTotalPago(long totalPago) {
		this.totalPago = totalPago;
	}

	public long getTotalCredito() {
		return totalCredito;
	}

	public void setTotalCredito(long totalCredito) {
		this.totalCredito = totalCredito;
	}

	public BigDecimal getValorTotalVencido() {
		return valorTotalVencido;
	}

	public void setValorTotalVencido(BigDecimal valorTotalVencido) {
		this.valorTotalVencido = valorTotalVencido;
	}

	public BigDecimal getValorTotalAVencer() {
		return valorTotalAVencer;
	}

	public void setValorTotalAVencer(BigDecimal valorTotalAVencer) {
		this.valorTotalAVencer = valorTotalAVencer;
	}

	public BigDecimal getValorTotalPago() {
		return valorTotalPago;
	}

	public void setValorTotalPago(BigDecimal valorTotalPago) {
		this.valorTotalPago = valorTotalPago;
	}

	public BigDecimal getValorTotalCredito() {
		return valorTotalCredito;
	}

	public void setValorTotalCredito(BigDecimal valorTotalCredito) {
		this.valorTotalCredito = valorTotalCredito;
	}

	public String getDataPosicao() {
		return dataPosicao;
	}

	public void setDataPosicao(String dataPosicao) {
		this.dataPosicao = dataPosicao;
	}

	public String getHoraPosicao() {
		return horaPosicao;
	}

	public void setHoraPosicao(String horaPosicao) {
		this.horaPosicao = horaPosicao;
	}

	/**
	 * Builds a new TotaisTitulosTO on each call, mapping each totalX field to qtdTotalX and
	 * copying the amount, date and time fields one to one. The BigDecimal amounts are shared by
	 * reference.
	 */
	public TotaisTitulosTO getTotaisTitulosTO(){

		final TotaisTitulosTO totais = new TotaisTitulosTO();
		totais.setDataPosicao(getDataPosicao());
		totais.setHoraPosicao(getHoraPosicao());
		totais.setQtdTotalVencido(getTotalVencido());
		totais.setQtdTotalAVencer(getTotalAVencer());
		totais.setQtdTotalPago(getTotalPago());
		totais.setQtdTotalCredito(getTotalCredito());
		totais.setValorTotalVencido(getValorTotalVencido());
		totais.setValorTotalAVencer(getValorTotalAVencer());
		totais.setValorTotalPago(getValorTotalPago());
		totais.setValorTotalCredito(getValorTotalCredito());
		return totais;
	}

	/**
	 * Does the reverse of getTotaisTitulosTO. A null totais throws NullPointerException at the
	 * first getter call, before any field changes. situacao, the id and name filters and the lists
	 * keep their values.
	 */
	public void setTotaisTitulosTO(TotaisTitulosTO totais){

		setTotalVencido(totais.getQtdTotalVencido());
		setTotalAVencer(totais.getQtdTotalAVencer());
		setTotalPago(totais.getQtdTotalPago());
		setTotalCredito(totais.getQtdTotalCredito());
		setValorTotalVencido(totais.getValorTotalVencido());
		setValorTotalAVencer(totais.getValorTotalAVencer());
		setValorTotalPago(totais.getValorTotalPago());
		setValorTotalCredito(totais.getValorTotalCredito());
		setDataPosicao(totais.getDataPosicao());
		setHoraPosicao(totais.getHoraPosicao());
	}

}
