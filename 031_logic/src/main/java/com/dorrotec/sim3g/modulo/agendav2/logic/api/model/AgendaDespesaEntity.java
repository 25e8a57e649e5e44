/*
 * Holds one agenda expense as plain fields, referring to its expense type and agenda by Identity
 * rather than by loaded record. It is filled either by AgendaDespesaEntityFactory from a database
 * record or by toEntity from an AgendaDespesaTO. AgendaDespesaEntityRepository.add reads the
 * fields directly to write the record back. The billing type is kept as text in idTipoCobranca,
 * which add parses as a number.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 * Model
 *
 */
public class AgendaDespesaEntity implements IEntity<AgendaDespesaEntity>
{

	protected String descricaoTipoCobranca;
	protected String descricaoTipoDespesa;
	/**
	 * Text form of the billing type key. Neither constructor sets it, so it stays null until
	 * toEntity or setIdTipoCobranca runs, and add needs it to parse as a long.
	 */
	protected String idTipoCobranca;
	/**
	 * 0 means not yet stored: add then creates a new record and writes the resulting key back
	 * here.
	 */
	protected long pk;
	protected Identity<TipoDespesaEntity> idTipoDespesa;
	protected Date data;
	protected BigDecimal quantidade;
	protected String fornecedor;
	protected String numeroDocumento;
	protected BigDecimal valor;
	protected String observacao;
	protected Identity<AgendaEntity> idAgendamento;
	protected byte idnReembolsavel;
	protected BigDecimal valorDiferenca;
	
	/**
	 * Construtor simples
	 */
	public AgendaDespesaEntity(
			long pk,
			Identity<TipoDespesaEntity> idTipoDespesa, 
			String descricaoTipoDespesa,
			Date data,
			BigDecimal quantidade,
			String fornecedor,
			String numeroDocumento,
			BigDecimal valor,
			String observacao,
			Identity<AgendaEntity> idAgendamento,
			byte idnReembolsavel,
			BigDecimal valorDiferenca) 
	{
		super();
		this.pk = pk;
		this.idTipoDespesa = idTipoDespesa;
		this.descricaoTipoDespesa = descricaoTipoDespesa;
		this.data = data;
		this.quantidade = quantidade;
		this.fornecedor = fornecedor;
		this.numeroDocumento = numeroDocumento;
		this.valor = valor;
		this.observacao = observacao;
		this.idAgendamento = idAgendamento;
		this.idnReembolsavel = idnReembolsavel;
		this.valorDiferenca = valorDiferenca;
	}

	public AgendaDespesaEntity(long pk) {
		// Key-only entity: strings are empty, references and amounts are null and the flag is 0.
		// idTipoDespesa is null, so this form must be completed, for example by toEntity, before
		// add reads its value.
		this(pk, null, "", null, null, "", "", null, "", null, (byte)0, null);
	}
	
	

	public AgendaDespesaEntity() {
	}

	/**
	 * Getter
	 * @return
	 */
	public long getPk() {
		return pk;
	}
	
	/**
	 * Getter
	 * @return
	 */
	public Identity<TipoDespesaEntity> getIdTipoDespesa() {
		return idTipoDespesa;
	}
	
	/**
	 * Getter
	 * @return
	 */
	public Date getData() {
		return data;
	}
	
	/**
	 * Getter
	 * @return
	 */
	public BigDecimal getQuantidade() {
		return quantidade;
	}
	
	/**
	 * Getter
	 * @return
	 */
	public String getFornecedor() {
		return fornecedor;
	}
	
	/**
	 * Getter
	 * @return
	 */
	public String getNumeroDocumento() {
		return numeroDocumento;
	}
	
	/**
	 * Getter
	 * @return
	 */
	public BigDecimal getValor() {
		return valor;
	}
	
	/**
	 * Getter
	 * @return
	 */
	public String getObservacao() {
		return observacao;
	}
	
	/**
	 * Getter
	 * @return
	 */
	public String getDescricaoTipoDespesa() {
		return descricaoTipoDespesa;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IEntity#getId()
	 */
	@Override
	public Identity<AgendaDespesaEntity> getId() {
		return Identity.createFrom(pk);  
	}

	/**
	 * Getter
	 * @return
	 */
	public Identity<AgendaEntity> getIdAgendamento() {
		return idAgendamento;
	} 
	
	/**
	 * Getter
	 * @return
	 */
	public BigDecimal getValorDiferenca() {
		return valorDiferenca;
	} 


	/**
	 * Entity
	 * @param to
	 */
	public void toEntity(AgendaDespesaTO to) {
		// Overwrites every field except descricaoTipoDespesa, which keeps its earlier value; the
		// expense and agenda keys are wrapped in fresh Identity objects.
		this.pk = to.getIdDespesa();
		this.idAgendamento = Identity.createFrom(to.getIdAgendamento());
		this.idTipoDespesa = Identity.createFrom(to.getIdTipoDespesa());
		this.data = to.getData();
		this.quantidade = to.getQuantidade();
		this.fornecedor = to.getFornecedor();
		this.numeroDocumento = to.getNumeroDocumento();
		this.valor = to.getValor();
		this.observacao = to.getObservacao();
		// The billing type key is kept as its String.valueOf text, which add turns back into a
		// number with Long.valueOf.
		this.idTipoCobranca = String.valueOf(to.getIdTipoCobranca());
		this.descricaoTipoCobranca = to.getDescricaoTipoCobranca();
		this.idnReembolsavel = to.getIdnReembolsavel();
		this.valorDiferenca = to.getValorDiferenca(); 
	}

	/**
	 * Getter
	 */
	public String getIdTipoCobranca() {
		return idTipoCobranca;
	}

	/**
	 * Setter
	 */
	public void setIdTipoCobranca(String idTipoCobranca) {
		this.idTipoCobranca = idTipoCobranca;
	}

	/**
	 * Getter
	 */
	public String getDescricaoTipoCobranca() {
		return descricaoTipoCobranca;
	}

	/**
	 * Setter
	 */
	public void setDescricaoTipoCobranca(String descricaoTipoCobranca) {
		this.descricaoTipoCobranca = descricaoTipoCobranca;
	}
 
}
