package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Set;

/**
 * Builder of restrictions on Agenda. Each filter method appends to the shared group and returns
 * this, so calls can be chained.
 */
public class AgendaQueryBuilder extends QueryBuilder<AgendaQueryBuilder> {

	public AgendaQueryBuilder() {
		// Uses code 1, the same code and() passes.
		super(Agenda.class, 1);
	}

	public AgendaQueryBuilder(int restricao) {
		super(Agenda.class, restricao);
	}

	public static AgendaQueryBuilder and() {
		return new AgendaQueryBuilder(1);
	}

	public static AgendaQueryBuilder or() {
		return new AgendaQueryBuilder(2);
	}

	/**
	 * Nests the other builder's whole group as a single element of this group, so an or() builder
	 * can sit inside an and() query.
	 */
	public AgendaQueryBuilder add(AgendaQueryBuilder b) {
		group.add(b.group);
		return this;
	}

	public AgendaQueryBuilder idAgenda(long idAgenda) {
		group.add(new Restriction(3, "idAgenda", idAgenda));
		return this;
	}

	public AgendaQueryBuilder naoCancelados() {
		group.add(new Restriction(3, "idnCancelado", (byte) 0));
		return this;
	}

	public AgendaQueryBuilder idAgendaSuperior(long idAgendaSuperior) {
		group.add(new Restriction(3, "agendaSuperior.idAgenda", idAgendaSuperior));
		return this;
	}

	/**
	 * Filters by participant through an AgendaUsuario subquery projected to its agenda. An empty
	 * set adds nothing, so every agenda passes; a null set throws NullPointerException.
	 */
	public AgendaQueryBuilder usuario(Set<Long> usuarios, boolean hierarquia) {
		if (usuarios.size() > 0) {
			// subconsulta
			QueryObject subQueryAgendaUsuario = new QueryObject(AgendaUsuario.class);

			// With hierarquia, the participant ids come from the user hierarchy subquery built
			// from the set, not from the set itself.
			if (hierarquia) {
				QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(usuarios).getQueryObject();

				subQueryAgendaUsuario.getGroup().add(
						new Restriction(12, "usuario.idUsuario", subQueryUsuario));
				subQueryAgendaUsuario.addProjection("agenda");
			} else {
				subQueryAgendaUsuario.getGroup().add(
						new Restriction(12, "usuario.idUsuario", usuarios));
				subQueryAgendaUsuario.addProjection("agenda");
			}

			group.add(new Restriction(12, "idAgenda", subQueryAgendaUsuario));
		}

		return this;
	}

	/**
	 * Always adds the subquery, with no empty or null check; a null idUsuario throws
	 * NullPointerException.
	 */
	public AgendaQueryBuilder agendaUsuario(Identity<UsuarioEntity> idUsuario) {
		// subconsulta
		QueryObject subQueryAgendaUsuario = new QueryObject(AgendaUsuario.class);
		subQueryAgendaUsuario.getGroup().add(new Restriction(3, "usuario.idUsuario", idUsuario.longValue()));
		subQueryAgendaUsuario.addProjection("agenda");
		group.add(new Restriction(12, "idAgenda", subQueryAgendaUsuario));
		return this;
	}

	/**
	 * Same empty-set rule as usuario, but it tests the responsible user directly, with no
	 * AgendaUsuario subquery.
	 */
	public AgendaQueryBuilder usuariosResponsaveis(Set<Long> usuarios, boolean hierarquia) {
		if (usuarios.size() > 0) {

			if (hierarquia) {
				QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(usuarios).getQueryObject();
				group.add(new Restriction(12, "usuarioResponsavel.idUsuario", subQuery));
			} else {
				group.add(new Restriction(12, "usuarioResponsavel.idUsuario", usuarios));
			}

		}

		return this;
	}

	public AgendaQueryBuilder tiposAgenda(Set<Long> tipos) {
		if (tipos.size() > 0) {
			group.add(new Restriction(12, "tipoAgenda.idTipoAgenda", tipos));
		}
		return this;
	}

	/**
	 * A null identity adds no restriction.
	 */
	public AgendaQueryBuilder usuarioGerador(Identity<UsuarioEntity> usuarioGerador) {
		if (usuarioGerador != null) {
			group.add(new Restriction(3, "usuarioGerador.idUsuario", usuarioGerador.longValue()));
		}
		return this;
	}

