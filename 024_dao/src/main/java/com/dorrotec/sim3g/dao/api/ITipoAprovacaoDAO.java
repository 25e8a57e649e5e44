/*
 * Declares TipoAprovacao access: a lookup by sigla, the next ordem value, a fetch by a list of
 * ids, a paged filtered list and a ComboTO list of active records.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoAprovacaoDAO extends IDAO {

	TipoAprovacao buscaPorSigla(String sglFilter) throws DAOException;

	public long getProximaOrdem();

	/**
	 * Takes a typed List<Long> of ids and returns typed TipoAprovacao entities.
	 */
	List<TipoAprovacao> getCamposById(List<Long> lista_inicial);

	public List getList(String dscrFilter, String sglFilter, Byte[] situacaoFilter, int firstElement, int sectionSize, Class class1);

	/**
	 * Returns ComboTO objects rather than entities.
	 */
	public List<ComboTO> getListAtivosComboTO();
}
