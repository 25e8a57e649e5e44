package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.model;

import java.util.List;

/**
 * One node of the report tree: a folder (type 0) or a report (type 1), with its depth in the tree,
 * a unique id for the list and, for folders, the child nodes. Nodes sort by their text.
 */
public class ItemData implements Comparable<ItemData> {

	private int type;
	private String text;
	private Long itemId;
	private String uuid;
	private int treeDepth;
	private List<ItemData> children;
	private boolean expand;

	public ItemData(int type, String text, long itemId, String uuid, int treeDepth, List<ItemData> children) {
		this.type = type;
		this.text = text;
		this.itemId = itemId;
		this.uuid = uuid;
		this.treeDepth = treeDepth;
		this.children = children;
	}

	public int getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public Long getItemId() {
		return itemId;
	}

	public String getUuid() {
		return uuid;
	}

	public int getTreeDepth() {
		return treeDepth;
	}

	public List<ItemData> getChildren() {
		return children;
	}

	public void setChildren(List<ItemData> children) {
		this.children = children;
	}

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}

	/**
	 * Alphabetical by text, ignoring case.
	 */
	@Override
	public int compareTo(ItemData item) {
		return this.text.compareToIgnoreCase(item.getText());
	}
}
