/*
 * Builds the restriction tree for querying ParceiroPositivacao records, one chained filter method
 * at a time. Each filter appends a Restriction to the inherited group and returns this, so calls
 * can be chained. Whether that group joins its members with AND or OR is fixed when the builder is
 * created. Filters on partner data held outside the record become nested QueryObject subqueries;
 * each subquery projects one path and feeds an IN restriction on parceiro.idParceiro. A second
 * builder's group can be nested with add() to mix AND and OR logic.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroPositivacao;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

public class ParceiroPositivacaoQueryBuilder extends QueryBuilder<ParceiroPositivacaoQueryBuilder> {
	
	/**
	 * The no-argument form leaves the group type to the superclass constructor; use and() or or()
	 * when the joining must be explicit.
	 */
	public ParceiroPositivacaoQueryBuilder() {
		super(ParceiroPositivacao.class);
	}
	
	public ParceiroPositivacaoQueryBuilder(int typeGroup) {
		super(ParceiroPositivacao.class, typeGroup);
	}
	
	/**
	 * and() passes the AND group and or() passes OR. Every filter added afterwards goes into that
	 * one group.
	 */
	public static ParceiroPositivacaoQueryBuilder and() {
		return new ParceiroPositivacaoQueryBuilder(IRestriction.AND);
	}
	
	public static ParceiroPositivacaoQueryBuilder or() {
		return new ParceiroPositivacaoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Nests the other builder's whole group as a single member of this group, so its own joining
	 * applies inside it. Example: and().parceiro(c).add(or().nome("A", true).nome("B", true))
	 * matches partner c with a name starting with A or with B.
	 */
	public ParceiroPositivacaoQueryBuilder add(ParceiroPositivacaoQueryBuilder query) {
		
		this.group.add(query.group);
		
		return this;
	}
	
	public ParceiroPositivacaoQueryBuilder parceiro(Identity<ClienteEntity> parceiro){
		
		// A null or new identity adds nothing, so the query is not narrowed by partner at all.
		if (parceiro != null && !parceiro.isNew()){
			
			this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", parceiro.longValue()));
		}
	
		return this;
	}
	
	public ParceiroPositivacaoQueryBuilder local(Identity<LocalAggregate> local){
		
		// local must be non-null: longValue() is called directly, without the null and isNew()
		// guard that parceiro() has.
		this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		
		return this;
	}
	
	public ParceiroPositivacaoQueryBuilder usuario(Identity<UsuarioEntity> usuario){
	
		// Same precondition as local(): usuario is read without a guard.
		this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		
		return this;
	}
	
	public ParceiroPositivacaoQueryBuilder segmento(Identity<SegmentoEntity> segmento){
		
		// The filter walks three subqueries from the inside out. UsuarioFilial rows of the segment
		// project localFilial. LocalFilial rows whose filial.idLocal is in that set project local.
		// ParceiroLocal rows whose usuarioLocalList.local.idLocal is in that set project parceiro.
		// Only records of those partners remain, and a null or new segment adds nothing.
		if (segmento != null && !segmento.isNew()){
			
			QueryObject usuarioFilialQB = new QueryObject(UsuarioFilial.class);
			
			usuarioFilialQB.getGroup().add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
			usuarioFilialQB.addProjection("localFilial");
			
			QueryObject localFilialQB = new QueryObject(LocalFilial.class);
			
			localFilialQB.getGroup().add(new Restriction(IRestriction.IN, "filial.idLocal", usuarioFilialQB));
			localFilialQB.addProjection("local");
			
			QueryObject parceiroLocalQB = new QueryObject(ParceiroLocal.class);
			
			parceiroLocalQB.getGroup().add(new Restriction(IRestriction.IN, "usuarioLocalList.local.idLocal", localFilialQB));
			parceiroLocalQB.addProjection("parceiro");
			
			group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", parceiroLocalQB));
		}
		
		return this;
	}
	
	public ParceiroPositivacaoQueryBuilder filial(Identity<FilialEntity> filial){
		
		// Two nested subqueries are used: locals linked to the given filial through LocalFilial,
		// then partners linked to those locals through ParceiroLocal. The outer IN keeps records
		// whose parceiro is among those partners. A null or new filial leaves the query unchanged.
		if (filial != null && !filial.isNew()){
			
			QueryObject subQuery = new QueryObject(LocalFilial.class);
			
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "filial.idLocal", filial.longValue()));
			subQuery.addProjection("local");
			
			QueryObject subQuery2 = new QueryObject(ParceiroLocal.class);
			
			subQuery2.getGroup().add(new Restriction(IRestriction.IN, "local.idLocal", subQuery));
			subQuery2.addProjection("parceiro");
			
			group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", subQuery2));
		}
		
		return this;
	}

	/**
	 * Each date filter uses GE on its own column. data is passed to the restriction as given,
	 * null included.
	 */
	public ParceiroPositivacaoQueryBuilder atendimentoPorData(Date data){
		
		group.add(new Restriction(IRestriction.GE, "dataUltimoAtendimento", data));
		
		return this;
	}
	
	
	public ParceiroPositivacaoQueryBuilder pedidoPorData(Date data){
		
		group.add(new Restriction(IRestriction.GE, "dataUltimoPedido", data));
		
		return this;
	}
	
	
	public ParceiroPositivacaoQueryBuilder notaFiscalPorData(Date data){
		
		group.add(new Restriction(IRestriction.GE, "dataUltimaNotaFiscal", data));
		
		return this;
	}
	
	/**
	 * idPedido is a primitive, so this filter is always added; there is no skip case as in the
	 * Identity filters.
	 */
	public ParceiroPositivacaoQueryBuilder pedido(long idPedido){
		
		this.group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", idPedido));
		
		return this;
	}
	
	/**
	 * iniciaCom picks START_WITH over CONTAINS. Every text filter below uses the same pair, so keep them in
	 * step.
	 */
	public ParceiroPositivacaoQueryBuilder nome(String nomeParceiro, boolean iniciaCom){
		
		if (iniciaCom){
			
			this.group.add(new Restriction(IRestriction.START_WITH, "parceiro.nomeParceiro", nomeParceiro));
		} else {
			
			this.group.add(new Restriction(IRestriction.CONTAINS, "parceiro.nomeParceiro", nomeParceiro));
		}
		
		return this;
	}
	
	public ParceiroPositivacaoQueryBuilder nomeFantasia(String nomeParceiroFantasia, boolean iniciaCom) {
		
		if (iniciaCom) {
			
			this.group.add(new Restriction(IRestriction.START_WITH, "parceiro.nomeParceiroFantasia", nomeParceiroFantasia));
		}
		else{
			
			this.group.add(new Restriction(IRestriction.CONTAINS, "parceiro.nomeParceiroFantasia", nomeParceiroFantasia));
		}
		
		return this;
	}
	
	public ParceiroPositivacaoQueryBuilder matricula(String numeroMatricula, boolean iniciaCom){
		
		if (iniciaCom) {
			
			this.group.add(new Restriction(IRestriction.START_WITH, "parceiro.numeroMatricula", numeroMatricula));
		}
		else{
			
			this.group.add(new Restriction(IRestriction.CONTAINS, "parceiro.numeroMatricula", numeroMatricula));
		}
		
		return this;
	}
	
	/**
	 * The document is checked against three sources: a LocalIdentificacao of the parceiro's local,
	 * the local's own documentoIdentificacao, and the parceiro's pessoaFisica. Both inner groups
	 * are built with OR, the value or() passes.
	 */
	public ParceiroPositivacaoQueryBuilder documentoIdentificacao(String documentoIdentificacao, boolean iniciaCom){
		
		// tipo is decided once and reused in all three text restrictions below, so the three
		// document sources always match in the same mode.
		int tipo;
		if (iniciaCom){
			
			tipo = 6;
		} else {
			
			tipo = 5;
		}
		
		// Innermost subquery: the locals that have a LocalIdentificacao whose document matches,
		// projected as local.
		QueryObject subQueryLocalIdentificao = new QueryObject(LocalIdentificacao.class);
		subQueryLocalIdentificao.getGroup().add(new Restriction(tipo, "documentoIdentificacao", documentoIdentificacao));
		subQueryLocalIdentificao.addProjection("local");
		
		// A ParceiroLocal row qualifies if its local is in the set above or if the local's own
		// document matches; either hit yields its parceiro.
		QueryObject subQueryParceiroLocal = new QueryObject(ParceiroLocal.class, new RestrictionGroup(IRestriction.OR));
		subQueryParceiroLocal.getGroup().add(new Restriction(IRestriction.IN, "local.idLocal", subQueryLocalIdentificao));
		subQueryParceiroLocal.getGroup().add(new Restriction(tipo, "local.documentoIdentificacao", documentoIdentificacao));
		subQueryParceiroLocal.addProjection("parceiro");
		
		// A Parceiro qualifies if it is linked through the ParceiroLocal set or if its
		// pessoaFisica document matches. The final IN lands in this builder's own group, so it
		// joins the other filters with that group's type.
		QueryObject subQueryParceiro = new QueryObject(Parceiro.class, new RestrictionGroup(IRestriction.OR));
		subQueryParceiro.getGroup().add(new Restriction(IRestriction.IN, "idParceiro", subQueryParceiroLocal));
		subQueryParceiro.getGroup().add(new Restriction(tipo, "pessoaFisica.documentoIdentificacao", documentoIdentificacao));
		subQueryParceiro.addProjection("idParceiro");
		
		this.group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", subQueryParceiro));
		
		return this;
	}
	
	public ParceiroPositivacaoQueryBuilder cidade(String cidade, boolean iniciaCom){
		
		if( iniciaCom ){
			
			this.group.add( new Restriction( IRestriction.START_WITH, "local.cidade.descricao", cidade) );
		} else {
			
			this.group.add( new Restriction( IRestriction.CONTAINS, "local.cidade.descricao", cidade) );
		}
		
		return this;
	}
	
	/**
	 * A null uf always takes the second branch with CONTAINS, whatever iniciaCom is.
	 */
	public ParceiroPositivacaoQueryBuilder uf(String uf, boolean iniciaCom){
		
		// Unlike cidade(), uf does not check the record's own local. The subquery takes partners
		// that have any ParceiroLocal whose city's state matches, and the outer IN then keeps
		// every record of those partners.
		if (iniciaCom && uf != null){
			
			QueryObject subQuery = new QueryObject(ParceiroLocal.class);
			
			subQuery.getGroup().add(new Restriction(IRestriction.START_WITH, "local.cidade.unidadeFederativa.descricao", uf));
			subQuery.addProjection("parceiro");
			
			this.group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", subQuery));
		} else {
			
			QueryObject subQuery = new QueryObject(ParceiroLocal.class);
			
			subQuery.getGroup().add(new Restriction(IRestriction.CONTAINS, "local.cidade.unidadeFederativa.descricao", uf));
			subQuery.addProjection("parceiro");
			
			this.group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", subQuery));
		}
		
		return this;
	}
	
	public ParceiroPositivacaoQueryBuilder bairro(String bairro, boolean iniciaCom){
		
		if( iniciaCom ){
			
			this.group.add( new Restriction( IRestriction.START_WITH, "local.bairro", bairro) );
		} else {
			
			this.group.add( new Restriction( IRestriction.CONTAINS, "local.bairro", bairro) );
		}
		
		return this;
	}
	
	public ParceiroPositivacaoQueryBuilder logradouro(String logradouro, boolean iniciaCom){
		
		if( iniciaCom ){
			
			this.group.add( new Restriction( IRestriction.START_WITH, "local.logradouro", logradouro) );
		} else {
			
			this.group.add( new Restriction( IRestriction.CONTAINS, "local.logradouro", logradouro) );
		}
		
		return this;
	}
	
	/**
	 * Adiciona a condicao do tipo de parceiro = PRO
	 */
	public ParceiroPositivacaoQueryBuilder somenteProspects(){
		
		// Partners are selected through ParceiroTipoParceiro, so a partner with several types
		// qualifies if any one of them is PRO. Calling both somenteProspects and somenteClientes
		// on an AND builder keeps only partners that hold both types; on an OR builder it keeps
		// partners that hold either.
		QueryObject subQuery = new QueryObject(ParceiroTipoParceiro.class);
		
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoParceiro.sglTipoParceiro", "PRO"));
		subQuery.addProjection("parceiro");
		
		this.group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", subQuery));
		
		return this;
	}
	
	/**
	 * Adiciona a condicao do tipo de parceiro = CLI
	 */
	public ParceiroPositivacaoQueryBuilder somenteClientes(){
		
		QueryObject subQuery = new QueryObject(ParceiroTipoParceiro.class);
		
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoParceiro.sglTipoParceiro", "CLI"));
		subQuery.addProjection("parceiro");
		
		this.group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", subQuery));
		
		return this;
	}
}
