/*
 * Implements IFactory for CampoResposta models. CampoRespostaEntityRepository.getByPk passes the
 * row it loaded to createFrom and casts whatever comes back to CampoRespostaEntity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.camporesposta.logic;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;

public class CampoRespostaEntityFactory implements IFactory<CampoResposta> {


   @Override
   public IEntity<?> createFrom(CampoResposta data) {
      Identity<ClienteEntity> parceiroId;
      Identity<FilialEntity> localId;
      Identity<ContatoEntity> contatoId;
      // A null input, as when getByPk finds no row for the key, skips the Identity conversions of
      // the partner, branch and contact references.
      if (data != null) {

         parceiroId = Identity.createFrom(data.getParceiro());
         localId = Identity.createFrom(data.getLocal());
         contatoId = Identity.createFrom(data.getContatoPessoa());
         
      }
      return null;
   }
   
}
