/*
 * Builds ClienteEntity objects, either blank for a new registration or mapped from a persisted
 * Parceiro. createNew fills defaults, attaches empty physical-person, spouse and legal-person
 * value objects, and looks up the registration situation through
 * TipoSituacaoCadastroEntityRepository. create reads the partner's groups, its person record and
 * any spouse through DAOs, derives the client-or-prospect code from the partner types, and copies
 * the scalar fields into the entity. createFrom is the IFactory entry point and rethrows create's
 * checked exceptions as RuntimeException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IParceiroGrupoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.conjuge.ConjugeVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.tipocliente.ClienteFisicoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.tipocliente.ClienteJuridicoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.TipoSituacaoCadastroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.TipoSituacaoCadastroEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.querybuilder.TipoSituacaoCadastroQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.lang.Validate;

import java.util.ArrayList;
import java.util.List;

public class ClienteEntityFactory
  implements IFactory<Parceiro>
{
  /**
   * Returns an unsaved client that is active, a legal person (PJ), has client code CLI, is not
   * exported to the ERP and has no groups. The generating user is checked with Validate.notNull
   * after the defaults are set. The registration situation is resolved through a repository query,
   * so this method reads from storage.
   */
  public ClienteEntity createNew(Identity<UsuarioEntity> idUsuarioSelecionado) throws RepositoryException
  {
    ClienteEntity entity = new ClienteEntity();

    entity.isAtivo = true;
    entity.dataCadastro = DateUtil.newDate();
    ClienteFisicoVO fisico = new ClienteFisicoVO();
    ConjugeVO conjuge = new ConjugeVO();
    ClienteJuridicoVO juridico = new ClienteJuridicoVO();

    entity.setClienteFisico(fisico);
    entity.setConjuge(conjuge);
    entity.setClienteJuridico(juridico);

    // Starts with an empty, non-null group list.
    entity.gruposCliente = new ArrayList(0);
    entity.sglFisicoJuridico = "PJ";
    entity.dataCadastro = DateUtil.newDate();
    entity.clienteProspect = "CLI";
    entity.exportadoERP = false;

    Validate.notNull(idUsuarioSelecionado, "Usuário selecionado não pode ser nulo.");

    entity.setUsuarioGerador(idUsuarioSelecionado);

    // The query set up by padrao() selects the situation identity given to every new client.
    TipoSituacaoCadastroQueryBuilder query = new TipoSituacaoCadastroQueryBuilder();
    query.padrao();
    Identity<TipoSituacaoCadastroEntity> identity = new TipoSituacaoCadastroEntityRepository().getIdentity(query);

    entity.situacaoCadastro = identity;
    return entity;
  }

  /**
   * Returns null for a null partner; otherwise any DAOException from the group, spouse or person
   * lookups is wrapped in a LogicException. Only one side is filled: clienteFisico and conjuge
   * when the person type code is PF, otherwise clienteJuridico. Any other code, including null,
   * takes the legal-person branch.
   */
  public ClienteEntity create(Parceiro cliente)
    throws LogicException, RepositoryException
  {
    if (cliente != null)
      try {
        IParceiroGrupoParceiroDAO grupoDAO = (IParceiroGrupoParceiroDAO)DAOFactory.getDao(ParceiroGrupoParceiro.class);
        List<ParceiroGrupoParceiro> lista = grupoDAO.get(cliente);
        List<Identity<GrupoParceiroEntity>> grupos = new ArrayList(0);
        // Each partner-group link contributes the identity of its group, so an empty link list
        // gives an empty group list.
        for (ParceiroGrupoParceiro pgp : lista) {
          Identity identity = Identity.createFrom(pgp.getGrupoParceiro());
          grupos.add(identity);
        }
        ClienteFisicoVO clienteFisico = null;
        ConjugeVO conjugeVO = null;
        ClienteJuridicoVO clienteJuridico = null;
        if ("PF".equals(cliente.getSglTipoPessoa()))
        {
          // A missing person record is handed to ClienteEntityRepository.createNewPessoa before
          // the physical-person data is read.
          if ((cliente.getPessoaFisica() == null)) {
            new ClienteEntityRepository().createNewPessoa(cliente);
          }
          clienteFisico = ClienteFisicoVO.createFrom(cliente.getPessoaFisica());
          IDAO dao = DAOFactory.getDao(Conjuge.class);
          // The spouse is looked up by the physical person's primary key; when none is found
          // conjugeVO stays null.
          Conjuge conjuge = (Conjuge)dao.findByPk(cliente.getPessoaFisica().getPK());
          if (conjuge != null)
            conjugeVO = ConjugeVO.createFrom(conjuge);
        }
        else
        {
          if ((cliente.getPessoaJuridica() == null)) {
            new ClienteEntityRepository().createNewPessoa(cliente);
          }
          clienteJuridico = ClienteJuridicoVO.createFrom(cliente.getPessoaJuridica());
        }
        // Scans the partner types in list order and keeps the first PRO or CLI code found. For
        // example, types [X, PRO, CLI] give PRO, and a list with neither code keeps the default
        // CLI.
        String clienteProspect = "CLI";
        List<ParceiroTipoParceiro> tipos = cliente.getParceiroTipoParceiroList();
        for (ParceiroTipoParceiro tipo : tipos) {
          if (("PRO".equals(tipo.getTipoParceiro().getSglTipoParceiro())) || 
            ("CLI".equals(tipo.getTipoParceiro().getSglTipoParceiro()))) {
            clienteProspect = tipo.getTipoParceiro().getSglTipoParceiro();
            break;
          }
        }
        Identity situacaoCadastro = Identity.createFrom(cliente.getTipoSituacaoCadastro());
        Identity usuario = Identity.createFrom(cliente.getUsuarioGerador());
        Identity parceirosuperior = Identity.createFrom(cliente.getParceiroSuperior());
        ClienteEntity entity = new ClienteEntity();
        entity.classificacao = Identity.createFrom(cliente.getClassificacaoParceiro());
        entity.clienteFisico = clienteFisico;
        entity.clienteJuridico = clienteJuridico;
        entity.conjuge = conjugeVO;
        entity.dataCadastro = cliente.getDataCadastro();
        entity.homePage = cliente.getHomePage();
        // Integer flags become true only when equal to 1; any other value, such as 0 or 2, reads
        // as false.
        entity.isAtivo = (cliente.getIdnAtivo() == 1);
        entity.isContribuinte = (cliente.getIdnContribuinte() == 1);
        entity.nomeParceiro = cliente.getNomeParceiro();
        entity.nomeParceiroFantasia = cliente.getNomeParceiroFantasia();
        entity.numeroMatricula = cliente.getNumeroMatricula();
        entity.observacao = cliente.getObservacao();
        entity.pk = cliente.getPK();
        entity.sglFisicoJuridico = cliente.getSglTipoPessoa();
        entity.gruposCliente = grupos;
        entity.parceirosuperior = parceirosuperior;
        entity.clienteProspect = clienteProspect;
        entity.situacaoCadastro = situacaoCadastro;
        entity.exportadoERP = (cliente.getIdnExportadoERP() == 1);
        entity.usuarioGerador = usuario;
        // A partner with no lead gets idLead 0.
        entity.idLead = (cliente.getLead() != null ? cliente.getLead().getIdLead() : 0L);
        return entity;
      } catch (DAOException e) {
        throw new LogicException(e);
      }
    return null;
  }

  /**
   * Declares no checked exceptions, so LogicException and RepositoryException from create are each
   * wrapped in a RuntimeException.
   */
  @Override
  public ClienteEntity createFrom(Parceiro cliente)
  {
    try {
      return create(cliente);
    } catch (LogicException e) {
      throw new RuntimeException(e);
    } catch (RepositoryException e) {
      throw new RuntimeException(e);
    }
  }
}
