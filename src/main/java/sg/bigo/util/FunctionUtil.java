/*
 * Runs adb commands as child processes, pulls sample values out of their output, and appends
 * time-stamped CSV rows to the monitor files. execCommandGetMEM and execCommandGetCPU read
 * standard output line by line and pick fields by position or a % suffix; executeCommand hands
 * back the whole output for other parsers. saveStringDateToFile is synchronized, so rows from the
 * sampler threads are written one at a time. On an I/O failure each command reader prints the
 * trace and returns whatever it had gathered.
 */
package sg.bigo.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import sg.bigo.data.MemData;

public class FunctionUtil {

	public static SimpleDateFormat date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
	public static SimpleDateFormat dayDate = new SimpleDateFormat("HH:mm:ss");
	public static String fileMakeTime = date.format(new Date());
	
	/**
	 * Returns a MemData with a field left null for any row kind not seen; each field keeps its
	 * first match, so later lines with the same label are ignored.
	 */
	public static MemData execCommandGetMEM(String command) {
		MemData mData = new MemData();
		// runtime
		Runtime rt = Runtime.getRuntime();
		try {
			Process pr = rt.exec(command);
			BufferedReader input = new BufferedReader(new InputStreamReader(pr.getInputStream(),"UTF-8"));

			String line = null;

			while ((line = input.readLine()) != null) {
				if (line.contains("Native Heap")) {
					// With leading spaces, '  Native Heap  1234 ...' splits to '', Native, Heap,
					// 1234, so index 3 is the first number; the Dalvik row splits the same way,
					// while TOTAL and Graphics rows have a one-word label and use index 2.
					String[] re = line.split("\\s+");
					if (mData.getmNative() == null) {
						mData.setmNative(re[3]);
					}
					continue;
				}
				if (line.contains("Dalvik Heap")) {
					String[] re = line.split("\\s+");
					if (mData.getmDalivk() == null) {
						mData.setmDalivk(re[3]);
					}
					continue;
				}
				if (line.contains("TOTAL")) {
					String[] re = line.split("\\s+");
					if (mData.getmTotal() == null) {
						mData.setmTotal(re[2]);
					}
					continue;
				}
				if (line.contains("Graphics")) {
					String[] re = line.split("\\s+");
					if (mData.getmGraphics() == null) {
						mData.setmGraphics(re[2]);
					}
					continue;
				}
			}
			input.close();
			return mData;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mData;
	}
	
	/**
	 * Returns the first token ending in %, without the sign, e.g. a line '1234 12% S' gives '12';
	 * returns the empty string when nothing matches.
	 */
	public static String execCommandGetCPU(String command) {
		String CPU="";
		// runtime
		Runtime rt = Runtime.getRuntime();
		try {
			Process pr = rt.exec(command);
			BufferedReader input = new BufferedReader(new InputStreamReader(pr.getInputStream(),"UTF-8"));

			String line = null;

			while ((line = input.readLine()) != null) {
				String[] s= line.split("\\s+");
				
				for (String str : s) {
					if (str.endsWith("%")) {
						CPU = str.replace("%", "");
						input.close();
						return CPU;
					}
				}
			}
			input.close();
			return CPU;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return CPU;
	}

	/**
	 * Appends a line to the file, opening and closing it per call; always returns true, even after
	 * an error. Synchronized, since the sampler threads share dayDate.
	 */
	public static synchronized boolean saveStringDateToFile(String data, String filePath, boolean isTitle) {
		File f = new File(filePath);
		FileWriter fw = null;
		try {
			fw = new FileWriter(f, true);
			PrintWriter pw = new PrintWriter(fw);
			if (isTitle) {
				// The file's own name (cpu..., net..., mem...) picks the header.
				if (f.getName().startsWith("cpu")) {
					pw.println("time,"+"cpu");
				}else if(f.getName().startsWith("net")){
					pw.println(Commons.netTitle);
				}else {
					pw.println(Commons.memTitle);
				}
			} else {
				// Rows start with the HH:mm:ss write time, e.g. data '12' becomes '10:00:00,12'.
				pw.println(dayDate.format(new Date()) + "," + data);
				if (Commons.isPrint) {
					System.out.println(data);
					
				}
			}
			pw.flush();
			fw.flush();
			pw.close();
			fw.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes fw again so it is released even if a write threw; a second close has no
			// effect.
			try {
				if (fw != null) {
					fw.close();
				}
			} catch (IOException e) {
			}
		}
		return true;
	}

	public static boolean saveStringDateToFile(String data, String filePath) {

		return saveStringDateToFile(data, filePath, false);
	}

	/**
	 * "adb -s <udid>" for a named device, or plain "adb" for the default one when udid is null.
	 */
	public static String adb(String udid) {
		return udid == null ? "adb" : "adb -s " + udid;
	}

	public static String executeCommand(String command) {

		StringBuffer output = new StringBuffer();

		Process p;
		try {
			p = Runtime.getRuntime().exec(command);
			// Decodes with the platform default charset, unlike the UTF-8 readers above.
			BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));

			String line = "";
			while ((line = reader.readLine()) != null) {
				output.append(line + "\n");
			}
			// Waits after reading, so a large output can't fill the pipe and block the child.
			reader.close();
			p.waitFor();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return output.toString();

	}
}
