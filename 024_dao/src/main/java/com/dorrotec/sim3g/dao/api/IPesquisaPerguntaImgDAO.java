/*
 * Extends IDAO with one image lookup overloaded three ways: by a primitive id, by a
 * PesquisaPergunta, or by a Set<Long> of ids for several questions at once.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.List;
import java.util.Set;

public interface IPesquisaPerguntaImgDAO extends IDAO {

	public abstract List buscaPerguntaImagemPorPesquisaPergunta(long idPesquisaPergunta) throws DAOException;
	public abstract List buscaPerguntaImagemPorPesquisaPergunta(PesquisaPergunta pesquisaPergunta) throws DAOException;
	public abstract List buscaPerguntaImagemPorPesquisaPergunta(Set<Long> ids) throws DAOException;

}
