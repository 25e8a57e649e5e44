/*
 * Static entry points that build vehicle queries by chaining restrictions on a new
 * VeiculoQueryBuilder. Each one combines a single link filter with the active-only filter and
 * returns the unexecuted builder, so the caller can add more restrictions or run it.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.model.ViagemPercursoEntity;

public class BuscasVeiculo {
    
    /**
     * Restricts to vehicles linked to the user through the UsuarioVeiculo subquery, then keeps
     * only active ones.
     */
    public static VeiculoQueryBuilder buscarPorUsuarioEAtivos(Identity<UsuarioEntity> usuario) {
        VeiculoQueryBuilder query = new VeiculoQueryBuilder();
        query.usuario(usuario);
        query.somenteAtivos();
        return query;
    }
    
    /**
     * Restricts to vehicles reachable from the given route leg, then keeps only active ones.
     */
    public static VeiculoQueryBuilder buscarPorViagemPercursoEAtivos(Identity<ViagemPercursoEntity> viagemPercurso) {
        VeiculoQueryBuilder query = new VeiculoQueryBuilder();
        query.viagemPercurso(viagemPercurso);
        query.somenteAtivos();
        return query;
    }
}
