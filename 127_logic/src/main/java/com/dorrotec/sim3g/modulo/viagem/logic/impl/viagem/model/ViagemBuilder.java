/*
 * Builds a new trip entity with defaults and then fills in its required links. The constructor
 * stamps departure, arrival, registration and last-update date and time with the current moment
 * and attaches the approval situation with code "PD". Callers then set sglOrigem and the
 * professional. createEntity checks both before deriving the branch from the professional.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.query.TipoSituacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.query.BuscasFilial;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;

public class ViagemBuilder extends GenericBuilder<ViagemEntity, Viagem>{


   public ViagemBuilder() throws WSException {
      super(ViagemEntity.class);

      // Date and time are read once, so all four date fields and all four time fields start with
      // identical values.
      Date dataAtual = DateUtil.newDate();
      String horaAtual = TimeUtils.newTime();
      
      // defaults do novo 3G
      entidade.setDataSaida(dataAtual);
      entidade.setDataChegada(dataAtual);
      entidade.setDataCadastro(dataAtual);
      entidade.setDataUltimaAtualizacao(dataAtual);

      entidade.setHoraSaida(horaAtual);
      entidade.setHoraChegada(horaAtual);
      entidade.setHoraCadastro(horaAtual);
      entidade.setHoraUltimaAtualizacao(horaAtual);

      TipoSituacaoAprovacaoQueryBuilder query = new TipoSituacaoAprovacaoQueryBuilder();
      query.sglTipoSituacaoAprovacao("PD");
      entidade.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) query.getUniqueResult(true,false , true));
   }

   public ViagemBuilder sglOrigem(String sglOrigem) {
      entidade.setSglOrigem(sglOrigem);
      return this;
   }

   public ViagemBuilder profissional(Identity<UsuarioEntity> profissional) throws Exception {
      // Loads the full Usuario record by the identity's numeric id; the entity keeps that record,
      // not the identity.
      entidade.setUsuarioProfissional((Usuario) DAOFactory.getDao(Usuario.class).findByPk(profissional.longValue()));
      return this;
   }

   private void setUnidadePadrao() throws WSException {
      // The branch is derived from the professional already on the entity, so profissional must be
      // called before createEntity.
      Identity<UsuarioEntity> idProfissional = Identity.createFrom(entidade.getUsuarioProfissional());

      Local unidadePadrao = (Local) BuscasFilial.buscarPorUsuarioEIdnPadraoEAtivos(idProfissional)
            .getUniqueResult(false, false, false);
      entidade.setLocalFilial(unidadePadrao);
   }

   /* (non-Javadoc)
    * @see com.dorrotec.model.api.GenericBuilder#createEntity()
    */
   @Override
   public void createEntity() throws WSException {
      // Both checks run before setUnidadePadrao, which needs the professional to look up the
      // default active branch; a missing value aborts with WSException.
      if(entidade.getSglOrigem() == null)
         throw new WSException("A sglOrigem não pode ser nula.");

      if(entidade.getUsuarioProfissional() == null)
         throw new WSException("O usuarioProfissional não pode ser nulo.");

      // Setar o local como a filial padrão do profissional.
      setUnidadePadrao();

   }

}
