/*
 * Adds buscaAnsPorParceiro, taking a boxed Long and declaring no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IAnsDAO extends IDAO {
    List buscaAnsPorParceiro(Long codParceiro);
}
