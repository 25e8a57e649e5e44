package com.dorrotec.sim3g.modulo.registroponto.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;

import java.util.Date;

/**
 * Query builder espec√≠fico de {@link RegistroPonto}.
 */
public class RegistroPontoQueryBuilder extends QueryBuilder<RegistroPontoQueryBuilder> {
	/**
	 * Construtor.
	 * 
	 * @param groupType Tipo de condi√ß√£o.
	 */
	public RegistroPontoQueryBuilder(int groupType) {
		super(RegistroPonto.class, groupType);
	}
	
	public static RegistroPontoQueryBuilder and() {
		return new RegistroPontoQueryBuilder(IRestriction.AND);
	}
	
	public static RegistroPontoQueryBuilder or() {
		return new RegistroPontoQueryBuilder(IRestriction.OR);
	}
	
	//M√©todos
	public RegistroPontoQueryBuilder add(RegistroPontoQueryBuilder query) {
		group.add(query.group);
		return this;
	}
	
	//Atributos
	public RegistroPontoQueryBuilder registroPonto(long idRegistroPonto) {
		group.add(new Restriction(IRestriction.EQ, "idRegistroPonto", idRegistroPonto));
		return this;
	}
	
	/**
	 * Cria um filtro por per√≠odo em {@link RegistroPonto#getDataRegistro()}. <br/>
	 * <br/>
	 * <b>Obs.: A = Data inicial, B = Data final</b><br/>
	 * <br/>
	 * <code>
	 * A {@literal<=} dataRegistro {@literal<=} B
	 * </code>
	 * 
	 * @param dataInicial A.
	 * @param dataFinal B.
	 * @return filtro por per√≠odo.
	 */
	public RegistroPontoQueryBuilder periodo(Date dataInicial, Date dataFinal) {
		// Both bounds go into this builder's group, so how they combine depends on the group type
		// given at construction. The Date values are used as given, so any time-of-day part
		// counts.
		group.add(new Restriction(IRestriction.GE, "dataRegistro", dataInicial));
		group.add(new Restriction(IRestriction.LE, "dataRegistro", dataFinal));
		return this;
	}

	/**
	 * Cria um filtro de per√≠odo a partir de uma data em
	 * {@link RegistroPonto#getDataRegistro()}. <br/>
	 * <br/>
	 * <b>Obs.: A = Data inicial</b><br/>
	 * <br/>
	 * <code>
	 * A {@literal<=} dataRegistro
	 * </code>
	 * 
	 * @param dataInicial A.
	 * @return filtro por per√≠odo.
	 */
	public RegistroPontoQueryBuilder aPartirDe(Date dataInicial) {
		// Adds only the lower bound. No upper restriction is added, unlike periodo.
		group.add(new Restriction(IRestriction.GE, "dataRegistro", dataInicial));
		return this;
	}
	
	public RegistroPontoQueryBuilder horaRegistro(String hora) {
		group.add(new Restriction(IRestriction.EQ, "horaRegistro", hora));
		return this;
	}
	
	public RegistroPontoQueryBuilder horaInicioAusencia(String horaInicioAusencia) {
		group.add(new Restriction(IRestriction.EQ, "horaInicioAusencia", horaInicioAusencia));
		return this;
	}
	
	public RegistroPontoQueryBuilder horaFimAusencia(String horaFimAusencia) {
		group.add(new Restriction(IRestriction.EQ, "horaFimAusencia", horaFimAusencia));
		return this;
	}
	
	public RegistroPontoQueryBuilder tipoJustificativaPonto(int idTipoJustificativaPonto) {
		group.add(new Restriction(IRestriction.EQ, "tipoJustificativaPonto.idTipoJustificativaPonto", idTipoJustificativaPonto));
		return this;
	}
	
	public RegistroPontoQueryBuilder idnAusencia(byte idnAusencia) {
		group.add(new Restriction(IRestriction.EQ, "idnAusencia", idnAusencia));
		return this;
	}
	
	public RegistroPontoQueryBuilder dataRegistro(Date data) {
		group.add(new Restriction(IRestriction.EQ, "dataRegistro", data));
		return this;
	}
	
	public RegistroPontoQueryBuilder usuario(long usuario) {
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
		return this;
	}
	
	public RegistroPontoQueryBuilder semJustificativa() {
		// These two restrictions are on different fields and join this builder's group. They
		// combine by the group type given at construction, like every other restriction here.
		group.add(new Restriction(IRestriction.IS_NULL, "tipoJustificativaPonto", null));
		// The (byte) cast boxes the value to Byte, matching idnAusencia(byte). A bare 0 would box
		// to Integer instead.
		group.add(new Restriction(IRestriction.EQ, "idnAusencia", (byte)0));
		return this;
	}
	
	public RegistroPontoQueryBuilder somenteJustificativas() {
		// Mirrors semJustificativa on the same two fields, with the other restriction code and
		// idnAusencia set to 1.
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "tipoJustificativaPonto", null));
		group.add(new Restriction(IRestriction.EQ, "idnAusencia", (byte)1));
		return this;
	}
}
