package com.dorrotec.util.api.time;

import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

/**
 * Este é um cronometro que tem a finalidade de mensurar o tempo de execução de um determinado trecho de código.<br/>
 * <li>Ele começa a contar o tempo com o método <b><code>resume()</code></b> (ou <b><code>start()</code></b>).<br/>
 * <li>O método <b><code>pause()</code></b> (ou <b><code>stop()</code></b>) interrompe a contagem e acumula o tempo decorrido.<br/>
 * <li>O cronometro pode ser retomado e pausado várias vezes; o tempo total é acumulado.<br/>
 * <li>Impressões e erros só são registrados quando a propriedade 'sim3g.debug' ou 'sim3g.debug.cronometro' estiver definida.
 */
public class Cronometro
{
	/**
	 * Contador para somar e subtrair usando os métodos <i>resume</i> e <i>pause</i> (sendo simples é fácil entender, mais de um uso pode causar instabilidade)
	 */
	private long control;
	
	/**
	 * Instante (em milisegundos) da última chamada ao método <i>resume</i>.
	 */
	private long resume;
	
	/**
	 * Número de milisegundos acumulado entre as chamadas de <i>resume</i> e <i>pause</i>.
	 * <p>Contabiliza a duração do processo.</p>
	 */
	private long total;

	/**
	 * Transformo o parâmetro passado em um <b>ID</b>.<br/>
	 * Este ID é utilizado na impressão de tempo.
	 */
	private String id;
	
