/*
 * Serves version data: the version string comes from GlobalVersion, while core and client
 * versions, hashes, source paths and generation timestamp are read through RevisionHelper from the
 * configured lib directory. execVerificacaoVersao ties these together: it finds or inserts a
 * Versao row for the current environment, path, version and hashes, signs new rows with a SHA-1
 * digest of their fields, checks that signature, compares against the newest TOOLS row and checks
 * the packaged hbm hash. The globaVersion field marks a finished check so later calls return at
 * once. getFullVersion builds a display string and by default triggers that check.
 */
package com.dorrotec.sim3g.version.impl.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IVersaoDAO;
import com.dorrotec.sim3g.entity.api.model.Versao;
import com.dorrotec.sim3g.version.api.GlobalVersion;
import com.dorrotec.sim3g.version.api.service.IVersionManagerService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.VersaoComparator;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.RevisionHelper;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public class VersionManagerService 
	implements IVersionManagerService {

	/**
	 * Stays null until a check reaches its end (or the environment is ANDROID); once set,
	 * execVerificacaoVersao returns immediately. Any exception leaves it null, so the next call
	 * repeats the whole check.
	 */
	private String globaVersion = null;
	
	public VersionManagerService() 
		throws DAOException {}

	/**
	 * Returns the static GlobalVersion value as it is at call time.
	 */
	@Override
	public synchronized String getVersao(){
		String versao = GlobalVersion.versao;
		return versao;
	}
	
	/**
	 * Nothing is cached: the configuration service and lib directory are looked up again on every
	 * call, as in the other RevisionHelper getters below.
	 */
	@Override
	public String getVersaoCore() {
		IFileConfigurationService fileConf = getFileConfigurationService();
		return RevisionHelper.readVersaoCore(fileConf.getLibDir());
	}

	@Override
	public String getVersaoCliente() {
		IFileConfigurationService fileConf = getFileConfigurationService();
		return RevisionHelper.readVersaoCliente(fileConf.getLibDir());
	}
	
	
	/**
	 * Registra a versao em execucao na tabela Versao (criando o registro caso nao exista),
	 * valida a assinatura do registro, compara com a versao do tools executada no banco
	 * e confere o hash dos hbm. A verificacao e feita apenas uma vez por instancia.
	 */
	@Override
	public void execVerificacaoVersao(){

		// Read once so the query, a new record and the final flag all use the same value.
		String versao = GlobalVersion.versao;
		try {	
			if(globaVersion != null) {
				return;
			}
			IAmbienteService ambiente = ServiceManager.get(IAmbienteService .class);
			String sglAmbiente = ambiente.getSglAmbiente();
			// WEB uses the class loader root path, every other environment the configured root
			// dir; this value is part of the lookup key, so the same install seen from another
			// path gets its own row.
			String pathSistema = ambiente.getSglAmbiente().equals(IAmbienteService.SglAmbiente.WEB) ? this.getPathSistema() : this.getPathRootDir();
			// ANDROID is marked as checked without touching the database, hashes or hbm file.
			if(ambiente.getSglAmbiente().equals(IAmbienteService.SglAmbiente.ANDROID)){
				globaVersion = versao;
				return;
			}
			String hashCore = getHashCore();
			String hashCliente = getHashCliente();
			// All five fields must match, so a change in environment, path, version or either hash
			// finds nothing and a new row is inserted.
			IQueryBuilder query = new QueryBuilder(Versao.class);
			query.fieldEQ("sglAmbiente", sglAmbiente);
			query.fieldEQ("pathSistema", pathSistema);
			query.fieldEQ("versao", versao);
			query.fieldEQ("hashCore", hashCore);
			query.fieldEQ("hashCliente", hashCliente);
			Versao versaoMine = (Versao) query.getUniqueResult(false, true,false);
			if(versaoMine==null){
				versaoMine = new Versao();
				versaoMine.setSglAmbiente(sglAmbiente);
				versaoMine.setDataGeracaoVersao(getDataGeracaoVersao());
				versaoMine.setPathFontes(getPathFontesCore());
				versaoMine.setPathFontesCliente(getPathFontesCliente());
				versaoMine.setHashCore(hashCore);
				versaoMine.setHashCliente(hashCliente);
				versaoMine.setVersao(versao);
				versaoMine.setVersaoCore(getVersaoCore());
				versaoMine.setVersaoCliente(getVersaoCliente());
				versaoMine.setDataRegistro(DateUtil.newDate());
				versaoMine.setHoraRegistro(TimeUtils.newTime());
				versaoMine.setPathSistema(pathSistema);
				// Signed last because geraAssinatura reads every field set above; changing a field
				// after this line would make the stored signature disagree.
				versaoMine.setAssinatura(geraAssinatura(versaoMine));
				// gravar catches its own failures, so the check carries on with the unsaved
				// record.
				gravar(versaoMine);
			}
			// A new row matches by construction; a fetched row fails if any signed field was
			// edited in the database. A mismatch only prints a stack trace and the check
			// continues.
			validaAssinatura(versaoMine);
			
			//Verifica a integridade das revisoes entre o Tools e o Core
			new QueryBuilder(Versao.class);
			IQueryBuilder queryTools = new QueryBuilder(Versao.class);
			queryTools.fieldEQ("sglAmbiente", IAmbienteService.SglAmbiente.TOOLS);
			queryTools.field("versao", versao, true);
			List<Versao> versaoToolsList = queryTools.getLista();
			
			// Orders rows by core version, treating an empty one as lowest: two empties give 0,
			// and "" against "1.2" gives -1, so any row with a core version beats one without.
			Comparator<Versao> versaoComparator = new Comparator<Versao>() {
				VersaoComparator comparator = new VersaoComparator();
				@Override
				public int compare(Versao versao1, Versao versao2) {
					 return StringUtils.isEmpty(versao1.getVersaoCore()) && StringUtils.isEmpty(versao2.getVersaoCore())
					       ? 0
					       : StringUtils.isEmpty(versao1.getVersaoCore())
					           ? -1
					           : StringUtils.isEmpty(versao2.getVersaoCore())
					               ? 1
					               : comparator.compare(versao1.getVersaoCore(), versao2.getVersaoCore());
				}
			};
			
			Versao versaoTools = null;
			if(versaoToolsList!=null && versaoToolsList.size()>0){
				// Guarded because Collections.max throws on an empty list.
				versaoTools = Collections.max(versaoToolsList, versaoComparator);
			}
			// Both outcomes only log an error: no TOOLS row for this version, or the newest TOOLS
			// core version is lower than the running one.
			if(versaoTools==null){
				Log.getLogger(getClass()).error(String.format("Voce esta tentando rodar uma aplicacao da versao %s, porem a esta versao do tools não foi executada no banco, execute a versao mais atual do tools neste banco!", versaoMine.getVersaoCore()));
			} else if(versaoComparator.compare(versaoTools, versaoMine) < 0) {
				Log.getLogger(getClass()).error(String.format("Voce esta tentando rodar uma aplicacao da revision %s, porem a versao do tools esta na versao %s, execute a versao mais atual do tools neste banco!", versaoMine.getVersaoCore(), versaoTools.getVersaoCore()));
			}
			
			//Trecho de codigo para realizar uma verificacao rapida para garantir que o banco esta integro antes de instanciar o sistema
			InputStream hbmHash = this.getClass().getClassLoader().getResourceAsStream("hbmhash.properties");
			if(hbmHash==null){
				throw new RuntimeException("Não foi possivel localizar o arquivo com o hash dos hbm");
			}
			
			Properties prop = new Properties();
			prop.load(hbmHash);
			String hash = prop.getProperty("hash");
			if(hash==null || hash.trim().length()<1){
				throw new RuntimeException("Hash inexistente dentro do arquivo hbmhash.properties");
			}
			
			// With no TOOLS row the bytes are empty, so the comparison is against "" and never
			// matches a non-blank hash, which always logs the warning.
			byte[] bs = versaoTools != null ? versaoTools.getAssinatura(): new byte[0];
			
			// The stored bytes are decoded with the platform charset and compared ignoring case; a
			// mismatch only warns.
			if(!hash.equalsIgnoreCase(new String(bs))){
				StringBuffer msg = new StringBuffer();
				msg.append("\r\n-------/////////////////////////////////////////////////////////////////////////////");
				msg.append("\r\n-------///////////    BANCO NAO VALIDADO PELA VERIFICACAO DE INTEGRIDADE     //////");
				msg.append("\r\n-------/////////////////////////////////////////////////////////////////////////////");
				msg.append("\r\n-------///////////  EXECUTE O TOOLS, OPCAO 4 - VERIFICAR INTEGRIDADE DA BASE ///////");
				msg.append("\r\n-------///////////        PARA VERIFICAR SE TEM ALGUMA INCONFORMIDADE        ///////");
				msg.append("\r\n-------/////////////////////////////////////////////////////////////////////////////");
				Log.getLogger(this.getClass()).warn(msg.toString());
			}
			
			// Reached only when nothing above threw.
			globaVersion = versao;
		} catch (Exception e) {
			// Exceptions are printed, not propagated, so getFullVersion still returns its text.
			e.printStackTrace();
		}
	}

	/**
	 * Salva o registro do assinatura da versao .
	 * @throws DAOException
	 */
	private void gravar(Versao versaoMine) throws DAOException {
		// Failures are rolled back and printed but never rethrown, so the caller cannot tell
		// whether the row was saved.
		IVersaoDAO versaoDAO = (IVersaoDAO) DAOFactory.getDao(Versao.class);
		IDAOFactoryService factory = DAOFactory.getFactory();
		try {
			factory.beginTransaction();
			versaoDAO.persist(versaoMine);
			factory.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			factory.rollBackTransaction();
		}
	}

	/**
	 * Verifica se a assinatura gravada no registro confere com os valores do proprio registro
	 * @throws Exception
	 */
	private boolean validaAssinatura(Versao versao) throws Exception {
		boolean valida = false;

		// Recomputes the digest from the record's current fields and compares the int values
		// ByteArrayUtils.toInt derives from each array; on mismatch a DAOException is built and
		// printed rather than thrown, and false is returned.
		byte[] digest = geraAssinatura(versao);

		byte[] assinatura = versao.getAssinatura();

		if (ByteArrayUtils.toInt(digest) != ByteArrayUtils.toInt(assinatura)) {
			new DAOException(String.format("Foi identificado que um registro da tabela Versao de idVersao = %s alterado indevidamente.", versao.getPK())).printStackTrace();
		}
		else {
			valida = true;
		}
		
		return valida;
	}

	/**
	 * Gera uma assinatura (SHA-1) com valores da propria entidade
	 * @throws NoSuchAlgorithmException
	 */
	private byte[] geraAssinatura(Versao versaoMine) throws NoSuchAlgorithmException {
		// Field order is part of the signature: reordering or adding an append changes every
		// digest and makes all stored rows fail validaAssinatura. A null field appends the text
		// "null".
		StringBuffer sb = new StringBuffer();
		sb.append(DateUtil.dateToString(versaoMine.getDataGeracaoVersao()));
		sb.append(versaoMine.getPathFontes());
		sb.append(versaoMine.getPathFontesCliente());
		sb.append(versaoMine.getHashCore());
		sb.append(versaoMine.getHashCliente());
		sb.append(versaoMine.getVersao());
		sb.append(versaoMine.getVersaoCore());
		sb.append(versaoMine.getVersaoCliente());
		sb.append(versaoMine.getSglAmbiente());
		sb.append(DateUtil.dateToString(versaoMine.getDataRegistro()));
		sb.append(versaoMine.getHoraRegistro());
		sb.append(versaoMine.getPathSistema());
		MessageDigest instance = MessageDigest.getInstance("SHA-1");
		instance.reset();
		// Uses the platform default charset; SHA-1 always yields 20 bytes.
		byte[] digest = instance.digest(sb.toString().getBytes());
		return digest;
	}
	
	@Override
	public String getHashCore() {
		IFileConfigurationService fileConf = getFileConfigurationService();
		return RevisionHelper.readHashCore(fileConf.getLibDir());
	}

	@Override
	public String getHashCliente() {
		IFileConfigurationService fileConf = getFileConfigurationService();
		return RevisionHelper.readHashCliente(fileConf.getLibDir());
	}
	
	private static IFileConfigurationService getFileConfigurationService() {
		IFileConfigurationService fileConf = ServiceManager.get(IFileConfigurationService.class);
		return fileConf;
	}

	/**
	 * Defaults to running the check; after the first completed check it costs only the early
	 * return.
	 */
	@Override
	public String getFullVersion(){
		return getFullVersion(true);
	}
	
	@Override
	public String getFullVersion(Boolean verificaVersao){
		StringBuilder sb = new StringBuilder();
		sb.append(AppMessages.get("sobre.versionCore"));
		sb.append(": "+getVersaoCore());
		sb.append(" | ");
		sb.append(AppMessages.get("sobre.versionCliente"));
		sb.append(": "+getVersaoCliente());
		//Pesada e precisa ser chamada apenas quando necessario, pode ser por demanda apenas!
		if(verificaVersao){
			execVerificacaoVersao();
		}
		return sb.toString();	
	}
	
	/**
	 * Remove o valor da versao principal, para trabalhar 
	 * apenas com a revision
	 */
	private String removeVersaoPadrao(String versao){
		String v = versao.replace(getVersao()+"-", "");
		if(!v.trim().isEmpty()){
			v = v.substring(1, v.length());
		}
		return v;
	}
	
	@Override
	public Date getDataGeracaoVersao() throws ParseException {
		IFileConfigurationService fileConf = getFileConfigurationService();
		Date stringToDate = RevisionHelper.readTimestamp(fileConf.getLibDir());
		// Without a timestamp the fixed date 2000/01/01 is used, so the signature input stays
		// stable across runs.
		if(stringToDate==null) {
			stringToDate = new SimpleDateFormat("yyyy/MM/dd").parse("2000/01/01");
		}
		return stringToDate;
	}
	
	@Override
	public String getPathFontesCore(){
		IFileConfigurationService fileConf = getFileConfigurationService();
		String pathFontes = RevisionHelper.readPathFontesCore(fileConf.getLibDir());
		return pathFontes;
	}
	
	@Override
	public String getPathFontesCliente(){
		IFileConfigurationService fileConf = getFileConfigurationService();
		String pathFontes = RevisionHelper.readPathFontesCliente(fileConf.getLibDir());
		return pathFontes;
	}
	
	/**
	 * Path of the class loader root resource; used as pathSistema in WEB environments.
	 */
	public String getPathSistema(){
		URL resource = this.getClass().getClassLoader().getResource("");
		String path = resource.getPath();
		return path;
	}
	
	/**
	 * Configured root directory; used as pathSistema outside WEB.
	 */
	public String getPathRootDir(){
		IFileConfigurationService fileConf = getFileConfigurationService();
		String path = fileConf.getRootDir();
		return path;
	}

}
