/*
 * Data access for ProdutoTipoPedido on PocketDAO. getAcessedClass names the entity type, and
 * getValidador supplies a ProdutoTipoPedidoValidacao. It also carries listing, counting and
 * segment lookup methods whose results here are constant.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoTipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.validation.api.entity.ProdutoTipoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang.NotImplementedException;

@SuppressWarnings("rawtypes")
public class ProdutoTipoPedidoDAO extends PocketDAO implements IProdutoTipoPedidoDAO {

	@Override
	public Class getAcessedClass() {
		return ProdutoTipoPedido.class;
	}

	/**
	 * Each call builds a separate ProdutoTipoPedidoValidacao.
	 */
	@Override
	public EntityValidator getValidador() {
		return new ProdutoTipoPedidoValidacao();
	}

	public List getList(String termo, String descricao, String codigo, String sigla, Byte[] idnAtivo,
			Byte[] idnConsomeCotaSupervisor, int first, int rowsPg, Class clazz) {
		return null;
	}

	public int getCount(String termo, String descricao, String codigo, String sigla, Byte[] idnAtivo, Byte[] idnConsomeCotaSupervisor) {
		return 0;
	}

	public Set<Long> getIdsSegmentoRotaPorSegmento(long idSegmento) {
		return null;
	}

	public Segmento getSegmentoAnonimizado() {
		throw new NotImplementedException();
	}

	public List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
		return null;
	}

	public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
		return null;
	}
}
