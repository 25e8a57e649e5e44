/*
 * Binds the WsConfigCampo entity to a PocketDAO. getAcessedClass reports the entity type, and
 * getValidador returns a new WsConfigCampoValidacao on each call. The paged listings, the
 * next-order lookup and the by-id fetch all throw RuntimeException when called, so none of them
 * returns a SearchReturn, list or number from this class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigCampoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.validation.api.entity.WsConfigCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class WsConfigCampoDAO extends PocketDAO implements IWsConfigCampoDAO {

	@Override
	public EntityValidator getValidador() {
		return new WsConfigCampoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WsConfigCampo.class;
	}

	@Override
	public SearchReturn getList(String sglEntidade, int first, int rowsPg, Class classeEntidade) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public SearchReturn getList(String termoPesquisa, String descricao, String contexto, String identificador, Long[] campoTipo, Long[] campo,
			Byte[] idnObrigatorio, Byte[] idnAtivo, Byte[] idnExibeRelatorio, int first, int rowsPg, Class classeEntidade) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public SearchReturn getListVariaveis(int first, int rowsPg, long idCampo, Class classeEntidade) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public long getProximaOrdem() {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public SearchReturn getListCamposNaoVinculados(String termoPesquisa, String sglEntidade, Set<Long> idsNaoSelecionados, int first, int rowsPg,
			Class classeEntidade) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List getCamposById(Long[] ids) {
		throw new RuntimeException("Não implementado");
	}

}
