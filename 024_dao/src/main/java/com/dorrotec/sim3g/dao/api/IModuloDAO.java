/*
 * Extends IDAO with a count and a paged search that take the same sgl, situacoes and ids filters,
 * plus a list lookup by a long.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IModuloDAO extends IDAO {
	int getListCount(String sgl, Byte situacoes[], Long ids[]);
	List pesquisar(String sgl, Byte situacoes[], Long ids[], Class classe, String order, int currentPage, int linesPerPage);
	List buscarModuloPorModuloAmbiente(long ida);
}
