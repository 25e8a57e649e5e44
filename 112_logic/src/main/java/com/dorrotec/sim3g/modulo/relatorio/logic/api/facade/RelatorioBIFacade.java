/*
 * Keeps a tree of Pentaho report files ("cards") and folders, and prepares one report for running
 * with its parameters. The tree can be imported from a zip or a single PRPT file, then persisted,
 * moved, renamed, deleted and exported back to a zip. Import is stateful: importar fills the
 * instance maps and lists (foldersLink, cardsLink, foldersChildren, cardsChildren, mapIcon), and
 * saveImport later reads them, so both calls must use the same instance, with idParent set before
 * saving. Results go to the listener instead of being returned. Running a report needs initBuilder
 * first, which loads the report and fills reportParamList, and then populateParams, which reads
 * that list. Report archives are rewritten by alteraConexao so their sql-ds.xml points at the
 * chosen connection, both when a report is loaded and when a card is saved.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIGrupoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIIconeDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaGpUsuDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaPerAceDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaUsuDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPerfilAcessoDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIIcone;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaPerAce;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.sim3g.modulo.relatorio.api.enums.ERelatorioUsuarioParams;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIFacade;
import com.dorrotec.sim3g.modulo.relatorio.api.listener.IRelatorioBIListener;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBIPastaTO;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBITO;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioPentahoTO;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.Encripta;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.util.Sanitize;
import com.dorrotec.util.api.zip.ZipUtils;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.table.TableModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.codec.binary.Base64;
import org.apache.poi.util.IOUtils;
import org.pentaho.reporting.engine.classic.core.ClassicEngineBoot;
import org.pentaho.reporting.engine.classic.core.CompoundDataFactory;
import org.pentaho.reporting.engine.classic.core.DataFactory;
import org.pentaho.reporting.engine.classic.core.MasterReport;
import org.pentaho.reporting.engine.classic.core.ReportDataFactoryException;
import org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql.ConnectionProvider;
import org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql.DriverConnectionProvider;
import org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql.SQLReportDataFactory;
import org.pentaho.reporting.engine.classic.core.parameters.AbstractParameter;
import org.pentaho.reporting.engine.classic.core.parameters.DefaultParameterContext;
import org.pentaho.reporting.engine.classic.core.parameters.DefaultReportParameterValidator;
import org.pentaho.reporting.engine.classic.core.parameters.ListParameter;
import org.pentaho.reporting.engine.classic.core.parameters.ParameterContext;
import org.pentaho.reporting.engine.classic.core.parameters.ParameterDefinitionEntry;
import org.pentaho.reporting.engine.classic.core.parameters.ParameterValues;
import org.pentaho.reporting.engine.classic.core.parameters.ReportParameterDefinition;
import org.pentaho.reporting.engine.classic.core.parameters.ReportParameterValidator;
import org.pentaho.reporting.engine.classic.core.parameters.ValidationResult;
import org.pentaho.reporting.engine.classic.core.util.ReportParameterValues;
import org.pentaho.reporting.libraries.resourceloader.Resource;
import org.pentaho.reporting.libraries.resourceloader.ResourceManager;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RelatorioBIFacade implements IRelatorioBIFacade {

	/**
	 * Maximum length of a card name including the PRPT suffix; saveCard(id, nome, descricao)
	 * shortens the base name so the suffixed name fits.
	 */
	private static int TAMANHO_NOME_CARD = 80;
	
	/**
	 * Directory name used inside import and export zips for icons, each stored as "<id>" plus the
	 * icon suffix; cards point at an icon through a "<id>__" prefix on their file name.
	 */
	private static String ICON_FOLDER_NAME = "__icon";

	/**
	 * Parameter value types that make isParamValueTypeValid reject a report. The check uses exact
	 * class equality, so a subclass that is not listed here is accepted.
	 */
	private final Class[] UNSUPPORTED_VALUE_TYPE = { Object.class, TableModel.class, Time.class, Timestamp.class };
	
	/**
	 * Report parsed by initBuilder. extractReportInfo, populateParams and the validators all read
	 * it, so they need initBuilder to have run on this instance first.
	 */
	private MasterReport report;

	/**
	 * Visible parameters found by extractReportInfo; populateParams looks incoming keys up here to
	 * choose the value converter.
	 */
	private List<RelatorioPentahoTO> reportParamList;

	/**
	 * Web-service parameters kept by initBuilder; setWSparamsReport copies the system-position ids
	 * from them into the report values.
	 */
	private IParams wsParams;

	/**
	 * Target folder for import saves: cards and folders with no parent of their own are placed
	 * here, and only nodes that end up directly inside it are sent back to the listener.
	 */
	private Long idParent = null; // parent da pasta atual

	/**
	 * Set from the loaded report by getById, and read by saveCard and by eachFiles during archive
	 * rewriting; null selects the default connection from IConexaoDAO.getConfig(true).
	 */
	private Long idConexao = null; // conexao utilizada nas queries

	/**
	 * Imported cards that sit at the zip root or came as a single PRPT file; they are never
	 * cleared, so repeated imports accumulate.
	 */
	private List<RelatorioBITO> cards = new ArrayList<RelatorioBITO>();

	/**
	 * Imported folders that sit at the zip root.
	 */
	private List<RelatorioBIPastaTO> folders = new ArrayList<RelatorioBIPastaTO>();

	/**
	 * Child folders keyed by parent folder id. Import fills it with in-memory folders, and
	 * getFullFolderTree fills it from the database through addFoldersMap.
	 */
	private Map<Long, List<RelatorioBIPastaTO>> foldersChildren = new HashMap<Long, List<RelatorioBIPastaTO>>();

	/**
	 * Imported cards keyed by the generated id of the folder that holds them.
	 */
	private Map<Long, List<RelatorioBITO>> cardsChildren = new HashMap<Long, List<RelatorioBITO>>();

	/**
	 * Every imported folder and every folder made by createFolderNode, keyed by generated id;
	 * saveImport and saveParentFolder resolve ids only through this map.
	 */
	private Map<Long, RelatorioBIPastaTO> foldersLink = new HashMap<Long, RelatorioBIPastaTO>();

	/**
	 * Every imported card keyed by its generated id; saveImport ignores card ids that are not in
	 * here.
	 */
	private Map<Long, RelatorioBITO> cardsLink = new HashMap<Long, RelatorioBITO>();

	/**
	 * Folder ids already persisted by saveFolder on this instance. A folder reached both as an
	 * ancestor and as a selected node is therefore persisted only once, and a later save of the
	 * same id on this instance is skipped.
	 */
	private Set<Long> persistedCache = new HashSet<Long>();

	/**
	 * Icon ids already persisted by saveIcone, so an icon shared by several imported cards is
	 * stored once.
	 */
	private Set<Long> persistedIconCache = new HashSet<Long>();

	/**
	 * Imported icons keyed by the number in their zip file name, which is the id that
	 * addIconeToCardByCardName reads from a card name; the icon itself carries a new generated PK.
	 */
	private Map<Long, RelatorioBIIcone> mapIcon = new HashMap<Long, RelatorioBIIcone>();

	/**
	 * Time in milliseconds of the last counted view per report id, used by addVisualizacao for its
	 * three-minute window.
	 */
	private Map<Long, Long> relatorioViews = new HashMap<Long, Long>();

	private Usuario usuario;
	
	/**
	 * True when the user holds the add/edit rule. It is passed to every DAO list query, and stays
	 * false when no user is given.
	 */
	private boolean permissaoTotal;

	/**
	 * Delegator created for IRelatorioBIListener; every method that produces tree data reports it
	 * through this object.
	 */
	private IRelatorioBIListener listener;

	/**
	 * usuario may be null: then no permission check is made, permissaoTotal stays false, and
	 * extractReportInfo and populateParams do not fill the logged-user report parameters.
	 */
	public RelatorioBIFacade(Usuario usuario) throws WSException {
		this.usuario = usuario;
		if(usuario != null){
			permissaoTotal = Acl.temPermissao("regra.acesso.relatorio.adicionareditar", usuario);
		}
		listener = EventDelegatorFactory.createEventDelegator(IRelatorioBIListener.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IRelatorioBIListener> getEventDelegator() {
		// The cast works because the object built by EventDelegatorFactory in the constructor also
		// implements IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IRelatorioBIListener>) listener;
	}

	/**
	 * Define o parent do bd para importar/excluir
	 * 
	 * @param idParent
	 */
	public void setIdParent(Long idParent) {
		this.idParent = idParent;
	}

	/**
	 * Importa arquivos para o sistema e para a arvore
	 * 
	 * @param file
	 * @param fileN
	 * @throws WSException
	 * @throws ValidationException
	 * @throws Exception
	 */
	public void importar(File file, String fileN) throws WSException, ValidationException, Exception {
		// The temp directory name starts with the current time in milliseconds to keep concurrent
		// imports apart; it is only created in the zip branch.
		File baseDir = new File(System.getProperty("java.io.tmpdir"));
		String baseName = System.currentTimeMillis() + "-report-folder-import";
		File tempDir = new File(baseDir, baseName);
		// Zip entries at the root become root folders and cards (null parent). A PRPT file becomes
		// a single root card after its parameters pass the check. Any other suffix adds nothing,
		// but the listener is still notified.
		if (fileN.endsWith(AceptedFiles.ZIP.toString())) {
			tempDir.mkdir();
			ZipUtils.extrairArquitvos(file, tempDir, false, true);
			File[] files = tempDir.listFiles();
			// Icons must be loaded into mapIcon before the folder walk; listFilesImport then skips
			// the icon directory wherever it appears.
			getFolderIcon(files);
			listFilesImport(files, null);
		} else if (fileN.endsWith(AceptedFiles.PRPT.toString())) {
			// The whole report file is read into memory, because the card keeps its bytes until
			// saveImport persists it.
			byte[] array = IOUtils.toByteArray(new FileInputStream(file));
			if(isParamValueTypeValid(array)) {
				RelatorioBITO card = creatArquivo(fileN, array, null);
				cards.add(card);
				cardsLink.put(card.getIdRelatorioBI(), card);
			}
		}
		// The listener receives the whole accumulated import tree, including nodes from earlier
		// importar calls on this instance.
		listener.atualizaFoldersTree(folders, cards);
		// For a single PRPT import tempDir was never created, and deleteDirectory then just
		// returns true.
		deleteDirectory(tempDir);

	}

	/**
	 * Boots the Pentaho engine, parses the bytes as a MasterReport and checks the value type of
	 * each parameter definition. On the first unsupported type it sends an alert key to the
	 * listener and returns false. A report with no parameters is valid. Each entry is cast to
	 * AbstractParameter, so another kind of entry would throw ClassCastException.
	 */
	private boolean isParamValueTypeValid(byte arquivo[]) throws Exception {
		boolean valid = false;
		ClassicEngineBoot.getInstance().start();
		ResourceManager resourceManager = new ResourceManager();
		Resource directly = resourceManager.createDirectly(arquivo, MasterReport.class);
		MasterReport report = (MasterReport) directly.getResource();
		ReportParameterDefinition rpd = report.getParameterDefinition();
		for (ParameterDefinitionEntry parameterDefinition : rpd.getParameterDefinitions()) {
			AbstractParameter ap = ((AbstractParameter) (parameterDefinition));
			if(isAnUnsupportedType(ap.getValueType())) {
				this.listener.showAlertMessage("standard.relatorio.msg.unsupported.param.value.type");
				return valid;
			}
		}

		valid = true;
		return valid;
	}

	/**
	 * Linear scan of UNSUPPORTED_VALUE_TYPE with equals. For example java.sql.Timestamp is
	 * rejected while java.util.Date passes, because only the exact classes listed match.
	 */
	private boolean isAnUnsupportedType(Class<?> valueType) {
		boolean unsupported = false;
		for (Class clazz : this.UNSUPPORTED_VALUE_TYPE) {
			if(valueType.equals(clazz)) {
				unsupported = true;
				break;
			}
		}
		return unsupported;
	}

	/**
	 * Only the first root directory named ICON_FOLDER_NAME is read. Its content goes through
	 * listFilesImport with a null parent, so its icon files are loaded into mapIcon.
	 */
	private void getFolderIcon(File[] files) throws Exception {
		for (File file : files) {
			if (file.isDirectory() && file.getName().equals(ICON_FOLDER_NAME)) {
				listFilesImport(file.listFiles(), null);
				break;
			}
		}
	}

	/**
	 * Depth-first walk of an extracted directory. Each subfolder gets a generated id before its
	 * contents are walked, so children can point at it. After the walk the folder is added to the
	 * root list or to foldersChildren under its parent, registered in foldersLink, and appended to
	 * the parent's pastas with qtdPastas incremented. Cards follow the same pattern with
	 * cardsChildren, cardsLink, relatorios and qtdRelatorios. The order in which listFiles returns
	 * entries decides the order of the lists.
	 */
	private void listFilesImport(File[] files, RelatorioBIPastaTO parent) throws Exception {
		Long idParent = null;
		if (parent != null) {
			idParent = parent.getIdRelatorioBIPasta();
		}
		for (File file : files) {
			if (file.isDirectory()) {
				if (!file.getName().equals(ICON_FOLDER_NAME)) {
					// The folder must exist before the recursion, because its id becomes the
					// parent id of everything inside it.
					RelatorioBIPastaTO to = creatFolder(file.getName(), idParent);
					File[] l = file.listFiles();
					listFilesImport(l, to);

					// A null parent id means the folder sits at the zip root, so it joins the
					// top-level list rather than a children list.
					if (idParent == null) {
						folders.add(to);
					} else {
						if (foldersChildren.get(idParent) == null) {
							foldersChildren.put(idParent, new ArrayList<RelatorioBIPastaTO>());
						}
						foldersChildren.get(idParent).add(to);
					}
					foldersLink.put(to.getIdRelatorioBIPasta(), to);
					if (parent != null) {
						if (parent.getPastas() == null) {
							parent.setPastas(new ArrayList<RelatorioBIPastaTO>());
						}
						parent.getPastas().add(to);
						// Both counters start as null in the TO, so they are set to zero before
						// the first increment.
						if (parent.getQtdPastas() == null) {
							parent.setQtdPastas(0L);
						}
						parent.setQtdPastas(parent.getQtdPastas() + 1);
					}
				}
			} else if (file.getName().endsWith(AceptedFiles.PRPT.toString())) {
				InputStream in = new FileInputStream(file);
				byte[] array = IOUtils.toByteArray(in);
				in.close();
				// Rejected reports are skipped without stopping the import; the alert has already
				// been sent by isParamValueTypeValid.
				if(isParamValueTypeValid(array)) {
					RelatorioBITO card = creatArquivo(file.getName(), array, idParent);
					// Removes the "<id>__" prefix from the name and records the icon id before the
					// card is stored in any list.
					addIconeToCardByCardName(card);//add icone
					if (idParent == null) {
						cards.add(card);
					} else {
						if (cardsChildren.get(idParent) == null) {
							cardsChildren.put(idParent, new ArrayList<RelatorioBITO>());
						}
						cardsChildren.get(idParent).add(card);
					}
					cardsLink.put(card.getIdRelatorioBI(), card);
					if (parent != null) {
						if (parent.getRelatorios() == null) {
							parent.setRelatorios(new ArrayList<RelatorioBITO>());
						}
						parent.getRelatorios().add(card);
						if (parent.getQtdRelatorios() == null) {
							parent.setQtdRelatorios(0L);
						}
						parent.setQtdRelatorios(parent.getQtdRelatorios() + 1);
					}
				}
			} else if (file.getName().endsWith(AceptedFiles.ICO.toString())) {
				InputStream in = new FileInputStream(file);
				byte[] array = IOUtils.toByteArray(in);
				in.close();
				// The file name with the ICO suffix removed must be a number, for example "42"
				// plus the suffix gives 42. Otherwise NumberFormatException ends the import.
				Long idIcon = new Long(file.getName().replace(AceptedFiles.ICO.toString(), ""));
				// The zip number stays as the map key that cards refer to, while creatIcon gives
				// the icon a new generated PK.
				RelatorioBIIcone icon = creatIcon(idIcon, array);
				mapIcon.put(idIcon, icon);
			}
		}
	}

	/**
	 * For a name such as "12__Vendas.prpt", the pattern ^(\d+__).+ matches, group 1 "12__" gives
	 * icon id 12, and the name becomes "Vendas.prpt". Names that do not start with digits followed
	 * by two underscores are left as they are. This reads the prefix that exportarArquivos writes.
	 */
	private void addIconeToCardByCardName(RelatorioBITO card) {
		String texto = card.getNome();
		String patId = "^(\\d+__)";
		String patFull = patId + ".+";
		Pattern pattern = Pattern.compile(patFull);
		Matcher mat = pattern.matcher(texto);
		if (mat.matches()) {
			Long idIcon = new Long(mat.group(1).replace("__", ""));
			// The pattern is anchored with ^, so only the leading prefix is removed and later "__"
			// sequences in the name stay.
			String name = texto.replaceAll(patId, "");
			card.setIdRelatorioBIIcone(idIcon);
			card.setNome(name);
		}
	}

	/**
	 * Cria uma pasta e atribui ao seu parent caso seja passado o id
	 * 
	 * @param name
	 * @param idParent
	 * @return
	 * @throws WSException
	 * @throws ValidationException
	 */
	public RelatorioBIPastaTO creatFolder(String name, Long idParent) throws WSException, ValidationException {
		// Builds the folder only in memory. The parent is a stub that holds nothing but its PK.
		// The id is generated up front with ModelUtil so the tree can be linked before anything is
		// persisted; saveFolder later persists with that same id.
		RelatorioBIPasta pasta = new RelatorioBIPasta();
		pasta.setNome(name);
		pasta.setDataCriacao(new Date());
		if (idParent != null) {
			RelatorioBIPasta relatorioBIPasta = new RelatorioBIPasta();
			relatorioBIPasta.setPK(idParent);
			pasta.setRelatorioBIPastaSuperior(relatorioBIPasta);
		}
		long id = ModelUtil.generateId(RelatorioBIPasta.class);
		pasta.setPK(id);
		return new RelatorioBIPastaTO(pasta);
	}

	/**
	 * Cria um icone sem o vinculo
	 * 
	 * @param oldId
	 * @param array
	 * @return
	 * @throws WSException
	 * @throws ValidationException
	 */
	public RelatorioBIIcone creatIcon(Long oldId, byte[] array) throws WSException, ValidationException {
		// oldId is not used; the icon always gets a new generated PK, and callers keep the old
		// number as the mapIcon key.
		RelatorioBIIcone icon = new RelatorioBIIcone();
		long id = ModelUtil.generateId(RelatorioBIIcone.class);
		icon.setPK(id);
		icon.setIcone(array);
		return icon;
	}

	/**
	 * Cria um arquivo e atribui a pasta parent caso seja passado o id.
	 * 
	 * @param name
	 * @param array
	 * @param idParent
	 * @return
	 * @throws WSException
	 * @throws ValidationException
	 */
	public RelatorioBITO creatArquivo(String name, byte[] array, Long idParent) throws WSException, ValidationException {
		// The entity stays in memory with its name, including the file suffix, a zero view count
		// and a pre-generated id; saveCard persists a copy of it later.
		RelatorioBI file = new RelatorioBI();
		file.setArquivo(array);
		file.setNome(name);
		file.setDataPublicacao(new Date());
		file.setQtdVisualizacao(0L);
		if (idParent != null) {
			RelatorioBIPasta relatorioBIPasta = new RelatorioBIPasta();
			relatorioBIPasta.setPK(idParent);
			file.setRelatorioBIPasta(relatorioBIPasta);
		}

		long id = ModelUtil.generateId(RelatorioBI.class);
		file.setPK(id);
		return new RelatorioBITO(file);
	}

	@Override
	public List<RelatorioBI> getList() throws DAOException {
		IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
		List<RelatorioBI> list = dao.getList();
		return list;
	}

	@Override
	public RelatorioBI getById(Long id) throws DAOException, Exception {
		// Loads the report, stores its connection id in idConexao as a side effect that a later
		// saveCard on this instance uses, and replaces the entity's archive bytes with a copy
		// rewritten for that connection (null meaning the default one). relatorio is dereferenced
		// right away, so an unknown id fails with NullPointerException here.
		try{
		IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
		RelatorioBI relatorio = dao.findByPk(id);
		Long idConexaoRelatorio;

		if(relatorio.getConexao() != null){
			idConexaoRelatorio = relatorio.getConexao().getIdConexao();
		}else{
			idConexaoRelatorio = null;
		}
		setIdConexao(idConexaoRelatorio);
		
		byte[] arquivoOriginal = relatorio.getArquivo();
		byte[] arquivoModificado = alteraConexao(arquivoOriginal, idConexaoRelatorio);
		relatorio.setArquivo(arquivoModificado);

		return relatorio;
		}catch (DAOException e) {
			throw e;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Busca subarvore de pastas
	 * 
	 * @param idPastaSuperior
	 * @throws WSException
	 */
	@Override
	public void getFolders(Long idPastaSuperior) throws WSException {
		// Sends the breadcrumb path and the cards of the folder through their own listener calls
		// first, and the child folder list last. A null id lists the root level.
		IRelatorioBIPastaDAO daoPasta = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
		List<RelatorioBIPastaTO> listPastaTO = daoPasta.getList(idPastaSuperior, usuario, permissaoTotal, RelatorioBIPastaTO.class);
		getPath(idPastaSuperior);
		getRelatorios(idPastaSuperior);
		listener.atualizaFolders(listPastaTO);
	}

	/**
	 * Busca relatorios de determinados parent
	 * 
	 * @param idPasta
	 * @throws WSException
	 */
	@Override
	public void getRelatorios(Long idPasta) throws WSException {
		IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
		// The DAO filters by the user and by permissaoTotal, so users without the edit rule only
		// see the cards they are allowed to see.
		List<RelatorioBITO> listTO = dao.getList(idPasta, usuario, permissaoTotal, RelatorioBITO.class);
		listener.atualizaCards(listTO);
	}

	/**
	 * Busca o caminho de pastas superiores até a raiz (no máximo 15 níveis)
	 * 
	 * @param idPastaSuperior
	 * @throws WSException
	 */
	public void getPath(Long idPastaSuperior) throws WSException {
		// Walks up the parents starting with the folder itself, so the list runs from the current
		// folder to the root and holds at most 15 entries. A null id sends an empty list. The
		// do-while dereferences folder on its first pass, so the id must exist.
		IRelatorioBIPastaDAO dao = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
		List<RelatorioBIPastaTO> listTO = new ArrayList<RelatorioBIPastaTO>();
		if (idPastaSuperior != null) {
			RelatorioBIPasta folder = dao.findByPk(idPastaSuperior);
			int i = 0;
			int limit = 15;
			do {
				RelatorioBIPastaTO to = new RelatorioBIPastaTO(folder);
				listTO.add(to);
				folder = folder.getRelatorioBIPastaSuperior();
				i++;
			} while (folder != null && i < limit);
		}
		listener.atualizaPath(listTO);
	}

	/**
	 * Busca subpastas
	 * 
	 * @param id
	 * 
	 * @throws WSException
	 */
	@Override
	public void getFolderTree(Long id) throws WSException {
		IRelatorioBIPastaDAO daoPasta = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
		List<RelatorioBIPastaTO> listPastaTO = daoPasta.getList(id, usuario, permissaoTotal, RelatorioBIPastaTO.class);
		listener.atualizaFoldersTree(listPastaTO);
	}

	/**
	 * Busca a arvore inteira de pastas
	 * 
	 * @param id
	 * @throws WSException
	 */
	@Override
	public void getFullFolderTree(Long id) throws WSException {
		// For the folder and each of its ancestors, caches its visible children in
		// foldersChildren, then loads the root folders and expands only the cached branches. For
		// example, with A > B > C and id C, the children of C, B and A are cached, and the root
		// list [A] is sent with A holding B, B holding C and C holding its children, all marked
		// "open". If the id is not found, only the roots are sent.
		IRelatorioBIPastaDAO daoPasta = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
		RelatorioBIPasta pasta = daoPasta.findByPk(id);
		if (pasta != null) {
			do {
				addFoldersMap(pasta);
				pasta = pasta.getRelatorioBIPastaSuperior();
			} while (pasta != null);
		}
		List<RelatorioBIPastaTO> noParents = daoPasta.getList(null, usuario, permissaoTotal, RelatorioBIPastaTO.class);
		createTreeByFolders(noParents);
		listener.atualizaFoldersTree(noParents);
	}

	/**
	 * Cria Arvore de pastas
	 * 
	 * @param pastas
	 */
	private void createTreeByFolders(List<RelatorioBIPastaTO> pastas) {
		// Recursion stops at folders with no cached children; those keep no pastas list and no
		// state, so the client shows them collapsed.
		for (RelatorioBIPastaTO pasta : pastas) {
			if (foldersChildren.get(pasta.getIdRelatorioBIPasta()) != null) {
				List<RelatorioBIPastaTO> list = foldersChildren.get(pasta.getIdRelatorioBIPasta());
				createTreeByFolders(list);
				pasta.setPastas(list);
				pasta.setState("open");
			}
		}
	}

	/**
	 * Popular mapa com subpastas
	 * 
	 * @param pasta
	 * @throws DAOException
	 */
	private void addFoldersMap(RelatorioBIPasta pasta) throws DAOException {
		// Replaces any earlier list for the same folder. A null DAO result leaves the map
		// unchanged, so that branch is not expanded.
		if (pasta != null) {
			IRelatorioBIPastaDAO daoPasta = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
			List<RelatorioBIPastaTO> listTO = daoPasta.getList(pasta.getPK(), usuario, permissaoTotal, RelatorioBIPastaTO.class);
			if (listTO != null) {
				foldersChildren.put(pasta.getPK(), new ArrayList<RelatorioBIPastaTO>());
				for (RelatorioBIPastaTO item : listTO) {
					foldersChildren.get(pasta.getPK()).add(item);
				}
			}
		}
	}

	@Override
	public void saveFolder(String title, Long idFolder, Long idParent) throws WSException, ValidationException {
		RelatorioBIPastaTO pastaTO = new RelatorioBIPastaTO();
		// Characters that are not allowed in file names are removed. If nothing is left, the
		// localized default folder name is used.
		String s = removeInvalidChars(title);
		pastaTO.setNome(s.length() <= 0 ? AppMessages.get("standard.relatorio.pasta") : s);
		pastaTO.setIdRelatorioBIPastaSuperior(idParent);
		pastaTO.setDataCriacao(new Date());
		pastaTO.setIdRelatorioBIPasta(idFolder);
		// A null idFolder creates a folder, otherwise that id is saved. Because saveFolder skips
		// ids already in persistedCache, a second save of the same id on this instance does
		// nothing. The name may get an "(n)" suffix, and the listener receives the final name.
		saveFolder(pastaTO);
		listener.atualizaFolder(pastaTO);
	}

	/**
	 * Exclui as pastas (com todos os filhos) e os relatorios informados
	 * 
	 * @param idFolders
	 * @param idCards
	 * @throws DAOException
	 */
	@Override
	public void remove(Long[] idFolders, Long[] idCards) throws DAOException {
		// Cards are removed first, then folders with their whole subtrees. The listener receives
		// every removed folder and card, including those that were inside removed folders.
		List<RelatorioBITO> listTO = new ArrayList<RelatorioBITO>();
		if (idCards != null) {
			IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
			List<RelatorioBI> relatorios = dao.getList(idCards);
			deleteCards(relatorios, listTO);
		}
		List<RelatorioBIPastaTO> listPastaTO = new ArrayList<RelatorioBIPastaTO>();
		if (idFolders != null) {
			IRelatorioBIPastaDAO daoPasta = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
			List<RelatorioBIPasta> pastas = daoPasta.getList(idFolders);
			delete(pastas, listPastaTO, listTO);
		}
		listener.atualizaFolders(listPastaTO);
		listener.atualizaCards(listTO);
	}

	/**
	 * Exclui arquivos com as tabelas relacionadas a ele.
	 * 
	 * @param relatorios
	 * @param listTO
	 * @throws DAOException
	 */
	public void deleteCards(List<RelatorioBI> relatorios, List<RelatorioBITO> listTO) throws DAOException {
		// For each report, its permission rows and system-position links are removed before the
		// report row itself, so no dependent row still points at it when it is deleted. The list
		// and each relation list must be non-null, because they are iterated directly.
		IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
		for (RelatorioBI relatorioBI : relatorios) {
			listTO.add(new RelatorioBITO(relatorioBI));
			deletePermissoesCard(relatorioBI);
			deleteRelatorioBISitemaCard(relatorioBI);
			dao.remove(relatorioBI);
		}
	}

	/**
	 * Exclui pastas com as tabelas relacionadas a elas.
	 * 
	 * @param pastas
	 * @param listPastaTO
	 * @param listTO
	 * @throws DAOException
	 */
	public void delete(List<RelatorioBIPasta> pastas, List<RelatorioBIPastaTO> listPastaTO, List<RelatorioBITO> listTO) throws DAOException {
		// Depth-first deletion: subfolders, then the folder's cards, then its permission rows, and
		// the folder last, so every child is gone before its parent row is removed. Removed TOs
		// are collected children first.
		IRelatorioBIPastaDAO daoPasta = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
		for (RelatorioBIPasta item : pastas) {
			delete(item.getRelatorioBIPastaList(), listPastaTO, listTO);
			deleteCards(item.getRelatorioBIList(), listTO);
			listPastaTO.add(new RelatorioBIPastaTO(item));
			deletePermissoesPasta(item);
			daoPasta.remove(item);
		}
	}

	/**
	 * Exclui as permissoes de acesso da pasta
	 * 
	 * @param item
	 * @throws DAOException
	 */
	public void deletePermissoesPasta(RelatorioBIPasta item) throws DAOException {
		// Removes the three kinds of folder permission (profile, user group, user) one row at a
		// time; each relation list must be non-null.
		IRelatorioBIPastaPerAceDAO daoPerfil = (IRelatorioBIPastaPerAceDAO) DAOFactory.getDao(RelatorioBIPastaPerAce.class);
		IRelatorioBIPastaGpUsuDAO daoGrupo = (IRelatorioBIPastaGpUsuDAO) DAOFactory.getDao(RelatorioBIPastaGpUsu.class);
		IRelatorioBIPastaUsuDAO daoUsuario = (IRelatorioBIPastaUsuDAO) DAOFactory.getDao(RelatorioBIPastaUsu.class);
		List<RelatorioBIPastaPerAce> listPerfil = item.getRelatorioBIPastaPerAceList();
		for (RelatorioBIPastaPerAce relatorioBIPastaPerAce : listPerfil) {
			daoPerfil.remove(relatorioBIPastaPerAce);
		}
		List<RelatorioBIPastaGpUsu> listGrupo = item.getRelatorioBIPastaGpUsuList();
		for (RelatorioBIPastaGpUsu relatorioBIGrupo : listGrupo) {
			daoGrupo.remove(relatorioBIGrupo);
		}
		List<RelatorioBIPastaUsu> listUsuario = item.getRelatorioBIPastaUsuList();
		for (RelatorioBIPastaUsu relatorioBIUsuario : listUsuario) {
			daoUsuario.remove(relatorioBIUsuario);
		}
	}

	/**
	 * Exclui as permissoes de acesso do Card
	 * 
	 * @param relatorioBI
	 * @throws DAOException
	 */
	public void deletePermissoesCard(RelatorioBI relatorioBI) throws DAOException {
		// Same three permission kinds as deletePermissoesPasta, but for a single report.
		IRelatorioBIPerfilAcessoDAO daoPerfil = (IRelatorioBIPerfilAcessoDAO) DAOFactory.getDao(RelatorioBIPerfilAcesso.class);
		IRelatorioBIGrupoUsuarioDAO daoGrupo = (IRelatorioBIGrupoUsuarioDAO) DAOFactory.getDao(RelatorioBIGrupoUsuario.class);
		IRelatorioBIUsuarioDAO daoUsuario = (IRelatorioBIUsuarioDAO) DAOFactory.getDao(RelatorioBIUsuario.class);
		List<RelatorioBIPerfilAcesso> listPerfil = relatorioBI.getRelatorioBIPerfilAcessoList();
		for (RelatorioBIPerfilAcesso relatorioBIPerfil : listPerfil) {
			daoPerfil.remove(relatorioBIPerfil);
		}
		List<RelatorioBIGrupoUsuario> listGrupo = relatorioBI.getRelatorioBIGrupoUsuarioList();
		for (RelatorioBIGrupoUsuario relatorioBIGrupo : listGrupo) {
			daoGrupo.remove(relatorioBIGrupo);
		}
		List<RelatorioBIUsuario> listUsuario = relatorioBI.getRelatorioBIUsuarioList();
		for (RelatorioBIUsuario relatorioBIUsuario : listUsuario) {
			daoUsuario.remove(relatorioBIUsuario);
		}
	}

	/**
	 * Exclui os vinculos do Card com as posicoes do sistema
	 * 
	 * @param relatorioBI
	 * @throws DAOException
	 */
	private void deleteRelatorioBISitemaCard(RelatorioBI relatorioBI) throws DAOException {
		// Removes every link between the report and a system position so that the report row can
		// be deleted afterwards.
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		List<RelatorioBISistema> list = relatorioBI.getRelatorioBISistemaList();
		for (RelatorioBISistema relatorioBISistema : list) {
			dao.remove(relatorioBISistema);
		}
	}

	/**
	 * Persiste no sistema todos os Ids selecionados na arvore
	 * 
	 * @param idNewFolders
	 * @param idFolders
	 * @param idCards
	 * @throws Exception
	 */
	@Override
	public void saveImport(Long[] idNewFolders, Long[] idFolders, Long[] idCards) throws Exception {
		// Handles three selections. idNewFolders are folders made with createFolderNode, saved
		// with their subtree and also added to the listener list. idFolders are imported folders
		// saved with their whole subtree. idCards are single cards. Ancestors are always persisted
		// before their descendants, so every parent row exists before a child refers to it. Ids
		// missing from the link maps are skipped.
		int i = 0;
		List<RelatorioBIPastaTO> listPastaTO = new ArrayList<RelatorioBIPastaTO>();
		List<RelatorioBITO> listTO = new ArrayList<RelatorioBITO>();
		if (idNewFolders != null) {
			for (Long idFolder : idNewFolders) {
				saveChildren(idFolder, listTO, listPastaTO);
				RelatorioBIPastaTO folder = foldersLink.get(idFolder);
				// The folder TO is added here whether or not saveChildren has already returned it.
				listPastaTO.add(folder);
			}
		}
		if (idFolders != null) {
			for (Long idFolder : idFolders) {
				saveChildren(idFolder, listTO, listPastaTO);
			}
		}
		if (idCards != null) {
			int length = idCards.length;
			for (; i < length; ++i) {
				Long idCard = idCards[i];
				RelatorioBITO card = cardsLink.get(idCard);
				if (card != null) {
					// The card's chain of imported ancestor folders is saved first, so its folder
					// row exists when the card is persisted.
					saveParentFolder(card.getIdRelatorioBIPasta());
					saveCard(card);
					if (card.getIdRelatorioBIPasta() == this.idParent) {
						listTO.add(card);
					}
				}
			}
		}
		listener.atualizaFolders(listPastaTO);
		listener.atualizaCards(listTO);
	}

	/**
	 * Writes the bytes to a temp PRPT file, unzips it into a temp directory, lets eachFiles delete
	 * the .crc files and rewrite sql-ds.xml, zips the directory into another temp file, then reads
	 * that file back and deletes all three temp paths. eachFiles uses the idConexao field, not
	 * this parameter; every call here passes the field's current value, so the two agree.
	 */
	private byte[] alteraConexao(byte[] arquivo, Long idConexao) throws Exception {
		File baseDir = new File(System.getProperty("java.io.tmpdir"));
		File tempDir = new File(baseDir, System.currentTimeMillis() + "-report-folder-prpt");

		// Each temp name takes its own currentTimeMillis value, and the different suffixes keep
		// the three paths apart even when the values are equal.
		File tempPrpt = new File(baseDir, System.currentTimeMillis() + "-report-prpt.prpt");
		File destPrpt = new File(baseDir, System.currentTimeMillis() + "-report-dest.prpt");

		FileOutputStream stream = new FileOutputStream(tempPrpt);
		try {
			stream.write(arquivo);

		} finally {
			stream.close();
		}

		tempDir.mkdir();

		ZipUtils.extrairArquitvos(tempPrpt, tempDir, false, true);
		File[] files = tempDir.listFiles();
		eachFiles(files);

		ZipUtils.compactar(tempDir.getAbsolutePath(), destPrpt.getAbsolutePath());

		FileInputStream fis = new FileInputStream(destPrpt);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		// Copies the repacked archive into memory in 1024-byte chunks until read returns -1 at end
		// of file.
		while (true) {
			int readNum = fis.read(buf);
			if (readNum == -1)
				break;
			bos.write(buf, 0, readNum);
		}
		fis.close();
		bos.close();
		final byte[] bytes = bos.toByteArray();
		deleteDirectory(tempDir.getAbsoluteFile());
		tempPrpt.delete();
		destPrpt.delete();
		return bytes;
	}

	/**
	 * Recursive walk. Every file ending in ".crc" at any depth is deleted, and every file named
	 * exactly "sql-ds.xml" is rewritten for the idConexao field; all other files are left
	 * unchanged.
	 */
	private void eachFiles(File[] files) throws Exception {
		for (File file : files) {
			if (file.isDirectory()) {
				File[] fs = file.listFiles();
				eachFiles(fs);
			} else if (file.getName().endsWith(".crc")) {
				file.delete();
			} else {
				if (file.getName().equals("sql-ds.xml")) {
					alteraConexaoXML(file, idConexao);
				}
			}
		}
	}

	/**
	 * Exclui todos os arquivos de um determinado diretório
	 * 
	 * @param path
	 * @return
	 */
	public static boolean deleteDirectory(File path) {
		// Deletes depth-first, so each directory is emptied before it is removed. Only the result
		// of deleting the top path is returned, and failures on inner entries are not reported
		// separately. A path that does not exist counts as deleted. An existing path must be a
		// directory, because a plain file gives a null listFiles result.
		boolean deleted;
		if (path.exists()) {
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
			deleted = path.delete();
		} else {
			deleted = true;
		}
		return deleted;
	}

	public void alteraConexaoXML(File xml, Long idConexao) throws Exception {
		IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);

		Conexao conexao;
		// A null id uses the default connection from getConfig(true); otherwise the DAO must find
		// the connection, because conexao is dereferenced below.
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

		// normalize merges adjacent text nodes so the later element lookups and setTextContent
		// calls work on clean text.
		doc.getDocumentElement().normalize();

		// A connection with a datasource name is written as a JNDI lookup; otherwise the JDBC
		// driver, URL and credentials are written. Each configure method removes the other kind of
		// element, so only one remains.
		if (conexao.getDatasource() != null) {
			configureJNDIConnection(doc, conexao);
		} else {
			configureJDBCConnection(doc, conexao);
		}

		// Writes over the same file with two-space indentation. A transform error is only printed,
		// so the file keeps its earlier contents and the caller goes on.
		try {
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			DOMSource source = new DOMSource(doc);
			StreamResult result = new StreamResult(xml.getAbsolutePath());
			transformer.transform(source, result);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void configureJDBCConnection(Document doc, Conexao conexao) {
		String pat = "(^.+://)(.+:)(.+/)(.+)";
		Pattern pattern = Pattern.compile(pat);
		Matcher matcher = pattern.matcher(conexao.getUrl());
		String host = null;
		String port = null;
		String dataBaseName = null;
		if (matcher.matches()) {
			host = matcher.group(2).replace(":", "");
			port = matcher.group(3).replace("/", "");
			dataBaseName = matcher.group(4);
		}

		Node dataConnection = getOrCreateDataConnectionNode(doc);

		if (dataConnection.getNodeType() == Node.ELEMENT_NODE) {

			Element element = (Element) dataConnection;

			NodeList driver = element.getElementsByTagName("data:driver");
			// The first data:driver and data:url inside the connection element must exist; a
			// connection element without them fails here with NullPointerException.
			Element driverEl = (Element) driver.item(0);
			driverEl.setTextContent(conexao.getDriver());

			NodeList url = element.getElementsByTagName("data:url");
			Element urlEl = (Element) url.item(0);
			urlEl.setTextContent(conexao.getUrl());

			NodeList propetries = element.getElementsByTagName("data:property");

			// Each data:property is set according to its name attribute. Names not handled here,
			// such as "::pentaho-reporting::name", are set to an empty string.
			for (int n = 0; n < propetries.getLength(); n++) {
				Node prop = propetries.item(n);
				Element el = (Element) prop;
				String name = el.getAttribute("name");
				String value = "";
				if (name.equals("user")) {
					value = conexao.getUsuario();
				} else if (name.equals("password")) {
					// The stored password is Base64-decoded and decrypted. If anything fails, the
					// stored value is written as it is.
					String pass = conexao.getSenha();
					try {
						byte[] encryptedValue;
						encryptedValue = Base64.decodeBase64(pass);
						pass = Encripta.decrypt(encryptedValue, "REPLACE_WITH_KEY");

					} catch (Exception e) {
						// nada a fazer(...)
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
		}

		Element elDoc = doc.getDocumentElement();

		// Drops a leftover JNDI element so that the archive describes only the JDBC connection.
		// removeChild requires it to be a direct child of the root element, otherwise DOM throws.
		NodeList connection = doc.getElementsByTagName("data:jndi");
		if (connection.getLength() > 0) {
			Node con = connection.item(0);
			elDoc.removeChild(con);
		}

	}

	/**
	 * Returns the first data:connection element. If there is none, it appends a skeleton to the
	 * root element with driver, url and seven named properties, so configureJDBCConnection always
	 * finds the elements it fills.
	 */
	private Node getOrCreateDataConnectionNode(Document doc) {
		NodeList nList = doc.getElementsByTagName("data:connection");
		Node node;
		if (nList.getLength() > 0) {
			node = nList.item(0);
		} else {
			Element elDoc = doc.getDocumentElement();

			Element element = doc.createElement("data:connection");
			node = element;

			Node dataDriver = doc.createElement("data:driver");
			Node dataUrl = doc.createElement("data:url");
			element.appendChild(dataDriver);
			element.appendChild(dataUrl);

			Node dataProperties = doc.createElement("data:properties");
			Element userProperty = doc.createElement("data:property");
			userProperty.setAttribute("name", "user");

			Element passwordProperty = doc.createElement("data:property");
			passwordProperty.setAttribute("name", "password");

			Element portProperty = doc.createElement("data:property");
			portProperty.setAttribute("name", "::pentaho-reporting::port");

			Element nameProperty = doc.createElement("data:property");
			nameProperty.setAttribute("name", "::pentaho-reporting::name");

			Element databaseProperty = doc.createElement("data:property");
			databaseProperty.setAttribute("name", "::pentaho-reporting::database-name");

			Element hostnameProperty = doc.createElement("data:property");
			hostnameProperty.setAttribute("name", "::pentaho-reporting::hostname");

			Element databaseTypeProperty = doc.createElement("data:property");
			databaseTypeProperty.setAttribute("name", "::pentaho-reporting::database-type");

			dataProperties.appendChild(userProperty);
			dataProperties.appendChild(passwordProperty);
			dataProperties.appendChild(portProperty);
			dataProperties.appendChild(nameProperty);
			dataProperties.appendChild(databaseProperty);
			dataProperties.appendChild(hostnameProperty);
			dataProperties.appendChild(databaseTypeProperty);

			element.appendChild(dataProperties);

			elDoc.appendChild(node);
		}
		return node;
	}

	/**
	 * Returns the first data:jndi element, or appends one to the root element holding an empty
	 * data:path for configureJNDIConnection to fill.
	 */
	private Node getOrCreateDataJNDINode(Document doc) {
		NodeList nList = doc.getElementsByTagName("data:jndi");
		Node node;
		if (nList.getLength() > 0) {
			node = nList.item(0);
		} else {
			Element elDoc = doc.getDocumentElement();

			Element element = doc.createElement("data:jndi");
			node = element;

			Node dataPath = doc.createElement("data:path");
			element.appendChild(dataPath);

			elDoc.appendChild(node);
		}
		return node;
	}

	private void configureJNDIConnection(Document doc, Conexao conexao) {
		
		Element elDoc = doc.getDocumentElement();

		Element jndi = (Element) getOrCreateDataJNDINode(doc);

		// Reads the first data:path inside the JNDI element; a JNDI element that already exists
		// without one fails with NullPointerException.
		NodeList dataPath = jndi.getElementsByTagName("data:path");
		Element dataPathEl = (Element) dataPath.item(0);
		dataPathEl.setTextContent(conexao.getDatasource());
		
		// Removes the JDBC connection element so that only the JNDI lookup remains in the archive.
		NodeList connection = doc.getElementsByTagName("data:connection");
		if (connection.getLength() > 0) {
			Node con = connection.item(0);
			elDoc.removeChild(con);
		}
	}

	/**
	 * Salva uma arvore de nós
	 * 
	 * @param idFolder
	 * @param listTO
	 * @param listPastaTO
	 * @throws DAOException
	 * @throws ValidationException
	 */
	private void saveChildren(Long idFolder, List<RelatorioBITO> listTO, List<RelatorioBIPastaTO> listPastaTO) throws DAOException, ValidationException {
		// Persists the folder after its imported ancestors, then its direct cards, then recurses
		// into its subfolders, so parents are always stored before children. Only cards whose
		// folder equals idParent go to listTO, and only the folders returned by saveParentFolder
		// go to listPastaTO.
		listPastaTO.addAll(saveParentFolder(idFolder));
		List<RelatorioBITO> cards = cardsChildren.get(idFolder);
		if (cards != null) {
			for (RelatorioBITO relatorioBITO : cards) {
				saveCard(relatorioBITO);
				// Cards are compared with idParent after saveCard, because saveCard moves cards
				// that have no folder into idParent and updates the TO.
				if (relatorioBITO.getIdRelatorioBIPasta() == this.idParent) {
					listTO.add(relatorioBITO);
				}
			}
		}
		List<RelatorioBIPastaTO> folders = foldersChildren.get(idFolder);
		if (folders != null) {
			for (RelatorioBIPastaTO pasta : folders) {
				saveChildren(pasta.getIdRelatorioBIPasta(), listTO, listPastaTO);
			}
		}
	}

	/**
	 * Salva as pastas superiores
	 * 
	 * @param idFolder
	 * @return
	 * @throws DAOException
	 * @throws ValidationException
	 */
	public List<RelatorioBIPastaTO> saveParentFolder(Long idFolder) throws DAOException, ValidationException {
		// Climbs through foldersLink to the topmost imported ancestor and persists downward. Ids
		// not in foldersLink, such as database folders like idParent, end the climb. For X (no
		// parent) > Y, saving Y returns [X]. saveFolder moves X under idParent, so its parent then
		// equals idParent, while Y's parent stays X. The check after saveFolder therefore sees the
		// updated parent.
		List<RelatorioBIPastaTO> list = new ArrayList<RelatorioBIPastaTO>();
		if (idFolder != null) {
			RelatorioBIPastaTO folder = foldersLink.get(idFolder);
			if (folder != null) {
				list.addAll(saveParentFolder(folder.getIdRelatorioBIPastaSuperior()));
				saveFolder(folder);
				if (folder.getIdRelatorioBIPastaSuperior() == null || folder.getIdRelatorioBIPastaSuperior().equals(idParent)) {
					list.add(folder);
				}
			}
		}
		return list;
	}

	/**
	 * Salva as pastas
	 * 
	 * @param pastaTO
	 * @throws DAOException
	 * @throws ValidationException
	 */
	public void saveFolder(RelatorioBIPastaTO pastaTO) throws DAOException, ValidationException {
		// Builds a new entity from the TO and persists it with the TO's id. A non-new folder
		// without a parent is placed in idParent, and the TO is updated so that later checks see
		// its new parent. Folders made by createFolderNode with no parent stay at the root. The
		// name is made unique first, and the TO takes the final id and name.
		if (!persistedCache.contains(pastaTO.getIdRelatorioBIPasta())) {
			IRelatorioBIPastaDAO daoPasta = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
			RelatorioBIPasta pasta = new RelatorioBIPasta();
			pasta.setNome(pastaTO.getNome());
			pasta.setDataCriacao(pastaTO.getDataCriacao());
			if (pastaTO.getIdRelatorioBIPasta() != null) {
				pasta.setIdRelatorioBIPasta(pastaTO.getIdRelatorioBIPasta());
			}

			if (pastaTO.getIdRelatorioBIPastaSuperior() != null) {
				RelatorioBIPasta parent = new RelatorioBIPasta();
				parent.setPK(pastaTO.getIdRelatorioBIPastaSuperior());
				pasta.setRelatorioBIPastaSuperior(parent);
			} else if (!pastaTO.isNewFolder() && this.idParent != null) {
				RelatorioBIPasta parent = new RelatorioBIPasta();
				parent.setPK(this.idParent);
				pasta.setRelatorioBIPastaSuperior(parent);
				// caso parent mude
				pastaTO.setIdRelatorioBIPastaSuperior(this.idParent);
			}
			validaNomeFolder(pasta);
			daoPasta.persist(pasta);
			// caso mude nome ou parent
			pastaTO.setIdRelatorioBIPasta(pasta.getIdRelatorioBIPasta());
			pastaTO.setNome(pasta.getNome());
			persistedCache.add(pasta.getPK());
		}
	}

	/**
	 * Valida se não existe outra pasta com o mesmo nome no mesmo parent. Caso exista, acrescenta (n) ao nome.
	 * 
	 * @param pasta
	 * @throws DAOException
	 */
	public void validaNomeFolder(RelatorioBIPasta pasta) throws DAOException {
		// The DAO returns the names that could clash with this folder's name and parent, and
		// validaNome decides whether to append "(n)", for example "Vendas" becoming "Vendas(2)".
		IRelatorioBIPastaDAO dao = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
		List<String> nomes = dao.validaNomeFolder(pasta);
		int i = validaNome(pasta.getNome(), nomes, false);
		if (i > 0) {
			pasta.setNome(pasta.getNome() + "(" + i + ")");
		}
	}

	/**
	 * Valida se não existe outro relatório com o mesmo nome no mesmo parent. Caso exista, acrescenta (n) ao nome.
	 * 
	 * @param card
	 * @throws DAOException
	 */
	public void validaNomeCard(RelatorioBI card) throws DAOException {
		// For cards the number goes before the PRPT suffix, so "Vendas.prpt" becomes
		// "Vendas(2).prpt". replace changes every occurrence of the suffix, and a name without the
		// suffix is left unchanged.
		IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
		List<String> nomes = dao.validaNomeCard(card);
		int i = validaNome(card.getNome(), nomes, true);
		if (i > 0) {
			card.setNome(card.getNome().replace(AceptedFiles.PRPT.toString(), "(" + i + ")" + AceptedFiles.PRPT.toString()));
		}
	}

	/**
	 * Valida o nome. Caso exista algum item com o mesmo nome, retorna o numero (n) a acrescentar no final do nome.
	 * 
	 * @param nomeFile
	 * @param nomes
	 * @param prpt
	 * @return
	 */
	private int validaNome(String nomeFile, List<String> nomes, boolean prpt) {
		// Returns 0 when no existing name equals nomeFile ignoring case; otherwise it returns one
		// more than the highest n found among names of the form nomeFile(n). For example, ["Rel",
		// "Rel(1)", "Rel(3)"] with "Rel" gives 4, while ["Rel(1)"] alone gives 0 because the plain
		// name is missing. In PRPT mode, "Rel(2).prpt" is compared as the base name plus the
		// suffix.
		Pattern p = Pattern.compile("^(.+)(\\((\\d+)\\))$");
		if (prpt) {
			p = Pattern.compile("^(.+)(\\((\\d+)\\)).prpt$");
		}
		int count = 0;
		boolean hasName = false;
		for (String nome : nomes) {
			if (nome.equalsIgnoreCase(nomeFile)) {
				hasName = true;
			}
			Matcher m = p.matcher(nome);
			if (m.matches()) {
				String name = m.group(1);
				if (prpt) {
					name = name + AceptedFiles.PRPT.toString();
				}
				if (name != null && name.equalsIgnoreCase(nomeFile)) {
					String num = m.group(3);
					if (num != null) {
						// Numbers too large for an int throw NumberFormatException from the
						// Integer constructor.
						int g = new Integer(num);
						if (g > count) {
							count = g;
						}
					}
				}
			}
		}
		return !hasName ? 0 : (count + 1);
	}

	/**
	 * Remove caracteres não permitidos em nomes.
	 * 
	 * @param string
	 * @return
	 */
	private String removeInvalidChars(String string) {
		// Removes the characters \ / : * ? " < > |, for example "a/b:c" becomes "abc".
		return string.replaceAll("[\\\\/:*?\"<>|]", "");
	}

	/**
	 * Persiste o relatorio.
	 * 
	 * @param cardTO
	 * @throws DAOException
	 * @throws ValidationException
	 */
	public void saveCard(RelatorioBITO cardTO) throws DAOException, ValidationException {
		// Persists a new entity built from the TO with its view count reset to zero. The folder
		// comes from the TO, or from idParent when the TO has none, and the TO is updated to
		// match. The connection comes from the idConexao field, and the archive is rewritten for
		// it. A mapped icon is saved once and linked. The name is made unique and copied back to
		// the TO before the entity is persisted.
		IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
		RelatorioBI card = new RelatorioBI();
		card.setNome(cardTO.getNome());
		card.setDataPublicacao(cardTO.getDataPublicacao());
		card.setIdRelatorioBI(cardTO.getIdRelatorioBI());
		card.setArquivo(cardTO.getArquivo());
		card.setQtdVisualizacao(0L);
		if (cardTO.getIdRelatorioBIPasta() != null) {
			RelatorioBIPasta parent = new RelatorioBIPasta();
			parent.setPK(cardTO.getIdRelatorioBIPasta());
			card.setRelatorioBIPasta(parent);
		} else if (this.idParent != null) {
			RelatorioBIPasta parent = new RelatorioBIPasta();
			parent.setPK(this.idParent);
			card.setRelatorioBIPasta(parent);
			// caso parent mude
			cardTO.setIdRelatorioBIPasta(this.idParent);
		}
		// idConexao holds whatever the last getById on this instance set, or null if there was
		// none, and null links no connection.
		if(idConexao != null){
			Conexao conexao = new Conexao();
			conexao.setIdConexao(idConexao);
			card.setConexao(conexao);
		}else{//conexão default
			card.setConexao(null);
		}
		
		try {
			// If rewriting fails, the card keeps its input bytes, so the save still goes ahead.
			card.setArquivo(alteraConexao(card.getArquivo(), idConexao));
		} catch (Exception e1) {// se ocorrer alguma exceção no metodo, continua
								// com o arquivo original
			e1.printStackTrace();
		}

		if(cardTO.getIdRelatorioBIIcone() != null){
			// An icon id that is not in mapIcon, for example after a single PRPT import, leaves
			// the card without an icon.
			RelatorioBIIcone icone = mapIcon.get(cardTO.getIdRelatorioBIIcone());
			if (icone != null) {
				saveIcone(icone);
				card.setRelatorioBIIcone(icone);
			}
		}
		

		validaNomeCard(card);
		cardTO.setNome(card.getNome());
		dao.persist(card);
	}

	/**
	 * Persiste o icone.
	 * 
	 * @param icone
	 * @throws DAOException
	 * @throws ValidationException
	 */
	private void saveIcone(RelatorioBIIcone icone) throws DAOException, ValidationException {
		// Persists the icon only on first use within this instance, so cards that share it reuse
		// the same row.
		if (!persistedIconCache.contains(icone.getPK())) {
			IRelatorioBIIconeDAO dao = (IRelatorioBIIconeDAO) DAOFactory.getDao(RelatorioBIIcone.class);
			dao.persist(icone);
			persistedIconCache.add(icone.getPK());
		}
	}
	
	/**
	 * Retorna uma lista de conexões para ser executado nos relatorios
	 * 
	 * @return
	 * @throws DAOException
	 */
	@Override
	public List<ComboTO> getConexoes() throws DAOException {
		// Maps every stored connection to a ComboTO of PK and description for selection lists.
		IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
		List<ComboTO> listTO = new ArrayList<ComboTO>();
		List<Conexao> list = dao.getList();
		for (Conexao conexao : list) {
			listTO.add(new ComboTO(conexao.getPK(), conexao.getDescricao()));
		}
		return listTO;
	}

	public Long getIdConexao() {
		return idConexao;
	}

	/**
	 * Define a conexao.
	 * 
	 * @param idConexao
	 */
	public void setIdConexao(Long idConexao) {
		this.idConexao = idConexao;
	}

	/**
	 * Cria um novo nó de pasta.
	 * 
	 * @param nome
	 * @param idParent
	 * @throws WSException
	 * @throws ValidationException
	 */
	@Override
	public void createFolderNode(String nome, Long idParent) throws WSException, ValidationException {
		// The folder exists only in memory. It is marked new so that saveFolder does not move it
		// under idParent, and it is persisted only when its id is passed in saveImport's
		// idNewFolders.
		RelatorioBIPastaTO pasta = creatFolder(nome, idParent);
		pasta.setNewFolder(true);
		foldersLink.put(pasta.getIdRelatorioBIPasta(), pasta);
		listener.atualizaFolder(pasta);
	}

	/**
	 * Altera o nome de uma pasta
	 * 
	 * @param nome
	 * @param idFolder
	 */
	public void alterarNomeFolderNode(String nome, Long idFolder) {
		// The id must be in foldersLink, otherwise this throws NullPointerException. The name is
		// written to the TO, which saveFolder persists later.
		foldersLink.get(idFolder).setNome(nome);
	}

	/**
	 * Remove o nó da pasta
	 * 
	 * @param idFolder
	 */
	public void removeFolderNode(Long idFolder) {
		// Only unlinks the folder from foldersLink. The root and children lists still hold it, but
		// saveParentFolder and saveImport no longer resolve its id.
		foldersLink.remove(idFolder);
	}

	/**
	 * Exporta o arquivo
	 * 
	 * @param idFolders
	 * @param idCards
	 * @return
	 * @throws WSException
	 */
	public String exportar(Long[] idFolders, Long[] idCards) throws WSException {
		// Writes the selected cards and folders into a temp directory named by getNameZip, with
		// icons in the ICON_FOLDER_NAME subdirectory, and zips it to the same path plus the ZIP
		// suffix. The returned value is the directory path without the suffix.
		List<RelatorioBI> list = null;
		if (idCards != null) {
			IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
			list = dao.getList(idCards);
		}
		List<RelatorioBIPasta> listFolders = null;
		if (idFolders != null) {
			IRelatorioBIPastaDAO daoFolder = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
			listFolders = daoFolder.getList(idFolders);
		}
		String pathExport = System.getProperty("java.io.tmpdir");

		String pathFolder = getNameZip(list, listFolders);

		File baseDir = new File(pathExport);
		File tempFile = new File(baseDir, pathFolder);
		File iconDir = new File(tempFile, ICON_FOLDER_NAME);
		// "", "." or ".." would name the temp folder itself or its parent
		if (!pathFolder.matches("\\.{0,2}")) {
			// A directory left from an earlier export with the same name is removed first, so old
			// files do not end up in the new zip.
			deleteDirectory(tempFile);
		}
		tempFile.mkdirs();
		iconDir.mkdir();

		exportarArquivos(list, tempFile, iconDir);
		exportarPastas(listFolders, tempFile, iconDir);

		String pathZip = tempFile.getAbsolutePath().concat(AceptedFiles.ZIP.toString());
		ZipUtils.compactar(tempFile.getAbsolutePath(), pathZip);
		return tempFile.getAbsolutePath();
	}

	/**
	 * Retorna o nome do zip
	 * 
	 * @param list
	 * @param listFolders
	 * @return
	 */
	private String getNameZip(List<RelatorioBI> list, List<RelatorioBIPasta> listFolders) {
		// One card and no folders gives the card name without its suffix. One folder and no cards
		// gives the folder name. Any other mix uses the first card's folder name, else the first
		// folder's parent name, else the localized default. For example, two cards in "Vendas"
		// give "Vendas".
		String pathFolder;
		if (list != null && list.size() == 1 && (listFolders == null || listFolders.size() == 0)) {
			pathFolder = list.get(0).getNome().replace(AceptedFiles.PRPT.toString(), "");
		} else if ((list != null && list.size() != 0) || listFolders == null || listFolders.size() != 1) {
			if (list != null && list.size() > 0 && list.get(0).getRelatorioBIPasta() != null) {
				pathFolder = list.get(0).getRelatorioBIPasta().getNome();
			} else if (listFolders != null && listFolders.size() > 0 && listFolders.get(0).getRelatorioBIPastaSuperior() != null) {
				pathFolder = listFolders.get(0).getRelatorioBIPastaSuperior().getNome();
			} else {
				pathFolder = AppMessages.get("standard.relatorio.relatorios");
			}
		} else {
			pathFolder = listFolders.get(0).getNome();
		}
		return pathFolder;
	}

	/**
	 * Exporta todas as pastas e arquivos relacionados a elas.
	 * 
	 * @param listFolders
	 * @param root
	 * @param iconDir
	 * @throws WSException
	 */
	private void exportarPastas(List<RelatorioBIPasta> listFolders, File root, File iconDir) throws WSException {
		// Rebuilds the stored folder tree as directories under root; all icons go to the single
		// iconDir whatever their depth.
		if (listFolders != null) {
			for (RelatorioBIPasta pasta : listFolders) {
				File file = new File(root, pasta.getNome());
				file.mkdirs();
				List<RelatorioBI> relatorios = pasta.getRelatorioBIList();
				if (relatorios != null && relatorios.size() > 0) {
					exportarArquivos(relatorios, file, iconDir);
				}
				List<RelatorioBIPasta> pastas = pasta.getRelatorioBIPastaList();
				if (pastas != null && pastas.size() > 0) {
					exportarPastas(pastas, file, iconDir);
				}
			}
		}
	}

	/**
	 * Exporta arquivos de acordo com uma lista.
	 * 
	 * @param list
	 * @param root
	 * @param iconDir
	 * @throws WSException
	 */
	private void exportarArquivos(List<RelatorioBI> list, File root, File iconDir) throws WSException {
		// Each file is named "<iconPK>__<name>" when the report has an icon, which is the prefix
		// addIconeToCardByCardName reads on import. The icons for the whole list are written after
		// the files.
		if (list != null) {
			for (RelatorioBI relatorioBI : list) {
				String fileName = "";
				if (relatorioBI.getRelatorioBIIcone() != null) {
					fileName = relatorioBI.getRelatorioBIIcone().getPK() + "__";
				}
				fileName = fileName + relatorioBI.getNome();
				File file = new File(root, fileName);
				montaFile(file, relatorioBI.getArquivo());
			}
			exportarIcones(list, iconDir);
		}
	}
	
	/**
	 * Exporta todos os icones relacionados a lista de arquivos.
	 * 
	 * @param list
	 * @param iconDir
	 * @throws WSException
	 */
	private void exportarIcones(List<RelatorioBI> list, File iconDir) throws WSException {
        // Looks up the icons for the listed reports' ids and writes each one as "<PK>.ico"; an
        // icon shared across folders is written again with the same content.
        final IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
        final IRelatorioBIIconeDAO daoIcone = (IRelatorioBIIconeDAO) DAOFactory.getDao(RelatorioBIIcone.class);
        final Set<Long> ids = dao.getIdSet(list);
        final List<RelatorioBIIcone> icons = daoIcone.getListByRelatorios(ids.toArray(new Long[0]), true);
        for (final RelatorioBIIcone icone : icons) {
        	File icon = new File(iconDir, icone.getPK() + ".ico");
			montaFile(icon, icone.getIcone());
        }
    }
	
	/**
	 * Monta o arquivo utilizado na exportação.
	 * 
	 * @param file
	 * @param arquivo
	 */
	private void montaFile(File file, byte[] arquivo) {
		// Overwrites any existing file. IO errors are only printed, so the export goes on and that
		// file may be missing or empty.
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream out;
			out = new FileOutputStream(file);

			out.write(arquivo);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public RelatorioBIIcone addIcone(byte[] file) throws WSException, ValidationException {
		// No id is set here; the stored icon is returned after persist.
		RelatorioBIIcone icone = new RelatorioBIIcone();
		icone.setIcone(file);
		IRelatorioBIIconeDAO dao = (IRelatorioBIIconeDAO) DAOFactory.getDao(RelatorioBIIcone.class);
		dao.persist(icone);
		return icone;
	}

	@Override
	public byte[] getIcon(Long id) throws WSException {
		IRelatorioBIIconeDAO dao = (IRelatorioBIIconeDAO) DAOFactory.getDao(RelatorioBIIcone.class);
		RelatorioBIIcone icone = dao.findByPk(id);
		return icone != null ? icone.getIcone() : null;
	}

	@Override
	public List<RelatorioBIIcone> getIconeList() throws WSException {
		IRelatorioBIIconeDAO dao = (IRelatorioBIIconeDAO) DAOFactory.getDao(RelatorioBIIcone.class);
		List<RelatorioBIIcone> list = dao.getList();
		return list;
	}

	@Override
	public RelatorioBI getRelatorio(Long idRelatorio) throws WSException {
		IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
		return dao.findByPk(idRelatorio);
	}

	@Override
	public RelatorioBIIcone getCurrentIcone(Long[] idCards) throws WSException {
		if (idCards != null) {
			IRelatorioBIIconeDAO dao = (IRelatorioBIIconeDAO) DAOFactory.getDao(RelatorioBIIcone.class);
			List<RelatorioBIIcone> list = dao.getListByRelatorios(idCards);
			if (list != null && list.size() == 1) {
				return list.get(0);
			}
		}
		return null;
	}


	@Override
	public void setIconeRelatorios(Long idIcone, Long[] idCards) throws WSException, ValidationException {
		if(idCards != null){
			RelatorioBIIcone icone = new RelatorioBIIcone();
			icone.setIdRelatorioBIIcone(idIcone);
			IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
			List<RelatorioBI> cards = dao.getList(idCards);
			for (RelatorioBI relatorioBI : cards) {
				relatorioBI.setRelatorioBIIcone(icone);
				dao.persist(relatorioBI);
			}
		}
	}
	
	/**
	 * Refuses with a DAOException carrying the localized message while any report still uses the
	 * icon; otherwise the icon is removed through a stub that holds only its PK.
	 */
	public void removerIcone(Long idIcone) throws DAOException{
		IRelatorioBIIconeDAO dao = (IRelatorioBIIconeDAO) DAOFactory.getDao(RelatorioBIIcone.class);
		if(dao.possuiVinculoRelatorio(idIcone)){
			throw new DAOException(AppMessages.get("standard.relatorio.msg.icone.vinculado"));
		}else{
			RelatorioBIIcone icone = new RelatorioBIIcone();
			icone.setPK(idIcone);
			dao.remove(icone);
		}
	}

	/**
	 * Move pastas e relatórios. Torna como as pastas superiores o parent passado.
	 * 
	 * @param idFolder
	 * @param idFolders
	 * @param idCards
	 * @throws DAOException
	 * @throws ValidationException
	 */
	@Override
	public void move(Long idFolder, Long[] idFolders, Long[] idCards) throws DAOException, ValidationException{
		// For each folder and card, a temporary copy placed in the target computes a unique name
		// there, for example "Vendas(1)". Then the loaded entity gets that name and the new parent
		// and is persisted. A null idFolder moves items to the root. The ids must exist, because
		// each findByPk result is dereferenced.
		IRelatorioBIPastaDAO daoFolder = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
		if(idFolders != null){
			for (Long id : idFolders) {
				RelatorioBIPasta folder = daoFolder.findByPk(id);
				RelatorioBIPasta folderTemp = new RelatorioBIPasta();
				folderTemp.setNome(folder.getNome());
				if(idFolder != null){
					RelatorioBIPasta parent = new RelatorioBIPasta();
					parent.setPK(idFolder);
					folderTemp.setRelatorioBIPastaSuperior(parent);
				}else{
					folderTemp.setRelatorioBIPastaSuperior(null);
				}
				validaNomeFolder(folderTemp);
				folder.setNome(folderTemp.getNome());
				folder.setRelatorioBIPastaSuperior(folderTemp.getRelatorioBIPastaSuperior());
				daoFolder.persist(folder);
			}
		}
		IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
		if(idCards != null){
			for (Long id : idCards) {
				RelatorioBI card = dao.findByPk(id);
				RelatorioBI cardTemp = new RelatorioBI();
				cardTemp.setNome(card.getNome());
				if(idFolder != null){
					RelatorioBIPasta parent = new RelatorioBIPasta();
					parent.setPK(idFolder);
					cardTemp.setRelatorioBIPasta(parent);
				}else{
					cardTemp.setRelatorioBIPasta(null);
				}
				validaNomeCard(cardTemp);
				card.setNome(cardTemp.getNome());
				card.setRelatorioBIPasta(cardTemp.getRelatorioBIPasta());
				dao.persist(card);
			}
		}
	}

	/**
	 * Salva o nome e descrição de um relatório
	 * 
	 * @param id
	 * @param nome
	 * @param descricao
	 * @throws WSException
	 * @throws ValidationException
	 */
	@Override
	public void saveCard(Long id, String nome, String descricao) throws WSException, ValidationException {
		IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
		RelatorioBI card = dao.findByPk(id);
		// Characters that are not allowed in file names are removed before the suffix rule is
		// applied.
		String s = removeInvalidChars(nome);
		// The PRPT suffix is appended when the name lacks it or is only the suffix. If the result
		// exceeds TAMANHO_NOME_CARD by dif, the base loses dif characters. For example, with a
		// five-character suffix a 78-character base gives 83, so dif is 3 and the name becomes 75
		// plus 5 = 80. Names that already end with the suffix are not shortened, and an empty name
		// is stored empty.
		if(s.length() > 0 && (!s.endsWith(AceptedFiles.PRPT.toString()) || s.equals(AceptedFiles.PRPT.toString()))){
			String nomePrpt = s.concat(AceptedFiles.PRPT.toString());
			if(nomePrpt.length() > TAMANHO_NOME_CARD){
				int dif = nomePrpt.length() - TAMANHO_NOME_CARD;
				s = s.subSequence(0, s.length()-dif ).toString().concat(AceptedFiles.PRPT.toString());
			}else{
				s = nomePrpt;
			}
		}
		card.setNome(s);
		card.setDescricao(descricao);
		validaNomeCard(card);
		dao.persist(card);
		listener.atualizaCard(new RelatorioBITO(card));
	}
	
	/**
	 * Adiciona view sem contar acessos repetidos do mesmo relatório em menos de 3 minutos.
	 * 
	 * @param id
	 * @throws DAOException
	 * @throws Exception
	 */
	@Override
	public void addVisualizacao(Long id) throws DAOException, Exception {
		
		// The window is kept per instance. The first view is counted. Later views within 180000 ms
		// (three minutes) are ignored and do not reset the time, so views at 0, 2 and 4 minutes
		// are counted at 0 and 4.
		long millis = System.currentTimeMillis();
		if(relatorioViews.get(id) != null){
			Long last = relatorioViews.get(id);
			if(millis - last > 180000){
				relatorioViews.put(id, millis);
				addView(id);
			}
		}else{
			relatorioViews.put(id, millis);
			addView(id);
		}
	}
	
	/**
	 * Aumenta o número de visualizações do relatório.
	 * 
	 * @param id
	 * @throws DAOException
	 * @throws Exception
	 */
	private void addView(Long id) throws DAOException, Exception {
		// Loads through getById, which also rewrites the archive and sets idConexao. A null count
		// becomes 1, otherwise it is incremented on the loaded entity.
		RelatorioBI bi = getById(id);
		Long view = bi.getQtdVisualizacao();
		if (view != null) {
			view++;
		} else {
			view = 1L;
		}
		bi.setQtdVisualizacao(view);
	}
	
	/**
	 * Busca a quantidade de permissoes dos relatorios e pastas e repassa ao listener.
	 * 
	 * @param idCards
	 * @param idFolders
	 * @throws DAOException
	 */
	@Override
	public void verificaPermissao(Long[] idCards, Long[] idFolders) throws DAOException {
		// Both lists start empty, so the listener always receives two lists even when an id array
		// is null.
		List<RelatorioBITO> list = new ArrayList<RelatorioBITO>(); 
		List<RelatorioBIPastaTO> listPasta = new ArrayList<RelatorioBIPastaTO>();
		if(idCards != null){
			IRelatorioBIDAO dao = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
			list = dao.getQtdPermissao(idCards, RelatorioBITO.class);
		}
		if(idFolders != null){
			IRelatorioBIPastaDAO daoPasta = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
			listPasta = daoPasta.getQtdPermissao(idFolders, RelatorioBIPastaTO.class);
		}
		listener.atualizaCards(list);
		listener.atualizaFolders(listPasta);
	}
	
	@Override
	public void initBuilder(long id, boolean resultJson, IParams params) throws Exception {
		// The web-service params are stored before extractReportInfo, which copies them into the
		// report values.
		this.wsParams = params;
		
		RelatorioBI relatorio = getById(id);
		if (relatorio == null) {
			throw new ValidationException("Não foi possível gerar o relatório", new ValidationError(null, "idrelatoriobi", "Registro não encontrado", id));
		}
		// The engine is booted only once per JVM. A boot failure is logged and rethrown, because
		// no report can be parsed without the engine.
		if (!ClassicEngineBoot.getInstance().isBootDone()) {
			ClassicEngineBoot.getInstance().start();

			Exception exception = ClassicEngineBoot.getInstance().getBootFailureReason();
			if (exception != null) {
				Log.getLogger(getClass()).error("Error booting the Pentaho reporting engine", exception);
				throw exception;
			}
		}

		ResourceManager resourceManager = new ResourceManager();
		// Parses the archive returned by getById, whose data source is already rewritten for the
		// report's connection.
		Resource directly = resourceManager.createDirectly(relatorio.getArquivo(), MasterReport.class);
		report = (MasterReport) directly.getResource();

		extractReportInfo(resultJson);
	}

	@Override
	public MasterReport getReport() {
		return report;
	}

	/**
	 * Fills the web-service and logged-user values first, then builds a TO for each parameter that
	 * is not marked hidden. List parameters also get their choices, evaluated against the report,
	 * so a data source failure is raised as WSException. The list is kept in reportParamList and
	 * sent as JSON or as plain items depending on resultJson.
	 */
	private void extractReportInfo(boolean resultJson) throws Exception {
		List<RelatorioPentahoTO> result = new LinkedList<RelatorioPentahoTO>();
		
		ReportParameterDefinition rpd = report.getParameterDefinition();
		setWSparamsReport();

		if (usuario != null) {
			setUsuarioLogadoParam();
		}
		for (ParameterDefinitionEntry pde : rpd.getParameterDefinitions()) {
			// The attribute is read as text. A missing attribute becomes false, so a parameter is
			// shown unless it is marked hidden.
			if (!new Boolean(pde.getParameterAttribute("http://reporting.pentaho.org/namespaces/engine/parameter-attributes/core", "hidden", null))) {
				String name, type, role, label;
				boolean obrigatorio;
				Class valueType;
				AbstractParameter ap;

				ap = ((AbstractParameter) pde);
				name = ap.getName();
				role = ap.getRole();
				label = ap.getParameterAttribute("http://reporting.pentaho.org/namespaces/engine/parameter-attributes/core", "label");

				valueType = ap.getValueType();
				type = ap.getParameterAttribute("http://reporting.pentaho.org/namespaces/engine/parameter-attributes/core", "parameter-render-type");
				obrigatorio = ap.isMandatory();
				RelatorioPentahoTO rp;
				if (ap instanceof ListParameter) {
					ListParameter lp = ((ListParameter) pde);
					boolean isAllowMultiSelection = lp.isAllowMultiSelection();

					rp = new RelatorioPentahoTO(name, type, label, valueType, isAllowMultiSelection, obrigatorio);

					try {
						ParameterContext pc = new DefaultParameterContext(report);
						ParameterValues pv = lp.getValues(pc);
						int count = pv.getRowCount();
						for (int row = 0; row < count; row++) {
							Object value = pv.getKeyValue(row);
							Object textValue = pv.getTextValue(row);
							String textSanitize;
							// Date values are shown as dd/MM/yyyy and other values through
							// String.valueOf; textValue must not be null, because its class is
							// read.
							if(textValue.getClass() == Date.class||textValue.getClass() == java.sql.Date.class){
								SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy");  
								textSanitize = Sanitize.replaceSql(dt.format(textValue));
							}else{
								textSanitize = Sanitize.replaceSql(String.valueOf(textValue));
							}
							
							// A trailing backslash is doubled, and a trailing quote becomes
							// &quot;, so it is escaped by the same chain as the other quotes.
							if(textSanitize.endsWith("\\")){
								textSanitize = textSanitize.substring(0, textSanitize.length() - 1).concat("\\\\");
							}else if(textSanitize.endsWith("\"")){
								textSanitize = textSanitize.substring(0, textSanitize.length() - 1).concat("&quot;");
							}
								
							// The chain turns &quot; into a quote, escapes quotes and apostrophes
							// with a backslash, turns &amp; into & and removes newlines. For
							// example, O'Brien "X" becomes O\'Brien \"X\" so it can be placed
							// inside quoted script text.
							rp.getList().add(new ComboTO(String.valueOf(value),textSanitize.replaceAll("&quot;", "\"").replaceAll("\"","\\\\\"").replaceAll("&amp;", "&").replaceAll("'", "\\\\'").replaceAll("\n", "")));
							System.out.println("Nome do campo: " + name + " | Tipo: " + type + " | Valor: " + textValue + " | Role: " + role + " | Label: " + label + " | ValueType: " + valueType + "| AllowMultiSelection: " + isAllowMultiSelection);
						}
					} catch (ReportDataFactoryException rdfe) {
						throw new WSException("A conexão com o banco de dados falhou", rdfe);
					}
				} else {
					rp = new RelatorioPentahoTO(name, type, label, valueType, false, obrigatorio);
					System.out.println("Nome do campo: " + name + " | Tipo: " + type + " | Role: " + role + " | Label: " + label + " | ValueType: " + valueType);
				}
				result.add(rp);
			}

		}

		this.reportParamList = result;
		if (resultJson) {
			listener.atualizaItemsRelatorioJson(result);
		} else {
			listener.atualizaItemsRelatorio(result);
		}
	}

	/**
	 * Fills only those of the four logged-user parameters the report declares, from the session
	 * user; the caller must make sure usuario is not null.
	 */
	private void setUsuarioLogadoParam() {
		ReportParameterValues rpv = this.report.getParameterValues();
		ReportParameterDefinition rpd = report.getParameterDefinition();
		for (ParameterDefinitionEntry pde : rpd.getParameterDefinitions()) {
			if (pde.getName().equals(ERelatorioUsuarioParams.USUARIO_LOGADO_PARAM.toString())) {
				rpv.put(ERelatorioUsuarioParams.USUARIO_LOGADO_PARAM.toString(), usuario.getPK());
			} else if (pde.getName().equals(ERelatorioUsuarioParams.USUARIO_LOGADO_ERP_PARAM.toString())) {
				rpv.put(ERelatorioUsuarioParams.USUARIO_LOGADO_ERP_PARAM.toString(), usuario.getCodigoERP());
			} else if (pde.getName().equals(ERelatorioUsuarioParams.USUARIO_LOGADO_LOGIN_PARAM.toString())) {
				rpv.put(ERelatorioUsuarioParams.USUARIO_LOGADO_LOGIN_PARAM.toString(), usuario.getLogin());
			} else if (pde.getName().equals(ERelatorioUsuarioParams.USUARIO_LOGADO_NOME_PARAM.toString())) {
				rpv.put(ERelatorioUsuarioParams.USUARIO_LOGADO_NOME_PARAM.toString(), usuario.getNome());
			}
		}
	}
	
	/**
	 * Seta os parametros enviados via webservice.
	 */
	private void setWSparamsReport() {
		// For each system position that has a parameter name, copies the Long sent under that name
		// into the report values; missing values leave the report value unchanged.
		if(this.wsParams != null){
			ReportParameterValues rpv = this.report.getParameterValues();
			ERelatorioBISistemaPosicao[] pos = ERelatorioBISistemaPosicao.values();
			
			for (ERelatorioBISistemaPosicao relatorioBISistemaPosicao : pos) {
				if (relatorioBISistemaPosicao.getParamName() != null) {
					Long wsId = wsParams.getLong(relatorioBISistemaPosicao.getParamName());
					if (wsId != null) {
						rpv.put(relatorioBISistemaPosicao.getParamName(), wsId);
					}
				}
			}
		}	
	}
	
	/**
	 * Popula os valores dos parametros do relatório com os valores recebidos.
	 * 
	 * @param params
	 * @throws Exception
	 */
	@Override
	public void populateParams(Set params) throws Exception {
		// Clears all values first, so every parameter the user did not send, including the user
		// and position parameters, must be filled again below. Each entry is converted by the
		// ERelatorioTipoParametro constant named after the parameter's value type, with "[]"
		// replaced by "Array", for example Long[] gives "LongArray". Keys not among the visible
		// parameters are ignored.
		ReportParameterValues rpv = this.report.getParameterValues();
		rpv.clear();
		RelatorioPentahoTO rpTO;
		Long idUsuario = null;
		Iterator it = params.iterator();
		while (it.hasNext()) {
			Map.Entry pair = (Map.Entry) it.next();
			String key = String.valueOf(pair.getKey());
			// The web-service user key is read even though it is not a visible parameter; a user
			// given this way takes priority over the session user for the four user parameters.
			if (ERelatorioUsuarioParams.WS_USUARIO_PARAM.toString().equals(key)) {
				idUsuario = (Long) ERelatorioTipoParametro.Long.convertValue(pair.getValue());
			}
			rpTO = findParamById(key);
			if (rpTO != null) {
				String enumType = rpTO.getValueType().getSimpleName().replaceAll("\\[\\]", "Array");
				// valueOf throws IllegalArgumentException when no constant matches the type name.
				Object data = ERelatorioTipoParametro.valueOf(enumType).convertValue(pair.getValue());
				rpv.put(key, data);
			}
			
		}
		if (idUsuario != null) {
			IUsuarioDAO daoUsuario = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			// The user must exist, because its fields are read directly.
			Usuario user = (Usuario) daoUsuario.findByPk(idUsuario);
			rpv.put(ERelatorioUsuarioParams.USUARIO_LOGADO_PARAM.toString(), user.getPK());
			rpv.put(ERelatorioUsuarioParams.USUARIO_LOGADO_LOGIN_PARAM.toString(), user.getLogin());
			rpv.put(ERelatorioUsuarioParams.USUARIO_LOGADO_NOME_PARAM.toString(), user.getNome());
			rpv.put(ERelatorioUsuarioParams.USUARIO_LOGADO_ERP_PARAM.toString(), user.getCodigoERP());
		} else if (usuario != null) {
			setUsuarioLogadoParam();
		}
		// Position parameters are applied after the client values, so web-service ids win over
		// values sent for the same name. Validation runs last on the complete set.
		setWSparamsReport();
		validateReport();
	}

	private RelatorioPentahoTO findParamById(String id) {
		// Linear search by id; reportParamList is null until initBuilder has run.
		for (RelatorioPentahoTO to : reportParamList) {
			if (to.getId().equals(id)) {
				return to;
			}
		}
		return null;
	}
	
	private void validateReport() throws Exception {
		// The connection is tested before the parameters, so a database failure is reported as
		// WSException before any missing-field error.
		validateConnection();
		validateParams();
	}

	private void validateParams() throws Exception {
		// Uses Pentaho's default validator. Only the first failing property is reported, always
		// with the generic "field not filled" message.
		DefaultParameterContext dpc = new DefaultParameterContext(report);
		ReportParameterValidator rpva = new DefaultReportParameterValidator();
		ValidationResult vr = rpva.validate(new ValidationResult(), report.getParameterDefinition(), dpc);
		if (!vr.isEmpty()) {
			throw new ValidationException(AppMessages.get("relatorios.gerar"), new ValidationError(null, vr.getProperties()[0], AppMessages.get("relatorio.campo.nao.preenchido"), null));
		}
	}

	private void validateConnection() throws Exception {
		// The data factory is cast to CompoundDataFactory. Only a main query served by SQL through
		// DriverConnectionProvider is tested; JNDI and other providers are not checked.
		CompoundDataFactory cdf = (CompoundDataFactory) report.getDataFactory();
		DataFactory df = cdf.getDataFactoryForQuery(report.getQuery());
		if (df instanceof SQLReportDataFactory) {
			SQLReportDataFactory sqlrdf = (SQLReportDataFactory) df;
			ConnectionProvider cp = sqlrdf.getConnectionProvider();
			if (cp instanceof DriverConnectionProvider) {
				DriverConnectionProvider dcp = (DriverConnectionProvider) cp;
				String driver = dcp.getDriver();
				String url = dcp.getUrl();
				String user = dcp.getProperty("user");
				String pass = dcp.getProperty("password");
				try {
					// The password is decrypted as in configureJDBCConnection; on failure the raw
					// stored value is used.
					pass = Encripta.decrypt(Base64.decodeBase64(pass), "REPLACE_WITH_KEY");
				} catch (Exception ex) {
				}
				Connection con = null;
				try {
					Class.forName(driver);
					// A connection is opened only to prove the database is reachable, and it is
					// closed in finally.
					con = DriverManager.getConnection(url, user, pass);
				} catch (Exception e) {
					Log.getLogger(getClass()).error("Erro ao se conectar no banco.", e);
					throw new WSException("Erro ao se conectar no banco.", e);
				} finally {
					if (con != null) {
						con.close();
					}
				}
			}
		}
	}
	
	/**
	 * Salva o vinculo da posicao do sistema com o relatorio
	 * 
	 * @param idCard
	 * @param keys
	 * @throws DAOException
	 * @throws ValidationException
	 */
	@Override
	public void saveRelatorioSistemaVinculo(Long idCard, String[] keys) throws DAOException, ValidationException {
		// Syncs stored links with keys. Links whose key is present are kept, the others are
		// removed, and the remaining keys are inserted. For example, stored {A, B} with keys [B,
		// C] removes A, keeps B and inserts C. Duplicate keys collapse in the set, and null keys
		// removes every link.
		Set<String> set = new HashSet<String>();
		if(keys != null){
			set.addAll(Arrays.asList(keys));
		}
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		List<RelatorioBISistema> listDB = dao.getListVinculado(idCard);
		for (RelatorioBISistema relatorioBISistema : listDB) {
			if (set.contains(relatorioBISistema.getChavePosicao())) {
				set.remove(relatorioBISistema.getChavePosicao());
			} else {
				dao.remove(relatorioBISistema);
			}
		}
		for (String key : set) {
			RelatorioBI relatorio = new RelatorioBI();
			RelatorioBISistema rel = new RelatorioBISistema();
			relatorio.setPK(idCard);
			rel.setChavePosicao(key);
			rel.setRelatorioBI(relatorio);
			dao.persist(rel);
		}
	}
	
	
	/**
	 * Recupera da tabela os vinculos com o sistema
	 * @param idCard
	 * @throws DAOException
	 */
	@Override
	public void getRelatorioSistemaVinculo(Long idCard) throws DAOException {
		// Sends the position keys not found in the list the DAO returns with false, together with
		// the list it returns with true for this card.
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		List<String> listDB = dao.getKeyList(idCard, false);
		List<String> vinculados = dao.getKeyList(idCard, true);
		List<String> keys = new ArrayList<String>();
		ERelatorioBISistemaPosicao posits[] = ERelatorioBISistemaPosicao.values();
		for (ERelatorioBISistemaPosicao rel : posits) {
			if (!listDB.contains(rel.getKey())) {
				keys.add(rel.getKey());
			}
		}
		listener.atualizaChavePosicaoList(keys, vinculados);
	}

	/**
	 * Recebe chave e retorna o id do relatoriobi
	 * 
	 * @param chave
	 * @return
	 * @throws WSException
	 */
	@Override
	public Long getIdRelatorioPorChave(String chave) throws WSException {
		// Resolves a system-position key to the id of the report linked to it.
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		return dao.getIdRelatorioByChavePosicao(chave);
	}
}
