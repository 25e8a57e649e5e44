// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: a
// report read from its bundle (a .prpt zip). Only what its callers read is loaded: the parameter
// definitions (datadefinition.xml), the SQL data sources with their connection and named queries
// (the datasources/ entries) and the name of the report query; plus the values the caller gives
// the parameters.
package org.pentaho.reporting.engine.classic.core;

import org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql.DriverConnectionProvider;
import org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql.SQLReportDataFactory;
import org.pentaho.reporting.engine.classic.core.parameters.AbstractParameter;
import org.pentaho.reporting.engine.classic.core.parameters.ListParameter;
import org.pentaho.reporting.engine.classic.core.parameters.PlainParameter;
import org.pentaho.reporting.engine.classic.core.parameters.ReportParameterDefinition;
import org.pentaho.reporting.engine.classic.core.util.ReportParameterValues;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class MasterReport {

	private final ReportParameterDefinition parameterDefinition;
	private final ReportParameterValues parameterValues = new ReportParameterValues();
	private final CompoundDataFactory dataFactory = new CompoundDataFactory();
	private String query;

	/**
	 * Reads the bundle. A bundle without parameters or data sources gives an empty definition and
	 * no source.
	 */
	public MasterReport(byte[] bundle) throws IOException {
		Map<String, byte[]> entradas = lerZip(bundle);
		List<AbstractParameter> parametros = new ArrayList<AbstractParameter>();
		try {
			for (Map.Entry<String, byte[]> entrada : entradas.entrySet()) {
				String nome = entrada.getKey();
				if (nome.endsWith("datadefinition.xml")) {
					lerDefinicao(xml(entrada.getValue()), parametros);
				} else if (nome.startsWith("datasources/") && nome.endsWith(".xml")) {
					SQLReportDataFactory fabrica = lerFonte(xml(entrada.getValue()));
					if (fabrica != null) {
						dataFactory.add(fabrica);
					}
				}
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Relatório inválido: " + e.getMessage(), e);
		}
		parameterDefinition = new ReportParameterDefinition(parametros.toArray(new AbstractParameter[parametros.size()]));
	}

	public ReportParameterDefinition getParameterDefinition() {
		return parameterDefinition;
	}

	public ReportParameterValues getParameterValues() {
		return parameterValues;
	}

	public DataFactory getDataFactory() {
		return dataFactory;
	}

	/**
	 * Name of the query that feeds the report body; null when the bundle names none.
	 */
	public String getQuery() {
		return query;
	}

	private static Map<String, byte[]> lerZip(byte[] bundle) throws IOException {
		Map<String, byte[]> entradas = new LinkedHashMap<String, byte[]>();
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bundle));
		try {
			ZipEntry entrada;
			while ((entrada = zip.getNextEntry()) != null) {
				if (!entrada.isDirectory()) {
					entradas.put(entrada.getName(), ler(zip));
				}
			}
		} finally {
			zip.close();
		}
		if (entradas.isEmpty()) {
			throw new IOException("Relatório vazio ou não é um arquivo .prpt");
		}
		return entradas;
	}

	private static byte[] ler(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int lidos;
		while ((lidos = in.read(buffer)) > 0) {
			out.write(buffer, 0, lidos);
		}
		return out.toByteArray();
	}

	private static Document xml(byte[] conteudo) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(conteudo));
	}

	private static String local(Node no) {
		return no.getLocalName() != null ? no.getLocalName() : no.getNodeName();
	}

	private static List<Element> elementos(Node raiz) {
		List<Element> lista = new ArrayList<Element>();
		NodeList filhos = raiz.getChildNodes();
		for (int i = 0; i < filhos.getLength(); i++) {
			if (filhos.item(i) instanceof Element) {
				Element e = (Element) filhos.item(i);
				lista.add(e);
				lista.addAll(elementos(e));
			}
		}
		return lista;
	}

	private static String atributo(Element e, String nome) {
		return e.hasAttribute(nome) ? e.getAttribute(nome) : null;
	}

	/**
	 * Parameters are the elements named plain-parameter or list-parameter; the report query is the
	 * "report-query" (or "query") attribute of the data-source reference.
	 */
	private void lerDefinicao(Document doc, List<AbstractParameter> parametros) {
		for (Element e : elementos(doc)) {
			String nome = local(e);
			if ("plain-parameter".equals(nome) || "list-parameter".equals(nome)) {
				AbstractParameter p;
				Class<?> tipo = tipo(atributo(e, "type"));
				boolean obrigatorio = "true".equals(atributo(e, "mandatory"));
				if ("list-parameter".equals(nome)) {
					p = new ListParameter(atributo(e, "name"), tipo, obrigatorio, atributo(e, "query"),
							atributo(e, "key-column"), atributo(e, "value-column"),
							"true".equals(atributo(e, "allow-multi-selection")));
				} else {
					p = new PlainParameter(atributo(e, "name"), tipo, obrigatorio);
				}
				for (Element a : elementos(e)) {
					if ("attribute".equals(local(a))) {
						p.setParameterAttribute(atributo(a, "namespace"), atributo(a, "name"), a.getTextContent().trim());
					}
				}
				parametros.add(p);
			} else if ("data-source".equals(nome) && query == null) {
				query = atributo(e, "report-query") != null ? atributo(e, "report-query") : atributo(e, "query");
			}
		}
	}

	/**
	 * A source with a JDBC driver: its connection (driver, url, properties) and its named queries.
	 */
	private static SQLReportDataFactory lerFonte(Document doc) {
		String driver = null, url = null;
		Map<String, String> propriedades = new LinkedHashMap<String, String>();
		Map<String, String> consultas = new LinkedHashMap<String, String>();
		for (Element e : elementos(doc)) {
			String nome = local(e);
			if ("driver".equals(nome)) {
				driver = e.getTextContent().trim();
			} else if ("url".equals(nome)) {
				url = e.getTextContent().trim();
			} else if ("property".equals(nome) && atributo(e, "name") != null) {
				propriedades.put(atributo(e, "name"), e.getTextContent().trim());
			} else if ("query".equals(nome) && atributo(e, "name") != null) {
				consultas.put(atributo(e, "name"), e.getTextContent().trim());
			}
		}
		if (driver == null) {
			return null;
		}
		return new SQLReportDataFactory(new DriverConnectionProvider(driver, url, propriedades), consultas);
	}

	/**
	 * The declared Java type; arrays are written as "[L...;" or "Type[]". Unknown or missing types
	 * read as Object.
	 */
	private static Class<?> tipo(String nome) {
		if (nome == null || nome.isEmpty()) {
			return Object.class;
		}
		try {
			if (nome.endsWith("[]")) {
				return java.lang.reflect.Array.newInstance(tipo(nome.substring(0, nome.length() - 2)), 0).getClass();
			}
			return Class.forName(nome);
		} catch (ClassNotFoundException e) {
			return Object.class;
		}
	}
}
