/*
 * Wraps one logo entity to drive a logo editing screen. Setters change the entity in memory,
 * gravarLogotipo validates and persists it, and the recuperaImagem methods read stored images by
 * module key and, optionally, environment. Choosing an environment recomputes which modules apply
 * and pushes that list to listeners through the delegator created in the constructor. Saving a new
 * entity first looks up an existing logo for the same module and environment and refuses a
 * duplicate.
 */
package com.dorrotec.sim3g.modulo.logotipo.logic.api.facade;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.enums.ELogotipo;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacade;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacadeListener;
import com.dorrotec.sim3g.modulo.logotipo.api.to.LogotipoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.logotipo.api.to.LogotipoTO;
import com.dorrotec.sim3g.modulo.logotipo.logic.api.model.LogotipoEntity;
import com.dorrotec.sim3g.modulo.logotipo.logic.api.model.LogotipoEntityRepository;
import com.dorrotec.sim3g.modulo.logotipo.logic.api.query.LogotipoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.List;

public class LogotipoFacade implements ILogotipoFacade {
	private LogotipoEntity entity;
	private ILogotipoFacadeListener listener;
	/**
	 * Modules offered on screen; getModulos filters only these, in this order, so a module missing
	 * here never appears in a combo.
	 */
	private List<ELogotipo> modulosDisponiveis;

	public LogotipoFacade(LogotipoEntity logotipoEntity) {
		this.entity = logotipoEntity;
		// getEventDelegator later casts this same object, so it must also implement
		// IEventDelegator.
		this.listener = EventDelegatorFactory.createEventDelegator(ILogotipoFacadeListener.class);
		
		modulosDisponiveis = new ArrayList<ELogotipo>();
		modulosDisponiveis.add(ELogotipo.LOGIN_SOFTWARE);
		modulosDisponiveis.add(ELogotipo.WEB_TOPO_SOFTWARE);
		modulosDisponiveis.add(ELogotipo.WEB_TOPO_LOGIN);
		modulosDisponiveis.add(ELogotipo.WEB_TELA_PRINCIPAL);
		modulosDisponiveis.add(ELogotipo.WEB_ICONE);
		modulosDisponiveis.add(ELogotipo.RELATORIO_PADRAO);
	}

	@Override
	public LogotipoDadosIniciaisTO getDadosIniciais() { 
    	LogotipoDadosIniciaisTO dadosIniciais = new LogotipoDadosIniciaisTO();

    	// Stays empty unless the entity already has a module matching an ELogotipo key.
    	List<ComboTO> moduloLista = new ArrayList<>();
		List<ComboTO> ambienteLista = new ArrayList<>();
		ambienteLista.add(new ComboTO(ESglAmbiente.ANDROID.toString(), "Android"));
		ambienteLista.add(new ComboTO(ESglAmbiente.WEB.toString(), "Web"));
		ambienteLista.add(new ComboTO(ESglAmbiente.WINDOWS.toString(), "Windows"));
		
    	dadosIniciais.setModuloLista(moduloLista);
		dadosIniciais.setAmbienteLista(ambienteLista);
    	dadosIniciais.setModulo(null);
    	dadosIniciais.setAmbiente(entity.getSglTipoCliente());
    	
		if (entity.getModulo() != null) {
			for ( ELogotipo mod :  ELogotipo.values() ) {
				// The entity stores the module's key while the combo uses the constant's toString
				// text; an entity key matching WEB_ICONE selects that constant and fills the
				// module list for the entity's environment.
				if (entity.getModulo().equals(mod.getChave())) {
					dadosIniciais.setModulo(mod.toString());	
					 moduloLista = getModulos(dadosIniciais.getAmbiente());
					 dadosIniciais.setModuloLista(moduloLista);
				}
			}
		}
		
		return dadosIniciais;
	}

	@Override
	public void alterarModulo(String modulo) {
		entity.setModulo(modulo);
	}
	@Override
	public void alterarAmbiente(String ambiente) {
		entity.setSglTipoCliente(ambiente);
		// Listeners receive the modules filtered for the new environment; the entity's module is
		// left unchanged.
		List<ComboTO> modulos = getModulos(ambiente);
		listener.atualizarModulos(ModelUtil.configureComboToList(modulos, true, true));
	}

