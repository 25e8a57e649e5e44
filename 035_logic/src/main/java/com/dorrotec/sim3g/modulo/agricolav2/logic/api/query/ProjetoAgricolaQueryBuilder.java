/*
 * Builds the filters of a query over ProjetoAgricola records by area, cultura, local, safra, user,
 * branch, client and atendimento. Most filters skip a null argument; the exceptions are noted at
 * each method. The nested ProjetoAgricolaQueries factory turns string request parameters into a
 * configured builder. When the safra id is the sentinel value, that factory builds a
 * SafraQueryBuilder and embeds it as an IN subquery. getComplementoUnidadeMedidaTO runs the built
 * query for a single project and reads unit symbols from its cultura.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParametrosAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.to.ComplementoUnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Set;

public class ProjetoAgricolaQueryBuilder extends QueryBuilder<ProjetoAgricolaQueryBuilder> {

	public ProjetoAgricolaQueryBuilder(int groupType) {
		super(ProjetoAgricola.class, groupType);
	}

	public ProjetoAgricolaQueryBuilder() {
		super(ProjetoAgricola.class, IRestriction.AND);
	}

	public static ProjetoAgricolaQueryBuilder and() {
		return new ProjetoAgricolaQueryBuilder(IRestriction.AND);
	}	
	
	public static ProjetoAgricolaQueryBuilder or() {
		return new ProjetoAgricolaQueryBuilder(IRestriction.OR);
	}	

	/**
	 * Filters through the projetoAgricolaAreaList path, so it matches projects that have the given
	 * area among their areas.
	 */
	public ProjetoAgricolaQueryBuilder projetoAgricolaArea(Long area) {
		if (area != null) {
			group.add(new Restriction(IRestriction.EQ,"projetoAgricolaAreaList.idProjetoAgricolaArea", area));
		}
		return this;
	}

	public ProjetoAgricolaQueryBuilder cultura(Long cultura) {
		if (cultura != null) {
			group.add(new Restriction(IRestriction.EQ,"cultura.idCultura", cultura));
		}
		return this;
	}
	
	public ProjetoAgricolaQueryBuilder cultura(Set<Long> idsCulturas) {
		if (idsCulturas != null && idsCulturas.size()>0) {
			group.add(new Restriction(IRestriction.IN,"cultura.idCultura", idsCulturas));
		}
		return this;
	}
	
	public ProjetoAgricolaQueryBuilder local(Long local) {
		if (local != null) {
			group.add(new Restriction(IRestriction.EQ,"local.idLocal",local));
		}
		return this;
	}
	
	/**
	 * Only null is skipped here, so an empty set is still added as an IN restriction.
	 */
	public ProjetoAgricolaQueryBuilder local(Set<Long> locais) {
		if (locais != null) {
			group.add(new Restriction(IRestriction.IN,"local.idLocal",locais));
		}
		return this;
	}	
	
	public ProjetoAgricolaQueryBuilder safra(Long safra) {
		if (safra != null) {
			group.add(new Restriction(IRestriction.EQ, "safra.idSafra", safra));
		}
		return this;
	}

	public ProjetoAgricolaQueryBuilder safra(Set<Long> idsSafras) {
		if (idsSafras != null && idsSafras.size()>0) {
			group.add(new Restriction(IRestriction.IN, "safra.idSafra", idsSafras));
		}
		return this;
	}	

	/**
	 * Nothing is added unless both dates are given. With both, the safra must start on or after
	 * dataInicio and end on or before dataFim, so its whole span lies inside the window.
	 */
	public ProjetoAgricolaQueryBuilder vigenciaSafra(Date dataInicio, Date dataFim) {
		if(dataInicio != null && dataFim != null){
			if(dataInicio != null)
				group.add(new Restriction(IRestriction.GE, "safra.dataInicio", dataInicio));
			if(dataFim != null)
				group.add(new Restriction(IRestriction.LE, "safra.dataFim", dataFim));
		}
		return this;
	}
	
	/**
	 * The safra builder's query object is embedded as an IN subquery on safra.idSafra. Finish
	 * configuring the safra builder before this call.
	 */
	public ProjetoAgricolaQueryBuilder safras(SafraQueryBuilder query) {
		if (query != null) {
			group.add(new Restriction(IRestriction.IN, "safra.idSafra", query.getQueryObject()));
		}
		return this;
	}	

	/**
	 * The Identity is reduced to its long value, and the restriction is added only when the
	 * Identity itself is non-null.
	 */
	public ProjetoAgricolaQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		if (usuario != null) {
			group.add(new Restriction(IRestriction.EQ,"usuario.idUsuario", usuario.longValue()));
		}
		return this;
	}
	
	public ProjetoAgricolaQueryBuilder usuarios(Set<Long> usuarios) {
		if ((usuarios != null) && (usuarios.size() > 0) ) {
			group.add(new Restriction(IRestriction.IN,"usuario.idUsuario", usuarios));
		}
		return this;
	}	

	public ProjetoAgricolaQueryBuilder filial(Long filial) {
		if (filial != null) {
			group.add(new Restriction(IRestriction.EQ,"filial.idLocal", filial));
		}
		return this;
	}
	
	/**
	 * Delegates to the Long overload, so both overloads produce the same restriction on
	 * parceiro.idParceiro.
	 */
	public ProjetoAgricolaQueryBuilder cliente(Identity<ClienteEntity> cliente) {
		if (cliente != null) {
			cliente(cliente.longValue());
		}
		return this;
	}

	public ProjetoAgricolaQueryBuilder cliente(Long cliente) {
		if (cliente != null) {
			group.add(new Restriction(IRestriction.EQ,"parceiro.idParceiro", cliente));
		}
		return this;
	}
	
	/**
	 * There is no null check. A null idAtendimento throws NullPointerException on longValue(), so
	 * callers must pass a non-null identity.
	 */
	public ProjetoAgricolaQueryBuilder atendimento(Identity<AtendimentoEntity> idAtendimento) {
		group.add(new Restriction(IRestriction.EQ,"atendimento.idAtendimento", idAtendimento.longValue()));
		return this;
	}

	public static class ProjetoAgricolaQueries {
		
		/**
		 * idLocal and sglUsuarioOuFilial are required. idLocal goes through parseLong, which
		 * throws NumberFormatException on null or non-numeric text. sglUsuarioOuFilial has equals
		 * called on it. With FIL, idFilial must be non-null. idCultura and idSafra are optional.
		 */
		public static ProjetoAgricolaQueryBuilder projetoAgricola(String idParceiro, String idLocal, 
																  String idCultura, String idSafra, 
																  String idFilial, Long idUsuario, 
																  String sglUsuarioOuFilial) {
			ProjetoAgricolaQueryBuilder query = new ProjetoAgricolaQueryBuilder();
			
			query.local(Long.valueOf(Long.parseLong(idLocal)));
			
			// The literal text "null" counts as no branch, so a FIL request carrying that text
			// adds no filial restriction.
			if(sglUsuarioOuFilial.equals(EParametrosAgricola.FIL.toString()) && !idFilial.equals("null"))
				query.filial(new Long(idFilial));
			
			// With USU, the user filter comes from idUsuario, and the branch parameter is ignored.
			if(sglUsuarioOuFilial.equals(EParametrosAgricola.USU.toString())){
				Identity<UsuarioEntity> usurio = Identity.createFrom(idUsuario);
				query.usuario(usurio);
			}
			
			if(idCultura != null)
			query.cultura(Long.valueOf(Long.parseLong(idCultura)));
			
			// -1000000000 selects all active, open safras in force today
			if(idSafra != null && Long.parseLong(idSafra)==-1000000000L){
			    // somenteAtivos, idnEncerrada(false) and vigente(today) are combined by the safra
			    // builder's default AND group. With them, the subquery yields ids of safras that
			    // are active, not closed, and have dataInicio <= today <= dataFim.
			    SafraQueryBuilder safraQuery=new SafraQueryBuilder();
				safraQuery.somenteAtivos();
				safraQuery.idnEncerrada(false);
				safraQuery.vigente(DateUtil.newDate());
				query.safras(safraQuery);
			}else if(idSafra != null){
				query.safra(Long.valueOf(Long.parseLong(idSafra)));
			}
			return query;
		}
	}
	/**
	 * Runs the built query and expects one project, so the filters should identify a single
	 * record. The project's cultura is dereferenced, so it must be present. Spacing and
	 * linear-metre units fall back to "m". Sowing, stand and investment units fall back to the
	 * localized hectare message.
	 */
	public ComplementoUnidadeMedidaTO getComplementoUnidadeMedidaTO() throws DAOException{

	      ProjetoAgricola pa = getUniqueResult();
	      Cultura c = pa.getCultura();
	      
	      ComplementoUnidadeMedidaTO to = new ComplementoUnidadeMedidaTO();
	      
	      // Example: a cultura with no spacing unit gives "m" for both espacamento and
	      // metroLinear. A cultura with a spacing unit gives that unit's sigla for both.
	      to.setEspacamento(c.getUnidadeMedidaEspacamento() != null? c.getUnidadeMedidaEspacamento().getSglUnidadeMedida():"m");
	      to.setSemeadura( c.getUnidadeMedidaSemeadura() != null? c.getUnidadeMedidaSemeadura().getSglUnidadeMedida():AppMessages.get("unidade.medida.hectare"));
	      to.setStand( c.getUnidadeMedidaArea() != null? c.getUnidadeMedidaArea().getSglUnidadeMedida():AppMessages.get("unidade.medida.hectare"));
	      to.setMetroLinear(c.getUnidadeMedidaEspacamento() != null? c.getUnidadeMedidaEspacamento().getSglUnidadeMedida():"m");

	      // Investimento uses the area unit, the same source as stand.
	      to.setInvestimento(c.getUnidadeMedidaArea() != null? c.getUnidadeMedidaArea().getSglUnidadeMedida():AppMessages.get("unidade.medida.hectare"));
	      
	      return to;
	}
}
