/*
 * Reads a whole text file (UTF-8); a missing file gives an empty string.
 */
package utility;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class IdcTxtGetter {

	public String getText(String path) {
		try {
			return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

}
