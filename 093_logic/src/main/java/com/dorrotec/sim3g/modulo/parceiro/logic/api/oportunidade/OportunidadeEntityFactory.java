/*
 * Converts a stored Oportunidade model into an OportunidadeEntity by copying its plain fields and
 * wrapping each related record in an Identity. A null input yields null. Users and products linked
 * to the opportunity are read from the model's lists, and createNew returns an empty entity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeProduto;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class OportunidadeEntityFactory implements IFactory<Oportunidade>
{
	@Override
	public IEntity<?> createFrom(Oportunidade op)
	{
		// Stays null when op is null, so callers get null rather than an empty entity.
		OportunidadeEntity ent = null;

		if (op != null)
		{
			ent = new OportunidadeEntity();
			ent.pk = op.getPK();
			ent.titulo = op.getTitulo();
			ent.cliente = Identity.createFrom(op.getParceiro());
			ent.local = Identity.createFrom(op.getLocal());
			ent.profissionalResponsavel = Identity.createFrom(op.getUsuarioResponsavel());
			ent.tipoOportunidade = Identity.createFrom(op.getTipoOportunidade());
			ent.etapa = Identity.createFrom(op.getEtapa());
			ent.idnPrivacidade = op.getIdnPrivacidade();

			// Each element is cast, so the list must hold only OportunidadeUsuario items; a null
			// list just adds nothing.
			if (op.getOportunidadeUsuarioList() != null)
				for (Object o : op.getOportunidadeUsuarioList())
				{
					OportunidadeUsuario ou = (OportunidadeUsuario) o;
					// Only the user's primary key is kept, wrapped as an Identity, not the full
					// user record.
					Identity<UsuarioEntity> p = Identity.createFrom(ou.getUsuario().getPK());
					ent.outrosProfissionais.add(p);
				}
			if (op.getOportunidadeProdutoList() != null)
				for (Object o : op.getOportunidadeProdutoList())
				{
					OportunidadeProduto p = (OportunidadeProduto) o;
					// Products are kept as raw primary keys, unlike users, which are wrapped in
					// Identity.
					ent.produtos.add(p.getProduto().getPK());
				}

			ent.valorTotal = op.getValorTotal();
			ent.dataInicioPrevista = op.getDataInicioPrevista();
			ent.dataFimPrevista = op.getDataFimPrevista();
			ent.observacao = op.getObservacao();
			
			ent.lead = Identity.createFrom(op.getLead());
		}

		return ent;
	}

	public OportunidadeEntity createNew()
	{
		return new OportunidadeEntity();
	}
}
