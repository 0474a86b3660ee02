/*
 * Holds two public long counters, uTime and sTime, set by the constructor.
 */
package sg.bigo.data;

public class JiffiesData {

	public long uTime;
	public long sTime;

	public JiffiesData(long utime, long stime) {
		this.uTime = utime;
		this.sTime = stime;
	}


}
