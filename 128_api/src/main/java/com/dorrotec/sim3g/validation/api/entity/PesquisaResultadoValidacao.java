/*
 * Registers the rules for a PesquisaResultado. The identifier, dataInicioEntrevista, pesquisa and
 * the idnCancelado byte need values, and seven text properties get maximum lengths. Only
 * horaInicioEntrevista must also be non-empty, so a start time is required while horaFimEntrevista
 * may stay blank. criptografia allows 500, the widest limit in this class. numero, descricao and
 * the two observacaoAprovacao properties share a limit of 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaResultadoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		// All rules read from this cast reference. A target of another type throws
		// ClassCastException here instead of producing partial rules.
		PesquisaResultado pesquisaResultado = (PesquisaResultado) target;
		get("idPesquisaResultado").add(new NotNullValidator()).value(new Long(pesquisaResultado.getIdPesquisaResultado()));
		get("dataInicioEntrevista").add(new NotNullValidator()).value(pesquisaResultado.getDataInicioEntrevista());
		get("horaInicioEntrevista").add(new LengthValidator().max(8l)).add(new NotEmptyStringValidator()).value(pesquisaResultado.getHoraInicioEntrevista());
		get("horaFimEntrevista").add(new LengthValidator().max(8l)).value(pesquisaResultado.getHoraFimEntrevista());
		get("numero").add(new LengthValidator().max(80l)).value(pesquisaResultado.getNumero());
		get("criptografia").add(new LengthValidator().max(500l)).value(pesquisaResultado.getCriptografia());
		get("descricao").add(new LengthValidator().max(80l)).value(pesquisaResultado.getDescricao());
		get("pesquisa").add(new NotNullValidator()).value(pesquisaResultado.getPesquisa());
		get("idnCancelado").add(new NotNullValidator()).value(new Byte(pesquisaResultado.getIdnCancelado()));
		get("observacaoAprovacao").add(new LengthValidator().max(80l)).value(pesquisaResultado.getObservacaoAprovacao());
		get("observacaoAprovacao2").add(new LengthValidator().max(80l)).value(pesquisaResultado.getObservacaoAprovacao2());
	}
}
