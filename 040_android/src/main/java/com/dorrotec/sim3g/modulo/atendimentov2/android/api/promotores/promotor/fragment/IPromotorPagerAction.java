/*
 * Lets a promoter fragment set the PromotorActivity's action bar title and look.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment;

import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;

public interface IPromotorPagerAction {

	void atualizarTitulo(PromotorActivity promotorActivity);
}
