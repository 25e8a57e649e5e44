/*
 * Builds a query on Segmento. Most filters build a subquery on a link entity such as
 * UsuarioFilial, LocalFilial, LocalTabelaPreco, JalveRix or TabelaPrecoProduto, and project it to
 * its segmento field. They then add an IN or NOT IN restriction on idSegmento to the inherited
 * group. Each filter returns this, so calls chain. Several filters switch to an IS_NULL subquery
 * when given a null or new identity instead of skipping the filter.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.LocalFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.UsuarioFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.query.UsuarioLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

public class SegmentoQueryBuilder extends QueryBuilder<SegmentoQueryBuilder> {

	public SegmentoQueryBuilder() {
		this(IRestriction.AND);
	}

	public SegmentoQueryBuilder(int groupType) {
		super(Segmento.class, groupType);
	}

	/**
	 * Segmentos vinculados ao usuario informado
	 *
	 * @param usuario   id do usuário
	 * @param hierarquia se deve considerar a hierarquia
	 */
	public SegmentoQueryBuilder usuario(Identity<UsuarioEntity> usuario, boolean hierarquia) {

		// There are three cases. A saved user with hierarquia selects UsuarioFilial rows whose
		// user is in that user's hierarchy subquery. A saved user without it selects that user's
		// rows, so user 5 gives segments linked to user 5. A null or new identity selects rows
		// with no user.
		QueryObject subQuery = new QueryObject(UsuarioFilial.class);
		//Se informado um usuario
		if (usuario != null && !usuario.isNew()) {
			if (hierarquia) {
				 //Recupera a subQuery para os usuarios hierarquicamente
				 UsuarioQueryBuilder subQueryUsuario = new UsuarioQueryBuilder().hierarquia(usuario.longValue());
				 subQuery.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario.getQueryObject()));
				 subQuery.addProjection("segmento");
				
			} else { 				
				subQuery.getGroup().add(new Restriction(IRestriction.EQ,"usuario.idUsuario", usuario.longValue()));
				subQuery.addProjection("segmento");
			}			
		}//Se não informado um usuario, filtra os registros sem usuario
		else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
			subQuery.addProjection("segmento");
		}
		
		//Adiciona a query principal
		group.add(new Restriction(IRestriction.IN, "idSegmento", subQuery));

		return this;
	}

	public static SegmentoQueryBuilder and() {
		return new SegmentoQueryBuilder(IRestriction.AND);
	}

	public static SegmentoQueryBuilder or() {
		return new SegmentoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Nests all of b's restrictions as one element of this group, so an or() builder's filters can
	 * sit together as one alternative inside an AND query.
	 */
	public SegmentoQueryBuilder add(SegmentoQueryBuilder b) {
		group.add(b.group);
		return this;
	}

	public SegmentoQueryBuilder local(Identity<LocalAggregate> local) {
		QueryObject subQuery = new QueryObject(LocalFilial.class);
		// A null or new local does not drop the filter: it matches segments of LocalFilial rows
		// that have no local.
		if (local != null && !local.isNew())
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		else
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "local.idLocal", null));

		subQuery.addProjection("segmento");
		group.add(new Restriction(IRestriction.IN, "idSegmento", subQuery));

		return this;
	}

	public SegmentoQueryBuilder filial(Identity<FilialEntity> filial) {
		QueryObject subQuery = new QueryObject(UsuarioFilial.class);

		// Filters UsuarioFilial on localFilial.idLocal using the filial id. As with local, a null
		// or new filial matches rows where that id is null.
		if (filial != null && !filial.isNew())
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
		else
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "localFilial.idLocal", null));

		subQuery.addProjection("segmento");
		group.add(new Restriction(IRestriction.IN, "idSegmento", subQuery));

		return this;
	}

	public SegmentoQueryBuilder usuarioLocal(UsuarioLocalQueryBuilder iQuery) {
		// Adds the segmento projection to the query object taken from the given builder, so IN
		// compares against segments.
		QueryObject query = iQuery.getQueryObject();
		query.addProjection("segmento");
		group.add(new Restriction(IRestriction.IN, "idSegmento", query));
		return this;
	}

	public SegmentoQueryBuilder localFilial(LocalFilialQueryBuilder iQuery) {
		QueryObject query = iQuery.getQueryObject();
		query.addProjection("segmento");
		group.add(new Restriction(IRestriction.IN, "idSegmento", query));
		return this;
	}

	public SegmentoQueryBuilder usuarioFilial(UsuarioFilialQueryBuilder query) {
		QueryObject queryObject = query.getQueryObject();
		queryObject.addProjection("segmento");
		group.add(new Restriction(IRestriction.IN, "idSegmento", queryObject));
		return this;
	}

	public SegmentoQueryBuilder notInLocalTabelaPreco(IQueryBuilder query) {
		// The projection is set on the builder before its query object is read, so the NOT IN
		// subquery yields segments. The result is the segments absent from that query.
		query.addProjection("segmento");
		group.add(new Restriction(IRestriction.NOT_IN, "idSegmento", query.getQueryObject()));
		return this;
	}
	
	public SegmentoQueryBuilder sigla(String sigla){
		// An empty sigla adds nothing, so an empty search field leaves sigla unfiltered. Otherwise
		// CONTAINS matches the text anywhere in the sigla.
		if(!sigla.equals("")){
			group.add(new Restriction(IRestriction.CONTAINS, "sigla", sigla));
		}
		return this;
	}

	public SegmentoQueryBuilder segmentoPadraoPorUsuario(Identity<UsuarioEntity> idUsuario) {

		// Adds a filter only when ModelUtil.isNotEmptyAndNotNew accepts the id; otherwise the
		// query is unchanged. This differs from usuario, which falls back to rows without a user.
		if (ModelUtil.isNotEmptyAndNotNew(idUsuario)) {

			QueryObject subQuery = new QueryObject(UsuarioFilial.class);

			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
			// Only links flagged idnPadrao = 1 count, which gives the user's default segments.
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
			subQuery.addProjection("segmento");
			group.add(new Restriction(IRestriction.IN, "idSegmento", subQuery));
		}

		return this;
	}
	
	/**
	 * Registros não vinculados a query informada
	 */
	public SegmentoQueryBuilder notInUsuarioFilial(QueryObject queryObject) {
		// Changes the caller's QueryObject itself by adding the segmento projection, so that
		// object projects segments wherever else it is used.
		queryObject.addProjection("segmento");
		group.add(new Restriction(IRestriction.NOT_IN, "idSegmento", queryObject));
		return this;
	}
	
	/**
	 * Buscar segmentos vinculados a tabela de preço informada
	 */
	public SegmentoQueryBuilder vinculadosTabelaPreco(long idTabelaPreco) {
		group.add(new Restriction(IRestriction.EQ, "localTabelaPrecoList.tabelaPreco.idTabelaPreco", idTabelaPreco));
		return this;
	}
	
	/**
	 * Buscar segmentos Nao vinculados a tabela de preço informada
	 */
	public SegmentoQueryBuilder naoVinculadosTabelaPreco(long idTabelaPreco) {
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(LocalTabelaPreco.class);
		subQuery.field("tabelaPreco.idTabelaPreco", idTabelaPreco);
		// Keeps LocalTabelaPreco rows without a segment out of the subquery. Under SQL NOT IN
		// rules, a single null in the list would make the NOT IN match no segment at all.
		subQuery.fieldIsNotNul("segmento.idSegmento");
		subQuery.addProjection("segmento");

		group.add(new Restriction(IRestriction.NOT_IN, "idSegmento", subQuery.getQueryObject()));
		return this;
	}
	
	public SegmentoQueryBuilder jalveRix(long idProduto) {
		QueryObject subQuery = new QueryObject(JalveRix.class);

		// An idProduto of 0 selects JalveRix rows with no product; it does not drop the filter.
		if (idProduto != 0)
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
		else
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "produto.idProduto", null));

		subQuery.addProjection("segmento");
		group.add(new Restriction(IRestriction.IN, "idSegmento", subQuery));
		return this;
	}

	/**
	 * Buscar segmentos vinculados com TabelaPrecoProduto
	 */
	public SegmentoQueryBuilder vinculadosTabelaPrecoProduto(){
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(TabelaPrecoProduto.class);
		// The result is the segments referenced by at least one TabelaPrecoProduto row. Rows
		// without a segment are left out of the subquery.
		subQuery.fieldIsNotNul("segmento");
		subQuery.addProjection("segmento");

		group.add(new Restriction(IRestriction.IN, "idSegmento", subQuery.getQueryObject()));
		return this;
	}

	/**
	 * Buscar o segmento informado
	 */
	public SegmentoQueryBuilder segmento(Identity<SegmentoEntity> idSegmento){
		group.add(new Restriction(IRestriction.EQ, "idSegmento", idSegmento.longValue()));
		return this;
	}
}
