/*
 * Holds one professional's visit totals (clients, locations, visits, locations and clients served,
 * km travelled) and one ProfissionalTipoAtendimentoTO per visit type, and derives the served and
 * unserved figures when they are read instead of storing them. The constructor sets the six base
 * totals and starts km at DecimalUtils.zero(). After that, addTotalAtendimentos accumulates visits
 * across calls, while the served counts and km are replaced outright by their setters. Every
 * percentage and unserved getter re-reads the current served and total fields through their
 * getters, so they reflect whatever the setters last stored.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class AtendimentoProfissionalTO {

	String profissional;
	
	BigDecimal totalClientes;
	
	BigDecimal totalLocais;	
	
	BigDecimal totalAtendimentos;	
	
	BigDecimal totalLocaisAtendidos;
	
	BigDecimal totalClientesAtendidos;
	/**
	 * Not a constructor parameter: it starts at DecimalUtils.zero() and changes only through
	 * setTotalKmPercorridos.
	 */
	BigDecimal totalKmPercorridos;
	

	/**
	 * The eight per-type breakdowns are never set by the constructor and stay null until their
	 * setters run.
	 */
	ProfissionalTipoAtendimentoTO profissionalCoordenadaGeografica;
	ProfissionalTipoAtendimentoTO profissionalRecebimentoCafe;
	ProfissionalTipoAtendimentoTO profissionalEntregaConvite;
	ProfissionalTipoAtendimentoTO profissionalNucleo;
	ProfissionalTipoAtendimentoTO profissionalLaudoTecnico;
	ProfissionalTipoAtendimentoTO profissionalAssistenciaTecnica;
	ProfissionalTipoAtendimentoTO profissionalOutros;
	ProfissionalTipoAtendimentoTO profissionalEventos;
	
	
	/**
	 * The six totals are stored exactly as passed. The derived getters below divide by totalLocais
	 * and totalClientes, so their values matter at read time.
	 */
	public AtendimentoProfissionalTO(String profissional, BigDecimal totalClientes, BigDecimal totalLocais, BigDecimal totalAtendimentos, BigDecimal totalLocaisAtendidos, BigDecimal totalClientesAtendidos) {
		this.profissional = profissional;
		this.totalClientes = totalClientes;
		this.totalLocais = totalLocais;
		this.totalAtendimentos = totalAtendimentos;
		this.totalLocaisAtendidos = totalLocaisAtendidos;
		this.totalClientesAtendidos = totalClientesAtendidos;
		this.totalKmPercorridos = DecimalUtils.zero();
	}
	
	
	public String getProfissional() {
		return profissional;
	}
	public BigDecimal getTotalClientes() {
		return totalClientes;
	}
	public BigDecimal getTotalLocais() {
		return totalLocais;
	}
	public BigDecimal getTotalAtendimentos() {
		return totalAtendimentos;
	}
	/**
	 * Accumulates rather than replaces: it passes the current total and the argument to
	 * DecimalUtils.somar and keeps the result. Repeated calls therefore build up the visit total.
	 */
	public void addTotalAtendimentos(BigDecimal somarAtendimentos) {
		this.totalAtendimentos = DecimalUtils.somar(this.totalAtendimentos, somarAtendimentos);
	}
	public BigDecimal getTotalLocaisAtendidos() {
		return totalLocaisAtendidos;
	}
	public void setTotalLocaisAtendidos(BigDecimal totalLocaisAtendidos) {
		this.totalLocaisAtendidos = totalLocaisAtendidos;
	}
	public BigDecimal getTotalClientesAtendidos() {
		return totalClientesAtendidos;
	}
	public void setTotalClientesAtendidos(BigDecimal totalClientesAtendidos) {
		this.totalClientesAtendidos = totalClientesAtendidos;
	}
	public BigDecimal getPercentualLocaisAtendidos() {
		// Computes served locations times DecimalUtils.cem(), divided by totalLocais, using
		// DecimalUtils.mul and div.
		BigDecimal percent = (DecimalUtils.div(DecimalUtils.mul(this.getTotalLocaisAtendidos(), DecimalUtils.cem()), this.getTotalLocais()));
		// The served count can be larger than totalLocais. The result is then capped at
		// DecimalUtils.cem(), so getPercentualLocaisNaoAtendidos takes its complement against a
		// value no greater than that ceiling.
		if(percent.compareTo(DecimalUtils.cem()) > 0) {
			percent = DecimalUtils.cem();
		}
		return percent;
	}
	public BigDecimal getPercentualClientesAtendidos() {
		// Same formula and cap as the locations percentage, using the client totals.
		BigDecimal percent = (DecimalUtils.div(DecimalUtils.mul(this.getTotalClientesAtendidos(), DecimalUtils.cem()), this.getTotalClientes()));
		if(percent.compareTo(DecimalUtils.cem()) > 0) {
			percent = DecimalUtils.cem();
		}
		return percent;
	}
	public BigDecimal getTotalLocaisNaoAtendidos(){
		// When served is at least the total, the difference is zero or negative and is replaced
		// with zero. For example, 10 locations with 12 served gives 0, not -2.
		BigDecimal total = DecimalUtils.diminuir(this.getTotalLocais(), this.getTotalLocaisAtendidos());
		if(total.compareTo(DecimalUtils.zero()) <=0){
			total = DecimalUtils.zero();
		}
		return total;
	}
	public BigDecimal getTotalClientesNaoAtendidos(){
		BigDecimal total = DecimalUtils.diminuir(this.getTotalClientes(), this.getTotalClientesAtendidos());
		if(total.compareTo(DecimalUtils.zero()) <=0){
			total = DecimalUtils.zero();
		}
		return total;
	}
	
	public BigDecimal getPercentualLocaisNaoAtendidos(){
		// Complement of the capped served percentage. It calls getPercentualLocaisAtendidos, so
		// the division is recomputed on every call.
		return DecimalUtils.diminuir(DecimalUtils.cem(), this.getPercentualLocaisAtendidos());
	}
	public BigDecimal getPercentualClientesNaoAtendidos(){
		// Complement of the capped client percentage; the division is recomputed on each call.
		return DecimalUtils.diminuir(DecimalUtils.cem(), this.getPercentualClientesAtendidos());
	}
	
	/**
	 * Replaces the km total instead of adding to it; the value is read back through
	 * getTotalKmPercoridos.
	 */
	public void setTotalKmPercorridos(BigDecimal totalKmPercorridos) {
		this.totalKmPercorridos = totalKmPercorridos;
	}
	public BigDecimal getTotalKmPercoridos() {
		return totalKmPercorridos;
	}
	public ProfissionalTipoAtendimentoTO getProfissionalCoordenadaGeografica() {
		return profissionalCoordenadaGeografica;
	}
	public void setProfissionalCoordenadaGeografica(ProfissionalTipoAtendimentoTO profissionalCoordenadaGeografica) {
		this.profissionalCoordenadaGeografica = profissionalCoordenadaGeografica;
	}
	public ProfissionalTipoAtendimentoTO getProfissionalRecebimentoCafe() {
		return profissionalRecebimentoCafe;
	}
	public void setProfissionalRecebimentoCafe(ProfissionalTipoAtendimentoTO profissionalRecebimentoCafe) {
		this.profissionalRecebimentoCafe = profissionalRecebimentoCafe;
	}
	public ProfissionalTipoAtendimentoTO getProfissionalEntregaConvite() {
		return profissionalEntregaConvite;
	}
	public void setProfissionalEntregaConvite(ProfissionalTipoAtendimentoTO profissionalEntregaConvite) {
		this.profissionalEntregaConvite = profissionalEntregaConvite;
	}
	public ProfissionalTipoAtendimentoTO getProfissionalNucleo() {
		return profissionalNucleo;
	}
	public void setProfissionalNucleo(ProfissionalTipoAtendimentoTO profissionalNucleo) {
		this.profissionalNucleo = profissionalNucleo;
	}
	public ProfissionalTipoAtendimentoTO getProfissionalLaudoTecnico() {
		return profissionalLaudoTecnico;
	}
	public void setProfissionalLaudoTecnico(ProfissionalTipoAtendimentoTO profissionalLaudoTecnico) {
		this.profissionalLaudoTecnico = profissionalLaudoTecnico;
	}
	public ProfissionalTipoAtendimentoTO getProfissionalAssistenciaTecnica() {
		return profissionalAssistenciaTecnica;
	}
	public void setProfissionalAssistenciaTecnica(ProfissionalTipoAtendimentoTO profissionalAssistenciaTecnica) {
		this.profissionalAssistenciaTecnica = profissionalAssistenciaTecnica;
	}
	public ProfissionalTipoAtendimentoTO getProfissionalOutros() {
		return profissionalOutros;
	}
	public void setProfissionalOutros(ProfissionalTipoAtendimentoTO profissionalOutros) {
		this.profissionalOutros = profissionalOutros;
	}
	public ProfissionalTipoAtendimentoTO getProfissionalEventos() {
		return profissionalEventos;
	}
	public void setProfissionalEventos(ProfissionalTipoAtendimentoTO profissionalEventos) {
		this.profissionalEventos = profissionalEventos;
	}
	
}
