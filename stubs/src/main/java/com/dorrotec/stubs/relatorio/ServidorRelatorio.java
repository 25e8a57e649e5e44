/*
 * Stand-in for the report server (the BI server at the setting sim3gm.relatorio.url) that the
 * client's report screens reach (111_android RelatorioWebService, RelatorioFiltrosActivity,
 * WsDownloadManager). It can't be had, so this loopback server on 127.0.0.1 (a free port) holds
 * the report bundles (.prpt) by their id and does the server's two jobs on them with the Pentaho
 * stand-in: relatorio.generateFilters.ws (POST idRelatorioBI, idUsuario) answers the report's
 * visible parameters, with the choices that their queries give, as RelatorioPentahoParser reads
 * them; relatorio.generateReport.ws (GET IDRELATORIOBI, WS_USUARIO and a pair per filter value)
 * checks the mandatory parameters, runs the report's query with the values sent and gives its rows
 * as a PDF. The logged user (WS_USUARIO) is handed to the queries as WS_USUARIO_LOGADO.
 */
package com.dorrotec.stubs.relatorio;

import com.dorrotec.stubs.Http;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.pentaho.reporting.engine.classic.core.CompoundDataFactory;
import org.pentaho.reporting.engine.classic.core.MasterReport;
import org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql.SQLReportDataFactory;
import org.pentaho.reporting.engine.classic.core.parameters.AbstractParameter;
import org.pentaho.reporting.engine.classic.core.parameters.DefaultParameterContext;
import org.pentaho.reporting.engine.classic.core.parameters.DefaultReportParameterValidator;
import org.pentaho.reporting.engine.classic.core.parameters.ListParameter;
import org.pentaho.reporting.engine.classic.core.parameters.ParameterDefinitionEntry;
import org.pentaho.reporting.engine.classic.core.parameters.ParameterValues;
import org.pentaho.reporting.engine.classic.core.parameters.ValidationResult;
import org.pentaho.reporting.libraries.resourceloader.ResourceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServidorRelatorio {

	private static final String CORE = "http://reporting.pentaho.org/namespaces/engine/parameter-attributes/core";

	private final HttpServer servidor;
	private final Map<Long, byte[]> relatorios = new LinkedHashMap<Long, byte[]>();
	private final Map<Long, String> nomes = new LinkedHashMap<Long, String>();

	public ServidorRelatorio() throws IOException {
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		servidor.createContext("/relatorio.generateFilters.ws", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				try {
					Map<String, List<String>> form = Http.parametros(new String(Http.ler(troca.getRequestBody()), StandardCharsets.UTF_8));
					Http.responder(troca, 200, filtros(Long.valueOf(primeiro(form, "idRelatorioBI")), Long.valueOf(primeiro(form, "idUsuario"))));
				} catch (Exception e) {
					Http.responder(troca, 500, "text/plain; charset=utf-8", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
				}
			}
		});
		servidor.createContext("/relatorio.generateReport.ws", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				try {
					Http.responder(troca, 200, "application/pdf", relatorio(Http.parametros(troca.getRequestURI().getRawQuery())));
				} catch (IllegalArgumentException e) {
					Http.responder(troca, 400, "text/plain; charset=utf-8", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
				} catch (Exception e) {
					Http.responder(troca, 500, "text/plain; charset=utf-8", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
				}
			}
		});
		servidor.start();
	}

	/** The address the client's setting points at, e.g. http://127.0.0.1:40123/. */
	public String getUrlBase() {
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
	}

	/** A report bundle (.prpt) published under its id, with the name shown as its title. */
	public void adicionarRelatorio(long idRelatorioBI, String nome, byte[] prpt) {
		synchronized (relatorios) {
			relatorios.put(idRelatorioBI, prpt);
			nomes.put(idRelatorioBI, nome);
		}
	}

	public void parar() {
		servidor.stop(0);
	}

	private MasterReport abrir(long idRelatorioBI) throws IOException {
		byte[] prpt;
		synchronized (relatorios) {
			prpt = relatorios.get(idRelatorioBI);
		}
		if (prpt == null) {
			throw new IllegalArgumentException("Relatório não encontrado: " + idRelatorioBI);
		}
		return (MasterReport) new ResourceManager().createDirectly(prpt, MasterReport.class).getResource();
	}

	/**
	 * The visible parameters, each field wrapped in an array: {"list":[{"id":[..],"tipo":[..],
	 * "label":[..],"valueType":[..],"obrigatorio":[..],"list":[{"id":..,"descricao":[..]}]}]}.
	 */
	private String filtros(long idRelatorioBI, long idUsuario) throws Exception {
		MasterReport report = abrir(idRelatorioBI);
		report.getParameterValues().put("WS_USUARIO_LOGADO", idUsuario);
		StringBuilder json = new StringBuilder("{\"list\":[");
		boolean primeiro = true;
		for (ParameterDefinitionEntry entrada : report.getParameterDefinition().getParameterDefinitions()) {
			AbstractParameter p = (AbstractParameter) entrada;
			if ("true".equals(p.getParameterAttribute(CORE, "hidden"))) {
				continue;
			}
			if (!primeiro) {
				json.append(',');
			}
			primeiro = false;
			json.append("{\"id\":[").append(Http.texto(p.getName())).append("],\"tipo\":[").append(Http.texto(p.getParameterAttribute(CORE, "parameter-render-type")))
					.append("],\"label\":[").append(Http.texto(p.getParameterAttribute(CORE, "label"))).append("],\"valueType\":[")
					.append(Http.texto(p.getValueType().getSimpleName())).append("],\"obrigatorio\":[").append(p.isMandatory()).append("],\"list\":[");
			if (p instanceof ListParameter) {
				ParameterValues valores = ((ListParameter) p).getValues(new DefaultParameterContext(report));
				for (int i = 0; i < valores.getRowCount(); i++) {
					json.append(i > 0 ? "," : "").append("{\"id\":").append(Http.texto(String.valueOf(valores.getKeyValue(i)))).append(",\"descricao\":[")
							.append(Http.texto(String.valueOf(valores.getTextValue(i)))).append("]}");
				}
			}
			json.append("]}");
		}
		return json.append("]}").toString();
	}

	/**
	 * The report with the values sent: a mandatory parameter without a value is refused
	 * (IllegalArgumentException, answered 400); otherwise the rows of the report's query, with a
	 * header of its columns, under the report's name.
	 */
	private byte[] relatorio(Map<String, List<String>> pedido) throws Exception {
		long idRelatorioBI = Long.parseLong(primeiro(pedido, "IDRELATORIOBI"));
		MasterReport report = abrir(idRelatorioBI);
		Map<String, Object> valores = report.getParameterValues();
		for (ParameterDefinitionEntry entrada : report.getParameterDefinition().getParameterDefinitions()) {
			List<String> enviados = pedido.get(entrada.getName());
			if (enviados != null) {
				valores.put(entrada.getName(), converter(((AbstractParameter) entrada).getValueType(), enviados));
			}
		}
		if (pedido.containsKey("WS_USUARIO")) {
			valores.put("WS_USUARIO_LOGADO", Long.valueOf(primeiro(pedido, "WS_USUARIO")));
		}
		ValidationResult validacao = new DefaultReportParameterValidator().validate(new ValidationResult(), report.getParameterDefinition(),
				new DefaultParameterContext(report));
		if (!validacao.isEmpty()) {
			throw new IllegalArgumentException("Parâmetro obrigatório não preenchido: " + validacao.getProperties()[0]);
		}
		SQLReportDataFactory fonte = (SQLReportDataFactory) ((CompoundDataFactory) report.getDataFactory()).getDataFactoryForQuery(report.getQuery());
		List<Map<String, Object>> linhas = fonte.queryData(report.getQuery(), valores);

		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document documento = new Document();
		PdfWriter.getInstance(documento, pdf);
		documento.open();
		synchronized (relatorios) {
			documento.add(new Paragraph(nomes.get(idRelatorioBI)));
		}
		if (!linhas.isEmpty()) {
			PdfPTable tabela = new PdfPTable(linhas.get(0).size());
			for (String coluna : linhas.get(0).keySet()) {
				tabela.addCell(coluna);
			}
			for (Map<String, Object> linha : linhas) {
				for (Object valor : linha.values()) {
					tabela.addCell(valor == null ? "" : String.valueOf(valor));
				}
			}
			documento.add(tabela);
		}
		documento.close();
		return pdf.toByteArray();
	}

	/**
	 * The text sent, in the parameter's type: numbers, dates (dd/MM/yyyy), booleans or text; an
	 * array type takes every value sent.
	 */
	private static Object converter(Class<?> tipo, List<String> enviados) throws Exception {
		if (tipo.isArray()) {
			Object array = Array.newInstance(tipo.getComponentType(), enviados.size());
			for (int i = 0; i < enviados.size(); i++) {
				Array.set(array, i, converter(tipo.getComponentType(), enviados.get(i)));
			}
			return array;
		}
		return converter(tipo, enviados.get(0));
	}

	private static Object converter(Class<?> tipo, String valor) throws Exception {
		if (valor == null || valor.isEmpty()) {
			return null;
		}
		if (Long.class.equals(tipo)) {
			return Long.valueOf(valor);
		} else if (Integer.class.equals(tipo)) {
			return Integer.valueOf(valor);
		} else if (Number.class.isAssignableFrom(tipo)) {
			return new BigDecimal(valor);
		} else if (Date.class.isAssignableFrom(tipo)) {
			return new SimpleDateFormat("dd/MM/yyyy").parse(valor);
		} else if (Boolean.class.equals(tipo)) {
			return Boolean.valueOf(valor);
		}
		return valor;
	}

	private static String primeiro(Map<String, List<String>> mapa, String nome) {
		String valor = Http.valor(mapa, nome);
		if (valor == null) {
			throw new IllegalArgumentException("Parâmetro ausente: " + nome);
		}
		return valor;
	}
}
