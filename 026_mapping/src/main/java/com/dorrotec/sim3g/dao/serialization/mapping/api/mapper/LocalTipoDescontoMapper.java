/*
 * Converts LocalTipoDesconto records to and from storage through IEntityReader and IEntityWriter.
 * write emits fourteen values: thirteen references as long ids tagged with their entity class,
 * then the idnPadrao byte. Reading splits these unevenly. read takes only tipoDesconto, and
 * readOthers takes the remaining twelve references plus the byte, so the two must run in that
 * order on one reader. The lazy or plain instance that the reads fill in comes from
 * createLazyInstance or createInstance. getFields and getIndexes list the names in the order that
 * write uses.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipoDescontoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoDesconto;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTipoDescontoMapper implements IMapper {

	@Override
	public long getSignature() {
		// A fixed constant for this mapper, distinct from the values that the other two mappers
		// here return.
		return 1384139033L;
	}

	@Override
	public IPrimaryKey createInstance(long idLocalTipoDesconto) {
		// A plain entity, whose references the reads fill with objects returned by readObject.
		IPrimaryKey localTipoDesconto = new LocalTipoDesconto();
		localTipoDesconto.setPK(idLocalTipoDesconto);
		return localTipoDesconto;
	}

	@Override
	public ILazy createLazyInstance(long idLocalTipoDesconto) {
		// A lazy entity, whose references hold only ids. The casts below require
		// LocalTipoDescontoLazy to be a LocalTipoDesconto as well.
		ILazy localTipoDesconto = new LocalTipoDescontoLazy();
		localTipoDesconto.setPK(idLocalTipoDesconto);
		return localTipoDesconto;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey localTipoDesconto) throws PersistenceException {
		// Any argument that is not a LocalTipoDesconto fails this cast with ClassCastException.
		LocalTipoDesconto entity = (LocalTipoDesconto) localTipoDesconto;

		// tipoDesconto is the only value that read consumes. A lazy instance keeps the raw id; a
		// full instance gets the object that readObject returns for TipoDesconto.class.
		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setTipoDesconto(reader.readLong());
		else
			entity.setTipoDesconto((TipoDesconto) reader.readObject(TipoDesconto.class));

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey localTipoDesconto) throws PersistenceException {
		LocalTipoDesconto entity = (LocalTipoDesconto) localTipoDesconto;

		// This picks up at the second stored value. It is only correct after read has taken
		// tipoDesconto; otherwise local would receive tipoDesconto's id and every later field
		// would be off by one.
		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setLocal(reader.readLong());
		else
			entity.setLocal((Local) reader.readObject(Local.class));

		// localFilial reuses Local.class because it references the same entity type as local.
		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setLocalFilial(reader.readLong());
		else
			entity.setLocalFilial((Local) reader.readObject(Local.class));

		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setTabelaPreco(reader.readLong());
		else
			entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));

		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setTipoCobranca(reader.readLong());
		else
			entity.setTipoCobranca((TipoCobranca) reader.readObject(TipoCobranca.class));

		// The order from here on (condicaoPagamento, parceiro, tipoPedido, usuario, segmento) is
		// specific to this mapper. It differs from LocalTipoCobranca's usuario, segmento,
		// parceiro, so it must be matched against write in this file, not copied from the other
		// mapper.
		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setCondicaoPagamento(reader.readLong());
		else
			entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));

		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setParceiro(reader.readLong());
		else
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));

		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setTipoPedido(reader.readLong());
		else
			entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));

		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));

		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setSegmento(reader.readLong());
		else
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));

		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setTipologia(reader.readLong());
		else
			entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));

		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setGrupoParceiro(reader.readLong());
		else
			entity.setGrupoParceiro((GrupoParceiro) reader.readObject(GrupoParceiro.class));

		// operacao is the last reference, the thirteenth long that write emits.
		if (localTipoDesconto instanceof ILazy)
			((LocalTipoDescontoLazy) entity).setOperacao(reader.readLong());
		else
			entity.setOperacao((Operacao) reader.readObject(Operacao.class));

		// The idnPadrao byte closes the record, mirroring the writeByte at the end of write.
		entity.setIdnPadrao(reader.readByte());

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Fourteen names in the same order that write emits values. A new array is returned on
		// each call.
		return new String[] { "tipoDesconto", "local", "localFilial", "tabelaPreco", "tipoCobranca", "condicaoPagamento", "parceiro", "tipoPedido",
				"usuario", "segmento", "tipologia", "grupoParceiro", "operacao", "idnPadrao" };
	}

	@Override
	public String[] getIndexes() {
		// This is identical to getFields, so every one of the fourteen fields is also listed as an
		// index.
		return new String[] { "tipoDesconto", "local", "localFilial", "tabelaPreco", "tipoCobranca", "condicaoPagamento", "parceiro", "tipoPedido",
				"usuario", "segmento", "tipologia", "grupoParceiro", "operacao", "idnPadrao" };
	}

	@Override
	public Class getParentEntity() {
		// No parent entity type is declared, and getParentFieldIndex stays at 0.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey localTipoDesconto) throws PersistenceException {
		LocalTipoDesconto entity = (LocalTipoDesconto) localTipoDesconto;

		// A lazy instance writes the id it already holds. A full instance writes the referenced
		// object's id, or 0 when the reference is null. For example, an unset tipoDesconto writes
		// 0 in this first slot.
		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(TipoDesconto.class, ((LocalTipoDescontoLazy) entity).getIdTipoDesconto());
		else
			writer.writeLong(TipoDesconto.class, entity.getTipoDesconto() != null ? entity.getTipoDesconto().getIdTipoDesconto() : 0);

		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(Local.class, ((LocalTipoDescontoLazy) entity).getIdLocal());
		else
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);

		// localFilial holds a Local, so its id is taken with getIdLocal and tagged with
		// Local.class, just like local.
		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(Local.class, ((LocalTipoDescontoLazy) entity).getIdLocalFilial());
		else
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);

		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(TabelaPreco.class, ((LocalTipoDescontoLazy) entity).getIdTabelaPreco());
		else
			writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0);

		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(TipoCobranca.class, ((LocalTipoDescontoLazy) entity).getIdTipoCobranca());
		else
			writer.writeLong(TipoCobranca.class, entity.getTipoCobranca() != null ? entity.getTipoCobranca().getIdTipoCobranca() : 0);

		// The same pattern applies to condicaoPagamento: if it is null, 0 is written in this sixth
		// slot.
		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(CondicaoPagamento.class, ((LocalTipoDescontoLazy) entity).getIdCondicaoPagamento());
		else
			writer.writeLong(CondicaoPagamento.class,
					entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0);

		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(Parceiro.class, ((LocalTipoDescontoLazy) entity).getIdParceiro());
		else
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);

		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(TipoPedido.class, ((LocalTipoDescontoLazy) entity).getIdTipoPedido());
		else
			writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0);

		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(Usuario.class, ((LocalTipoDescontoLazy) entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);

		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(Segmento.class, ((LocalTipoDescontoLazy) entity).getIdSegmento());
		else
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);

		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(Tipologia.class, ((LocalTipoDescontoLazy) entity).getIdTipologia());
		else
			writer.writeLong(Tipologia.class, entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0);

		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(GrupoParceiro.class, ((LocalTipoDescontoLazy) entity).getIdGrupoParceiro());
		else
			writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0);

		// The last reference written, which matches the setOperacao call in readOthers.
		if (entity instanceof LocalTipoDescontoLazy)
			writer.writeLong(Operacao.class, ((LocalTipoDescontoLazy) entity).getIdOperacao());
		else
			writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);

		// A single byte, not a long, which matches the readByte at the end of readOthers.
		writer.writeByte(entity.getIdnPadrao());
	}

}
