package com.dorrotec.util.api.numberutils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

public class DecimalUtils {
	// Tipos de decimal
    public static final int DECIMAL_GERAL   	= 0;
    public static final int DECIMAL_MONETARIO   = 1;
    public static final int DECIMAL_QUANTIDADE  = 2;
    public static final int DECIMAL_INTEIRO  	= 3;
    public static final int DECIMAL_PORCENTAGEM = 4;
    public static final int DECIMAL_PESO  		= 5;
    public static final int DECIMAL_QUANTIDADE_FRACIONADA = 6;
    public static final int DECIMAL_VOLUME 		= 13;
    
    /**
     * These three pieces build the coercion message printed by parseObject.
     */
    public static final String INTO_BIGDECIMAL = " into a BigDecimal. ";
    
    public static final String FROM_CLASS = "] from class ";
    
    public static final String NOT_POSSIBLE_COERCE = "Not possible to coerce [";
    
    // Tipos de decimal para relatório
    public static final int RELATORIO_DECIMAL_GERAL   	= 10;
    public static final int RELATORIO_DECIMAL_MONETARIO = 11;
    public static final int RELATORIO_DECIMAL_QUANTIDADE = 12;
    public static final int RELATORIO_DECIMAL_PORCENTAGEM = 14;
   
    // Número de casas decimais
    public static int       NUM_CASAS_DECIMAIS_GERAL = 2;
    public static int       NUM_CASAS_DECIMAIS_MONETARIO = 6;
    public static int       NUM_CASAS_DECIMAIS_PORCENTAGEM = 4;
    public static int       NUM_CASAS_DECIMAIS_PESO = 2;
    public static int       NUM_CASAS_DECIMAIS_QUANTIDADE = 3;
    public static int       NUM_CASAS_DECIMAIS_QUANTIDADE_FRACIONADA = 3;
    public static int       NUM_CASAS_DECIMAIS_VOLUME = 2;
    
    
    public static int       MODO_ARREDONDAMENTO_GERAL = BigDecimal.ROUND_HALF_UP;
    public static int       MODO_ARREDONDAMENTO_MONETARIO = BigDecimal.ROUND_HALF_UP;
    public static int       MODO_ARREDONDAMENTO_PORCENTAGEM = BigDecimal.ROUND_HALF_UP;
    public static int       MODO_ARREDONDAMENTO_PESO = BigDecimal.ROUND_HALF_UP;
    public static int       MODO_ARREDONDAMENTO_QUANTIDADE = BigDecimal.ROUND_HALF_UP;
    public static int       MODO_ARREDONDAMENTO_QUANTIDADE_FRACIONADA = BigDecimal.ROUND_HALF_UP;
    
    public static int       RELATORIO_NUM_CASAS_DECIMAIS_GERAL = 2;
    public static int       RELATORIO_NUM_CASAS_DECIMAIS_MONETARIO = 2;
    public static int       RELATORIO_NUM_CASAS_DECIMAIS_QUANTIDADE = 3;
    
    public static int       RELATORIO_MODO_ARREDONDAMENTO_GERAL = BigDecimal.ROUND_HALF_UP;
    public static int       RELATORIO_MODO_ARREDONDAMENTO_MONETARIO =BigDecimal.ROUND_HALF_UP;
    public static int       RELATORIO_MODO_ARREDONDAMENTO_QUANTIDADE =BigDecimal.ROUND_HALF_UP;
    
    public static int		NUM_CASAS_DECIMAIS_MONETARIO_DESPESA = 2;
    public static int		NUM_CASAS_DECIMAIS_QUANTIDADE_DESPESA = 3;
    
    
    
    // Métodos úteis
    /**
     * Retorna a string com o valor formatado conforme as seguintes regras:
     * <ul>
     * <li>As casas decimais dos valores são preenchidos com zero caso o número tenho menos casas do que o configurado.</li>
     * <li>Para BigDecimal ocorre o arredondamento do valor.</li>
     * </ul>
     * @param value
     * @return
     */
    
    public static String formatar(BigDecimal value){
        return formatar(value, DECIMAL_GERAL);
    }
    
    /**
     * Retorna a string com o valor formatado conforme as seguintes regras:
     * <ul>
     * <li>As casas decimais dos valores são preenchidos com zero caso o número tenho menos casas do que o configurado.</li>
     * <li>Para BigDecimal ocorre o arredondamento do valor.</li>
     * </ul>
     * @param value
     * @return
     */
    public static String formatar(Number value, Locale locale){
    	// Goes through the locale branch of the four-argument overload, so the text carries that
    	// locale's currency prefix.
    	return formatar(value, new ConfiguracaoDecimal(DECIMAL_GERAL), false, locale);
    }
    
    public static String formatar(Number value, int tipo, Locale locale){
    	return formatar(value, new ConfiguracaoDecimal(tipo), false, locale);
    }

