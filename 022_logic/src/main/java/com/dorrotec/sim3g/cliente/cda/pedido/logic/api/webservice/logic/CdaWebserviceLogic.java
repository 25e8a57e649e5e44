/*
 * Sends an order to an external tax-calculation webservice and returns its parsed answer.
 * invocarWebservice first probes the configured URL. It then builds the request JSON from the
 * aggregate: client and branch ERP codes, fixed header fields, operation siglas and one entry per
 * product. Next it creates a Retrofit service on a freshly built OkHttp client and makes one
 * synchronous call. All configuration comes from IGetParam under the ECdaParamsProtheus keys, and
 * the static gson is shared by request writing and response reading.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.logic;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.ECdaParamsProtheus;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model.CdaPedidoProdutoImpostoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model.CdaPedidoRequestImpostoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model.CdaPedidoResponseImpostoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model.error.CdaErrorService;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.util.CdaHttpLoggingInterceptor;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.util.ICdaPedidoService;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.query.OperacaoQueryBuilder;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.slf4j.Logger;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CdaWebserviceLogic {

	/**
	 * Only fields marked with Gson's Expose annotation are written or read. Dates use the yyyyMMdd
	 * pattern, and lenient parsing accepts loosely formatted JSON.
	 */
	static final Gson gson = new GsonBuilder().setLenient().setDateFormat("yyyyMMdd").setPrettyPrinting().enableComplexMapKeySerialization().excludeFieldsWithoutExposeAnnotation().create();

	private final Logger logger = Log.getLogger( CdaWebserviceLogic.class );

	/**
	 * Failures before the try block leave as WSException. Anything thrown inside it, including the
	 * WSException built from the server's error message, is caught at the end and rethrown as
	 * WSRuntimeException carrying the same message.
	 */
	public CdaPedidoResponseImpostoTO invocarWebservice(ICdaAggregate aggregate) throws WSException {
		// testar a disponibilidade do servidor.
		boolean isAvaliable = isAvaliable();
		// The probe uses a 60-second connect timeout, so an unreachable server can delay this call
		// by up to a minute before the offline error.
		if (!isAvaliable) {
			logger.info("Webservice offline");
			throw new WSException("cda.pedido.webservice.exception.offline");
		}
		
		//Gera o json a ser enviado
		String pedidoJson = getJsonRequest(aggregate);
		logger.info("---------> JSON requisição: \n"+ pedidoJson);
		
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pedidoJson.toString());
		ICdaPedidoService service = getRetrofit().create(ICdaPedidoService.class);
		
		//executa o servico
		Call<ResponseBody> imposto = service.getImposto(body);

		Call<ResponseBody> enviarPedido = imposto;

		try {
			Response<ResponseBody> response = enviarPedido.execute();

			if(response.isSuccessful()){
				// The body is read in full as a string and parsed with the shared gson rather than
				// the Retrofit converter, so the Expose rule applies to the response fields.
				String json = response.body().string();
				CdaPedidoResponseImpostoTO resposta = gson.fromJson(json, CdaPedidoResponseImpostoTO.class);
				return resposta;			
			}else{

				ResponseBody errorBody = response.errorBody();
				String msgError = errorBody.string();
				
				
				// An empty error body, or one that does not parse into CdaErrorService with a
				// message, falls through to a WSRuntimeException carrying the raw error text.
				if ( !StringUtil.isEmpty(msgError) ) {
					// Checa o erro e retorna a mensagem amigavel especifica
					try {
						CdaErrorService error = gson.fromJson(msgError,CdaErrorService.class);
						if (error != null && !StringUtil.isEmpty(error.getErrorMessage())) {
							throw new WSException(error.getErrorMessage());
						}
					}catch (WSException e) {
						throw e;
					}catch (Exception e) {
						logger.error("Não foi possivel converter o json de erro");
					}
				}
				
				throw new WSRuntimeException(msgError);
			}

		} catch (Exception e1) {
			logger.info("Ocorreu um erro ao consultar o webservice" + e1);
			throw new WSRuntimeException( e1.getMessage() );
		}
	}

	/**
	 * 
	 * @return Url do Webservice.
	 * @throws WSException
	 */
	private String getUrlWebService() throws WSException {
		String paramUrlConexao = ServiceManager.get( IGetParam.class ).getString(ECdaParamsProtheus.IMPOSTO_WEBSERVICE_URL );

		// A missing or blank URL stops the call before any client is built.
		if ( paramUrlConexao == null || paramUrlConexao.trim().length() <= 0 ) {
			logger.error("Verifique se o parametro(sim3g.webservice.url) esta cadastrado.");
			throw new WSException("cda.pedido.webservice.exception.url.nao.cadastrada");
		}
		return paramUrlConexao;
	}


	/**
	 * @return Retrofit
	 * @throws WSException 
	 */
	private Retrofit getRetrofit() throws WSException {

		String paramUrlConexao = getUrlWebService();

		// A new Retrofit instance, OkHttp client and connection pool are created on every call, so
		// parameter changes take effect on the next invocation.
		Retrofit.Builder builder = new Retrofit.Builder()
				.client(getOkHttpClient())
				.baseUrl(paramUrlConexao)
				.addConverterFactory(GsonConverterFactory.create());

		return builder.build();
	}


	/**
	 * @return OkHttpClient
	 * @throws WSException 
	 */
	private OkHttpClient getOkHttpClient() throws WSException {
		CdaHttpLoggingInterceptor loggingInterceptor = new CdaHttpLoggingInterceptor().setLevel(CdaHttpLoggingInterceptor.Level.BODY);

		// Login, password and the authentication flag are read from parameters each time and
		// handed to the interceptor, which is set to level BODY.
		loggingInterceptor.setUserAndPassword( getLoginWebService(), getSenhaWebService() );
		loggingInterceptor.setAutenticacaoNecessaria( isAutenticacaoNecessaria() );

		// Connect, read and write timeouts are 60 seconds each, only HTTP/1.1 is used, and the
		// pool keeps up to 4 idle connections for 60 seconds.
		OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
				.connectTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.addInterceptor(loggingInterceptor)
				.protocols(Arrays.asList(Protocol.HTTP_1_1))
				.connectionPool(new ConnectionPool(4, 60, TimeUnit.SECONDS));

		OkHttpClient okHttpClient = builder.build();

		return okHttpClient;
	}



	/**
	 * @param aggregate
	 * @return
	 * @throws WSException
	 */
	public static String getJsonRequest(ICdaAggregate aggregate) throws WSException {
		CdaPedidoRequestImpostoTO pedidoRequestTo = new CdaPedidoRequestImpostoTO(); 

		// Client data is checked first, so a missing client, local or branch, or a malformed ERP
		// code, fails before the operation query and product mapping run.
		setInfoCliente(pedidoRequestTo, aggregate);
		
		//Aqui cabeçalho
		pedidoRequestTo.setRetornCabecalho(getRetornoCabecalho());
		
		//Aqui itens do pedido
		pedidoRequestTo.setRetornoItens(getRetornoItens());
		
		//Aqui esta os produtos do pedido
		setPedidoProduto(pedidoRequestTo, aggregate);
		
		return gson.toJson(pedidoRequestTo);
	}

	/**
	 * 
	 * @param pedidoRequestTo
	 * @param aggregate
	 * @throws WSException
	 */
	private static void setPedidoProduto(CdaPedidoRequestImpostoTO pedidoRequestTo, ICdaAggregate aggregate) throws WSException {
		
		
		String codigoTipoPedido = null;
		String sglTipoPedido = null;
		// The order type is looked up first with sigla INT, then PAD; if neither is found, code
		// and sigla stay null and are passed as null to every product.
		TipoPedido tipoPedidoINT = CdaAggregateServiceLogic.buscarTipoPedidoTES(aggregate.getIdTipoPedido(), "INT");
		if(tipoPedidoINT != null){
			codigoTipoPedido = tipoPedidoINT.getCodigo();
			sglTipoPedido = "INT";
		}else{
			TipoPedido tipoPedidoPAD = CdaAggregateServiceLogic.buscarTipoPedidoTES(aggregate.getIdTipoPedido(), "PAD");
			if(tipoPedidoPAD != null) {
				codigoTipoPedido = tipoPedidoPAD.getCodigo();
				sglTipoPedido = "PAD";
			}
		}
		List<ICdaProdutoVO> itens = aggregate.getItens();
		// An order without items is rejected, so a request never goes out without products.
		if(!ModelUtil.listNotEmpty(itens)) {
			throw new WSException("cda.pedido.webservice.exception.sem.itens");
		}
		
		List<CdaPedidoProdutoImpostoTO> produtos = new ArrayList<>();
		
		for(ICdaProdutoVO vo: itens){
			produtos.add(CdaPedidoProdutoImpostoTO.addProduto(vo, codigoTipoPedido,sglTipoPedido));
		}
		
		pedidoRequestTo.setItens(produtos);
		
	}

	/**
	 * 
	 * @param pedidoRequestTo
	 * @param aggregate
	 * @throws WSException
	 */
	private static void setInfoCliente(CdaPedidoRequestImpostoTO pedidoRequestTo, ICdaAggregate aggregate)throws WSException {
		if(aggregate.getIdCliente() == null ||aggregate.getIdLocal() == null ||aggregate.getIdFilialVenda() == null) {
			throw new WSException("cda.pedido.webservice.exception.info.cliente");
		}
		long idParceiro = aggregate.getIdCliente().longValue();
		Parceiro parceiro = DAOFactory.getDao(Parceiro.class).findByPk(idParceiro);
		if(StringUtil.isEmpty(parceiro.getCodigoERP())) {
			throw new WSException("cda.pedido.webservice.exception.info.cliente");
		}
		
		// The partner's ERP code must split on '#' into exactly two parts, client code then local
		// code: '000123#01' gives '000123' and '01'. Because String.split drops trailing empty
		// parts, '000123#' yields one part and is rejected.
		String [] codigoerp = parceiro.getCodigoERP().split("#");
		
		if(codigoerp == null || codigoerp.length != 2) {
			throw new WSException("cda.pedido.webservice.exception.info.cliente");
		}
		
		String codigoErpParceiro = codigoerp[0];
		String codigoErpLocal = codigoerp[1];
		
		
		long idFilial = aggregate.getIdFilialVenda().longValue();
		Local localFilial = DAOFactory.getDao(Local.class).findByPk(idFilial);
		
		if(StringUtil.isEmpty(localFilial.getCodigoERP())) {
			throw new WSException("cda.pedido.webservice.exception.info.cliente");
		}
		
		String [] codigoFilialERP = localFilial.getCodigoERP().split("#");
		
		if(codigoFilialERP == null || codigoFilialERP.length != 2) {
			throw new WSException("cda.pedido.webservice.exception.info.cliente");
		}
		
		// Only the part after '#' of the branch's ERP code is sent; '01#0101' gives branch '0101'.
		String filialERP = codigoFilialERP[1];
		
		pedidoRequestTo.setNomeCliente(codigoErpParceiro);
		pedidoRequestTo.setLocalCliente(codigoErpLocal);
		pedidoRequestTo.setFilialCliente(filialERP);
	}
	
	/**
	 * 
	 * @return List<String> String com mais informaçao sobre o item do pedido que desejo.
	 * @throws DAOException 
	 */
	private static final List<String> getRetornoItens() throws DAOException {
		List<String> retornoItens = new ArrayList<>();
		
		// The sigla of each active operation of type CABIMPOSTO is sent as an item field to
		// return; with no matching operation the list is empty.
		List<Operacao> operacaoList = OperacaoQueryBuilder.and().somenteAtivos()
				.sglTipoOperacao("CABIMPOSTO")
				.getLista();
		
		for (Operacao operacao : operacaoList) {
			
			retornoItens.add(operacao.getSglOperacao());
			
		}
		
		return retornoItens;
	}
	
	/**
	 * 
	 * @return List<String> String com mais informaçao sobre o cabecalho do pedido que desejo.
	 */
	private static final List<String> getRetornoCabecalho() {
		List<String> retornoCabelho = new ArrayList<>();
		
		// Fixed header fields requested from the webservice.
		retornoCabelho.add("NF_IMPOSTOS");
		retornoCabelho.add("NF_VALSOL");
		
		return retornoCabelho;
	}

	/**
	 * Metodo que checa se o servidor está disponível.
	 */
	public static boolean isAvaliable(){

		// Any failure, including a missing or malformed URL parameter or a timeout, makes the
		// server count as unavailable. The connection is only opened and closed; no response is
		// read.
		try{		
			String url = ServiceManager.get(IGetParam.class).getString(ECdaParamsProtheus.IMPOSTO_WEBSERVICE_URL);
			URL uri = new URL(url);
			HttpURLConnection urlConn = (HttpURLConnection) uri.openConnection();
			urlConn.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(60));
			urlConn.connect();
			urlConn.disconnect();
			
		}catch ( SocketTimeoutException e ) {
			return false;
		} catch (Throwable e) {
			return false;
		}
		
		return true;
	}
	
	public static boolean isAutenticacaoNecessaria() throws WSException {
		// Passes false as the default for the authentication flag.
		return ServiceManager.get(IGetParam.class).getBoolean(ECdaParamsProtheus.IMPOSTO_WEBSERVICE_AUTENTICACAO,false);
	}
	
	public static String getLoginWebService() throws WSException {
		return ServiceManager.get( IGetParam.class ).getString(ECdaParamsProtheus.IMPOSTO_WEBSERVICE_AUTENTICACAO_LOGIN);
	}
	
	public static String getSenhaWebService() throws WSException { 
		return ServiceManager.get( IGetParam.class ).getString(ECdaParamsProtheus.IMPOSTO_WEBSERVICE_AUTENTICACAO_SENHA);
	}

}
