/*
 * Read-only view of an agenda expense, built from an AgendaDespesa entity. The constructor copies
 * the expense's own fields. It also reloads the billing type and the expense type by primary key
 * through DAOFactory, taking their descriptions, the billing type's reimbursable flag and the
 * expense type's unit limit. getValorReembolsar combines these values. It caps the quantity times
 * the unit value at the quantity times the unit limit. It yields zero unless both the billing type
 * and the expense are marked reimbursable.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

public class AgendaV2DespesaTO {
	
	private long idAgendaDespesa;
	private long idTipoCobranca;
	private String tipoCobrancaDescricao;
	private boolean permiteReembolsar;
	private long idTipoDespesa;
	private String tipoDespesaDescricao;
	private Date data;
	private BigDecimal quantidade;
	/**
	 * Starts at zero so that getValorLimite and getValorReembolsar have a value when the expense
	 * has no type. The expense-type lookup replaces it with that type's limit.
	 */
	private BigDecimal valorLimiteUnitario = DecimalUtils.zero();
	private BigDecimal valorUnitario = DecimalUtils.zero();
	private String fornecedor;
	private String numeroDocumento;
	private String observacao;
	private boolean idnReembolsavel;

    public AgendaV2DespesaTO(AgendaDespesa agendaDespesa) {
    	this.idAgendaDespesa = agendaDespesa.getIdAgendaDespesa();
    	
    	TipoCobranca tipoCobranca = agendaDespesa.getTipoCobranca();
    	// A null billing type leaves idTipoCobranca at zero, its description null and
    	// permiteReembolsar false, which makes getValorReembolsar return zero.
    	if (tipoCobranca != null) {
	    	try {
				tipoCobranca = (TipoCobranca) DAOFactory.getDao(TipoCobranca.class).findByPk(tipoCobranca.getIdTipoCobranca());
				this.idTipoCobranca = tipoCobranca.getIdTipoCobranca();
				this.tipoCobrancaDescricao = tipoCobranca.getDescricao();
				this.permiteReembolsar = tipoCobranca.getIdnReembolsavel() == 1;
			} catch (DAOException e) {
				e.printStackTrace();
			}
    	}
    	
    	TipoDespesa tipoDespesa = agendaDespesa.getTipoDespesa();
    	if (tipoDespesa != null) {
        	try {
				tipoDespesa = (TipoDespesa) DAOFactory.getDao(TipoDespesa.class).findByPk(tipoDespesa.getIdTipoDespesa());
				this.idTipoDespesa = tipoDespesa.getIdTipoDespesa();
				this.tipoDespesaDescricao = tipoDespesa.getDescricao();
				this.valorLimiteUnitario = tipoDespesa.getValorLimite();
			} catch (DAOException e) {
				e.printStackTrace();
			}
    	} else {
    		this.valorUnitario = DecimalUtils.zero();
    		this.valorLimiteUnitario = DecimalUtils.zero();
    	}
    	
    	this.data = agendaDespesa.getData();
    	this.quantidade = agendaDespesa.getQuantidade();
		this.valorUnitario = agendaDespesa.getValor();
		this.fornecedor = agendaDespesa.getFornecedor();
		this.numeroDocumento = agendaDespesa.getNumeroDocumento();
		this.observacao = agendaDespesa.getObservacao();
		// Only the value 1 counts as reimbursable, as with the billing type's flag; any other
		// value gives false.
		this.idnReembolsavel = agendaDespesa.getIdnReembolsavel() == 1;
    }

    public long getIdAgendaDespesa() {
		return idAgendaDespesa;
	}

	public long getIdTipoDespesa() {
		return idTipoDespesa;
	}

	public long getIdTipoCobranca() {
		return idTipoCobranca;
	}

	public Date getData() {
		return data;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public BigDecimal getValorUnitario() {
		return valorUnitario;
	}

	public BigDecimal getValorReembolsar() {
    	BigDecimal valorReembolsar = DecimalUtils.zero();
    	BigDecimal limiteMaximo = DecimalUtils.zero();
    	// Worked case: quantidade 2, valorUnitario 50 and a limit of 30 give 100 against a cap of
    	// 60, so 60 is returned. With valorUnitario 20, the 40 stays under the cap and is returned
    	// as is. A null unit value or limit, or either flag false, yields zero.
    	if (this.valorUnitario != null && this.valorLimiteUnitario != null && this.permiteReembolsar && this.idnReembolsavel) {
    		valorReembolsar = DecimalUtils.multiplicar(quantidade, valorUnitario);
    		limiteMaximo = DecimalUtils.multiplicar(quantidade, valorLimiteUnitario);
    		if (valorReembolsar.compareTo(limiteMaximo) > 0) {
    			valorReembolsar = limiteMaximo;
    		} 
		}
		return valorReembolsar;
	}

	public String getTipoDespesaDescricao() {
    	return tipoDespesaDescricao;
    }
    
    public String getTipoCobrancaDescricao() {
    	return tipoCobrancaDescricao;
    }

	public String getFornecedor() {
		return fornecedor;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public String getObservacao() {
		return observacao;
	}

	public boolean isIdnReembolsavel() {
		return idnReembolsavel;
	}

	public BigDecimal getValorLimite() {
		return this.valorLimiteUnitario;
	}
	
	public boolean isPermiteReembolsar(){
		return permiteReembolsar;
	}
}
