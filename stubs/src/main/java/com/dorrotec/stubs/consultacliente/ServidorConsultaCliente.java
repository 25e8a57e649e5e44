/*
 * Stand-in for the two servers the client lookup by CNPJ (new client screen, 092_android
 * CadastroConsultaClienteActivity; 093_logic ConsultaClienteWebserviceLogic, ICallConsultaClienteService)
 * talks to, neither of which can be had:
 * - the company's own server (setting sim3gm.webservice.base.url): POST
 *   cliente/cadastro.validarCNPJMobile.ws?cnpj=&isClienteNovo=&dados= answers {"code": 200, "data": b}, b
 *   being whether the CNPJ is already one of the system's clients (those a test registers here);
 * - the Receita Federal / Sintegra / Suframa lookup service (setting sim3g.cliente.novo.validarCNPJ.url):
 *   POST /receita-federal-sintegra/cnpj-sintegra and POST /suframa/situacao-cadastral with
 *   {"cnpj", "token", ...}. It holds the companies a test registers and answers in the envelope the
 *   client reads (UniqueIdentifier, TransactionResultTypeCode, TransactionResultType, Message, Result):
 *   104 for a token other than its own, 3 for a CNPJ whose check digits are wrong, 5 (not found, empty
 *   Result) for a CNPJ it doesn't hold, else 1 with the company's ReceitaFederalCnpj and Sintegra
 *   sections, or for Suframa its Inscricoes (none held here, so always an empty list).
 * A loopback server on 127.0.0.1 with a free port, started by the test.
 */
package com.dorrotec.stubs.consultacliente;

import com.dorrotec.stubs.Http;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServidorConsultaCliente {

	private final HttpServer servidor;
	private final String token;
	private final Map<String, JSONObject[]> empresas = new LinkedHashMap<String, JSONObject[]>();
	private final Set<String> clientesDoSistema = new HashSet<String>();

	/** @param token the token the lookup service accepts (the client sends the one of its setting) */
	public ServidorConsultaCliente(String token) throws IOException {
		this.token = token;
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		servidor.createContext("/cliente/cadastro.validarCNPJMobile.ws", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				Map<String, List<String>> parametros = Http.parametros(troca.getRequestURI().getRawQuery());
				String cnpj = digitos(Http.valor(parametros, "cnpj"));
				boolean cadastrado;
				synchronized (clientesDoSistema) {
					cadastrado = clientesDoSistema.contains(cnpj);
				}
				try {
					Http.responder(troca, 200, new JSONObject().put("code", 200).put("data", cadastrado).toString());
				} catch (JSONException e) {
					throw new IOException(e);
				}
			}
		});
		servidor.createContext("/receita-federal-sintegra/cnpj-sintegra", new Consulta(false));
		servidor.createContext("/suframa/situacao-cadastral", new Consulta(true));
		servidor.start();
	}

	/** The base address the settings point at, e.g. http://127.0.0.1:40123/. */
	public String getUrlBase() {
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
	}

	/** A company as the Receita Federal and the Sintegra hold it; situacao is its registration's situation (e.g. Ativa). */
	public void registrarEmpresa(String cnpj, String nomeEmpresarial, String nomeFantasia, String cnae, String situacao, String logradouro,
			String numero, String bairro, String municipio, String uf, String cep, String inscricaoEstadual) {
		try {
			JSONObject receita = new JSONObject().put("NumeroInscricao", cnpj).put("NomeEmpresarial", nomeEmpresarial).put("NomeFantasia", nomeFantasia)
					.put("AtividadeEconomicaPrincipalCodigoNorm", cnae).put("SituacaoCadastral", situacao).put("Logradouro", logradouro)
					.put("Numero", numero).put("BairroDistrito", bairro).put("Municipio", municipio).put("Uf", uf).put("Cep", cep);
			JSONObject sintegra = new JSONObject().put("InscricaoEstadual", inscricaoEstadual).put("Logradouro", logradouro).put("Numero", numero)
					.put("Municipio", municipio).put("Uf", uf).put("Cep", cep);
			synchronized (empresas) {
				empresas.put(digitos(cnpj), new JSONObject[] { receita, sintegra });
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** A CNPJ that is already one of the system's clients. */
	public void registrarClienteDoSistema(String cnpj) {
		synchronized (clientesDoSistema) {
			clientesDoSistema.add(digitos(cnpj));
		}
	}

	public void parar() {
		servidor.stop(0);
	}

	private class Consulta implements HttpHandler {

		private final boolean suframa;

		Consulta(boolean suframa) {
			this.suframa = suframa;
		}

		@Override
		public void handle(HttpExchange troca) throws IOException {
			try {
				JSONObject pedido = new JSONObject(new String(Http.ler(troca.getRequestBody()), StandardCharsets.UTF_8));
				String cnpj = digitos(pedido.optString("cnpj", ""));
				JSONObject resultado = new JSONObject();
				int codigo;
				if (!token.equals(pedido.optString("token", ""))) {
					codigo = 104;
				} else if (!cnpjValido(cnpj)) {
					codigo = 3;
				} else {
					JSONObject[] empresa;
					synchronized (empresas) {
						empresa = empresas.get(cnpj);
					}
					if (empresa == null) {
						codigo = 5;
					} else {
						codigo = 1;
						if (suframa) {
							resultado.put("Inscricoes", new JSONArray());
						} else {
							resultado.put("ReceitaFederalCnpj", empresa[0]).put("Sintegra", empresa[1]);
						}
					}
				}
				JSONObject resposta = new JSONObject().put("UniqueIdentifier", UUID.randomUUID().toString()).put("TransactionResultTypeCode", codigo)
						.put("TransactionResultType", tipo(codigo)).put("Message", tipo(codigo)).put("Result", resultado);
				Http.responder(troca, 200, resposta.toString());
			} catch (JSONException e) {
				Http.responder(troca, 400, "{\"Message\":\"JSON inválido\"}");
			}
		}
	}

	private static String tipo(int codigo) {
		switch (codigo) {
		case 1:
			return "Success";
		case 3:
			return "InvalidInput";
		case 5:
			return "EntityNotFound";
		default:
			return "InvalidCredentials";
		}
	}

	private static String digitos(String texto) {
		return texto == null ? "" : texto.replaceAll("\\D", "");
	}

	/** 14 digits, not all equal, whose last two are the CNPJ's check digits (modulo 11, weights 2-9). */
	private static boolean cnpjValido(String cnpj) {
		if (cnpj.length() != 14 || cnpj.matches("(\\d)\\1{13}")) {
			return false;
		}
		return digitoVerificador(cnpj, 12) == cnpj.charAt(12) - '0' && digitoVerificador(cnpj, 13) == cnpj.charAt(13) - '0';
	}

	private static int digitoVerificador(String cnpj, int tamanho) {
		int soma = 0;
		int peso = 2;
		for (int i = tamanho - 1; i >= 0; i--) {
			soma += (cnpj.charAt(i) - '0') * peso;
			peso = peso == 9 ? 2 : peso + 1;
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}
}
