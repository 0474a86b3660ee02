package sg.bigo.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {

	/**
	 * Creates the file and its missing parent folders; an existing file is left as it is.
	 */
	public static void createFile(String filePath) {
		File f = new File(filePath);
		// The path must name a parent folder, since getParentFile is null for a bare file name.
		f.getParentFile().mkdirs();
		try {
			f.createNewFile();
		} catch (IOException e) {
			// A failure to create is only printed and never reaches the caller.
			e.printStackTrace();
		}
	}

}
