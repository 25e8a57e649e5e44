/*
 * Survey closing-image DAO on the PocketDAO base. It names PesqImgFinalizacao as the entity class
 * and returns a freshly built PesqImgFinalizacaoValidacao from getValidador.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesqImgFinalizacaoDAO;
import com.dorrotec.sim3g.entity.api.model.PesqImgFinalizacao;
import com.dorrotec.sim3g.validation.api.entity.PesqImgFinalizacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PesqImgFinalizacaoDAO extends PocketDAO implements IPesqImgFinalizacaoDAO {

	/**
	 * Delegates straight to super(). The throws clause makes DAOException a checked exception for
	 * anyone creating this DAO, so construction sites need a catch or a matching throws
	 * declaration.
	 */
	public PesqImgFinalizacaoDAO() throws DAOException {
		super();
	}

	public EntityValidator getValidador() {
		return new PesqImgFinalizacaoValidacao();
	}

	public Class getAcessedClass() {
		return PesqImgFinalizacao.class;		
	}

	
	public List getList(String termo, String idPg, Byte[] idnAtivo,
			String titulo, int first, int rowsPg, Class clazz)
					throws Exception {
		return null;
	}

	public int getCount(String termo) throws Exception {
		return 0;
	}

	public byte[] getImagemPorTipoImagem(String tipoImagem) {
		return null;
	}

}
