package com.dorrotec.util.api.time;

import com.dorrotec.util.api.log.LogUtils;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * Este é um cronometro que tem a finalidade de mensurar o tempo de execução de um determinado trecho de código.
 */
public class CronometroTempoUtils {

	/**
	 * iniciar stores the start time in fim and parar stores the stop time in inicio, so every
	 * duration is inicio - fim.
	 */
	private long fim = 0;
	private long inicio = 0;
	private String nome = null;  
	private boolean isRunning = false;
	private boolean isPermiteIniciar = false;
	boolean sim3gDebug = false;
	// nanotime é usado para medir a precisão mais exata possivel e processos muito rápidos!
	boolean utilizaNanoTime = false;
	private static final String E_NECESSARIO_UM_NOME_PARA_O_CRONOMETRO = "É necessário um nome para o cronometro!";
	private static final String O_CRONOMETRO_JA_FOI_INICIADO = "O cronometro já foi iniciado!";
	private static final String O_CRONOMETRO_NAO_FOI_INICIADO = "O cronometro não foi iniciado!";

	/**
	 * Inicializa o cronometro e já configura o nome do cronômetro baseado em <b>position</b>
	 * @param position
	 */
	public CronometroTempoUtils(int position){

		// Localiza se está em modo debug
		boolean debug = false;
		if(System.getProperty("sim3g.debug") != null) debug = true;
		// sim3g.debug implies nanosecond timing and the nanotime property alone also turns debug
		// on; sim3g.debug.cronometro alone gives debug with millisecond timing.
		utilizaNanoTime = (debug || System.getProperty("sim3g.debug.cronometro.nanotime") != null);
		sim3gDebug = (debug || utilizaNanoTime || System.getProperty("sim3g.debug.cronometro") != null);

		// Outside debug mode nothing is recorded and every later call returns at once.
		if(sim3gDebug){

			// Localiza o nome da classe, do método e a linha que está sendo realizada a mediação do tempo
			final StackTraceElement[] stackTraceElement = new Throwable().getStackTrace();
			// Frame 0 is this constructor; via the no-arg constructor frame 1 is that constructor
			// and frame 2 its creator, hence this(2). A direct call needs position 1.
			final StackTraceElement stackTraceElement_CONFIRM = stackTraceElement[position];
			String nomeDaClasse = stackTraceElement_CONFIRM.getClassName();
			// Keeps the simple class name, so the generated name reads like "Foo.bar::42".
			nomeDaClasse = nomeDaClasse.substring(nomeDaClasse.lastIndexOf(".")+1,nomeDaClasse.length());
			final String nomeDoMetodo = stackTraceElement_CONFIRM.getMethodName();
			final int numeroDaLinha = stackTraceElement_CONFIRM.getLineNumber();

			// Inicializa o cronometro
			inicializarCronometro(nomeDaClasse+"."+nomeDoMetodo+"::"+numeroDaLinha);
		}
	}

	/**
	 * Inicializa o cronometro e já configura o nome do cronômetro baseado no nome da classe, método e linha de quem o criou.
	 */
	public CronometroTempoUtils(){

		this(2);
	}

	/**
	 * Se você desejar utilizar um nome especifico para o o cronometro você pode utilizar este método
	 * @param nomeARegistrar
	 * @return This this cronometro util
	 */
	public CronometroTempoUtils setNome(String nomeARegistrar){

		if(sim3gDebug){

			// Localiza o nome do método que está sendo realizada a mediação do tempo
			final StackTraceElement[] stackTraceElement = new Throwable().getStackTrace();
			// Frame 1 is the method that called setNome, so a label "load" from bar gives
			// "bar::load". Renaming also clears isRunning, dropping a measurement in progress.
			final StackTraceElement stackTraceElement_CONFIRM = stackTraceElement[1];
			nome = stackTraceElement_CONFIRM.getMethodName();

			if(nome != null){

				nome += "::"+nomeARegistrar;
			}

			// Inicializa o cronometro
			inicializarCronometro(nome);
		}

		return this;
	}

	/**
	 * Inicializa o cronometro com o nome informado
	 * @param nome
	 * @return
	 */
	private CronometroTempoUtils inicializarCronometro(String nome){

		if(sim3gDebug){

			// A null or blank name blocks iniciar until a valid name is set; an existing name is
			// left as it was.
			if(nome == null || nome.trim() == null || nome.trim().equals("")){

				isRunning = false;
				isPermiteIniciar = false;
				erro(E_NECESSARIO_UM_NOME_PARA_O_CRONOMETRO);
			}
			else{

				this.nome = nome;
				isRunning = false;
				isPermiteIniciar = true;
			}
		}

		return this;
	}

