/*
 * Names of configuration parameters used as lookup keys, with fallback values for some of them in
 * the nested Default class.
 */
package com.dorrotec.util.api;

public class ConfigParametros
{
	
	// Configuracoes especiais
	public static final String ALTURA_MAXIMA_IMAGEM = "ALTURA_MAXIMA_IMAGEM";
	public static final String LARGURA_MAXIMA_IMAGEM = "LARGURA_MAXIMA_IMAGEM";
	public static final String MIN_CARACTERES_PESQUISA_TEXTO = "MIN_CARACTERES_PESQUISA_TEXTO";
	public static final String MIN_CARACTERES_PESQUISA_NUMERO = "MIN_CARACTERES_PESQUISA_NUMERO";
	public static String MAX_RESULT_PESQUISA = "MAX_RESULT_PESQUISA";
	
    public static String SIM3G_WEB_PESQUISAS_MAXIMORESULTADOS = "sim3g.web.pesquisas.maximoresultados";
	
    public static String SIM3G_ANDROID_COMPONENTE_COMBOBOX_QUANTIDADEMAXIMASEMPESQUISA = "sim3g.android.componente.comboBox.quantidadeMaximaSemPesquisa";
    @Deprecated
    public static String TEXT_MAIUSCULO = "TEXTO_EM_MAIUSCULO";
    
	/**
	 * Defaults share the field names of the keys they back, e.g. Default.MAX_RESULT_PESQUISA is
	 * 500 for the MAX_RESULT_PESQUISA key. The image size keys and the combobox key have no
	 * default here.
	 */
	public static class Default 
	{
		public static final Integer MAX_RESULT_PESQUISA = new Integer( 500 );
		public static final Integer SIM3G_WEB_PESQUISAS_MAXIMORESULTADOS = new Integer( 1000 );
		public static final Integer MIN_CARACTERES_PESQUISA_TEXTO = new Integer( 3 );
		public static final Integer MIN_CARACTERES_PESQUISA_NUMERO = new Integer( 3 );
	}
	
}
