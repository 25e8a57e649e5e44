/*
 * Marker type that adds nothing to ISearchStrategy and only sets grade search strategies apart by
 * type.
 */
package com.dorrotec.sim3g.modulo.produto.api.search.strategy;

import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISearchStrategy;

public interface IProdutoGradeSearchStrategy extends ISearchStrategy {}
