package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.to.ParceiroBancoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.model.ParceiroBancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.model.ParceiroBancoParser;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * ParceiroBancoQueryBuilder
 * <br>Filtro de busca sobre parceiros do tipo banco
 */
public class ParceiroBancoQueryBuilder extends QueryBuilder<ParceiroBancoQueryBuilder> {

	public ParceiroBancoQueryBuilder() {

		// Same grouping as and().
		this(IRestriction.AND);
	}

	public ParceiroBancoQueryBuilder(int typeQuery) {

		super(Parceiro.class, typeQuery);
	}

	//=============================================================================
	// Filtra para parceiros que contenham o local.
	//=============================================================================
	public ParceiroBancoQueryBuilder local(Identity<LocalAggregate> local) {

		// local must not be null, since longValue is read immediately.
		group.add(new Restriction(IRestriction.EQ, "localBancoList.local.idLocal", local.longValue()));
		return this;
	}

	//=============================================================================
	//Filtra para parceiros que estejam ativos
	//=============================================================================
	@Override
	public ParceiroBancoQueryBuilder somenteAtivos() {

		// The active flag is passed as a byte value of 1.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	//=============================================================================
	//Filtra para parceiros de acordo com a sigla(BAN, FILIAL, etc)
	//=============================================================================
	public ParceiroBancoQueryBuilder tipoparceiro(String sigla) {

		// Selects the parceiro of every ParceiroTipoParceiro row with the given sigla. The outer
		// restriction then relates idParceiro to that set of parceiros.
		QueryObject subQuery = new QueryObject(ParceiroTipoParceiro.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoParceiro.sglTipoParceiro", sigla));
		subQuery.addProjection("parceiro");
		group.add(new Restriction(IRestriction.IN, "idParceiro", subQuery));
		return this;
	}

	//=============================================================================
	//Filtra para parceiros de acordo com o nome do parceiro
	//=============================================================================
	public ParceiroBancoQueryBuilder nomeParceiro(String nomeParceiro) {

		group.add(new Restriction(IRestriction.CONTAINS, "nomeParceiro", nomeParceiro));
		return this;
	}

	/**
	 *
	 * ParceiroBancoQueryBuilder
	 *
	 * @param homePage
	 * @param iniciaCom
	 * <br> Add the HomePage criteria
	 */
	public ParceiroBancoQueryBuilder homePage(String homePage, boolean iniciaCom) {

		// iniciaCom is passed to field as a Boolean.
		field("homePage", homePage, Boolean.valueOf(iniciaCom));

		return this;
	}

	//=============================================================================
	// Combina dois queryBuilders num so grupo
	//=============================================================================
	public ParceiroBancoQueryBuilder add(ParceiroBancoQueryBuilder builder) {

		// Adds the other builder's whole group as one nested element. Its own grouping type then
		// applies inside, as with the or() groups in BloqueioBusca.
		group.add(builder.group);
		return this;
	}

	//=============================================================================
	// Operacao usado para criar um grupo de restricoes do tipo AND
	//=============================================================================
	public static ParceiroBancoQueryBuilder and() {

		return new ParceiroBancoQueryBuilder(IRestriction.AND);
	}

	//=============================================================================
	// Operacao usado para criar um grupo de restricoes do tipo OR
	//=============================================================================
	public static ParceiroBancoQueryBuilder or() {

		return new ParceiroBancoQueryBuilder(IRestriction.OR);
	}

	/** {@inheritDoc}
	 * 
	 * <br> Restringe a consulta aos parceiros do tipo BAN
	 * 
	 * @see com.dorrotec.dao.api.querybuilder.QueryBuilder#getQueryObject()
	 */
	@Override
	public QueryObject getQueryObject() {

		// Appends the BAN filter on every call, combined under this builder's grouping type. An
		// explicit tipoparceiro call with another sigla is kept alongside it.
		tipoparceiro("BAN");
		return super.getQueryObject();
	}
	
	/**
	 * getParceiroLocalTOList
	 * <br>Recupera lista de parceiros TO
	 * 
	 * @return
	 * @throws WSException
	 */
	public List<ParceiroBancoTO> getParceiroLocalTOList() throws WSException {
		
		List<ParceiroBancoTO> listTO = new ArrayList<ParceiroBancoTO>();
		// The query is built through getLista, so the BAN filter applies here too. No matches give
		// an empty list.
		List<Parceiro> list = getLista();
		for (Parceiro parceiro : list) {
			// Each Parceiro is converted to a ParceiroBancoEntity and then to a TO, keeping the
			// query order.
			ParceiroBancoEntity entity = EntityHelper.getEntity(parceiro, ParceiroBancoEntity.class);
			ParceiroBancoTO to = new ParceiroBancoParser().parseTO(entity);
			listTO.add(to);
		}
		
		return listTO;
	}

}