    /**
     * Retorna a string com o valor formatado conforme o tipo informado e de acordo com as regras
     * registradas na classe ConfiguracaoDecimal
     * @param value  Número a ser formatado.
     * @param decimalType Tipo pré definido na classe ConfiguracaoDecimal
     * @return Retorna o número formatado.
     * @see ConfiguracaoDecimal
     */
    public static String formatar(Number value, int decimalType){
        return formatar(value, decimalType, false);
    }

    /**
     * Retorna a string com o valor formatado conforme o tipo informado e de acordo com as regras
     * registradas na classe ConfiguracaoDecimal
     * @param value  Número a ser formatado.
     * @param tipo Tipo pré definido na classe ConfiguracaoDecimal
     * @param mostrarSimboloMonetario Define se deve ou não formatar o número para moeda (ex R$ 1.000,00)
     * @return Retorna o número formatado.
     */
    public static String formatar(Number value, int tipo, boolean mostrarSimboloMonetario){
        ConfiguracaoDecimal config = new ConfiguracaoDecimal(tipo);
        return formatar(value, config, mostrarSimboloMonetario);
    }
    
    /**
     * Retorna a string com o valor formatado conforme a configuração informada.
     * @param value Número a ser formatado.
     * @param config Objeto do tipo <code>ConfiguracaoDecimal</code> com a configuração decimal desejada 
     * @param mostrarSimboloMonetario Define se deve ou não formatar o número para moeda (ex R$ 1.000,00)
     * @return
     */
    public static String formatar(Number value, ConfiguracaoDecimal config, boolean mostrarSimboloMonetario){
    	return formatar(value, config, mostrarSimboloMonetario, null);
    }
    
    public static String formatar(Number value, ConfiguracaoDecimal config, boolean mostrarSimboloMonetario, Locale locale){
        Number valor = value;
        DecimalFormat dcf;

        // Null is formatted as zero with the configured number of decimal places.
        if(value == null){
            valor = BigDecimal.valueOf(0);
        }

        if(valor instanceof BigDecimal){
              // Scaling first makes the configured rounding mode pick the last digit.
              // DecimalFormat alone rounds HALF_EVEN, so 2.345 at 2 places would print 2.34 rather
              // than the 2.35 of HALF_UP. Other Number types skip this step and are rounded by the
              // format.
              valor = ((BigDecimal) valor).setScale(config.getCasasDecimais(), config.getModoArredondamento());
        }

        // The symbol flag takes precedence over locale. The currency format then uses the default
        // locale, and the locale argument is ignored.
        if(mostrarSimboloMonetario){
            dcf = (DecimalFormat) NumberFormat.getCurrencyInstance();
        } else if(locale != null){
            // With a locale, the currency format is used even though no symbol was requested, so
            // that locale's currency prefix shows in the output.
            dcf = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
            // Puts a space between the currency prefix and the digits. Only the negative prefix
            // decides whether both prefixes get the space.
            if (!dcf.getNegativePrefix().endsWith(" ")) {
            	dcf.setNegativePrefix(dcf.getNegativePrefix() + " ");
            	dcf.setPositivePrefix(dcf.getPositivePrefix() + " ");
            }
        } else {
            dcf = (DecimalFormat) NumberFormat.getInstance();
        }        

        // Minimum and maximum are equal, so the output always has exactly getCasasDecimais()
        // fraction digits, padded with zeros.
        dcf.setMinimumFractionDigits(config.getCasasDecimais());
        dcf.setMaximumFractionDigits(config.getCasasDecimais());
        dcf.setGroupingUsed(config.isSeparadorMilhar());
        return dcf.format(valor);
    }

    /**
     * Retorna a string com o número formatado conforme a configuração informada.
     * @param value
     * @param config
     * @return
     */
    public static String formatar(Number value, ConfiguracaoDecimal config){
        Number valor = value;

        NumberFormat dcf;

        if(value == null){
            valor = BigDecimal.valueOf(0);
        }

        if(valor instanceof BigDecimal){
              valor = ((BigDecimal) valor).setScale(config.getCasasDecimais(), config.getModoArredondamento());
        }

        // Always a plain number in the default locale, without any currency prefix.
        dcf = NumberFormat.getInstance();

        dcf.setMinimumFractionDigits(config.getCasasDecimais());
        dcf.setMaximumFractionDigits(config.getCasasDecimais());
        dcf.setGroupingUsed(config.isSeparadorMilhar());
        return dcf.format(valor);
    }


    public static String formatarPorcentagem(BigDecimal value, ConfiguracaoDecimal config){
        BigDecimal valor = value;
        NumberFormat pct;

        if(value == null){
            valor = BigDecimal.valueOf(0);
        }

        int numcd = config.getCasasDecimais();
        // The percent format multiplies by 100, so for the percentage type two of the configured
        // places move to the integer side: 4 configured places show as 2. Fewer than 2 places are
        // left as they are.
        if(config.getTipoValor() == DECIMAL_PORCENTAGEM && numcd >= 2)
        	numcd -= 2;

        valor = valor.setScale(numcd, config.getModoArredondamento());
        
        pct = NumberFormat.getPercentInstance();
        pct.setMinimumFractionDigits(numcd);
        pct.setMaximumFractionDigits(numcd);

        return pct.format(valor);
    }

