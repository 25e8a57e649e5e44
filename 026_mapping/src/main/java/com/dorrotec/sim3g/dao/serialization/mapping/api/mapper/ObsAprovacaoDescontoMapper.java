/*
 * Serializes ObsAprovacaoDesconto as seven values. Three scalars come first (the observacao
 * string, the dataCadastro date and the horaCadastro string), followed by four references stored
 * as long ids. The references point to DescontoAprovacao, Usuario, TipoSituacaoAprovacao and
 * another ObsAprovacaoDesconto. read consumes nothing, and readOthers reads all seven in write's
 * order. Lazy instances keep the references as ids, while full instances get objects through
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ObsAprovacaoDescontoLazy;
import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;
import com.dorrotec.sim3g.entity.api.model.ObsAprovacaoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ObsAprovacaoDescontoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ObsAprovacaoDesconto();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new ObsAprovacaoDescontoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes nothing, so the stream still starts at observacao when readOthers runs.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ObsAprovacaoDesconto entity = (ObsAprovacaoDesconto) ipk;
		return entity;
	}

	/**
	 * Here the scalars lead the stream, unlike ObsAprovPedidoProdutoMapper where a reference comes
	 * first. Each mapper's readOthers must follow its own write exactly.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ObsAprovacaoDesconto entity = (ObsAprovacaoDesconto) ipk;
		entity.setObservacao(reader.readString());
		entity.setDataCadastro(reader.readDate());
		entity.setHoraCadastro(reader.readString());

		// A lazy instance passed here must be an ObsAprovacaoDescontoLazy for the cast to hold.
		// Each reference block consumes one slot whether it stores the id or the object.
		if (ipk instanceof ILazy)
			((ObsAprovacaoDescontoLazy) entity).setDescontoAprovacao(reader.readLong());
		else		
			entity.setDescontoAprovacao((DescontoAprovacao) reader.readObject(DescontoAprovacao.class));

		if (ipk instanceof ILazy)
			((ObsAprovacaoDescontoLazy) entity).setUsuario(reader.readLong());
		else		
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));

		if (ipk instanceof ILazy)
			((ObsAprovacaoDescontoLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
		else		
			entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader.readObject(TipoSituacaoAprovacao.class));

		// This reference targets the same entity type, so a full read asks readObject for another
		// ObsAprovacaoDesconto record, while a lazy read stores only its id.
		if (ipk instanceof ILazy)
			((ObsAprovacaoDescontoLazy) entity).setObsAprovacaoDesconto(reader.readLong());
		else		
			entity.setObsAprovacaoDesconto((ObsAprovacaoDesconto) reader.readObject(ObsAprovacaoDesconto.class));

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "observacao", "dataCadastro", "horaCadastro", "descontoAprovacao", "usuario", "tipoSituacaoAprovacao", "obsAprovacaoDesconto" };
	}
	
	public String[] getIndexes() {
		return new String[] { "observacao", "dataCadastro", "horaCadastro", "descontoAprovacao", "usuario", "tipoSituacaoAprovacao", "obsAprovacaoDesconto" };
	}

	/**
	 * Writes in the same order readOthers reads. Full entities with a null reference write 0L, so
	 * an entity whose getObsAprovacaoDesconto() returns null emits 0 as its seventh value.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ObsAprovacaoDesconto entity = (ObsAprovacaoDesconto) ipk;
		writer.writeString(entity.getObservacao());
		writer.writeDate(entity.getDataCadastro());
		writer.writeString(entity.getHoraCadastro());

		if (entity instanceof ObsAprovacaoDescontoLazy)
			writer.writeLong(DescontoAprovacao.class, ((ObsAprovacaoDescontoLazy)entity).getIdDescontoAprovacao());
		else
			writer.writeLong(DescontoAprovacao.class, entity.getDescontoAprovacao() != null ? entity.getDescontoAprovacao().getIdDescontoAprovacao() : 0L);

		if (entity instanceof ObsAprovacaoDescontoLazy)
			writer.writeLong(Usuario.class, ((ObsAprovacaoDescontoLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);

		if (entity instanceof ObsAprovacaoDescontoLazy)
			writer.writeLong(TipoSituacaoAprovacao.class, ((ObsAprovacaoDescontoLazy)entity).getIdTipoSituacaoAprovacao());
		else
			writer.writeLong(TipoSituacaoAprovacao.class, entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0L);

		// For a lazy instance this writes the stored id; for a full one it writes the id taken
		// from the referenced ObsAprovacaoDesconto object.
		if (entity instanceof ObsAprovacaoDescontoLazy)
			writer.writeLong(ObsAprovacaoDesconto.class, ((ObsAprovacaoDescontoLazy)entity).getIdObsAprovacaoDesconto());
		else
			writer.writeLong(ObsAprovacaoDesconto.class, entity.getObsAprovacaoDesconto() != null ? entity.getObsAprovacaoDesconto().getIdObsAprovacaoDesconto() : 0L);

	}

	public long getSignature() {
		return 2645196375L;
	}

	/**
	 * Declares no parent entity, unlike ObsAprovPedidoProdutoMapper, even though this entity also
	 * holds references to other records.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
