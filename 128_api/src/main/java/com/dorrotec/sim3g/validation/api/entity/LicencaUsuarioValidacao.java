/*
 * Registers validation rules for a LicencaUsuario by calling get with a property name, adding one
 * or more validators, and then passing that property's current value through value. Text fields
 * only get LengthValidator maxima: 80 for descricao, email and departamento, 30 for login, 20 for
 * both phone fields, and 250 for licencaTemporaria. Ids, counters, linked objects and byte flags
 * get NotNullValidator. verificador is the only field with two rules, a cap of 32 plus
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaUsuarioValidacao extends EntityValidatorTemplate
{
	/**
	 * In every chain the validators are added before value supplies the property's current value.
	 * Each name passed to get matches the getter it is paired with.
	 */
	protected void configure(Object dominio)
	{
		// The cast throws ClassCastException when dominio is not a LicencaUsuario. A null dominio
		// passes the cast but throws NullPointerException at the first getter call.
		LicencaUsuario entity = (LicencaUsuario)dominio;
		get("idLicencaUsuario").add(new NotNullValidator()).value(new Long(entity.getIdLicencaUsuario()));
		get("descricao").add(new LengthValidator().max(80L)).value(entity.getDescricao());
		get("login").add(new LengthValidator().max(30L)).value(entity.getLogin());
		get("telefone").add(new LengthValidator().max(20L)).value(entity.getTelefone());
		get("telefoneMovel").add(new LengthValidator().max(20L)).value(entity.getTelefoneMovel());
		get("email").add(new LengthValidator().max(80L)).value(entity.getEmail());
		get("departamento").add(new LengthValidator().max(80L)).value(entity.getDepartamento());
		get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		get("licenca").add(new NotNullValidator()).value(entity.getLicenca());
		get("dispositivosExtras").add(new NotNullValidator()).value(new Long(entity.getDispositivosExtras()));
		get("idnPermitirAcesso").add(new NotNullValidator()).value(new Byte(entity.getIdnPermitirAcesso()));
		get("idnLicencaTeste").add(new NotNullValidator()).value(new Byte(entity.getIdnLicencaTeste()));
		get("idnBloquearTroca").add(new NotNullValidator()).value(new Byte(entity.getIdnBloquearTroca()));
		get("idnAcessoWebLivre").add(new NotNullValidator()).value(new Byte(entity.getIdnAcessoWebLivre()));
		get("licencaTemporaria").add(new LengthValidator().max(250L)).value(entity.getLicencaTemporaria());
		get("verificador").add(new LengthValidator().max(32L)).add(new NotEmptyStringValidator()).value(entity.getVerificador());
		get("idnGeracaoAutomatica").add(new NotNullValidator()).value(new Byte(entity.getIdnGeracaoAutomatica()));
	}

}