    public static String formatarPeso(Number value, int numCasasDecimais, boolean concatUnidade){
        ConfiguracaoDecimal config = new ConfiguracaoDecimal(DECIMAL_PESO);

        Number valor = value;
        NumberFormat pct;

        if(value == null){
            valor = BigDecimal.valueOf(0);
        }

        if(valor instanceof BigDecimal){
            valor = ((BigDecimal) valor).setScale(numCasasDecimais, config.getModoArredondamento());
        }

        pct = NumberFormat.getInstance();
        pct.setMinimumFractionDigits(numCasasDecimais);
        pct.setMaximumFractionDigits(numCasasDecimais);

        // The unit is appended with no space between it and the number.
        return (concatUnidade ?  pct.format(valor)+"Kg" : pct.format(valor)
         );
    }
   
    
    /**
     * Verifica se a string informada possui um valor numérico
     * @param str
     * @return <code>true</code> se a string possui um número
     */
    public static boolean isNumeric(String str)
    {
        boolean resultado = false;
        try {
	        Locale localeBRASIL = Locale.getDefault();
			DecimalFormatSymbols dfs = new DecimalFormatSymbols(localeBRASIL);
			char decimalSeperator = dfs.getDecimalSeparator();
			char groupingSeperator = dfs.getGroupingSeparator();
			
			// Separators come from the default locale and sit inside character classes, so a '.'
			// separator matches literally. The integer part is 1 to 3 digits followed only by full
			// groups of 3, and a fraction needs at least one digit. With '.' grouping and ','
			// decimal, "1.234,5" matches.
			String regex = "^(-)?(\\d{1,3})([" + groupingSeperator + "]\\d{3})*([" + decimalSeperator + "]\\d+)?$";
			
			Perl5Matcher matcher = new Perl5Matcher();
	        resultado = matcher.matches(str, new Perl5Compiler().compile(regex));
        }
        catch (MalformedPatternException mpE) {}
        
        return resultado;
    }
    
    /**
     * Retorna um BigDecimal equivalente ao valor especificado em <code>str</code>
     * @param str
     * @return
     */
    public static BigDecimal parse(String str){
    	BigDecimal resultado;
    	try {
    		resultado = parseNumber(str);
		} catch (ParseException e) {
			System.err.println("Erro ao converter String para BigDecimal: " + str);
			e.printStackTrace();
			// Every parse failure is logged and returns zero, so a zero result can't be told apart
			// from unparseable input.
			return BigDecimal.valueOf(0);
		}
    	
     	return resultado;
    }

    public static BigDecimal parseNumber(String value) throws ParseException{
        BigDecimal retorno;

        if(value == null || value.equals("")){
             retorno = BigDecimal.valueOf(0);
        } else {

        	int inicio = 0;
        	// A leading minus is skipped only to choose the format. The character after it picks
        	// between plain-number and currency parsing.
        	if(value.charAt(0) == '-'){
        		inicio = 1;
            }

            NumberFormat nf;
            if(Character.isDigit(value.charAt(inicio))){
                nf = NumberFormat.getInstance();
            } else {
                // Input not starting with a digit is parsed as currency in the default locale, so
                // an amount with a leading symbol is accepted.
                nf = NumberFormat.getCurrencyInstance();
            }
            nf.setMinimumFractionDigits(NUM_CASAS_DECIMAIS_GERAL);
            // NumberFormat.parse reads from the start and stops at the first character it can't
            // use, so trailing text is ignored. Text that starts unparseably throws
            // ParseException.
            Number number = nf.parse(value);
            // Going through toString keeps the digits as printed; new BigDecimal(double) would
            // expand 0.1 into its full binary value.
            retorno = new BigDecimal(number.toString());
        }
        
        return retorno;
    }
    
    /**
     * Retorna um BigDecimal equivalente a String informada.
     * Se não houver ',', o último '.' é trocado por ','. Depois retira os '.' da string
     * resultante, troca ',' por '.' e converte a String resultante para BigDecimal
     * @param str
     * @return
     */
    public static BigDecimal parseDecimal(String str) {
    	BigDecimal retorno = null;
    	// Null or empty gives zero; whitespace-only text does not.
    	if(str == null || str.equals("")) {
    		return BigDecimal.valueOf(0);
    	}
    	else {
    		// With no comma, the last dot is the decimal point and earlier dots are grouping:
    		// "1.234.56" becomes 1234.56 and "1.234" becomes 1.234.
    		if(!str.contains(",") && str.contains(".")) {
    			// Pega a posição do último '.', pois ele deve ser transformado em vírgula
    			int posPonto = str.lastIndexOf('.');
    			// Pega a parte antes do último ponto
    			String inicio = str.substring(0, posPonto);
    			// Pega a parte após o último ponto
    			String fim = str.substring(posPonto + 1);
    			// Transforma o último ponto em vírgula
    			str = inicio + "," + fim;
    		}
    		// Once a comma is present, every dot counts as grouping: "1.234,5" becomes 1234.5.
    		str = str.replaceAll("\\.", "");
    		str = str.replaceAll(",", "\\.");
    		// Trimming happens after the replacements. Blank or non-numeric text reaches the
    		// constructor and throws NumberFormatException to the caller.
    		str = str.trim();
    		retorno = new BigDecimal(str);
    	}
    	return retorno;
    }


