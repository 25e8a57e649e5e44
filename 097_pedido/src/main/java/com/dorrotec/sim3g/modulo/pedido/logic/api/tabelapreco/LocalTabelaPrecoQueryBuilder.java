/*
 * Builds query restrictions over LocalTabelaPreco rows. Each method appends one or more
 * restrictions to the inherited group and returns this, so calls chain. The group type chosen at
 * construction, AND or OR, decides how those restrictions combine, and add nests another builder's
 * group to mix the two. Most identity filters follow one pattern: a saved identity gives an
 * equality test on the related id, while null or a new identity asks for the relation itself to be
 * null. Some methods instead embed a subquery, either a caller's QueryObject or one built here
 * over TabelaPrecoCondicaoPagto.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

public class LocalTabelaPrecoQueryBuilder extends QueryBuilder<LocalTabelaPrecoQueryBuilder> {
    /**
     * Uses the AND group, the same type as and().
     */
    public LocalTabelaPrecoQueryBuilder() {
        this(IRestriction.AND);
    }

    public LocalTabelaPrecoQueryBuilder(int groupType) {
        super(LocalTabelaPreco.class, groupType);
    }

    public static LocalTabelaPrecoQueryBuilder and() {
        return new LocalTabelaPrecoQueryBuilder(IRestriction.AND);
    }

    public static LocalTabelaPrecoQueryBuilder or() {
        return new LocalTabelaPrecoQueryBuilder(IRestriction.OR);
    }

    /**
     * Nests the other builder's group as one entry of this group. For example,
     * and().usuario(u).add(or().local(a).local(b)) asks for the user together with either of the
     * two locals.
     */
    public LocalTabelaPrecoQueryBuilder add(LocalTabelaPrecoQueryBuilder queryBuilder) {
        this.group.add(queryBuilder.group);
        return this;
    }

    /**
     * Example: a saved identity with long value 7 adds usuario.idUsuario = 7, while null or a new
     * identity adds usuario IS NULL. Passing nothing therefore means "no user", not "any user".
     */
    public LocalTabelaPrecoQueryBuilder usuario(Identity<UsuarioEntity> usuario){
        if (usuario!=null && !usuario.isNew())
            this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
        else
            this.group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
        return this;
    }

    public LocalTabelaPrecoQueryBuilder local(Identity<LocalAggregate> local){
        if (local!=null && !local.isNew())
            this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
        else
            this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        return this;
    }
    public LocalTabelaPrecoQueryBuilder parceiro(Identity<ClienteEntity> cliente){
        if (cliente!=null && !cliente.isNew())
            this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
        else
            this.group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
        return this;
    }

    /**
     * Both branches filter, with true matching idnPadrao 1 and false matching 0. To leave the flag
     * unfiltered, skip the call.
     */
    public LocalTabelaPrecoQueryBuilder padrao(boolean padrao) {
        if (padrao)
            this.group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
        else
            this.group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 0));
        return this;
    }

    public LocalTabelaPrecoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
        if (segmento!=null && !segmento.isNew())
            this.group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
        else
            this.group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
        return this;
    }

    /**
     * The filial identity's value is compared against localFilial.idLocal, and the empty case
     * tests localFilial for null.
     */
    public LocalTabelaPrecoQueryBuilder filial(Identity<FilialEntity> filial) {
        if (filial !=null && !filial.isNew())
            this.group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
        else
            this.group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
        return this;
    }

    public LocalTabelaPrecoQueryBuilder condicaoPagamento(Identity<CondicaoPagamentoEntity> idCondicaoPgto) {
        if(idCondicaoPgto != null && !idCondicaoPgto.isNew()){
            this.group.add((new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento",
                    idCondicaoPgto.longValue())));
        }else{
            this.group.add(new Restriction(IRestriction.IS_NULL, "condicaoPagamento", null));
        }
        return this;
    }
    public LocalTabelaPrecoQueryBuilder tabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco) {
        if(idTabelaPreco != null && !idTabelaPreco.isNew()){
            this.group.add((new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco",
                    idTabelaPreco.longValue())));
        }else{
            this.group.add(new Restriction(IRestriction.IS_NULL, "tabelaPreco", null));
        }
        return this;
    }

    public LocalTabelaPrecoQueryBuilder tipoPedido(Identity<TipoPedidoEntity> idTipoPedido) {
        if(idTipoPedido != null && !idTipoPedido.isNew()){
            this.group.add((new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido",
                    idTipoPedido.longValue())));
        }else{
            this.group.add(new Restriction(IRestriction.IS_NULL, "tipoPedido", null));
        }
        return this;
    }

    public LocalTabelaPrecoQueryBuilder tipologia(Identity<TipologiaEntity> idTipoLogia) {
        if(idTipoLogia != null && !idTipoLogia.isNew()){
            this.group.add((new Restriction(IRestriction.EQ, "tipologia.idTipologia",
                    idTipoLogia.longValue())));
        }else{
            this.group.add(new Restriction(IRestriction.IS_NULL, "tipologia", null));
        }
        return this;
    }

    public LocalTabelaPrecoQueryBuilder ordem(long ordem) {
        this.group.add(new Restriction(IRestriction.EQ, "ordem", ordem));
        return this;
    }

    /**
     * Takes no argument and always asks for the payment condition's idnRegraEspecial to be true.
     * No method here filters for the false case.
     */
    public LocalTabelaPrecoQueryBuilder regraEspecial() {
        this.group.add(new Restriction(IRestriction.EQ, "condicaoPagamento.idnRegraEspecial", true));
        return this;
    }

    /**
     * Adds the condicaoPagamento projection to the caller's query object before embedding it, so
     * the subquery yields the payment conditions that this row's condicaoPagamento id is tested
     * against. The caller's object is changed in place.
     */
    public LocalTabelaPrecoQueryBuilder localCondicaoPagamento(QueryObject localCondicaoPagamentoQB) {
        localCondicaoPagamentoQB.addProjection("condicaoPagamento");
        this.group.add(new Restriction(IRestriction.IN, "condicaoPagamento.idCondicaoPagamento", localCondicaoPagamentoQB));
        return this;
    }

    /**
     * Same subquery setup as localCondicaoPagamento but with NOT_IN. It also changes
     * the caller's query object.
     */
    public LocalTabelaPrecoQueryBuilder localCondicaoPagamentoNotIn(QueryObject localCondicaoPagamentoQB) {
        localCondicaoPagamentoQB.addProjection("condicaoPagamento");
        this.group.add(new Restriction(IRestriction.NOT_IN, "condicaoPagamento.idCondicaoPagamento", localCondicaoPagamentoQB));
        return this;
    }

    /**
     * Unlike segmento(null), which tests the relation, this tests segmento.idSegmento. Passing
     * false asks for some segment to be set.
     */
    public LocalTabelaPrecoQueryBuilder segmentoIsNull(boolean isNull) {
        if(isNull){
            this.group.add(new Restriction(IRestriction.IS_NULL, "segmento.idSegmento", null));
        }else{
            this.group.add(new Restriction(IRestriction.IS_NOT_NULL, "segmento.idSegmento", null));
        }
        return this;
    }

    public LocalTabelaPrecoQueryBuilder grupoParceiro(Identity<GrupoParceiroEntity> idGrupoParceiro) {
        if(idGrupoParceiro != null && !idGrupoParceiro.isNew()) {
            this.group.add(new Restriction(IRestriction.EQ, "grupoParceiro.idGrupoParceiro",
                    idGrupoParceiro.longValue()));
        }else {
            this.group.add(new Restriction(IRestriction.IS_NULL, "grupoParceiro", null));
        }
        return this;
    }

    /**
     * Keeps rows whose price table is in force on the given date. LE and GE include the bound, so
     * a date equal to the start or end date still matches.
     */
    public LocalTabelaPrecoQueryBuilder vigencia(Date data){
        this.group.add(new Restriction(IRestriction.LE, "tabelaPreco.dataInicioVigencia", data));
        this.group.add(new Restriction(IRestriction.GE, "tabelaPreco.dataFimVigencia", data));
        return this;
    }

    public LocalTabelaPrecoQueryBuilder tabelaPrecoAtiva() {
        this.group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idnAtivo", (byte)1));
        return this;
    }

    /**
     * Builds its own subquery over TabelaPrecoCondicaoPagto rows for the given payment condition,
     * projects their tabelaPreco, and keeps rows whose price table is in that result. The identity
     * is not checked for null or new first, so null throws NullPointerException at longValue.
     */
    public LocalTabelaPrecoQueryBuilder condicaoPagamentoTabelaPreco(Identity<CondicaoPagamentoEntity> idCondicaoPgto) {
        QueryObject subQuery = new QueryObject(TabelaPrecoCondicaoPagto.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento", idCondicaoPgto.longValue()));
        subQuery.addProjection("tabelaPreco");
        this.group.add(new Restriction(IRestriction.IN, "tabelaPreco.idTabelaPreco", subQuery));
        return this;
    }

    /**
     * Only null maps to IS NULL here. A new identity is not checked, so its longValue goes
     * straight into the equality.
     */
    public LocalTabelaPrecoQueryBuilder unidadeFederativa(Identity<UnidadeFederativaEntity> idUnidadeFederativa) {
        if(idUnidadeFederativa == null){
            this.group.add(new Restriction(IRestriction.IS_NULL, "ufDestinoPedido", null));
        }else{
            this.group.add(new Restriction(IRestriction.EQ, "ufDestinoPedido.idUnidadeFederativa", idUnidadeFederativa.longValue()));
        }
        return this;
    }
    
    /**
     * Sets the grupoUsuario projection on the caller's query object before embedding it, which
     * changes that object in place.
     */
    public LocalTabelaPrecoQueryBuilder grupoUsuarioIn(QueryObject grupoUsuarioQueryBuilder) {
    	grupoUsuarioQueryBuilder.addProjection("grupoUsuario");
		this.group.add(new Restriction(IRestriction.IN, "grupoUsuario.idGrupoUsuario", grupoUsuarioQueryBuilder));
		return this;
	}
    
    /**
     * Unlike grupoUsuarioIn, adds no projection and leaves the caller's query object as it is.
     * Whatever that object projects is what grupoParceiro.idGrupoParceiro is compared with.
     */
    public LocalTabelaPrecoQueryBuilder grupoParceiroIn(QueryObject grupoParceiroQueryBuilder) {
   		this.group.add(new Restriction(IRestriction.IN, "grupoParceiro.idGrupoParceiro", grupoParceiroQueryBuilder));
   		return this;
   	}
    
    public LocalTabelaPrecoQueryBuilder grupoUsuario(Identity<GrupoUsuario> idGrupoUsuario) {
        if(idGrupoUsuario != null && !idGrupoUsuario.isNew()) {
            this.group.add(new Restriction(IRestriction.EQ, "grupoUsuario.idGrupoUsuario",
                    idGrupoUsuario.longValue()));
        }else {
            this.group.add(new Restriction(IRestriction.IS_NULL, "grupoUsuario", null));
        }
        return this;
    }
}
