/*
 * Lets menu images per profile, and web logotype images and links per module, be edited in memory
 * and then saved together. Editing methods load the current Logotipo or ConfiguracaoMenu, usually
 * from storage, change one field and hand it to adicionarEntity. adicionarEntity replaces any
 * earlier staged copy of the same record in the entities list. buscarImagemEntities sees only
 * staged values, while buscarImagem, buscarImagemWeb and buscarLogotipoTO see only stored data.
 * Staged changes reach the database only when gravarEntities is called, apart from the new menu
 * row that gravarConfigMenu persists immediately.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.imagens;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.profile.AndroidModule;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.api.IConfiguracaoMenuDAO;
import com.dorrotec.sim3g.dao.api.ILogotipoDAO;
import com.dorrotec.sim3g.entity.api.enums.ELogotipo;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.entity.api.model.Logotipo;
import com.dorrotec.sim3g.modulo.configuracao.api.imagens.IConfiguracaoImagensFacade;
import com.dorrotec.sim3g.modulo.logotipo.api.to.LogotipoTO;
import com.dorrotec.sim3g.modulo.logotipo.logic.api.model.LogotipoEntityRepository;
import com.dorrotec.sim3g.modulo.logotipo.logic.api.query.LogotipoQueryBuilder;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuModeloTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ConfiguracaoImagensFacade implements IConfiguracaoImagensFacade{
	
	/**
	 * Shared by every instance: the first constructor call creates it and later instances reuse
	 * it, so all facades expose the same delegator.
	 */
	private static com.dorrotec.sim3g.modulo.configuracao.api.imagens.IConfiguracaoImagensFacade.IConfiguracaoImagensControllerListener listener;

	public ConfiguracaoImagensFacade(){
		
		if(listener == null){
			
			listener = EventDelegatorFactory.createEventDelegator(IConfiguracaoImagensControllerListener.class);
			
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IConfiguracaoImagensControllerListener> getEventDelegator() {
		// Casting through Object lets the listener-typed field be returned as the delegator type;
		// it throws ClassCastException at run time if the created object does not implement
		// IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IConfiguracaoImagensControllerListener>) (Object) listener;
	}
	
	/**
	 * Stages a new link for a module's logotype without persisting it; gravarEntities must be
	 * called afterwards.
	 */
	public void alterarLink(String modulo, String link) throws Exception{
		
		ILogotipoDAO dao = (ILogotipoDAO) DAOFactory.getDao(Logotipo.class);
		LogotipoQueryBuilder query = new LogotipoQueryBuilder();
		List<Logotipo> lista = query.modulo(modulo).getLista();
		
		// A single record is updated whatever its client type; with several, only the WEB one is
		// edited.
		if(lista != null && lista.size() == 1){
			
			Logotipo l = lista.get(0);
			l.setLink(link);
			dao.getValidador().isValid(l);
			adicionarEntity(l, null);
			
		}else {
			
			if(lista != null && lista.size() > 1){
				
				// The first record whose client type equals WEB, ignoring case, is taken and the
				// method returns.
				for(Logotipo l: lista){
					
					if(l.getSglTipoCliente().equalsIgnoreCase(ESglAmbiente.WEB.toString())){
						
						l.setLink(link);
						dao.getValidador().isValid(l);
						adicionarEntity(l, null);
						return;
						
					}
				
				}
			}
			
			// sem registro WEB: cria um novo logotipo para o modulo
			ELogotipo[] logos = ELogotipo.values();
			
			// Reached when the query returned null, nothing, or several records without a WEB one.
			// A new WEB logotype is staged only when modulo matches some ELogotipo key, ignoring
			// case; otherwise the call does nothing.
			for (ELogotipo l: logos) {
				
				if(l.getChave().equalsIgnoreCase(modulo)){
					
					Logotipo logo = new Logotipo();
					logo.setLink(link);
					logo.setModulo(modulo);
					logo.setSglTipoCliente(ESglAmbiente.WEB.toString());
					dao.getValidador().isValid(logo);
					adicionarEntity(logo, null);
					return;
					
				}
			}
		}
	}
	
	/**
	 * Same lookup and fallback rules as alterarLink, but it sets the image bytes instead of the
	 * link.
	 */
	public void adicionarImagemWeb(byte[] imagem, String modulo) throws WSException, ValidationException{
		
		ILogotipoDAO dao = (ILogotipoDAO) DAOFactory.getDao(Logotipo.class);
		LogotipoQueryBuilder query = new  LogotipoQueryBuilder();
		List<Logotipo> lista = query.modulo(modulo).getLista();
		
		if(lista != null && lista.size() == 1){ 
			
			Logotipo l = lista.get(0);
			l.setImagem(imagem);
			dao.getValidador().isValid(l);
			adicionarEntity(l, null);
			
		}else {
			
			if(lista != null && lista.size() > 1){
				
				for(Logotipo l: lista){
					
					if(l.getSglTipoCliente().equalsIgnoreCase(ESglAmbiente.WEB.toString())){
						
						l.setImagem(imagem);
						dao.getValidador().isValid(l);
						adicionarEntity(l, null);
						return;
						
					}
				
				}
			}
			
			// sem registro WEB: cria um novo logotipo para o modulo
			ELogotipo[] logos = ELogotipo.values();
			
			for (ELogotipo l: logos) {
				
				if(l.getChave().equalsIgnoreCase(modulo)){
					
					Logotipo logo = new Logotipo();
					logo.setImagem(imagem);
					logo.setModulo(modulo);
					logo.setSglTipoCliente(ESglAmbiente.WEB.toString());
					dao.getValidador().isValid(logo);
					adicionarEntity(logo, null);
					return;
					
				}
			}
		}		
	}
	
	/**
	 * Only the first active profile whose name matches profile, ignoring case, is handled; an
	 * unknown profile does nothing.
	 */
	public void gravarImagemConfigMenu(byte[] bytes, String tipoImagem, String profile) throws Exception{
		
		for (Profiles p : Profiles.actives.getActives()) {
			
			if(!p.name().equalsIgnoreCase(profile)){
				
				continue;
			}
			
			// The TO is loaded from the stored row, not from staged entities, so its other image
			// slots may be stale. adicionarEntity receives tipoImagem so it copies those slots
			// from any staged copy.
			ConfiguracaoMenuTO to = this.buscarConfiguracaoMenu(p);
			
			// "1" selects the menu image, "2" the login image, and any other value the login
			// logotype.
			if(tipoImagem.equals("1")){
				
				to.setImagem(bytes);
			
			}else if(tipoImagem.equals("2")){
				
				to.setImagemLogin(bytes);
			
			}else {
				
				to.setLogotipoLogin(bytes);
			}
			// buscarConfiguracaoMenu may fill profile with the profile name, but staged entities
			// are matched on the hash, so the hash is set here.
			to.setProfile(p.getHash());
			adicionarEntity(to.toEntity(), tipoImagem);
			break;
		}
	}
	
	/**
	 * Reads only stored data. Returns the slot chosen by chave ("1", "2" or "3") for the matching
	 * active profile, or null when that slot is empty, chave is unknown or no profile matches.
	 */
	public byte[] buscarImagem(String chave, String profile) throws Exception{
		
		ConfiguracaoMenuTO to;
		
		for(Profiles p: Profiles.actives.getActives()){
			
			if(!p.name().equalsIgnoreCase(profile)){
				
				continue;
			}
			
			to = this.buscarConfiguracaoMenu(p);
			
			if(to.getImagem() != null && chave.equals("1")){
			
				return to.getImagem();
			
			}else if(to.getImagemLogin() != null && chave.equals("2")){
			
				return to.getImagemLogin();
			
			}else if(to.getLogotipoLogin() != null && chave.equals("3")){
			
				return to.getLogotipoLogin();
			}
		
			break;
		}
		
		return null;
	}
	
	/**
	 * Looks up stored logotypes by module: one result gives its image, several give the first WEB
	 * one, and anything else gives null.
	 */
	public byte[] buscarImagemWeb(String tipoImagem) throws Exception{
		
		LogotipoEntityRepository repository = new LogotipoEntityRepository();
		List<LogotipoTO> result = repository.busca(LogotipoQueryBuilder.and().modulo(tipoImagem));
		
		if(result != null && result.size() == 1){
			
			return result.get(0).getImagem();
			
		}else if(result != null && result.size() > 1){
			
			for(LogotipoTO l: result){
				
				if(l.getSglTipoCliente().equalsIgnoreCase(ESglAmbiente.WEB.toString()))
					
					return l.getImagem();
			}
		}
		
		return null;
	}
	
	/**
	 * Same selection as buscarImagemWeb, but returns the whole TO.
	 */
	public LogotipoTO buscarLogotipoTO(String modelo) throws Exception{
		
		LogotipoEntityRepository repository = new LogotipoEntityRepository();
		List<LogotipoTO> result = repository.busca(LogotipoQueryBuilder.and().modulo(modelo));
		
		if(result != null && result.size() == 1){
			
			return result.get(0);
			
		}else if(result != null && result.size() > 1){
			
			for(LogotipoTO l: result){
				
				if(l.getSglTipoCliente().equalsIgnoreCase(ESglAmbiente.WEB.toString())){
					
					return l;
				}
			}
		}
		
		return null;
		
	}
	
	/**
	 * Returns a TO built from the first stored row with the profile's hash, or a default TO when
	 * there is none, so the result is never null.
	 */
	public ConfiguracaoMenuTO buscarConfiguracaoMenu(Profiles p) throws Exception{
		
		ConfiguracaoMenuTO to;
		QueryBuilder query = new QueryBuilder(ConfiguracaoMenu.class, IRestriction.OR);
		query.fieldEQ("profile", p.getHash());
		List<ConfiguracaoMenu> list = DAOFactory.getDao(ConfiguracaoMenu.class).execute(query.getQueryObject());
		
		if ((list != null) && (list.size() > 0)) {
			
			for (ConfiguracaoMenu cm : list) {
				
				String descricaoModulo = null;
					// This guard leaves descricaoModulo null if the row's profile is not exactly
					// the hash.
					if (p.getHash().equals(cm.getProfile()))
						descricaoModulo = AppMessages.get(p.getI18N());
				to = new ConfiguracaoMenuTO(cm.getPK(), descricaoModulo, p.name(), cm.getIdnMenuExpandido(), cm.getIdnListarItens(), cm.getIdnDashboardCards(), cm.getSglModuloDestino(), cm.getAcaoRapida(), cm.getImagem(), cm.getImagemLogin(), cm.getLogotipoLogin());
				return to;
			}
		}
		
		// Default when no row exists: both flags are zero, and profile holds the name rather than
		// the hash.
		to = new ConfiguracaoMenuTO();
		to.setProfile(p.name());
		to.setIdnListarItensMenu((byte)00);
		to.setIdnMenuExpandido((byte)00);
		to.setDescricaoModulo(AppMessages.get(p.getI18N()));
		return to;
	}
	
	
	/**
	 * Updates menu settings for profile p; a null argument leaves the matching setting unchanged.
	 */
	public void gravarConfigMenu(Profiles p, Long dashCads, Long listarVal, Long expandVal, String moduloDestino) throws Exception{
		
		IConfiguracaoMenuDAO dao = (IConfiguracaoMenuDAO) DAOFactory.getDao(ConfiguracaoMenu.class);
		QueryBuilder query = new QueryBuilder(ConfiguracaoMenu.class, IRestriction.OR);
		query.fieldEQ("profile", p.getHash());
		List<ConfiguracaoMenu> list = dao.execute(query.getQueryObject());
		
		// With exactly one stored row, the staged copy is edited if there is one, so pending image
		// changes survive; otherwise the stored row is edited.
		if(list != null && list.size() == 1){
			
			ConfiguracaoMenu cm = this.buscaEntity(p, null);
			if(cm == null){
				cm = list.get(0);
			}
			boolean alterado = false;
			if(dashCads != null){
				// byteValue keeps only the low 8 bits, so 257 becomes 1 and 255 becomes -1.
				cm.setIdnDashboardCards(dashCads.byteValue());
				alterado = true;
			}
			
			if(listarVal != null){
				cm.setIdnListarItens(listarVal.byteValue());
				alterado = true;
			}
			
			if(expandVal != null){
				cm.setIdnMenuExpandido(expandVal.byteValue());
				alterado = true;
			}
			if(moduloDestino != null){
				
				if(moduloDestino.equals("")){//justamente para identificar o item "Nenhum"
					cm.setSglModuloDestino(null);
				}else {
					cm.setSglModuloDestino(moduloDestino);
				}
				
				alterado = true;
			}
			
			// Staged only when at least one argument was non-null.
			if(alterado){
				
				adicionarEntity(cm, null);
			}
		}else {
			
			// With no stored row, or several, a new row for the hash is persisted at once and also
			// staged, so later edits to it are saved by gravarEntities.
			ConfiguracaoMenu cm = new ConfiguracaoMenu();
			cm.setProfile(p.getHash());
			
			if(dashCads != null){
				cm.setIdnDashboardCards(dashCads.byteValue());
			}
			
			if(listarVal != null){
				cm.setIdnListarItens(listarVal.byteValue());
			}
			
			if(expandVal != null){
				cm.setIdnMenuExpandido(expandVal.byteValue());
			}
			
			if(moduloDestino != null){
				
				if(moduloDestino.equals("")){//justamente para identificar o item "Nenhum"
					cm.setSglModuloDestino(null);
				}else {
					cm.setSglModuloDestino(moduloDestino);
				}
			}
			
			dao.persist(cm);
			adicionarEntity(cm, null);
		}
		
	}
	
	/**
	 * Builds the choices for the destination-module combo from the profile's Android modules,
	 * skipping DESATIVAR_LICENCA and sorting by name.
	 */
	public List<ConfiguracaoMenuModeloTO> getConfiguracaoMenuModeloTOList(Profiles profile) {
		List<ConfiguracaoMenuModeloTO> modulos = new ArrayList<ConfiguracaoMenuModeloTO>(0);
		if ((profile).getAndroidModules() != null) {
			Iterator<AndroidModule> itm = profile.getAndroidModules().iterator();
			AndroidModule modulo;
			while (itm.hasNext()) {
				modulo = itm.next();
				if (modulo == AndroidModule.DESATIVAR_LICENCA) {
					continue;
				}
				modulos.add(new ConfiguracaoMenuModeloTO(modulo.name(), AppMessages.get(modulo.getI18N()), modulo.getImage()));
			}
		}
		// Sorting runs before the None entry is added at index 0, so that entry always stays first
		// and is never compared.
		Collections.sort(modulos, new Comparator<ConfiguracaoMenuModeloTO>() {
			@Override
			public int compare(ConfiguracaoMenuModeloTO o1, ConfiguracaoMenuModeloTO o2) {
				return o1.getNome().compareTo(o2.getNome());
			}
		});
		//OBJETIVO: adicionar a opção NENHUM no combo de configuração de menu
		modulos.add(0, new ConfiguracaoMenuModeloTO(null, AppMessages.get("standard.configuracao.cadastro.menu.nenhum"), "/images/sim3g/icons/menu/nenhum.png"));
		return modulos;
	}
	
	/**
	 * Clears the image only when exactly one stored logotype exists for the module; with none or
	 * several, nothing is staged. It reads stored data, not staged edits.
	 */
	public void removerImagemLogotipoWeb(String modulo) throws Exception{
		
		LogotipoQueryBuilder query = new LogotipoQueryBuilder();
		List<Logotipo> lista = query.modulo(modulo).getLista();
		
		if(lista != null && lista.size() == 1){
			
			Logotipo l = lista.get(0);
			l.setImagem(null);
			adicionarEntity(l, null);
		}
	}
	
	/**
	 * Clears one menu image slot ("1", "2" or "3"), preferring the staged copy and falling back to
	 * the stored row when exactly one exists. Any other tipo clears nothing but still stages the
	 * record.
	 */
	public void removerImagemConfigMenu(Profiles p, String tipo) throws Exception{
		
		ConfiguracaoMenu configMenu = this.buscaEntity(p, tipo);
		
		if(configMenu != null){
			
			if(tipo != null && tipo.equals("1")){
				
				configMenu.setImagem(null);
			}else if(tipo != null && tipo.equals("2")){
				
				configMenu.setImagemLogin(null);
			}else if(tipo != null && tipo.equals("3")){
				
				configMenu.setLogotipoLogin(null);
			}
			
			// tipoImagem is null here, so adicionarEntity copies no slots and the cleared value is
			// kept.
			adicionarEntity(configMenu, null);
			
		}else { 
			
			QueryBuilder query = new QueryBuilder(ConfiguracaoMenu.class); 
			query.fieldEQ("profile", p.getHash());
			IConfiguracaoMenuDAO dao = (IConfiguracaoMenuDAO) DAOFactory.getDao(ConfiguracaoMenu.class); 
			List<ConfiguracaoMenu> list = dao.execute(query.getQueryObject());
			
			if(list != null && list.size() == 1){ 
				
				ConfiguracaoMenu cm = list.get(0); 
				
				if(tipo != null && tipo.equals("1")){ 
					
					cm.setImagem(null);
				}else if(tipo != null && tipo.equals("2")){ 
					
					cm.setImagemLogin(null);
				}else if(tipo != null && tipo.equals("3")){ 
					
					cm.setLogotipoLogin(null);
				}
					
				this.adicionarEntity(cm, null);
			}
		}
		
	}
	
	/**
	 * Pending entities, in staging order, kept per facade instance; adicionarEntity fills the list
	 * and gravarEntities persists it.
	 */
	ArrayList<Object> entities = new ArrayList<Object>();
	
	/**
	 * Returns the first staged ConfiguracaoMenu whose profile equals the hash of the active
	 * profile with the same name, ignoring case. Returns null if the profile is not active or
	 * nothing is staged for it.
	 */
	private ConfiguracaoMenu buscaEntity(Profiles profile, String tipo){
		
		for(Profiles p: Profiles.actives.getActives()){
			
			if(p.name().equalsIgnoreCase(profile.name())){
				
				for(Object o: entities){
					
					if(o instanceof ConfiguracaoMenu){
						
						ConfiguracaoMenu menu = (ConfiguracaoMenu)o; 
						
						if(menu.getProfile().equalsIgnoreCase(p.getHash())){
							
							return menu;
						}
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Persists each staged entity with the DAO for its class, in list order; a failure stops the
	 * loop and leaves later entities unsaved.
	 */
	public void gravarEntities() throws DAOException, ValidationException{
		
		for(Object o: entities){
			IDAO dao = DAOFactory.getDao(o.getClass());
			dao.persist((IPrimaryKey) o);
		}
	}
	
	/**
	 * Either replaces an earlier staged copy of the same record or appends. Records with a
	 * non-zero id match by id; others match by module for Logotipo or by profile for
	 * ConfiguracaoMenu. Other types are ignored.
	 */
	private void adicionarEntity(Object entidade, String tipoImagem){
		
		if(entidade instanceof Logotipo){
			
			Logotipo l1 = (Logotipo)entidade;
			Logotipo substitui = null;
			
			if(l1.getIdLogotipo() != 0){
			
				for(Object o: entities){
					
					if(o instanceof Logotipo){
						
						Logotipo l2 = (Logotipo) o;
						
						if(l1.getIdLogotipo() == l2.getIdLogotipo()){
							
							substitui = l2;
							break;
						}
					}
				}
				
			}else {
				
				for(Object o: entities){
					
					if(o instanceof Logotipo){
						
						Logotipo l2 = (Logotipo) o;
						
						if(l1.getModulo().equals(l2.getModulo())){
							
							substitui = l2;
							break;
						}
					}
				}
			}
			
			// remove(null) does nothing when no copy matched. The new copy goes to the end, so a
			// replaced record moves to the last persist position.
			entities.remove(substitui);
			entities.add(l1);
		
		}else if(entidade instanceof ConfiguracaoMenu){
		
			ConfiguracaoMenu l1 = (ConfiguracaoMenu)entidade;
			ConfiguracaoMenu substitui = null;
			
			if(l1.getIdConfiguracaoMenu() != 0){
			
				for(Object o: entities){
					
					if(o instanceof ConfiguracaoMenu){
						
						ConfiguracaoMenu l2 = (ConfiguracaoMenu) o;
						
						if(l1.getIdConfiguracaoMenu() == l2.getIdConfiguracaoMenu()){
							
							substitui = l2;
							break;
						}
					}
				}
				
			}else {
				
				for(Object o: entities){
					
					if(o instanceof ConfiguracaoMenu){
						
						ConfiguracaoMenu l2 = (ConfiguracaoMenu) o;
						
						if(l1.getProfile().equals(l2.getProfile())){
							
							substitui = l2;
							break;
						}
					}
				}
			}
			
			// Before the staged copy is dropped, its image slots not named by tipoImagem are
			// copied in; for example, staging "1" and then "2" keeps the first image.
			if(substitui != null){
				preservaImagensNaoAlteradas(l1, substitui, tipoImagem);
			}
			entities.remove(substitui);
			entities.add(l1);
			
		}
		
	}
	
	/**
	 * preserva as imagens que nao foram alteradas: copies the slots other than tipoImagem from the
	 * staged copy into the incoming menu.
	 */
	private static void preservaImagensNaoAlteradas(ConfiguracaoMenu l1, ConfiguracaoMenu l2, String tipoImagem){
		// A null tipoImagem copies nothing; any value other than "1" or "2" behaves like "3",
		// keeping the menu and login images.
		if(tipoImagem != null){
			
			if(tipoImagem.equals("1")){
				
				l1.setImagemLogin(l2.getImagemLogin());
				l1.setLogotipoLogin(l2.getLogotipoLogin());
			
			}else if(tipoImagem.equals("2")){
				
				l1.setImagem(l2.getImagem());
				l1.setLogotipoLogin(l2.getLogotipoLogin());
			
			}else {
				
				l1.setImagemLogin(l2.getImagemLogin());
				l1.setImagem(l2.getImagem());
			}
		}
	}
	
	/**
	 * Reads staged values only. With a profile, chave picks a slot of that profile's staged menu
	 * ("1", "2", otherwise the login logotype). With a null or empty profile, chave is the module
	 * of a staged logotype, compared ignoring case. Returns null when nothing matching is staged.
	 */
	public byte[] buscarImagemEntities(String chave, String profile){
		
		if(profile != null && !profile.equals("")){
			
			for(Profiles p: Profiles.actives.getActives()){
				
				if(p.name().equalsIgnoreCase(profile)){
					
					for(Object o: entities){
						
						if(o instanceof ConfiguracaoMenu){
			
							ConfiguracaoMenu cm = (ConfiguracaoMenu)o;
							
							if(cm.getProfile().equalsIgnoreCase(p.getHash())){
								
								return chave.equalsIgnoreCase("1")? cm.getImagem(): (
										chave.equalsIgnoreCase("2")? cm.getImagemLogin(): cm.getLogotipoLogin());
							}
						}	
					}
				}	
			}
			
		}else {
			for(Object o: entities){
				if(o instanceof Logotipo){
					Logotipo l = (Logotipo) o;
					
					if(l.getModulo().equalsIgnoreCase(chave)){
						
						return l.getImagem();
					}
				}
			}
		}
		
		return null;
	}
}
