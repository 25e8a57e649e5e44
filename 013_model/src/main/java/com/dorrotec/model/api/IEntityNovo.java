package com.dorrotec.model.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.LimpaAlteracoes;

/**
 * Entidade do dominio associada a uma entidade de banco.
 *
 * @see com.dorrotec.model.api.AEntity
 */
public interface IEntityNovo<T extends IPrimaryKey> {

    long getPK();

    String getPkString();

    /**
     * Built from the db entity's PK.
     */
    public <Y extends AEntity<T>> Identity<Y> getIdentity();

    @LimpaAlteracoes
    void limparAlteracoes();

    /**
     * AEntity answers this through the Repository of its runtime class.
     */
    boolean isTransmitida() throws WSException;
}
