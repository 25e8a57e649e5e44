/*
 * Builds one client's section of a title report, with four title lists (overdue, not yet due,
 * paid, credit), matching totals, presence flags and an optional list of locations. Use create to
 * build an instance: it fills in the client's name and registration number and empty lists, and
 * add* calls then fill them. The list getters return sorted copies, and clients are ordered by
 * name.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.util.api.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClienteTitulosFinanceirosReportTO implements Comparable<ClienteTitulosFinanceirosReportTO>{
	
	private String nomeCliente;
	private String matricula;
	
	/**
	 * These totals stay null until set, unlike the valorTotalAPagar* fields below, whose getters
	 * replace null with zero.
	 */
	private BigDecimal valorTotalTitulosVencidos;
	private BigDecimal valorTotalTitulosAVencer;
	private BigDecimal valorTotalTitulosPagos;
	private BigDecimal valorTotalTitulosCredito; 
	
	private List<TitulosVencidosReportTO> titulosVencidosList;
	private List<TitulosAVencerReportTO> titulosAVencerList;
	private List<TitulosPagosReportTO> titulosPagosList;
	private List<TitulosDeCreditoReportTO> titulosCreditoList;
	
	private BigDecimal valorTotalAPagarTitulosVencidos;
	private BigDecimal valorTotalAPagarTitulosAVencer;
	private BigDecimal valorTotalAPagarTitulosPagos;
	private BigDecimal valorTotalAPagarTitulosCredito;
	
	/**
	 * These flags are set separately and are not derived from whether the lists hold anything, so
	 * the caller must keep them consistent with the lists.
	 */
	private boolean possuiTitulosVencidos;
	private boolean possuiTitulosAVencer;
	private boolean possuiTitulosPagos;
	private boolean possuiTitulosCredito;
	
	/**
	 * Stays null unless create was given a non-null Local or setLocais was called, and getLocais
	 * then returns null.
	 */
	private List<LocalTitulosFinanceirosReportTO> locais; 
	
	
	public ClienteTitulosFinanceirosReportTO() {
		super();
	}
		

	public String getNomeCliente() {
		return nomeCliente;
	}

	public String getMatricula() {
		return matricula;
	}

	public BigDecimal getValorTotalTitulosVencidos() {
		return valorTotalTitulosVencidos;
	}

	public BigDecimal getValorTotalTitulosAVencer() {
		return valorTotalTitulosAVencer;
	}

	

	public BigDecimal getValorTotalTitulosPagos() {
		return valorTotalTitulosPagos;
	}

	


	public BigDecimal getValorTotalTitulosCredito() {
		return valorTotalTitulosCredito;
	}

	/**
	 * Replaces a missing total with BigDecimal.ZERO and stores it, so the report always gets a
	 * number and later reads return the same zero. The other three valorTotalAPagar* getters work
	 * the same way.
	 */
	public BigDecimal getValorTotalAPagarTitulosVencidos() {
		if(valorTotalAPagarTitulosVencidos == null){
			valorTotalAPagarTitulosVencidos = BigDecimal.ZERO;
		}
		return valorTotalAPagarTitulosVencidos;
	}

	public BigDecimal getValorTotalAPagarTitulosAVencer() {
		if(valorTotalAPagarTitulosAVencer == null){
			valorTotalAPagarTitulosAVencer = BigDecimal.ZERO;
		}
		return valorTotalAPagarTitulosAVencer;
	}

	public BigDecimal getValorTotalAPagarTitulosPagos() {
		if(valorTotalAPagarTitulosPagos == null){
			valorTotalAPagarTitulosPagos = BigDecimal.ZERO;
		}
		return valorTotalAPagarTitulosPagos;
	}

	public BigDecimal getValorTotalAPagarTitulosCredito() {
		if(valorTotalAPagarTitulosCredito == null){
			valorTotalAPagarTitulosCredito = BigDecimal.ZERO;
		}
		return valorTotalAPagarTitulosCredito;
	}

	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public void setValorTotalTitulosVencidos(BigDecimal valorTotalTitulosVencidos) {
		this.valorTotalTitulosVencidos = valorTotalTitulosVencidos;
	}

	public void setValorTotalTitulosAVencer(BigDecimal valorTotalTitulosAVencer) {
		this.valorTotalTitulosAVencer = valorTotalTitulosAVencer;
	}

	public void setValorTotalTitulosPagos(BigDecimal valorTotalTitulosPagos) {
		this.valorTotalTitulosPagos = valorTotalTitulosPagos;
	}

	public void setValorTotalTitulosCredito(BigDecimal valorTotalTitulosCredito) {
		this.valorTotalTitulosCredito = valorTotalTitulosCredito;
	}

	public void setValorTotalAPagarTitulosVencidos(
			BigDecimal valorTotalAPagarTitulosVencidos) {
		this.valorTotalAPagarTitulosVencidos = valorTotalAPagarTitulosVencidos;
	}

	public void setValorTotalAPagarTitulosAVencer(
			BigDecimal valorTotalAPagarTitulosAVencer) {
		this.valorTotalAPagarTitulosAVencer = valorTotalAPagarTitulosAVencer;
	}

	public void setValorTotalAPagarTitulosPagos(
			BigDecimal valorTotalAPagarTitulosPagos) {
		this.valorTotalAPagarTitulosPagos = valorTotalAPagarTitulosPagos;
	}

	public void setValorTotalAPagarTitulosCredito(
			BigDecimal valorTotalAPagarTitulosCredito) {
		this.valorTotalAPagarTitulosCredito = valorTotalAPagarTitulosCredito;
	}


	/**
	 * Appends to the stored list, so the list must have been set first, as create does. On an
	 * instance made with the bare constructor, it throws NullPointerException. The other add*
	 * methods have the same rule.
	 */
	public boolean addTitulosPagosList(TitulosPagosReportTO to) {
		return titulosPagosList.add(to);
	}
	
	/**
	 * Returns a new sorted copy in the element type's own order, so changes to the result never
	 * reach the stored list, and add items through addTitulosPagosList instead. Each call copies
	 * and sorts again, and a list that was never set throws NullPointerException when copied.
	 */
	public List<TitulosPagosReportTO> getTitulosPagosList() {
		List<TitulosPagosReportTO> newValues = new ArrayList<TitulosPagosReportTO>(this.titulosPagosList);
		Collections.sort(newValues);
		return newValues;
	}
	

	public void setTitulosPagosList(List<TitulosPagosReportTO> titulosPagosList) {
		this.titulosPagosList = titulosPagosList;
	}

	public boolean addTitulosAVencerList(TitulosAVencerReportTO to) {
		return titulosAVencerList.add(to);
	}
	
	public List<TitulosAVencerReportTO> getTitulosAVencerList() {
		List<TitulosAVencerReportTO> newValues = new ArrayList<TitulosAVencerReportTO>(this.titulosAVencerList);
		Collections.sort(newValues);
		return newValues;
	}

	public void setTitulosAVencerList(List<TitulosAVencerReportTO> titulosAVencerList) {
		this.titulosAVencerList = titulosAVencerList;
	}

	public boolean addTitulosVencidosList(TitulosVencidosReportTO to) {
		return titulosVencidosList.add(to);
	}
	
	public List<TitulosVencidosReportTO> getTitulosVencidosList() {
		List<TitulosVencidosReportTO> newValues = new ArrayList<TitulosVencidosReportTO>(this.titulosVencidosList);
		Collections.sort(newValues);
		return newValues;
	}

	public void setTitulosVencidosList(List<TitulosVencidosReportTO> titulosVencidosList) {
		this.titulosVencidosList = titulosVencidosList;
	}
	
	public boolean addTitulosCreditoList(TitulosDeCreditoReportTO to) {
		return titulosCreditoList.add(to);
	}
	
	public List<TitulosDeCreditoReportTO> getTitulosCreditoList() {
		List<TitulosDeCreditoReportTO> newValues = new ArrayList<TitulosDeCreditoReportTO>(this.titulosCreditoList);
		Collections.sort(newValues);
		return newValues;
	}

	public void setTitulosCreditoList(List<TitulosDeCreditoReportTO> titulosCreditoList) {
		this.titulosCreditoList = titulosCreditoList;
	}

	/**
	 * Unlike the title list getters, this returns null when no locations were set, and otherwise a
	 * sorted copy.
	 */
	public List<LocalTitulosFinanceirosReportTO> getLocais() {
		ArrayList<LocalTitulosFinanceirosReportTO> list = null;
		if(locais != null){
			list = new ArrayList<LocalTitulosFinanceirosReportTO>(this.locais);
			Collections.sort(list);
		}
		return list;
	}

	public void setLocais(List<LocalTitulosFinanceirosReportTO> locais) {
		this.locais = locais;
	}

	public boolean isPossuiTitulosVencidos() {
		return possuiTitulosVencidos;
	}

	public void setPossuiTitulosVencidos(boolean possuiTitulosVencidos) {
		this.possuiTitulosVencidos = possuiTitulosVencidos;
	}

	public boolean isPossuiTitulosAVencer() {
		return possuiTitulosAVencer;
	}

	public void setPossuiTitulosAVencer(boolean possuiTitulosAVencer) {
		this.possuiTitulosAVencer = possuiTitulosAVencer;
	}

	public boolean isPossuiTitulosPagos() {
		return possuiTitulosPagos;
	}

	public void setPossuiTitulosPagos(boolean possuiTitulosPagos) {
		this.possuiTitulosPagos = possuiTitulosPagos;
	}


	public boolean isPossuiTitulosCredito() {
		return possuiTitulosCredito;
	}

	public void setPossuiTitulosCredito(boolean possuiTitulosCredito) {
		this.possuiTitulosCredito = possuiTitulosCredito;
	}

	/**
	 * Cria um novo {@link ClienteTitulosFinanceirosReportTO}
	 */
	public static ClienteTitulosFinanceirosReportTO create(Parceiro cliente, Local local, ContextoRelatorioTitulosVencidos context) {
		// The client's name and registration number come from the Parceiro, so a null cliente
		// throws NullPointerException here.
		ClienteTitulosFinanceirosReportTO report = new ClienteTitulosFinanceirosReportTO();
		
		report.setNomeCliente(cliente.getNomeParceiro());
		report.setMatricula(cliente.getNumeroMatricula());
		
		// Locations are only prepared when a Local is given, which is why getLocais can return
		// null.
		if(local != null){
			report.setLocais(new ArrayList<LocalTitulosFinanceirosReportTO>());
		}
		
		// All four title lists start empty here, which the add* methods and list getters rely on.
		report.setTitulosVencidosList(new ArrayList<TitulosVencidosReportTO>());
		report.setTitulosAVencerList(new ArrayList<TitulosAVencerReportTO>());
		report.setTitulosPagosList(new ArrayList<TitulosPagosReportTO>());
		report.setTitulosCreditoList(new ArrayList<TitulosDeCreditoReportTO>());
		
		return report;
	}


	/**
	 * Orders clients by name through StringUtil.comparar. If either name is null, the result is 0,
	 * so such clients count as equal and keep their relative order in a stable sort.
	 */
	@Override
	public int compareTo(ClienteTitulosFinanceirosReportTO to) {
		int compare = 0;
		if(this.getNomeCliente() != null && to.getNomeCliente() != null){
			compare = StringUtil.comparar(this.getNomeCliente(), to.getNomeCliente());
		}
		return compare; 
	}
	
	public int compareTo(TitulosVencidosReportTO vencidoTo) {
		int compare = 0;
		if(vencidoTo.getDataVencimento() != null && vencidoTo.getDataVencimento() != null){
			compare = StringUtil.comparar(vencidoTo.getDataVencimento(), vencidoTo.getDataVencimento());
		}
		return compare; 
	}
	
	public int compareTo(TitulosAVencerReportTO aVencerTo) {
		int compare = 0;
		if(aVencerTo.getDataVencimento() != null && aVencerTo.getDataVencimento() != null){
			compare = StringUtil.comparar(aVencerTo.getDataVencimento(), aVencerTo.getDataVencimento());
		}
		return compare; 
	}
	
	public int compareTo(TitulosDeCreditoReportTO creditoTo) {
		int compare = 0;
		if(creditoTo.getDataVencimento() != null && creditoTo.getDataVencimento() != null){
			compare = StringUtil.comparar(creditoTo.getDataVencimento(), creditoTo.getDataVencimento());
		}
		return compare; 
	}
	
	public int compareTo(TitulosPagosReportTO pagosTo) {
		int compare = 0;
		if(pagosTo.getDataVencimento() != null && pagosTo.getDataVencimento() != null){
			compare = StringUtil.comparar(pagosTo.getDataVencimento(), pagosTo.getDataVencimento());
		}
		return compare; 
	}


	
}
