/*
 * Checks the single probes (pid and uid lookup, xt_qtaguid traffic, dumpsys cpuinfo and meminfo
 * parsing) and the no-argument entry points, each against files written under a device folder.
 */
package sg.bigo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

import sg.bigo.Device;
import sg.bigo.data.MemData;
import sg.bigo.data.NetData;
import sg.bigo.dump.RunMonitor;

public class ProbesTest {

	@After
	public void stop() throws Exception {
		Device.stopSamplers();
	}

	/**
	 * What ProcessUtils.main, NetUtils.main and RunMonitor.main2 run on the device they name.
	 */
	@Test(timeout = 20000)
	public void probesOfTheNamedDevice() throws Exception {
		Device device = Device.app("0715f7c0b0653b3a", "video.like");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush keeps every print in the buffer, and the finally restores System.out even if
		// main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			ProcessUtils.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The uid comes from proc/4321/status, after ps gave pid 4321.
		assertEquals("10123", printed.toString().trim());

		// Only the uid's full untagged rows count: both its sets, not its tagged rows (more output
		// than a pipe holds), another uid's row holding its digits, nor a short row.
		NetUtils nUtils = new NetUtils("0715f7c0b0653b3a", "video.like");
		StringBuilder tagged = new StringBuilder();
		for (int i = 1; i <= 2000; i++) {
			// A nonzero tag per row, e.g. i = 1 gives 0x100000000, and indexes from 6 so they
			// follow rows 2 to 5.
			tagged.append(i + 5).append(" wlan0 0x").append(Integer.toHexString(i)).append("00000000 10123 0 1024 1 1024 1\n");
		}
		// The earlier stats file held 1048576 received and 262144 sent.
		device.write("proc/net/xt_qtaguid/stats", "idx iface acct_tag_hex uid_tag_int cnt_set rx_bytes rx_packets tx_bytes tx_packets\n"
				+ "2 wlan0 0x0 10123 0 1050624 12 263168 12\n"
				+ "3 wlan0 0x0 10123 1 1024 1 1024 1\n"
				+ "4 wlan0 0x0 10045 0 2101230 99 9999999 99\n"
				+ "5 wlan0 0x0 10123\n" + tagged);
		Thread.sleep(50);
		NetData nData = nUtils.getNetDataUsed();
		// Rows of sets 0 and 1 give 1050624 + 1024 − 1048576 = 3072 bytes, 3.0 KB; sent 263168 +
		// 1024 − 262144 = 2048 bytes, 2.0 KB.
		assertEquals(3.0, nData.getRxBytes(), 0);
		assertEquals(2.0, nData.getTxBytes(), 0);
		assertTrue(nData.getRxBytesSpeed() > 0 && nData.getTxBytesSpeed() > 0);

		// Samples the fixed device and package, so the CSVs fall under case name video.like.
		RunMonitor.main2(new String[0]);
		Device.awaitRow(Device.csv("video.like", "cpu"), ",12");
		Device.awaitRow(Device.csv("video.like", "mem"), ",20480,");
		Device.awaitRow(Device.csv("video.like", "net"), ",");
	}

	@Test
	public void meminfoKeepsFirstMatchAndLeavesAbsentRowNull() throws Exception {
		new Device("mem-device").write("meminfo/video.like", "  Native Heap    40960    40880\n"
				+ "        TOTAL    98304    90112\n"
				+ "         Native Heap:    40880\n"
				+ "               TOTAL:    98304\n");
		// The full adb command is passed directly.
		MemData mData = FunctionUtil.execCommandGetMEM("adb -s mem-device shell dumpsys meminfo video.like");
		// 40960 comes from the row form, not the 40880 of the later "Native Heap:" line.
		assertEquals("40960", mData.getmNative());
		assertEquals("98304", mData.getmTotal());
		// Neither Dalvik nor Graphics appears, so both stay null rather than empty.
		assertNull(mData.getmDalivk());
		assertNull(mData.getmGraphics());
	}

	@Test
	public void cpuTakesFirstPercentOrEmpty() throws Exception {
		Device.app("cpu-device", "video.like");
		assertEquals("12", new CpuUtils("cpu-device", "video.like").getProcessCpuUsage());
		// cpuinfo has no line for com.absent.
		assertEquals("", new CpuUtils("cpu-device", "com.absent").getProcessCpuUsage());
	}

	/**
	 * The last column must equal the package, so video.like:remote is skipped; ps -ef is the
	 * fallback when ps prints nothing. A pid not running has uid -1.
	 */
	@Test
	public void pidLookup() throws Exception {
		Device.app("ps-device", "video.like");
		assertEquals(4321, ProcessUtils.getProcessIdByPackAgeName("ps-device", "video.like"));
		assertEquals(-1, ProcessUtils.getProcessIdByPackAgeName("ps-device", "com.absent"));
		assertEquals(-1, ProcessUtils.getProcessUidByPid("ps-device", -1));
		// Only a ps-ef file exists here, so pid 4400 must come from the ps -ef listing.
		new Device("ps-ef-device").write("ps-ef", "UID PID PPID C STIME TTY TIME CMD\n"
				+ "u0_a123 4400 612 3 10:00:00 ? 00:00:05 video.like\n");
		assertEquals(4400, ProcessUtils.getProcessIdByPackAgeName("ps-ef-device", "video.like"));
	}

}
