/*
 * Wraps a persisted ViagemDespesa and keeps the owning trip's expense total in step with the
 * expense's value and refundable flag. Plain fields pass straight through to the db entity, while
 * expense and charge types are held as Identity references and converted with EntityHelper.
 * setValor and setIdnReembolsavel both push changes to the trip through editSomaValorDespesas,
 * while setViagem only links. toTO loads the type descriptions from the Repository and adds a
 * limit difference computed on the fly.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.ViagemDespesaValidacaoLogica;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.model.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.model.TipoDespesaEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.Date;

public class ViagemDespesaEntity
	extends
		AEntity<ViagemDespesa>
	implements
		IViagemDespesaEntity {

	public ViagemDespesaEntity() {
		super(new ViagemDespesa());
	}

	public ViagemDespesaEntity(ViagemDespesa pDbEntity) {
		super(pDbEntity);
	}

	@Override
	public Date getData() {
		return this.dbEntity.getData();
	}

	@Override
	public String getFornecedor() {
		return this.dbEntity.getFornecedor();
	}

	@Override
	public BigDecimal getKm() {
		return this.dbEntity.getKm();
	}

	@Override
	public String getNumeroDocumento() {
		return this.dbEntity.getNumeroDocumento();
	}

	@Override
	public String getObservacao() {
		return this.dbEntity.getObservacao();
	}

	@Override
	public BigDecimal getQuantidade() {
		return this.dbEntity.getQuantidade();
	}

	@Override
	public BigDecimal getValor() {
		return this.dbEntity.getValor();
	}

	/**
	 * Computed rather than read from the stored valorDiferenca: it passes the expense type's
	 * valorLimite and this value to DecimalUtils.diminuir. It falls back to zero when either the
	 * type or the value is missing.
	 */
	public BigDecimal getValorDiferenca() {
		BigDecimal retorno = null;
		if (this.dbEntity.getTipoDespesa() != null && this.dbEntity.getValor() != null) {
			retorno = DecimalUtils.diminuir(this.dbEntity.getTipoDespesa().getValorLimite(), this.dbEntity.getValor());
		} else {
			retorno = new BigDecimal(0);
		}
		return retorno;
	}

	@Override
	public Identity<TipoDespesaEntity> getTipoDespesa() {
		return Identity.createFrom(dbEntity.getTipoDespesa());
	}

	@Override
	public Identity<TipoCobrancaEntity> getTipoCobranca() {
		return Identity.createFrom(dbEntity.getTipoCobranca());
	}

	@Override
	public ViagemEntity getViagem() {
		return EntityHelper.getEntity(dbEntity.getViagem(), ViagemEntity.class);
	}

	@Override
	public void setData(Date pData) {
		this.dbEntity.setData(pData);
	}

	@Override
	public void setTipoDespesa(Identity<com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.model.TipoDespesaEntity> pTipoDespesaIdentity)
		throws Exception {

		// The identity is resolved to the persisted type through EntityHelper, so the stored row
		// holds the db entity, not the identity.
		this.dbEntity.setTipoDespesa(EntityHelper.getDbEntity(pTipoDespesaIdentity, com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.model.TipoDespesaEntity.class));
	}

	@Override
	public void setTipoCobranca(Identity<com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.model.TipoCobrancaEntity> pTipoCobrancaIdentity)
		throws Exception {
		this.dbEntity.setTipoCobranca(EntityHelper.getDbEntity(pTipoCobrancaIdentity, com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.model.TipoCobrancaEntity.class));
	}

	@Override
	public void setNumeroDocumento(String pNumeroDocumento) {
		this.dbEntity.setNumeroDocumento(pNumeroDocumento);
	}

	@Override
	public void setFornecedor(String pFornecedor) {
		this.dbEntity.setFornecedor(pFornecedor);
	}

	@Override
	public void setKm(BigDecimal pKm) {
		this.dbEntity.setKm(pKm);
	}

	@Override
	public void setQuantidade(BigDecimal pQuantidade)
		throws ValidationException {

		// The quantity is checked for null, for zero and against a minimum of 1 before it is
		// stored.
		EntityValidatorTemplate techIV = new EmptyEntityValidator();
		techIV.get( "quantidade" ) //
			.add( new NotNullValidator() ) //
			.add( new NotZeroValidator()) //
			.value( pQuantidade ) //
			.add( new RangeDecimalValidator().min( BigDecimal.valueOf(1) )); //
		techIV.isValid(null);

		this.dbEntity.setQuantidade(pQuantidade);
	}

	@Override
	public void setValor(BigDecimal pValor)
		throws ValidationException {

		// The same checks as for quantity; they run before the subtraction below, which needs a
		// non-null pValor.
		EntityValidatorTemplate techIV = new EmptyEntityValidator();
		techIV.get( "valor" ) //
			.add( new NotNullValidator() ) //
			.add( new NotZeroValidator())
			.value( pValor )
			.add( new RangeDecimalValidator().min( BigDecimal.valueOf(1) )); //
		techIV.isValid(null);

		// Only the delta reaches the trip: a stored 200 and a new 120 give -80, which lowers the
		// expense total by 80. The push happens whatever the refundable flag is.
		BigDecimal diferenca = pValor.subtract(this.dbEntity.getValor());
		this.dbEntity.setValor(pValor);
		ViagemEntity viagem = this.getViagem();
		if (viagem!=null) {
			viagem.editSomaValorDespesas(diferenca);
		}
	}

	@Override
	public void setValorDiferenca(BigDecimal pValorDiferenca) {
		this.dbEntity.setValorDiferenca(pValorDiferenca);
	}

	@Override
	public void setObservacao(String pObservacao) {
		this.dbEntity.setObservacao(pObservacao);
	}

	@Override
	public void setViagem(ViagemEntity pViagemEntity)
		throws Exception {
		// Only links the trip; the current value is not added to the trip's expense total here.
		this.dbEntity.setViagem(EntityHelper.<Viagem>getDbEntity(pViagemEntity));
	}

	@Override
	public void validarGravarViagemDespesa()
		throws ValidationException {
		new ViagemDespesaValidacaoLogica().isValid(dbEntity);
	}

	@Override
	public ViagemDespesaTO toTO()
		throws WSException {

		// Each type that is present is fetched by primary key just to read its description; an
		// absent type leaves its description null.
		Identity<TipoDespesaEntity> idTipoDespesa = this.getTipoDespesa();
		String descricaoTipoDespesa = null;
		if (idTipoDespesa!=null) {
			TipoDespesaEntity tipoDespesa = Repository.get(TipoDespesaEntity.class).getByPk(idTipoDespesa.longValue());
			descricaoTipoDespesa = tipoDespesa.getDescricao();
		}

		Identity<TipoCobrancaEntity> idTipoCobranca = this.getTipoCobranca();
		String descricaoTipoCobranca = null;
		if (idTipoCobranca!=null) {
			TipoCobrancaEntity tipoCobranca = Repository.get(TipoCobrancaEntity.class).getByPk(idTipoCobranca.longValue());
			descricaoTipoCobranca = tipoCobranca.getDescricao();
		}

		// The TO receives the difference computed by getValorDiferenca, not the stored field.
		return new ViagemDespesaTO(this.getPkString(), this.getData(), this.getKm(), this.getValor(), this.getQuantidade(), this.getFornecedor(), this.getNumeroDocumento(), ModelUtil.identityToString(idTipoDespesa), descricaoTipoDespesa, ModelUtil.identityToString(idTipoCobranca), descricaoTipoCobranca, this.getObservacao(), this.getValorDiferenca());
	}

	@Override
	public byte getIdnReembolsavel() {
		return this.dbEntity.getIdnReembolsavel();
	}

	@Override
	public void setIdnReembolsavel(byte pIdnReembolsavel) {
		// Every call moves the trip total by the full value, whatever the previous flag was. With
		// a value of 80, a call with flag 1 adds 80 and a call with flag 0 takes 80 away, so two
		// calls with 1 add 160.
		this.dbEntity.setIdnReembolsavel(pIdnReembolsavel);
		ViagemEntity viagem = this.getViagem();
		if (viagem!=null) {
			if (pIdnReembolsavel==1) {
				viagem.editSomaValorDespesas(this.getValor());
			}
			else {
				viagem.editSomaValorDespesas(DecimalUtils.multiplicar(this.getValor(),new BigDecimal(-1)));
			}

		}
	}

}
