/*
 * Converts TipoChamado entities to and from the entity reader/writer stream. It combines four
 * scalar fields with four one-to-many lists of FaixaAns, TipoChamadoImpacto, TipoChamadoUrgencia
 * and Chamado, and each list is tied back through the child field name "tipoChamado". Loading is
 * split in two: read fills only faixaAnsList, while readOthers reads the scalars and the other
 * three lists. write emits faixaAnsList first and then the rest in readOthers order, which is the
 * order getFields lists. getIndexes names only the four scalar fields and leaves out every list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoChamadoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.FaixaAns;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoUrgencia;

@SuppressWarnings({"unchecked", "rawtypes"})
public class TipoChamadoMapper implements IMapper {

	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new TipoChamado();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(final long pk) {
		ILazy iLazy = new TipoChamadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoChamado entity = (TipoChamado) ipk;

		// The reader gets this entity as owner, the child class, and the name of the child field
		// that points back here.
		entity.setFaixaAnsList(reader.readOneToManyList(ipk, FaixaAns.class, "tipoChamado"));

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoChamado entity = (TipoChamado) ipk;

		// The scalars come in this order: descricao, sglTipoChamado, ordem, then idnAtivo. Here
		// idnAtivo comes after ordem, so its position in write must match.
		entity.setDescricao(reader.readString());

		entity.setSglTipoChamado(reader.readString());

		entity.setOrdem(reader.readLong());

		entity.setIdnAtivo(reader.readByte());

		// The three remaining lists are read after the scalars, in the order impacto, urgencia,
		// chamado, which write repeats.
		entity.setTipoChamadoImpactoList(reader.readOneToManyList(ipk, TipoChamadoImpacto.class, "tipoChamado"));

		entity.setTipoChamadoUrgenciaList(reader.readOneToManyList(ipk, TipoChamadoUrgencia.class, "tipoChamado"));

		entity.setChamadoList(reader.readOneToManyList(ipk, Chamado.class, "tipoChamado"));

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "faixaAnsList", "descricao", "sglTipoChamado", "ordem", "idnAtivo", "tipoChamadoImpactoList",
				"tipoChamadoUrgenciaList", "chamadoList" };
	}

	public String[] getIndexes() {
		return new String[] { "descricao", "sglTipoChamado", "ordem", "idnAtivo" };
	}

	public long getSignature() {
		return 443586884L;
	}

	// Each list is written with the same owner, child class and back-reference name used when
	// reading. faixaAnsList goes first, just as read handles it before readOthers.
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoChamado entity = (TipoChamado) ipk;
		writer.writeOneToManyList(ipk, entity.getFaixaAnsList(), FaixaAns.class, "tipoChamado");
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoChamado());
		writer.writeLong(entity.getOrdem());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeOneToManyList(ipk, entity.getTipoChamadoImpactoList(), TipoChamadoImpacto.class, "tipoChamado");
		writer.writeOneToManyList(ipk, entity.getTipoChamadoUrgenciaList(), TipoChamadoUrgencia.class, "tipoChamado");
		writer.writeOneToManyList(ipk, entity.getChamadoList(), Chamado.class, "tipoChamado");
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
