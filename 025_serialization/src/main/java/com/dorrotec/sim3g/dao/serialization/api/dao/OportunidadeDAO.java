/*
 * Binds the inherited PocketDAO behaviour to Oportunidade: getAcessedClass returns that entity
 * class, and getValidador builds a new OportunidadeValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IOportunidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class OportunidadeDAO extends PocketDAO implements IOportunidadeDAO {

	/**
	 * Each call returns a new validator, so callers never share one.
	 */
	@Override
	public EntityValidator getValidador() {
		return new OportunidadeValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return Oportunidade.class;
	}

	public SearchReturn getList(long idUsuarioLogado,String termo, Long[] parceiros, Long[] locais, Long[] profissionaisResponsaveis, Long[] tiposOportunidade, Long[] etapas, Long[] leads, Date dataInicioPrevista, Date dataFimPrevista, Byte[] idnPerdida, int first, int rowsPg, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	public List getListComentario(long idOportunidade, int first, int rowsPg, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	public List getListAnexo(long idOportunidade, int first, int rowsPg, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	public List getListHistorico(long idOportunidade, int first, int rowsPg, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	public boolean possuiAcessoOportunidade(long idOportunidade, long idUsuarioLogado) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	public Object getUltimoHistoricoPorEtapaTipoEtapa(long idTipoOportunidadeEtapa) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	public <T> List<T> getOportunidadePipeline(long idTipoOportunidade, long idUsuarioLogado, String ordenacao, Class<T> clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	public List getOportunidadeFunil(long idTipoOportunidade, Usuario usuario, Class clazz) {
		return null;
	}

	@Override
	public Map<Long, List<String>> getOportunidadeAprovacaoList(List ids) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

}
