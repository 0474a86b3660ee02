/*
 * Holds one memory reading as four strings, mDalivk, mNative, mGraphics and mTotal, which
 * FunctionUtil.execCommandGetMEM fills from dumpsys meminfo output; a field stays null when its
 * row is absent.
 */
package sg.bigo.data;

public class MemData {

	public String mDalivk;
	public String mNative;
	public String mGraphics;
	public String mTotal;
	
	public String getmDalivk() {
		return mDalivk;
	}
	public void setmDalivk(String mDalivk) {
		this.mDalivk = mDalivk;
	}
	public String getmNative() {
		return mNative;
	}
	public void setmNative(String mNative) {
		this.mNative = mNative;
	}
	public String getmGraphics() {
		return mGraphics;
	}
	public void setmGraphics(String mGraphics) {
		this.mGraphics = mGraphics;
	}
	public String getmTotal() {
		return mTotal;
	}
	public void setmTotal(String mTotal) {
		this.mTotal = mTotal;
	}
	
	
	
	
}
