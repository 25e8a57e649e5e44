/*
 * Builds a radio group from ComboTO items, one platform RadioButton per item. Each item's hashCode
 * serves both as its button id and as its key in map. The selection is held as checkedHashCode,
 * set by the group's change callback or by setSelectedItem, and getSelectedItem maps it back to
 * the item. A selected item with id 0 stands for the first item of the list.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsRadioGroupView extends RadioGroup {

	private WsOnCheckedChangeListener listener;
	private List<ComboTO> mItens = new ArrayList<>();
	private Map<Integer, ComboTO> map = new HashMap<>();
	private Long checkedId = null;
	/**
	 * -1 means nothing is selected, and check(-1) leaves the group with nothing checked.
	 */
	private Integer checkedHashCode = -1;
	private Activity mActivity;

	public WsRadioGroupView(List<ComboTO> itens, ComboTO selected) {
		super(ActivityAtualHolder.getActivityAtual());
		this.mActivity = ActivityAtualHolder.getActivityAtual();
		if (itens != null) {
			mItens = itens;
		}
		if (selected != null) {
			checkedId = selected.getIdLong();
			checkedHashCode = selected.hashCode();
		}
		initGUI();
		configureActions();
	}

	public void setWsOnCheckedChangeListener(WsOnCheckedChangeListener listener) {
		this.listener = listener;
	}

	private void configureActions() {
		setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedHashCode_) {
				checkedHashCode = checkedHashCode_;
				if (listener != null) {
					listener.onCheckedChanged(getSelectedItem());
				}
			}
		});
	}

	private void initGUI() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
		for (ComboTO to : mItens) {
			int checkedIdHash = to.hashCode();
			if (checkedId != null) {
				// Only the first loop pass can see id 0, because it is nulled here. For items A, B
				// and C with a selected id of 0, A's hash becomes checkedHashCode.
				if (checkedId == 0) {
					// Id 0 seleciona o primeiro item da lista.
					checkedId = null;
					checkedHashCode = checkedIdHash;
				}
			}
			map.put(checkedIdHash, to);
			RadioButton radioButton = new RadioButton(mActivity);
			radioButton.setId(checkedIdHash);
			radioButton.setText(to.getDescricao());
			radioButton.setTag("RadioButton");
			addView(radioButton, params);
		}

		check(checkedHashCode);
	}

	public void setSelectedItem(ComboTO comboTO, boolean executeListener) {
		if (comboTO != null) {
			checkedId = comboTO.getIdLong();
			checkedHashCode = comboTO.hashCode();
		}
		for (ComboTO to : mItens) {
			int checkedIdHash = to.hashCode();
			if (checkedId != null) {
				if (checkedId == 0) {
					// Id 0 seleciona o primeiro item da lista.
					checkedId = null;
					checkedHashCode = checkedIdHash;
				}
			}
		}
		// Removing the listener stops check from notifying the caller. configureActions attaches a
		// fresh one afterwards.
		if (!executeListener) {
			setOnCheckedChangeListener(null);
		}
		check(checkedHashCode);
		if (!executeListener) {
			configureActions();
		}
	}

	public ComboTO getSelectedItem() {
		// A hash with no item behind it, such as -1, also gives null through map.get.
		return checkedHashCode == null ? null : map.get(checkedHashCode);
	}

	public interface WsOnCheckedChangeListener {

		public void onCheckedChanged(ComboTO selectedItem);
	}
}
