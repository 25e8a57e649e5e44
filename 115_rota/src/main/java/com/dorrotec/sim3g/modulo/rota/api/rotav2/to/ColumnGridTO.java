package com.dorrotec.sim3g.modulo.rota.api.rotav2.to;

import java.io.Serializable;

/**
 * Coluna da grade do painel de clientes da rota: um dia de trabalho (dia da semana, data fixa ou
 * diario), com o item de controle que identifica a coluna e o feriado do dia, quando houver.
 */
public class ColumnGridTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String field;
	private String name;
	private String controlItem;
	private int dia;
	private int mes;
	private int ano;
	private String feriado;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getControlItem() {
		return controlItem;
	}

	public void setControlItem(String controlItem) {
		this.controlItem = controlItem;
	}

	public int getDia() {
		return dia;
	}

	public void setDia(int dia) {
		this.dia = dia;
	}

	public int getMes() {
		return mes;
	}

	public void setMes(int mes) {
		this.mes = mes;
	}

	public int getAno() {
		return ano;
	}

	public void setAno(int ano) {
		this.ano = ano;
	}

	public String getFeriado() {
		return feriado;
	}

	public void setFeriado(String feriado) {
		this.feriado = feriado;
	}
}
