/*
 * Query builder contract with a chainable cache step that takes a set of Long ids.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;

import java.util.Set;

public interface IProjetoAgricolaCacheQuery extends IQueryBuilder {

    IProjetoAgricolaCacheQuery cache(Set<Long> ids);

}
