/*
 * Connects the RelatorioBIPasta folder entity to PocketDAO under the IRelatorioBIPastaDAO
 * contract, giving the class it accesses and its validator; it also declares a five-argument
 * getList beside the interface's four-argument one.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.RelatorioBIPastaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class RelatorioBIPastaDAO extends PocketDAO implements IRelatorioBIPastaDAO {

	/**
	 * Each call yields a new RelatorioBIPastaValidacao, so validators are not shared.
	 */
	public EntityValidator getValidador() {
		return new RelatorioBIPastaValidacao();
	}

	public Class getAcessedClass() {
		// The entity class reported here is the folder type, not RelatorioBI.
		return RelatorioBIPasta.class;
	}

	@Override
	public List getList(Long[] idsFolder) {
		return null;
	}

	@Override
	public List<String> validaNomeFolder(RelatorioBIPasta folder) {
		return null;
	}

	@Override
	public List getList(Long idPastaSuperior, Usuario usuario, boolean pastaContemRelatorio, Class classTO) {
		return null;
	}

	public List getList(Long idPastaSuperior, Usuario usuario, boolean pastaContemRelatorio, boolean deletarPasta, Class classTO) {
		return null;
	}

	@Override
	public List getQtdPermissao(Long[] idsFolder, Class<?> classTO) {
		return null;
	}

}
