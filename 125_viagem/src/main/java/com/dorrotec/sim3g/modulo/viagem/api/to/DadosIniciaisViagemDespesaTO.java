/*
 * Groups what is needed to show or edit one expense: the ViagemDespesaTO itself, the ComboTO
 * choices for expense type and charge type, an edit flag, two amounts and a reimbursable
 * indicator. All values are fixed by the constructor and read through getters; nothing is
 * validated or derived here.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class DadosIniciaisViagemDespesaTO {
	// resultado
	private ViagemDespesaTO despesa;
	private List<ComboTO> tipoDespesaList;
	private boolean despesaEditavel;
	private List<ComboTO> tipoCobrancaList;
	/**
	 * diferenca and valorLimiteDespesa are adjacent BigDecimal parameters, so swapping them in a
	 * constructor call compiles but exchanges their meanings.
	 */
	private BigDecimal diferenca;
	private BigDecimal valorLimiteDespesa;
	/**
	 * Stored as a raw byte exactly as received; this class applies no range check to it.
	 */
	private byte idnReembolsavel;

	public DadosIniciaisViagemDespesaTO(ViagemDespesaTO despesa, List<ComboTO> tipoDespesaList, boolean despesaEditavel, List<ComboTO> tipoCobrancaList,
										BigDecimal diferenca, BigDecimal valorLimiteDespesa, byte idnReembolsavel) {
		this.despesa = despesa;
		this.tipoDespesaList = tipoDespesaList;
		this.despesaEditavel = despesaEditavel;
		this.tipoCobrancaList = tipoCobrancaList;
		this.diferenca = diferenca;
		this.valorLimiteDespesa = valorLimiteDespesa;
		this.idnReembolsavel = idnReembolsavel;
	}

	public ViagemDespesaTO getDespesa() {
		return despesa;
	}

	public List<ComboTO> getTipoDespesaList() {
		return tipoDespesaList;
	}
	
	public List<ComboTO> getTipoCobrancaList() {
		return tipoCobrancaList;
	}

	public boolean isDespesaEditavel() {
		return despesaEditavel;
	}

	public BigDecimal getDiferenca() {
		return diferenca;
	}

	public BigDecimal getValorLimiteDespesa() {
		return valorLimiteDespesa;
	}

	public byte getIdnReembolsavel() {
		return idnReembolsavel;
	}
}
