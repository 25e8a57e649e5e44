/*
 * Extends IDAO with one raw-list lookup over a Set of Long ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface IChamadoAcorNiServicoDAO
    extends IDAO
{
    public List buscaPorChamados(Set<Long> chamados);
}
