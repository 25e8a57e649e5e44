/*
 * Treats field values as plain text. parseValue returns input unchanged, while formatValue and
 * inputValue both give an empty string for null and toString() for other objects.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.type;

import com.dorrotec.bo.api.BusinessObjectException;

public class StringType implements IType {
    private String getString(Object value) {
        return (value == null) ? "" : ((value instanceof String) ? (String) value : value.toString());
    }

    public String formatValue(Object value) {
        return getString(value);
    }

    public Object parseValue(String obj) throws BusinessObjectException {
        return obj;
    }

    public String getDescriptiveName() {
        return "STRING";
    }

    public String inputValue(Object val) throws BusinessObjectException {
        return getString(val);
    }
}
