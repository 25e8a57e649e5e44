/*
 * Maps Demanda entities to and from the entity stream. read consumes nothing, so every field comes
 * from readOthers, in the sequence write produces. That sequence is three dates, three strings,
 * nine reference ids, the idnAtivo byte and four one-to-many child lists. DemandaLazy instances
 * from createLazyInstance hold references as raw ids, while eager Demanda instances from
 * createInstance receive loaded objects. All four child lists are linked back through a "demanda"
 * field on the child type.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DemandaLazy;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.DemandaProdConcorr;
import com.dorrotec.sim3g.entity.api.model.DemandaProduto;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.sim3g.entity.api.model.DemandaUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class DemandaMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		// Only the key is set; readOthers supplies all remaining state.
		IPrimaryKey ipk = new Demanda();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new DemandaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Nothing is read here, so the reader is left untouched and readOthers starts at
		// dataInicio.
		Demanda entity = (Demanda) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Demanda entity = (Demanda) ipk;
		// Dates and strings come first, matching the first six writes in write; any reordering
		// here must be mirrored there.
		entity.setDataInicio(reader.readDate());
		entity.setDataCadastro(reader.readDate());
		entity.setDataAlteracao(reader.readDate());
		entity.setObservacao(reader.readString());
		entity.setNomeParceiro(reader.readString());
		entity.setLocalParceiro(reader.readString());
		// Each reference below follows one pattern: a lazy instance keeps the long id through a
		// DemandaLazy setter, and an eager one takes the object readObject returns for the target
		// class.
		if(ipk instanceof ILazy) {
			((DemandaLazy)entity).setParceiroLocal(reader.readLong());
		} else {
			entity.setParceiroLocal((ParceiroLocal) reader.readObject(ParceiroLocal.class));
		}
		if(ipk instanceof ILazy) {
			((DemandaLazy)entity).setSafra(reader.readLong());
		} else {
			entity.setSafra((Safra) reader.readObject(Safra.class));
		}
		if(ipk instanceof ILazy) {
			((DemandaLazy)entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if(ipk instanceof ILazy) {
			((DemandaLazy)entity).setCultura(reader.readLong());
		} else {
			entity.setCultura((Cultura) reader.readObject(Cultura.class));
		}
		// culturaAnterior uses the same Cultura class as cultura just above, so the two are told
		// apart only by their position in the stream.
		if(ipk instanceof ILazy) {
			((DemandaLazy)entity).setCulturaAnterior(reader.readLong());
		} else {
			entity.setCulturaAnterior((Cultura) reader.readObject(Cultura.class));
		}
		if(ipk instanceof ILazy) {
			((DemandaLazy)entity).setDemandaTipo(reader.readLong());
		} else {
			entity.setDemandaTipo((DemandaTipo) reader.readObject(DemandaTipo.class));
		}
		if(ipk instanceof ILazy) {
			((DemandaLazy)entity).setUsuarioCriador(reader.readLong());
		} else {
			entity.setUsuarioCriador((Usuario) reader.readObject(Usuario.class));
		}
		// profissional, like usuarioCriador, is a Usuario reference, and again only position
		// separates them.
		if(ipk instanceof ILazy) {
			((DemandaLazy)entity).setProfissional(reader.readLong());
		} else {
			entity.setProfissional((Usuario) reader.readObject(Usuario.class));
		}
		if(ipk instanceof ILazy) {
			((DemandaLazy)entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		// idnAtivo sits after the references here, while DemTipVisita and DemandaConfig put their
		// byte flag first; what matters is matching this mapper's write, not other mappers.
		entity.setIdnAtivo(reader.readByte());
		// Each list is read with the owner ipk and the child's back-reference name "demanda",
		// which DemandaProdConcorrMapper lists among its own fields; lists are filled for lazy
		// instances too.
		entity.setVisitaList((java.util.List<Visita>) reader.readOneToManyList(ipk, Visita.class, "demanda"));
		entity.setDemandaProdutoList((java.util.List<DemandaProduto>) reader.readOneToManyList(ipk, DemandaProduto.class, "demanda"));
		entity.setDemandaProdConcorrList((java.util.List<DemandaProdConcorr>) reader.readOneToManyList(ipk, DemandaProdConcorr.class, "demanda"));
		entity.setDemandaUsuarioList((java.util.List<DemandaUsuario>) reader.readOneToManyList(ipk, DemandaUsuario.class, "demanda"));
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "dataInicio", "dataCadastro", "dataAlteracao", "observacao", "nomeParceiro", "localParceiro", "parceiroLocal", "safra", "parceiro", "cultura", "culturaAnterior", "demandaTipo", "usuarioCriador", "profissional", "local", "idnAtivo", "visitaList", "demandaProdutoList", "demandaProdConcorrList", "demandaUsuarioList" };
	}

	@Override
	public String[] getIndexes() {
		// Same as getFields without the four child lists, so 16 names against 20.
		return new String[] { "dataInicio", "dataCadastro", "dataAlteracao", "observacao", "nomeParceiro", "localParceiro", "parceiroLocal", "safra", "parceiro", "cultura", "culturaAnterior", "demandaTipo", "usuarioCriador", "profissional", "local", "idnAtivo" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Demanda entity = (Demanda) ipk;
		writer.writeDate(entity.getDataInicio());
		writer.writeDate(entity.getDataCadastro());
		writer.writeDate(entity.getDataAlteracao());
		writer.writeString(entity.getObservacao());
		writer.writeString(entity.getNomeParceiro());
		writer.writeString(entity.getLocalParceiro());
		// For a DemandaLazy the held id is written without loading ParceiroLocal; otherwise the id
		// comes from the loaded object, or 0l when it is null.
		if(entity instanceof DemandaLazy) {
			writer.writeLong(ParceiroLocal.class, ((DemandaLazy) entity).getIdParceiroLocal());
		} else {
			writer.writeLong(ParceiroLocal.class, entity.getParceiroLocal() != null ? entity.getParceiroLocal().getIdParceiroLocal() : 0l);
		}
		if(entity instanceof DemandaLazy) {
			writer.writeLong(Safra.class, ((DemandaLazy) entity).getIdSafra());
		} else {
			writer.writeLong(Safra.class, entity.getSafra() != null ? entity.getSafra().getIdSafra() : 0l);
		}
		if(entity instanceof DemandaLazy) {
			writer.writeLong(Parceiro.class, ((DemandaLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0l);
		}
		if(entity instanceof DemandaLazy) {
			writer.writeLong(Cultura.class, ((DemandaLazy) entity).getIdCultura());
		} else {
			writer.writeLong(Cultura.class, entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0l);
		}
		if(entity instanceof DemandaLazy) {
			// The lazy getIdCulturaAnterior and the eager getCulturaAnterior().getIdCultura() both
			// yield a Cultura id. For example, cultura id 5 and culturaAnterior id 3 are written
			// as 5 then 3.
			writer.writeLong(Cultura.class, ((DemandaLazy) entity).getIdCulturaAnterior());
		} else {
			writer.writeLong(Cultura.class, entity.getCulturaAnterior() != null ? entity.getCulturaAnterior().getIdCultura() : 0l);
		}
		if(entity instanceof DemandaLazy) {
			writer.writeLong(DemandaTipo.class, ((DemandaLazy) entity).getIdDemandaTipo());
		} else {
			writer.writeLong(DemandaTipo.class, entity.getDemandaTipo() != null ? entity.getDemandaTipo().getIdDemandaTipo() : 0l);
		}
		if(entity instanceof DemandaLazy) {
			writer.writeLong(Usuario.class, ((DemandaLazy) entity).getIdUsuarioCriador());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioCriador() != null ? entity.getUsuarioCriador().getIdUsuario() : 0l);
		}
		if(entity instanceof DemandaLazy) {
			writer.writeLong(Usuario.class, ((DemandaLazy) entity).getIdProfissional());
		} else {
			writer.writeLong(Usuario.class, entity.getProfissional() != null ? entity.getProfissional().getIdUsuario() : 0l);
		}
		if(entity instanceof DemandaLazy) {
			writer.writeLong(Local.class, ((DemandaLazy) entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0l);
		}
		writer.writeByte(entity.getIdnAtivo());
		// Lists go last, in the order readOthers reads them: Visita, DemandaProduto,
		// DemandaProdConcorr, DemandaUsuario.
		writer.writeOneToManyList(ipk, entity.getVisitaList(), Visita.class, "demanda");
		writer.writeOneToManyList(ipk, entity.getDemandaProdutoList(), DemandaProduto.class, "demanda");
		writer.writeOneToManyList(ipk, entity.getDemandaProdConcorrList(), DemandaProdConcorr.class, "demanda");
		writer.writeOneToManyList(ipk, entity.getDemandaUsuarioList(), DemandaUsuario.class, "demanda");
	}

	@Override
	public long getSignature() {
		return 2061620417l;
	}

	@Override
	public Class getParentEntity() {
		// No parent entity is reported, and getParentFieldIndex returns 0 alongside it.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
