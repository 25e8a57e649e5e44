/*
 * Keeps a Variedade from being marked as the default of its culture when another variety already
 * holds that mark. A validator on idnPadrao rejects the value true. configure supplies true only
 * when the entity is flagged as default, is active, and the DAO finds another variety of the same
 * culture that also has the default flag. An inactive default or a non-default entity is given
 * false and passes.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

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

/**
 * Classe com as validações para a entidade Variedade.
 */
public class VariedadeValidacaoLogica extends VariedadeValidacao {

   /**
    * (non-Javadoc)
    * 
    * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
    */
   @Override
   protected void configure(final Object obj) {
      super.configure(obj);

      final Variedade entity = (Variedade) obj;

      get("idnPadrao").add(new FieldValidator() {
         public void isValid(final Object value) throws FieldValidationException {
            if (((Boolean) value).booleanValue()) {
               throw new FieldValidationException("validation.idnpadrao", value);
            }
         }
      });

      boolean existeObjPadrao = false;
      try {

         final IIdnPadrao idnPadrao = (IIdnPadrao) obj;
         if (idnPadrao.getIdnPadrao() == 1) {
            final IVariedadeDAO dao = (IVariedadeDAO) DAOFactory.getDao(Variedade.class);
            final IIdnAtivo idnAtivo = (IIdnAtivo) obj;
            if (idnAtivo.getIdnAtivo() == 0) {
               get("idnPadrao").value(false);
               return;
            }

            // Example: for an entity with key 5, a culture list holding keys 5 and 7, both flagged
            // as default, finds key 7, sets the flag and fails; key 5 alone is skipped because it
            // is the entity itself.
            final List objetos = dao.busca(entity.getCultura());
            for (Iterator it = objetos.iterator(); it.hasNext();) {
               final IIdnPadrao objeto = (IIdnPadrao) it.next();
               if (objeto.getIdnPadrao() == 1) {
                  if (((IPrimaryKey) objeto).getPK() != ((IPrimaryKey) obj).getPK()) {
                     existeObjPadrao = true;
                     break;
                  }
               }
            }
         }
         get("idnPadrao").value(existeObjPadrao);

      } catch (DAOException e) {
         // A DAOException is only printed; in that case no value is supplied to idnPadrao.
         e.printStackTrace();
      }

   }

}
