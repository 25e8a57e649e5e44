package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConfiguracaoMenuLazy;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;

/**
 * Mapping Java Entidades fisicas em SIM
 */

public class ConfiguracaoMenuMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ConfiguracaoMenu (); 
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = null;
		iLazy = new ConfiguracaoMenuLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// read consumes the first two values, profile and acaoRapida, and readOthers the remaining
		// eleven. write emits all thirteen in one run, so read must run before readOthers on the
		// same reader.
		ConfiguracaoMenu entity = (ConfiguracaoMenu)ipk; 
	     entity.setProfile(reader.readString());
	     entity.setAcaoRapida(reader.readString());
	    return entity;
	}	
	
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	     // Continues from where read stopped. Calling this first would misalign every field,
	     // starting with imagem.
	     ConfiguracaoMenu entity = (ConfiguracaoMenu)ipk;
	     entity.setImagem(reader.readByteArray());
	     entity.setImagemLogin(reader.readByteArray());
	     entity.setLogotipoLogin(reader.readByteArray());
	     // The idn fields are single bytes, paired with writeByte in write.
	     entity.setIdnMenuExpandido(reader.readByte());
	     entity.setIdnListarItens(reader.readByte());
	     entity.setIdnDashboardCards(reader.readByte());
	     entity.setSglModuloDestino(reader.readString());
	     entity.setContexto(reader.readString());
	     entity.setOrdemMenu(reader.readString());
	     entity.setOrdemMenuCliente(reader.readString());
	     entity.setIdnMenuPorPadraoAberto(reader.readByte());
	    return entity;
	}	
	
	
	@Override
	public long getSignature() {
		return 2196831605L;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		String[] fields = {  
				"profile",
				"acaoRapida",
				"imagem",
				"imagemLogin",
				"logotipoLogin",
				"idnMenuExpandido",
				"idnListarItens",
				"idnDashboardCards",
				"sglModuloDestino",
				"contexto",
				"ordemMenu",
				"ordemMenuCliente",
				"idnMenuPorPadraoAberto"				
		};
		return fields;
	}

	@Override
	public String[] getIndexes() {
		// Same names in the same order as getFields.
		String[] indexes = {
			 "profile", //Profile do qual o menu faz parte
			 "acaoRapida", //Modulo/funcionalidade de acao rapida
			 "imagem", //Imagem do menu do profile.
			 "imagemLogin", //Imagem da tela de login
			 "logotipoLogin", //Logotipo da tela de login
			 "idnMenuExpandido", //Indica se o menu vem por padrao expandido ou nao
			 "idnListarItens", //Indica se os itens devem ser listados nos dashboards
			 "idnDashboardCards", //Indica se os itens devem conter os ultimos x dias nos dashboards de topicos
			 "sglModuloDestino", //Modulo default do menu
			 "contexto", //Contexto
			 "ordemMenu", //Ordem Menu
			 "ordemMenuCliente", //Ordem Menu Cliente
			 "idnMenuPorPadraoAberto" //Indica se o menu deve vir por padrao aberto
		};
		return indexes;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		ConfiguracaoMenu entity = (ConfiguracaoMenu)ipk;
		// The order here is read followed by readOthers and matches getFields. This entity has no
		// references, so there is no lazy branch to keep in step.
		writer.writeString(entity.getProfile());
    writer.writeString(entity.getAcaoRapida());
    writer.writeByteArray(entity.getImagem());
    writer.writeByteArray(entity.getImagemLogin());
    writer.writeByteArray(entity.getLogotipoLogin());
    writer.writeByte(entity.getIdnMenuExpandido());
    writer.writeByte(entity.getIdnListarItens());
    writer.writeByte(entity.getIdnDashboardCards());
    writer.writeString(entity.getSglModuloDestino());
    writer.writeString(entity.getContexto());
    writer.writeString(entity.getOrdemMenu());
    writer.writeString(entity.getOrdemMenuCliente());
    writer.writeByte(entity.getIdnMenuPorPadraoAberto());
	}
}
