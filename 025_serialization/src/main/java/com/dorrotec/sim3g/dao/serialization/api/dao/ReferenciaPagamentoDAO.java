/*
 * Binds the inherited PocketDAO behaviour to ReferenciaPagamento, reporting it as the accessed
 * entity class and building a new ReferenciaPagamentoValidacao each time a validator is requested.
 * Persistence comes from the base, since nothing is overridden here.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoDAO;
import com.dorrotec.sim3g.entity.api.model.ReferenciaPagamento;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.validation.api.entity.ReferenciaPagamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang.NotImplementedException;

public class ReferenciaPagamentoDAO extends PocketDAO implements ISegmentoDAO {

	/**
	 * The type returned here, ReferenciaPagamento, is what this DAO reports as its entity, even
	 * though the interface it implements is ISegmentoDAO.
	 */
	public Class getAcessedClass() {
		return ReferenciaPagamento.class;
	}

	/**
	 * Every call builds a separate validator object, so no validation state is shared between
	 * calls.
	 */
	public EntityValidator getValidador() {
		return new ReferenciaPagamentoValidacao();
	}

	public List getList(String termo, String descricao, String codigo, String sigla, Byte[] idnAtivo, Byte[] idnConsomeCotaSupervisor, int first, int rowsPg, Class clazz) {
		
		return null;
	}

	public int getCount(String termo, String descricao, String codigo, String sigla, Byte[] idnAtivo, Byte[] idnConsomeCotaSupervisor) {
		
		return 0;
	}

	public List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
		return null;
	}
	
	public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
		return null;
	}

	public Segmento getSegmentoAnonimizado() {
		throw new NotImplementedException();
	}

	public Set<Long> getIdsSegmentoRotaPorSegmento(long idSegmento) {
		return null;
	}
}
