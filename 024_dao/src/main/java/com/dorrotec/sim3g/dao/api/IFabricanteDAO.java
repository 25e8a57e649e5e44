/*
 * Declares a paged Fabricante list and a count over the same name, description and status filters.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IFabricanteDAO extends IDAO {
    public List getList(String nome, String descricao, Byte[] status, int firstResult, int maxResult, Class type);

    public int getListCount(String nome, String descricao, Byte[] status);
}
