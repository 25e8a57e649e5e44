/*
 * Stores and reads ParceiroAnexo records on the PocketDAO serialization base. getAcessedClass and
 * getValidador tell the inherited code which entity class and validator to use. The two list
 * lookups build a QueryObject for that class with one equality Restriction on the nested path
 * "parceiro.idParceiro" and run it through the inherited execute, so they return the attachments
 * of a single partner.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnexo;
import com.dorrotec.sim3g.validation.api.entity.ParceiroAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

import org.apache.commons.lang.NotImplementedException;

public class ParceiroAnexoDAO extends PocketDAO implements IParceiroAnexoDAO {

	/**
	 * @throws DAOException
	 */
	public ParceiroAnexoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return ParceiroAnexo.class;
	}

	public EntityValidator getValidador() {
		return new ParceiroAnexoValidacao();
	}

	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroAnexoDAO
	 */
	public List getParceiroAnexoList(String idParceiro) throws DAOException {
		// The QueryObject is typed from getAcessedClass, so the restriction path is resolved
		// against ParceiroAnexo.
		QueryObject queryObject = new QueryObject(this.getAcessedClass());
		// Equality on the parceiro id
		queryObject.getGroup().add(new Restriction(IRestriction.EQ,
				"parceiro.idParceiro", Long.valueOf(idParceiro)));
		// Long.valueOf needs a decimal string: "42" gives 42L, while a null, empty or non-numeric
		// idParceiro throws NumberFormatException before any query is built.
		List list = this.execute(queryObject);
		return list;
	}

	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroAnexoDAO
	 */
	public List getParceiroAnexoSimpleTOList(long idParceiro, Class simpleTOClass)
			throws DAOException {
		QueryObject queryObject = new QueryObject(this.getAcessedClass());
		// Takes the id as a primitive long, which is boxed into the restriction, so no string
		// parsing or null check is needed here.
		queryObject.getGroup().add(new Restriction(IRestriction.EQ,
				"parceiro.idParceiro", idParceiro));
		List list = this.execute(queryObject);
		return list;
	}

	public byte[] getParceiroAnexoByte(long idAnexoParceiro) {
		throw new NotImplementedException();
	}

	public Object getParceiroAnexo(long idAnexoParceiro, Class clazz) {
		throw new NotImplementedException();
	}

	public List getList(long idParceiro, String descricao, int first, int rowsPg, Class simpleTo) {
		throw new NotImplementedException();
	}

	public void executeUpdate(String query, long idParceiro) {
		throw new NotImplementedException();		
	}
	
	@Override
	public long getSelectedSize(List<Long> selectList, Class clazz) throws DAOException {
		throw new NotImplementedException();	
	}

}