	public AgendaQueryBuilder usuarioResponsavel(Identity<UsuarioEntity> usuarioResponsavel) {
		if (usuarioResponsavel != null) {
			group.add(new Restriction(3, "usuarioResponsavel.idUsuario", usuarioResponsavel.longValue()));
		}
		return this;
	}

	/**
	 * A null identity adds nothing; otherwise the responsible user must fall within that user's
	 * hierarchy subquery.
	 */
	public AgendaQueryBuilder usuarioHierarquia(Identity<UsuarioEntity> usuarioResponsavel) {
		if (usuarioResponsavel != null) {
			QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(usuarioResponsavel).getQueryObject();
			group.add(new Restriction(12, "usuarioResponsavel.idUsuario", subQuery));
		}
		return this;
	}

    /**
     * Each bound is optional and added on its own; with both null the builder is unchanged.
     */
    public AgendaQueryBuilder vigencia(Date dataInicio, Date dataFim) {
		if (dataInicio != null) {
			group.add(new Restriction(8, "dataInicio", dataInicio));
		}

		if (dataFim != null) {
			group.add(new Restriction(10, "dataFim", dataFim));
		}

		return this;
	}

    /**
     * Both bounds go into one nested or-group, so a match on either date is enough. The group is
     * added even when both dates are null.
     */
    public AgendaQueryBuilder vigenciaOr(Date dataInicio, Date dataFim) {
		RestrictionGroup or = new RestrictionGroup(2);

		if (dataInicio != null) {
			or.add(new Restriction(8, "dataInicio", dataInicio));
		}

		if (dataFim != null) {
			or.add(new Restriction(10, "dataFim", dataFim));
		}

		group.add(or);
		return this;
	}

    /**
     * Matches the agenda itself, its superior, and every agenda under that superior.
     */
    public AgendaQueryBuilder cancelAgendamento(long idAgenda, long idAgendaSuperior, long idUsuarioGerador,
                                                long idUsuarioResponsavel, Date dataInicio) {
        RestrictionGroup orAgenda = new RestrictionGroup(2);
        orAgenda.add(new Restriction(3, "idAgenda", idAgenda));
        orAgenda.add(new Restriction(3, "idAgenda", idAgendaSuperior));
        orAgenda.add(new Restriction(3, "agendaSuperior.idAgenda", idAgendaSuperior));

        group.add(orAgenda);

        // The date restriction sits outside the or-group, so it narrows all three alternatives.
        if (dataInicio != null) {
        	RestrictionGroup andData = new RestrictionGroup(1);
        	andData.add(new Restriction(8, "dataInicio", dataInicio));
        	group.add(andData);
        }

        return this;
    }

    /**
     * Builds one and-group from an optional date alternative, responsible-or-participant, and not
     * cancelled.
     */
    public AgendaQueryBuilder agendamentos(long usuarioLogado, Date dateHistorico, boolean hierarquia){
        RestrictionGroup orDataInicio = new RestrictionGroup(2);

        if(dateHistorico != null){
            // DateUtil.newDate() is called when this method runs, not when the query executes, so
            // a builder kept for later keeps that value.
            orDataInicio.add(new Restriction(8, "dataInicio", DateUtil.newDate()));
            orDataInicio.add(new Restriction(8, "dataInicio", dateHistorico));
        }

        RestrictionGroup orUsuario = new RestrictionGroup(2);
        orUsuario.add(new Restriction(3, "usuarioResponsavel.idUsuario", usuarioLogado));

        QueryObject subQueryAgendaUsuario = new QueryObject(AgendaUsuario.class);

        // Hierarchy widens only the participant branch; the responsible-user branch always uses
        // usuarioLogado alone. Participants with idnRecusado other than 0 never qualify.
        if(hierarquia){
            QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(usuarioLogado).getQueryObject();
            subQueryAgendaUsuario.getGroup().add(new Restriction(12, "usuario.idUsuario", subQueryUsuario));
            subQueryAgendaUsuario.getGroup().add(new Restriction(3, "idnRecusado", (byte) 0));
            subQueryAgendaUsuario.addProjection("agenda");
        } else{
            subQueryAgendaUsuario.getGroup().add(new Restriction(3, "usuario.idUsuario", usuarioLogado));
            subQueryAgendaUsuario.getGroup().add(new Restriction(3, "idnRecusado", (byte) 0));
            subQueryAgendaUsuario.addProjection("agenda");
        }

        orUsuario.add(new Restriction(12, "idAgenda", subQueryAgendaUsuario));

        RestrictionGroup and = new RestrictionGroup(1);

        if(dateHistorico != null){
            and.add(orDataInicio);
        }
        and.add(orUsuario);
        and.add(new Restriction(3, "idnCancelado", (byte) 0));

        group.add(and);

        return this;
    }

