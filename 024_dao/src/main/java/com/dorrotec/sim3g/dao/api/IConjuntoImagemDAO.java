/*
 * Declares ordered image access for a Conjunto id: a full list, or the raw bytes at one order
 * position.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IConjuntoImagemDAO extends IDAO {

    public List getConjuntoImagemOrdered(long idnConjunto) throws Exception;

    /**
     * Returns raw bytes. A boolean named thumbnail selects between stored variants.
     */
    public byte[] getConjuntoImagemByOrder(long idnConjunto, long order, boolean thumbnail) throws DAOException;

}
