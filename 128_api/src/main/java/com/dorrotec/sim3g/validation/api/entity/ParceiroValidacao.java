/*
 * Configures the checks for a Parceiro, the widest set in this group. configure casts the object,
 * then for each property fetches its entry by name, chains one or more validators onto it and
 * supplies the getter's value. Most text properties get LengthValidator upper bounds, and two of
 * them also get a NotEmptyStringValidator. The two dates and idnExportadoERP get null checks, and
 * idnAtivo gets an IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		Parceiro parceiro = (Parceiro)entity;
		get("idParceiro").add(new NotNullValidator()).value(new Long(parceiro.getIdParceiro()));
		get("nomeParceiro").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(parceiro.getNomeParceiro());
		get("nomeParceiroFantasia").add(new LengthValidator().max(80L)).value(parceiro.getNomeParceiroFantasia());
		get("sglTipoPessoa").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(parceiro.getSglTipoPessoa());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(parceiro.getIdnAtivo()));
		get("observacaoSituacaoCadastro").add(new LengthValidator().max(4000L)).value(parceiro.getObservacaoSituacaoCadastro());
		get("numeroMatricula").add(new LengthValidator().max(20L)).value(parceiro.getNumeroMatricula());
		get("email").add(new LengthValidator().max(80L)).value(parceiro.getEmail());
		get("homePage").add(new LengthValidator().max(80L)).value(parceiro.getHomePage());
		get("dataUltimaAtualizacao").add(new NotNullValidator()).value(parceiro.getDataUltimaAtualizacao());
		get("dataCadastro").add(new NotNullValidator()).value(parceiro.getDataCadastro());
		get("observacao").add(new LengthValidator().max(4000L)).value(parceiro.getObservacao());
		get("protocoloAdicional").add(new LengthValidator().max(80L)).value(parceiro.getProtocoloAdicional());
		get("cnae").add(new LengthValidator().max(80L)).value(parceiro.getCnae());
		get("observacaoIntegracao").add(new LengthValidator().max(80L)).value(parceiro.getObservacaoIntegracao());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(parceiro.getIdnExportadoERP()));
		get("sglUnidadeMedidaPadrao").add(new LengthValidator().max(80L)).value(parceiro.getSglUnidadeMedidaPadrao());
		get("horaAnonimizacao").add(new LengthValidator().max(8L)).value(parceiro.getHoraAnonimizacao());

	}

}
