/*
 * Registers validation rules for an AtendimentoConfig, most of them not-null checks on idn flags
 * wrapped in new Byte. Of the string fields, descricao, ordem and ordemExibeWeb each get a length
 * limit of 80 plus a non-empty check. codigo gets only a length limit of 100 and so may be left
 * empty. idnAtivo is the one flag given IdnValidator rather than a not-null check, and the id and
 * gpsTimeOut are the two values wrapped in new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AtendimentoConfig
 */
public class AtendimentoConfigValidacao extends EntityValidatorTemplate {
	/**
	 * A field added to AtendimentoConfig is checked only once a get(name).add(...).value(...) line
	 * for it is added here. The strings passed to get follow the getter names, so getGpsTimeOut
	 * feeds the entry gpsTimeOut. Each entry's validators are added before its value is supplied.
	 */
	protected void configure(Object object) {
		// Every getter reads from this one cast reference. A non-AtendimentoConfig argument throws
		// ClassCastException here, and a null one throws NullPointerException at
		// getIdAtendimentoConfig before any entry is registered.
		AtendimentoConfig obj = (AtendimentoConfig) object;
		get("idAtendimentoConfig").add(new NotNullValidator()).value(new Long(obj.getIdAtendimentoConfig()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
		get("ordem").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(obj.getOrdem());
		get("idnExibeTempo").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeTempo()));
		get("idnExibePedido").add(new NotNullValidator()).value(new Byte(obj.getIdnExibePedido()));
		get("idnExibeHomologacao").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeHomologacao()));
		get("idnExibeBtnCatalogo").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeBtnCatalogo()));
		get("idnExibeInfComple").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeInfComple()));
		get("idnExibeTitulos").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeTitulos()));
		get("idnExibeJustificativa").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeJustificativa()));
		get("idnExibeBtnIniciar").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeBtnIniciar()));
		get("idnImgDaCamera").add(new NotNullValidator()).value(new Byte(obj.getIdnImgDaCamera()));
		get("idnContatoObrigatorio").add(new NotNullValidator()).value(new Byte(obj.getIdnContatoObrigatorio()));
		get("idnExibeAgricola").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeAgricola()));
		get("idnExibeProdutividade").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeProdutividade()));
		get("gpsTimeOut").add(new NotNullValidator()).value(new Long(obj.getGpsTimeOut()));
		get("idnPermitCliLocalInativo").add(new NotNullValidator()).value(new Byte(obj.getIdnPermitCliLocalInativo()));
		get("idnBloqueiaNovo").add(new NotNullValidator()).value(new Byte(obj.getIdnBloqueiaNovo()));
		get("idnExibeProfResp").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeProfResp()));
		get("idnExibeOutProf").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeOutProf()));
		get("idnExibeContato").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeContato()));
		get("idnNovoPedido").add(new NotNullValidator()).value(new Byte(obj.getIdnNovoPedido()));
		get("idnEditarDataHora").add(new NotNullValidator()).value(new Byte(obj.getIdnEditarDataHora()));
		get("ordemExibeWeb").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(obj.getOrdemExibeWeb());
		get("idnExibeJustWeb").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeJustWeb()));
		get("idnExibeInfGeral").add(new NotNullValidator()).value(new Byte(obj.getIdnExibeInfGeral()));
		get("idnPadraoGeral").add(new NotNullValidator()).value(new Byte(obj.getIdnPadraoGeral()));
		get("idnPontoGpsImagens").add(new NotNullValidator()).value(new Byte(obj.getIdnPontoGpsImagens()));
		get("idnSolicitarLegenda").add(new NotNullValidator()).value(new Byte(obj.getIdnSolicitarLegenda()));
		get("idnBloquearCadPontoSede").add(new NotNullValidator()).value(new Byte(obj.getIdnBloquearCadPontoSede()));
		get("codigo").add(new LengthValidator().max(100L)).value(obj.getCodigo());
		get("idnBuscaNfPorUsuario").add(new NotNullValidator()).value(new Byte(obj.getIdnBuscaNfPorUsuario()));
		get("idnBuscaNfPorUsuHierarquia").add(new NotNullValidator()).value(new Byte(obj.getIdnBuscaNfPorUsuHierarquia()));
	}
}
