/*
 * Declares a paged Embalagem list over text, id and status filters, and getListCount, which takes
 * the same filters without paging.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IEmbalagemDAO extends IDAO {

    public List getList(String descricao, String nome, String codigo, String codigoIntegracao, Long[] ids, Byte[] status, int firstResult,
            int maxResult, Class type);

    public int getListCount(String descricao, String nome, String codigo, String codigoIntegracao, Long[] ids, Byte[] status);

}
