/*
 * Supplies the shared colours and fonts from static methods. Each call that builds a Color or Font
 * returns a new object, so callers should compare with equals, not identity.
 */
package pac1.Bean;

import java.awt.Color;
import java.awt.Font;

/*
 * Colours and fonts shared by the client's screens.
 */
public class NSColor
{
	public static Color leftPanelcolor()
	{
		// Components are red, green and blue in the range 0 to 255.
		return new Color(239, 243, 248);
	}

	public static Color rightPanelcolor()
	{
		return new Color(200, 208, 220);
	}

	public static Color upperPanelcolor()
	{
		return Color.WHITE;
	}

	public static Color buttonBgColor()
	{
		return new Color(224, 230, 240);
	}

	public static Color buttonFgColor()
	{
		return Color.BLACK;
	}

	public static Color tabelBackGroundColor()
	{
		return Color.WHITE;
	}

	public static Color tableHeaderColor()
	{
		return new Color(208, 218, 232);
	}

	public static Color tableHeaderFgColor()
	{
		return new Color(20, 40, 80);
	}

	public static Color tableRowSelectionBackGroundColor()
	{
		return new Color(184, 207, 229);
	}

	public static Color tableRowSelectionForeGroundColor()
	{
		return Color.BLACK;
	}

	public static Font editorFont()
	{
		// If Verdana is not installed, AWT substitutes a default font of the same style and size.
		return new Font("Verdana", Font.PLAIN, 12);
	}

	public static Font mediumPlainFont()
	{
		return new Font("Verdana", Font.PLAIN, 11);
	}

	public static Font largeFont()
	{
		return new Font("Verdana", Font.BOLD, 13);
	}

	/**
	 * Same face, style and size as editorFont.
	 */
	public static Font labelText()
	{
		return new Font("Verdana", Font.PLAIN, 12);
	}
}