    /**
     * The stored start or end date is tested against both date parameters, and separately the
     * stored start or end hour against both hour parameters; a stored range that holds the given
     * one also matches. None of the dates or hours is null-checked.
     */
    public AgendaQueryBuilder agendaConflitos(Date dataInicio, Date dataFim, String horaInicio, String horaFim, long usuario, Set<Long> idsAgenda, long agenda) {
        RestrictionGroup andDataInicio = new RestrictionGroup(1);
        andDataInicio.add(new Restriction(8, "dataInicio", dataInicio));
        andDataInicio.add(new Restriction(10, "dataInicio", dataFim));

        RestrictionGroup andDataFim = new RestrictionGroup(1);
        andDataFim.add(new Restriction(8, "dataFim", dataInicio));
        andDataFim.add(new Restriction(10, "dataFim", dataFim));

        RestrictionGroup andDataContem = new RestrictionGroup(1);
        andDataContem.add(new Restriction(10, "dataInicio", dataInicio));
        andDataContem.add(new Restriction(8, "dataFim", dataFim));

        RestrictionGroup orData = new RestrictionGroup(2);
        orData.add(andDataInicio);
        orData.add(andDataFim);
        orData.add(andDataContem);

        RestrictionGroup andHoraInicio = new RestrictionGroup(1);
        andHoraInicio.add(new Restriction(8, "horaInicio", horaInicio));
        andHoraInicio.add(new Restriction(10, "horaInicio", horaFim));

        RestrictionGroup andHoraFim = new RestrictionGroup(1);
        andHoraFim.add(new Restriction(8, "horaFim", horaInicio));
        andHoraFim.add(new Restriction(10, "horaFim", horaFim));

        RestrictionGroup andHoraContem = new RestrictionGroup(1);
        andHoraContem.add(new Restriction(10, "horaInicio", horaInicio));
        andHoraContem.add(new Restriction(8, "horaFim", horaFim));

        RestrictionGroup orHora = new RestrictionGroup(2);
        orHora.add(andHoraInicio);
        orHora.add(andHoraFim);
        orHora.add(andHoraContem);

        group.add(orData);
        group.add(orHora);
        group.add(new Restriction(3, "idnCancelado", (byte)0));

        // A value of 0 in usuario or agenda means no restriction on that field.
        if(usuario != 0){
            group.add(new Restriction(3, "usuarioResponsavel.idUsuario", usuario));
        }

        if(agenda != 0){
            group.add(new Restriction(4, "idAgenda", agenda));
        }

        // Unlike the other set filters, a null idsAgenda is accepted here and skipped.
        if(idsAgenda != null && idsAgenda.size() > 0){
            group.add(new Restriction(12, "idAgenda", idsAgenda));
        }

        return this;
    }

    /**
     * For this and the following set filters, an empty set adds nothing and a null set throws
     * NullPointerException.
     */
    public AgendaQueryBuilder agenda(Set<Long> agendamentos) {
        if(agendamentos.size() > 0){
            group.add(new Restriction(12, "idAgenda", agendamentos));
        }

        return this;
    }

    public AgendaQueryBuilder classificacao(Set<Long> classificacoes) {
        if(classificacoes.size() > 0){
            group.add(new Restriction(12, "agendaClassificacao.idAgendaClassificacao", classificacoes));
        }

        return this;
    }

    public AgendaQueryBuilder prioridade(Set<Long> prioridades) {
        if(prioridades.size() > 0){
            group.add(new Restriction(12, "agendaPrioridade.idAgendaPrioridade", prioridades));
        }

        return this;
    }

    public AgendaQueryBuilder situacao(Set<Long> situacoes) {
        if(situacoes.size() > 0){
            group.add(new Restriction(12, "agendaSituacao.idAgendaSituacao", situacoes));
        }

        return this;
    }

    public AgendaQueryBuilder unidadePromotora(Set<Long> unidadesPromotora) {
        if(unidadesPromotora.size() > 0){
            group.add(new Restriction(12, "agendaLocalPromotoraList.local.idLocal", unidadesPromotora));
        }

        return this;
    }

}
