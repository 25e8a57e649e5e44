/*
 * A field validator that rejects an email already used as another user's Outlook account, looking
 * the address up through the user DAO and comparing user ids.
 */
package com.dorrotec.sim3g.modulo.usuario.api.validacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class UsuarioEmailDuplicateValidator implements FieldValidator
{
	private final Usuario usuario;

	public UsuarioEmailDuplicateValidator(Usuario usuario)
	{
		this.usuario = usuario;
	}

	@Override
	public void isValid(Object pEntity) throws FieldValidationException
	{
		// Null or empty values pass without a lookup, and the address is trimmed before the query.
		if(pEntity != null)
		{
			String email = String.valueOf(pEntity);

			if (!StringUtil.isEmpty(email))
			{
				try
				{
					Usuario usuarioDuplicate = ((IUsuarioDAO)DAOFactory.getDao(Usuario.class)).
					buscaUsuarioContaOutlook (email.trim());

					// A match on the same user's id passes, and so does any match when no user was
					// given to the constructor.
					if(usuarioDuplicate != null && this.usuario != null && usuarioDuplicate.getIdUsuario() != this.usuario.getIdUsuario())
					{
						throw new FieldValidationException("usuario.email.outlook.equals", email); //$NON-NLS-1$
					}
				}
				catch (DAOException ex)
				{
					Log.getLogger().error(ex.getMessage(), ex);
				}
			}
		}
	}
}
