/*
 * Rejects a Local id whose stored idnAtivo is 0, using the attendance message key. The id may be a
 * String, Long or Identity, and a null value passes without any lookup.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class LocalInativoParaAtendimentoValidator implements FieldValidator {

	@SuppressWarnings( {"rawtypes","unchecked" })
	public void isValid(Object object) throws FieldValidationException {
		try {
			if (object != null) {
				Identity<IEntity> ident = null;
				if (object instanceof String) {
					ident = Identity.createFrom((String)object);
				} else if (object instanceof Long) {
					ident = Identity.createFrom((Long)object);
				} else {
					ident = (Identity)object;
				}
				if (ident != null) {
					ILocalDAO dao = (ILocalDAO)DAOFactory.getDao(Local.class);
					Local local = 
							(Local)dao.findByPk(ident.longValue());
							
							/*Verificar se o local informado está Ativo*/
							if( local.getIdnAtivo() == 0 ) throw new FieldValidationException("standard.atendimentov3.clientelocalinativo", object);
						}
			}
		} catch (WSException e) {
			// A WSException from the DAO lookup is printed and not rethrown, so isValid returns
			// normally and the value passes.
			e.printStackTrace();
		}
	}

}
