/*
 * Converts numeric order fields between Number values and text via DecimalUtils, with tipoValor
 * choosing both the format and the type label.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.type;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class NumericType implements IType {
    private int tipoValor;

    public NumericType() {
        this(0);
    }

    public NumericType(int tipoValor) {
        this.tipoValor = tipoValor;
    }

    public int getTipoValor() {
        return tipoValor;
    }

    public String formatValue(Object value) {
        // The extra flag is true only for tipoValor 1, which getDescriptiveName labels monetary.
        // inputValue always passes false.
        boolean z = (tipoValor == 1);

        return DecimalUtils.formatar((Number) value, tipoValor, z);
    }

    public String inputValue(Object val) throws BusinessObjectException {
        String fmt = DecimalUtils.formatar((Number) val, tipoValor, false);
        int ponto = fmt.lastIndexOf('.');
        int virgula = fmt.lastIndexOf(',');

        // The separator that appears last is kept as the decimal one and the other is removed, so
        // "1.234,56" becomes "1234,56". With neither present, nothing changes.
        if (ponto > virgula) {
            fmt = fmt.replaceAll(",", "");
        }
        else {
            fmt = fmt.replaceAll("\\.", "");
        }

        return fmt;
    }

    public Object parseValue(String obj) throws BusinessObjectException {
        BigDecimal decimal;

        // Blank input gives zero. Otherwise commas become dots and a leading dot gets a zero, so
        // ",5" parses as 0.5.
        if (obj.trim().length() == 0) {
            decimal = new BigDecimal(0);
        }
        else {
            String s = obj.replaceAll(",", ".");

            if (s.charAt(0) == '.') {
                s = "0" + s;
            }

            decimal = new BigDecimal(s);
        }

        return decimal;
    }

    public String getDescriptiveName() {
        String s;

        switch (tipoValor) {
            case 1:
                s = "DECIMAL_MONETARIO";

                break;

            case 3:
                s = "DECIMAL_INTEIRO";

                break;

            case 4:
                s = "DECIMAL_PORCENTAGEM";

                break;

            default:
                s = "DECIMAL_GERAL";

                break;
        }

        return s;
    }
}
