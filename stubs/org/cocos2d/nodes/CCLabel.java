/* Stand-in for cocos2d-android's text label: keeps its text; nothing is drawn. */
package org.cocos2d.nodes;

public class CCLabel extends CCNode {
	private String string;

	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		CCLabel label = new CCLabel();
		label.string = string;
		return label;
	}

	public void setString(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}
}
