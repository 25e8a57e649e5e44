/*
 * Brings the stored user hierarchy in line with the current list. It compares the lists under
 * "USUARIOHIERARQUIALISTANTIGOS" and "USUARIOHIERARQUIALISTATUAIS" with EntityListUtils.disjuncao,
 * taking each direction in turn. It deletes the entries judged obsolete, then persists the ones
 * judged new.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioHierarquiaDAO;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class GravaUsuarioHierarquiaListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		List uhLeft = (List) contexto.get("USUARIOHIERARQUIALISTANTIGOS");
		List uhRigth = (List) contexto.get("USUARIOHIERARQUIALISTATUAIS");

		List objetosDevemSerRemovidos = EntityListUtils.disjuncao(uhLeft, uhRigth);

		List objetosDevemSerGravados = EntityListUtils.disjuncao(uhRigth, uhLeft);

		UsuarioHierarquia uh;

		Iterator i = objetosDevemSerRemovidos.iterator();
		while (i.hasNext()) {
			uh = (UsuarioHierarquia) i.next();
			// A PK of 0 marks an entry that was never stored, so there is no row to delete.
			if (uh != null && uh.getPK() != 0) {
				DAOFactory.getDao(UsuarioHierarquia.class).remove(uh);
			}
		}

		if (objetosDevemSerGravados != null && objetosDevemSerGravados.size() > 0) {
			i = objetosDevemSerGravados.iterator();
			while (i.hasNext()) {
				uh = (UsuarioHierarquia) i.next();
				if (uh != null) {

					IUsuarioHierarquiaDAO dao = (IUsuarioHierarquiaDAO) DAOFactory.getDao(UsuarioHierarquia.class);
					UsuarioHierarquia uhB;
					// For an entry without a PK, the lookup by user and superior reuses the PK of
					// an existing row, so that row is updated instead of a second one being
					// inserted.
					if (uh.getPK() != 0) {
						uhB = (UsuarioHierarquia) dao.findByPk(uh.getPK());
					} else {
						uhB = dao.busca(uh.getUsuario(), uh.getUsuarioSuperior());
						if (uhB != null) {
							uh.setPK(uhB.getPK());
						}
					}

					if (uhB != null) {
						// The stored default flag is carried over, so resaving the list does not
						// reset which superior is the default.
						uh.setIdnPadrao(uhB.getIdnPadrao());
					}

					DAOFactory.getDao(UsuarioHierarquia.class).persist(uh);
				}
			}
		}
	}
}
