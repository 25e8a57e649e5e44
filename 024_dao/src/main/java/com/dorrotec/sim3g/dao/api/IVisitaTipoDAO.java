/*
 * Extends IDAO with the campos for an idVisitaTipo and a paged search that filters by several Byte
 * arrays and a boxed superior id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public abstract interface IVisitaTipoDAO
        extends IDAO
{
    public abstract List getCamposByVisitaTipo(long idVisitaTipo, Class clazz);

    /**
     * The Byte arrays and the Long idVisitaTipoSuperior are reference types, so each may be passed
     * as null.
     */
    public abstract SearchReturn getList(String termo, String sglVisitaTipo, String descricao, String observacao, Byte[] idnSistema, Byte[] idnAtivo, Byte[] idnMultiplosProdutos, Long idVisitaTipoSuperior, int first, int rowsPg, Class clazz);
}
