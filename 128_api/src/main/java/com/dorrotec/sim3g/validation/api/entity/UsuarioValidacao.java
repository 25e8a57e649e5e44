/*
 * Registers the checks for a Usuario entity. Each property name is bound to one or more validators
 * and to the value read from the entity's getter. Text fields mostly get only a maximum length.
 * The id, dataCadastro, perfilAcesso and three idn flags get NotNullValidator, while idnAtivo is
 * checked with IdnValidator instead.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioValidacao
          extends EntityValidatorTemplate {

   /**
    * Only login (max 30), nome and senha (max 80 each) pair a length limit with
    * NotEmptyStringValidator, so they are the only text fields checked for emptiness. The other
    * limits are cep 10, horaAnonimizacao 8, and 20 for telefone, telefoneMovel, fax,
    * numeroLogradouro and caixaPostal; all remaining text fields allow 80. For example, a
    * horaAnonimizacao of nine characters exceeds its max(8), and a 31-character login exceeds
    * max(30). The byte flags are boxed with Byte.valueOf before being passed to value.
    */
   @Override
   protected void configure(
            Object _oEntity) {
      // A null entity gets through the cast but throws NullPointerException at getIdUsuario,
      // before any property is registered.
      final Usuario rUsuario = (Usuario) _oEntity;

      get("idUsuario").add(new NotNullValidator()).value(Long.valueOf(rUsuario.getIdUsuario()));
      get("login").add(new LengthValidator().max(30)).add(new NotEmptyStringValidator()).value(rUsuario.getLogin());
      get("nome").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(rUsuario.getNome());
      get("senha").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(rUsuario.getSenha());
      get("departamento").add(new LengthValidator().max(80)).value(rUsuario.getDepartamento());
      get("email").add(new LengthValidator().max(80)).value(rUsuario.getEmail());
      get("telefone").add(new LengthValidator().max(20)).value(rUsuario.getTelefone());
      get("telefoneMovel").add(new LengthValidator().max(20)).value(rUsuario.getTelefoneMovel());
      get("senhaBackup").add(new LengthValidator().max(80)).value(rUsuario.getSenhaBackup());
      get("dataCadastro").add(new NotNullValidator()).value(rUsuario.getDataCadastro());
      get("idnAtivo").add(new IdnValidator()).value(Byte.valueOf(rUsuario.getIdnAtivo()));
      get("fax").add(new LengthValidator().max(20)).value(rUsuario.getFax());
      get("endereco").add(new LengthValidator().max(80)).value(rUsuario.getEndereco());
      get("cep").add(new LengthValidator().max(10)).value(rUsuario.getCep());
      get("bairro").add(new LengthValidator().max(80)).value(rUsuario.getBairro());
      get("perfilAcesso").add(new NotNullValidator()).value(rUsuario.getPerfilAcesso());
      get("logradouro").add(new LengthValidator().max(80)).value(rUsuario.getLogradouro());
      get("numeroLogradouro").add(new LengthValidator().max(20)).value(rUsuario.getNumeroLogradouro());
      get("caixaPostal").add(new LengthValidator().max(20)).value(rUsuario.getCaixaPostal());
      get("complemento").add(new LengthValidator().max(80)).value(rUsuario.getComplemento());
      get("fusoHorario").add(new LengthValidator().max(80)).value(rUsuario.getFusoHorario());
      get("idnExigeAlfanumerico").add(new NotNullValidator()).value(Byte.valueOf(rUsuario.getIdnExigeAlfanumerico()));
      get("contaOutlook").add(new LengthValidator().max(80)).value(rUsuario.getContaOutlook());
      get("idnPermitirIntegracao").add(new NotNullValidator()).value(Byte.valueOf(rUsuario.getIdnPermitirIntegracao()));
      get("horaAnonimizacao").add(new LengthValidator().max(8)).value(rUsuario.getHoraAnonimizacao());
      get("idnHabilitarLDAP").add(new NotNullValidator()).value(Byte.valueOf(rUsuario.getIdnHabilitarLDAP()));
      get("documentoIdentificacao").add(new LengthValidator().max(80)).value(rUsuario.getDocumentoIdentificacao());
   }

}
