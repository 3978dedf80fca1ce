/*
 * Escapes the characters that HTML reads as markup, so stored text shows as typed.
 */
package utility;

public class ReplaceHTMLChar {

	public String replaceHTMLChar(String s) {
		return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;").replaceAll("'", "&#39;");
	}

}
