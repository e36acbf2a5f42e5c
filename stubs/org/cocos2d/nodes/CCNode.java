/* Stand-in for cocos2d-android's node: the scene tree and a position; nothing is drawn. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	private CCNode parent;
	private int tag;
	protected float x, y;

	public void addChild(CCNode child) {
		children.add(child);
		child.parent = this;
	}

	/**
	 * cleanup is ignored; cocos2d also stops the node's actions and schedules.
	 */
	public void removeFromParentAndCleanup(boolean cleanup) {
		parent.children.remove(this);
		parent = null;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}
}
