/*
 * Runs RunMonitor end to end against device folders written by Device.app, then polls the cpu, mem
 * and net CSVs until the expected rows appear. main is called with udid, package, case name and
 * interval, or with only package and interval. The startMonitor and stopMonitor pair is checked
 * through the static monitor map.
 */
package sg.bigo.dump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import sg.bigo.Device;
import sg.bigo.util.Commons;

public class RunMonitorTest {

	@After
	public void stop() throws Exception {
		// Also sets the isRun flags back to true, so the next test's samplers are not born
		// stopped.
		Device.stopSamplers();
	}

	/**
	 * The case name holds "net" and "cpu", and still each file gets its own header.
	 */
	@Test
	public void mainSamplesNamedDevice() throws Exception {
		Device device = Device.app("named-device", "video.like");
		RunMonitor.main(new String[] { "named-device", "video.like", "net_cpu_case", "50" });

		assertEquals("time,cpu", Device.awaitRow(Device.csv("net_cpu_case", "cpu"), ",12").get(0));
		// The row order is Dalvik, Native, Graphics, TOTAL, which differs from the order of the
		// meminfo text.
		assertEquals(Commons.memTitle, Device.awaitRow(Device.csv("net_cpu_case", "mem"), ",20480,40960,12288,98304,").get(0));
		File net = Device.csv("net_cpu_case", "net");
		assertEquals(Commons.netTitle, Device.awaitRow(net, ",0.0,0.0,").get(0));
		// Adds 2048 bytes received and 1024 sent, so a later row shows 2048/1024 = 2.0 and
		// 1024/1024 = 1.0 KB.
		device.stats(1048576 + 2048, 262144 + 1024);
		Device.awaitRow(net, ",2.0,1.0,");
	}

	/**
	 * Without a udid, adb runs without -s; the pom names the stand-in's default device.
	 */
	@Test
	public void mainSamplesDefaultDevice() throws Exception {
		Device.app(System.getenv("ANDROID_SERIAL"), "sg.bigo.live");
		// With no case name the CSVs are filed under the package, as the paths below show.
		RunMonitor.main(new String[] { "sg.bigo.live", "50" });

		Device.awaitRow(Device.csv("sg.bigo.live", "cpu"), ",12");
		Device.awaitRow(Device.csv("sg.bigo.live", "mem"), ",20480,40960,12288,98304,");
		Device.awaitRow(Device.csv("sg.bigo.live", "net"), ",0.0,0.0,");
	}

	@Test
	public void startMonitorSamplesUntilStopMonitor() throws Exception {
		Device.app("api-device", "video.like");
		// A static field, so the shorter wait stays set for later tests in the same JVM.
		Commons.waitTime = 20;
		RunMonitor.startMonitor("api-device", "api_case", "video.like");
		MonitorHelper helper = RunMonitor.monitor.get("api-device");
		File[] files = { Device.csv("api_case", "cpu"), Device.csv("api_case", "mem"), Device.csv("api_case", "net") };
		for (File f : files) {
			// "," matches any data row, so this waits for one sample from each of the three
			// samplers.
			Device.awaitRow(f, ",");
		}

		RunMonitor.stopMonitor("api-device");
		assertNull(RunMonitor.monitor.get("api-device"));
		for (Thread t : new Thread[] { helper.mHelper, helper.cpuHelper, helper.netHelper }) {
			// Each join is capped at five seconds so a thread that ignores the stop fails the test
			// instead of hanging it.
			t.join(5000);
			assertFalse(t.isAlive());
		}
		List<String> cpuRows = Files.readAllLines(files[0].toPath());
		// Rows read before and after the pause must match, proving nothing is appended once
		// stopped.
		Thread.sleep(100);
		assertEquals(cpuRows, Files.readAllLines(files[0].toPath()));
	}

}