	/**
	 * Avaliado na criação do objeto.
	 * <br/>
	 * Este boleano é true quando a máquina virtual estiver em modo debug definido pela existencia de variaveis conhecidas presente nas 'Properties'. 
	 */
	boolean sim3gDebug = ( System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.cronometro") != null);
	
	/**
	 * Cria o crônometro com todos os valores zerados
	 */
	public Cronometro(String id){
		
		// valido o parâmetro passo para não passar nulo para dentro de meus métodos
		if(id == null) id = "";
		
		// Outside debug mode the given id is discarded and this.id stays empty.
		this.id = "";
		
		// sim3gDebug is a field initializer, so it is already set when the constructor body reads
		// it.
		String idLoc = "";
		
		// transformo o parâmetro passado, em um id
		if(sim3gDebug){
			
			// A failed stack lookup only prints its trace, leaving the id as " - " plus the given
			// text.
			try{

				// localizando o trecho de uso do cronometro para ficar claro na impressão de tempo
				final CodeLocal codeLocal = getCodeLocal();
					
				idLoc = String.format("%s.%s (linha %s)",codeLocal.className,codeLocal.methodName,codeLocal.lineNumber);
				
			}
			catch(Exception e){e.printStackTrace();}
			
			this.id = idLoc+(!id.isEmpty()?" - "+id:"");
		}
		
		// zera os contadores
		reset();
	}
	
	/**
	 * Inicializa o cronometro sem um ID (sem uma descrição).
	 */
	public Cronometro(){
		
		this(null);
	}
	
	/**
	 * Método para iniciar o cronometro. (Sinônimo do método 'resume()')
	 * 
	 * @return
	 */
	public Cronometro start(){

		return resume();
	}

	/**
	 * Método para finalizar o cronometro. (Sinônimo do método 'pause()')
	 * 
	 * @return
	 */
	public Cronometro stop(){

		return pause();
	}

	/**
	 * Zera as variaveis de instancia responsaveis por marcar o tempo
	 */
	public Cronometro reset(){
		
		total = 0;
		
		resume = 0;
		
		control = 0;
	
		return this;
	}
	
	/**
	 * <p>O Cronometro iniciará a calcular o tempo em um determinado trecho de código.</p>
	 */
	public Cronometro resume(){
		
		// contador
		control++;
		
		// se a variavel de controle chegou a 2, se o cronometro não estava pausado
		if(control >= 2){
			
			// control counts resumes minus pauses, so 2 or more here means resume was called while
			// already running.
			printErro("[WS LOG] "+id+": "+"O cronometro não estava em 'pause' para se chamar o 'resume'!");
		}
		
		// The start time is overwritten even while running: resume at 0, resume at 100, pause at
		// 150 adds 50 ms.
		resume = System.currentTimeMillis();
		
		return this;
	}
	
	/**
	 * <p>O Cronometro finalizará a calcular o tempo em um determinado trecho de código.</p>
	 */
	public Cronometro pause(){
		
		// contador
		control--;
		
		if(control < 0){
			
			printErro("[WS LOG] "+id+": "+"'Pause' indevido porque o cronometro não estava contando o tempo!");
		}
		
		// Each pause adds only the current segment; repeated resume and pause pairs accumulate,
		// e.g. 0 to 100 and 200 to 250 give a total of 150 ms.
		total += (System.currentTimeMillis() - resume);
		
		return this;
	}
	
	/**
	 * Obtem o tempo medido na unidade de mileSegundos sem efetuar nenhum calculo de arrendondamento ou ajuste.
	 * @return
	 */
	public long getTimeMilis(){
		
		if(control != 0){
		}
		
		return total;
	}

	/**
	 * Obtem o tempo medido na unidade de Segundos sem efetuar nenhum calculo de arrendondamento ou ajuste.
	 * @return
	 */
	public float getTimeFloat(){
		
		return (((float)getTimeMilis())/1000); // como meus valores de retorno são registrados em milisegundos, quero passar para segundos dividindo por 1000
	}
	
	/**
	 * Obtem o tempo medidio na unidade de segundos sem efetuar nenhum calculo de arrendondamento ou ajuste.
	 * @return
	 */
	public long getTime(){
		
		// Truncates toward zero, so 1.9 s returns 1.
		return new Float(getTimeFloat()).longValue(); // convertendo tempo float para long
	}
	
	/**
	 * Imprime o tempo em milisegundos
	 * @return
	 */
	public Cronometro printTimeMilis(){

		return printTimeMilis(null);
	}
	
	/**
	 * Imprime o tempo em milisegundos
	 * @return
	 */
	public Cronometro printTimeMilis(String id){

		return print(id, getTimeMilis()," milésimos.");
	}
	
	/**
	 * Imprime o tempo em segundos
	 * @return
	 */
	public Cronometro printTime(){
		
		return printTime(null);
	}

	/**
	 * Imprime o tempo em segundos com 1 casa decimal (descartando as demais casas decimais)
	 * 
	 * Ex.: <b>10,26 segundos</b> ficará <b>10,2 segundos</b>
	 * 
	 * @return
	 */
	public Cronometro printTime(String id){
		
		Cronometro react = this;
		
		if(sim3gDebug){
			
			// Cut one character after the decimal point, truncating rather than rounding: "10.26"
			// becomes "10.2".
			String timeString = Float.toString(getTimeFloat()); // jogo para uma string 
			
			// pego o inicio do ponto ate 1 casas decimais (2 casasnos indexes)
			timeString = timeString.substring(0, timeString.indexOf(".")+2);
			
			react = print(id,timeString," segundos.");
		}
		
		return react;
	}

	/**
	 * Este método efetua a impressão do tempo mediado de execução de algo
	 * 
	 * @param id
	 * @param time
	 * @param unidadeMedida 
	 * @return
	 */
	private Cronometro print(String id, Object time, String unidadeMedida){
		
		if(sim3gDebug){
		
			// localizando o trecho de uso do cronometro para ficar claro na impressão de tempo
			final CodeLocal codeLocal = getCodeLocal();
		
			// mensagem que será impressa
			String message =
					// log ws
					"[WS LOG] "+
					
					// log - tempo
					"[TIME] "+

					// id do cronometro
					this.id+" "+

					// linha
					"L"+codeLocal.lineNumber+" "+

					// id/label/nome do cronometro
					(id != null?" : "+id:"")+" : "+

					// tempo
					time+unidadeMedida;

			// The line number in the message is that of the print call, looked up fresh, not the
			// one stored in id.
			Log.getLogger(getClass()).info(message);
		}
		
		return this;
	}
	
	/**
	 * Registra uma mensagem de erro no log.
	 * 
	 * @param m
	 */
	private void printErro(String m){
		
		// Misuse errors are logged only in debug mode; otherwise they pass silently.
		if(sim3gDebug) Log.getLogger(getClass()).error(m);
	}
	
	/**
	 * Seta um ID/table/nome para o cronometro
	 * 
	 * @param id
	 */
	public void setId(String id) {
		
		this.id = id;
	}
	
	/**
	 * Obtem o ID/table/nome do cronometro
	 * 
	 * @return
	 */
	public String getId() {
		
		return id;
	}
	
	/**
	 * Local (classe, método e linha) de uso do cronometro.
	 */
	private class CodeLocal{
		
		String className;
		
		String methodName;
		
		int lineNumber;
	}
	
	/**
	 * Busca onde está dentro do codigo a utilização do cronometro, para imprimir estes dados para quem está lendo
	 */
	private CodeLocal getCodeLocal(){
		
		int index = 0;
		
		// The exception is created only to read the current call stack; it is never thrown.
		WSException wsexception = new WSException();
		
		//estou pegando toda a pilha de chamadas do método, isso contabiliza todos os métodos 
		//do mais básico do java, ate o ultimo utilizado, ou seja o meu
		StackTraceElement[] elementos = wsexception.getStackTrace();
		
		// pula as chamadas feitas dentro do proprio cronometro ate encontrar o método chamador
		while(elementos[index].getClassName().equals(Cronometro.class.getName())){
			
			index++;
		}

		final StackTraceElement caller = elementos[index]; // método chamador
		
		final CodeLocal codeLocal = new CodeLocal();
		
		codeLocal.className = caller.getClassName();

		// mantem somente o nome simples da classe
		codeLocal.className = codeLocal.className.substring(codeLocal.className.lastIndexOf(".")+1, codeLocal.className.length());
		
		codeLocal.methodName = caller.getMethodName();

		codeLocal.lineNumber = caller.getLineNumber();
		
		return codeLocal;
	}
}
