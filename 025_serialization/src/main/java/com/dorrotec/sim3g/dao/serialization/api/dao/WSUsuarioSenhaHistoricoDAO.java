/*
 * Reads a user's password history. buscaUltimasSenhas fetches every WSUsuarioSenhaHistorico row
 * for the user through the inherited manager, then keeps only the most recent ones.
 * getAcessedClass and getValidador supply the entity type and a new validator on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IWSUsuarioSenhaHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico;
import com.dorrotec.sim3g.validation.api.entity.WSUsuarioSenhaHistoricoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WSUsuarioSenhaHistoricoDAO extends PocketDAO implements IWSUsuarioSenhaHistoricoDAO {
	@Override
	public EntityValidator getValidador() {
		return new WSUsuarioSenhaHistoricoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WSUsuarioSenhaHistorico.class;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List buscaUltimasSenhas(Usuario usuario, int ultimas) throws DAOException {
		Search sch = this.manager.createSearch();
		try {
			sch.add(CriterionUtil.eq("usuario", usuario));
			List<WSUsuarioSenhaHistorico> lista = sch.list();

			// Sorting and trimming happen only when there are at least ultimas records. With 2
			// records and ultimas 3, both come back in search order, unsorted. A negative ultimas
			// passes this check and then fails in the ArrayList constructor with
			// IllegalArgumentException.
			if (lista.size() >= ultimas) {
				Collections.sort(lista, new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						WSUsuarioSenhaHistorico rl1 = (WSUsuarioSenhaHistorico) o1;
						WSUsuarioSenhaHistorico rl2 = (WSUsuarioSenhaHistorico) o2;

						// Sorts newest first: a later dataAlteracao sorts earlier. On equal dates,
						// horaAlteracao is compared case-insensitively in reverse, so "14:30"
						// comes before "09:15".
						return ((rl1.getDataAlteracao().getTime() > rl2.getDataAlteracao().getTime()) ? -1
								: (rl1.getDataAlteracao().getTime() < rl2.getDataAlteracao().getTime()) ? 1 : (rl2.getHoraAlteracao()
										.compareToIgnoreCase(rl1.getHoraAlteracao())));
					}
				});
				List<WSUsuarioSenhaHistorico> retorno = new ArrayList<WSUsuarioSenhaHistorico>(ultimas);
				// With 5 records and ultimas 3, the loop copies positions 0 to 2, which are the
				// three newest.
				for (int i = 0; i < ultimas; i++) {
					retorno.add(lista.get(i));
				}
				lista = retorno;
			}
			return lista;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

}
