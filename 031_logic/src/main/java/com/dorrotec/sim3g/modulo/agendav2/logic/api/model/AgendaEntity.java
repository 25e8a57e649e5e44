/*
 * Holds a projection of an agenda appointment. The constructors hand an Agenda data object to
 * AEntity, and toEntity fills the fields from an AgendamentoTO, wrapping raw numeric ids as
 * Identity references. Outside the package and subclasses, state is exposed only through getters,
 * and changes come in through toEntity. The TO's participant block is read only when it is
 * present, so the client and contact ids and the count of other participants can keep values from
 * before the call.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Entidade de projeção para Agenda.
 * 
 * @see Agenda
 */
public class AgendaEntity extends AEntity<Agenda> implements IEntity<AgendaEntity> {

  /**
   * Primary key set by toEntity. getId builds an Identity from it.
   */
  protected long pk;
	protected String descricao;
  protected Date dataInicio;
  protected Date dataFim;
  protected String horaInicio;
  protected String horaFim;
  protected String localRealizacao;
  protected String observacao;
  protected Identity<AgendaClassificacaoEntity> idClassificacao;
  protected Identity<AgendaPrioridadeEntity> idPrioridade;
  protected Identity<AgendaSituacaoEntity> idSituacao;
  /**
   * For idLocal, idUsuarioGerador, idUsuarioResponsavel and idTipoAgenda, toEntity uses 0 when the
   * TO value is null, so these are built from 0 rather than from null.
   */
  protected Identity<LocalAggregate> idLocal;
  protected Identity<Agenda> idAgendaSuperior;
  protected Identity<UsuarioEntity> idUsuarioGerador;
  protected Identity<UsuarioEntity> idUsuarioResponsavel;
  protected Identity<TipoAgendaEntity> idTipoAgenda;
  protected String sglOrigem;
  protected boolean importante;
  /**
   * idsUsuario is replaced on every toEntity call. idsCliente and idsContato are replaced only
   * when the TO supplies a non-empty participant list of that kind.
   */
  protected List<Identity<UsuarioEntity>> idsUsuario;
  protected List<Identity<ClienteEntity>> idsCliente;
  protected List<Identity<ContatoEntity>> idsContato;
  /**
   * Count of other participants, taken from the TO only when its participants and their total are
   * both non-null.
   */
  protected long totalOutros;

  /**
   * Construtor para criação de projeção
   *
   * @param agenda
   */
  public AgendaEntity(Agenda agenda) {
    // Passes the data object to AEntity. This constructor copies none of its values into the
    // projection fields.
    super(agenda);
  }
	
	/**
	 * Construtor para criação de nova instância.
	 */
	public AgendaEntity() {
		// Wraps a fresh Agenda so a new appointment has a data object before toEntity fills the
		// projection.
		super(new Agenda());
	}

  // ---------------------------------------------------
  // Getters - somente.
  // O acesso de alteração se dá por intermédios do DTO.
  // ---------------------------------------------------

  public long getPk() {
    return pk;
  }
  
  public Identity<AgendaEntity> getId() {
    // Builds a new Identity from pk on each call instead of keeping one in a field.
    return Identity.createFrom(pk);
  }
	
	public String getDescricao() {
		return descricao;
	}

  public Date getDataInicio() {
    return dataInicio;
  }

  public Date getDataFim() {
    return dataFim;
  }

  public String getHoraInicio() {
    return horaInicio;
  }

  public String getHoraFim() {
    return horaFim;
  }

  public Identity<AgendaClassificacaoEntity> getIdClassificacao() {
    return idClassificacao;
  }

  /**
   * Obtém id da agenda superior.
   *
   * @return agenda superior
   */
  public Identity<Agenda> getIdAgendaSuperior() {
    return idAgendaSuperior;
  }

  /**
   * Obtém id da prioridade.
   *
   * @return prioridade
   */
  public Identity<AgendaPrioridadeEntity> getIdPrioridade() {
    return idPrioridade;
  }

  /**
   * Obtém id situação da agenda.
   *
   * @return situação
   */
  public Identity<AgendaSituacaoEntity> getIdSituacao() {
    return idSituacao;
  }

  /**
   * Obtém lista de id do usuário.
   *
   * @return usuário
   */
  public List<Identity<UsuarioEntity>> getIdsUsuario() {
    return idsUsuario;
  }

  /**
   * @return id do local de realização
   */
  public Identity<LocalAggregate> getIdLocal() {
    return idLocal;
  }

  /**
   * Obtém observação do agendamento.
   *
   * @return observacao
   */
  public String getObservacao() {
    return observacao;
  }

