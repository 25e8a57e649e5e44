/*
 * Ties PocketDAO to the LicencaMovimento entity and its validator, and provides two paged getList
 * searches over license movements that both return null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILicencaMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaMovimento;
import com.dorrotec.sim3g.validation.api.entity.LicencaMovimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;

public class LicencaMovimentoDAO extends PocketDAO implements ILicencaMovimentoDAO {

    @Override
    public EntityValidator getValidador() {
        return new LicencaMovimentoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return LicencaMovimento.class;
    }

    public SearchReturn getList(String termo, Long licencasPadrao, Date dataAtualizacao, Long[] usuario, int first, int rowsPg, Class clazz) {
        // Overload without @Override that takes one update date and an array of user ids; it
        // returns null for any input.
        return null;
    }

    @Override
    public SearchReturn getList(String termo, Long licencasPadrao, Date dataInicio, Date dataFim, int first, int rowsPg, Class clazz) {
        return null;
    }
}
