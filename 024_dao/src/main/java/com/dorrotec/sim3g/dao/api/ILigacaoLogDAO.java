/*
 * Declares two queries over the same three boxed ids: one returns a Long count, the other the
 * matching rows as a raw List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ILigacaoLogDAO extends IDAO {

    public Long countLigacaoEmAdamento(Long idEmpresa, Long idUsuario, Long idEquipamento);

    public List getLigacaoEmAndamento(Long idEmpresa, Long idUsuario, Long idEquipamento);

}
