package com.dorrotec.sync.api.protocol.mstp;

import com.dorrotec.util.api.StringUtil;

import java.text.SimpleDateFormat;

/**
 * MTPS - Protocolo de sincronizacao
 *
 * $  - sinalizador
 */
public abstract class MSTP{

	/**
	 * Signature prefix. isValidSignature only checks that a value starts with it, so any version
	 * suffix passes.
	 */
	private static final String syncSignature = "WS$MTPS";

	/**
	 * Local protocol version, appended to the signature. Checks such as 2.7 >= VERSION_2_3 compare
	 * these doubles directly.
	 */
	private static final double version = 2.7;

	public static final double VERSION_2_1 = 2.1;
	public static final double VERSION_2_2 = 2.2;
	public static final double VERSION_2_3 = 2.3;
	public static final double VERSION_2_4 = 2.4;
	public static final double VERSION_2_5 = 2.5;
	public static final double VERSION_2_6 = 2.6;
	public static final double VERSION_2_7 = 2.7;
	
	//. Formato do log
	public static final SimpleDateFormat updateDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	
	//.Valor em Bytes
	public static final int MAX_BUFFER = 1024 * 1024;
	
	//. Protocolo Cliente - Valida assinatura 
	public static final byte PROTOCOLO_CLIENTE_ASS_INVALIDA = 14;
	
	//. Protocolo Cliente - Valida versao dados 
	public static final byte PROTOCOLO_CLIENTE_VERSION_INVALIDO = 15;
		
	// Bloquear atualizacoes pelo informe de erro a usuario
	public static final byte MSG_ERROR_TO_USER = 20;
	
	//. Identificador
	private static final char marker = '$';
	
	//. Inicia uma conexao para troca de informacoes
	public static final byte INIT_SESSION = 0x1;
		
	//. Executa uma tarefa 
	public static final byte TASK_EXEC = 0x3;
	
	//. Lista de tarefa que se tem de executar
	public static final byte TASK_LIST = 0x4;
	
	//. Termina a conexao
	public static final byte END_SESSION = 0xB;
	
	//. Enviando Informacoes do usuario
	public static final byte USER_INFO = 0xC;
	
    //. Nao foi possivel atualizar
    public static final byte CANNOT_UPDATE_EXCEPTION = 0xD;
    
    //. Tempo limite atingido
    public static final byte TIMEOUT_LIMIT = 0xA;
	
	//. Default para Protocol Limited 
	public static final byte CONN_LIMITED = 0x9;

	//. Conexao derrubada pelo administrador
	public static final byte DROP_BY_ADMIN = 0x8;

	public static final byte DB_FAIL = 0x10;	

	// Atualizacao disponivel
	public static final byte UPDATE_AVAILABLE = 0x11; 
	
	// Sequencia de versao de arquivo precisa ser o mesmo id registrado em db
	public static final byte UNKOW_WS_DV_ID_SEQUENCE = 0x12; 
	
	// Versao de dados nao sao validas
	public static final byte VERSION_DATA_INCORRECT = 0x13; 

    //. Online Dashboard
    public static final byte CONN_DASHBOARD = 0x17;
    
    //. Protocol Limited para imagens
    public static final byte CONN_IMAGES_LIMITED = 0x16;
    
    //. Retomada de download indisponivel
    public static final byte RESUME_DOWNLOAD_UNAVAILABLE = 0x15;
	
	//. Tipo de Stream de dados utilizados fluxo normal
	public static final char DATA_STREAM_NORMAL = 'N';

	//. Tipo de Stream de dados utilizados fluxo comprimido
	public static final char DATA_STREAM_ZIPPED = 'Z';
	
	// Codigos de erro
	public static final String ERRO_DESCONHECIDO = "2000";
	public static final String CLASSE_NAO_CATALOGADA_SYNC = "1005";
	public static final String ENCODING_NAO_SUPORTADO = "1008";
	public static final String ERRO_EXCLUIR_ATUALIZADO_SYNC = "1009";
	public static final String CONEXAO_PERDIDA = "1010";
	public static final String SENHA_INVALIDA = "1011";
	// Retomada indisponivel (dados e atualizacao)
	public static final String DATA_RESUME_UNAVAILABLE = "2101";
	public static final String UPDATE_RESUME_UNAVAILABLE = "2102";
	public static final String UPDATE_APP_UNAVALIABLE = "1002";
	public static final String WITHOUT_NETWORK = "1012";
	
	//. Entidade do protocolo nao catalogada
	public static final String PROTOCOLO_CLASSE_NAO_CATALOGADA = "1007";
	
	//. falha carga de classes
	public static final String PROTOCOLO_FALHA_CARGA_CLASSES = "1006";
	
	public static final String SSL_CONFIGURATION = "1013";	

	/**
	 * All codes share one switch, so two cases with the same byte value would not compile. Codes
	 * not listed here, such as DB_FAIL, get the fallback text.
	 */
	public static String commandToString(byte command) {
		
		switch (command) {	
			case CONN_LIMITED:
				return "CONN_LIMITED"; 
			case CONN_IMAGES_LIMITED:
				return "CONN_IMAGES_LIMITED" ;
			case USER_INFO:
				return "USER_INFO"; 
			case TIMEOUT_LIMIT:
				return "TIMEOUT_LIMIT";
			case CANNOT_UPDATE_EXCEPTION:
				return "CANNOT_UPDATE_EXCEPTION" ;
			case END_SESSION:
				return "END_SESSION"; 
			case DROP_BY_ADMIN:
				return "DROP_BY_ADMIN" ;
			case INIT_SESSION:
				return "INIT_SESSION";	
			case TASK_EXEC:
				return "TASK_EXEC"; 
			case TASK_LIST:
				return "TASK_LIST"; 
			case PROTOCOLO_CLIENTE_VERSION_INVALIDO:
				return "PROTOCOLO_CLIENTE_VERSION_INVALIDO"; 
			case PROTOCOLO_CLIENTE_ASS_INVALIDA:
				return "PROTOCOLO_CLIENTE_ASS_INVALIDA"; 
			default: 
				return "MTPS: Falta a descricao do comando";
		}
	}
	
	public static double getProtocolVersion(){
		return MSTP.version;
	}
	
	/**
	 * With version 2.7 this returns WS$MTPS$2.7.
	 */
	public static String getSignatureVersion(){
		return syncSignature + marker + MSTP.version;
	}
	
	public static boolean isValidSignature(String value){
				
		return (value != null && value.startsWith(MSTP.syncSignature));
	}
	
	public static double getProtocolVersionFrom(String value) {
		
		String result = null;
		
		if (value != null) {
			String[] values = StringUtil.split(value, String.valueOf(MSTP.marker));
			
			//. Assinatura no formato WS$MTPS$<versao>
			if (values.length == 3)
				result = values[2];
		}
		
		// Splitting WS$MTPS$2.7 on '$' gives three parts, and the result is 2.7. Null input or any
		// other part count returns 0. A non-numeric third part makes Double.valueOf throw
		// NumberFormatException.
		return result == null ? 0 : Double.valueOf(result).doubleValue();
	}

}
