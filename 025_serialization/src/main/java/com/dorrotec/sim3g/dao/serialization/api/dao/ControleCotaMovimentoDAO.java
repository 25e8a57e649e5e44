/*
 * Serves ControleCotaMovimento entities through the PocketDAO base by naming the entity class and
 * its validator; both quota queries, movements and balance by quota control id, throw
 * WSRuntimeException on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.validation.api.entity.ControleCotaMovimentoValidacao;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;

public class ControleCotaMovimentoDAO extends PocketDAO implements IControleCotaMovimentoDAO {

    //POCKET
    public Class getAcessedClass() {
        return ControleCotaMovimento.class;
    }

    public EntityValidator getValidador() {
        return new ControleCotaMovimentoValidacao();
    }


    /**
     * Ignores both arguments; because the exception is a runtime one, it reaches callers without a
     * throws clause.
     */
    public SearchReturn getMovimentosPorControleCota(long idControleCota, Class clazz) {
        throw new WSRuntimeException("Nao implementado...");

    }

    public BigDecimal getSaldoPorControleCota(long idControleCota) {
        throw new WSRuntimeException("Nao implementado...");
    }

}
