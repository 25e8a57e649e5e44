/*
 * Converts Dashboard entities to and from the persistence layer's sequential reader and writer.
 * write emits every field in one fixed order. read consumes the leading part (three flag bytes and
 * four one-to-many child lists), and readOthers takes the rest from where read stopped. References
 * to other entities are stored as long ids: a lazy instance keeps the raw id, while a full
 * instance gets the entity that readObject returns. getFields names every field in write order,
 * and getIndexes repeats those names without the child lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DashboardLazy;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;

/**
 * Holds no fields of its own, so every call works only on the reader, writer and entity passed in.
 */
public class DashboardMapper implements com.dorrotec.persistence.api.IMapper{

	/**
	 * Builds an empty full Dashboard carrying only the key; every other field stays unset until
	 * read and readOthers fill it.
	 */
	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new Dashboard();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Like createInstance but returns a DashboardLazy, which readOthers and write handle by raw id
	 * instead of by entity.
	 */
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new DashboardLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * The reader calls name no field, so these values must be consumed in exactly the order write
	 * emits them. Each list call passes the owner and the child's field that points back, e.g.
	 * DashboardView's 'dashboard' field, or 'dashboardSuperior' for the child Dashboards of this
	 * same type.
	 */
	public IPrimaryKey read(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException{
		Dashboard entity = (Dashboard)ipk;
			entity.setIdnTelaInicial(reader.readByte());
			entity.setIdnPadrao(reader.readByte());
			entity.setIdnAtivo(reader.readByte());
			entity.setDashboardViewList(reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.DashboardView.class, "dashboard"));
			entity.setDashboardList(reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.Dashboard.class, "dashboardSuperior"));
			entity.setAtualizacaoList(reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.Atualizacao.class, "dashboard"));
			entity.setDashboardTelaInicialList(reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial.class, "dashboard"));
		return entity;
	}

	/**
	 * Reads the remaining thirteen values, continuing in the writer's sequence right after read's
	 * last list.
	 */
	public IPrimaryKey readOthers(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException{
		Dashboard entity = (Dashboard)ipk;
			entity.setSglModulo(reader.readString());
            entity.setTempoParaAtualizacao(reader.readLong());
            entity.setTempoTrocaSlide(reader.readLong());
            entity.setQuantidadeVisoes(reader.readLong());
            entity.setDataUltimaModificacao(reader.readDate());
            entity.setIdnTrocaManual(reader.readByte());
            entity.setDescricao(reader.readString());
            entity.setIdnBloqueado(reader.readByte());
            entity.setNivel(reader.readLong());
            // The parent slot holds a long id; a lazy instance keeps it as is, while a full one
            // gets the Dashboard that readObject returns for that slot.
            if(ipk instanceof ILazy)
				((DashboardLazy)entity).setDashboardSuperior(reader.readLong());
			else
				entity.setDashboardSuperior((Dashboard)reader.readObject(com.dorrotec.sim3g.entity.api.model.Dashboard.class));
            entity.setIdnInconsistente(reader.readByte());
            entity.setIcone(reader.readByteArray());
            // Same lazy-versus-full split for the DashboardViewIndicador reference.
            if(ipk instanceof ILazy)
				((DashboardLazy)entity).setDashboardViewIndicador(reader.readLong());
			else
				entity.setDashboardViewIndicador((DashboardViewIndicador)reader.readObject(com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador.class));
		return entity;
	}
	
	/**
	 * Twenty names in write order; adding a field means changing this array, write, and read or
	 * readOthers together.
	 */
	public String[] getFields() throws PersistenceException{
		return new String[]{
			"idnTelaInicial",
			"idnPadrao",
			"idnAtivo",
			"dashboardViewList",
			"dashboardList",
			"atualizacaoList",
			"dashboardTelaInicialList",
			"sglModulo",
			"tempoParaAtualizacao",
			"tempoTrocaSlide",
			"quantidadeVisoes",
			"dataUltimaModificacao",
			"idnTrocaManual",						
			"descricao",	
			"idnBloqueado",
            "nivel" , 
            "dashboardSuperior",
            "idnInconsistente",
            "icone",
            "dashboardViewIndicador"
		};
	}
	
	/**
	 * Same names as getFields minus the four one-to-many lists.
	 */
	public String[] getIndexes(){
		return new String[]{
			"idnTelaInicial",
			"idnPadrao",
			"idnAtivo",
            "sglModulo",
            "tempoParaAtualizacao",
            "tempoTrocaSlide",
            "quantidadeVisoes",
            "dataUltimaModificacao",
            "idnTrocaManual",
            "descricao",
            "idnBloqueado",  
            "nivel" , 
            "dashboardSuperior",
            "idnInconsistente",
            "icone",
            "dashboardViewIndicador"
		};
	}
	
	/**
	 * Emits read's values first and readOthers' values after, the exact sequence both methods
	 * consume.
	 */
	public void write(IEntityWriter writer,IPrimaryKey ipk) throws PersistenceException{
		Dashboard entity = (Dashboard)ipk;
			writer.writeByte(entity.getIdnTelaInicial());
			writer.writeByte(entity.getIdnPadrao());
			writer.writeByte(entity.getIdnAtivo());
			writer.writeOneToManyList(ipk, entity.getDashboardViewList(), com.dorrotec.sim3g.entity.api.model.DashboardView.class, "dashboard");
			writer.writeOneToManyList(ipk, entity.getDashboardList(), com.dorrotec.sim3g.entity.api.model.Dashboard.class, "dashboardSuperior");
			writer.writeOneToManyList(ipk, entity.getAtualizacaoList(), com.dorrotec.sim3g.entity.api.model.Atualizacao.class, "dashboard");
			writer.writeOneToManyList(ipk, entity.getDashboardTelaInicialList(), com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial.class, "dashboard");
            writer.writeString(entity.getSglModulo());
            writer.writeLong(entity.getTempoParaAtualizacao());
            writer.writeLong(entity.getTempoTrocaSlide());
            writer.writeLong(entity.getQuantidadeVisoes());
            writer.writeDate(entity.getDataUltimaModificacao());
            writer.writeByte(entity.getIdnTrocaManual());
            writer.writeString(entity.getDescricao());
            writer.writeByte(entity.getIdnBloqueado());
            writer.writeLong(entity.getNivel());
            // A lazy instance writes its stored id; otherwise the parent Dashboard's id is
            // written, or 0 when there is none, so a top-level dashboard stores 0.
            if(entity instanceof DashboardLazy)
				writer.writeLong(Dashboard.class,((DashboardLazy)entity).getIdDashboardSuperior());
			else
				writer.writeLong(Dashboard.class,entity.getDashboardSuperior()!=null?entity.getDashboardSuperior().getIdDashboard():0l);
            writer.writeByte(entity.getIdnInconsistente());
            writer.writeByteArray(entity.getIcone());
            // Same id rule for the DashboardViewIndicador reference, with 0 meaning no reference.
            if(entity instanceof DashboardLazy)
				writer.writeLong(DashboardViewIndicador.class,((DashboardLazy)entity).getIdDashboardViewIndicador());
			else
				writer.writeLong(DashboardViewIndicador.class,entity.getDashboardViewIndicador()!=null?entity.getDashboardViewIndicador().getIdDashboardViewIndicador():0l);
	}
		
	/**
	 * Returns a fixed constant; it does not depend on the entity.
	 */
	public long getSignature(){
		return 2027932602l;
	}
	
	/**
	 * No parent entity is declared, and getParentFieldIndex correspondingly returns 0.
	 */
	public Class getParentEntity(){
		return null;
	}
	
	public int getParentFieldIndex(){
		return 0;
	}
}
