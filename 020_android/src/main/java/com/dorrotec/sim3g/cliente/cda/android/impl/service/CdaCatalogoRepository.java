/*
 * Subclasses CatalogoRepository without adding or overriding any member.
 */
package com.dorrotec.sim3g.cliente.cda.android.impl.service;

import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.repository.CatalogoRepository;

public class CdaCatalogoRepository extends CatalogoRepository {


}