	/**
	 * Inicia o cronometro, porém não faz o processamento do tempo
	 * @return This this cronometro util
	 */
	public CronometroTempoUtils iniciar(){

		if(sim3gDebug){

			if(!isRunning && isPermiteIniciar){

				if((utilizaNanoTime)){

					fim = System.nanoTime();
				}
				else{

					fim = System.currentTimeMillis();
				}

				isRunning = true;
			}
			else{

				if (!isPermiteIniciar && nome == null) {
					erro(E_NECESSARIO_UM_NOME_PARA_O_CRONOMETRO);
				}
				else {
					// A second iniciar while running marks it stopped without recording a stop
					// time, so the next stop reports that it was not started.
					isRunning = false;
					erro(O_CRONOMETRO_JA_FOI_INICIADO);
				}
			}
		}

		return this;
	}

	/**
	 * Para o cronometro tendo consciência de que ele foi iniciado anteriormente
	 * @return This this cronometro util
	 */
	private CronometroTempoUtils parar(){

		if(sim3gDebug){

			if(isRunning && nome != null){

				if ((utilizaNanoTime)) {
					inicio = System.nanoTime();
				}
				else {
					inicio = System.currentTimeMillis();
				}
				isRunning = false;
			}
			else{

				if (!isRunning && nome == null) {
					erro(E_NECESSARIO_UM_NOME_PARA_O_CRONOMETRO);
				}
				else{
					erro(O_CRONOMETRO_NAO_FOI_INICIADO);
				}
			}
		}

		return this;
	}

	/**
	 * Para o cronometro e agora realiza o processamento do tempo com a unidade de medida NANOSEGUNDOS
	 * @return This this cronometro util
	 */
	public CronometroTempoUtils pararEImprimirNanosegundos(){

		if(sim3gDebug){

			// getNanosegundos prints only under nanosecond timing, so with millisecond timing this
			// prints nothing.
			parar().getNanosegundos();
		}

		return this;
	}

	/**
	 * Para o cronometro e agora realiza o processamento do tempo nas unidades de medida NANOSEGUNDOS e MILLISEGUNDOS
	 * @return This this cronometro util
	 */
	public CronometroTempoUtils pararEImprimirNanoSegundosEMillisegundos(){

		if(sim3gDebug){

			parar().getNanosegundos().getMillisegundos();
		}

		return this;
	}

	/**
	 * Para o cronometro e agora realiza o processamento do tempo nas unidades de medida NANOSEGUNDOS, MILLISEGUNDOS e SEGUNDOS
	 * @return This this cronometro util
	 */
	public CronometroTempoUtils pararEImprimirNanoSegundosEMillisegundosESegundos(){

		if(sim3gDebug){

			parar().getNanosegundos().getMillisegundos().getSegundos();
		}

		return this;
	}

	/**
	 * Para o cronometro e agora realiza o processamento do tempo na unidades de medida MILLISEGUNDOS
	 * @return This this cronometro util
	 */
	public CronometroTempoUtils pararEImprimirMillisegundos(){

		if(sim3gDebug){

			parar().getMillisegundos();
		}

		return this;
	}

	/**
	 * Para o cronometro e agora realiza o processamento do tempo nas unidades de medida MILLISEGUNDOS e SEGUNDOS
	 * @return This this cronometro util
	 */
	public CronometroTempoUtils pararEImprimirMillisegundosESegundos(){

		if(sim3gDebug){

			parar().getMillisegundos().getSegundos();
		}

		return this;
	}

	/**
	 * Para o cronometro e agora realiza o processamento do tempo na unidades de medida SEGUNDOS
	 * @return This this cronometro util
	 */
	public CronometroTempoUtils pararEImprimirSegundos(){

		if(sim3gDebug){

			parar().getSegundos();
		}

		return this;
	}

	/**
	 * Para o cronometro e agora realiza o processamento do tempo nas unidades de medida MINUTOS e SEGUNDOS
	 * @return This this cronometro util
	 */
	public CronometroTempoUtils pararEImprimirMinutosESegundos(){

		if(sim3gDebug){

			// Both values are totals, not minutes plus remainder: 125000 ms prints 2.0 min and
			// 125.0 seconds.
			parar().getMinutos().getSegundos();
		}

		return this;
	}

