/*
 * Fetches a URL's whole response body as a string and rethrows any failure to the caller.
 */
package pom.ltltools.function;

import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkTool {
	static StringBuilder m_retStr;
	
	public static String getContent(final String url) throws Exception{
        m_retStr = new StringBuilder();
		final Exception[] err = new Exception[1];
		// run() executes on the calling thread, so m_retStr and err are filled before they are
		// read below.
		new Thread(new Runnable(){
			public void run(){
				URL url_parse = null;
				try {
					url_parse = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) url_parse.openConnection();
					conn.setConnectTimeout(5000);
					// The \\A delimiter reads the stream as one token.
					java.util.Scanner body = new java.util.Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
					if (body.hasNext()) m_retStr.append(body.next());
				} catch (Exception e) { err[0] = e; }
			}
		}).run();
		if (err[0] != null) throw err[0];
		return m_retStr.toString();
	}
}
