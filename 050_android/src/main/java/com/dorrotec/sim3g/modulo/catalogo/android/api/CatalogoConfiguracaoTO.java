/*
 * Holds the catalog display settings as static values backed by the Preferences store. Each
 * construction reloads every value from Preferences, using built-in defaults for keys never
 * stored. When the catalog is opened from the main menu, it then switches off
 * exibirPercentualDesconto, exibirLancamento and adicionarAoCarrinho. The static getters return
 * whatever was loaded or set last. Each setter writes the new value both to its static field and
 * to Preferences, so a later construction reads it back.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api;

import android.graphics.Color;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;

public final class CatalogoConfiguracaoTO {
	
	/**
	 * Each key pairs with one static field below and is used both by the constructor read and by
	 * the matching setter write; renaming a key leaves earlier saved values unread, so its default
	 * applies again.
	 */
	private static final String CATALOGO_RESTAURAR_PADROES   = "catalogo.restaurarPadroes";
	private static final String CATALOGO_EXIBIR_LANCAMENTO   = "catalogo.exibirLancamento";
	private static final String CATALOGO_EXIBIR_INCREASE_DECREASE = "catalogo.exibirIncreaseDecrease";
	private static final String CATALOGO_NUMERO_LINHAS_GRID  = "catalogo.numeroLinhasGrid";
	private static final String CATALOGO_NUMERO_COLUNAS_GRID = "catalogo.numeroColunasGrid";
	private static final String CATALOGO_TAMANHO_FONTE       = "catalogo.tamanhoFonte";
	private static final String CATALOGO_COR_TEXTO           = "catalogo.corTexto";
	private static final String CATALOGO_EXIBIR_TELA_IMAGEM  = "catalogo.exibirTelaImagem";
	private static final String CATALOGO_EXIBIR_PERCENTUAL_DESCONTO = "catalogo.exibirPercentualDesconto";
	private static final String CATALOGO_EXIBIR_DESCRICAO    = "catalogo.exibirDescricao";
	private static final String CATALOGO_EXIBIR_CODIGO       = "catalogo.exibirCodigo";
	private static final String CATALOGO_ADICIONAR_AO_CARRINHO  = "catalogo.adicionarAoCarrinho";
	private static final String CATALOGO_INVERTER_GRADE_INFORMACOES  = "catalogo.inverterGradeInformacoes";
	private static final String CATALOGO_COMPARTILHAR_DETALHADO = "catalogo.compartilharDetalhado";
	private static final String CAPA_FULLSCREEN = "catalogo.capa.telacheia";
	
	/**
	 * Static, so all callers share one set of values; until the constructor first runs these hold
	 * the Java defaults false and 0, not the Preferences defaults below.
	 */
	private static boolean restaurarPadroes;
	private static boolean exibirLancamento;
	private static boolean exibirPercentualDesconto;
	private static boolean exibirDescricao;
	private static boolean exibirCodigo;
	private static boolean adicionarAoCarrinho;
	private static boolean inverterGradeInformacoes;
	private static boolean exibirImagem;
	private static boolean exibirIncreaseDecrease;
	private static int     numColunas;
	private static int     numLinhas;
	private static int     tamanhoFonte;
	private static int     corTexto;
	private static boolean compartilhamentoDetalhado;
	private static boolean capaFullscreen;
	
	/**
	 * Every construction rereads all fields, so the main-menu override from an earlier instance is
	 * dropped when the catalog is no longer opened from the main menu, and applied again when it
	 * is.
	 */
	public CatalogoConfiguracaoTO() {
		// Defaults apply only when a key was never stored: every boolean defaults to true except
		// capaFullscreen.
		exibirImagem  = Preferences.getBoolean(CATALOGO_EXIBIR_TELA_IMAGEM, true);
		exibirPercentualDesconto = Preferences.getBoolean(CATALOGO_EXIBIR_PERCENTUAL_DESCONTO, true);
		exibirLancamento = Preferences.getBoolean(CATALOGO_EXIBIR_LANCAMENTO, true);
		exibirDescricao  = Preferences.getBoolean(CATALOGO_EXIBIR_DESCRICAO, true);
		exibirCodigo  = Preferences.getBoolean(CATALOGO_EXIBIR_CODIGO, true);
		adicionarAoCarrinho  = Preferences.getBoolean(CATALOGO_ADICIONAR_AO_CARRINHO, true);
		inverterGradeInformacoes  = Preferences.getBoolean(CATALOGO_INVERTER_GRADE_INFORMACOES, true);
		exibirIncreaseDecrease = Preferences.getBoolean(CATALOGO_EXIBIR_INCREASE_DECREASE, true);
		restaurarPadroes = Preferences.getBoolean(CATALOGO_RESTAURAR_PADROES, true);
		compartilhamentoDetalhado = Preferences.getBoolean(CATALOGO_COMPARTILHAR_DETALHADO, true);
		capaFullscreen = Preferences.getBoolean(CAPA_FULLSCREEN, false); 
		
		// The grid defaults to 3 columns by 3 rows, the text color to Color.BLACK and tamanhoFonte
		// to 0.
		numColunas = Preferences.getInt(CATALOGO_NUMERO_COLUNAS_GRID, 3);
		numLinhas  = Preferences.getInt(CATALOGO_NUMERO_LINHAS_GRID, 3);
		corTexto   = Preferences.getInt(CATALOGO_COR_TEXTO, Color.BLACK);
		tamanhoFonte = Preferences.getInt(CATALOGO_TAMANHO_FONTE, 0);
		
		/*
		 * No caso do menuPrincipal o padrao sera false
		 */
		if(ECatalogoFrom.menuPrincipal()){
			// Runs after the reads, so it wins over stored values: these three become false even
			// when Preferences holds true. Preferences itself is not changed, so the stored values
			// come back on the next construction outside the main menu.
			exibirPercentualDesconto = false;
			exibirLancamento = false;
			adicionarAoCarrinho = false;
		}
	}
	
	/**
	 * Getters only read the static field; they never touch Preferences, so they reflect the last
	 * construction or setter call.
	 */
	public static boolean exibirImagem() {
		return exibirImagem;
	}

	public static boolean exibirPercentualDesconto(){
		return exibirPercentualDesconto;
	}
	public static boolean exibirLancamento() {
		return exibirLancamento;
	}
	
	public static boolean exibirDescricao() {
		return exibirDescricao;
	}
	
	public static boolean exibirCodigo() {
		return exibirCodigo;
	}
	public static boolean adicionarAoCarrinho() {
		return adicionarAoCarrinho;
	}

	public static int numColunas() {
		return numColunas;
	}
	
	public static int numLinhas() {
		return numLinhas;
	}
	
	public static int corTexto() {
		return corTexto;
	}
	
	public static int tamanhoFonte() {
		return tamanhoFonte;
	}
	
	public static boolean inverterGradeInformacoes() {
		return inverterGradeInformacoes;
	}

	public static boolean exibirIncreaseDecrease() {
		return exibirIncreaseDecrease;
	}
	
	public static boolean restaurarPadroes() {
		return restaurarPadroes;
	}

	public static boolean compartilhamentoDetalhado() {
		return compartilhamentoDetalhado;
	}

	public static boolean isCapaFullscreen() {
		return capaFullscreen;
	}

	/**
	 * Setters change the field first and then persist it, so getters see the new value at once and
	 * later constructions load it from Preferences.
	 */
	public static void alterarExibirImagem(boolean exibirImagem) {
		CatalogoConfiguracaoTO.exibirImagem = exibirImagem;
		Preferences.putBoolean(CATALOGO_EXIBIR_TELA_IMAGEM, exibirImagem);
	}
	
	public static void alterarExibirPercentualDesconto(boolean exibirPercentualDesconto) {
		CatalogoConfiguracaoTO.exibirPercentualDesconto = exibirPercentualDesconto;
		Preferences.putBoolean(CATALOGO_EXIBIR_PERCENTUAL_DESCONTO, exibirPercentualDesconto);
	}
	
	public static void alterarExibirLancamento(boolean exibirLancamento) {
		CatalogoConfiguracaoTO.exibirLancamento = exibirLancamento;
		Preferences.putBoolean(CATALOGO_EXIBIR_LANCAMENTO, exibirLancamento);
	}

	public static void alterarExibirCodigo(boolean exibirCodigo) {
		CatalogoConfiguracaoTO.exibirCodigo = exibirCodigo;
		Preferences.putBoolean(CATALOGO_EXIBIR_CODIGO, exibirCodigo);
	}
	
	public static void alterarExibirDescricao(boolean exibirDescricao) {
		CatalogoConfiguracaoTO.exibirDescricao = exibirDescricao;
		Preferences.putBoolean(CATALOGO_EXIBIR_DESCRICAO, exibirDescricao);
	}

	public static void alterarAdicionarAoCarrinho(boolean adicionarAoCarrinho) {
		CatalogoConfiguracaoTO.adicionarAoCarrinho = adicionarAoCarrinho;
		Preferences.putBoolean(CATALOGO_ADICIONAR_AO_CARRINHO, adicionarAoCarrinho);
	}

	/**
	 * This setter and the next three share their names with the no-argument getters; passing an
	 * argument selects the setter, which persists the value like the alterar methods do.
	 */
	public static void inverterGradeInformacoes(boolean inverterGradeInformacoes) {
		CatalogoConfiguracaoTO.inverterGradeInformacoes = inverterGradeInformacoes;
		Preferences.putBoolean(CATALOGO_INVERTER_GRADE_INFORMACOES, inverterGradeInformacoes);
	}

	public static void exibirIncreaseDecrease(boolean exibirIncreaseDecrease) {
		CatalogoConfiguracaoTO.exibirIncreaseDecrease = exibirIncreaseDecrease;
		Preferences.putBoolean(CATALOGO_EXIBIR_INCREASE_DECREASE, exibirIncreaseDecrease);
	}
	
	/**
	 * The value is stored as given, with no range check, and the next construction loads it back
	 * unchanged.
	 */
	public static void numColunas(int numColunas) {
		CatalogoConfiguracaoTO.numColunas = numColunas;
		Preferences.putInt(CATALOGO_NUMERO_COLUNAS_GRID, numColunas);
	}
	
	public static void numLinhas(int numLinhas) {
		CatalogoConfiguracaoTO.numLinhas = numLinhas;
		Preferences.putInt(CATALOGO_NUMERO_LINHAS_GRID, numLinhas);
	}
	
	public static void alterarRestaurarPadroes(boolean restaurarPadroes) {
		CatalogoConfiguracaoTO.restaurarPadroes = restaurarPadroes;
		Preferences.putBoolean(CATALOGO_RESTAURAR_PADROES, restaurarPadroes);
	}
	
	public static void alterarCompartilharDetalhado(boolean compartilhamentoDetalhado) {
		CatalogoConfiguracaoTO.compartilhamentoDetalhado = compartilhamentoDetalhado;
		Preferences.putBoolean(CATALOGO_COMPARTILHAR_DETALHADO, compartilhamentoDetalhado);
	}

	/**
	 * Expects a color int in the same form as Color.BLACK, which is the default when nothing is
	 * stored.
	 */
	public static void alterarCorFontePadrao(int corTexto) {
		CatalogoConfiguracaoTO.corTexto = corTexto;
		Preferences.putInt(CATALOGO_COR_TEXTO, corTexto);
	}

	public static void alterarTamanhoFonte(int tamanhoFonte) {
		CatalogoConfiguracaoTO.tamanhoFonte = tamanhoFonte;
		Preferences.putInt(CATALOGO_TAMANHO_FONTE, tamanhoFonte);
	}
	
	/**
	 * Assigns the field without the class prefix the other setters use, because the parameter name
	 * differs from the field and does not shadow it.
	 */
	public static void alterarCapaFullScreen(boolean fullscreen){
		capaFullscreen = fullscreen;
		Preferences.putBoolean(CAPA_FULLSCREEN, fullscreen);
	}
	
}
