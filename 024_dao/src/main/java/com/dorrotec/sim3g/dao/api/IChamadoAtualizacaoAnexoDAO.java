/*
 * Adds one raw-list lookup taking a Set<Long> of ids and a Class argument.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface IChamadoAtualizacaoAnexoDAO
    extends IDAO
{
    public List buscarPorChamadoAtualizacao(Set<Long> chamadoAtualizacaoList, Class classe);
}