     /**
      * Never returns null: null, unsupported types and strings rejected by parseDecimal all give
      * zero. A BigDecimal argument comes back as the same instance.
      */
     public static BigDecimal parseObject(Object value){
        if (value != null){
            try{
                // BigInteger is tested before Number so it converts exactly. Other Numbers go
                // through their double value, so a Float 0.1f comes out as 0.10000000149011612.
                if (value instanceof BigDecimal)
                    return (BigDecimal) value;
                else if (value instanceof String)
                    return parseDecimal((String) value);
                else if (value instanceof BigInteger)
                    return new BigDecimal((BigInteger) value);
                else if (value instanceof Number)
                    return BigDecimal.valueOf(((Number) value).doubleValue());
                else if (value instanceof Double)
                    return BigDecimal.valueOf(((Double) value).doubleValue());
                else
                    System.out.println(NOT_POSSIBLE_COERCE+value+FROM_CLASS+value.getClass()+
                            INTO_BIGDECIMAL);
            } catch (NumberFormatException e){
                System.out.println(NOT_POSSIBLE_COERCE+value+FROM_CLASS+value.getClass()+
                        INTO_BIGDECIMAL + e);
            } catch (ClassCastException e){
                System.out.println(NOT_POSSIBLE_COERCE+value+FROM_CLASS+value.getClass()+
                        INTO_BIGDECIMAL + e);
            } catch (Exception e){
                System.out.println("Exception caught. " + e);}
        }
        return BigDecimal.valueOf(0);
    }



    public static BigDecimal div(BigDecimal n1, BigDecimal n2){
    	BigDecimal retorno = dividir(n1, n2);
    	return retorno;
    }
    
    public static BigDecimal dividir(BigDecimal n1, BigDecimal n2){
    	BigDecimal retorno;
    	// A null or zero divisor yields zero instead of an ArithmeticException.
    	if(n2 != null && n2.compareTo(zero()) != 0) {
    		retorno = dividir(n1, n2, 0);
    	}
    	else {
    		retorno = zero();
    	}
    	return retorno;
    }
    
    public static BigDecimal div(BigDecimal n1, BigDecimal n2, int decimalType){
    	BigDecimal resultado = dividir(n1, n2, decimalType);
    	return resultado;
    }
    
    public static BigDecimal dividir(BigDecimal n1, BigDecimal n2, int decimalType){
    	BigDecimal resultado;
    	// A null operand or a zero divisor gives zero.
    	if(n1 == null || n2 == null)
            resultado = BigDecimal.valueOf(0);
        else if(n2.compareTo(BigDecimal.valueOf(0)) == 0)
        	 resultado = BigDecimal.valueOf(0);
        else
        	resultado = n1.divide(n2, 30, new ConfiguracaoDecimal(decimalType).getModoArredondamento());
        
        return resultado;
    }
    
    public static BigDecimal arrendonda(BigDecimal value, ConfiguracaoDecimal config){
    	BigDecimal resultado;
        // Null stays null; other values take the configured places and rounding mode.
        if(value == null)
            resultado = null;
        else
            resultado = value.setScale(config.getCasasDecimais(), config.getModoArredondamento());
        
        return resultado;
    }
    
    public static BigDecimal arrendonda(BigDecimal value, int decimalType){
    	BigDecimal resultado;
        if(value == null) {
            resultado = null;
        }
        else {
        	ConfiguracaoDecimal config = new ConfiguracaoDecimal(decimalType);
        	resultado = value.setScale(config.getCasasDecimais(), config.getModoArredondamento());
        }
        
        return resultado;
    }


    public static BigDecimal arrendonda(BigDecimal value, int precisao, int modo){
    	BigDecimal resultado;
        if(value == null) {
            resultado = null;
        }
        else {
        	// Decimal places come from the ConfiguracaoDecimal built from precisao, and modo
        	// replaces its rounding mode.
        	ConfiguracaoDecimal config = new ConfiguracaoDecimal(precisao);
        	resultado = value.setScale(config.getCasasDecimais(), modo);
        }
        
        return resultado;
    }

    public static BigDecimal arrendonda(BigDecimal value){
    	// Rounds with the configuration for DECIMAL_GERAL.
    	return arrendonda(value, 0);
    }

    public static BigDecimal mul(BigDecimal n1, BigDecimal n2){
    	BigDecimal resultado = multiplicar(n1, n2);
    	return resultado;
    }
    
