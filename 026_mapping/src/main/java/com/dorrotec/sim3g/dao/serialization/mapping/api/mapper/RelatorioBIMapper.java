/*
 * Maps RelatorioBI, a report record with scalar data, three single-entity references and four
 * collections of link records. read consumes nothing, so readOthers reads all twelve values in
 * write's order: five plain values, then relatorioBIIcone, relatorioBIPasta and conexao, then the
 * four lists. getFields names that same order, and getIndexes repeats its first eight entries
 * without the lists. Lazy instances hold reference ids, while full ones receive objects resolved
 * by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioBILazy;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIIcone;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;

public class RelatorioBIMapper implements IMapper
{
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new RelatorioBI();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new RelatorioBILazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Returns the entity unchanged without reading; every value is read by readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RelatorioBI entity = (RelatorioBI) ipk;
		
		return entity;
	}
	
	/**
	 * Each line here must stay paired with the line at the same position in write, because values
	 * are taken purely by sequence.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RelatorioBI entity = (RelatorioBI) ipk;
		
		entity.setNome(reader.readString());
		
		entity.setDescricao(reader.readString());
		
		// qtdVisualizacao is a plain number. It is read with readLong(false) and written with the
		// writeLong overload that takes no class, unlike the three reference ids below.
		entity.setQtdVisualizacao(reader.readLong(false));
		
		entity.setDataPublicacao(reader.readDate());
		
		entity.setArquivo(reader.readByteArray());
		
		// The lazy branch keeps the icon's id; otherwise readObject resolves the RelatorioBIIcone.
		// The next two references follow the same pattern.
		if (ipk instanceof ILazy)
			((RelatorioBILazy) entity).setRelatorioBIIcone(reader.readLong());
		else
			entity.setRelatorioBIIcone((RelatorioBIIcone) 
				(reader.readObject(RelatorioBIIcone.class)));
		
		if (ipk instanceof ILazy)
			((RelatorioBILazy) entity).setRelatorioBIPasta(reader.readLong());
		else
			entity.setRelatorioBIPasta((RelatorioBIPasta) 
				(reader.readObject(RelatorioBIPasta.class)));
		
		if (ipk instanceof ILazy)
			((RelatorioBILazy) entity).setConexao(reader.readLong());
		else
			entity.setConexao((Conexao) 
				(reader.readObject(Conexao.class)));
		
		// Each of the four lists gathers link records whose relatorioBI field points at this
		// report. The order of these calls must match the four writeOneToManyList calls in write.
		entity.setRelatorioBIPerfilAcessoList(reader.readOneToManyList(ipk, RelatorioBIPerfilAcesso.class, "relatorioBI"));
		
		entity.setRelatorioBIGrupoUsuarioList(reader.readOneToManyList(ipk, RelatorioBIGrupoUsuario.class, "relatorioBI"));
		
		entity.setRelatorioBIUsuarioList(reader.readOneToManyList(ipk, RelatorioBIUsuario.class, "relatorioBI"));
		
		entity.setRelatorioBISistemaList(reader.readOneToManyList(ipk, RelatorioBISistema.class, "relatorioBI"));
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		String[] fields = {
			"nome",
			"descricao",
			"qtdVisualizacao",
			"dataPublicacao",
			"arquivo",
			"relatorioBIIcone",
			"relatorioBIPasta",
			"conexao",
			"relatorioBIPerfilAcessoList",
			"relatorioBIGrupoUsuarioList",
			"relatorioBIUsuarioList",
			"relatorioBISistemaList"
		};
		
		return fields;
	}
	
	/**
	 * Indexes the eight non-collection fields in getFields order and leaves out the four lists.
	 */
	@Override
	public String[] getIndexes()
	{
		String[] indexes = {
			"nome",
			"descricao",
			"qtdVisualizacao",
			"dataPublicacao",
			"arquivo",
			"relatorioBIIcone",
			"relatorioBIPasta",
			"conexao"
		};
		
		return indexes;
	}
	
	/**
	 * Emits the twelve values in the same sequence readOthers consumes them.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		RelatorioBI entity = (RelatorioBI) ipk;
		
		writer.writeString(entity.getNome());
		
		writer.writeString(entity.getDescricao());
		
		writer.writeLong(entity.getQtdVisualizacao());
		
		writer.writeDate(entity.getDataPublicacao());
		
		writer.writeByteArray(entity.getArquivo());
		
		// A null reference on a full entity becomes 0; for example, a report with no folder writes
		// RelatorioBIPasta.class with 0.
		if (entity instanceof RelatorioBILazy)
			writer.writeLong(RelatorioBIIcone.class, 
				((RelatorioBILazy) entity).getIdRelatorioBIIcone());
		else
			writer.writeLong(RelatorioBIIcone.class, 
				(entity.getRelatorioBIIcone() != null? entity.getRelatorioBIIcone().getIdRelatorioBIIcone(): 0));
		
		if (entity instanceof RelatorioBILazy)
			writer.writeLong(RelatorioBIPasta.class, 
				((RelatorioBILazy) entity).getIdRelatorioBIPasta());
		else
			writer.writeLong(RelatorioBIPasta.class, 
				(entity.getRelatorioBIPasta() != null? entity.getRelatorioBIPasta().getIdRelatorioBIPasta(): 0));
		
		if (entity instanceof RelatorioBILazy)
			writer.writeLong(Conexao.class, 
				((RelatorioBILazy) entity).getIdConexao());
		else
			writer.writeLong(Conexao.class, 
				(entity.getConexao() != null? entity.getConexao().getIdConexao(): 0));
		
		// Each list is written against the child's relatorioBI field, the same name readOthers
		// passes when reading it back.
		writer.writeOneToManyList(ipk, entity.getRelatorioBIPerfilAcessoList(), RelatorioBIPerfilAcesso.class, "relatorioBI");
		
		writer.writeOneToManyList(ipk, entity.getRelatorioBIGrupoUsuarioList(), RelatorioBIGrupoUsuario.class, "relatorioBI");
		
		writer.writeOneToManyList(ipk, entity.getRelatorioBIUsuarioList(), RelatorioBIUsuario.class, "relatorioBI");
		
		writer.writeOneToManyList(ipk, entity.getRelatorioBISistemaList(), RelatorioBISistema.class, "relatorioBI");
	}
	
	/**
	 * Returns a hard-coded constant that is not computed from the field layout above.
	 */
	@Override
	public long getSignature()
	{
		return 3520798199l;
	}
	
	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 to go with it.
	 */
	@Override
	public Class getParentEntity() 
	{
		return null;
	}
	
	@Override
	public int getParentFieldIndex() 
	{
		return 0;
	}
}
