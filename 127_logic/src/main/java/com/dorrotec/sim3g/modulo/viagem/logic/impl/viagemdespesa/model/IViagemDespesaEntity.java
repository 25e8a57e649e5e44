/*
 * Contract for a travel expense entity over the persisted ViagemDespesa, exposing its measured and
 * descriptive fields, the owning trip, a pre-save validation hook and conversion to
 * ViagemDespesaTO. Expense and charge types travel as Identity references rather than as loaded
 * entities. Most setters carry @AlteraInformacoes; setValorDiferenca and setViagem do not.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.model.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.model.TipoDespesaEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;

public interface IViagemDespesaEntity
	extends
		IEntityNovo<ViagemDespesa> {

	Date getData();

	BigDecimal getKm();

	BigDecimal getValor();

	BigDecimal getQuantidade();

	String getFornecedor();

	String getNumeroDocumento();

	Identity<TipoDespesaEntity> getTipoDespesa();

	Identity<TipoCobrancaEntity> getTipoCobranca();

	String getObservacao();

	ViagemEntity getViagem();
	
	/**
	 * The refundable flag is a byte; the implementation treats exactly 1 as refundable and any
	 * other value as not refundable.
	 */
	byte getIdnReembolsavel();

	@AlteraInformacoes
	void setData(Date pData);

	@AlteraInformacoes
	void setKm(BigDecimal pKm);

	@AlteraInformacoes
	void setValor(BigDecimal pValor) throws ValidationException;

	@AlteraInformacoes
	void setQuantidade(BigDecimal pQuantidade) throws ValidationException;

	@AlteraInformacoes
	void setFornecedor(String pFornecedor);

	@AlteraInformacoes
	void setNumeroDocumento(String pNumeroDocumento);

	@AlteraInformacoes
	void setTipoDespesa(Identity<com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.model.TipoDespesaEntity> pTipoDespesaIdentity)
		throws Exception;

	@AlteraInformacoes
	void setTipoCobranca(Identity<com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.model.TipoCobrancaEntity> pTipoCobrancaIdentity)
		throws Exception;

	@AlteraInformacoes
	void setObservacao(String pObservacao);

	@AlteraInformacoes
	void setIdnReembolsavel(byte pIdnReembolsavel);
	
	/**
	 * Stores a difference value directly, but toTO in the implementation computes its own
	 * difference and does not read this one.
	 */
	void setValorDiferenca(BigDecimal pValorDiferenca);

	void setViagem(ViagemEntity pViagemEntity)
		throws Exception;

	void validarGravarViagemDespesa()
		throws ValidationException;

	/**
	 * Can throw WSException because building the TO loads the type descriptions.
	 */
	ViagemDespesaTO toTO() throws WSException;

}