    public static BigDecimal multiplicar(BigDecimal n1, BigDecimal n2){
    	BigDecimal resultado;
    	if((n1 != null) && (n2 != null)) {
        	// Null if either operand is null. The scale is the sum of the operand scales: 1.5 ×
        	// 2.25 = 3.375.
        	BigDecimal soma = n1.multiply(n2);
        	resultado = soma;
        }
        else {
        	resultado = null;
        }
        
        return resultado;
    }
    
    public static BigDecimal diminuir(BigDecimal n1, BigDecimal n2){
    	BigDecimal resultado;
        if((n1 != null) && (n2 != null)) {
        	BigDecimal diferenca = n1.subtract(n2);
        	resultado = diferenca;
        }
        else {
        	resultado = null;
        }
        
        return resultado;
    }
    
    public static BigDecimal somar(BigDecimal n1, BigDecimal n2){
    	BigDecimal resultado;
    	if((n1 != null) && (n2 != null)) {
    		BigDecimal soma = n1.add(n2);
    		resultado = soma;
        }
        else {
        	resultado = null;
        }
        
        return resultado;
    }
    
    public static BigDecimal somar(List<BigDecimal> valores){
    	BigDecimal resultado;
        if(valores == null || valores.isEmpty()) {
            resultado = null;
        }
        else {
        	BigDecimal soma = BigDecimal.ZERO;
        	// somar returns null once any element is null, and that null carries through the rest
        	// of the loop, so one null element makes the whole sum null. A null or empty list also
        	// gives null, not zero.
        	for(BigDecimal valor : valores) {
        		soma = DecimalUtils.somar(soma, valor);
        	}
        	resultado = soma;
        }
        
        return resultado;
    }
    
    /**
     * Retorna o percentual de desconto/acrescimo baseado em um valor original e outro com o percentual aplicado.
     * @param valorNovo
     * @param valorOriginal
     * @return
     */
    public static BigDecimal percentualDescAcre(BigDecimal valorNovo, BigDecimal valorOriginal){
    	BigDecimal resultado; 
    	if((valorNovo == null) || (valorOriginal == null)){
        	resultado = null;
        }
        else {
        	// (1 − novo/original) × 100: novo 90 against original 100 gives 10, so a discount is
        	// positive and a surcharge negative. A zero original makes the division zero and the
        	// result 100. The result keeps scale 30.
        	BigDecimal calculo = BigDecimal.ONE.subtract(DecimalUtils.div(valorNovo, valorOriginal, DECIMAL_PORCENTAGEM));
        	resultado = DecimalUtils.mul(calculo, DecimalUtils.cem());
        }
        return resultado;        
    }
    
    /**
     * Retorna o percentual de desconto dado um valor em reais
     * @param valorDesconto
     * @param valorOriginal
     * @return
     */
    public static BigDecimal calcularPercDescontoPorValorDesc(BigDecimal valorDesconto, BigDecimal valorOriginal) {
    	BigDecimal resultado;
    	if((valorDesconto == null) || (valorOriginal == null)){
        	resultado = null;
        }
        else {
        	BigDecimal novoValor = DecimalUtils.diminuir(valorOriginal, valorDesconto);
        	// Example: 15 off 60 gives novo 45, which is 25 percent.
        	resultado = percentualDescAcre(novoValor, valorOriginal);
        }
        return resultado;        
    }

    /**
     * Retorna o valor com o desconto/acrescimo baseado em um valor original e um percentual especificado
     * @param valorOriginal
     * @param percentual
     * @return
     */
     public static BigDecimal valorDescAcre(BigDecimal valorOriginal, BigDecimal percentual){
    	 BigDecimal resultado;
    	 if((valorOriginal == null) || (percentual == null)){
    		 resultado = null;
    	 }
    	 else {
    		 // The result is valorOriginal × percentual / 100, the size of the change itself: 200
    		 // and 10 give 20, not 180. The division runs at scale 30, so the result carries a
    		 // long scale.
    		 BigDecimal valor = DecimalUtils.div(percentual, DecimalUtils.cem());
         	 resultado = DecimalUtils.multiplicar(valorOriginal, valor);
    	 }
    	 return resultado;         
     }


    /**
     * Verifica se n1/n2 é um número inteiro
     * @param n1
     * @param n2
     * @return
     */
    public static boolean isDivisivel(BigDecimal n1, BigDecimal n2){
        BigDecimal resultado = dividir(n1, n2);
        
        // A zero or null divisor makes dividir return zero, so this returns true. intValue drops
        // the fraction, and compareTo ignores scale, so 2.000… counts as whole.
        return resultado.compareTo(BigDecimal.valueOf(resultado.intValue())) == 0;
    }

    
    /**
     * Retorna um Big decimal com valor 0.
     * @return
     */
    public static BigDecimal zero(){
        return BigDecimal.valueOf(0);
    }
    
    /**
     * Retorna um BigDecimal de valor 100.
     * @return
     */
    public static BigDecimal cem() {
    	return BigDecimal.valueOf(100);
    }
    
