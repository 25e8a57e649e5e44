/*
 * Represents an order field whose value is an entity, held either as the entity or as its primary
 * key. Display text comes from a describer picked by entity class. Edit text and parsed input use
 * the primary key, with entities loaded through the DAO for the class.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.type;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;
import com.dorrotec.sim3g.entity.api.field.ReturnParceiroNomeParceiro;
import com.dorrotec.sim3g.entity.api.field.ReturnUsuarioNome;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class EntityType implements IType {
    private IRetornaString returnDescricao;
    private Class entityClass;

    /**
     * Parceiro and its subclasses show the partner name, and Usuario and its subclasses show the
     * user name. Any other class shows its description.
     */
    public EntityType(Class entityClass) {
        if (Parceiro.class.isAssignableFrom(entityClass)) {
            returnDescricao = new ReturnParceiroNomeParceiro();
        }
        else if (Usuario.class.isAssignableFrom(entityClass)) {
            returnDescricao = new ReturnUsuarioNome();
        }
        else {
            returnDescricao = new ReturnDescricao();
        }

        this.entityClass = entityClass;
    }

    public String formatValue(Object value) throws BusinessObjectException {
        String s;

        if (value == null) {
            s = "";
        }
        else {
            Object o = value;

            // A Long is taken as a primary key and loaded first, so 42 becomes the entity with key
            // 42. Any other value is described as it is.
            if (value instanceof Long) {
                o = getInstance(((Long) value).longValue());
            }

            s = returnDescricao.getString(o);
        }

        return s;
    }

    public Object parseValue(String obj) throws BusinessObjectException {
        long val;

        // Non-numeric text fails here and is wrapped in a BusinessObjectException.
        try {
            val = Long.parseLong(obj);
        }
        catch (NumberFormatException e) {
            throw new BusinessObjectException(e);
        }

        return getInstance(val);
    }

    private Object getInstance(long val) throws BusinessObjectException {
        try {
            return DAOFactory.getDao(entityClass).findByPk(val);
        }
        catch (NumberFormatException e) {
            throw new BusinessObjectException(e);
        }
        catch (DAOException e) {
            throw new BusinessObjectException(e);
        }
    }

    public String getDescriptiveName() {
        return "ENTITY";
    }

    public String inputValue(Object value) throws BusinessObjectException {
        // Returns the key as text, unlike formatValue, which returns the description. Null stays
        // null here, while formatValue gives an empty string.
        return (value == null) ? null
                               : ((value instanceof Long) ? ((Long) value).toString()
                                                          : String.valueOf(((IPrimaryKey) value).getPK()));
    }
}
