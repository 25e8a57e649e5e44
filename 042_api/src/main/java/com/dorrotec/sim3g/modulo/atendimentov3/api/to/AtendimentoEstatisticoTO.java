/*
 * Holds summary statistics for a set of per-professional service records, built by feeding
 * AtendimentoProfissionalTO instances one at a time into addAtendimentoProfissionalList. Each call
 * adds one to the professional count, adds that record's client and location counts to running
 * totals, and keeps the record in a list. The percentage and "not served" getters are derived on
 * every read from the running totals. The two service-count fields are filled only through their
 * setters.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AtendimentoEstatisticoTO {
	
	/**
	 * Starts as null and is never touched by addAtendimentoProfissionalList, so it stays null
	 * until setTotalAtendimentosComRepeticao is called.
	 */
	BigDecimal totalAtendimentosComRepeticao; 
	
	BigDecimal totalAtendimentosSemRepeticao; 
	
	/**
	 * Running totals start at zero so the first addAtendimentoProfissionalList call has something
	 * to add to.
	 */
	BigDecimal totalProfissionais =DecimalUtils.zero();
	BigDecimal totalClientes =DecimalUtils.zero();
	BigDecimal totalLocais = DecimalUtils.zero();
	BigDecimal totalLocaisAtendidos = DecimalUtils.zero();
	BigDecimal totalLocaisNaoAtendidos = DecimalUtils.zero();
	BigDecimal totalClientesAtendidos = DecimalUtils.zero();
	BigDecimal totalClientesNaoAtendidos = DecimalUtils.zero();
	
	List<AtendimentoProfissionalTO> atendimentoProfissionalList = new ArrayList<AtendimentoProfissionalTO>(); 

	/**
	 * Adding the same record twice counts it twice in every total and in the list, because nothing
	 * checks for duplicates.
	 */
	public void addAtendimentoProfissionalList( AtendimentoProfissionalTO atendimentoProfissional){
		
		// Each call counts as exactly one professional, so after three calls this is 3.
		this.totalProfissionais= DecimalUtils.somar(this.totalProfissionais, BigDecimal.valueOf(1L));
		this.totalClientes= DecimalUtils.somar(this.totalClientes, atendimentoProfissional.getTotalClientes());
		this.totalLocais= DecimalUtils.somar(this.totalLocais, atendimentoProfissional.getTotalLocais());
		this.totalLocaisAtendidos = DecimalUtils.somar(this.totalLocaisAtendidos,atendimentoProfissional.getTotalLocaisAtendidos());
		this.totalLocaisNaoAtendidos = DecimalUtils.somar(this.totalLocaisNaoAtendidos,atendimentoProfissional.getTotalLocaisNaoAtendidos()) ;  
		this.totalClientesAtendidos =DecimalUtils.somar(this.totalClientesAtendidos,atendimentoProfissional.getTotalClientesAtendidos());
		this.totalClientesNaoAtendidos =DecimalUtils.somar(this.totalClientesNaoAtendidos,atendimentoProfissional.getTotalClientesNaoAtendidos()) ;  
		this.atendimentoProfissionalList.add(atendimentoProfissional);
	}

	public List<AtendimentoProfissionalTO> getAtendimentoProfissionalList() {
		return atendimentoProfissionalList;
	}
	public BigDecimal getTotalProfissionais() {
		return this.totalProfissionais;
	}
	/**
	 * @return the totalClientes
	 */
	public BigDecimal getTotalClientes() {
		return this.totalClientes;
	}
	/**
	 * @param totalClientes the totalClientes to set
	 */
	public void setTotalClientes(BigDecimal totalClientes) {
		// Replaces the running total outright, and later addAtendimentoProfissionalList calls keep
		// adding to the replaced value.
		this.totalClientes = totalClientes;
	}
	/**
	 * @return the totalLocais
	 */
	public BigDecimal getTotalLocais() {
		return this.totalLocais;
	}
	/**
	 * @param totalLocais the totalLocais to set
	 */
	public void setTotalLocais(BigDecimal totalLocais) {
		this.totalLocais = totalLocais;
	}
	
	
	/**
	 * @param totalAtendimentosComRepeticao the totalAtendimentosComRepeticao to set
	 */
	public void setTotalAtendimentosComRepeticao(BigDecimal totalAtendimentosComRepeticao) {
		this.totalAtendimentosComRepeticao = totalAtendimentosComRepeticao;
	}

	/**
	 * @return the totalAtendimentosComRepeticao
	 */
	public BigDecimal getTotalAtendimentosComRepeticao() {
		return totalAtendimentosComRepeticao;
	}

	public void setTotalAtendimentosSemRepeticao(BigDecimal totalAtendimentosSemRepeticao) {
		this.totalAtendimentosSemRepeticao =totalAtendimentosSemRepeticao;
		
	}
	public BigDecimal getTotalAtendimentosSemRepeticao() {
		return totalAtendimentosSemRepeticao;
	}
	/**
	 * @return the totalLocaisAtendidos
	 */
	public BigDecimal getTotalLocaisAtendidos() {
		return this.totalLocaisAtendidos;
	}

	/**
	 * @param totalLocaisAtendidos the totalLocaisAtendidos to set
	 */
	public void setTotalLocaisAtendidos(BigDecimal totalLocaisAtendidos) {
		this.totalLocaisAtendidos = totalLocaisAtendidos;
	}

	/**
	 * @return the percentual de locais atendidos
	 */
	public BigDecimal getPercentualLocaisAtendidos() {
		
		// Served locations times 100, divided by total locations. For example, 3 of 4 gives 75.
		BigDecimal percent = DecimalUtils.div(DecimalUtils.mul(getTotalLocaisAtendidos(), DecimalUtils.cem()), getTotalLocais());
		// Capped at 100 for cases where the served count exceeds the total. For example, 5 of 4
		// would give 125 and returns 100.
		if (percent.compareTo(DecimalUtils.cem()) > 0 )
			percent = DecimalUtils.cem();
		return percent;
		
	}

	/**
	 * @return the totalLocaisNaoAtendidos
	 */
	public BigDecimal getTotalLocaisNaoAtendidos() {
		
		// Computed from totalLocais minus totalLocaisAtendidos rather than read from a stored
		// field. For example, 4 - 3 = 1.
		BigDecimal total = DecimalUtils.diminuir(getTotalLocais(), totalLocaisAtendidos);
		// A zero or negative difference becomes zero. For example, 3 - 5 returns 0.
		if (total.compareTo(DecimalUtils.zero()) <= 0)
			total = DecimalUtils.zero();
		
		return total;
	}

	/**
	 * @return the percentual de locais não atendidos
	 */
	public BigDecimal getPercentualLocaisNaoAtendidos() {
		
		// Complement of the capped served percentage. For example, 75 gives 25, and a capped 100
		// gives 0.
		return DecimalUtils.diminuir(DecimalUtils.cem(), getPercentualLocaisAtendidos());
		
	}

	/**
	 * @return the totalClientesAtendidos
	 */
	public BigDecimal getTotalClientesAtendidos() {
		return this.totalClientesAtendidos;
	}

	/**
	 * @param totalClientesAtendidos the totalClientesAtendidos to set
	 */
	public void setTotalClientesAtendidos(BigDecimal totalClientesAtendidos) {
		this.totalClientesAtendidos = totalClientesAtendidos;
	}

	/**
	 * @return the percentual de clientes atendidos
	 */
	public BigDecimal getPercentualClientesAtendidos() {
		

		// Same rule as the location percentage, applied to clients. For example, 2 of 8 gives 25,
		// and any result above 100 is cut to 100.
		BigDecimal percent = DecimalUtils.div(DecimalUtils.mul(getTotalClientesAtendidos(), DecimalUtils.cem()), getTotalClientes());
		if (percent.compareTo(DecimalUtils.cem()) > 0 )
			percent = DecimalUtils.cem();
		return percent;

	}

	/**
	 * @return the totalClientesNaoAtendidos
	 */
	public BigDecimal getTotalClientesNaoAtendidos() {
		
		
		// Total clients minus served clients, floored at zero. For example, 8 - 2 = 6.
		BigDecimal total = DecimalUtils.diminuir(getTotalClientes(), totalClientesAtendidos);
		if (total.compareTo(DecimalUtils.zero()) <= 0)
			total = DecimalUtils.zero();
		
		return total;		
	}

	/**
	 * @return the percentual de clientes não atendidos
	 */
	public BigDecimal getPercentualClientesNaoAtendidos() {
		
		// For example, a served percentage of 25 gives 75 here.
		return DecimalUtils.diminuir(DecimalUtils.cem(), getPercentualClientesAtendidos());
		
	}

}