    /*
     * Resolve o problema do not equals de objetos do tipo BigDecimals que possuem o
     * mesmo conteúdo, porém rotulados com escalas diferentes.
     * params: dois números do tipo comparable.
     * Retorno: retorna true se os objetos são iguais ou false se forem diferentes
     */
    public static boolean equals(Comparable primeiro, Comparable segundo){
       boolean retorno = true;

       
       // Two nulls are equal and one null is not. compareTo ignores scale, so 2.0 equals 2.00;
       // arguments of unrelated types throw ClassCastException.
       if((primeiro == null) || (segundo == null)){
             return primeiro == segundo;
       }

       retorno = primeiro.compareTo(segundo) == 0;

       return retorno;
    }

	/**
	 * Truncates the trailing digits od number to the numeroCasasDecimais given.
	 * 
	 * @param value
	 *            The number to be truncated.
	 * @param numeroCasasDecimais
	 *            Number of decimal digits that should be kept in the truncated
	 *            number passed to the method.
	 * @return The truncated number.
	 */
    public static BigDecimal truncateNumber(BigDecimal value, int numeroCasasDecimais) {
		BigDecimal retorno;
		if (value == null){
			retorno = null;
		}
		else if (value.compareTo(DecimalUtils.zero()) == 0){
			retorno = value;
		}
		else {
			retorno = value.setScale(numeroCasasDecimais, BigDecimal.ROUND_DOWN);
		}
		return retorno;
	}
    
    public static BigDecimal truncateNumber(BigDecimal value, int numeroCasasDecimais, int roundingMode) {
		BigDecimal retorno;
		if (value == null){
			retorno = null;
		}
		else if (value.compareTo(BigDecimal.ZERO) == 0){
			retorno = value;
		}
		else {
			retorno = value.setScale(numeroCasasDecimais, roundingMode);
		}
		return retorno;
	}
    
    /**
     * Retorna <code>true</code> se <code>n1</code> for menor que <code>n2</code>.
     * @param n1
     * @param n2
     * @return
     */
    public static boolean menor(BigDecimal n1, BigDecimal n2){
    	// Any comparison with a null operand is false.
    	boolean resultado = (n1 != null && n2 != null) && (n1.compareTo(n2) < 0);
    	return resultado;
       
    }

    /**
     * Retorna <code>true</code> se <code>n1</code> for maior que <code>n2</code>.
     * @param n1
     * @param n2
     * @return
     */
    public static boolean maior(BigDecimal n1, BigDecimal n2){
    	boolean resultado = (n1 != null && n2 != null) && (n1.compareTo(n2) > 0);
    	return resultado;
       
    }

    /**
     * Retorna <code>true</code> se <code>n1</code> for menor igual que <code>n2</code>.
     * @param n1
     * @param n2
     * @return
     */
    public static boolean menorIgual(BigDecimal n1, BigDecimal n2){
        
    	boolean resultado = n1 != null && n2 != null
        && (n1.compareTo(n2) <= 0);
    	
    	return resultado;
        
    }

    /**
     * Retorna <code>true</code> se <code>n1</code> for maior igual que <code>n2</code>.
     * @param n1
     * @param n2
     * @return
     */
    public static boolean maiorIgual(BigDecimal n1, BigDecimal n2){
        boolean resultado = n1 != null && n2 != null && (n1.compareTo(n2) >= 0);
        return resultado;
        
    }


    /**
     * Retorna <code>true</code> se <code>value</code> for menor que zero.
     * @param value
     * @return
     */
    public static boolean menorQueZero(BigDecimal value){
    	boolean resultado = (value != null && (BigDecimal.ZERO.compareTo(value) > 0));
    	return resultado;
    }

    /**
     * Retorna <code>true</code> se <code>value</code> for menor ou igual a <code>zero</code>.
     * @param value
     * @return
     */
    public static boolean menorOuIgualZero(BigDecimal value){
    	boolean resultado = (value != null && (BigDecimal.ZERO.compareTo(value) >= 0));
    	return resultado;
    }

    /**
     * Retorna <code>true</code> se <code>value</code> for <code>null</code> ou <code>menor ou igual a zero</code>.
     * @param value
     * @return
     */
    public static boolean igualNullOumenorOuIgualZero(BigDecimal value){
    	boolean resultado = (value == null || (BigDecimal.ZERO.compareTo(value) >= 0));
        return resultado;
    }
    
    /**
     * Retorna <code>true</code> se <code>value</code> for <code>null</code> ou <code>igual a zero</code>.
     * @param value
     * @return
     */
    public static boolean igualNullOuZero(BigDecimal value){
    	boolean resultado = (value == null || (BigDecimal.ZERO.compareTo(value) == 0));
        return resultado;
    }
    
    /**
     * Retorna <code>true</code> se <code>value</code> for <code>igual a zero</code>.
     * @param value
     * @return
     */
    public static boolean igualZero(BigDecimal value){
    	boolean resultado = (value != null && (BigDecimal.ZERO.compareTo(value) == 0));
        return resultado;
    }
    
