/*
 * Builds restrictions over help entries (Ajuda), adding each condition to the inherited
 * restriction group and returning this so calls chain. The static and() and or() factories choose
 * whether the group joins its conditions with AND or OR. Methods taking another entity's builder
 * add a projection and an IN restriction on the matching id path. The id methods add EQ; for
 * funcionalidade, tela and controle a zero id adds IS_NULL instead, which selects help entries
 * with no link at that level.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.ajuda.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.controle.query.ControleQueryBuilder;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.funcionalidade.query.FuncionalidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.moduloambiente.query.ModuloAmbienteQueryBuilder;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.tela.query.TelaQueryBuilder;

import java.util.Set;

public class AjudaQueryBuilder extends QueryBuilder<AjudaQueryBuilder> {

    public AjudaQueryBuilder() {
        super(Ajuda.class);
    }

    public AjudaQueryBuilder(int typeGroup) {
        super(Ajuda.class, typeGroup);
    }

    public static AjudaQueryBuilder and() {
        return new AjudaQueryBuilder(IRestriction.AND);
    }

    public static AjudaQueryBuilder or() {
        return new AjudaQueryBuilder(IRestriction.OR);
    }

    /**
     * The module-environment query is projected onto modulo, so the IN compares modulo.idModulo
     * with the modules that query selects.
     */
    public AjudaQueryBuilder modulo(ModuloAmbienteQueryBuilder query) {
        QueryObject queryObject = query.getQueryObject();
        queryObject.addProjection("modulo");
        group.add(new Restriction(IRestriction.IN, "modulo.idModulo", queryObject));
        return this;
    }

    public AjudaQueryBuilder funcionalidade(FuncionalidadeQueryBuilder query) {
        QueryObject queryObject = query.getQueryObject();
        queryObject.addProjection("funcionalidade");
        group.add(new Restriction(IRestriction.IN, "funcionalidade.idFuncionalidade", queryObject));
        return this;
    }
    
    /**
     * A zero id is treated as unset: it adds IS_NULL with a null value instead of EQ on
     * the id.
     */
    public AjudaQueryBuilder funcionalidade(long idFuncionalidade) {
        if (idFuncionalidade != 0)
            group.add(new Restriction(IRestriction.EQ, "funcionalidade.idFuncionalidade", idFuncionalidade));
        else
            group.add(new Restriction(IRestriction.IS_NULL, "funcionalidade.idFuncionalidade", null));
        return this;
    }

    public AjudaQueryBuilder tela(TelaQueryBuilder query) {
        QueryObject queryObject = query.getQueryObject();
        query.addProjection("tela");
        group.add(new Restriction(IRestriction.IN, "tela.idTela", queryObject));
        return this;
    }

    public AjudaQueryBuilder controle(ControleQueryBuilder query) {
        QueryObject queryObject = query.getQueryObject();
        query.addProjection("controle");
        group.add(new Restriction(IRestriction.IN, "controle.idControle", queryObject));
        return this;
    }
    
    /**
     * No zero check here, unlike the other id methods: moduloAmbiente(0) adds EQ on 0, not
     * IS_NULL.
     */
    public AjudaQueryBuilder moduloAmbiente(long pk){
    	group.add(new Restriction(IRestriction.EQ, "moduloAmbiente.idModuloAmbiente", pk));
    	return this;
    }
    
    
    /**
     * Example: tela(5) adds EQ tela.idTela 5, while tela(0) adds IS_NULL on tela.idTela, matching
     * help that has no screen.
     */
    public AjudaQueryBuilder tela(long id){
    	if(id != 0)
    		group.add(new Restriction(IRestriction.EQ, "tela.idTela",id));
    	else
        	group.add(new Restriction(IRestriction.IS_NULL, "tela.idTela",null));
    	return this;
    }

	/**
	 * The set goes into the IN restriction unchanged, with no zero-to-null mapping.
	 */
	public AjudaQueryBuilder controles(Set<Long> ids) {
    	group.add(new Restriction(IRestriction.IN, "controle.idControle",ids));
    	return this;
    }

	/**
	 * Same zero rule as tela: controle(0) selects help with no control attached.
	 */
	public AjudaQueryBuilder controle(long pk) {
        if (pk != 0)
        	group.add(new Restriction(IRestriction.EQ, "controle.idControle",pk));
        else
        	group.add(new Restriction(IRestriction.IS_NULL, "controle.idControle",null));
		return this;
	}
    
}
