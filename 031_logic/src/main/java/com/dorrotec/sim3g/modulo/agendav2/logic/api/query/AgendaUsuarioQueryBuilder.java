package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;

import java.util.Date;
import java.util.Set;

/**
 * Builder of restrictions on AgendaUsuario rows. It has or() but no and() factory, so the no-arg
 * constructor supplies code 1.
 */
public class AgendaUsuarioQueryBuilder extends QueryBuilder<AgendaUsuarioQueryBuilder> {

	public AgendaUsuarioQueryBuilder() {
		super(AgendaUsuario.class, 1);
	}

	public AgendaUsuarioQueryBuilder(int restricao) {
		super(AgendaUsuario.class, restricao);
	}

	public static AgendaUsuarioQueryBuilder or() {
		return new AgendaUsuarioQueryBuilder(2);
	}

	public AgendaUsuarioQueryBuilder agenda(long idAgenda) {
		group.add(new Restriction(3, "agenda.idAgenda", idAgenda));
		return this;
	}

	public AgendaUsuarioQueryBuilder usuario(long idUsuario) {
		group.add(new Restriction(3, "usuario.idUsuario", idUsuario));
		return this;
	}

	/**
	 * The set goes straight into the restriction, with no empty check as in AgendaQueryBuilder; a
	 * null set is passed through too.
	 */
	public AgendaUsuarioQueryBuilder usuarios(Set<Long> ids) {
		group.add(new Restriction(12, "usuario.idUsuario", ids));
		return this;
	}

	/**
	 * aceitos and recusados test separate flags, so in a group built by and(), calling both
	 * requires both flags to be 1.
	 */
	public AgendaUsuarioQueryBuilder aceitos() {
        group.add(new Restriction(3, "idnAceite", (byte) 1));
        return this;
    }

	public AgendaUsuarioQueryBuilder recusados() {
        group.add(new Restriction(3, "idnRecusado", (byte) 1));
        return this;
    }

	/**
	 * Pending means both idnAceite and idnRecusado are 0.
	 */
	public AgendaUsuarioQueryBuilder pendentes() {
        group.add(new Restriction(3, "idnAceite", (byte) 0));
        group.add(new Restriction(3, "idnRecusado", (byte) 0));
        return this;
    }

	/**
	 * Dates are read through the agenda association, and each bound is optional.
	 */
	public AgendaUsuarioQueryBuilder vigencia(Date dataInicio, Date dataFim) {
		if (dataInicio != null) {
			group.add(new Restriction(8, "agenda.dataInicio", dataInicio));
		}

		if (dataFim != null) {
			group.add(new Restriction(10, "agenda.dataFim", dataFim));
		}

		return this;
	}

	public AgendaUsuarioQueryBuilder tiposAgenda(Set<Long> ids) {
        group.add(new Restriction(12, "agenda.tipoAgenda.idTipoAgenda", ids));
        return this;
    }

    /**
     * Same date and hour overlap shape as AgendaQueryBuilder.agendaConflitos, through the agenda
     * path, limited to invitations neither accepted nor refused. usuario and agenda are always
     * applied, even when 0.
     */
    public AgendaUsuarioQueryBuilder convitesPendentesComConflitos(Date dataInicio, Date dataFim, String horaInicio, String horaFim, long usuario, long agenda){
        RestrictionGroup andDataInicio = new RestrictionGroup(1);
        andDataInicio.add(new Restriction(8, "agenda.dataInicio", dataInicio));
        andDataInicio.add(new Restriction(10, "agenda.dataInicio", dataFim));

        RestrictionGroup andDataFim = new RestrictionGroup(1);
        andDataFim.add(new Restriction(8, "agenda.dataFim", dataInicio));
        andDataFim.add(new Restriction(10, "agenda.dataFim", dataFim));

        RestrictionGroup andDataContem = new RestrictionGroup(1);
        andDataContem.add(new Restriction(10, "agenda.dataInicio", dataInicio));
        andDataContem.add(new Restriction(8, "agenda.dataFim", dataFim));

        RestrictionGroup orData = new RestrictionGroup(2);
        orData.add(andDataInicio);
        orData.add(andDataFim);
        orData.add(andDataContem);

        RestrictionGroup andHoraInicio = new RestrictionGroup(1);
        andHoraInicio.add(new Restriction(8, "agenda.horaInicio", horaInicio));
        andHoraInicio.add(new Restriction(10, "agenda.horaInicio", horaFim));

        RestrictionGroup andHoraFim = new RestrictionGroup(1);
        andHoraFim.add(new Restriction(8, "agenda.horaFim", horaInicio));
        andHoraFim.add(new Restriction(10, "agenda.horaFim", horaFim));

        RestrictionGroup andHoraContem = new RestrictionGroup(1);
        andHoraContem.add(new Restriction(10, "agenda.horaInicio", horaInicio));
        andHoraContem.add(new Restriction(8, "agenda.horaFim", horaFim));

        RestrictionGroup orHora = new RestrictionGroup(2);
        orHora.add(andHoraInicio);
        orHora.add(andHoraFim);
        orHora.add(andHoraContem);

        group.add(orData);
        group.add(orHora);
        group.add(new Restriction(3, "idnAceite", (byte)0));
        group.add(new Restriction(3, "idnRecusado", (byte)0));
        group.add(new Restriction(3, "usuario.idUsuario", usuario));
        group.add(new Restriction(4, "agenda.idAgenda", agenda));
        return this;
    }

	public AgendaUsuarioQueryBuilder agenda(Set<Long> ids) {
        group.add(new Restriction(12, "agenda.idAgenda", ids));
        return this;
	}
}