    /**
     * Retorna <code>true</code> se <code>value</code> for <code>diferente de zero</code>.
     * @param value
     * @return
     */
    public static boolean diferenteDeZero(BigDecimal value){
    	boolean resultado = (value != null && (BigDecimal.ZERO.compareTo(value) != 0));
        return resultado;
    }
    
    /**
     * Retorna <code>true</code> se <code>value</code> for <code>maior que zero</code>.
     * @param value
     * @return
     */
    public static boolean maiorQueZero(BigDecimal value){
    	boolean resultado = (value != null && (BigDecimal.ZERO.compareTo(value) < 0));
        return resultado;
    }
    
    /**
     * Retorna <code>true</code> se <code>value</code> for <code>maior ou igual a zero</code>.
     * @param value
     * @return
     */
    public static boolean maiorOuIgualZero(BigDecimal value){
    	boolean resultado = (value != null && (BigDecimal.ZERO.compareTo(value) <= 0));
        return resultado;
    }
    
    /**
     * Compara <code>v1</code> com <code>v2</code> retornando -1 para <code>v1<v2</code>,
     * 0 para <code>v1=v2</code> e 1 para <code>v1>v2</code>. Se <code>v1</code> ou <code>v2</code> for nulo, retorna zero. 
     * @param v1
     * @param v2
     * @return
     */
    public static int compareTo(BigDecimal v1, BigDecimal v2){
    	int resultado = 0;
    	// A null operand returns 0, the same result as equal values.
    	if(v1 != null && v2 != null){
    		resultado = v1.compareTo(v2);
    	}
    	return resultado;
    }
    
    /**
     * Retorna <code>true</code> se <code>value</code> é multiplo de <code>multiple</code>
     * @param value
     * @param multiple
     * @return
     */
    public static boolean isMultiple(BigDecimal value, BigDecimal multiple){
    	// remainder throws ArithmeticException when multiple is zero. 7.5 and 2.5 give true.
    	boolean resultado = (value != null && multiple != null) && DecimalUtils.igualZero(value.remainder(multiple));
        return resultado;
    } 
    
    /**
     * Retorna <code>true</code> se <code>value</code> não é multiplo <code>multiple</code>
     * @param value
     * @param multiple
     * @return
     */
    public static boolean isNotMultiple(BigDecimal value, BigDecimal multiple){
    	// Null arguments give false here too, so this is not the negation of isMultiple.
    	boolean resultado = (value != null && multiple != null) && diferenteDeZero(value.remainder(multiple));
        return resultado;
    } 
    
    /**
     * Retorna <code>true</code> se v>start AND v<end
     * @param v
     * @param start
     * @param end
     * @return
     */
    public static boolean isBetween(BigDecimal v, BigDecimal start, BigDecimal end){
    	// Both bounds are exclusive; isBetweenOrEqual includes them.
    	boolean resultado = (v != null && start != null && end != null) && (v.compareTo(start) > 0 && v.compareTo(end) < 0);
        return resultado;
    } 
    
    /**
     * Retorna <code>true</code> se v>=start AND v<=end
     * @param v
     * @param start
     * @param end
     * @return
     */
    public static boolean isBetweenOrEqual(BigDecimal v, BigDecimal start, BigDecimal end){
    	boolean resultado = (v != null && start != null && end != null) && (v.compareTo(start) >= 0 && v.compareTo(end) <= 0);
        return resultado;
    } 
    
    public static List<BigDecimal> parcelarValor(BigDecimal valorTotal, int numeroParcelas) {
    	List<BigDecimal> retorno;
    	// A null or zero total, or zero installments, gives an empty, modifiable list rather than
    	// null.
    	if (igualNullOuZero(valorTotal) || numeroParcelas == 0) {
    		retorno = new ArrayList<BigDecimal>();
    	}
		else {
			// pega a parte inteira do valor
			BigInteger centavos = valorTotal.toBigInteger();
			// calculando o divisor para a divisao das parcelas
			BigInteger numParcelas = BigInteger.valueOf(numeroParcelas);
			// efetua a divisão das parcelas.
			BigInteger[] valores = centavos.divideAndRemainder(numParcelas);
			// cria array para guardar as parcelas
			BigInteger[] parcelas = new BigInteger[numeroParcelas];
			// preenche todas parcelas com o valor da divisao
			Arrays.fill(parcelas, valores[0]);
			// retorna o resto da divisão
			BigInteger resto = valores[1];
			// coloca o resto na primeira parcela
			parcelas[0] = parcelas[0].add(resto);
			BigDecimal[] bigDecimalParcelas = new BigDecimal[numeroParcelas];
			BigDecimal valorTotalParcelas = BigDecimal.ZERO;
			for (int i = 0; i < parcelas.length; i++) {
				// parcelas[i] is a BigInteger, so this resolves to the generic parse(Object)
				// overload, not parse(String). That overload turns a BigInteger into a BigDecimal
				// through its double value.
				BigDecimal valorParcela = (BigDecimal) DecimalUtils.parse(parcelas[i]);
				bigDecimalParcelas[i] = valorParcela;
				valorTotalParcelas = valorTotalParcelas.add(valorParcela);
			}
			// validando se a divisão das parcelas deu correta
			if(valorTotalParcelas.compareTo(valorTotal) != 0) {
				// A parte decimal do valor ficou fora das parcelas
				BigDecimal restoCentavos = DecimalUtils.diminuir(valorTotal, valorTotalParcelas);
				if (restoCentavos != null && restoCentavos.compareTo(BigDecimal.ZERO) > 0) {
					// coloca o resto (que sobrou a mais) na primeira parcela
					bigDecimalParcelas[0] = bigDecimalParcelas[0].add(restoCentavos);
				}
			}
			retorno = Arrays.asList(bigDecimalParcelas);
			// Ascending order moves the installment carrying the remainder to the end: [33, 33,
			// 34.50]. The list stays fixed-size because it wraps the array.
			Collections.sort(retorno);
		}
		return retorno;
    }
    
