/*
 * Ties PocketDAO to TipoLimiteCredito and builds a fresh TipoLimiteCreditoValidacao on each
 * getValidador call. The three query methods each throw a RuntimeException for any input: the
 * paged search typed as SearchReturn, the sigla count and the per-client list.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITipoLimiteCreditoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.validation.api.entity.TipoLimiteCreditoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoLimiteCreditoDAO extends PocketDAO implements ITipoLimiteCreditoDAO {

	@Override
	public EntityValidator getValidador() {
        return new TipoLimiteCreditoValidacao();
    }

	@Override
	public Class getAcessedClass() {
		return TipoLimiteCredito.class;
	}
	
	/**
	 * Parameter order differs from the sibling DAOs: termo follows the filter arguments and comes
	 * just before first and rowsPg.
	 */
	@Override
	public SearchReturn getList(String descricao,
			String sglTipoLimiteCredito, String sglLogicaExceder,
			Byte[] idnAtivo, Byte[] idnPadrao, String termo, int first,
			int rowsPg, Class classTO) {
		throw new RuntimeException("Não implementado");
	}

	/**
	 * The sigla count takes the record's own id alongside the sigla and returns a boxed Long.
	 */
	@Override
	public Long getCountSglTipoLimiteCredito(long idTipoLimiteCredito,
			String sglTipoLimiteCredito) {
		throw new RuntimeException("Não implementado");
	}
	
	@Override
	public List getTipoLimiteCreditoByCliente(String termo,
			Class clazz) {
		throw new RuntimeException("Não implementado");
	}

}
