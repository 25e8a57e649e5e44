package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class TabelaKm implements IPrimaryKey, IIdnAtivo {

	/** identificador de uma versao de classe para fins de serializacao. */
	private static final long serialVersionUID = 1L;
	
	/** ID da entidade tabela Km. */
	private long idTabelaKm;

	/** fim da vigencia da tabela Km. */
	private Date dataFimVigencia;

	/** Data Inicial Da vigencia da tabela KM. */
	private Date dataInicioVigencia;
	
	/** Chave estrangeira para {@link TipoPavimentacao}. */
	private TipoPavimentacao tipoPavimentacao;
	
	/** Chave estrangeira para {@link TipoViagem}. */
	private TipoViagem tipoViagem;
	
	/** Valor do KM Na tabela Km. */
	private BigDecimal valorKm;
	
	/** Faixa de Km Inicial. */
	private long faixaKmInicial;
	
	/** Faixa de Km Final. */
	private long faixaKmFinal;
	
	/** Indica se o registro Esta ativo. */
	private byte idnAtivo = 1;

	/** Campo equivalente a versao da linha. */
	private long wsVersao;
	
	/** ID no ERP. */
	private String codigoERP;

	/** @return the idTabelaKm. */
	public long getIdTabelaKm() {
		return idTabelaKm;
	}

	/** @param idTabelaKm the idTabelaKm to set */
	public void setIdTabelaKm(final long idTabelaKm) {
		this.idTabelaKm = idTabelaKm;
	}

	/** @return the dataFimVigencia. */
	public Date getDataFimVigencia() {
		// Returns the stored Date itself, not a copy, so changes made through it alter this
		// entity. No ordering of inicio and fim is checked.
		return dataFimVigencia;
	}

	/** @param dataFimVigencia the dataFimVigencia to set. */
	public void setDataFimVigencia(final Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	/** @return the dataInicioVigencia. */
	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	/** @param dataInicioVigencia the dataInicioVigencia to set. */
	public void setDataInicioVigencia(final Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	/** {@inheritDoc} */
	@Override
	public long getPK() {
		// Reads idTabelaKm directly, so it always matches getIdTabelaKm.
		return idTabelaKm;
	}

	/** {@inheritDoc} */
	@Override
	public void setPK(final long pkValue) {
		idTabelaKm = pkValue;
	}

	/** @return the tipoPavimentacao. */
	public TipoPavimentacao getTipoPavimentacao() {
		return tipoPavimentacao;
	}

	/** @param tipoPavimentacao the tipoPavimentacao to set. */
	public void setTipoPavimentacao(final TipoPavimentacao tipoPavimentacao) {
		this.tipoPavimentacao = tipoPavimentacao;
	}

	/** @return the tipoViagem. */
	public TipoViagem getTipoViagem() {
		return tipoViagem;
	}

	/** @param tipoViagem the tipoViagem to set. */
	public void setTipoViagem(final TipoViagem tipoViagem) {
		this.tipoViagem = tipoViagem;
	}

	/** @return the valorKm. */
	public BigDecimal getValorKm() {
		// valorKm may be null. The getter returns the stored BigDecimal as is.
		return valorKm;
	}

	/** @param valorKm the valorKm to set. */
	public void setValorKm(final BigDecimal valorKm) {
		this.valorKm = valorKm;
	}

	/** @return the faixaKmInicial. */
	public long getFaixaKmInicial() {
		return faixaKmInicial;
	}

	/** @return the faixaKmFinal. */
	public long getFaixaKmFinal() {
		return faixaKmFinal;
	}

	/** @return the idnAtivo. */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/** @param idnAtivo the idnAtivo to set; ignored when null. */
	public void setIdnAtivo(final Byte idnAtivo) {
		// A null Byte is skipped so the earlier value stays, which is 1 on a new instance.
		// Unboxing null in the next line would throw a NullPointerException.
		if (!(idnAtivo == null)) {
			this.idnAtivo = idnAtivo;
		}
	}

	/** @return codigoERP. */
	public String getCodigoERP() {
		return codigoERP;
	}

	/** @param codigoERP the codigoERP to set. */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/** @param faixaKmInicial the faixaKmInicial to set. */
	public void setFaixaKmInicial(long faixaKmInicial) {
		// Nothing checks that faixaKmInicial is not greater than faixaKmFinal. Both are 0 on a new
		// instance.
		this.faixaKmInicial = faixaKmInicial;
	}

	/** @param faixaKmFinal the faixaKmFinal to set */
	public void setFaixaKmFinal(long faixaKmFinal) {
		this.faixaKmFinal = faixaKmFinal;
	}

	/** @param idnAtivo the idnAtivo to set. */
	public void setIdnAtivo(byte idnAtivo) {
		// A primitive byte argument selects this overload, while a Byte object selects the
		// null-tolerant one above. A null can only be passed through the Byte form.
		this.idnAtivo = idnAtivo;
	}

	/** @return wsVersao. */
	public long getWsVersao() {
		return wsVersao;
	}

	/** @param wsVersao the wsVersao to set. */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