    public static List<BigDecimal> parcelaValorFracionado(BigDecimal valor, int np){
    	List<BigDecimal> retorno;
    	if (igualNullOuZero(valor) || np == 0) {
    		retorno = new ArrayList<BigDecimal>();
    	}
		else {
			BigDecimal valorTotalParcelas = BigDecimal.ZERO;
			
			BigDecimal numeroParcelas = BigDecimal.valueOf(np);
			
			// dividir works at scale 30 and gives zero for a zero count. RoundingMode.DOWN then
			// cuts each installment to whole cents, so the installments never sum above valor: 100
			// over 3 gives 33.33 each.
			BigDecimal valorParcela = DecimalUtils.dividir(valor, numeroParcelas).setScale(2, RoundingMode.DOWN);
			
			BigDecimal[] parcelas = new BigDecimal[np];
			BigDecimal[] bigDecimalParcelas = new BigDecimal[np];
			
			Arrays.fill(parcelas, valorParcela);
			
			for (int i = 0; i < parcelas.length; i++) {
				bigDecimalParcelas[i] = valorParcela;
				valorTotalParcelas = valorTotalParcelas.add(valorParcela);
			}
			
			// The cents lost to truncation go to the first installment: 100 over 3 sums to 99.99,
			// so the first becomes 33.34. Only a positive leftover is added.
			if(valorTotalParcelas.compareTo(valor) != 0) {
				BigDecimal restoCentavos = DecimalUtils.diminuir(valor, valorTotalParcelas);
				if (restoCentavos != null && restoCentavos.compareTo(BigDecimal.ZERO) > 0) {
					bigDecimalParcelas[0] = bigDecimalParcelas[0].add(restoCentavos);
				}
			}
			retorno = Arrays.asList(bigDecimalParcelas);
			// Arrays.asList wraps the array and is fixed in size. Sorting moves the larger
			// installment last, e.g. [33.33, 33.33, 33.34].
			Collections.sort(retorno);
		}
		return retorno;
    }
    
/**
* Método Generics que converte o objeto informado em um Number; String e BigInteger viram BigDecimal
* @param objectGenerics
* @return
*/
@SuppressWarnings("unchecked")
public static <T> T parse(Object objectGenerics) {
Number number = null;

if (objectGenerics == null) {
return (T) number;
}
try {
if (objectGenerics instanceof Short) {
number = ((Short) objectGenerics).shortValue();
} else if (objectGenerics instanceof Long) {
number = ((Long) objectGenerics).longValue();
} else if (objectGenerics instanceof Integer) {
number = ((Integer) objectGenerics).intValue();
} else if (objectGenerics instanceof BigInteger) {
// BigInteger passes through double, so only about 15 to 17 significant digits are kept.
number = BigDecimal.valueOf(((BigInteger) objectGenerics).doubleValue());
} else if (objectGenerics instanceof Float) {
number = ((Float) objectGenerics).floatValue();
} else if (objectGenerics instanceof Double) {
number = ((Double) objectGenerics).doubleValue();
} else if (objectGenerics instanceof Byte) {
number = ((Byte) objectGenerics).byteValue();
} else if (objectGenerics instanceof BigDecimal) {
number = (BigDecimal) objectGenerics;
} else if (objectGenerics instanceof String){
// commons-lang NumberUtils.isNumber also accepts forms such as "0x1F" or "10L", which the
// BigDecimal constructor rejects. Those end in the catch and give null, as do non-numeric strings
// and unsupported types.
if (NumberUtils.isNumber(objectGenerics.toString())) {
number = new BigDecimal(objectGenerics.toString());
}

}
} catch (NumberFormatException nfe) {
nfe.printStackTrace();
}

// Unchecked cast: the runtime type follows the input (Integer, Double, BigDecimal…), so a T that
// doesn't match fails with ClassCastException in the caller.
return (T) number;
}    
}
