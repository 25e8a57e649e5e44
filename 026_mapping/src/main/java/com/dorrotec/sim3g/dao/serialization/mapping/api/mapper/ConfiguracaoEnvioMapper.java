/*
 * Maps ConfiguracaoEnvio entities to an eighteen-value record made of nine strings, four byte
 * arrays, one byte, two dates and two reference ids. write emits the values and readOthers reads
 * them back in the same order, which follows getFields and getIndexes; read itself consumes
 * nothing. The ContaEmail and Conexao references follow the lazy pattern: lazy instances carry
 * only ids, while eager ones receive objects from the reader and write out those objects' ids. A
 * change to one sequence has to be mirrored in the others, or every later value lands in the wrong
 * field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConfiguracaoEnvioLazy;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ContaEmail;

public class ConfiguracaoEnvioMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ConfiguracaoEnvio (); 
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = null;
		iLazy = new ConfiguracaoEnvioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		ConfiguracaoEnvio entity = (ConfiguracaoEnvio)ipk; 
		return entity;
	}	
	
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	    ConfiguracaoEnvio entity = (ConfiguracaoEnvio)ipk;
	    entity.setDescricao(reader.readString());
	    // cabecalho, corpo and rodape are byte arrays, read with readByteArray to mirror
	    // writeByteArray in write.
	    entity.setCabecalho(reader.readByteArray());
	    entity.setCorpo(reader.readByteArray());
	    entity.setRodape(reader.readByteArray());
	    entity.setSglContexto(reader.readString());
	    entity.setAssunto(reader.readString());
	    entity.setSglCondicaoParaEnvio(reader.readString());
	    entity.setEnviarPara(reader.readString());
	    entity.setTipoAprovacao(reader.readString());
	    // The ContaEmail reference is the tenth value. Lazy entities keep the id from readLong,
	    // and eager ones keep the object from readObject.
	    if (ipk instanceof ILazy) {
	      ((ConfiguracaoEnvioLazy) entity).setContaEmail(reader.readLong());
	    } else {
	      entity.setContaEmail((ContaEmail) reader.readObject(ContaEmail.class));
	    }
	    entity.setIdnAtivo(reader.readByte());
	    entity.setDias(reader.readString());
	    entity.setHorarios(reader.readString());
	    // Both dates use readDate, which pairs with writeDate in write.
	    entity.setDataInicio(reader.readDate());
	    entity.setDataFim(reader.readDate());
	    entity.setRelatorio(reader.readByteArray());
	    entity.setNomeArquivo(reader.readString());
	    // Conexao is the final value and is read the same lazy-or-eager way as ContaEmail.
	    if (ipk instanceof ILazy) {
	      ((ConfiguracaoEnvioLazy) entity).setConexao(reader.readLong());
	    } else {
	      entity.setConexao((Conexao) reader.readObject(Conexao.class));
	    }
	    return entity;
	}	
	
	
	@Override
	public long getSignature() {
		// The L suffix is required because this constant is larger than the int range allows.
		return 2387028466L;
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
				"descricao",
				"cabecalho",
				"corpo",
				"rodape",
				"sglContexto",
				"assunto",
				"sglCondicaoParaEnvio",
				"enviarPara",
				"tipoAprovacao",
				"contaEmail",
				"idnAtivo",
				"dias",
				"horarios",
				"dataInicio",
				"dataFim",
				"relatorio",
				"nomeArquivo",
				"conexao"
		};
		return fields;
	}

	@Override
	public String[] getIndexes() {
		String[] indexes = {
			 "descricao",
			 "cabecalho",
			 "corpo",
			 "rodape",
			 "sglContexto",
			 "assunto",
			 "sglCondicaoParaEnvio",
			 "enviarPara",
			 "tipoAprovacao",
			 "contaEmail",
			 "idnAtivo",
			 "dias",
			 "horarios",
			 "dataInicio",
			 "dataFim",
			 "relatorio",
			 "nomeArquivo",
			 "conexao"
		};
		return indexes;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Fallback id used only for a missing Conexao; ContaEmail uses the literal 0L, which is
		// the same value.
		final long defaultId = 0; 
		ConfiguracaoEnvio entity = (ConfiguracaoEnvio)ipk;
	    writer.writeString(entity.getDescricao());
	    writer.writeByteArray(entity.getCabecalho());
	    writer.writeByteArray(entity.getCorpo());
	    writer.writeByteArray(entity.getRodape());
	    writer.writeString(entity.getSglContexto());
	    writer.writeString(entity.getAssunto());
	    writer.writeString(entity.getSglCondicaoParaEnvio());
	    writer.writeString(entity.getEnviarPara());
	    writer.writeString(entity.getTipoAprovacao());
	    // A lazy entity writes its stored ContaEmail id; an eager one writes the linked object's
	    // id, or 0L when the link is null.
	    if (entity instanceof ConfiguracaoEnvioLazy) {
	      writer.writeLong(ContaEmail.class, ((ConfiguracaoEnvioLazy) entity).getIdContaEmail());
	    } else {
	      writer.writeLong(ContaEmail.class, entity.getContaEmail()==null ? 0L : entity.getContaEmail().getIdContaEmail());
	    }
	    writer.writeByte(entity.getIdnAtivo());
	    writer.writeString(entity.getDias());
	    writer.writeString(entity.getHorarios());
	    writer.writeDate(entity.getDataInicio());
	    writer.writeDate(entity.getDataFim());
	    writer.writeByteArray(entity.getRelatorio());
	    writer.writeString(entity.getNomeArquivo());
	    // The same rule applies to Conexao, with defaultId as the null fallback, so an eager
	    // entity without a Conexao writes 0 as its last value.
	    if (entity instanceof ConfiguracaoEnvioLazy) {
	      writer.writeLong(Conexao.class, ((ConfiguracaoEnvioLazy) entity).getIdConexao());
	    } else {
	      writer.writeLong(Conexao.class, entity.getConexao()==null ? defaultId : entity.getConexao().getIdConexao());
	    }
	}
}
