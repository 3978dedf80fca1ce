/*
 * Converts a yyyy-mm-dd string via Date.valueOf; other formats throw IllegalArgumentException.
 */
package utility;

import java.sql.Date;

public class StringToDate {

	public Date stringToDate(String inputString) {
		return Date.valueOf(inputString);
	}

}
