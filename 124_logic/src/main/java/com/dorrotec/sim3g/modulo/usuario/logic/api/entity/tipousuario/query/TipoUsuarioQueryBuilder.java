/*
 * Builds restrictions for queries over TipoUsuario records, including filters that reach related
 * users through the usuarioList path. The no-argument constructor joins restrictions with AND,
 * while and() and or() choose the joining explicitly. add nests another builder's whole group, so
 * AND and OR groups can be combined. Each filter method appends to the group and returns the
 * builder for chaining.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipousuario.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.aentity.UsuarioEntity;

public class TipoUsuarioQueryBuilder extends QueryBuilder<TipoUsuarioQueryBuilder>{
    public TipoUsuarioQueryBuilder(){
        this(IRestriction.AND);
    }
    public TipoUsuarioQueryBuilder(int groupType) {
        super(TipoUsuario.class, groupType);
    }

    public TipoUsuarioQueryBuilder add(TipoUsuarioQueryBuilder query){
        // The other builder's group goes in as one nested element, so it keeps its own AND or OR
        // joining inside this group.
        group.add(query.group);
        return this;
    }

    public static TipoUsuarioQueryBuilder and(){
        return new TipoUsuarioQueryBuilder(IRestriction.AND);
    }

    public static TipoUsuarioQueryBuilder or(){
        return new TipoUsuarioQueryBuilder(IRestriction.OR);
    }

    public TipoUsuarioQueryBuilder descricao(String query, boolean iniciaCom){
        // Restriction type 5 is used by default and 6 when iniciaCom is true; descricaoUsuario
        // picks between the same two codes.
        int opt = 5;
        if(iniciaCom){
            opt = 6;
        }
        group.add(new Restriction(opt, "descricao", query));
        return this;
    }

    public TipoUsuarioQueryBuilder descricaoUsuario(String query, boolean iniciaCom) {
        int opt = 5;
        if (iniciaCom) {
            opt = 6;
        }
        // Filters on the nome of related users reached through usuarioList, not on the user type's
        // own description.
        group.add(new Restriction(opt, "usuarioList.nome", query));
        return this;
    }

    public TipoUsuarioQueryBuilder idUsuario(Identity<UsuarioEntity> idUsuario){
        // Only an identity that ModelUtil.isNotEmptyAndNotNew accepts adds a restriction;
        // otherwise the builder is returned unchanged.
        if(ModelUtil.isNotEmptyAndNotNew(idUsuario)){
            group.add(new Restriction(IRestriction.EQ, "usuarioList.idUsuario", idUsuario.longValue()));
        }
        return this;
    }
    public TipoUsuarioQueryBuilder idUsuario(Long idUsuario){
        // A null id adds nothing, so callers can pass an optional id directly.
        if(idUsuario != null) {
            group.add(new Restriction(IRestriction.EQ, "usuarioList.idUsuario", idUsuario));
        }
        return this;
    }

    @Override
    public TipoUsuarioQueryBuilder somenteAtivos(){
        // Overrides the base filter with an equality on idnAtivo against the byte value 1.
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
	}

}
