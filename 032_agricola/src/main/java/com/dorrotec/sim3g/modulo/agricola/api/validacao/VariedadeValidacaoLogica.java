/*
 * Rejects an active default variety when another variety of the same culture is already default.
 * The idnPadrao field is given true only in that case, and its validator fails on true.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.validation.api.entity.VariedadeValidacao;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Iterator;
import java.util.List;

public class VariedadeValidacaoLogica extends VariedadeValidacao
{

    @Override
    protected void configure(Object obj)
    {
        super.configure(obj);
        final Variedade entity = (Variedade) obj;
        get("idnPadrao")
	    .add(new FieldValidator()
	    {
	        // Fails with "validation.idnpadrao" whenever the value is true. The value is a Boolean
	        // set later in configure.
	        public void isValid(Object value) throws FieldValidationException
	        {
	            boolean value_ = ((Boolean)value).booleanValue();
	            if ( value_ )
	                throw new FieldValidationException("validation.idnpadrao", value);
	        }
        });
        
        boolean existeObjPadrao = false;
        
        try
        {
            if ( ((IIdnPadrao)obj).getIdnPadrao()==1 )
            {
               	IVariedadeDAO dao = (IVariedadeDAO)DAOFactory.getDao(Variedade.class);
               	// An inactive default variety passes: the field gets false, and return skips the
               	// search.
               	if ( ((IIdnAtivo)obj).getIdnAtivo()==0 )
               	{
            	   	get("idnPadrao").value(false);
               		return;
               	}
            	List objetos = dao.busca(entity.getCultura());
               	for (Iterator it = objetos.iterator(); it.hasNext();)
				{
					Object objeto = it.next();
	               	// For example, saving PK 7 as default while PK 3 of the same culture is
	               	// default sets true and fails. A match on the entity's own PK is ignored.
	               	if ( ((IIdnPadrao)objeto).getIdnPadrao()==1 && ((IPrimaryKey)objeto).getPK()!= ((IPrimaryKey)obj).getPK() )
	               	{
	            	   	existeObjPadrao = true;
	            	   	break;
	               	}
				}
            }
            get("idnPadrao").value(existeObjPadrao);
        }
        catch (DAOException e)
        {
           // On a DAOException the stack trace is printed and idnPadrao receives no value in this
           // method.
           e.printStackTrace();
        }
    }

}
