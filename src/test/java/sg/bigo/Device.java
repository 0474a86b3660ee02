package sg.bigo;

import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import sg.bigo.dump.CPUHelper;
import sg.bigo.dump.MemHelper;
import sg.bigo.dump.NetHelper;
import sg.bigo.util.Commons;

/**
 * Test helper: writes a device folder for stubs/adb under $ADB_DEVICES, reads the CSVs of a run and
 * stops the sampler threads.
 */
public class Device {

	public final File dir;

	public Device(String serial) {
		// Each serial gets its own folder, so tests using different serials never share files.
		dir = new File(System.getenv("ADB_DEVICES"), serial);
	}

	public Device write(String path, String text) throws Exception {
		File f = new File(dir, path);
		f.getParentFile().mkdirs();
		// This replaces any earlier content, so a second stats call swaps in new counters.
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	/**
	 * A device running the package as pid 4321 with uid 10123: 12% cpu, meminfo Dalvik 20480,
	 * Native 40960, Graphics 12288, TOTAL 98304, and 1 MB received, 256 KB sent.
	 */
	public static Device app(String serial, String pkg) throws Exception {
		return new Device(serial)
				.write("ps", "USER PID PPID VSZ RSS WCHAN ADDR S NAME\n"
						+ "u0_a123 4388 612 4490120 98304 0 0 S " + pkg + ":remote\n"
						+ "u0_a123 4321 612 4721432 201348 0 0 S " + pkg + "\n")
				.write("proc/4321/status", "Name:\t" + pkg + "\nUid:\t10123\t10123\t10123\t10123\n")
				.write("cpuinfo", "  1.5% 612/zygote64: 1% user + 0.5% kernel\n"
						+ "  12% 4321/" + pkg + ": 8.1% user + 4.2% kernel\n")
				.write("meminfo/" + pkg, "  Native Heap    40960    40880\n"
						+ "  Dalvik Heap    20480    20400\n"
						+ "        TOTAL    98304    90112\n"
						+ "            Graphics:    12288\n")
				.stats(1048576, 262144);
	}

	/**
	 * The stats file with one row for uid 10123 and one for another uid.
	 */
	public Device stats(long rx, long tx) throws Exception {
		// Counters are in bytes: 1048576 rx and 262144 tx are 1024 KB and 256 KB.
		return write("proc/net/xt_qtaguid/stats", "idx iface acct_tag_hex uid_tag_int cnt_set rx_bytes rx_packets tx_bytes tx_packets\n"
				+ "2 wlan0 0x0 10123 0 " + rx + " 10 " + tx + " 10\n"
				+ "3 wlan0 0x0 10045 0 7340032 90 2097152 70\n");
	}

	public static File csv(String caseName, String kind) {
		// Commons.fileMakeTime names both the run folder and the file, so this path only matches a
		// run made in this JVM.
		return new File(System.getProperty("user.dir"), "logs/" + caseName + "/" + caseName + Commons.fileMakeTime
				+ "/" + kind + Commons.fileMakeTime + ".csv");
	}

	/**
	 * The file's lines, once a row after the header holds the text; fails after ten seconds.
	 */
	public static List<String> awaitRow(File csv, String text) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// A file not yet written reads as empty, so polling can start before the sampler
			// creates it.
			List<String> lines = csv.exists() ? Files.readAllLines(csv.toPath()) : new ArrayList<String>();
			// The header is skipped so its text can never satisfy the match.
			if (lines.stream().skip(1).anyMatch(l -> l.contains(text))) {
				return lines;
			}
			if (System.currentTimeMillis() > deadline) {
				// fail throws, which ends the loop.
				fail(csv + " has no row with " + text + ": " + lines);
			}
			Thread.sleep(20);
		}
	}

	/**
	 * Clears the static isRun flags, waits for every sampler thread to end, then sets them back.
	 */
	public static void stopSamplers() throws Exception {
		// All three flags are cleared before any join, or a sampler would keep looping and the
		// join would never return.
		CPUHelper.isRun = MemHelper.isRun = NetHelper.isRun = false;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Samplers are found by type among all live threads, so ones started by any test are
			// caught.
			if (t instanceof CPUHelper || t instanceof MemHelper || t instanceof NetHelper) {
				t.join();
			}
		}
		// The flags are static, so they are set back for the next test's samplers.
		CPUHelper.isRun = MemHelper.isRun = NetHelper.isRun = true;
	}

}