	/**
	 * A module with no environment fits any environment; otherwise its environment's text must
	 * equal the argument. A null environment gives an empty list.
	 */
	private List<ComboTO> getModulos(String ambiente) {
		List<ComboTO> modulos = new ArrayList<ComboTO>();
		if (ambiente != null){
			for (ELogotipo modulo : modulosDisponiveis){
				if ((modulo.getAmbiente() == null) || (modulo.getAmbiente() != null && ((modulo.getAmbiente() == null) || (modulo.getAmbiente().toString().equals(ambiente))))){
					modulos.add(new ComboTO(modulo.toString(), modulo.getDescricao()));
				}
			}
		}
		return modulos;
	}
	@Override
	public void alterarImagem(byte[] imagem) {
		entity.setImagem(imagem);
	}

	@Override
	public byte[] getImagem() {
		return entity.getImagem();
	}

	@Override
	public void gravarLogotipo() throws Exception {
		validaDadosObrigatorios();
		// Validation runs first so a missing field or a duplicate stops the save before
		// persistence; add writes the generated pk back into the entity.
		LogotipoEntityRepository repository = new LogotipoEntityRepository();
		repository.add(entity);
	}
	@Override
	public void removerLogotipo() throws Exception {
		LogotipoEntityRepository repository = new LogotipoEntityRepository();
		repository.remove(entity);
	}

	public byte[] recuperaImagem(ELogotipo eModulo) throws Exception {
		return recuperaImagem(eModulo.getChave());
	}

	@Override
	public byte[] recuperaImagem(String modulo) throws Exception {
		LogotipoEntityRepository repository = new LogotipoEntityRepository();
		List<LogotipoTO> result = repository.busca(LogotipoQueryBuilder.and().modulo(modulo));
		// Returns null both when nothing matches and when several logos share the module, because
		// the environment is not considered here.
		return result.size() == 1 ? result.get(0).getImagem() : null;
	}

	public byte[] recuperaImagem(ELogotipo eModulo, ESglAmbiente eAmbiente) throws Exception {
		return recuperaImagem(eModulo.getChave(), eAmbiente);
	}
	
	@Override
	public byte[] recuperaImagem(String modulo, ESglAmbiente eAmbiente) throws Exception {
		byte[] imagem = null;
		if (modulo != null ){
			LogotipoEntityRepository repository = new LogotipoEntityRepository();
			List<LogotipoTO> result = repository.busca(LogotipoQueryBuilder.and().modulo(modulo));
				// Prefer the logo registered for the given environment
				for (LogotipoTO logotipo : result ) {
					// The stored code must equal the environment's text exactly; with a null
					// eAmbiente this loop never returns, so only the general fallback can apply.
					if( logotipo.getSglTipoCliente() != null && eAmbiente != null && logotipo.getSglTipoCliente().equals(eAmbiente.toString())) {
						return logotipo.getImagem();
					}
				}
				
				// Otherwise fall back to a logo without environment
				for (LogotipoTO logotipoGeral : result ) {
					if( logotipoGeral.getSglTipoCliente() == null ) {
						return logotipoGeral.getImagem();
					}
				}
				
		}
		return imagem;
		
	}

	private void validaDadosObrigatorios() throws Exception {
		ESglAmbiente eAmbiente = null;
		EntityValidatorTemplate validator = new EmptyEntityValidator();

		validator.get("modulo").add(new NotNullValidator()).value(entity.getModulo());
		validator.get("imagem").add(new NotNullValidator()).value(entity.getImagem());
		validator.isValid(null);

		// Only new entities (pk 0, as the factory creates them) are checked, so editing an
		// existing logo does not collide with itself.
		if( entity.getPk() == 0 ) { 
			if (entity.getModulo() != null ) {
				// valueOf throws IllegalArgumentException if the stored code is not an
				// ESglAmbiente name. The lookup falls back to a logo without environment, so a
				// general logo for the module also blocks a new environment-specific one.
				byte[] imagem = this.recuperaImagem(entity.getModulo(), (entity.getSglTipoCliente() != null ? ESglAmbiente.valueOf(entity.getSglTipoCliente()) : eAmbiente)); 
				if (imagem != null) {
					throw new WSException("Logotipo para o Módulo/Ambiente já cadastrado.");
				}
			}
		}
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ILogotipoFacadeListener> getEventDelegator() { 
		return (EventDelegatorFactory.IEventDelegator<ILogotipoFacadeListener>)listener; 
	}
}