  /**
   * Obtém id usuário gerador.
   *
   * @return gerador
   */
  public Identity<UsuarioEntity> getIdUsuarioGerador() {
    return idUsuarioGerador;
  }

  /**
   * Obtém id usuário responsável.
   *
   * @return responsavel
   */
  public Identity<UsuarioEntity> getIdUsuarioResponsavel() {
    return idUsuarioResponsavel;
  }

  /**
   * Obtém id tipo agenda.
   *
   * @return tipo
   */
  public Identity<TipoAgendaEntity> getIdTipoAgenda() {
    return idTipoAgenda;
  }

  public String getSglOrigem() {
    return sglOrigem;
  }

  /**
   * Converte de DTO para entidade.
   *
   * @param to
   */
  public void toEntity(AgendamentoTO to) {
    // Copies the scalar values straight from the TO and overwrites any earlier values. Ids that
    // arrive as plain numbers are wrapped with Identity.createFrom.
    pk = to.getPk();
    descricao = to.getDescricao();
    dataInicio = to.getDataInicio();
    dataFim = to.getDataFim();
    horaInicio = to.getHoraInicio();
    horaFim = to.getHoraFim();
    localRealizacao = to.getLocalRealizacao();
    idClassificacao = Identity.createFrom(to.getIdClassificacao());
    idPrioridade = Identity.createFrom(to.getIdPrioridade());
    idSituacao = Identity.createFrom(to.getIdSituacao());
    sglOrigem = to.getSglOrigem();
    importante = to.isImportante();
    // idsUsuario always ends up as a new list, which is empty when the TO array is null or has
    // length 0. For example, the array {5, 9} gives two identities, 5 then 9, in array order.
    List<Identity<UsuarioEntity>> idsUsuarioList = new ArrayList<>(0);
    if (to.getIdsUsuario() != null && to.getIdsUsuario().length > 0) {
      for (int i = 0; i < to.getIdsUsuario().length; i++) {
        Identity<UsuarioEntity> id = Identity.createFrom(to.getIdsUsuario()[i]);
        idsUsuarioList.add(id);
      }
    }
    idsUsuario = idsUsuarioList;
    // Null wrapper values are mapped to 0L before wrapping, so a TO with no promoting unit yields
    // an idLocal built from 0. The local reference is filled from the promoting unit id.
    idLocal = Identity.createFrom(to.getIdUnidadePromotora() != null ? to.getIdUnidadePromotora().longValue() : 0L);
    observacao = to.getObservacao();
    idUsuarioGerador = Identity.createFrom(to.getUsuarioGerador() != null ? to.getUsuarioGerador().longValue() : 0L);
    idUsuarioResponsavel = Identity.createFrom(to.getUsuarioResponsavel() != null ? to.getUsuarioResponsavel().longValue() : 0L);
    idTipoAgenda = Identity.createFrom(to.getIdTipoAgenda() != null ? to.getIdTipoAgenda().longValue() : 0L);
    // Unlike the lines above, a missing superior agenda reaches createFrom as null and is not
    // replaced with 0.
    idAgendaSuperior = Identity.createFrom(to.getIdAgendaSuperior() != null ? to.getIdAgendaSuperior() : null);
    AgendaParticipanteTO participantes = to.getParticipantes();
    // Without participants, idsCliente, idsContato and totalOutros are left as they were before
    // the call.
    if (participantes != null) {
      List<Identity<ClienteEntity>> idsCliente = new ArrayList<>(0);
      List<Identity<ContatoEntity>> idsContato = new ArrayList<>(0);
      List<ComboTO> clientes = participantes.getClientes();
      // A null or empty client list leaves the field unchanged instead of setting an empty list.
      // The contacts below follow the same rule.
      if(clientes != null && clientes.size() > 0) {
        for(ComboTO to1 : clientes) {
          Identity<ClienteEntity> id = Identity.createFrom(to1.getIdLong());
          idsCliente.add(id);
        }
        this.idsCliente = idsCliente;
      }
      List<ComboTO> contatos = participantes.getContatos();
      if(contatos != null && contatos.size() > 0) {
        for(ComboTO to1 : contatos) {
          Identity<ContatoEntity> id = Identity.createFrom(to1.getIdLong());
          idsContato.add(id);
        }
        this.idsContato = idsContato;
      }
      // A null total leaves totalOutros at its prior value.
      if (participantes.getTotalOutros() != null)
    	  this.totalOutros = participantes.getTotalOutros().longValue();
      idTipoAgenda = Identity.createFrom(to.getIdTipoAgenda() != null ? to.getIdTipoAgenda().longValue() : 0L);
    }
  }
}
