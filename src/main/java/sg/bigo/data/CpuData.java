/*
 * Mutable bean for one CPU sample: a test case name, a starting process CPU jiffies count, the CPU
 * share, and a time value, each read and written through a plain getter and setter.
 */
package sg.bigo.data;

public class CpuData {

	private String testCase;
	
	private Long startProcessCpuCpuJitties;
	
	/**
	 * Kept as text, not a number.
	 */
	private String cpuProportion;
	
	private Long currTime;
	
	public Long getStartProcessCpuCpuJitties() {
		return startProcessCpuCpuJitties;
	}

	public void setStartProcessCpuCpuJitties(Long startProcessCpuCpuJitties) {
		this.startProcessCpuCpuJitties = startProcessCpuCpuJitties;
	}

	public String getCpuProportion() {
		return cpuProportion;
	}

	public void setCpuProportion(String cpuProportion) {
		this.cpuProportion = cpuProportion;
	}

	public Long getCurrTime() {
		return currTime;
	}

	public void setCurrTime(Long currTime) {
		this.currTime = currTime;
	}

	
	public String getTestCase() {
		return testCase;
	}

	public void setTestCase(String testCase) {
		this.testCase = testCase;
	}

	
	
	
}
