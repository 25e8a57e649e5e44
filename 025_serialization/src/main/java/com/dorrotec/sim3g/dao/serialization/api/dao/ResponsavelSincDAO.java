/*
 * Searches ResponsavelSinc records over PocketDAO and returns them as grid rows. The getList
 * method adds one criterion for each filter set in the search params, lists the matches, then
 * copies each entity field by field into a new instance of the transfer class the params name.
 * Every failure along this path, from the query to reflection, ends up as a DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IResponsavelSincDAO;
import com.dorrotec.sim3g.dao.api.searchparams.IResponsavelSincSearchParams;
import com.dorrotec.sim3g.entity.api.model.ResponsavelSinc;
import com.dorrotec.sim3g.validation.api.entity.ResponsavelSincValidacao;
import com.dorrotec.util.api.ReflectionUtil;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class ResponsavelSincDAO extends PocketDAO implements IResponsavelSincDAO {

	@Override
	public EntityValidator getValidador() {
		return new ResponsavelSincValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ResponsavelSinc.class;
	}

	/**
	 * With every text filter empty and isResponsavel null, no criteria are added to the search at
	 * all.
	 */
	@Override
	public SearchReturn getList(IResponsavelSincSearchParams params) throws DAOException {
		try {
			// This Search is built directly on getEntityManager() rather than through
			// manager.createSearch() as the other DAOs do.
			Search search = new Search(getEntityManager());

			/*
			 * Constrói a busca com base no nome, telefone, email, observação e/ou indicador de responsável.
			 */
			if (!StringUtil.isEmpty(params.getNome())) {
				search.add(CriterionUtil.ilike("nome", params.getNome(), false));
			}

			if (!StringUtil.isEmpty(params.getTelefone())) {
				search.add(CriterionUtil.ilike("telefone", params.getTelefone(), false));
			}

			if (!StringUtil.isEmpty(params.getEmail())) {
				search.add(CriterionUtil.ilike("email", params.getEmail(), false));
			}

			if (!StringUtil.isEmpty(params.getObservacao())) {
				search.add(CriterionUtil.ilike("observacao", params.getObservacao(), false));
			}

			// Null means the flag is not filtered; true matches idnResponsavel 1 and false matches
			// 0.
			if(params.isResponsavel() != null) {
				search.add(CriterionUtil.eq("idnResponsavel", params.isResponsavel() ? (byte) 1 : (byte) 0));
			}

			List<ResponsavelSinc> list = search.list();

			/**
			 * Utilize o atributo genérico do request para fazer a reflection do objeto.
			 */
			Class<?> clazz = params.getClassTO();
			List response = new ArrayList();

			for(ResponsavelSinc res : list){
				// The class from getClassTO must be an ASlickGridKey with an accessible
				// no-argument constructor; a wrong type fails the cast with ClassCastException,
				// and a null class throws NullPointerException, both caught below.
				ASlickGridKey instance = (ASlickGridKey) clazz.newInstance();
				// The grid key is the entity's primary key, and the other fields are set by
				// property name, so the transfer class must declare nome, telefone, email,
				// observacao and responsavel.
				instance.setId(res.getPK());
				ReflectionUtil.setStringValue(instance, "nome", res.getNome());
				ReflectionUtil.setStringValue(instance, "telefone", res.getTelefone());
				ReflectionUtil.setStringValue(instance, "email", res.getEmail());
				ReflectionUtil.setStringValue(instance, "observacao", res.getObservacao());
				ReflectionUtil.setByteValue(instance, "responsavel", res.getIdnResponsavel());

				response.add(instance);
			}

			// The total is the size of the returned list, so with three matches the result holds
			// three rows and a count of 3.
			return new SearchReturn(response, (long) response.size());
		} catch (PersistenceException e) {
			// The specific catches must come before the catch of Exception, or Java rejects them
			// as unreachable; all of them wrap the cause in a DAOException.
			throw new DAOException(e);
		} catch (InstantiationException e) {
			throw new DAOException(e);
		} catch (IllegalAccessException e) {
			throw new DAOException(e);
		} catch (Exception e) {
			throw new DAOException(e);
		}
	}
}
