/*
 * Configures the rules for a Rota in one pass over its getters. descricao is capped at 80 and must
 * be non-empty, while tipoFrequencia, diasTrabalhados and codigo carry only length caps of 20, 80
 * and 80. The idn flags are boxed as Byte, the two usuario references and the three dates must be
 * non-null, and idnAtivo alone gets IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RotaValidacao extends EntityValidatorTemplate {

	/**
	 * dataFimVigencia is required here just like dataInicioVigencia and dataCadastro.
	 */
	protected void configure(Object object) {
		// idnAtivo uses IdnValidator instead of the NotNullValidator given to the other six idn
		// flags, so whatever that validator checks applies to idnAtivo only.
		final Rota rota = (Rota) object;
		
		get("idRota")
			.add(new NotNullValidator())
			.value(new Long(rota.getIdRota()));

		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(rota.getDescricao());

		get("tipoFrequencia")
			.add(new LengthValidator().max(20))
			.value(rota.getTipoFrequencia());

		get("diasTrabalhados")
			.add(new LengthValidator().max(80))
			.value(rota.getDiasTrabalhados());

		get("codigo")
			.add(new LengthValidator().max(80))
			.value(rota.getCodigo());

		get("idnPermiteAtenFora")
			.add(new NotNullValidator())
			.value(new Byte(rota.getIdnPermiteAtenFora()));

		get("idnConsiderarPontoSede")
			.add(new NotNullValidator())
			.value(new Byte(rota.getIdnConsiderarPontoSede()));

		get("idnConsiderarArea")
			.add(new NotNullValidator())
			.value(new Byte(rota.getIdnConsiderarArea()));

		get("idnConsiderarSubArea")
			.add(new NotNullValidator())
			.value(new Byte(rota.getIdnConsiderarSubArea()));

		get("idnAcaoAutomatica")
			.add(new NotNullValidator())
			.value(new Byte(rota.getIdnAcaoAutomatica()));

		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(rota.getIdnAtivo()));

		get("idnUsaRecorrencia")
			.add(new NotNullValidator())
			.value(new Byte(rota.getIdnUsaRecorrencia()));

		get("usuarioGerador")
			.add(new NotNullValidator())
			.value(rota.getUsuarioGerador());

		get("usuario")
			.add(new NotNullValidator())
			.value(rota.getUsuario());

		get("dataCadastro")
			.add(new NotNullValidator())
			.value(rota.getDataCadastro());

		get("dataInicioVigencia")
			.add(new NotNullValidator())
			.value(rota.getDataInicioVigencia());

		get("dataFimVigencia")
			.add(new NotNullValidator())
			.value(rota.getDataFimVigencia());
	}

}
