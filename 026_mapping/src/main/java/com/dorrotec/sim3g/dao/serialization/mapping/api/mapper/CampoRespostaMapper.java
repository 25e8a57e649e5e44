/*
 * Converts a CampoResposta to and from the entity reader and writer streams. The entity has ten
 * stored values: eight references to other entities, the resposta text and the plain long
 * idPkOrigem. read takes the first four references and readOthers takes the rest, so the two read
 * methods together must consume values in exactly the order write produces them, which is also the
 * order of getFields. A CampoRespostaLazy holds each reference as the raw long from the stream,
 * while a full entity loads the referenced objects, and write follows the same split.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampoRespostaLazy;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class CampoRespostaMapper implements IMapper {

	/**
	 * Builds an empty, fully typed entity with only its primary key set; read and readOthers then
	 * fill in the other fields.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new CampoResposta();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds the lazy variant, for which every reference is stored as the long read from the
	 * stream instead of a loaded object.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new CampoRespostaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampoResposta entity = (CampoResposta) ipk;
		// Any ILazy passed in is cast to CampoRespostaLazy, so it must be that class or the cast
		// fails; the same test repeats before each reference.
		if (ipk instanceof ILazy) {
			((CampoRespostaLazy) entity).setCampo(reader.readLong());
		} else {
			entity.setCampo((Campo) reader.readObject(Campo.class));
		}
		if (ipk instanceof ILazy) {
			((CampoRespostaLazy) entity).setCampoOpcaoFixo(reader.readLong());
		} else {
			entity.setCampoOpcaoFixo((CampoOpcaoFixo) reader.readObject(CampoOpcaoFixo.class));
		}
		if (ipk instanceof ILazy) {
			((CampoRespostaLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}
		if (ipk instanceof ILazy) {
			((CampoRespostaLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		return entity;
	}

	/**
	 * Continues from the stream position that read left, so it must run after read on the same
	 * reader or each value lands in the wrong field.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampoResposta entity = (CampoResposta) ipk;
		entity.setResposta(reader.readString());
		if (ipk instanceof ILazy) {
			((CampoRespostaLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((CampoRespostaLazy) entity).setContatoPessoa(reader.readLong());
		} else {
			entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));
		}
		if (ipk instanceof ILazy) {
			((CampoRespostaLazy) entity).setDemanda(reader.readLong());
		} else {
			entity.setDemanda((Demanda) reader.readObject(Demanda.class));
		}
		// idPkOrigem stays a plain number in both the lazy and the full form, and write stores it
		// without an entity class.
		entity.setIdPkOrigem(reader.readLong(false));
		if (ipk instanceof ILazy) {
			((CampoRespostaLazy) entity).setLead(reader.readLong());
		} else {
			entity.setLead((Lead) reader.readObject(Lead.class));
		}
		return entity;
	}

	/**
	 * Storage order of the fields: read covers the first four, readOthers covers the next six, and
	 * write emits all ten in this sequence.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {	"campo",
								"campoOpcaoFixo",
								"produto",
								"parceiro",
								"resposta",
								"local",
								"contatoPessoa",
								"demanda",
								"idPkOrigem",
								"lead" };
	}

	/**
	 * Lists every stored field, including the plain resposta text and idPkOrigem.
	 */
	public String[] getIndexes() {
		return new String[] {	"campo",
								"campoOpcaoFixo",
								"produto",
								"parceiro",
								"resposta",
								"local",
								"contatoPessoa",
								"demanda",
								"idPkOrigem",
								"lead" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		// Key written when there is no lead; its value 0 matches the literal 0 used for the other
		// missing references.
		long defaultLead = 0L;
		CampoResposta entity = (CampoResposta) ipk;
		
		if (entity instanceof CampoRespostaLazy) {
			writer.writeLong(Campo.class, ((CampoRespostaLazy) entity).getIdCampo());
		} else {
			// A missing reference is stored as key 0. An entity with no Campo writes 0 here, and
			// one whose Campo has id 42 writes 42.
			writer.writeLong(Campo.class,(entity.getCampo()!=null)? entity.getCampo().getIdCampo():0);
		}
		if (entity instanceof CampoRespostaLazy) {
			writer.writeLong(CampoOpcaoFixo.class, ((CampoRespostaLazy) entity).getIdCampoOpcaoFixo());
		} else {
			writer.writeLong(CampoOpcaoFixo.class,(entity.getCampoOpcaoFixo()!=null)? entity.getCampoOpcaoFixo().getIdCampoOpcaoFixo():0);
		}
		if (entity instanceof CampoRespostaLazy) {
			writer.writeLong(Produto.class, ((CampoRespostaLazy) entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class,(entity.getProduto()!=null)? entity.getProduto().getIdProduto():0);
		}
		if (entity instanceof CampoRespostaLazy) {
			writer.writeLong(Parceiro.class, ((CampoRespostaLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class,(entity.getParceiro()!=null)? entity.getParceiro().getIdParceiro():0);
		}
		// resposta comes right after parceiro, at the point where read stops and readOthers
		// begins.
		writer.writeString(entity.getResposta());
		if (entity instanceof CampoRespostaLazy) {
			writer.writeLong(Local.class, ((CampoRespostaLazy) entity).getIdLocal());
		} else {
			writer.writeLong(Local.class,(entity.getLocal()!=null)? entity.getLocal().getIdLocal():0);
		}
		if (entity instanceof CampoRespostaLazy) {
			writer.writeLong(ContatoPessoa.class, ((CampoRespostaLazy) entity).getIdContatoPessoa());
		} else {
			writer.writeLong(ContatoPessoa.class,(entity.getContatoPessoa()!=null)? entity.getContatoPessoa().getIdContatoPessoa():0);
		}
		if (entity instanceof CampoRespostaLazy) {
			writer.writeLong(Demanda.class, ((CampoRespostaLazy) entity).getIdDemanda());
		} else {
			writer.writeLong(Demanda.class,(entity.getDemanda()!=null)? entity.getDemanda().getIdDemanda():0);
		}
		writer.writeLong(entity.getIdPkOrigem());
		if (entity instanceof CampoRespostaLazy) {
			writer.writeLong(Lead.class, ((CampoRespostaLazy) entity).getIdLead());
		} else {
			writer.writeLong(Lead.class,(entity.getLead()!=null)? entity.getLead().getIdLead():defaultLead);
		}
		
	}

	public long getSignature() {
		return 4063992081L;
	}

	/**
	 * Returns null, so no parent entity class is declared for CampoResposta; getParentFieldIndex
	 * returns 0 alongside it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
