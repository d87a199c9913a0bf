/*
 * Loads the native library "setup" when the class is first used and forwards character arrays to
 * its native routine.
 */
package pom.ltltools.function;

public class encryption{
	private static final String libSoName = "setup";

	static {
		System.loadLibrary(libSoName);
	}
	
	public char[] ParseCamera(char[] str){
		return getEncryptionCamera(str);
	}
	
	public void ndk_debug(String str){
		System.out.println("ndk-debug:"+str);
	}
	public native char[] getEncryptionCamera(char[] str);
}
