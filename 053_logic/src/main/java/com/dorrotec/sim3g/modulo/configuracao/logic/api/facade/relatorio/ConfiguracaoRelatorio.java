/*
 * Rewrites a zipped report through the temp directory: alteraConexao writes the bytes to a file,
 * extracts it into a folder, walks that folder with eachFiles, zips it into a new file and reads
 * that back as the result. During the walk, .crc files are deleted and each sql-ds.xml is
 * rewritten by alteraConexaoXML, which loads the connection and fills either a JNDI path or JDBC
 * driver, URL and properties, dropping the other form. The three temp names share one millisecond
 * timestamp and are deleted once the result is read.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.relatorio;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.util.api.Encripta;
import com.dorrotec.util.api.zip.ZipUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Troca a conexão do relatório Pentaho (.prpt) anexado a uma configuração de envio: o sql-ds.xml de
 * dentro do arquivo passa a apontar para a conexão informada, ou para a conexão padrão quando
 * nenhuma é informada. Segue o mesmo tratamento dos relatórios de BI.
 */
public class ConfiguracaoRelatorio {

	public byte[] alteraConexao(byte[] arquivo, Long idConexao) throws Exception {
		File baseDir = new File(System.getProperty("java.io.tmpdir"));
		long agora = System.currentTimeMillis();
		File tempDir = new File(baseDir, agora + "-email-report-folder-prpt");
		File tempPrpt = new File(baseDir, agora + "-email-report-prpt.prpt");
		File destPrpt = new File(baseDir, agora + "-email-report-dest.prpt");

		FileOutputStream stream = new FileOutputStream(tempPrpt);
		try {
			stream.write(arquivo);
		} finally {
			stream.close();
		}

		tempDir.mkdir();
		ZipUtils.extrairArquitvos(tempPrpt, tempDir, false, true);
		// Deleting the .crc files means none are packed next to the edited XML.
		eachFiles(tempDir.listFiles(), idConexao);
		ZipUtils.compactar(tempDir.getAbsolutePath(), destPrpt.getAbsolutePath());

		FileInputStream fis = new FileInputStream(destPrpt);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[1024];
			int readNum;
			while ((readNum = fis.read(buf)) != -1) {
				bos.write(buf, 0, readNum);
			}
		} finally {
			fis.close();
			bos.close();
		}
		// Cleanup runs only after the result is fully copied into bos, which stays readable after
		// close.
		deleteDirectory(tempDir);
		tempPrpt.delete();
		destPrpt.delete();
		return bos.toByteArray();
	}

	private void eachFiles(File[] files, Long idConexao) throws Exception {
		for (File file : files) {
			if (file.isDirectory()) {
				eachFiles(file.listFiles(), idConexao);
			} else if (file.getName().endsWith(".crc")) {
				file.delete();
			} else if (file.getName().equals("sql-ds.xml")) {
				alteraConexaoXML(file, idConexao);
			}
		}
	}

	/**
	 * Contents go first because File.delete removes only empty directories; returns whether the
	 * folder itself was deleted, or true when it did not exist.
	 */
	private static boolean deleteDirectory(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
			return path.delete();
		}
		return true;
	}

	private void alteraConexaoXML(File xml, Long idConexao) throws Exception {
		IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
		Conexao conexao;
		// A null id selects the connection from getConfig(true); otherwise it is looked up by
		// primary key.
		if (idConexao == null) {
			conexao = dao.getConfig(true);
		} else {
			conexao = (Conexao) dao.findByPk(idConexao);
		}

		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// o XML vem de arquivos importados: nao resolve entidades externas
		dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbFactory.setExpandEntityReferences(false);
		DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		Document doc = dBuilder.parse(xml);
		doc.getDocumentElement().normalize();

		// A datasource name wins: with one, the JNDI form is written and the JDBC connection
		// element removed; without one, the reverse.
		if (conexao.getDatasource() != null) {
			configureJNDIConnection(doc, conexao);
		} else {
			configureJDBCConnection(doc, conexao);
		}

		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		// Overwrites the same file, indented by two spaces, so the later zip step packs the edited
		// version.
		transformer.transform(new DOMSource(doc), new StreamResult(xml.getAbsolutePath()));
	}

	private void configureJDBCConnection(Document doc, Conexao conexao) {
		Matcher matcher = Pattern.compile("(^.+://)(.+:)(.+/)(.+)").matcher(conexao.getUrl());
		String host = null;
		String port = null;
		String dataBaseName = null;
		if (matcher.matches()) {
			host = matcher.group(2).replace(":", "");
			port = matcher.group(3).replace("/", "");
			dataBaseName = matcher.group(4);
		}

		Element element = (Element) getOrCreateNode(doc, "data:connection");
		// A missing driver element is taken to mean the whole JDBC block is missing, so driver,
		// URL and all seven named properties are created empty before being filled.
		if (element.getElementsByTagName("data:driver").getLength() == 0) {
			element.appendChild(doc.createElement("data:driver"));
			element.appendChild(doc.createElement("data:url"));
			Element properties = doc.createElement("data:properties");
			for (String name : new String[] { "user", "password", "::pentaho-reporting::port", "::pentaho-reporting::name",
					"::pentaho-reporting::database-name", "::pentaho-reporting::hostname", "::pentaho-reporting::database-type" }) {
				Element property = doc.createElement("data:property");
				property.setAttribute("name", name);
				properties.appendChild(property);
			}
			element.appendChild(properties);
		}

		element.getElementsByTagName("data:driver").item(0).setTextContent(conexao.getDriver());
		element.getElementsByTagName("data:url").item(0).setTextContent(conexao.getUrl());

		NodeList propriedades = element.getElementsByTagName("data:property");
		for (int n = 0; n < propriedades.getLength(); n++) {
			Element el = (Element) propriedades.item(n);
			String name = el.getAttribute("name");
			String value = "";
			// Properties not matched below, including ::pentaho-reporting::name, are written as
			// empty text.
			if (name.equals("user")) {
				value = conexao.getUsuario();
			} else if (name.equals("password")) {
				String pass = conexao.getSenha();
				try {
					pass = Encripta.decrypt(Base64.decodeBase64(pass), "REPLACE_WITH_KEY");
				} catch (Exception e) {
					// a senha fica como está gravada
				}
				value = pass;
			} else if (name.equals("::pentaho-reporting::port")) {
				value = port;
			} else if (name.equals("::pentaho-reporting::database-name")) {
				value = dataBaseName;
			} else if (name.equals("::pentaho-reporting::hostname")) {
				value = host;
			} else if (name.equals("::pentaho-reporting::database-type")) {
				value = conexao.getTipoConexao();
			}
			el.setTextContent(value);
		}

		removeNode(doc, "data:jndi");
	}

	private void configureJNDIConnection(Document doc, Conexao conexao) {
		Element jndi = (Element) getOrCreateNode(doc, "data:jndi");
		if (jndi.getElementsByTagName("data:path").getLength() == 0) {
			jndi.appendChild(doc.createElement("data:path"));
		}
		jndi.getElementsByTagName("data:path").item(0).setTextContent(conexao.getDatasource());
		removeNode(doc, "data:connection");
	}

	/**
	 * Returns the first element with the tag anywhere in the document, or a new empty one appended
	 * to the root.
	 */
	private Node getOrCreateNode(Document doc, String tag) {
		NodeList nList = doc.getElementsByTagName(tag);
		if (nList.getLength() > 0) {
			return nList.item(0);
		}
		Element element = doc.createElement(tag);
		doc.getDocumentElement().appendChild(element);
		return element;
	}

	/**
	 * Only the first match is removed, and removeChild is called on the root element, so that
	 * match must be a direct child of the root.
	 */
	private void removeNode(Document doc, String tag) {
		NodeList nList = doc.getElementsByTagName(tag);
		if (nList.getLength() > 0) {
			doc.getDocumentElement().removeChild(nList.item(0));
		}
	}
}
