/*
 * Fluent builder of Veiculo queries: each method appends one restriction to the inherited group
 * and returns the builder for chaining. User filtering goes through a subquery on the link table,
 * while route-leg filtering walks a property path on Veiculo itself.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.model.ViagemPercursoEntity;

public class VeiculoQueryBuilder extends QueryBuilder<VeiculoQueryBuilder> {
    
    public VeiculoQueryBuilder() {
        super(Veiculo.class);
    }
    
    /**
     * The restricao value is handed to the base builder unchanged.
     */
    public VeiculoQueryBuilder(int restricao) {
        super(Veiculo.class, restricao);
    }
    
    public VeiculoQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
        
        // veiculos vinculados ao usuario, via subconsulta em UsuarioVeiculo
        QueryObject subQuery = new QueryObject(UsuarioVeiculo.class);
        // The subquery matches link rows on the user's numeric id; usuario must not be null, since
        // longValue is called on it.
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
        // Projecting the linked vehicle gives the IN test below a column to compare idVeiculo
        // against.
        subQuery.addProjection("veiculo");
        
        // The IN restriction keeps only the vehicles whose id appears among the subquery results.
        group.add(new Restriction(IRestriction.IN, "idVeiculo", subQuery));
        return this;
    }
    
    public VeiculoQueryBuilder viagemPercurso(Identity<ViagemPercursoEntity> viagemPercurso) {
        // Filters through the viagemPercursoList path, so a vehicle matches when any of its route
        // legs has this id.
        group.add(new Restriction(IRestriction.EQ, "viagemPercursoList.idViagemPercurso", viagemPercurso.longValue()));
        return this;
    }
}
