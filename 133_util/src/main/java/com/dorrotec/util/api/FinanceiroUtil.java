/*
 * Interest helpers on BigDecimal with taxa given as a percent; the final rounding comes from
 * DecimalUtils.arrendonda.
 */
package com.dorrotec.util.api;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class FinanceiroUtil {

    /**
     * valor plus valor*taxa/100*tempo: 1000, 2 and 3 give 20*3 = 60, so 1060 before rounding.
     */
    public static BigDecimal calculaJurosSimples(BigDecimal valor, BigDecimal taxa, BigDecimal tempo) {
        BigDecimal result;
        result = DecimalUtils.multiplicar(valor, taxa);
        result = DecimalUtils.multiplicar(DecimalUtils.dividir(result, DecimalUtils.cem()), tempo);
        return DecimalUtils.arrendonda(DecimalUtils.somar(valor, result));
    }

    /**
     * valor*(1+taxa/100)^tempo, with the power taken in double: 1000, 10 and 2 give about 1210.
     */
    public static BigDecimal calculaJurosCompostos(BigDecimal valor, BigDecimal taxa, BigDecimal tempo) {
        BigDecimal result;
        BigDecimal decimal = DecimalUtils.dividir(taxa, DecimalUtils.cem());
        double vlr = Math.pow(DecimalUtils.somar(BigDecimal.valueOf(1), decimal).doubleValue(), tempo.doubleValue());
        result = DecimalUtils.multiplicar(valor, BigDecimal.valueOf(vlr));
        return DecimalUtils.arrendonda(result);
    }

    /**
     * tempo is cut to whole periods of 30 by int division (59 gives 1), and the result is not
     * rounded.
     */
    public static BigDecimal calculaJurosCompostos2(BigDecimal valor, BigDecimal taxa, BigDecimal tempo) {
        return valor.multiply(BigDecimal.valueOf(Math.pow((taxa.doubleValue() / 100) + 1, (tempo.intValue() / 30))));
    }
}