	/**
	 * Para o cronometro e agora realiza o processamento do tempo na unidades de medida MINUTOS
	 * @return This this cronometro util
	 */
	public CronometroTempoUtils pararEImprimirMinutos(){

		if(sim3gDebug){

			parar().getMinutos();
		}

		return this;
	}

	/**
	 * Imprime o tempo em NanoSegundos
	 */
	private CronometroTempoUtils getNanosegundos(){

		if(sim3gDebug){

			// Efetua a medição do tempo decorrido
			if(isRunning || nome == null){

				erro(O_CRONOMETRO_NAO_FOI_INICIADO);
			}
			else{

				if((utilizaNanoTime)){

					long duracao = ((inicio - fim));

					imprimirTempo(duracao, " nanos");
				}
			}
		}

		return this;
	}

	/**
	 * Imprime o tempo em MilliSegundos
	 */
	private CronometroTempoUtils getMillisegundos(){

		if(sim3gDebug){

			// Efetua a medição do tempo decorrido
			if(isRunning || nome == null){

				erro(O_CRONOMETRO_NAO_FOI_INICIADO);
			}
			else{

				long  duracao = ((inicio - fim));

				// converte o tempo em milisegundos quando medido em nanosegundos
				if(!(utilizaNanoTime)){

					imprimirTempo(duracao, " millis");
				}
				else{

					// toMillis truncates: 1,999,999 ns prints 1.0.
					imprimirTempo(TimeUnit.NANOSECONDS.toMillis(duracao), " millis");
				}
			}
		}

		return this;
	}

	/**
	 * Imprime o tempo em Segundos
	 */
	private CronometroTempoUtils getSegundos(){

		if(sim3gDebug){

			// Efetua a medição do tempo decorrido
			if(isRunning || nome == null){

				erro(O_CRONOMETRO_NAO_FOI_INICIADO);
			}
			else{

				long duracao = ((inicio - fim));

				if(!(utilizaNanoTime)){

					// Millisecond timing gives fractional seconds (1500 ms prints 1.5), while
					// nanosecond timing truncates via toSeconds (1.5e9 ns prints 1.0).
					imprimirTempo(duracao/1000.0, " seconds");
				}
				else{

					imprimirTempo(TimeUnit.NANOSECONDS.toSeconds(duracao), " seconds");
				}

				// Only getSegundos prints the separator and blank line, so chains without it print
				// no closing line.
				LogUtils.info("===========================================================================================================================================================",false);
				System.out.println();
			}
		}

		return this;
	}

	/**
	 * Imprime o tempo em Minutos
	 */
	private CronometroTempoUtils getMinutos(){

		if(sim3gDebug){

			// Efetua a medição do tempo decorrido
			if(isRunning || nome == null){

				erro(O_CRONOMETRO_NAO_FOI_INICIADO);
			}
			else{

				long duracao = ((inicio - fim));

				if(!(utilizaNanoTime)){

					DecimalFormat df = new DecimalFormat("##");

					// duracao em milisegundos convertida para minutos
					String minutos = df.format(duracao / 60000L);

					imprimirTempo(Double.parseDouble(minutos), " min");
				}
				else{

					imprimirTempo(TimeUnit.NANOSECONDS.toMinutes(duracao), " min");
				}
			}
		}

		return this;
	}

	/**
	 * Imprime o tempo com uma unidade de medida
	 * @param valor
	 * @param tipo
	 */
	private void imprimirTempo(double valor,String tipo){

		if(sim3gDebug){

			final String nome = (this.nome);

			System.out.println("[WS LOG] "+nome+": Tempo["+valor+" "+tipo+"]");
		}
	}

	/**
	 * Imprime uma mensagem de erro
	 * @param mensagem
	 */
	private void erro(String mensagem){

		if(sim3gDebug){

			// Localiza o nome do método que está sendo realizada a mediação do tempo (este será o método pai de onde foi chamado)
			final StackTraceElement[] stackTraceElement = new Throwable().getStackTrace();
			// Frame 1 is the method that called erro, e.g. iniciar or getSegundos, shown in
			// brackets.
			final StackTraceElement stackTraceElement_CONFIRM = stackTraceElement[1];
			final String nomeDoMetodo = stackTraceElement_CONFIRM.getMethodName();

			System.out.println("[WS LOG ERRO] ["+nomeDoMetodo+"] "+mensagem);
		}
	}
}
