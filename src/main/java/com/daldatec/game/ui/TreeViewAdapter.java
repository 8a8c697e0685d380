/*
 * Backs an expandable list from a list of TreeNode records that it holds by reference. Counts and
 * items are read straight from that list, and each row is a new TextView made by getTextView. Ids
 * are plain positions and are not stable, so child 0 of every group has id 0. Callers change what
 * is shown by editing the list from GetTreeNode or by passing a new one to UpdateTreeNode.
 */
package com.daldatec.game.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-level list: each TreeNode is a group (parent) with its children, each shown as one line of
 * text. Children are indented by twice the padding of their group.
 */
public class TreeViewAdapter extends BaseExpandableListAdapter {

	public static class TreeNode {
		public Object parent;
		public List<Object> childs = new ArrayList<Object>();
	}

	private List<TreeNode> treeNodes = new ArrayList<TreeNode>();
	private Context context;
	private int paddingLeft;

	public TreeViewAdapter(Context context, int paddingLeft) {
		this.context = context;
		this.paddingLeft = paddingLeft;
	}

	public List<TreeNode> GetTreeNode() {
		// Returns the live list, not a copy, so edits to it show once the list redraws.
		return treeNodes;
	}

	public void UpdateTreeNode(List<TreeNode> nodes) {
		// Only swaps the reference; a shown list needs notifyDataSetChanged before it redraws.
		treeNodes = nodes;
	}

	@Override
	public int getGroupCount() {
		return treeNodes.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return treeNodes.get(groupPosition).childs.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return treeNodes.get(groupPosition).parent;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return treeNodes.get(groupPosition).childs.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return getTextView(getGroup(groupPosition), paddingLeft);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		return getTextView(getChild(groupPosition, childPosition), paddingLeft * 2);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private TextView getTextView(Object text, int left) {
		// A null item shows as the text "null" through String.valueOf.
		TextView textView = new TextView(context);
		textView.setText(String.valueOf(text));
		// The vertical padding is half the group padding, by int division: paddingLeft 15 gives a
		// left padding of 15 for a group and 30 for a child, and 7 above and below each row.
		textView.setPadding(left, paddingLeft / 2, 0, paddingLeft / 2);
		return textView;
	}
}
