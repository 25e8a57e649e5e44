/*
 * Data access object for TipoDespesa records on the PocketDAO base. getAcessedClass names the
 * entity class the inherited operations work on, and getValidador creates a new
 * TipoDespesaValidacao for every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.validation.api.entity.TipoDespesaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.List;

public class TipoDespesaDAO extends PocketDAO implements ITipoDespesaDAO {

    @Override
    public Class getAcessedClass() {
        return TipoDespesa.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoDespesaValidacao();
    }

	public List getList(String codigo, String descricao, Byte[] idnCombustivel, Byte[] idnAtivo, int first,
			int rowsPg, Class clazz) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	public int getCountViagemTipoDespesa(String codigo, String descricao, Byte[] idnCombustivel, Byte[] idnAtivo) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	public List getList(String codigo, String descricao, Byte[] idnCombustivel, Byte[] idnAtivo, BigDecimal valorDe,
			BigDecimal valorAte, int first, int rowsPg, Class clazz) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}
}
