/*
 * Registers the checks for a Versao entity. Every property is bound to its validators and the
 * value read from the entity. Required text fields pair a maximum length with
 * NotEmptyStringValidator, and optional ones have only the length limit. Both dates get
 * NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Versao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VersaoValidacao
          extends EntityValidatorTemplate {

   /**
    * The required text fields are sglAmbiente (max 10), versao (80), pathFontes and pathSistema
    * (4000 each) and horaRegistro (8). versaoCore, versaoCliente, hashCore and hashCliente (80)
    * and pathFontesCliente (4000) are length-limited only. assinatura is unlike the others: its
    * 2048-character limit is paired with NotNullValidator, not NotEmptyStringValidator. A
    * nine-character horaRegistro exceeds max(8).
    */
   @Override
   protected void configure(
            Object _oEntity) {
      // Any entity that is not a Versao makes this cast throw ClassCastException.
      final Versao rVersao = (Versao) _oEntity;

      get("idVersao").add(new NotNullValidator()).value(Long.valueOf(rVersao.getIdVersao()));
      get("sglAmbiente").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(rVersao.getSglAmbiente());
      get("versao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(rVersao.getVersao());
      get("versaoCore").add(new LengthValidator().max(80)).value(rVersao.getVersaoCore());
      get("versaoCliente").add(new LengthValidator().max(80)).value(rVersao.getVersaoCliente());
      get("hashCore").add(new LengthValidator().max(80)).value(rVersao.getHashCore());
      get("hashCliente").add(new LengthValidator().max(80)).value(rVersao.getHashCliente());
      get("pathFontes").add(new LengthValidator().max(4000))
               .add(new NotEmptyStringValidator())
               .value(rVersao.getPathFontes());
      get("pathFontesCliente").add(new LengthValidator().max(4000)).value(rVersao.getPathFontesCliente());
      get("dataGeracaoVersao").add(new NotNullValidator()).value(rVersao.getDataGeracaoVersao());
      get("pathSistema").add(new LengthValidator().max(4000)).add(new NotEmptyStringValidator()).value(rVersao.getPathSistema());
      get("dataRegistro").add(new NotNullValidator()).value(rVersao.getDataRegistro());
      get("horaRegistro").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(rVersao.getHoraRegistro());
      get("assinatura").add(new LengthValidator().max(2048)).add(new NotNullValidator()).value(rVersao.getAssinatura());
   }

}
