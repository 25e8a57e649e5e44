/*
 * Extends IDAO with dashboard searches, counts and id lookups. Unlike most DAOs here, none of its
 * methods declares a checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Dashboard;

import java.util.List;

public interface IDashboardDAO extends IDAO {
    /**
     * The paging bounds are boxed Integer values here, so callers may pass null.
     */
    List pesquisarDashboard(String nome, String codExterno, String descricao, Byte[] situacoes, Byte[] tipos, Long modulo,
            Integer min, Integer max, Class clazz);

    List listarDashboard(Long id, Integer min, Integer max, Class clazz);

    Object[] getDashboardTelaInicial();

	/**
	 * Counts using text, Byte-array and module filters like those of pesquisarDashboard, but
	 * without paging or Class.
	 */
	int getCountDashboard(String nome, String codigo, String descricao, Byte[] situacoes, Byte[] liberado, Long moduloId);

	Long findByIdDashViewIndicador(Long dashViewIndicador);

	List<String> getModuloList(long usuarioId);

    Long getDashboardPadrao();
    Dashboard findByDashViewIndicador(Long dashViewId);
	<T> List<T> getIndicadoresInconsistentes(long dashboardViewId, Class<T> clazz);
}
